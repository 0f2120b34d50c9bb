/*
 * Holds the page count, line-up list and content url of a line-up page as final fields and returns
 * them through the accessors, with their Gson keys. It also supplies string, equality and hash
 * methods built from those three values.
 */
package com.lanravia.medal.universe.matchdetail.newlineup;

import com.google.gson.annotations.SerializedName;

import app.lineup.MatchLineUps;

import java.util.List;

abstract class LineUpTabContentValue extends LineUpTabContent {

    private final int maxPage;
    private final List<MatchLineUps> data;
    private final String contentUrl;

    LineUpTabContentValue(
            final int maxPage,
            final List<MatchLineUps> data,
            final String contentUrl) {
        this.maxPage = maxPage;
        this.data = data;
        this.contentUrl = contentUrl;
    }

    @SerializedName("max_page")
    @Override public int maxPage() {
        return this.maxPage;
    }

    @SerializedName("data")
    @Override public List<MatchLineUps> data() {
        return this.data;
    }

    @SerializedName("url")
    @Override public String contentUrl() {
        return this.contentUrl;
    }

    @Override public String toString() {
        return "LineUpListTabContent{"
                + "maxPage=" + maxPage
                + ", data=" + data
                + ", contentUrl=" + contentUrl
                + "}";
    }

    /**
     * Compares with any LineUpTabContent through its accessors, so two values of different
     * subclasses are equal when the page count, data and url match; two null fields count as
     * equal.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LineUpTabContent) {
            LineUpTabContent that = (LineUpTabContent) o;
            return this.maxPage == that.maxPage()
                    && (this.data == null ? that.data() == null : this.data.equals(that.data()))
                    && (this.contentUrl == null ? that.contentUrl() == null : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    /**
     * Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, with null
     * counting as 0: for maxPage 2 the first step gives 1000003 ^ 2 = 1000001. Overflow wraps, as
     * int arithmetic does in Java.
     */
    @Override public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= maxPage;
        h$ *= 1000003;
        h$ ^= (data == null) ? 0 : data.hashCode();
        h$ *= 1000003;
        h$ ^= (contentUrl == null) ? 0 : contentUrl.hashCode();
        return h$;
    }

}
