/*
 * Defines the serializable model for a cover-and-logo element: a required cover image, an optional
 * logo, title and subtitle text, and a click target, on top of the shared page-element fields.
 * Instances come from builder(), and Gson reads and writes them through adapter().
 */
package cover.binder;

import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

/**
 * این مدل برای نمایش لوگو استفاده می شود
 */
public abstract class CoverLogoItem extends PageElement {

    /**
     * Always returns the concrete builder nested in CoverLogoValue, so callers never name the
     * implementation class.
     */
    public static ItemBuilder builder() {
        return new CoverLogoValue.Builder();
    }

    public static TypeAdapter<CoverLogoItem> adapter(Gson gson) {
        return PageElement.adapter(new CoverLogoModelBase.CoverLogoTypeAdapter(gson));
    }

    /**
     * Gson writes the short name and also accepts the long alternate name when reading, so
     * payloads in either form decode.
     */
    @SerializedName(value = "c", alternate = "cover")
    public abstract ImageSpec cover();

    @SerializedName(value = "l", alternate = "logo")
    public abstract ImageSpec logo();

    @SerializedName(value = "tt", alternate = "title")
    public abstract TextEntity title();

    @SerializedName(value = "s", alternate = "subtitle")
    public abstract TextEntity subtitle();

    @Override
    @SerializedName(value = "t", alternate = "target")
    public abstract PageElement target();

    @Override
    public abstract ItemBuilder toBuilder();

    public static abstract class ItemBuilder extends PageElement.ElementBuilder<ItemBuilder, CoverLogoItem> {
        public abstract ItemBuilder cover(ImageSpec cover);
        public abstract ItemBuilder logo(ImageSpec logo);
        public abstract ItemBuilder title(TextEntity title);
        public abstract ItemBuilder subtitle(TextEntity subtitle);
        @Override
        public abstract ItemBuilder target(PageElement target);
    }

}
