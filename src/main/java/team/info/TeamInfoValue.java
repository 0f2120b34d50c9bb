/*
 * Stores the two TeamInfo lists and gives value semantics: toString, plus equals and hashCode over
 * both lists, with null allowed for either.
 */
package team.info;

import com.google.gson.annotations.SerializedName;
import app.teamdetail.StatItem;

import java.util.List;

abstract class TeamInfoValue extends TeamInfo {

    private final List<StatItem> venueList;
    private final List<Trophy> trophyItems;

    TeamInfoValue(List<StatItem> venue, List<Trophy> trophyList) {
        this.venueList = venue;
        this.trophyItems = trophyList;
    }

    @SerializedName("venue")
    @Override
    public List<StatItem> venue() {
        return venueList;
    }

    @SerializedName("trophies")
    @Override
    public List<Trophy> trophyList() {
        return trophyItems;
    }

    @Override
    public String toString() {
        return "TeamInfo{"
                + "venue=" + venueList + ", "
                + "trophyList=" + trophyItems
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TeamInfo qualifies and is compared through its accessors, so instances of different
        // subclasses with equal lists are equal.
        if (o instanceof TeamInfo) {
            TeamInfo that = (TeamInfo) o;
            return (this.venueList == null ? that.venue() == null : this.venueList.equals(that.venue()))
                    && (this.trophyItems == null ? that.trophyList() == null : this.trophyItems.equals(that.trophyList()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With both lists null, h is 1000003 times 1000003, which wraps in int arithmetic to
        // -721379959; equal objects hash equally because both methods use the same fields.
        int h = 1;
        h *= 1000003;
        h ^= (venueList == null) ? 0 : this.venueList.hashCode();
        h *= 1000003;
        h ^= (trophyItems == null) ? 0 : this.trophyItems.hashCode();
        return h;
    }
}
