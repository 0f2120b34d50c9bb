/*
 * Immutable value holder for the two SmPlayerStats fields, with the accessors, toString, equals
 * and hashCode built on them. Equality and hashing treat a null field as a value of its own, so
 * two instances with matching nulls are equal.
 */
package app.playerstats;

import com.google.gson.annotations.SerializedName;
import app.model3.InfoGroup2;
import app.playerdetail.ContentItem;
import app.selectcategory.SelectCategory;

import java.util.List;

abstract class SmPlayerStatsValue extends SmPlayerStats {
    private final List<SelectCategory> leagues;
    private final ContentItem<List<InfoGroup2>> groups;

    SmPlayerStatsValue(List<SelectCategory> leagues, ContentItem<List<InfoGroup2>> groups) {
        this.leagues = leagues;
        this.groups = groups;
    }

    @SerializedName("select_category")
    @Override
    public List<SelectCategory> smLeagues() {
        return leagues;
    }

    @SerializedName("content")
    @Override
    public ContentItem<List<InfoGroup2>> infoGroups() {
        return groups;
    }

    @Override
    public String toString() {
        return "DeprecatedSMPlayerStats{"
                + "smLeagues=" + leagues + ", "
                + "infoGroups=" + groups
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SmPlayerStats is compared through its accessors, so equality holds across different
        // subclasses that return equal fields.
        if (o instanceof SmPlayerStats) {
            SmPlayerStats that = (SmPlayerStats) o;
            return (this.leagues == null ? that.smLeagues() == null : this.leagues.equals(that.smLeagues()))
                    && (this.groups == null ? that.infoGroups() == null : this.groups.equals(that.infoGroups()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash, or 0 for null, is XORed in after multiplying by 1000003. Int overflow
        // just wraps, and the result stays consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= (leagues == null) ? 0 : this.leagues.hashCode();
        h *= 1000003;
        h ^= (groups == null) ? 0 : this.groups.hashCode();
        return h;
    }
}
