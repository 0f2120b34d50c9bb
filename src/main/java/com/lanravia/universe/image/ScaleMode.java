/*
 * Works out the pixel size an ImageView should take. It fixes one side and derives the other from
 * an aspect ratio. The ratio comes from the view's bitmap, or else from a declared ImageSize. The
 * two-argument getSize checks that the fixed side is measured, then calls the four-argument form
 * with the measured size. JSON stores a mode as its ordinal, so the order of the constants is part
 * of that format.
 */
package com.lanravia.universe.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.color2.DeviceInfo;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public enum ScaleMode {
    /**
     * Gives null from both getSize methods.
     */
    UNDEFINED,
    BY_WIDTH,
    BY_HEIGHT,
    BY_SCREEN_PORTRAIT_WIDTH,
    BY_SCREEN_PORTRAIT_HEIGHT,
    BY_WIDTH_SQUARE,
    BY_HEIGHT_SQUARE;


    /**
     * Throws when the side the mode depends on still measures 0, for example before the first
     * layout pass.
     */
    public int[] getSize(ImageView imageView, ImageSize imageSize) {
        switch (this) {

            case BY_WIDTH:
            case BY_SCREEN_PORTRAIT_WIDTH:
            case BY_WIDTH_SQUARE: {
                if (imageView.getMeasuredWidth() == 0) {
                    throw new RuntimeException("View has not been laid yet");
                }
                break;
            }
            case BY_HEIGHT_SQUARE:
            case BY_SCREEN_PORTRAIT_HEIGHT:
            case BY_HEIGHT: {
                if (imageView.getMeasuredHeight() == 0) {
                    throw new RuntimeException("View has not been laid yet");
                }
                break;
            }
            default: {
                return null;
            }
        }
        return getSize(imageView, imageSize, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
    }

    public int[] getSize(ImageView imageView, ImageSize imageSize, final int width, final int height) {
        switch (this) {

            case BY_WIDTH: {
                return sizeForWidth(imageView, imageSize, width);
            }
            case BY_SCREEN_PORTRAIT_WIDTH: {
                // Uses the device's portrait screen width in place of the width passed in.
                return sizeForWidth(imageView, imageSize, DeviceInfo.ScreenSize.get(imageView.getContext()).portraitWidth());
            }
            case BY_WIDTH_SQUARE: {
                // Square modes ignore the aspect ratio and repeat the fixed side.
                return new int[]{width, width};
            }
            case BY_HEIGHT: {
                return sizeForHeight(imageView, imageSize, height);
            }
            case BY_SCREEN_PORTRAIT_HEIGHT: {
                return sizeForHeight(imageView, imageSize, DeviceInfo.ScreenSize.get(imageView.getContext()).portraitHeight());
            }
            case BY_HEIGHT_SQUARE: {
                return new int[]{height, height};
            }
            default: {
                return null;
            }
        }

    }

    private int[] sizeForWidth(ImageView imageView, ImageSize imageSize, int fixedWidth) {
        return computeSize(imageView, imageSize, fixedWidth, true);
    }

    private int[] sizeForHeight(ImageView imageView, ImageSize imageSize, int fixedHeight) {
        return computeSize(imageView, imageSize, fixedHeight, false);
    }

    private int[] computeSize(ImageView imageView, ImageSize imageSize, int fixedDimension, boolean fixedHorizontal) {
        // A zero fixed side yields null, since no size can be derived.
        if (fixedDimension == 0) {
            return null;
        }
        // The bitmap's ratio comes first. A drawable that is not a BitmapDrawable falls back to
        // the declared ImageSize, and without one the result is null.
        Drawable drawable = imageView.getDrawable();
        Bitmap bitmap = null;
        if (drawable != null && drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        }
        double aR;
        if (bitmap == null) {
            if (imageSize == null) {
                return null;
            }
            aR = imageSize.width() / (double) imageSize.height();
        } else {
            aR = bitmap.getWidth() / (double) bitmap.getHeight();
        }
        int width;
        int height;
        // Example with ratio 4:3 (about 1.333): a fixed width of 100 gives height floor(75) = 75.
        // A fixed height of 100 gives width floor(133.33) = 133.
        if (fixedHorizontal) {
            width = fixedDimension;
            height = (int) Math.floor(fixedDimension / aR);

        } else {
            height = fixedDimension;
            width = (int) Math.floor(fixedDimension * aR);
        }
        return new int[]{width, height};
    }

    public static class ScaleModeSerializer implements JsonSerializer<ScaleMode> {

        @Override
        public JsonElement serialize(ScaleMode src, Type typeOfSrc, JsonSerializationContext context) {
            // Stored as the ordinal, so BY_HEIGHT becomes 2.
            return new JsonPrimitive(src.ordinal());
        }
    }

    public static class ScaleModeDeserializer implements JsonDeserializer<ScaleMode> {

        @Override
        public ScaleMode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Indexes values() by the stored ordinal, so 2 reads as BY_HEIGHT. A number outside 0
            // to 6 throws ArrayIndexOutOfBoundsException.
            return ScaleMode.values()[json.getAsInt()];
        }
    }
}
