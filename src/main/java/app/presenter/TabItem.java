/*
 * A page element that forms one tab. It carries the tab's content element, its title text and the
 * TabStyle used when it is active. Each value is serialized under a short key with a long
 * alternate. The generic builder returns its own type so that subclass builders can chain.
 */
package app.presenter;

import app.icon.TabStyle;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.lanravia.universe.text.TextEntity;

public abstract class TabItem extends PageElement {

    /**
     * This adds no members to ElementDeserializer and only fixes its type to TabItem.
     */
    public static class TabItemImpl extends ElementDeserializer<TabItem> {}

    @SerializedName(value = "c",
            alternate = {"content"})
    public abstract PageElement content();

    @SerializedName(value = "t",
            alternate = {"title"})
    public abstract TextEntity title();

    @SerializedName(value = "at",
            alternate = {"active_tab"})
    public abstract TabStyle activeTab();

    /**
     * B is the concrete builder type, so each setter returns the subclass builder for chaining.
     */
    public abstract static class TabItemBuilder<B extends TabItemBuilder, T extends TabItem> extends ElementBuilder<B, T> {
        public abstract B content(PageElement element);

        public abstract B title(TextEntity title);

        public abstract B activeTab(TabStyle tabStyle);
    }
}
