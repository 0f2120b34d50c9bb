/*
 * Holds four immutable integer sides as a Rect2 with value semantics. toString prints all sides,
 * equals matches any Rect2 whose four sides are equal, and hashCode mixes the same four values so
 * that equal objects hash alike. Each accessor takes a short key as its primary serialized name
 * and the long key as the alternate, the same key pairs the padding type adapter reads.
 */
package com.lanravia.universe.text;

import com.google.gson.annotations.SerializedName;

abstract class PaddingValue extends Rect2 {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    PaddingValue(
            int left,
            int top,
            int right,
            int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * The primary name is "l" and the alternate is "left"; the other three sides follow the same
     * pattern.
     */
    @Override @SerializedName(alternate = "left", value = "l") public int left() {
        return left;
    }

    @Override @SerializedName(alternate = "top", value = "t") public int top() {
        return top;
    }

    @Override @SerializedName(alternate = "right", value = "r") public int right() {
        return right;
    }

    @Override @SerializedName(alternate = "bottom", value = "b") public int bottom() {
        return bottom;
    }

    @Override
    public String toString() {
        return "Padding{"
                + "left=" + left + ", "
                + "top=" + top + ", "
                + "right=" + right + ", "
                + "bottom=" + bottom
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The comparison goes through the Rect2 accessors, so any Rect2 type with equal sides
        // counts as equal.
        if (obj instanceof Rect2) {
            Rect2 that = (Rect2) obj;
            return (this.left == that.left())
                    && (this.top == that.top())
                    && (this.right == that.right())
                    && (this.bottom == that.bottom());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each side is folded in by multiplying by 1000003 and then XOR-ing; int overflow wraps
        // silently, and the sides always enter in the same order.
        int h = 1;
        h *= 1000003;
        h ^= this.left;
        h *= 1000003;
        h ^= this.top;
        h *= 1000003;
        h ^= this.right;
        h *= 1000003;
        h ^= this.bottom;
        return h;
    }

}
