/*
 * Describes an action zone made of a required title, a color and two page targets. Instances come
 * from create, and JSON conversion goes through the adapter factory method. Each accessor pairs a
 * short JSON key with its long name as an alternate.
 */
package app.match;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.color2.ColorValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import app.target.PageElement;

public abstract class ActionZone implements Parcelable {

    public static TypeAdapter<ActionZone> adapter(Gson gson) {
        return new AbstractColoredTitle.ColoredTitleTypeAdapter(gson);
    }

    /**
     * Passes the four values to ColoredTitleItem unchanged, in the same order.
     */
    public static ActionZone create(
            String title,
            ColorValue color,
            PageElement streamTarget,
            PageElement target
    ) {
        return new ColoredTitleItem(title, color, streamTarget, target);
    }

    @SerializedName(
            alternate = "title",
            value = "t"
    )
    public abstract String title();

    @SerializedName(
            alternate = "color",
            value = "ac"
    )
    public abstract ColorValue color();

    @SerializedName(
            alternate = "stream_target",
            value = "st"
    )
    public abstract PageElement streamTarget();

    @SerializedName(
            alternate = "target",
            value = "e_t"
    )
    public abstract PageElement target();
}
