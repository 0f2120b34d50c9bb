/*
 * Holds an immutable page count, a list of season summaries and a base URL, exposed through
 * accessors whose JSON names are "max_page", "data" and "url". Equality and hashing are defined
 * over the same three values, read through the LeagueHistoryContent accessors.
 */
package app.league;

import com.google.gson.annotations.SerializedName;
import app.league2.SeasonSummary;

import java.util.List;

@SuppressWarnings("all")
abstract class LeagueHistoryTabContentValue extends LeagueHistoryContent {

    private final int maxPageCount;
    private final List<SeasonSummary> tabItems;
    private final String baseUrl;

    LeagueHistoryTabContentValue(int maxPageCount, List<SeasonSummary> tabItems, String baseUrl) {
        this.maxPageCount = maxPageCount;
        this.tabItems = tabItems;
         this.baseUrl = baseUrl;
    }

    @SerializedName("max_page")
    @Override

    public int maxPage() {
        return maxPageCount;
    }

    @SerializedName("data")
    @Override

    public List<SeasonSummary> data() {
        return tabItems;
    }

    @SerializedName("url")
    @Override
    public String contentUrl() {
        return baseUrl;
    }

    @Override
    public String toString() {
        return "LeagueDetailHistoryTabContent{" +
                "maxPage=" + maxPageCount + ", " +
                "data=" + tabItems + ", " +
                "contentUrl=" + baseUrl +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LeagueHistoryContent can match, compared through its accessors, so two different
        // subclasses with equal values are equal. A null field matches only null, and the list is
        // compared with its own equals.
        if (o instanceof LeagueHistoryContent) {
            LeagueHistoryContent that = (LeagueHistoryContent) o;
            return (this.maxPageCount == that.maxPage())
                    && (this.tabItems == null ? that.data() == null : this.tabItems.equals(that.data()))
                    && (this.baseUrl == null ? that.contentUrl() == null : this.baseUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field, with a null field
        // contributing 0, and int overflow simply wraps. For example, with maxPageCount 2 the
        // first step gives 1 * 1000003 = 1000003, and XOR 2 gives 1000001.
        int h = 1;
        h *= 1000003;
        h ^= maxPageCount;
        h *= 1000003;
        h ^= (tabItems == null) ? 0 : tabItems.hashCode();
        h *= 1000003;
        h ^= (baseUrl == null) ? 0 : baseUrl.hashCode();
        return h;
    }

}
