/*
 * Holds an immutable width and height and defines value equality for slider sizes.
 */
package com.lanravia.universe.slider;

import com.google.gson.annotations.SerializedName;

abstract class Dimension extends SliderSize {
    private final int width;
    private final int height;

    Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    @SerializedName(
            alternate = "width",
            value = "w"
    )
    public int width() {
        return this.width;
    }

    @Override
    @SerializedName(
            alternate = "height",
            value = "h"
    )
    public int height() {
        return this.height;
    }

    @Override
    public String toString() {
        return "Dimension{width=" + this.width + ", height=" + this.height + "}";
    }

    /**
     * Compares through the SliderSize accessors, so a SliderSize of another subtype with the same
     * width and height counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else if (o instanceof SliderSize) {
            SliderSize that = (SliderSize) o;
            if (this.width == that.width() && this.height == that.height()) {
                result = true;
                return result;
            }

            result = false;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Mixes width and then height, the same two fields that equals compares, so equal sizes
        // hash the same.
        int h = this.width;
        h = (h ^ 1000003) * 1000003 ^ this.height;
        return h;
    }
}
