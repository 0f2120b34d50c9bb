package com.lanravia.medal.universe.teamdetail.transfer;

import com.google.gson.annotations.SerializedName;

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
    @SerializedName("id")
    public abstract String id();

    /**
     * @return transfer player
     */
    @SerializedName("player")
    public abstract PlayerItem player();

    /**
     * @return transfer source team
     */
    @SerializedName("source_team")
    public abstract TeamItem sourceTeam();

    /**
     * @return  transfer destination team
     */
    @SerializedName("destination_team")
    public abstract TeamItem destinationTeam();

    /**
     * @return transfer market value
     */
    @SerializedName("market_value")
    public abstract String marketValue();

    /**
     * @return contract date
     */
    @SerializedName("contract_date")
    public abstract Long contractDate();

    /**
     * @return transfer type
     */
    @SerializedName("transfer_type")
    public abstract String transferType();

    /**
     * @return transfer time
     */
    @SerializedName("time")
    public abstract Long time();

    /**
     * @return transfer vote
     */
    @SerializedName("vote")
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
