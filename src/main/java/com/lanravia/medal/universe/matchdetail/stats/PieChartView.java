/*
 * Draws a ring chart: a full background circle in the view's color, then one arc per StatSegment,
 * sweeping in proportion to its value. Segments are added with addPie and removed with clear; each
 * draw recomputes the square bounds and every segment's sweep from the current values.
 * animateChart drives progress from 0 to 1, which scales every arc's start offset and sweep so the
 * ring grows around from the start angle.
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
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lanravia.medal.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class PieChartView extends View {
    private int startAngle;
    int color;
    RectF bounds;
    int inset;
    int strokeWidth;
    Paint paint;
    List<StatSegment> pies;
    float degreesPerUnit;
    float progress = 0;
    ValueAnimator animator;

    /**
     * readAttributes runs last and sets the list, bounds, progress and stroke width again.
     */
    public PieChartView(Context context) {
        super(context);
        pies = new ArrayList<>();
        this.strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        readAttributes(null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }


    private void readAttributes(AttributeSet attrs) {
        this.bounds = new RectF();
        // Progress starts at 1 so a chart drawn without animation appears complete.
        this.progress = 1f;
        this.pies = new ArrayList<>();

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, ResourceIds.styleable.PieChartView, 0, 0);

        try {
            // Attributes are read by styleable index; the stroke defaults to 4dp, and inset, color
            // and start angle default to 0.
            strokeWidth = (int) typedArray.getDimension(3, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
            inset = (int) typedArray.getDimension(1, 0);
            color = typedArray.getColor(0, 0);
            startAngle = typedArray.getInt(2, 0);
        } finally {
            typedArray.recycle();
        }

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

        // In the layout preview, two sample segments with values 1 and 2 make the ring visible.
        if (isInEditMode()) {
            addPie(new StatSegment(1, Color.RED, this.strokeWidth));
            addPie(new StatSegment(2, Color.GREEN, this.strokeWidth));
        }
    }

    /**
     * Resets progress to 1 so the new set draws complete; a running animator still overwrites it
     * on its next frame.
     */
    public void addPie(StatSegment segment) {
        this.progress = 1;
        pies.add(segment);
    }

    public void addPie(int value, int color) {
        this.progress = 1;
        pies.add(new StatSegment(value, color, strokeWidth));
    }

    public void clear() {
        this.progress = 1;
        pies.clear();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawPies(canvas);
    }

    /**
     * A negative delay is clamped to 0 and a null interpolator becomes accelerate-decelerate; any
     * held animator is cancelled and cleared first, because startAnimation does nothing while one
     * is held.
     */
    public void animateChart(long duration, long delay, TimeInterpolator interpolator) {
        if (delay < 0) {
            delay = 0;
        }

        this.progress = 0;

        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator = null;
        }

        startAnimation(duration, delay, interpolator == null ? new AccelerateDecelerateInterpolator() : interpolator);
    }

    private void startAnimation(long duration, long delay, TimeInterpolator interpolator) {
        if (animator != null) {
            return;
        }

        animator = ValueAnimator.ofFloat(0f, 1f);

        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(this::onAnimationUpdate);

        animator.start();
    }

    private void onAnimationUpdate(ValueAnimator animation) {
        progress = (float) animation.getAnimatedValue();
        invalidate();
    }

    private void drawPies(Canvas canvas) {
        updateBounds();

        // The background ring is drawn first, so segments paint over it and any uncovered part
        // shows the base color.
        canvas.drawArc(bounds, 0, 360, false, paint);

        if (pies.size() == 0) {
            return;
        }

        updateDegrees();

        float currentDegree = 0;

        for (StatSegment segment : pies) {

            // Zero-sweep segments draw nothing and leave the running angle unchanged.
            if (segment.getProgress() == 0) {
                continue;
            }

            // Each arc starts one degree early and sweeps one extra degree, so it overlaps the
            // previous arc by one degree. Example: values 1 and 2 give 120 and 240 degrees; at
            // full progress the first arc starts at startAngle − 1 with a sweep of 121, the second
            // at startAngle + 119 with a sweep of 241.
            canvas.drawArc(bounds, startAngle + (currentDegree - 1) * progress, (segment.getProgress() + 1) * progress, false, segment.getPaint());
            currentDegree += segment.getProgress();
        }
    }

    // Centers a square drawing area inside the view, shrunk by the inset.
    private void updateBounds() {
        int left;
        int right;
        int top;
        int bottom;

        // Example: width 100, height 160, inset 10 gives delta 30 and bounds 10, 40, 90, 120, an
        // 80-pixel square centred vertically.
        int delta = (int) (Math.abs(getHeight() - getWidth()) / 2f);

        if (getWidth() <= getHeight()) {
            left = inset;
            top = left + delta;
            right = getWidth() - inset;
            bottom = getWidth() - inset + delta;
        } else {
            top = inset;
            left = top + delta;
            right = getHeight() - inset + delta;
            bottom = getHeight() - inset;
        }

        bounds.set(left, top, right, bottom);
    }

    private void updateDegrees() {
        int totalValue = 0;

        for (StatSegment segment : pies) {
            totalValue += segment.getValue();
        }

        // With every value zero the update is skipped, and each segment keeps its previous sweep.
        if (totalValue == 0) {
            return;
        }

        // Example: values 1 and 3 give 90 degrees per unit, so the sweeps are 90 and 270.
        degreesPerUnit = 360f / totalValue * 1;

        for (StatSegment segment : pies) {
            segment.setProgress(segment.getValue() * degreesPerUnit);
        }
    }

    /**
     * Returns a copy, so callers cannot change the view's list, though the segments themselves are
     * the same objects.
     */
    public List<StatSegment> getPies() {
        return new ArrayList<>(pies);
    }
}
