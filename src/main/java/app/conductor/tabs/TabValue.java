/*
 * Value implementation of Tab with three final fields, set only through its nested builder.
 * Equality and hashing cover all three fields and handle nulls, and equals accepts any Tab by
 * reading its accessors.
 */
package app.conductor.tabs;

final class TabValue extends Tab {
    private final String title;
    private final TabContent tabContent;
    private final Class contentType;

    private TabValue(String title, TabContent tabContent, Class contentType) {
        this.title = title;
        this.tabContent = tabContent;
        this.contentType = contentType;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public TabContent tabContent() {
        return tabContent;
    }

    @Override
    public Class contentType() {
        return contentType;
    }

    @Override
    public String toString() {
        return "Tab{"
                + "title=" + title
                + ", tabContent=" + tabContent
                + ", contentType=" + contentType
                + "}";
    }

    /**
     * Reads the other tab's accessors rather than its fields, so a different Tab implementation
     * with the same title, content and type is equal. Comparing tabContent relies on that object's
     * own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Tab) {
            Tab that = (Tab) o;
            return (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.tabContent == null ? that.tabContent() == null : this.tabContent.equals(that.tabContent()))
                    && (this.contentType == null ? that.contentType() == null : this.contentType.equals(that.contentType()));
        }
        return false;
    }

    /**
     * Multiplies by 1000003 and then xors in each of the three fields that equals compares, using
     * 0 for a null field, so equal tabs get equal hashes.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (tabContent == null) ? 0 : tabContent.hashCode();
        h$ *= 1000003;
        h$ ^= (contentType == null) ? 0 : contentType.hashCode();
        return h$;
    }

    @Override
    public TabBuilder toBuilder() {
        // The builder starts from this tab's values, so a caller can change one field and build a
        // new tab while this one stays unchanged.
        return new TabValueBuilder(this);
    }

    static final class TabValueBuilder extends Tab.TabBuilder {
        private String title;
        private TabContent tabContent;
        private Class contentType;

        /**
         * All fields start null, and build does not check them, so a tab can be built with any of
         * them missing.
         */
        TabValueBuilder() {
        }

        private TabValueBuilder(Tab source) {
            this.title = source.title();
            this.tabContent = source.tabContent();
            this.contentType = source.contentType();
        }

        @Override
        public TabBuilder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public TabBuilder tabContent(TabContent tabContent) {
            this.tabContent = tabContent;
            return this;
        }

        @Override
        public TabBuilder contentType(Class contentType) {
            this.contentType = contentType;
            return this;
        }

        @Override
        public Tab build() {
            return new TabValue(
                    this.title,
                    this.tabContent,
                    this.contentType);
        }
    }

}
