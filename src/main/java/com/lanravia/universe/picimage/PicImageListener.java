package com.lanravia.universe.picimage;

import android.graphics.Bitmap;

/**
 * Implemented by a controller that opens the image picker as its target: PicImageController hands
 * it the picked image, and ImageUploadOperation reports how the upload of that image ended.
 */
public interface PicImageListener {

    /**
     * bytes is the JPEG sent for upload; bitmap is recycled as soon as this returns, so it must not
     * be kept.
     */
    void provideImage(byte[] bytes, Bitmap bitmap);

    void onSuccess();

    void onFailure();
}
