/*
 * Describes one pager tab: its title, the content its controller loads, and a content type class.
 * Tabs are made through the builder, which TabValue implements, and toBuilder copies a tab so it
 * can be changed.
 */
package app.conductor.tabs;

abstract public class Tab {
    abstract public String title();

    abstract public TabContent tabContent();

    abstract public Class contentType();

    public static TabBuilder builder() {
        return new TabValue.TabValueBuilder();
    }

    abstract public TabBuilder toBuilder();

    abstract public static class TabBuilder {
        public abstract TabBuilder title(String title);

        public abstract TabBuilder tabContent(TabContent tabContent);

        public abstract TabBuilder contentType(Class contentType);

        public abstract Tab build();
    }
}
