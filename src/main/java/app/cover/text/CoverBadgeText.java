/*
 * Describes a text cover badge made of a badge image, an optional icon, a text and a gravity
 * string, with a Gson adapter and a builder. Unlike CoverElement, its serialized names have no
 * short keys.
 */
package app.cover.text;

import android.view.Gravity;

import app.image.ImageModel;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

public abstract class CoverBadgeText extends PageElement {

    /**
     * Returns what PageElement.adapter makes of the text badge type adapter bound to this Gson.
     */
    public static TypeAdapter<CoverBadgeText> adapter(Gson gson) {
        return PageElement.adapter(new CoverBadgeTextGson.CoverBadgeTextTypeAdapter(gson));
    }

    @SerializedName("cover_badge")
    public abstract ImageModel coverBadge();

    @SerializedName("icon")
    public abstract ImageSpec icon();

    @SerializedName("text")
    public abstract TextEntity text();

    @SerializedName("gravity")
    public abstract String gravity();

    public abstract static class Builder extends PageElement.ElementBuilder<Builder, CoverBadgeText> {

        public abstract Builder coverBadge(ImageModel value);

        public abstract Builder gravity(String value);

        public abstract Builder text(TextEntity value);

        public abstract Builder icon(ImageSpec value);

    }

    /**
     * Supplies the concrete text badge builder.
     */
    public static Builder builder() {
        return new CoverBadgeTextValue.CoverBadgeTextBuilder();
    }


    // Missing or unknown gravity falls back to bottom-end.
    public int layoutGravity() {
        String gravity = gravity();
        // Replacing null first avoids the exception that a switch on a null String would throw.
        if(gravity() == null) {
            gravity = "bottom";
        }
        // Matching is case-sensitive: "center" yields CENTER_VERTICAL alone, and "Bottom" or any
        // other value hits default.
        switch (gravity) {
            case "top":
                return Gravity.TOP  | Gravity.END;
            case "center":
                return Gravity.CENTER_VERTICAL;
            default:
            case "bottom":
                return Gravity.BOTTOM | Gravity.END;
        }
    }
}
