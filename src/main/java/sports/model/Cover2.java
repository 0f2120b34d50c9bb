/*
 * Holds a cover made of an image URL and a match row, and both are required. The constructor and
 * the builder setters reject null, and build() will not run until both values are set. The
 * accessors carry the JSON keys "image" and "match_info". Equality and hashing use both values,
 * and toBuilder() copies them into a Builder whose build() creates an ImageMatchRow.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import app.match.MatchRow;

abstract class Cover2 extends Cover {
    private final String imageUrl;
    private final MatchRow matchRow;

    Cover2(String imageUrl, MatchRow matchRow) {
        if (imageUrl == null) {
            throw new NullPointerException("Null imageUrl");
        }
        this.imageUrl = imageUrl;
        if (matchRow == null) {
            throw new NullPointerException("Null matchRow");
        }
        this.matchRow = matchRow;
    }

    @Override
    @SerializedName("image")
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    @SerializedName("match_info")
    public MatchRow matchRow() {
        return matchRow;
    }

    @Override
    public String toString() {
        return "Cover{"
                + "imageUrl=" + imageUrl + ", "
                + "matchRow=" + matchRow
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Cover can match, not only this class, because the other side is read through its
        // accessors. imageUrl and matchRow are never null here, so the equals calls on them cannot
        // throw.
        if (o instanceof Cover) {
            Cover that = (Cover) o;
            return (this.imageUrl.equals(that.imageUrl()))
                    && (this.matchRow.equals(that.matchRow()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR over both fields: h starts at 1 and becomes 1000003. It is XORed with
        // the image URL hash, multiplied by 1000003 again with int overflow wrapping, then XORed
        // with the match row hash.
        int h = 1;
        h *= 1000003;
        h ^= imageUrl.hashCode();
        h *= 1000003;
        h ^= matchRow.hashCode();
        return h;
    }

    @Override
    public Cover.CoverBuilder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends Cover.CoverBuilder {
        private String imageUrl;
        private MatchRow matchRow;

        Builder() {
        }

        /**
         * Copies both values, so a builder made by toBuilder() can build at once or change one
         * value first.
         */
        private Builder(Cover source) {
            this.imageUrl = source.imageUrl();
            this.matchRow = source.matchRow();
        }

        @Override
        public Cover.CoverBuilder imageUrl(String imageUrl) {
            if (imageUrl == null) {
                throw new NullPointerException("Null imageUrl");
            }
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public Cover.CoverBuilder matchRow(MatchRow matchRow) {
            if (matchRow == null) {
                throw new NullPointerException("Null matchRow");
            }
            this.matchRow = matchRow;
            return this;
        }

        @Override
        public Cover build() {
            // Names of unset properties are appended one by one, so with neither set the message
            // ends in " imageUrl matchRow". If nothing was appended, both were set.
            String missing = "";
            if (imageUrl == null) {
                missing += " imageUrl";
            }
            if (matchRow == null) {
                missing += " matchRow";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ImageMatchRow(
                    this.imageUrl,
                    this.matchRow);
        }
    }
}
