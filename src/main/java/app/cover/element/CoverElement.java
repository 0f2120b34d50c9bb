/*
 * Describes a cover element made of a badge image, an optional icon, a nested page element and a
 * gravity string, which is read and written through a Gson adapter and built through a builder.
 * layoutGravity turns the gravity string into Android gravity flags, and the binder applies them
 * to the nested element's container.
 */
package app.cover.element;

import android.view.Gravity;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;

import app.image.ImageModel;

public abstract class CoverElement extends PageElement {

    /**
     * Hands the concrete badge type adapter, bound to the given Gson, to PageElement.adapter and
     * returns its result.
     */
    public static TypeAdapter<CoverElement> adapter(Gson gson) {
        return PageElement.adapter(new CoverBadgeBase.CoverBadgeTypeAdapter(gson));
    }

    @SerializedName(value = "c_b", alternate = {"cover_badge"})
    public abstract ImageModel coverBadge();

    @SerializedName(value = "e", alternate = {"element"})
    public abstract PageElement element();

    @SerializedName(value = "g", alternate = {"gravity"})
    public abstract String gravity();

    @SerializedName(value = "i", alternate = {"icon"})
    public abstract ImageSpec icon();

    public static  Builder builder() {
        return new CoverBadgeValue.CoverBadgeBuilder();
    }

    // Missing or unknown gravity falls back to bottom-end.
    public int layoutGravity() {
        String gravity = gravity();
        // Null has to be replaced before the switch, because switching on a null String throws.
        if(gravity() == null) {
            gravity = "bottom";
        }
        switch (gravity) {
            case "top":
                return Gravity.TOP  | Gravity.END;
            case "center":
                // Matching is case-sensitive: "center" gives vertical centering only, with no
                // horizontal flag, while "Top" misses every case and ends up bottom-end.
                return Gravity.CENTER_VERTICAL;
            default:
            case "bottom":
                return Gravity.BOTTOM | Gravity.END;
        }
    }

    public static abstract class Builder extends PageElement.ElementBuilder<Builder, CoverElement> {

        public abstract Builder coverBadge(ImageModel value);

        public abstract Builder gravity(String value);

        public abstract Builder element(PageElement value);

        public abstract Builder icon(ImageSpec value);

    }
}
