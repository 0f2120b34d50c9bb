/*
 * Public rectangle type with four int sides; create returns an AutoRect, and adapter supplies the
 * Gson adapter from AutoValuePadding.
 */
package app.color2;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Rect2 implements Parcelable {

    public static Rect2 create(int left, int top, int right, int bottom) {
        return new AutoRect(left, top, right, bottom);
    }

    public static TypeAdapter<Rect2> adapter(Gson gson) {
        return new AutoValuePadding.PaddingGsonAdapter(gson);
    }

    /**
     * The Gson annotations name each side by its first letter, with the full word accepted as an
     * alternate when reading.
     */
    @com.google.gson.annotations.SerializedName(value = "l", alternate = "left")
    public abstract int left();

    @com.google.gson.annotations.SerializedName(value = "t", alternate = "top")
    public abstract int top();

    @com.google.gson.annotations.SerializedName(value = "r", alternate = "right")
    public abstract int right();

    @com.google.gson.annotations.SerializedName(value = "b", alternate = "bottom")
    public abstract int bottom();
}
