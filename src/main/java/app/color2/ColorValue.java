package app.color2;

import android.graphics.Color;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * A color wrapper, can be used to parse the android {@link Color} class
 * Does not contain a single color but a string value, the {@code hex()}, which is either a color
 * starting with {@code #} or the name of a theme color.
 */
public abstract class ColorValue implements Parcelable {

    /**
     * Initialize a new entity
     *
     * @param color Initial value for {@link #color()}
     * @return The newly crated enity
     */
    public static ColorValue create(int color) {
        // Always padded to eight digits. For example, 0xFFFF0000 gives "#ffff0000", and colors
        // with a zero alpha byte keep their leading zeros.
        return new HexColor(String.format("#%08x", color));
    }

    /**
     * Initialize a new entity
     *
     * @param hex Initial value for {@link #hex()}
     * @return The newly created enity
     */
    public static ColorValue create(String hex) {
        return new HexColor(hex);
    }

    /**
     * Calculates the internal integer representing the color defined by this object.
     * If the passed {@link ColorValue} is {@code null} the the {@code defaultValue} is returned instead
     *
     * @param colorValue ColorValue which is to be parsed and turned into an int
     * @param defaultValue The fallback value to return incase the passed {@link ColorValue} is null or cannot be parsed
     * @return Internal integer representing the color defined by the passed {@link ColorValue}
     */
    @ColorInt
    public static int color(@Nullable ColorValue colorValue, @ColorInt int defaultValue) {
        // null returns the default without any parsing or theme lookup.
        if (colorValue == null) {
            return defaultValue;
        }
        return colorValue.color(defaultValue);
    }


    /**
     * Either a color string starting with {@code #} or the name of a color of the current theme.
     *
     * @return The color string or theme color name
     */

    public abstract String hex();

    /**
     * Calculates the internal integer representing the color defined by this object.
     *
     * @return Internal integer representing the color defined by this object
     */
    @ColorInt
    public int color() {
        // A hex that starts with "#" is parsed directly. Any other value is treated as a theme
        // color name.
        if (hex().startsWith("#")) {
            return Color.parseColor(hex());
        } else {
            // ThemeColors maps unknown names to "#ffffffff", so this branch throws only if the
            // stored theme value itself cannot be parsed.
            return Color.parseColor(getColor(hex()));
        }
    }

    public String getColor(String color) {
        // The result depends on the ThemeColors singleton, that is, on the theme last saved or
        // passed to init().
        return ThemeColors.get().colorFor(color);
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
        // Any exception maps to the default, including a parse failure and a null hex.
        try {
            return color();
        } catch (Exception ignored) {
            return defaultValue;
        }
    }


    /**
     * See {@link ColorValue#create(String)}
     */
    public static class ColorDeserializer implements JsonDeserializer<ColorValue> {

        @Override
        public ColorValue deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {

            // The string is kept as is. A JSON number becomes its decimal text and, lacking "#",
            // is looked up as a theme name.
            return create(json.getAsString());
        }
    }

    /**
     * Writes a {@link ColorValue} as its {@link ColorValue#hex()} string
     */
    public static class ColorSerializer implements JsonSerializer<ColorValue> {

        @Override
        public JsonElement serialize(ColorValue src, Type typeOfSrc,
                JsonSerializationContext context) {

            // The hex is written unchanged, so theme names round-trip as names, not as resolved
            // colors.
            return new JsonPrimitive(src.hex());
        }
    }

}
