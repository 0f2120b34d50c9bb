package app.color2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * A color wrapper, can be used to parse the android {@link Color} class
 * Does not contain a single color but a string value, the {@code hex()}.
 */
public abstract class BackColor extends Background {

    /**
     * Creates a BackColor TypeAdapter to be used with a Gson object for JSON serialization
     *
     * @param gson The Gson instance, used to parse the rest of the data for the entity
     * @return The parser's TypeAdapter
     */
    public static TypeAdapter<BackColor> adapter(Gson gson) {
        return Background.adapter(new HexColorBase.HexColorAdapter(gson));
    }


    /**
     * Initialize a new entity
     *
     * @param color Initial value for {@link BackColor#color()}
     * @return The newly crated enity
     */
    public static BackColor create(int color) {
        // Always eight hex digits. For example, 0xFF00FF00 gives "#ff00ff00", and a zero
        // alpha byte keeps its leading zeros.
        return new HexBackColor(String.format("#%08x", color));
    }

    /**
     * Initialize a new entity
     *
     * @param hex Initial value for {@link BackColor#hex()}
     * @return The newly created enity
     */
    public static BackColor create(String hex) {
        return new HexBackColor(hex);
    }

    /**
     * Calculates the internal integer representing the color defined by this object.
     * If the passed {@link BackColor} is {@code null} the the {@code defaultValue} is returned instead
     *
     * @param backColor BackColor which is to be parsed and turned into an int
     * @param defaultValue The fallback value to return incase the passed {@link BackColor} is null or cannot be parsed
     * @return Internal integer representing the color defined by the passed {@link BackColor}
     */
    @ColorInt
    public static int color(@Nullable BackColor backColor, @ColorInt int defaultValue) {
        // null returns the default without any parsing.
        if (backColor == null) {
            return defaultValue;
        }
        return backColor.color(defaultValue);
    }

    /**
     * The hex color string
     *
     * @return The hex string value
     */
    @NonNull
    public abstract String hex();

    /**
     * Calculates the internal integer representing the color defined by this object.
     *
     * @return Internal integer representing the color defined by this object
     */
    @ColorInt
    public int color() {
        // Unlike ColorValue, there is no theme lookup. hex must be "#RRGGBB", "#AARRGGBB" or a
        // color name Color.parseColor knows, or this throws IllegalArgumentException.
        return Color.parseColor(hex());
    }

    /**
     * Calculates the internal integer representing the color defined by this object.
     * If anything goes wrong, the specified {@code defaultValue} is returned instead.
     *
     * @param defaultValue The fallback value to return incase of error
     * @return Internal integer representing the color defined by this object
     */
    @ColorInt
    public int color(@ColorInt int defaultValue) {
        // Any exception, including a parse failure, maps to the default.
        try {
            return color();
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    @Override
    public void create(@NonNull View view, @Nullable Drawable fallback) {
        // A new HexBackColor is built from hex() and is never null, so the BackColor overload uses
        // the fallback only if construction itself fails to happen.
        BackgroundApplier.setBackground(view, BackColor.create(hex()), fallback);
    }


}
