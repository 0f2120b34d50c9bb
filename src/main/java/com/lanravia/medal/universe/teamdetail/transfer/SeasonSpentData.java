/*
 * Immutable pair of a player count and a total spent amount. The constructor rejects null for
 * either one. Gson maps them to players_count and total_spent, and equals and hashCode both use
 * the two fields.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import com.google.gson.annotations.SerializedName;

abstract class SeasonSpentData extends TransferSummary.PositionStats {

    private final Integer playersCount;
    private final String totalSpent;

    SeasonSpentData(Integer playersCount,
                           String totalSpent) {
        if (playersCount == null) {
            throw new NullPointerException("Null playersCount");
        }
        this.playersCount = playersCount;
        if (totalSpent == null) {
            throw new NullPointerException("Null totalSpent");
        }
        this.totalSpent = totalSpent;
    }

    @Override
    @SerializedName("players_count")
    public Integer playersCount() {
        return playersCount;
    }

    @Override
    @SerializedName("total_spent")
    public String totalSpent() {
        return totalSpent;
    }

    @Override
    public String toString() {
        return "SeasonSpentData{playersCount=" + playersCount + ", totalSpent=" + totalSpent + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any PositionStats implementation and compares through its accessors,
        // not by class.
        if (o instanceof TransferSummary.PositionStats) {
            TransferSummary.PositionStats that = (TransferSummary.PositionStats) o;
            return playersCount.equals(that.playersCount()) && totalSpent.equals(that.totalSpent());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: playersCount 0 gives (0 ^ 1000003) * 1000003, which wraps in int arithmetic to
        // -721379959 before it is XORed with totalSpent's hash.
        return (playersCount.hashCode() ^ 1000003) * 1000003 ^ totalSpent.hashCode();
    }
}
