/*
 * Holds one transfer as nine immutable values: an id, the player, source and destination teams,
 * market value, contract date, transfer type, time and a vote. Each value is exposed through an
 * accessor whose @SerializedName key gives its Gson JSON name. The vote is stored in a field named
 * vote but is read and set as sMVote, under the JSON key vote. equals and hashCode cover all nine
 * fields and treat null as a value. toBuilder copies the values into a Builder whose setters
 * replace single values, and build returns a new ParcelableTransfer.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import com.google.gson.annotations.SerializedName;

import app.model3.PlayerItem;
import app.model3.TeamItem;

abstract class AutoValueSmTransferItem extends Transfer {

    private final String id;
    private final PlayerItem player;
    private final TeamItem sourceTeam;
    private final TeamItem destinationTeam;
    private final String marketValue;
    private final Long contractDate;
    private final String transferType;
    private final Long time;
    private final TransferVote vote;

    /**
     * Stores every argument as given, with no checks; contractDate and time are boxed Longs, so
     * either may be null.
     */
    AutoValueSmTransferItem(String id, PlayerItem player, TeamItem sourceTeam, TeamItem destinationTeam, String marketValue, Long contractDate, String transferType, Long time, TransferVote vote) {
        this.id = id;
        this.player = player;
        this.sourceTeam = sourceTeam;
        this.destinationTeam = destinationTeam;
        this.marketValue = marketValue;
        this.contractDate = contractDate;
        this.transferType = transferType;
        this.time = time;
        this.vote = vote;
    }

    @Override
    @SerializedName("id")
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName("player")
    public PlayerItem player() {
        return this.player;
    }

    @Override
    @SerializedName("source_team")
    public TeamItem sourceTeam() {
        return this.sourceTeam;
    }

    @Override
    @SerializedName("destination_team")
    public TeamItem destinationTeam() {
        return this.destinationTeam;
    }

    @Override
    @SerializedName("market_value")
    public String marketValue() {
        return this.marketValue;
    }

    @Override
    @SerializedName("contract_date")
    public Long contractDate() {
        return this.contractDate;
    }

    @Override
    @SerializedName("transfer_type")
    public String transferType() {
        return this.transferType;
    }

    @Override
    @SerializedName("time")
    public Long time() {
        return this.time;
    }

    /**
     * Returns the stored vote field; the accessor name differs from the field name, while the JSON
     * key stays vote.
     */
    @Override
    @SerializedName("vote")
    public TransferVote sMVote() {
        return this.vote;
    }

    /**
     * Labels the output SMTransferItem and prints the vote as sMVote, matching its accessor name
     * rather than the field name.
     */
    @Override
    public String toString() {
        return "SMTransferItem{"
                + "id=" + id + ", "
                + "player=" + player + ", "
                + "sourceTeam=" + sourceTeam + ", "
                + "destinationTeam=" + destinationTeam + ", "
                + "marketValue=" + marketValue + ", "
                + "contractDate=" + contractDate + ", "
                + "transferType=" + transferType + ", "
                + "time=" + time + ", "
                + "sMVote=" + vote
                + "}";
    }

    /**
     * Compares with any Transfer through its accessors, so an instance of another Transfer
     * subclass with the same nine values counts as equal. The vote is compared through sMVote, and
     * two nulls count as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Transfer) {
            Transfer that = (Transfer) o;
            return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.player == null) ? (that.player() == null) : this.player.equals(that.player()))
                    && ((this.sourceTeam == null) ? (that.sourceTeam() == null) : this.sourceTeam.equals(that.sourceTeam()))
                    && ((this.destinationTeam == null) ? (that.destinationTeam() == null) : this.destinationTeam.equals(that.destinationTeam()))
                    && ((this.marketValue == null) ? (that.marketValue() == null) : this.marketValue.equals(that.marketValue()))
                    && ((this.contractDate == null) ? (that.contractDate() == null) : this.contractDate.equals(that.contractDate()))
                    && ((this.transferType == null) ? (that.transferType() == null) : this.transferType.equals(that.transferType()))
                    && ((this.time == null) ? (that.time() == null) : this.time.equals(that.time()))
                    && ((this.vote == null) ? (that.sMVote() == null) : this.vote.equals(that.sMVote()));
        }
        return false;
    }

    /**
     * Folds the nine fields in declaration order: multiply the running int by 1000003, then XOR in
     * the field's hash, or 0 for null. With every field null, h$ is 1 multiplied by 1000003 nine
     * times with int overflow wrapping. Because an odd number times an odd number stays odd, an
     * all-null transfer still gets a fixed odd hash.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (player == null) ? 0 : this.player.hashCode();
        h$ *= 1000003;
        h$ ^= (sourceTeam == null) ? 0 : this.sourceTeam.hashCode();
        h$ *= 1000003;
        h$ ^= (destinationTeam == null) ? 0 : this.destinationTeam.hashCode();
        h$ *= 1000003;
        h$ ^= (marketValue == null) ? 0 : this.marketValue.hashCode();
        h$ *= 1000003;
        h$ ^= (contractDate == null) ? 0 : this.contractDate.hashCode();
        h$ *= 1000003;
        h$ ^= (transferType == null) ? 0 : this.transferType.hashCode();
        h$ *= 1000003;
        h$ ^= (time == null) ? 0 : this.time.hashCode();
        h$ *= 1000003;
        h$ ^= (vote == null) ? 0 : this.vote.hashCode();
        return h$;
    }

    /**
     * Returns a builder preloaded with this transfer's values, which is how a changed copy is
     * derived.
     */
    @Override
    public Transfer.TransferBuilder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable holder for the nine values; unset values stay null and build performs no validation.
     */
    static final class Builder extends Transfer.TransferBuilder {
        private String id;
        private PlayerItem player;
        private TeamItem sourceTeam;
        private TeamItem destinationTeam;
        private String marketValue;
        private Long contractDate;
        private String transferType;
        private Long time;
        private TransferVote vote;

        Builder() {
        }

        /**
         * Reads the source through its accessors, taking the vote from sMVote.
         */
        private Builder(Transfer source) {
            this.id = source.id();
            this.player = source.player();
            this.sourceTeam = source.sourceTeam();
            this.destinationTeam = source.destinationTeam();
            this.marketValue = source.marketValue();
            this.contractDate = source.contractDate();
            this.transferType = source.transferType();
            this.time = source.time();
            this.vote = source.sMVote();
        }

        @Override
        public Transfer.TransferBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Transfer.TransferBuilder player(PlayerItem player) {
            this.player = player;
            return this;
        }

        @Override
        public Transfer.TransferBuilder sourceTeam(TeamItem sourceTeam) {
            this.sourceTeam = sourceTeam;
            return this;
        }

        @Override
        public Transfer.TransferBuilder destinationTeam(TeamItem destinationTeam) {
            this.destinationTeam = destinationTeam;
            return this;
        }

        @Override
        public Transfer.TransferBuilder marketValue(String marketValue) {
            this.marketValue = marketValue;
            return this;
        }

        @Override
        public Transfer.TransferBuilder contractDate(Long contractDate) {
            this.contractDate = contractDate;
            return this;
        }

        @Override
        public Transfer.TransferBuilder transferType(String transferType) {
            this.transferType = transferType;
            return this;
        }

        @Override
        public Transfer.TransferBuilder time(Long time) {
            this.time = time;
            return this;
        }

        /**
         * Sets the vote; the setter keeps the sMVote name used by the accessor.
         */
        @Override
        public Transfer.TransferBuilder sMVote(TransferVote vote) {
            this.vote = vote;
            return this;
        }

        /**
         * Creates a new ParcelableTransfer from the current values on each call, so one builder
         * can produce several transfers that differ only in later setter changes.
         */
        @Override
        public Transfer build() {
            return new ParcelableTransfer(this.id, this.player, this.sourceTeam, this.destinationTeam, this.marketValue, this.contractDate, this.transferType, this.time, this.vote);
        }

    }

}
