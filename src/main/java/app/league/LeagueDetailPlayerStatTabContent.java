package app.league;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import app.league2.StatCategory;

/**
 * Paged player statistics content. The values are stored as given, and data and contentUrl may be
 * null.
 */
abstract class LeagueDetailPlayerStatTabContent extends FeedPage {

    private final int maxPage;
    private final List<StatCategory> data;
    private final String contentUrl;

    LeagueDetailPlayerStatTabContent(int maxPage, List<StatCategory> data, String contentUrl) {
        this.maxPage = maxPage;
        this.data = data;
        this.contentUrl = contentUrl;
    }

    @Override
    @SerializedName("max_page")
    public int maxPage() {
        return this.maxPage;
    }

    @Override
    @SerializedName("data")
    public List<StatCategory> data() {
        return this.data;
    }

    @Override
    @SerializedName("url")
    public String contentUrl() {
        return this.contentUrl;
    }

    @Override
    public String toString() {
        return "LeagueDetailPlayerStatTabContent{" +
              "maxPage=" + maxPage + ", " +
              "data=" + data + ", " +
              "contentUrl=" + contentUrl +
              "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any FeedPage and compares through its accessors, so equality holds across
        // subclasses.
        if (obj instanceof FeedPage) {
            FeedPage that = (FeedPage) obj;
            return (this.maxPage == that.maxPage())
                    && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
                    && ((this.contentUrl == null) ? (that.contentUrl() == null) : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // maxPage is XORed in directly. For example, 3 flips the two lowest bits of the running
        // hash.
        h$ ^= this.maxPage;
        h$ *= 1000003;
        h$ ^= (data == null) ? 0 : data.hashCode();
        h$ *= 1000003;
        h$ ^= (contentUrl == null) ? 0 : contentUrl.hashCode();
        return h$;
    }


}
