package app.leaguenews;

import com.google.gson.annotations.SerializedName;

/**
 * Same shape as the media variant, but the data is a LeagueDetail. Fields are set once and may be
 * null.
 */
abstract class LeagueDetailNewsTabContentValue extends LeagueDetailNewsTabContent {
    private final LeagueDetail data;
    private final String contentUrl;

    LeagueDetailNewsTabContentValue(LeagueDetail data, String contentUrl) {
        this.data = data;
        this.contentUrl = contentUrl;
    }

    @SerializedName("data")
    @Override
    public LeagueDetail data() {
        return data;
    }

    @SerializedName("url")
    @Override
    public String contentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return "LeagueDetailNewsTabContent{" +
                "data=" + data +
                ", contentUrl=" + contentUrl +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares any LeagueDetailNewsTabContent through its accessors, so equality is not
        // limited to this class.
        if (o instanceof LeagueDetailNewsTabContent) {
            LeagueDetailNewsTabContent that = (LeagueDetailNewsTabContent) o;
            return (this.data == null ? that.data() == null : this.data.equals(that.data()))
                    && (this.contentUrl == null ? that.contentUrl() == null : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields equals compares, so equal values always share a hash.
        int h = 1;
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        h *= 1000003;
        h ^= (contentUrl == null) ? 0 : contentUrl.hashCode();
        return h;
    }
}
