package app.league;

import com.google.gson.annotations.SerializedName;
import app.league2.AboutLeague;

/**
 * Value that holds AboutLeague data and its URL. Both may be null, and neither is checked.
 */
abstract class LeagueDetailTabContentValue extends LeagueDetailAboutListTabContent {
    private final AboutLeague data;
    private final String contentUrl;

    LeagueDetailTabContentValue(AboutLeague data, String contentUrl) {
        this.data = data;
        this.contentUrl = contentUrl;
    }

    @SerializedName("data")
    @Override
    public AboutLeague data() {
        return data;
    }

    @SerializedName("url")
    @Override
    public String contentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return "LeagueDetailAboutTabContent{"
                + "data=" + data + ", "
                + "contentUrl=" + contentUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LeagueDetailAboutListTabContent is compared through its accessors. Both fields are
        // compared in a null-safe way, and two nulls count as equal.
        if (o instanceof LeagueDetailAboutListTabContent) {
            LeagueDetailAboutListTabContent that = (LeagueDetailAboutListTabContent) o;
            return ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
                    && ((this.contentUrl == null) ? (that.contentUrl() == null) : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0 after its multiply step, which keeps the hash consistent with
        // equals for null fields.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= ((data == null) ? 0 : this.data.hashCode());
        h$ *= 1000003;
        h$ ^= ((contentUrl == null) ? 0 : this.contentUrl.hashCode());
        return h$;
    }
}
