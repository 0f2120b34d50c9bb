/*
 * Declares one operation that applies a ScaleMode to an image of a given ImageSize.
 */
package com.lanravia.universe.image;

public interface ImageFitter {
    void fit(ScaleMode scaleMode, ImageSize imageSize);
}
