/*
 * Immutable value holder for a paged stat list: a page count, a list of MatchStats2 entries and a
 * content URL, each exposed through an accessor whose @SerializedName gives the JSON key Gson
 * uses. Equality and hashing cover those three values and read the other side through the
 * MatchStats accessors, so any MatchStats with matching values compares equal.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class MatchDetailStatListTab extends MatchStats {
    private final int maxPage;

    private final List<MatchStats2> data;
    private final String contentUrl;


    MatchDetailStatListTab(int maxPage, List<MatchStats2> data, String contentUrl) {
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
    public List<MatchStats2> data() {
        return this.data;
    }

    @Override
    @SerializedName("url")
    public String contentUrl() {
        return this.contentUrl;
    }

    public String toString() {
        return "MatchDetailStatListTabContent{maxPage=" + this.maxPage + ", data=" + this.data + ", contentUrl=" + this.contentUrl + "}";
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof MatchStats) {
            MatchStats that = (MatchStats) o;
            // Null-safe per field: two null references match, otherwise equals() on the stored
            // value decides; maxPage is compared by value.
            return this.maxPage == that.maxPage() && (this.data == null ? that.data() == null : this.data.equals(that.data())) && (this.contentUrl == null ? that.contentUrl() == null : this.contentUrl.equals(that.contentUrl()));
        } else {
            return false;
        }
    }

    public int hashCode() {
        int h = 1;
        // Multiply-then-xor for each field in turn, so the same values placed in a different field
        // order give a different hash.
        h *= 1000003;
        h ^= this.maxPage;
        h *= 1000003;
        h ^= this.data == null ? 0 : this.data.hashCode();
        h *= 1000003;
        h ^= this.contentUrl == null ? 0 : this.contentUrl.hashCode();
        return h;
    }
}
