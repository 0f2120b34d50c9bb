/*
 * Immutable value holder behind live-matches tab content: the constructor fixes data and url, and
 * the string form, equality and hash code depend only on those two values.
 */
package app.league.detail;

import com.google.gson.annotations.SerializedName;

import app.group.PageResponse;

abstract class LiveMatchesTabContentBase extends LiveMatchesTabContent {
    private final PageResponse<MatchesSection> data;
    private final String contentUrl;

    /**
     * Neither argument is checked, so null data or a null url is stored and handled as a normal
     * value.
     */
    LiveMatchesTabContentBase(PageResponse<MatchesSection> data, String contentUrl) {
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
    public java.lang.String toString() {
        return "LeagueDetailLiveMatchesTabContent{"
                + "data=" + data  + ", "
                + "contentUrl=" + contentUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Uses the other object's accessors, so an equal pair of values in any
        // LiveMatchesTabContent implementation compares equal.
        if (o instanceof LiveMatchesTabContent) {
            LiveMatchesTabContent that = (LiveMatchesTabContent) o;
            return (this.data == null ? that.data() == null : this.data.equals(that.data()))
                    && (this.contentUrl == null ? that.contentUrl() == null : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both hashes with the multiplier 1000003; a null field contributes 0, so two
        // instances with null data and null url share one hash.
        int h = 1000003 ^ (this.data == null ? 0 : this.data.hashCode());
        h *= 1000003;
        h ^= (this.contentUrl == null ? 0 : this.contentUrl.hashCode());
        return h;
    }
}
