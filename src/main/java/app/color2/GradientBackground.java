/*
 * Describes a gradient background by orientation name, color list and optional corner radius,
 * turns it into a GradientDrawable and applies that to a view. Gson uses short keys with long
 * alternates, and the adapter method supplies the hand-written reader and writer from
 * GradientBackgroundBase.
 */
package app.color2;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.ArrayList;

import app.factory2.DensityUtils;

public abstract class GradientBackground extends Background {

    public static GradientBackground create(String orientation, ArrayList<ColorValue> colors, float cornerRadius) {
        // The float radius is boxed, so instances built here never have a null cornersRadius.
        return new AutoGradientBackground(orientation, colors, cornerRadius);
    }

    public static TypeAdapter<GradientBackground> adapter(Gson gson) {
        return Background.adapter(new GradientBackgroundBase.GradientBackgroundAdapter(gson));
    }

    @com.google.gson.annotations.SerializedName(value = "o", alternate = "orientation")
    public abstract String orientation();

    @com.google.gson.annotations.SerializedName(value = "c", alternate = "colors")
    public abstract ArrayList<ColorValue> colors();

    @com.google.gson.annotations.SerializedName(value = "cro", alternate = "corners_radius")
    public abstract Float cornersRadius();

    public Orientation gradientOrientation() {

        // A null orientation and any unrecognised name both give TOP_BOTTOM; for example
        // "diagonal" maps to TOP_BOTTOM and "left_right" maps to LEFT_RIGHT.
        String orientationStr = orientation() == null ? "top_bottom" : orientation();
        Orientation orientation;
        switch (orientationStr) {
            case "bottom_top":
                orientation = Orientation.BOTTOM_TOP;
                break;
            case "right_left":
                orientation = Orientation.RIGHT_LEFT;
                break;
            case "left_right":
                orientation = Orientation.LEFT_RIGHT;
                break;
            case "top_bottom":
                orientation = Orientation.TOP_BOTTOM;
                break;
            default:
                orientation = Orientation.TOP_BOTTOM;
        }

        return orientation;
    }

    private int[] colorArray() {
        int[] colorArray  = new int[colors().size()];
        for (int i=0; i< colorArray.length; i++) {
            // One int is taken per ColorValue in list order, and that order sets the gradient's
            // start-to-end color sequence.
            colorArray[i] = colors().get(i).color();
        }

        return colorArray;
    }

    private float cornerRadiusOrZero() {
        Float radius = cornersRadius();
        return  radius == null ? 0F : radius;
    }

    public Drawable drawable() {
        GradientDrawable drawable = new GradientDrawable(gradientOrientation(), colorArray());
        // A missing radius becomes 0, which gives no rounding, and the value is passed through
        // DensityUtils.toPxFloat before it reaches the drawable.
        drawable.setCornerRadius(DensityUtils.toPxFloat(cornerRadiusOrZero()));
        return drawable;
    }

    @Override
    public void create(View view, Drawable oldDrawable) {
        // A new drawable is built on every call and handed to BackgroundApplier together with the
        // previous drawable.
        BackgroundApplier.setBackground(view, drawable(), oldDrawable);
    }
}
