/*
 * Draws a three-bar menu icon that morphs into an arrow as progress goes from 0 to 1, using one
 * stroked Paint and one reused Path. The constructor seeds sizes, color and spin from the theme's
 * DrawerArrowToggle style. Each setter stores its value and calls invalidateSelf only when the
 * value changes. draw rebuilds the path around the origin from interpolated lengths and angles. It
 * then moves the canvas to the middle of the bounds and rotates it, either to point the arrow
 * right or, with spin on, through a half turn across the animation.
 */
package app.drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;

import android.support.v7.appcompat.R;

public class DrawerArrowDrawable extends Drawable {
    /**
     * Head angle of 45 degrees, in radians; at full progress each head stroke leaves the shaft at
     * this angle, and it also sizes strokeInset.
     */
    private static final float arrowAngle = (float) Math.toRadians(45.0D);
    /**
     * Half the stroke width times cos 45°, recomputed only in setBarThickness; a 4 px stroke gives
     * 2 × 0.707 ≈ 1.41.
     */
    private float strokeInset;
    private final Paint paint = new Paint();
    /**
     * Morph fraction: 0 draws three horizontal bars and 1 draws the full arrow; values outside
     * that range aren't clamped, so interpolate extrapolates them.
     */
    private float progress;
    private float gapSize;
    /**
     * Rewound and rebuilt on every draw rather than reallocated.
     */
    private final Path arrowPath = new Path();
    private boolean verticalMirror = false;
    /**
     * One of the ARROW_DIRECTION_* values; the default 2 is ARROW_DIRECTION_START.
     */
    private int direction = 2;
    private float arrowHeadLength;
    private float arrowShaftLength;
    private boolean spinEnabled;
    private float barLength;
    private final int intrinsicSize;
    /**
     * Matched by the switch in draw; START and END resolve against the layout direction there, and
     * any other int is treated like START.
     */
    public static final int ARROW_DIRECTION_LEFT = 0;
    public static final int ARROW_DIRECTION_RIGHT = 1;
    public static final int ARROW_DIRECTION_START = 2;
    public static final int ARROW_DIRECTION_END = 3;


    public DrawerArrowDrawable(Context context) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setAntiAlias(true);
        // Reads the attributes with drawerArrowStyle as the style attribute and the base style as
        // a fallback; unresolved values fall back to 0, or to true for spinBars.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes((AttributeSet)null, R.styleable.DrawerArrowToggle, R.attr.drawerArrowStyle, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        this.setColor(typedArray.getColor(R.styleable.DrawerArrowToggle_color, 0));
        // Going through the setter keeps strokeInset in step with the paint's stroke width.
        this.setBarThickness(typedArray.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0F));
        this.setSpinEnabled(typedArray.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true));
        this.setGapSize((float)Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0F)));
        this.intrinsicSize = typedArray.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        // Bar length, head length and gap are rounded to whole pixels, while the shaft length
        // stays fractional.
        this.barLength = (float)Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0F));
        this.arrowHeadLength = (float)Math.round(typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0F));
        this.arrowShaftLength = typedArray.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0F);
        // The TypedArray must be recycled after the last read.
        typedArray.recycle();
    }

    public void setArrowHeadLength(float length) {
        if (this.arrowHeadLength != length) {
            this.arrowHeadLength = length;
            this.invalidateSelf();
        }

    }

    public float getArrowHeadLength() {
        return this.arrowHeadLength;
    }

    public void setArrowShaftLength(float length) {
        if (this.arrowShaftLength != length) {
            this.arrowShaftLength = length;
            this.invalidateSelf();
        }

    }

    public float getArrowShaftLength() {
        return this.arrowShaftLength;
    }

    public float getBarLength() {
        return this.barLength;
    }

    public void setBarLength(float length) {
        if (this.barLength != length) {
            this.barLength = length;
            this.invalidateSelf();
        }

    }

    public void setColor(int color) {
        if (color != this.paint.getColor()) {
            this.paint.setColor(color);
            this.invalidateSelf();
        }

    }

    public int getColor() {
        return this.paint.getColor();
    }

    /**
     * Stroke width should change only here, because strokeInset is derived from it.
     */
    public void setBarThickness(float thickness) {
        if (this.paint.getStrokeWidth() != thickness) {
            this.paint.setStrokeWidth(thickness);
            this.strokeInset = (float)((double)(thickness / 2.0F) * Math.cos((double)arrowAngle));
            this.invalidateSelf();
        }

    }

    public float getBarThickness() {
        return this.paint.getStrokeWidth();
    }

    public float getGapSize() {
        return this.gapSize;
    }

    public void setGapSize(float gap) {
        if (gap != this.gapSize) {
            this.gapSize = gap;
            this.invalidateSelf();
        }

    }

    public void setDirection(int direction) {
        if (direction != this.direction) {
            this.direction = direction;
            this.invalidateSelf();
        }

    }

    public boolean isSpinEnabled() {
        return this.spinEnabled;
    }

    public void setSpinEnabled(boolean enabled) {
        if (this.spinEnabled != enabled) {
            this.spinEnabled = enabled;
            this.invalidateSelf();
        }

    }

    public int getDirection() {
        return this.direction;
    }

    public void setVerticalMirror(boolean mirror) {
        if (this.verticalMirror != mirror) {
            this.verticalMirror = mirror;
            this.invalidateSelf();
        }

    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        boolean flipToPointRight;
        // getLayoutDirection returns 1 for right-to-left and 0 for left-to-right, so START points
        // right under RTL and END points right under LTR.
        switch(this.direction) {
            case 0:
                flipToPointRight = false;
                break;
            case 1:
                flipToPointRight = true;
                break;
            case 2:
                flipToPointRight = DrawableCompat.getLayoutDirection(this) == 1;
                break;
            case 3:
                flipToPointRight = DrawableCompat.getLayoutDirection(this) == 0;
                break;
            default:
                flipToPointRight = DrawableCompat.getLayoutDirection(this) == 1;
        }

        float headLength = this.arrowHeadLength;
        // headDiagonal is headLength·√2, so at 45° the head's width and height both round back to
        // headLength: 8 gives 11.31, and 11.31·cos 45° rounds to 8.
        float headDiagonal = (float)Math.sqrt((double)(headLength * headLength * 2.0F));
        float arrowSize = interpolate(this.barLength, headDiagonal, this.progress);
        float shaftLength = interpolate(this.barLength, this.arrowShaftLength, this.progress);
        // Trims both ends of the middle bar by an amount that grows from 0 to the rounded
        // strokeInset.
        float inset = (float)Math.round(interpolate(0.0F, this.strokeInset, this.progress));
        float angle = interpolate(0.0F, arrowAngle, this.progress);
        // A non-flipped drawing turns from -180 to 0 and a flipped one from 0 to 180. Either way
        // it is a half turn, which leaves the symmetric bars unchanged at progress 0 and ends with
        // the head on the left at 0 or on the right at 180.
        float canvasRotation = interpolate(flipToPointRight ? 0.0F : -180.0F, flipToPointRight ? 180.0F : 0.0F, this.progress);
        float arrowWidth = (float)Math.round((double)arrowSize * Math.cos((double)angle));
        float arrowHeight = (float)Math.round((double)arrowSize * Math.sin((double)angle));
        this.arrowPath.rewind();
        // Vertical offset of the outer strokes from the middle bar: it starts at stroke plus gap
        // (2 + 3 = 5) and ends at -strokeInset, so the head strokes begin just across the centre
        // line.
        float barOffset = this.paint.getStrokeWidth() + this.gapSize;
        barOffset = interpolate(barOffset, -this.strokeInset, this.progress);
        // The path is centred horizontally on the origin; the middle bar lies at y 0 and the two
        // outer strokes start at startX, mirrored above and below it.
        float startX = -shaftLength / 2.0F;
        this.arrowPath.moveTo(startX + inset, 0.0F);
        this.arrowPath.rLineTo(shaftLength - inset * 2.0F, 0.0F);
        this.arrowPath.moveTo(startX, barOffset);
        this.arrowPath.rLineTo(arrowWidth, arrowHeight);
        this.arrowPath.moveTo(startX, -barOffset);
        this.arrowPath.rLineTo(arrowWidth, -arrowHeight);
        this.arrowPath.close();
        canvas.save();
        float strokeWidth = this.paint.getStrokeWidth();
        float height = (float)bounds.height();
        float gap = this.gapSize;
        // Centres the middle bar vertically and truncates the free space to whole pixels: height
        // 24, stroke 2 and gap 3 give (24 − 6 − 6)/4 = 3, times 2 is 6, plus 3 + 3 gives 12;
        // height 25 gives 3.25, truncated to 3, so still 12.
        float translateY = (((int)((height - 3.0F * strokeWidth - gap * 2.0F) / 4.0F) * 2) + (strokeWidth * 1.5F + gap));
        canvas.translate((float)bounds.centerX(), translateY);
        if (this.spinEnabled) {
            byte rotationSign;
            // Mirroring or flipping, but not both, reverses the direction of the spin.
            if (this.verticalMirror ^ flipToPointRight) {
                rotationSign = -1;
            } else {
                rotationSign = 1;
            }

            canvas.rotate(canvasRotation * (float)rotationSign);
        } else if (flipToPointRight) {
            canvas.rotate(180.0F);
        }

        canvas.drawPath(this.arrowPath, this.paint);
        // Undoes the translate and rotate so the caller gets its canvas back unchanged.
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != this.paint.getAlpha()) {
            this.paint.setAlpha(alpha);
            this.invalidateSelf();
        }

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Unlike the other setters, this one invalidates without checking for a change.
        this.paint.setColorFilter(colorFilter);
        this.invalidateSelf();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.intrinsicSize;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.intrinsicSize;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the drawing leaves pixels partly transparent.
        return -3;
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            this.invalidateSelf();
        }

    }

    /**
     * Changes made through this paint skip invalidateSelf, and a new stroke width set here leaves
     * strokeInset out of step.
     */
    public final Paint getPaint() {
        return this.paint;
    }

    /**
     * Linear, unclamped blend: 10 to 20 at 0.25 gives 12.5.
     */
    private static float interpolate(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }
}
