/*
 * Describes a list element's settings as abstract properties that Gson maps to short JSON keys,
 * with the long names accepted as alternates, e.g. elements under "e" or "elements". The nested
 * Pagination holds the self and next strings and is serialized by
 * AbstractPagination.PaginationTypeAdapter. The generic Builder returns the concrete builder type
 * B from every setter, so subclasses such as ListData.Builder can chain calls without casts.
 */
package com.lanravia.universe.list;

import android.os.Parcelable;

import app.color2.ColorValue;
import app.color2.Rect2;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ListSettings extends PageElement {

    @Override
    public abstract Builder toBuilder();

    /**
     * Gson writes the value key and, when reading, also accepts the alternate, so "e" is written
     * and both "e" and "elements" are read.
     */
    @SerializedName(alternate = "elements", value = "e")
    public abstract List<PageElement> elements();

    @SerializedName(alternate = "color", value = "c")
    public abstract ColorValue color();

    @SerializedName(alternate = "padding", value = "pd")
    public abstract Rect2 padding();

    @SerializedName(alternate = "space_decoration", value = "sd")
    public abstract Rect2 spaceDecoration();

    @SerializedName(alternate = "layout_manager", value = "lm")
    public abstract String layoutManager();

    /**
     * The numeric settings are boxed and may be null when absent from the JSON, so callers must
     * not unbox them directly.
     */
    @SerializedName(alternate = "span_count", value = "sc")
    public abstract Integer spanCount();

    @SerializedName(alternate = "column_width", value = "cw")
    public abstract Integer columnWidth();

    @SerializedName(alternate = "height", value = "h")
    public abstract Integer height();

    @SerializedName(alternate = "start_index", value = "si")
    public abstract Integer startIndex();

    /**
     * {@link ListSettings#startIndex()} might be {@code null}! 0 will be returned
     * if so
     *
     * @return Parsed {@linkplain ListSettings#startIndex()},
     */
    public int getStartIndex() {
        // Reading into a local first avoids a NullPointerException from unboxing a null value.
        Integer startIndex = startIndex();
        if (startIndex == null)
            return 0;
        return startIndex;
    }

    @SerializedName(alternate = "pagination", value = "p")
    public abstract Pagination pagination();

    public static abstract class Pagination implements Parcelable {

        @SerializedName(alternate = "self", value = "s")
        public abstract String self();

        @SerializedName(alternate = "next", value = "n")
        public abstract String next();

        /**
         * Both arguments may be null; ListData uses create(null, null) as its empty pagination.
         */
        public static Pagination create(final String self, final String next) {
            return new AutoValue_ListSettings_Pagination(self, next);
        }


        public static TypeAdapter<Pagination> adapter(final Gson gson) {
            return new AbstractPagination.PaginationTypeAdapter(gson);
        }

    }

    /**
     * B is the concrete builder's own type, so a setter declared here still returns the subclass
     * builder.
     */
    public static abstract class Builder<B extends Builder, E extends ListSettings> extends PageElement.ElementBuilder<B, E> {

        public abstract B elements(List<PageElement> value);

        public abstract B color(ColorValue value);

        public abstract B padding(Rect2 value);

        public abstract B spaceDecoration(Rect2 value);

        public abstract B spanCount(Integer value);

        public abstract B columnWidth(Integer value);

        public abstract B layoutManager(String value);

        public abstract B height(Integer value);

        public abstract B pagination(Pagination pagination);

        public abstract B startIndex(Integer startIndex);

    }

}
