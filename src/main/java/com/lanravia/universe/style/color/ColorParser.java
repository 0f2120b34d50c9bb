package com.lanravia.universe.style.color;

import android.graphics.Color;

/**
 * A resolved colour (ARGB int), made from an int with of() or from a "#rrggbb" / "#aarrggbb"
 * string with parse(). parse(string, fallback) gives the int straight away and falls back when
 * the string is missing or not a colour.
 */
public final class ColorParser {

    private final int color;

    private ColorParser(int color) {
        this.color = color;
    }

    public static ColorParser of(int color) {
        return new ColorParser(color);
    }

    /**
     * Throws IllegalArgumentException when the string is not a colour, as Color.parseColor does.
     */
    public static ColorParser parse(String color) {
        return new ColorParser(Color.parseColor(color));
    }

    public static int parse(String color, int fallback) {
        if (color == null || color.isEmpty()) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public int getColor() {
        return color;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorParser && ((ColorParser) o).color == color;
    }

    @Override
    public int hashCode() {
        return color;
    }
}
