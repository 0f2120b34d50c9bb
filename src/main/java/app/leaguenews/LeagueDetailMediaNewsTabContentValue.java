package app.leaguenews;

import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.list.ListSettings;

/**
 * Holds inline list data and a url for one news tab. Either or both may be null.
 */
abstract class LeagueDetailMediaNewsTabContentValue extends NewsTabContent {
    private final ListSettings data;
    private final String contentUrl;

    LeagueDetailMediaNewsTabContentValue(ListSettings data, String contentUrl) {
        this.data = data;
        this.contentUrl = contentUrl;
    }

    @SerializedName("data")
    @Override
    public ListSettings data() {
        return data;
    }

    @SerializedName("url")
    @Override
    public String contentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return "LeagueDetailMediaNewsTabContent{" +
                "data=" + data +
                ", contentUrl=" + contentUrl +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any NewsTabContent through its accessors, so a different implementation with
        // equal data and url is equal.
        if (o instanceof NewsTabContent) {
            NewsTabContent that = (NewsTabContent) o;
            return (this.data == null ? that.data() == null : this.data.equals(that.data()))
                    && (this.contentUrl == null ? that.contentUrl() == null : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With both fields null, h becomes 1000003. Then 1000003 * 1000003 = 1000006000009, which
        // wraps to -721379959 as an int.
        int h = 1;
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        h *= 1000003;
        h ^= (contentUrl == null) ? 0 : contentUrl.hashCode();
        return h;
    }
}
