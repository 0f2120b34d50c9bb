/*
 * Public face of a page element that shows a cover image and a title and points at a target. It
 * declares the cover, title and target accessors with their JSON names and a builder type to set
 * them. Static factories hand out the concrete builder and a Gson adapter for the type.
 */
package covertitle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.target.PageElement;

public abstract class CoverTitleCenter extends PageElement {

    public static CoverTitleCenterBuilder builder() {
        return new AutoValueCoverTitleCenter.AutoValueCoverTitleCenterBuilder();
    }

    /**
     * The field-level adapter from CoverTitleCenterBase is passed through PageElement.adapter
     * rather than returned directly, so any handling PageElement adds applies to this type too.
     */
    public static TypeAdapter<CoverTitleCenter> adapter(Gson gson) {
        return PageElement.adapter(new CoverTitleCenterBase.CoverTitleCenterGsonAdapter(gson));
    }

    @SerializedName(value = "c", alternate = "cover")
    public abstract ImageSpec cover();

    @SerializedName(value = "tt", alternate = "title")
    public abstract TextEntity title();

    @SerializedName(value = "t", alternate = "target")
    @Override
    public abstract PageElement target();

    @Override
    public abstract CoverTitleCenterBuilder toBuilder();

    public abstract static class CoverTitleCenterBuilder
            extends PageElement.ElementBuilder<CoverTitleCenterBuilder, CoverTitleCenter> {
        public abstract CoverTitleCenterBuilder cover(ImageSpec cover);

        public abstract CoverTitleCenterBuilder title(TextEntity title);

        @Override
        public abstract CoverTitleCenterBuilder target(PageElement target);
    }

}
