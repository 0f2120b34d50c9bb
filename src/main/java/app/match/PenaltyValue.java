/*
 * Stores the home and away penalty lists for MatchPenalties. Either list may be null, and
 * instances are compared by list contents.
 */
package app.match;

import java.util.List;

import com.google.gson.annotations.SerializedName;

abstract class PenaltyValue extends MatchPenalties {

    private final List<MatchStatusItem> homePenaltyItems;
    private final List<MatchStatusItem> awayPenaltyItems;

    /**
     * The lists are kept as given, not copied, so later changes by the caller show through the
     * accessors and affect equals and hashCode.
     */
    PenaltyValue( List<MatchStatusItem> homePenaltyItems, List<MatchStatusItem> awayPenaltyItems) {
        this.homePenaltyItems = homePenaltyItems;
        this.awayPenaltyItems = awayPenaltyItems;
    }

    @Override
    @SerializedName(
            alternate = "homePenaltyItems",
            value = "hpi"
    )
    public List<MatchStatusItem> homePenaltyItems() {
        return homePenaltyItems;
    }

    @Override
    @SerializedName(
            alternate = "awayPenaltyItems",
            value = "api"
    )
    public List<MatchStatusItem> awayPenaltyItems() {
        return awayPenaltyItems;
    }

    @Override
    public String toString() {
        return "Penalty{"
                + "homePenaltyItems=" + homePenaltyItems
                + ", awayPenaltyItems=" + awayPenaltyItems
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any MatchPenalties. Two null lists match, but a null list never equals an empty
        // one.
        if (o instanceof MatchPenalties) {
            MatchPenalties that = (MatchPenalties) o;
            return (this.homePenaltyItems == null
                            ? that.homePenaltyItems() == null
                            : this.homePenaltyItems.equals(that.homePenaltyItems()))
                    && (this.awayPenaltyItems == null
                            ? that.awayPenaltyItems() == null
                            : this.awayPenaltyItems.equals(that.awayPenaltyItems()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds home and then away into h by multiplying by 1000003 and XORing, using 0 for null.
        // Swapping the two lists therefore generally changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= (homePenaltyItems == null) ? 0 : homePenaltyItems.hashCode();
        h *= 1000003;
        h ^= (awayPenaltyItems == null) ? 0 : awayPenaltyItems.hashCode();
        return h;
    }
}
