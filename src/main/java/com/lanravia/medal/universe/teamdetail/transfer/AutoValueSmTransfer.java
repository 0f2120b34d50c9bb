/*
 * Holds one transfer summary as six immutable values: the transfer list, a season URL, the season
 * list, join and leave counts, and season data. Each value is read through an accessor whose
 * @SerializedName key gives its Gson JSON name. equals and hashCode both cover all six fields and
 * treat null as a value. toBuilder copies the current values into a Builder whose setters replace
 * single values, and build returns a new ParcelableSmTransfer, so a change yields a new object and
 * leaves this one as it was.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AutoValueSmTransfer extends TransferSummary {

    private final List<Transfer> transfers;
    private final String urlSeason;
    private final List<String> seasons;
    private final Integer playersJoin;
    private final Integer playersLeft;
    private final SeasonData seasonData;

    /**
     * Stores each argument as given, with no null checks and no copying, so a list passed in stays
     * shared with the caller.
     */
    AutoValueSmTransfer(List<Transfer> transfers, String urlSeason, List<String> seasons, Integer playersJoin, Integer playersLeft, SeasonData seasonData) {
        this.transfers = transfers;
        this.urlSeason = urlSeason;
        this.seasons = seasons;
        this.playersJoin = playersJoin;
        this.playersLeft = playersLeft;
        this.seasonData = seasonData;
    }

    @Override
    @SerializedName("transfers")
    public List<Transfer> transfers() {
        return this.transfers;
    }

    @Override
    @SerializedName("url_season")
    public String urlSeason() {
        return this.urlSeason;
    }

    @Override
    @SerializedName("seasons")
    public List<String> seasons() {
        return this.seasons;
    }

    @Override
    @SerializedName("players_join")
    public Integer playersJoin() {
        return this.playersJoin;
    }

    @Override
    @SerializedName("players_left")
    public Integer playersLeft() {
        return this.playersLeft;
    }

    @Override
    @SerializedName("season_data")
    public SeasonData seasonData() {
        return this.seasonData;
    }

    /**
     * Prints every field under the label SMTransfer; a null field appears as the text null through
     * string concatenation.
     */
    @Override
    public String toString() {
        return "SMTransfer{"
                + "transfers=" + transfers + ", "
                + "urlSeason=" + urlSeason + ", "
                + "seasons=" + seasons + ", "
                + "playersJoin=" + playersJoin + ", "
                + "playersLeft=" + playersLeft + ", "
                + "seasonData=" + seasonData
                + "}";
    }

    /**
     * Accepts any TransferSummary, not only this class, and reads the other side through its
     * accessors. A field matches when both sides are null or when this side's equals returns true.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransferSummary) {
            TransferSummary that = (TransferSummary) o;
            return ((this.transfers == null) ? (that.transfers() == null) : this.transfers.equals(that.transfers()))
                    && ((this.urlSeason == null) ? (that.urlSeason() == null) : this.urlSeason.equals(that.urlSeason()))
                    && ((this.seasons == null) ? (that.seasons() == null) : this.seasons.equals(that.seasons()))
                    && ((this.playersJoin == null) ? (that.playersJoin() == null) : this.playersJoin.equals(that.playersJoin()))
                    && ((this.playersLeft == null) ? (that.playersLeft() == null) : this.playersLeft.equals(that.playersLeft()))
                    && ((this.seasonData == null) ? (that.seasonData() == null) : this.seasonData.equals(that.seasonData()));
        }
        return false;
    }

    /**
     * Folds the fields in declaration order: the running int is multiplied by 1000003 and then
     * XORed with the field's hash, or with 0 when the field is null, and int overflow wraps
     * silently. For example, the first step turns the starting 1 into 1000003 before the transfers
     * hash is mixed in. It uses the same six fields as equals, so equal summaries get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (transfers == null) ? 0 : this.transfers.hashCode();
        h$ *= 1000003;
        h$ ^= (urlSeason == null) ? 0 : this.urlSeason.hashCode();
        h$ *= 1000003;
        h$ ^= (seasons == null) ? 0 : this.seasons.hashCode();
        h$ *= 1000003;
        h$ ^= (playersJoin == null) ? 0 : this.playersJoin.hashCode();
        h$ *= 1000003;
        h$ ^= (playersLeft == null) ? 0 : this.playersLeft.hashCode();
        h$ *= 1000003;
        h$ ^= (seasonData == null) ? 0 : this.seasonData.hashCode();
        return h$;
    }

    /**
     * Returns a builder preloaded with this summary's values, so a caller can change one field and
     * build a copy.
     */
    @Override
    public TransferSummary.TransferSummaryBuilder toBuilder() {
        return new Builder(this);
    }

    /**
     * Keeps the six values in mutable fields; a value that is never set stays null, and build does
     * not check for missing values.
     */
    static final class Builder extends TransferSummary.TransferSummaryBuilder {
        private List<Transfer> transfers;
        private String urlSeason;
        private List<String> seasons;
        private Integer playersJoin;
        private Integer playersLeft;
        private TransferSummary.SeasonData seasonData;

        Builder() {
        }

        /**
         * Copies through the accessors of any TransferSummary, so the source need not be this
         * class.
         */
        private Builder(TransferSummary source) {
            this.transfers = source.transfers();
            this.urlSeason = source.urlSeason();
            this.seasons = source.seasons();
            this.playersJoin = source.playersJoin();
            this.playersLeft = source.playersLeft();
            this.seasonData = source.seasonData();
        }

        @Override
        public TransferSummary.TransferSummaryBuilder transfers(List<Transfer> transfers) {
            this.transfers = transfers;
            return this;
        }

        @Override
        public TransferSummary.TransferSummaryBuilder urlSeason(String urlSeason) {
            this.urlSeason = urlSeason;
            return this;
        }

        @Override
        public TransferSummary.TransferSummaryBuilder seasons(List<String> seasons) {
            this.seasons = seasons;
            return this;
        }

        @Override
        public TransferSummary.TransferSummaryBuilder playersJoin(Integer playersJoin) {
            this.playersJoin = playersJoin;
            return this;
        }

        @Override
        public TransferSummary.TransferSummaryBuilder playersLeft(Integer playersLeft) {
            this.playersLeft = playersLeft;
            return this;
        }

        @Override
        public TransferSummary.TransferSummaryBuilder seasonData(TransferSummary.SeasonData seasonData) {
            this.seasonData = seasonData;
            return this;
        }

        /**
         * Each call creates a new ParcelableSmTransfer from the values held at that moment, so
         * later setter calls do not change summaries already built.
         */
        @Override
        public TransferSummary build() {
            return new ParcelableSmTransfer(this.transfers, this.urlSeason, this.seasons, this.playersJoin, this.playersLeft, this.seasonData);
        }
    }

}
