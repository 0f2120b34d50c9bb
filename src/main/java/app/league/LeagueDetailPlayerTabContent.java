package app.league;

import app.group.PageResponse;
import com.google.gson.annotations.SerializedName;
import app.sports.ChannelItem;

/** Item model of detail league's screen (view pager) tab content item. */
abstract class LeagueDetailPlayerTabContent extends ContentItem {

    /**
     * Both fields may be null. equals and hashCode treat two nulls as equal.
     */
    private final PageResponse<ChannelItem> data;
    private final String contentUrl;

    LeagueDetailPlayerTabContent(final PageResponse<ChannelItem> data, final String url) {
        this.data = data;
        this.contentUrl = url;
    }

    @SerializedName("data")
    @Override
    public PageResponse<ChannelItem> data() {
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
        return "LeagueDetailPlayerTabContent{"
                + "data=" + this.data + ", "
                + "contentUrl=" + this.contentUrl
                + "}";
    }

    /** Overrides the {@link Object#equals(Object)} method to perform value equality instead of entity equality. */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any ContentItem and compares through its accessors, so an instance of another
        // subclass with equal data and URL is equal.
        if (obj instanceof ContentItem) {
            final ContentItem that = (ContentItem) obj;
            return (this.data == null ? that.data() == null : this.data.equals(that.data()))
                    && (this.contentUrl == null ? that.contentUrl() == null : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0. Keep the fields and their order in step with equals.
        int h = 1;
        h *= 1000003;
        h ^= (this.data == null) ? 0 : this.data.hashCode();
        h *= 1000003;
        h ^= (this.contentUrl == null) ? 0 : this.contentUrl.hashCode();
        return h;
    }

}
