/*
 * Defines the abstract floating list model, a list-settings value with a required icon, plus the
 * entry points for building and for the Gson adapter. Both builder() and adapter() give pagination
 * a default of Pagination.create(null, null).
 */
package floatinglist;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.list.ListSettings;

import app.target.PageElement;

public abstract class FloatingList extends ListSettings {
    public FloatingList() {
    }

    public static FloatingListBuilder builder() {
        return (new FloatingListValue.FloatingListValueBuilder()).pagination(Pagination.create(null, null));
    }

    public static TypeAdapter<FloatingList> adapter(Gson gson) {
        return PageElement.adapter(new ElementModelBase.ElementTypeAdapter(gson)).setDefaultPagination(Pagination.create(null, null));
    }

    /**
     * Written under the short key "i", with "icon" accepted as an alternate key when reading.
     */
    @SerializedName(
            alternate = {"icon"},
            value = "i"
    )
    public abstract ImageSpec icon();

    @Override
    public abstract FloatingListBuilder toBuilder();

    public abstract static class FloatingListBuilder extends ListSettings.Builder<FloatingListBuilder, FloatingList> {
        public FloatingListBuilder() {
        }

        public abstract FloatingListBuilder icon(ImageSpec icon);
    }
}
