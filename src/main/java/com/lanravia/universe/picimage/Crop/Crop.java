package com.lanravia.universe.picimage.Crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Entry point of the image picking: selectImage gives the intent that lets the user choose an
 * image, and getActivityResult reads the chosen image back from the result intent.
 */
public final class Crop {

    private Crop() {
    }

    /**
     * An intent for any app that can hand back one image from the device.
     */
    public static Intent selectImage(Activity activity) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        return Intent.createChooser(pick, null);
    }

    /**
     * Null when there is no result intent.
     */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult(data.getData());
    }

    public static final class ActivityResult {

        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /**
         * The content URI of the chosen image; read it through the content resolver.
         */
        public Uri getUri() {
            return uri;
        }
    }
}
