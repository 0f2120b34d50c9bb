/*
 * Describes a search element as a page element that carries a search icon image and an input text.
 * Gson reads each of the two from a short key or a longer alternate key. Instances are made
 * through a builder, and JSON is read through a generated adapter wrapped by the shared element
 * adapter.
 */
package com.lanravia.universe.search_search.search;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import input.InputText;

public abstract class SearchModel extends PageElement {

    @SerializedName(alternate = "icon", value = "i")
    public abstract ImageSpec iconSearch();

    @SerializedName(alternate = "input_text", value = "it")
    public abstract InputText inputText();

    @Override
    public abstract Builder toBuilder();

    /**
     * Returns the concrete SearchBuilder of AbstractSearch, so callers only ever see the abstract
     * Builder type.
     */
    public static Builder builder() {
        return new AbstractSearch.SearchBuilder();
    }

    // wraps the generated adapter with the common element adapter
    public static TypeAdapter<SearchModel> adapter(Gson gson) {
        return PageElement.adapter(new com.lanravia.universe.search_search.search.SearchGsonAdapter.SearchTypeAdapter(gson));
    }

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, SearchModel> {
        public abstract com.lanravia.universe.search_search.search.SearchModel.Builder iconSearch(ImageSpec imageSpec);

        public abstract com.lanravia.universe.search_search.search.SearchModel.Builder inputText(InputText inputText);
    }
}
