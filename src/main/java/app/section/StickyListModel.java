/*
 * Extends the shared list settings with two image values, the floating button icon and the
 * background. It offers the Gson adapter factory and the builder entry point, and both supply a
 * default pagination made from two nulls.
 */
package app.section;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.list.ListSettings;

import app.target.PageElement;

public abstract class StickyListModel extends ListSettings {
    /**
     * Wraps the section type adapter and sets Pagination.create(null, null) as the default
     * pagination, the same value that builder() presets.
     */
    public static TypeAdapter<StickyListModel> adapter(final Gson gson) {
        return PageElement.adapter(new AbstractSection.SectionTypeAdapter(gson))
                .setDefaultPagination(ListSettings.Pagination.create(null, null));
    }

    @SerializedName(alternate = {"fab_icon"}, value = "f_i")
    public abstract ImageSpec fabIcon();

    @SerializedName(alternate = {"background"}, value = "b")
    public abstract ImageSpec background();

    /**
     * Presets pagination because newInstance requires it, so callers only have to set atom, flags,
     * elements and fabIcon.
     */
    public static StickyListModelBuilder builder() {
        return new StickyList.StickyListBuilder()
                .pagination(ListSettings.Pagination.create(null, null));
    }

    @Override
    public abstract StickyListModelBuilder toBuilder();

    public static abstract class StickyListModelBuilder extends ListSettings.Builder<StickyListModelBuilder, StickyListModel> {
        public abstract StickyListModelBuilder fabIcon(ImageSpec fabIcon);
        public abstract StickyListModelBuilder background(ImageSpec background);
    }
}
