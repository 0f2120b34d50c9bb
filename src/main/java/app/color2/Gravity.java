package app.color2;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import com.lanravia.nargeel.rtlizer.RtlUtils;

import java.lang.reflect.Type;

/**
 * A pair of gravities, one for the horizontal axis and one for the vertical axis.
 */
public abstract class Gravity implements Parcelable {

    /**
     * Initialize a new entity
     *
     * @param horizontalGravity Initial value for {@link #horizontalGravity()}
     * @param verticalGravity Initial value for {@link #verticalGravity()}
     * @return The newly created entity
     */
    public static Gravity create(String horizontalGravity, String verticalGravity) {
        // GravityImpl is the concrete type behind every Gravity made here.
        return new GravityImpl(horizontalGravity, verticalGravity);
    }

    /**
     * Creates a Gravity TypeAdapter to be used with a Gson object for JSON serialization
     *
     * @param gson The Gson instance, used to parse the rest of the data for the entity
     * @return The parser's TypeAdapter
     */
    public static TypeAdapter<Gravity> adapter(Gson gson) {
        // This adapter's defaults are null, so missing keys read as null. The *Int methods then
        // treat them as "start" and "top".
        return new AutoValueGravity.GravityGsonAdapter(gson);
    }

    /**
     * Get the gravity enums as integers
     *
     * @return an integer flag combining the the vertical and horizontal gravities integer values
     */
    public int gravityInt() {
        // Horizontal and vertical constants use separate bits, so OR keeps both. For example,
        // "center" with "center" gives CENTER_HORIZONTAL | CENTER_VERTICAL, which equals
        // android.view.Gravity.CENTER.
        return horizontalGravityInt() | verticalGravityInt();
    }

    /**
     * Get the horizontal gravity as an integer to be used for {@link android.widget.LinearLayout#setGravity(int)}
     *
     * @return an integer flag representing the horizontal flag of Gravity
     */
    public int horizontalGravityInt() {
        String gravityValue = horizontalGravity();

        if (gravityValue == null) {
            // null gets the same result as an unknown value.
            gravityValue = "start";
        }

        switch (gravityValue) {
                    // "start" and "end" map to absolute LEFT and RIGHT, not to START and END. They
                    // are resolved on each call, so the result follows whatever RtlUtils.isRtl()
                    // reports at that moment.
                    case "start":
                        if (RtlUtils.isRtl()) {
                            return android.view.Gravity.RIGHT;
                        } else {
                            return android.view.Gravity.LEFT;
                        }
                    case "end":
                        if (RtlUtils.isRtl()) {
                            return android.view.Gravity.LEFT;
                        } else {
                            return android.view.Gravity.RIGHT;
                        }
                    // Matching is case-sensitive, so "Left" falls through to the "start" result.
                    case "left":
                        return android.view.Gravity.LEFT;
                    case "right":
                        return android.view.Gravity.RIGHT;
                    case "center":
                        return android.view.Gravity.CENTER_HORIZONTAL;
                }
        // unknown values behave like "start"
        return RtlUtils.isRtl() ? android.view.Gravity.RIGHT : android.view.Gravity.LEFT;
    }

    /**
     * Get the vertical gravity as an integer to be used for {@link android.widget.LinearLayout#setGravity(int)}
     *
     * @return an integer flag representing the vertical flag of Gravity
     */
    public int verticalGravityInt() {
        String gravityValue = verticalGravity();

        if (gravityValue == null) {
            // null gets the same result as an unknown value.
            gravityValue = "top";
        }
        // Matching is case-sensitive here too.
        switch (gravityValue) {
                    case "top":
                        return android.view.Gravity.TOP;
                    case "bottom":
                        return android.view.Gravity.BOTTOM;
                    case "center":
                        return android.view.Gravity.CENTER_VERTICAL;
                }
        // unknown values behave like "top"
        return android.view.Gravity.TOP;
    }

    /**
     * Kind of gravity on the x axis
     * @return The horizontal kind of gravity
     */
    @Nullable
    @SerializedName(value = "hg", alternate = "horizontal_gravity")
    public abstract String horizontalGravity();

    /**
     * Kind of gravity on the y axis
     * @return The vertical kind of gravity
     */
    @Nullable
    @SerializedName(value = "vg", alternate = "vertical_gravity")
    public abstract String verticalGravity();

    /**
     * Deserializes any {@link Gravity} subtype by delegating to the {@link Gravity} parser
     *
     * @param <T> Type of the class which implements the {@code JsonDeserialized} interface
     * @see Gravity
     */
    public static class GravityDeserializer<T extends Gravity> implements JsonDeserializer<T> {

        @Override
        @SuppressWarnings("unchecked")
        public T deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {

            // The result comes from whatever is registered for Gravity.class and is cast to T
            // unchecked. Registering this deserializer for Gravity.class itself would make it call
            // itself without end.
            return context.deserialize(json, Gravity.class);
        }
    }

}
