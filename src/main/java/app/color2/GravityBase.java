/*
 * Holds the horizontal and vertical gravity strings of a Gravity and gives them value semantics.
 * Either string may be null. equals compares against any Gravity through its accessors. hashCode
 * folds both strings in, with null counting as 0, so equal objects hash equally.
 */
package app.color2;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * A pair of gravities, one for the horizontal axis and one for the vertical axis.
 * @see Gravity
 */
abstract class GravityBase extends Gravity {

    GravityBase(String horizontalGravity, String verticalGravity) {
        // Both values are stored without checks, because null is a valid value that Gravity maps
        // to "start" and "top".
        this.horizontalGravity = horizontalGravity;
        this.verticalGravity = verticalGravity;
    }

    private final String horizontalGravity;

    private final String verticalGravity;

    @Override
    @Nullable
    @SerializedName(value = "hg", alternate = "horizontal_gravity")
    public String horizontalGravity() {
        return horizontalGravity;
    }

    @Override
    @Nullable
    @SerializedName(value = "vg", alternate = "vertical_gravity")
    public String verticalGravity() {
        return verticalGravity;
    }

    @Override
    public String toString() {
        return "Gravity{"
                + "horizontalGravity=" + horizontalGravity + ", "
                + "verticalGravity=" + verticalGravity + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Gravity) {
            Gravity that = (Gravity) o;
            // Each axis matches when both are null or both strings are equal. Comparison is
            // case-sensitive, so "Center" and "center" differ.
            return ((this.horizontalGravity == null) ? (that.horizontalGravity() == null) : this.horizontalGravity.equals(that.horizontalGravity()))
                    && ((this.verticalGravity == null) ? (that.verticalGravity() == null) : this.verticalGravity.equals(that.verticalGravity()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash multiplies by 1000003 before folding in each field with xor, so swapping the
        // two values usually changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= (horizontalGravity == null) ? 0 : this.horizontalGravity.hashCode();
        h *= 1000003;
        h ^= (verticalGravity == null) ? 0 : this.verticalGravity.hashCode();
        return h;
    }

}
