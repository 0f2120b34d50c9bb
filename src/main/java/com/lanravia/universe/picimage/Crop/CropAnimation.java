/*
 * Animates a crop overlay and its image together from one recorded state to another over 300 ms.
 * Callers first call setStartState, which resets the animation and reads the overlay's current
 * crop window, then change the overlay and call setEndState, which reads it again. So the order of
 * those two calls and the overlay's state at each call decide what is animated. Each frame blends
 * the corners, the crop window and the image matrix linearly and pushes them back into the overlay
 * and the image view. When the animation ends, its listener clears any animation from the image
 * view.
 */
package com.lanravia.universe.picimage.Crop;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

final class CropAnimation extends Animation implements Animation.AnimationListener {

    private final ImageView imageView;
    private final CropOverlayView cropOverlay;

    /**
     * Eight-value corner arrays, copied from the caller so later changes to the caller's array do
     * not affect the animation.
     */
    private final float[] startCorners = new float[8];
    private final float[] endCorners = new float[8];
    private final RectF startRect = new RectF();
    private final RectF endRect = new RectF();
    /**
     * Nine values each, the layout that Matrix.getValues and Matrix.setValues use.
     */
    private final float[] startMatrixValues = new float[9];
    private final float[] endMatrixValues = new float[9];
    /**
     * Scratch buffers are rewritten on every frame, so no objects are allocated while animating.
     */
    private final RectF currentRect = new RectF();
    private final float[] currentCorners = new float[8];
    private final float[] currentMatrixValues = new float[9];

    public CropAnimation(ImageView imageView, CropOverlayView cropOverlay) {

        this.imageView = imageView;
        this.cropOverlay = cropOverlay;

        setDuration(300);
        // Keeps the final transformation applied after the animation finishes.
        setFillAfter(true);
        setInterpolator(new AccelerateDecelerateInterpolator());
        setAnimationListener(this);
    }

    public void setStartState(float[] startCorners, Matrix startMatrix) {

        // Rewinds the animation so the same instance can be reused for each new start state.
        reset();

        System.arraycopy(startCorners, 0, this.startCorners, 0, 8);
        // Captures the overlay's crop window as it is right now, so the overlay must still be in
        // its start state here.
        startRect.set(cropOverlay.getCropWindowRect());
        startMatrix.getValues(startMatrixValues);
    }

    public void setEndState(float[] endCorners, Matrix endMatrix) {

        System.arraycopy(endCorners, 0, this.endCorners, 0, 8);
        // Read after the caller has moved the overlay to its end state.
        endRect.set(cropOverlay.getCropWindowRect());
        endMatrix.getValues(endMatrixValues);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // Adjust the current crop window bounds based on the current animation time.
        currentRect.left = startRect.left + (endRect.left - startRect.left) * interpolatedTime;
        // Linear blend by interpolated time: a left edge going from 10 to 50 is 30 at time 0.5.
        currentRect.top = startRect.top + (endRect.top - startRect.top) * interpolatedTime;
        currentRect.right = startRect.right + (endRect.right - startRect.right) * interpolatedTime;
        currentRect.bottom =
                startRect.bottom + (endRect.bottom - startRect.bottom) * interpolatedTime;
        cropOverlay.setCropWindowRect(currentRect);

        for (int i = 0; i < currentCorners.length; i++)
            currentCorners[i] = startCorners[i] + ((endCorners[i] - startCorners[i]) * interpolatedTime);
        cropOverlay.setBounds(currentCorners, imageView.getWidth(), imageView.getHeight());

        // Adjust the current matrix position based on the current animation time.
        for (int i = 0; i < currentMatrixValues.length; i++)
            currentMatrixValues[i] =
                    startMatrixValues[i] + ((endMatrixValues[i] - startMatrixValues[i]) * interpolatedTime);
        // The blended values are written into the view's image matrix and then set back on the
        // view.
        Matrix photoTransformMatrix = imageView.getImageMatrix();
        photoTransformMatrix.setValues(currentMatrixValues);
        imageView.setImageMatrix(photoTransformMatrix);

        // Both views are redrawn so the overlay and the image stay in step each frame.
        imageView.invalidate();
        cropOverlay.invalidate();
    }

    // AnimationListener interface implementation

    @Override
    public void onAnimationEnd(Animation a) {
        // Detaches the finished animation from the image view.
        imageView.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation a) {

    }

    @Override
    public void onAnimationStart(Animation a) {

    }
}
