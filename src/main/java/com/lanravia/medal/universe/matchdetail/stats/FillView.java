/*
 * Custom view that draws one solid rectangle whose length is value / maximum of the view width,
 * anchored to the start or end edge and mirrored for right-to-left layouts. draw() sets colour,
 * value and maximum at once and stops any running animation. animateDrawing() then grows the bar
 * from 0 to the value last passed to draw(), invalidating on every animator frame. draw() must
 * therefore run before animateDrawing() has a target other than 0. onDraw recomputes the rectangle
 * from the current progress each time.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lanravia.medal.R;

/**
 * {@link View} to display value as filled bar
 */
public class FillView extends View {

    /**
     * The bar is anchored to the start edge: left in left-to-right layouts, right in right-to-left
     * ones.
     */
    public static final int DRAW_GRAVITY_START = 0;
    /**
     * The bar is anchored to the end edge, the opposite of the start edge.
     */
    public static final int DRAW_GRAVITY_END = 1;
    private Paint fillPaint;
    private RectF fillRect;
    /**
     * Value currently drawn. During an animation it moves from 0 toward targetValue.
     */
    private float progress;
    private int direction;
    /**
     * Denominator for the bar length. With 0, the float division gives infinity or NaN, which the
     * int cast in onDraw turns into Integer.MAX_VALUE or 0.
     */
    private float maxValue;
    private float targetValue;
    private ValueAnimator animator;

    public FillView(Context context) {
        super(context);
        init(null, 0);
    }

    public FillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public FillView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Reads the anchoring attribute, which defaults to the start edge. Only in the layout editor
     * preview does it draw a blue sample bar, using the styled value when the attribute is set.
     * The TypedArray must be recycled after reading.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        fillRect = new RectF();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FillView, defStyleAttr, 0);
        direction = ta.getInt(1, DRAW_GRAVITY_START);
        if (isInEditMode()) {
            if (ta.hasValue(0)) {
                draw(Color.BLUE, ta.getFraction(0, 100, 100, 0.1f), 100);
            } else {
                draw(Color.BLUE, 10, 100);
            }
        }
        ta.recycle();
    }

    /**
     * Sets progress and target to the same value so the bar shows its final length straight away.
     * It cancels the animator and drops its listeners so an earlier animation cannot overwrite the
     * new progress.
     */
    public void draw(int color, float value, float maximumValue) {
        fillPaint.setARGB(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
        progress = value;
        targetValue = value;
        maxValue = maximumValue;
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        invalidate();
    }

    /**
     * The animation always starts from 0 and ends at the targetValue stored by draw(). A null
     * interpolator falls back to accelerate-decelerate.
     */
    public void animateDrawing(long startDelay, long duration, TimeInterpolator interpolator) {
        progress = 0;
        if (animator != null && animator.isRunning()) {
            animator.end();
            animator.removeAllUpdateListeners();
        }
        animator = ValueAnimator.ofFloat(0, targetValue);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        if (interpolator == null) {
            interpolator = new AccelerateDecelerateInterpolator();
        }
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(this::updateProgress);
        animator.start();

        invalidate();
    }

    private void updateProgress(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }

    /**
     * Example: with width 200, progress 30 and maxValue 100, the bar is 60 px. In a left-to-right
     * layout, start anchoring gives left 0 and right 60, and end anchoring gives 140 to 200.
     * Right-to-left layouts swap the two cases. The bar always fills the full height.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This local variable holds the system layout direction and shadows the field. The field
        // holds the anchoring and is read as this.direction.
        final int direction = getContext().getResources().getConfiguration().getLayoutDirection();
        final int width = getWidth();
        if (direction == View.LAYOUT_DIRECTION_LTR) {
            if (this.direction == DRAW_GRAVITY_START) {
                fillRect.left = 0;
                fillRect.right = (int) (progress * width / maxValue);
            } else {
                fillRect.left = width - (int) (progress * width / maxValue);
                fillRect.right = width;
            }
        } else {
            if (this.direction == DRAW_GRAVITY_START) {
                fillRect.left = width - (int) (progress * width / maxValue);
                fillRect.right = width;
            } else {
                fillRect.left = 0;
                fillRect.right = (int) (progress * width / maxValue);
            }
        }
        fillRect.top = 0;
        fillRect.bottom = getHeight();
        canvas.drawRect(fillRect, fillPaint);
    }
}
