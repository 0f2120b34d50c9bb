package seldanix;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.list.ListSettings;

import app.target.PageElement;

public abstract class SeldaNix extends ListSettings {
    public SeldaNix() {
    }

    /**
     * Pagination is preset here, so a builder from this method never fails for a missing
     * pagination.
     */
    public static SeldaNixBuilder builder() {
        return (new SeldaNixValue.SeldaNixValueBuilder()).pagination(Pagination.create(null, null));
    }

    public static TypeAdapter<SeldaNix> adapter(Gson gson) {
        // Parsed lists get the same default pagination as builder().
        return PageElement.adapter(new ElementModelBase.ElementTypeAdapter(gson)).setDefaultPagination(Pagination.create(null, null));
    }

    @SerializedName(
            alternate = {"icon"},
            value = "i"
    )
    public abstract ImageSpec icon();

    @Override
    public abstract SeldaNixBuilder toBuilder();

    public abstract static class SeldaNixBuilder extends ListSettings.Builder<SeldaNixBuilder, SeldaNix> {
        public SeldaNixBuilder() {
        }

        public abstract SeldaNixBuilder icon(ImageSpec icon);
    }
}
