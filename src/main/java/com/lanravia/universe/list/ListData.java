/*
 * Concrete list element whose builder starts with an empty Pagination, with null self and next,
 * and whose Gson adapter receives that same empty Pagination as its default.
 */
package com.lanravia.universe.list;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ListData extends ListSettings {

    public static Builder builder() {
        return new BasicListElement.BasicListElementBuilder().pagination(Pagination.create(null, null));
    }

    @Override
    public abstract Builder toBuilder();

    public static TypeAdapter<ListData> adapter(Gson gson) {
        return PageElement.adapter(new AbstractElement.ElementTypeAdapter(gson)
                .setDefaultPagination(Pagination.create(null, null)));
    }

    public abstract static class Builder extends ListSettings.Builder<Builder, ListData> {
    }
}
