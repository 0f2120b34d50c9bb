/*
 * Defines the abstract settings type for a named content list on top of ListSettings, and Gson
 * accepts the name under either "ln" or "list_name". The builder factory and the JSON adapter both
 * seed a pagination created from two nulls, so lists built in code and lists parsed from JSON
 * start from the same pagination.
 */
package app.medal2;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.list.ListSettings;

public abstract class ContentList extends ListSettings {
    public static ContentList.Builder builder() {
        return new DraggableList.Builder().pagination(Pagination.create(null, null));
    }

    @com.google.gson.annotations.SerializedName(alternate = {"list_name"},value = "ln")
    public abstract String listName();

    @Override
    public abstract Builder toBuilder();

    public static TypeAdapter<ContentList> adapter(Gson gson) {
        return PageElement.adapter(new ElementModel.ElementJsonAdapter(gson).setDefaultPagination(Pagination.create(null, null)));
    }

    public abstract static class Builder extends ListSettings.Builder<ContentList.Builder, ContentList> {
        public Builder() {
        }

        public abstract ContentList.Builder listName(String listName);
    }
}
