/*
 * Holds a ranking title and a team list, either of which may be null, exposed as the JSON keys
 * title and teams. equals accepts any MultiRankSeason and compares through its accessors, and
 * hashCode folds both fields with the multiply-by-1000003-then-XOR scheme, counting null as 0.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

abstract class AwayRanking extends MultiRankSeason {

    private final String title;
    private final ArrayList<Team> teamList;

    /**
     * No null checks, and the list reference is stored as passed.
     */
    AwayRanking(String title, ArrayList<Team> teamList) {
        this.title = title;
        this.teamList = teamList;
    }

    @Override
    @SerializedName("title")
    public String title() {
        return title;
    }

    @Override
    @SerializedName("teams")
    public ArrayList<Team> teamList() {
        // Returns the stored list itself, so a caller that changes it also changes this object's
        // equals and hashCode results.
        return teamList;
    }

    @Override
    public String toString() {
        return "AwayRanking{"
                + "title=" + title + ", "
                + "teamList=" + teamList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MultiRankSeason) {
            MultiRankSeason that = (MultiRankSeason) o;
            return (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.teamList == null ? that.teamList() == null : this.teamList.equals(that.teamList()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (teamList == null) ? 0 : teamList.hashCode();
        return h$;
    }

}
