/*
 * Describes a match detail page target that adds a selected tab to the shared content element
 * fields. Instances come from builder(), and JSON goes through the PageElement-wrapped adapter.
 */
package app.sports;

import app.basic.ContentElement;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Detail Page for a specific game
 */
public abstract class MatchPage extends ContentElement {

    public static MatchPageBuilder builder() {
        // The concrete builder is always DetailPageTargetBuilder, so every page built here starts
        // from that implementation.
        return new DetailPageTarget.DetailPageTargetBuilder();
    }

    public static TypeAdapter<MatchPage> adapter(Gson gson) {
        return PageElement.adapter(new TabConfig.DetailPageTargetTypeAdapter(gson));
    }

    /**
     * Selected tab.
     */
    @SerializedName("selected_tab")
    public abstract String selectedTab();

    @Override
    public abstract MatchPageBuilder toBuilder();

    /**
     * Page builder.
     */
    public static abstract class MatchPageBuilder extends ContentElementBuilder<MatchPageBuilder, MatchPage> {

        public abstract MatchPageBuilder selectedTab(String selectedTab);
    }
}
