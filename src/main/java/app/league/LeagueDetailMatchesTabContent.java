package app.league;

import com.google.gson.annotations.SerializedName;
import app.league.detail.LeagueDetailMatchesTabs;

/** Item model of detail league's screen (view pager) feed item. */
abstract class LeagueDetailMatchesTabContent extends LeagueDetailTabContent {

    /**
     * Either field may be null. equals and hashCode treat two nulls as equal.
     */
    private final LeagueDetailMatchesTabs data;
    private final String contentUrl;

    LeagueDetailMatchesTabContent(final LeagueDetailMatchesTabs data, final String contentUrl) {
        this.data = data;
        this.contentUrl = contentUrl;
    }

    @SerializedName("data")
    @Override
    public LeagueDetailMatchesTabs data() {
        return this.data;
    }

    @SerializedName("url")
    @Override
    public String contentUrl() {
        return this.contentUrl;
    }

    /** Overrides the {@link Object#toString()} method to generates the string value of current object. */
    @Override
    public String toString() {
        return "LeagueDetailMatchesTabContent{" + "data=" + this.data + ", " + "contentUrl=" + this.contentUrl + "}";
    }

    /** Overrides the {@link Object#equals(Object)} method to perform value equality instead of entity equality. */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Matches any LeagueDetailTabContent through its accessors, so instances of other
        // subclasses with the same data and URL are equal.
        if (obj instanceof LeagueDetailTabContent) {
            final LeagueDetailTabContent that = (LeagueDetailTabContent) obj;
            return (this.data == null ? that.data() == null : this.data.equals(that.data()))
                    && (this.contentUrl == null ? that.contentUrl() == null : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows the same scheme as equals. A null field hashes as 0, and the fields are mixed in
        // the order data, then contentUrl.
        int h = 1;
        h *= 1000003;
        h ^= (this.data == null) ? 0 : this.data.hashCode();
        h *= 1000003;
        h ^= (this.contentUrl == null) ? 0 : this.contentUrl.hashCode();
        return h;
    }

}
