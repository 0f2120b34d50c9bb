/*
 * Stores a gradient's orientation, color list and corner radius, and gives GradientBackground
 * value semantics. Only the color list is required. Orientation and radius may be null, and equals
 * and hashCode treat a null on both sides as a match. Equality is checked against any
 * GradientBackground through its accessors.
 */
package app.color2;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

abstract class GradientBase extends GradientBackground {

    GradientBase(String orientation, ArrayList<ColorValue> colors, Float cornersRadius) {
        this.orientation = orientation;
        // colors is the one required field; null is rejected so equals and hashCode can call it
        // directly.
        if (colors == null) {
            throw new NullPointerException("Null colors");
        }
        // The list is stored as given, so later changes made through the caller's reference show
        // up in colors() and in equality.
        this.colors = colors;
        this.cornersRadius = cornersRadius;
    }

    private final String orientation;

    private final ArrayList<ColorValue> colors;

    private final Float cornersRadius;

    @Override
    @Nullable
    @SerializedName(value = "o", alternate = "orientation")
    public String orientation() {
        return orientation;
    }

    @Override
    @SerializedName(value = "c", alternate = "colors")
    public ArrayList<ColorValue> colors() {
        return colors;
    }

    @Override
    @Nullable
    @SerializedName(value = "cro", alternate = "corners_radius")
    public Float cornersRadius() {
        return cornersRadius;
    }

    @Override
    public String toString() {
        return "Gradient{"
                + "orientation=" + orientation + ", "
                + "colors=" + colors + ", "
                + "cornersRadius=" + cornersRadius + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GradientBackground) {
            GradientBackground that = (GradientBackground) o;
            // Each nullable field matches when both sides are null or both are equal. colors uses
            // ArrayList.equals, so the same colors in a different order are not equal.
            return ((this.orientation == null) ? (that.orientation() == null) : this.orientation.equals(that.orientation()))
                    && (this.colors.equals(that.colors()))
                    && ((this.cornersRadius == null) ? (that.cornersRadius() == null) : this.cornersRadius.equals(that.cornersRadius()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiply by 1000003 then xor; a null orientation or radius
        // contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= (orientation == null) ? 0 : this.orientation.hashCode();
        h *= 1000003;
        h ^= this.colors.hashCode();
        h *= 1000003;
        h ^= (cornersRadius == null) ? 0 : this.cornersRadius.hashCode();
        return h;
    }

}
