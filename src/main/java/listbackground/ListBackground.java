/*
 * Declares a list-settings value that adds one optional background image to the inherited list
 * properties. It also provides the two ways to create one: a builder and a Gson type adapter, each
 * seeded with a default pagination.
 */
package listbackground;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.list.ListSettings;

import app.target.PageElement;

public abstract class ListBackground extends ListSettings {

    public static ListBackgroundBuilder builder() {
        // Pagination is preset because a built value rejects a null pagination, so callers still
        // have to set atom, flags and elements.
        return new ListBackgroundValue.ListBackgroundValueBuilder().pagination(ListSettings.Pagination.create(null, null));
    }

    public static TypeAdapter<ListBackground> adapter(Gson g) {
        return PageElement.adapter(new ElementBase.ElementTypeAdapter(g)).setDefaultPagination(ListSettings.Pagination.create(null, null));
    }

    @SerializedName(value = "b", alternate = "background")
    public abstract ImageSpec background();

    @Override
    public abstract ListBackgroundBuilder toBuilder();

    public static abstract class ListBackgroundBuilder extends ListSettings.Builder<ListBackgroundBuilder, ListBackground> {
        public abstract ListBackgroundBuilder background(ImageSpec background);
    }
}
