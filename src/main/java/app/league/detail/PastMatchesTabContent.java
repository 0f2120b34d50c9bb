/*
 * Holds the data page and the url for the past-matches tab and serializes them under the keys
 * "data" and "url". Equality and hashing are based on these two values only.
 */
package app.league.detail;

import app.group.PageResponse;
import com.google.gson.annotations.SerializedName;

abstract class PastMatchesTabContent extends MatchPage {
    private final PageResponse<MatchesSection> data;
    private final String contentUrl;

    PastMatchesTabContent(
            final PageResponse<MatchesSection> data,
            final String contentUrl) {
        this.data = data;
        this.contentUrl = contentUrl;
    }

    @Override
    @SerializedName("data")
    public PageResponse<MatchesSection> data() {
        return data;
    }

    @Override
    @SerializedName("url")
    public String contentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return "LeagueDetailPastMatchesTabContent{"
                + "data=" + data + ", "
                + "contentUrl=" + contentUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison goes through the accessors of any MatchPage, so a MatchPage of another
        // kind with equal data and url counts as equal.
        if (o instanceof MatchPage) {
            MatchPage that = (MatchPage) o;
            return (this.data == null ? that.data() == null : this.data.equals(that.data()))
                    && (this.contentUrl == null ? that.contentUrl() == null : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two field hashes with the multiplier 1000003 and lets int overflow wrap; a
        // null field adds 0, so with both fields null the result is 1000003 squared, truncated to
        // int.
        int h = 1;
        h *= 1000003;
        h ^= (data == null) ? 0 : this.data.hashCode();
        h *= 1000003;
        h ^= (contentUrl == null) ? 0 : this.contentUrl.hashCode();
        return h;
    }

}
