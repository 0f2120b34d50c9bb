/*
 * Abstract search page element that holds a search type plus lists of default and favourite
 * SearchRequest items. Instances come from builder() or toBuilder(). adapter() wraps the concrete
 * Gson type adapter in PageElement's adapter, so these elements serialize alongside the other page
 * elements.
 */
package app.quicksetup.search;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.medal.universe.search.SearchRequest;

import app.target.PageElement;

import java.util.ArrayList;

public abstract class SearchState extends PageElement {

    public static Builder builder() {
        return new QuickSetupSearchElement.SearchElementBuilderImpl();
    }


    public abstract String searchType();

    public abstract ArrayList<SearchRequest> defaultItems();

    public abstract ArrayList<SearchRequest> favoriteItems();

    public static TypeAdapter<SearchState> adapter(Gson gson) {
        return PageElement.adapter(new QuickSetupSearchElementBase.QuickSetupSearchElementTypeAdapter(gson));
    }

    /**
     * Narrows the return type so the three search setters can be chained on the copy.
     */
    @Override
    public abstract Builder toBuilder();

    public static abstract class Builder
            extends PageElement.ElementBuilder<Builder, SearchState> {

        public abstract Builder searchType(String value);

        public abstract Builder defaultItems(ArrayList<SearchRequest> value);

        public abstract Builder favoriteItems(ArrayList<SearchRequest> value);

    }
}
