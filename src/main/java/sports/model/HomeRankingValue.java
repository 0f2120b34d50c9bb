/*
 * Holds a title and team list as an immutable value and defines equality, hashing and text for it.
 * equals compares through the MultiRankGroup accessors, so any MultiRankGroup with an equal title
 * and list matches, and null matches null.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

abstract class HomeRankingValue extends MultiRankGroup {
    private final String title;
    private final ArrayList<Team> teamList;

    HomeRankingValue(String title, ArrayList<Team> teamList) {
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
        return teamList;
    }

    @Override
    public String toString() {
        return "HomeRanking{"
                + "title=" + title + ", "
                + "teamList=" + teamList
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MultiRankGroup) {
            MultiRankGroup that = (MultiRankGroup) o;
            return (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.teamList == null ? that.teamList() == null : this.teamList.equals(that.teamList()));
        }
        return false;
    }

    /**
     * Mixes each field into h by multiplying by 1000003 and then XORing the field's hash, using 0
     * for null. With both fields null, the result is 1000003 squared wrapped to an int, which is
     * -721379959.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (this.teamList == null) ? 0 : this.teamList.hashCode();
        return h;
    }

}
