package richnewslist;

/**
 * Value object holding the two required fields; both are never null once constructed.
 */
abstract class RichNewsCommentButtonValue extends RichNewsCommentButton {

    private final String title;
    private final String imageUrl;

    RichNewsCommentButtonValue(String title, String imageUrl) {
        // A null for either field fails at construction, so equals, hashCode and toString can use
        // the fields without null checks.
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (imageUrl == null) {
            throw new NullPointerException("Null imageUrl");
        }
        this.imageUrl = imageUrl;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        return "RichNewsCommentButton{"
                + "title=" + title
                + ", imageUrl=" + imageUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any RichNewsCommentButton with equal title and imageUrl is equal, whatever its concrete
        // class.
        if (o instanceof RichNewsCommentButton) {
            RichNewsCommentButton that = (RichNewsCommentButton) o;
            return (this.title.equals(that.title()))
                    && (this.imageUrl.equals(that.imageUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash mixes both fields: h = ((1 * 1000003) ^ title.hashCode()) * 1000003 ^
        // imageUrl.hashCode(). Overflow simply wraps in int arithmetic.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= imageUrl.hashCode();
        return h$;
    }

    @Override
    public Builder toBuilder() {
        return new ValueBuilder(this);
    }

    static final class ValueBuilder extends RichNewsCommentButton.Builder {
        private String title;
        private String imageUrl;

        ValueBuilder() {
        }

        private ValueBuilder(RichNewsCommentButton v) {
            this.title = v.title();
            this.imageUrl = v.imageUrl();
        }

        @Override
        public RichNewsCommentButton.Builder title(String title) {
            // The builder setters also reject null, so a field can only be missing if it was never
            // set.
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public RichNewsCommentButton.Builder imageUrl(String imageUrl) {
            if (imageUrl == null) {
                throw new NullPointerException("Null imageUrl");
            }
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public RichNewsCommentButton build() {
            // Collects every unset field before failing. If both are unset, the message reads
            // "Missing required properties: title imageUrl".
            String missing = "";
            if (this.title == null) {
                missing += " title";
            }
            if (this.imageUrl == null) {
                missing += " imageUrl";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableRichNewsCommentButton(
                    this.title,
                    this.imageUrl);
        }
    }

}
