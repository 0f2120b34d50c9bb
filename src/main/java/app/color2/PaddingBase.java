/*
 * Stores the four int sides of a Rect2 and gives it value semantics. equals compares all four
 * sides against any Rect2 through its accessors. hashCode folds the sides in a fixed order, so a
 * rectangle and its mirror usually hash differently.
 */
package app.color2;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a rect with a left, top, right and bottom values
 */
abstract class PaddingBase extends Rect2 {

    PaddingBase(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    private final int left;

    private final int top;

    private final int right;

    private final int bottom;

    @Override
    @SerializedName(value = "l", alternate = "left")
    public int left() {
        return left;
    }

    @Override
    @SerializedName(value = "t", alternate = "top")
    public int top() {
        return top;
    }

    @Override
    @SerializedName(value = "r", alternate = "right")
    public int right() {
        return right;
    }

    @Override
    @SerializedName(value = "b", alternate = "bottom")
    public int bottom() {
        return bottom;
    }

    @Override
    public String toString() {
        return "Padding{"
                + "left=" + left + ", "
                + "top=" + top + ", "
                + "right=" + right + ", "
                + "bottom=" + bottom + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Rect2) {
            Rect2 that = (Rect2) o;
            // All four sides must match exactly; two rects with the same numbers are equal even if
            // their concrete classes differ.
            return (this.left == that.left())
                    && (this.top == that.top())
                    && (this.right == that.right())
                    && (this.bottom == that.bottom());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The sides are xored in left, top, right, bottom order, each after multiplying by
        // 1000003. The int arithmetic may overflow, which only wraps the hash value.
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
