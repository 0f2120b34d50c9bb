package app.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Transform animation that is used to emulate View properties that were not introduced until Honeycomb.
 *
 */
public final class ViewTransformAnimation extends Animation {

    /**
     * One wrapper per view, held weakly by the view. If the view's animation has since been
     * replaced or cleared, a new wrapper is created and installed, so earlier property values are
     * lost.
     */
    public static ViewTransformAnimation wrap(View view) {
        ViewTransformAnimation wrapped = cache.get(view);
        // If nothing is cached yet, or the cached value differs from the current animation, replace it.
        if (wrapped == null || wrapped != view.getAnimation()) {
            wrapped = new ViewTransformAnimation(view);
            cache.put(view, wrapped);
        }
        return wrapped;
    }

    private ViewTransformAnimation(View view) {
        // Zero duration with fill-after keeps the transformation applied once the animation ends,
        // so the current property values stay on screen.
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        // A weak reference keeps the cached value from holding its own key, which would keep the
        // WeakHashMap entry alive.
        viewRef = new WeakReference<>(view);
    }

    /*
     * Compatibility methods
     */

    /**
     * Alpha transparency (0 is completely transparent and 1 is completely opaque).
     *
     * @return float from 0 to 1
     */
    public float getAlpha() {
        return alpha;
    }

    /**
     * Alpha transparency (0 is completely transparent and 1 is completely opaque).
     *
     * @param value float from 0 to 1
     */
    public void setAlpha(float value) {
        // Alpha does not change the drawn bounds, so redrawing the view itself is enough.
        if (alpha != value) {
            alpha = value;
            View view = viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    /**
     * Center pivot for rotation/scale expressed in pixels.
     *
     * @return pixels
     */
    public float getPivotX() {
        return pivotX;
    }

    /**
     * Center pivot for rotation/scale expressed in pixels.
     *
     * @param value pixels
     */
    public void setPivotX(float value) {
        // Until a pivot is set, the centre is used, so setting 0 must still be recorded even
        // though the field already holds 0. Setting either pivot marks both as set, and the other
        // keeps its stored value.
        if (pivotSet && pivotX == value) {
            return;
        }
        // Bounds are captured before the field changes so the invalidated area covers where the
        // view was drawn as well as where it will be.
        captureOldBounds();
        pivotSet = true;
        pivotX = value;
        invalidateTransformed();
    }

    /**
     * Center pivot for rotation/scale expressed in pixels.
     *
     * @return pixels
     */
    public float getPivotY() {
        return pivotY;
    }

    /**
     * Center pivot for rotation/scale expressed in pixels.
     *
     * @param value pixels
     */
    public void setPivotY(float value) {
        if (pivotSet && pivotY == value) {
            return;
        }
        captureOldBounds();
        pivotSet = true;
        pivotY = value;
        invalidateTransformed();
    }

    /**
     * Rotation angle for Z axis (in degrees).
     *
     * @return angle
     */
    public float getRotation() {
        return rotation;
    }

    /**
     * Rotation angle for Z axis (in degrees).
     *
     * @param value angle
     */
    public void setRotation(float value) {
        if (rotation == value) {
            return;
        }
        captureOldBounds();
        rotation = value;
        invalidateTransformed();
    }

    /**
     * Rotation angle for X axis (in degrees).
     *
     * @return angle
     */
    public float getRotationX() {
        return rotationX;
    }

    /**
     * Rotation angle for X axis (in degrees).
     *
     * @param value angle
     */
    public void setRotationX(float value) {
        if (rotationX == value) {
            return;
        }
        captureOldBounds();
        rotationX = value;
        invalidateTransformed();
    }

    /**
     * Rotation angle for Y axis (in degrees).
     *
     * @return angle
     */
    public float getRotationY() {
        return rotationY;
    }

    /**
     * Rotation angle for Y axis (in degrees).
     *
     * @param value angle
     */
    public void setRotationY(float value) {
        if (rotationY == value) {
            return;
        }
        captureOldBounds();
        rotationY = value;
        invalidateTransformed();
    }

    /**
     * Horizontal scale factor.
     *
     * @return scale factor
     */
    public float getScaleX() {
        return scaleX;
    }

    /**
     * Horizontal scale factor.
     *
     * @param value scale factor
     */
    public void setScaleX(float value) {
        if (scaleX == value) {
            return;
        }
        captureOldBounds();
        scaleX = value;
        invalidateTransformed();
    }

    /**
     * Vertical scale factor.
     *
     * @return scale factor
     */
    public float getScaleY() {
        return scaleY;
    }

    /**
     * Vertical scale factor.
     *
     * @param value scale factor
     */
    public void setScaleY(float value) {
        if (scaleY == value) {
            return;
        }
        captureOldBounds();
        scaleY = value;
        invalidateTransformed();
    }

    /**
     * X scroll position in pixels.
     *
     * @return pixels
     */
    public int getScrollX() {
        View view = viewRef.get();
        return view == null ? 0 : view.getScrollX();
    }

    /**
     * X scroll position in pixels.
     *
     * @param value pixels
     */
    public void setScrollX(int value) {
        // Scrolling is not part of the matrix and goes straight to the view.
        View view = viewRef.get();
        if (view != null) {
            view.scrollTo(value, view.getScrollY());
        }
    }

    /**
     * Y scroll position in pixels.
     *
     * @return pixels
     */
    public int getScrollY() {
        View view = viewRef.get();
        return view == null ? 0 : view.getScrollY();
    }

    /**
     * Y scroll position in pixels.
     *
     * @param value pixels
     */
    public void setScrollY(int value) {
        View view = viewRef.get();
        if (view != null) {
            view.scrollTo(view.getScrollX(), value);
        }
    }

    /**
     * Horizontal translation in pixels.
     *
     * @return pixels
     */
    public float getTranslationX() {
        return translationX;
    }

    /**
     * Horizontal translation in pixels.
     *
     * @param value pixels
     */
    public void setTranslationX(float value) {
        if (translationX == value) {
            return;
        }
        captureOldBounds();
        translationX = value;
        invalidateTransformed();
    }

    /**
     * Vertical translation in pixels.
     *
     * @return pixels
     */
    public float getTranslationY() {
        return translationY;
    }

    /**
     * Vertical translation in pixels.
     *
     * @param value pixels
     */
    public void setTranslationY(float value) {
        if (translationY == value) {
            return;
        }
        captureOldBounds();
        translationY = value;
        invalidateTransformed();
    }

    /**
     * Left position plus horizontal translation in pixels.
     *
     * @return pixels
     */
    public float getX() {
        View view = viewRef.get();
        return view == null ? 0.0f : view.getLeft() + translationX;
    }

    /**
     * Left position plus horizontal translation in pixels.
     *
     * @param value pixels
     */
    public void setX(float value) {
        View view = viewRef.get();
        if (view != null) {
            // Stored as a translation from the layout position: left 100 and setX(150) give
            // translationX 50.
            setTranslationX(value - view.getLeft());
        }
    }

    /**
     * Top position plus vertical translation in pixels.
     *
     * @return pixels
     */
    public float getY() {
        View view = viewRef.get();
        return view == null ? 0.0f : view.getTop() + translationY;
    }

    /**
     * Top position plus vertical translation in pixels.
     *
     * @param value pixels
     */
    public void setY(float value) {
        View view = viewRef.get();
        if (view != null) {
            setTranslationY(value - view.getTop());
        }
    }

    /*
     * Internals
     */

    private void captureOldBounds() {
        View view = viewRef.get();
        if (view != null) {
            computeBounds(oldBounds, view);
        }
    }

    private void invalidateTransformed() {
        View view = viewRef.get();
        // With no view or no parent there is no area to invalidate.
        if (view == null || view.getParent() == null) {
            return;
        }

        // Compute the union of the old bounds and the new bounds.
        RectF newBounds = this.newBounds;
        computeBounds(newBounds, view);
        newBounds.union(oldBounds);

        // Ask the parent to invalidate only the area covered by the old and new bounds.
        ((View) view.getParent()).invalidate(
                (int) Math.floor(newBounds.left),
                (int) Math.floor(newBounds.top),
                (int) Math.ceil(newBounds.right),
                (int) Math.ceil(newBounds.bottom));
    }

    private void computeBounds(RectF bounds, View view) {
        // The view's local rectangle is mapped through the transform, then shifted into parent
        // coordinates by left and top.
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        // buildMatrix concatenates onto what the matrix already holds, so it must start from
        // identity.
        Matrix matrix = this.matrix;
        matrix.reset();
        buildMatrix(matrix, view);
        matrix.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());

        // Normalize the rectangle in case the transform flipped it.
        if (bounds.right < bounds.left) {
            float temp = bounds.right;
            bounds.right = bounds.left;
            bounds.left = temp;
        }
        if (bounds.bottom < bounds.top) {
            float temp = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = temp;
        }
    }

    private void buildMatrix(Matrix matrix, View view) {
        final float w = view.getWidth();
        final float h = view.getHeight();
        // While no pivot is set, the centre of the current size is used.
        final float cx = pivotSet ? pivotX : w / 2.0f;
        final float cy = pivotSet ? pivotY : h / 2.0f;
        final float rx = rotationX;
        final float ry = rotationY;
        final float rot = rotation;
        if (rx != 0.0f || ry != 0.0f || rot != 0.0f) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rx);
            camera.rotateY(ry);
            camera.rotateZ(-rot);
            camera.getMatrix(matrix);
            camera.restore();
            // Moves the pivot to the origin before rotating and back afterwards, so the view
            // rotates about the pivot.
            matrix.preTranslate(-cx, -cy);
            matrix.postTranslate(cx, cy);
        }

        final float sx = scaleX;
        final float sy = scaleY;
        if (sx != 1.0f || sy != 1.0f) {
            matrix.postScale(sx, sy);
            // This keeps the pivot in place: w 100, cx 50, sx 2 gives a shift of -50, so x 50
            // scales to 100 and ends back at 50.
            matrix.postTranslate(-(cx / w) * (sx * w - w), -(cy / h) * (sy * h - h));
        }

        // Translation comes last, so it is neither scaled nor rotated.
        matrix.postTranslate(translationX, translationY);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        View view = viewRef.get();
        if (view != null) {
            // The time argument is ignored; every frame applies the stored values as they are.
            t.setAlpha(alpha);
            buildMatrix(t.getMatrix(), view);
        }
    }


    // android.os.Build.VERSION_CODES.HONEYCOMB
    public static final boolean NEEDS_PROXY = Integer.valueOf(Build.VERSION.SDK) < 11;

    // Cache for the wrapper objects.
    private static final WeakHashMap<View, ViewTransformAnimation> cache = new WeakHashMap<>();

    private final Camera camera = new Camera();
    private final WeakReference<View> viewRef;
    private float alpha = 1.0f;
    private float pivotX;
    private float pivotY;
    private boolean pivotSet;
    private float rotation;
    private float rotationX;
    private float rotationY;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float translationX;
    private float translationY;
    /**
     * Scratch objects reused for every change, so bounds and matrices are not allocated per call.
     */
    private final RectF oldBounds = new RectF();
    private final RectF newBounds = new RectF();
    private final Matrix matrix = new Matrix();
}
