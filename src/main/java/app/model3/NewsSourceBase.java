/*
 * Holds an immutable Author value with four nullable properties: author, icon, name and source
 * media, each returned as stored. Equality and hashing use all four and compare against any Author
 * through its accessors. toBuilder copies the values into a builder whose build creates a new
 * AuthorValue, so editing gives a new object and this one is left unchanged.
 */
package app.model3;

abstract class NewsSourceBase extends Author {
    private final String authorValue;
    private final String iconValue;
    private final String nameValue;
    private final ChannelInfo sourceMediaValue;

    NewsSourceBase(String author, String icon, String name, ChannelInfo sourceMedia) {
        authorValue = author;
        iconValue = icon;
        nameValue = name;
        sourceMediaValue = sourceMedia;
    }

    /**
     * The SerializedName annotations give the JSON keys; source media uses the key
     * sm_source_media.
     */
    @com.google.gson.annotations.SerializedName("author")
    @Override
    public String author() {
        return authorValue;
    }

    @com.google.gson.annotations.SerializedName("icon")
    @Override
    public String icon() {
        return iconValue;
    }

    @com.google.gson.annotations.SerializedName("name")
    @Override
    public String name() {
        return nameValue;
    }

    @com.google.gson.annotations.SerializedName("sm_source_media")
    @Override
    public ChannelInfo smSourceMedia() {
        return sourceMediaValue;
    }

    @Override
    public String toString() {
        return "NewsSource{"
                + "author=" + authorValue + ", "
                + "icon=" + iconValue + ", "
                + "name=" + nameValue + ", "
                + "smSourceMedia=" + sourceMediaValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching on Author rather than this class lets any Author with equal values compare
        // equal; a pair of values matches when both are null or when equals holds.
        if (o instanceof Author) {
            Author that = (Author) o;
            return ((this.authorValue == null) ? (that.author() == null) : this.authorValue.equals(that.author()))
                    && ((this.iconValue == null) ? (that.icon() == null) : this.iconValue.equals(that.icon()))
                    && ((this.nameValue == null) ? (that.name() == null) : this.nameValue.equals(that.name()))
                    && ((this.sourceMediaValue == null) ? (that.smSourceMedia() == null) : this.sourceMediaValue.equals(that.smSourceMedia()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is multiplied by 1000003 before each XOR, so the result depends on property
        // order. The first step turns 1 into 1000003, and then the author's hash is XORed in, or 0
        // when author is null.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (authorValue == null) ? 0 : this.authorValue.hashCode();
        h$ *= 1000003;
        h$ ^= (iconValue == null) ? 0 : this.iconValue.hashCode();
        h$ *= 1000003;
        h$ ^= (nameValue == null) ? 0 : this.nameValue.hashCode();
        h$ *= 1000003;
        h$ ^= (sourceMediaValue == null) ? 0 : this.sourceMediaValue.hashCode();
        return h$;
    }

    @Override
    public AuthorBuilder toBuilder() {
        return new NewsSourceBaseBuilder(this);
    }

    static final class NewsSourceBaseBuilder extends AuthorBuilder {
        private String authorValue;
        private String iconValue;
        private String nameValue;
        private ChannelInfo sourceMediaValue;

        /**
         * A fresh builder starts with all four values null, and build checks nothing, so it
         * accepts that.
         */
        NewsSourceBaseBuilder() {}

        /**
         * Reads the source only through its accessors, so any Author can be copied.
         */
        private NewsSourceBaseBuilder(Author source) {
            this.authorValue = source.author();
            this.iconValue = source.icon();
            this.nameValue = source.name();
            this.sourceMediaValue = source.smSourceMedia();
        }

        @Override
        public AuthorBuilder author(String author) {
            this.authorValue = author;
            return this;
        }

        @Override
        public AuthorBuilder icon(String icon) {
            this.iconValue = icon;
            return this;
        }

        @Override
        public AuthorBuilder name(String name) {
            this.nameValue = name;
            return this;
        }

        @Override
        public AuthorBuilder smSourceMedia(ChannelInfo channelInfo) {
            sourceMediaValue = channelInfo;
            return this;
        }

        @Override
        public Author build() {
            return new AuthorValue(this.authorValue, this.iconValue, this.nameValue, this.sourceMediaValue);
        }
    }
}
