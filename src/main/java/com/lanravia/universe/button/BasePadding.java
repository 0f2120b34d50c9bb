/*
 * Holds four immutable edge sizes and exposes them through the Margins accessors, whose Gson names
 * accept a short key or a full word. Equality and hashing both derive from the same four values.
 */
package com.lanravia.universe.button;

import com.google.gson.annotations.SerializedName;

abstract class BasePadding extends Margins {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    BasePadding(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    @SerializedName(alternate = {"left"}, value = "l")
    public int left() {
        return left;
    }

    @Override
    @SerializedName(alternate = {"top"}, value = "t")
    public int top() {
        return top;
    }

    @Override
    @SerializedName(alternate = {"right"}, value = "r")
    public int right() {
        return right;
    }

    @Override
    @SerializedName(alternate = {"bottom"}, value = "b")
    public int bottom() {
        return bottom;
    }

    @Override
    public String toString() {
        return "Padding{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the Margins accessors rather than fields, so any Margins with the same
        // left, top, right and bottom is equal, whatever its concrete class.
        if (o instanceof Margins) {
            Margins that = (Margins) o;
            return (this.left == that.left())
                    && (this.top == that.top())
                    && (this.right == that.right())
                    && (this.bottom == that.bottom());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each edge is mixed in after a multiply by 1000003, so the same numbers in different
        // positions generally hash differently.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= left;
        h$ *= 1000003;
        h$ ^= top;
        h$ *= 1000003;
        h$ ^= right;
        h$ *= 1000003;
        h$ ^= bottom;
        return h$;
    }

}
