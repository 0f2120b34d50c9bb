/*
 * Declares an abstract search element that carries a list of query terms and a category,
 * serialized to JSON under the names query and category. builder() hands out a concrete builder
 * subclass. adapter() wraps the Gson type adapter for the concrete class in the PageElement
 * adapter with a default category, so JSON with no category still gets one.
 */
package com.lanravia.medal.universe.search.genericsearch;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class GenericSearch extends PageElement {
    public static GenericSearch.GenericSearchBuilder builder() {
        return new GenericSearchElementBase.GenericSearchElementBuilder();
    }

    public static TypeAdapter<GenericSearch> adapter(Gson gson) {
        return PageElement.adapter(new GenericSearchElementGson.GenericSearchElementTypeAdapter(gson)).setDefaultCategory("");
    }

    @SerializedName("query")
    public abstract List<String> query();

    @SerializedName("category")
    public abstract String category();

    public abstract GenericSearch.GenericSearchBuilder toBuilder();

    public abstract static class GenericSearchBuilder extends PageElement.ElementBuilder<GenericSearch.GenericSearchBuilder, GenericSearch> {
        public GenericSearchBuilder() {
        }

        public abstract GenericSearch.GenericSearchBuilder query(List<String> query);
        public abstract GenericSearch.GenericSearchBuilder category(String category);
    }
}
