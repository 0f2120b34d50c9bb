/*
 * Describes a page element that shows a cover image with an optional background and one nested
 * element placed over it, read from JSON under short keys with longer alternates. Instances come
 * from the builder, and layoutGravity turns the gravity text into Android gravity flags.
 */
package cover;

import com.google.gson.annotations.SerializedName;
import android.view.Gravity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.universe.image.basic.ImageSpec;

import app.color2.Background;
import app.target.PageElement;

public abstract class Cover extends PageElement {

    public static CoverBuilder builder() {
        return new CoverValue.CoverValueBuilder();
    }

    /**
     * The Gson instance goes into an AbstractItem.ItemTypeAdapter, which PageElement.adapter wraps
     * to give the TypeAdapter for Cover.
     */
    public static TypeAdapter<Cover> adapter(final Gson gson){
        return PageElement.adapter(new AbstractItem.ItemTypeAdapter(gson));
    }

    @SerializedName(alternate = "back_color", value = "bc")
    public abstract Background backgroundColor();

    @SerializedName(alternate = "cover", value = "c")
    public abstract ImageSpec cover();

    @SerializedName(alternate = "element", value = "e")
    public abstract PageElement element();

    @SerializedName(alternate = "gravity", value = "g")
    public abstract String gravity();

    public abstract static class CoverBuilder extends
            PageElement.ElementBuilder<CoverBuilder, Cover> {

        public abstract CoverBuilder backgroundColor(Background backgroundColor);

        public abstract CoverBuilder cover(ImageSpec cover);

        public abstract CoverBuilder element(PageElement content);
        public abstract CoverBuilder gravity(String gravity);

    }


    public int layoutGravity() {
        // A null gravity is treated as "bottom", and any unrecognised text, such as "left", also
        // falls to the default END|BOTTOM, so both give the same flags as "bottom".
        String gravity = gravity() == null ? "bottom" : gravity();
        switch (gravity) {
            case "center":
                return Gravity.CENTER_VERTICAL;
            case "center-center":
                return Gravity.CENTER;
            case "bottom":
                return Gravity.END | Gravity.BOTTOM;
            case "top":
                return Gravity.END | Gravity.TOP;
            default:
                return Gravity.END | Gravity.BOTTOM;
        }
    }
}
