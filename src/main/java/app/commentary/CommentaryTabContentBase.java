/*
 * Holds the commentary data and content url for a tab and allows either of them to be null. equals
 * compares against any CommentaryTabContent through its accessors and treats two nulls as equal.
 * hashCode mixes both values in the same way as AutoValueCommentary, so equal objects get equal
 * hashes.
 */
package app.commentary;

import com.google.gson.annotations.SerializedName;

abstract class CommentaryTabContentBase extends CommentaryTabContent {

    private final Commentary data;
    private final String contentUrl;

    CommentaryTabContentBase(
            Commentary data,
            String contentUrl) {
        this.data = data;
        this.contentUrl = contentUrl;
    }

    @SerializedName("data")
    @Override
    public Commentary data() {
        return data;
    }

    @SerializedName("url")
    @Override
    public String contentUrl() {
        return contentUrl;
    }

    @Override
    public String toString() {
        return "CommentaryTabContent{"
                + "data=" + data + ", "
                + "contentUrl=" + contentUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CommentaryTabContent) {
            CommentaryTabContent that = (CommentaryTabContent) o;
            return ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
                    && ((this.contentUrl == null) ? (that.contentUrl() == null) : this.contentUrl.equals(that.contentUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With both fields null the result is 1000003 * 1000003 = 1000006000009, which wraps in
        // int arithmetic to -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (this.data == null) ? 0 : this.data.hashCode();
        h$ *= 1000003;
        h$ ^= (this.contentUrl == null) ? 0 : this.contentUrl.hashCode();
        return h$;
    }

}
