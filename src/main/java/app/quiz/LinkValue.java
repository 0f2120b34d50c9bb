/*
 * Holds an immutable text and URL pair as the concrete Quiz.Link value. It provides field-by-field
 * equality and hashing, plus a builder that either copies an existing link or assembles a new
 * pair. Either field may be null, and equals and hashCode treat null as equal only to null.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;

abstract class LinkValue extends Quiz.Link {
    private final String text;
    private final String url;

    LinkValue(String text, String url) {
        this.text = text;
        this.url = url;
    }

    @SerializedName("text")
    @Override
    public String text() {
        return text;
    }

    @SerializedName("url")
    @Override
    public String url() {
        return url;
    }

    @Override
    public String toString() {
        return "QPTarget{"
            + "text=" + text + ", "
            + "url=" + url
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Quiz.Link is compared through its accessors, so a different Link subclass with the
        // same text and url counts as equal.
        if (o instanceof Quiz.Link) {
            Quiz.Link that = (Quiz.Link) o;
            return (this.text == null ? that.text() == null : this.text.equals(that.text()))
                 && (this.url == null ? that.url() == null : this.url.equals(that.url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in a field hash, using 0 for null. After
        // the first step h is 1000003, and int overflow in later steps simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= (text == null) ? 0 : this.text.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : this.url.hashCode();
        return h;
    }

    @Override
    public Quiz.Link.Builder toBuilder() {
        return new LinkBuilderImpl(this);
    }

    static final class LinkBuilderImpl extends Builder {
        private String text;
        private String url;

        LinkBuilderImpl() {
        }
        private LinkBuilderImpl(Quiz.Link source) {
            this.text = source.text();
            this.url = source.url();
        }
        @Override
        public Builder text(String text) {
            this.text = text;
            return this;
        }
        @Override
        public Builder url(String url) {
            this.url = url;
            return this;
        }
        @Override
        public Quiz.Link build() {
            // No field is required, so a builder with nothing set yields a TopPlayer whose text
            // and url are both null.
            return new TopPlayer(
                this.text,
                this.url);
        }
    }

}
