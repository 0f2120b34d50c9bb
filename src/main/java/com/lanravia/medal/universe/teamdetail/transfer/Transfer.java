package com.lanravia.medal.universe.teamdetail.transfer;

import android.os.Parcelable;

import app.model3.PlayerItem;
import app.model3.TeamItem;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Transfer record. The key names below must stay identical to the literals in
 * TransferValue.TransferTypeAdapter, which writes and matches keys by its own strings.
 */
public abstract class Transfer implements Parcelable {

    /**
     * Create a new builder
     *
     * @return a new transfer builder
     */
    public static TransferBuilder builder() {
        return new AutoValueSmTransferItem.Builder();
    }

    /**
     * @return transfer data type Adapter
     */
    public static TypeAdapter<Transfer> adapter(Gson gson) {
        // Each call returns a new adapter bound to the given Gson, which resolves nested adapters
        // from that instance on first use.
        return new TransferValue.TransferTypeAdapter(gson);
    }

    /**
     * @return transfer id
     */
    @Serialization.Name("id")
    public abstract String id();

    /**
     * @return transfer player
     */
    @Serialization.Name("player")
    public abstract PlayerItem player();

    /**
     * @return transfer source team
     */
    @Serialization.Name("source_team")
    public abstract TeamItem sourceTeam();

    /**
     * @return  transfer destination team
     */
    @Serialization.Name("destination_team")
    public abstract TeamItem destinationTeam();

    /**
     * @return transfer market value
     */
    @Serialization.Name("market_value")
    public abstract String marketValue();

    /**
     * @return contract date
     */
    @Serialization.Name("contract_date")
    public abstract Long contractDate();

    /**
     * @return transfer type
     */
    @Serialization.Name("transfer_type")
    public abstract String transferType();

    /**
     * @return transfer time
     */
    @Serialization.Name("time")
    public abstract Long time();

    /**
     * @return transfer vote
     */
    @Serialization.Name("vote")
    public abstract TransferVote sMVote();

    /**
     * @return a builder initialized with this transfer's values
     */
    public abstract TransferBuilder toBuilder();

    /**
     * Builder for Transfer. Every setter returns the builder for chaining, and build() produces
     * the value.
     */
    public static abstract class TransferBuilder
    {
        public abstract TransferBuilder id(String id);

        public abstract TransferBuilder player(PlayerItem player);

        public abstract TransferBuilder sourceTeam(TeamItem sourceTeam);

        public abstract TransferBuilder destinationTeam(TeamItem destinationTeam);

        public abstract TransferBuilder marketValue(String marketValue);

        /**
         * Null is allowed here and in time(); the adapter writes either one as JSON null.
         */
        public abstract TransferBuilder contractDate(Long contractDate);

        public abstract TransferBuilder transferType(String transferType);

        public abstract TransferBuilder time(Long time);

        public abstract TransferBuilder sMVote(TransferVote vote);

        public abstract Transfer build();
    }
}
