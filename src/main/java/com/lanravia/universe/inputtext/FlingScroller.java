/*
 * Animates a two-axis scroll position over time in one of two modes. The first is a fixed-duration
 * scroll between two points, eased by a viscous-fluid curve or by a supplied Interpolator. The
 * second is a fling whose duration and distance come from the start velocity and whose path
 * follows a precomputed spline table. Starting either mode records the start time, endpoints and
 * mode; the caller then polls computeScrollOffset once per frame and reads getCurrX and getCurrY.
 * Both modes share the finished flag, which polling, abortAnimation or forceFinished can set.
 */
package com.lanravia.universe.inputtext;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {
    /**
     * Fraction of the fling distance covered at 101 evenly spaced time fractions from 0.00 to
     * 1.00; mode 1 interpolates linearly between neighbouring entries.
     */
    private static final float[] SPLINE_POSITION = new float[101];

    /**
     * Works out to about 2.73, so the DECELERATION_RATE - 1 used by the duration and distance
     * formulas is about 1.73.
     */
    private static float DECELERATION_RATE = (float) (Math.log(0.75) / Math.log(0.9));
    private static float FLING_DECELERATION = 800.0f;
    private static float START_TENSION = 0.4f;
    private static float END_TENSION = 1.f - START_TENSION;

    /**
     * 0 after startScroll and 1 after fling; selects the branch taken in computeScrollOffset.
     */
    private int mode;

    private int startX;
    private int startY;
    private int finalX;
    private int finalY;

    /**
     * Set only by fling; they clamp the fling target and every position computed in mode 1.
     */
    private int minX;
    private int maxX;
    private int minY;
    private int maxY;

    private int currX;
    private int currY;
    private long startTime;
    private int duration;
    /**
     * Travel used by mode 0; setFinalX and setFinalY keep it equal to final minus start when the
     * target changes mid-scroll.
     */
    private float deltaX;
    private float deltaY;
    /**
     * Cached 1 / duration so mode 0 multiplies instead of divides; startScroll and extendDuration
     * must refresh it whenever duration changes.
     */
    private float durationReciprocal;
    /**
     * Stored already scaled by scaledFriction; of the methods here, only getCurrVelocity reads it.
     */
    private float friction;
    private final float ppi;
    private boolean flywheel;
    /**
     * Starts true so a new scroller reports no motion until a scroll or fling begins.
     */
    private boolean finished = true;
    private Interpolator interpolator;
    private float currVelocity;
    private static float SPLINE_TIME_SCALE = 8.0f;

    private static float SPLINE_NORMALIZATION = 1.0f;

    static {
        // Precompute the fling spline positions by bisection
        float x_min = 0.0f;
        // For each target fraction alpha, bisection finds x where the cubic tx(x) = 1.2x - 0.6x^2
        // + 0.4x^3 equals alpha within 1e-5. That cubic rises on [0, 1] and alpha only grows, so
        // x_min is kept from the previous root instead of being reset.
        for (int i = 0; i <= 100; i++) {
            float alpha = i / 100.0f;

            float x_max = 1.0f;
            float x, tx, coef;
            while (true) {
                x = x_min + (x_max - x_min) / 2.0f;
                coef = 3.0f * x * (1.0f - x);
                tx = coef * ((1.0f - x) * START_TENSION + x * END_TENSION) + x * x * x;
                if (Math.abs(tx - alpha) < 1E-5) break;
                if (tx > alpha) x_max = x;
                else x_min = x;
            }
            // For alpha 0.5 the root is about x = 0.5, giving 0.75 + 0.125, so halfway through its
            // time a fling has covered about 0.875 of its distance.
            SPLINE_POSITION[i] = coef + x * x * x;
        }
        // Bisection only approaches x = 1 for the last entry, so it is pinned to exactly 1 and a
        // fling ends at its full distance.
        SPLINE_POSITION[100] = 1.0f;

        // This controls the viscous fluid effect (how much of it)
        SPLINE_TIME_SCALE = 8.0f;

        // must be set to 1.0 (used in viscousFluid())
        SPLINE_NORMALIZATION = 1.0f;

        // normalize so that viscousFluid(1.0f) == 1.0f
        SPLINE_NORMALIZATION = 1.0f / viscousFluid(1.0f);
    }

    public FlingScroller(Context context) {
        this(context, null);
    }

    public FlingScroller(Context context, Interpolator interpolator) {
        this(context, interpolator, true);
    }

    /**
     * Friction is scaled by ppi (density * 160) so it tracks screen density; flywheel lets a fling
     * started during another fling inherit its speed.
     */
    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        this.interpolator = interpolator;
        this.ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        this.friction = this.scaledFriction(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
    }

    /**
     * Easing for mode 0: the input is stretched by SPLINE_TIME_SCALE. Below 1 it follows x - 1 +
     * e^-x; above 1 it rises from 1/e toward 1. Both pieces give 1/e at x = 1, so the curve is
     * continuous. Raw output at input 1.0 is about 0.9994, which SPLINE_NORMALIZATION rescales to
     * 1.
     */
    static float viscousFluid(float x) {
        x *= SPLINE_TIME_SCALE;
        float y;

        if (x < 1.0f) {
            y = x - (1.0f - (float) Math.exp(-x));
        } else {
            float start = 0.36787945f;  // 1/e == exp(-1)
            y = 1.0f - (float) Math.exp(1.0f - x);
            y = start + y * (1.0f - start);
        }
        return y * SPLINE_NORMALIZATION;
    }

    public final void setFriction(float friction) {
        this.friction = this.scaledFriction(friction);
    }

    /**
     * Both the constructor and setFriction route through here, so the stored friction always
     * carries the ppi and fixed-factor scaling.
     */
    private float scaledFriction(float friction) {
        return ppi * 386.0878f * friction;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    /**
     * Changes only the flag and leaves the current position where it was last computed, unlike
     * abortAnimation.
     */
    public final void forceFinished(boolean finished) {
        this.finished = finished;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final int getCurrX() {
        return this.currX;
    }

    public final int getCurrY() {
        return this.currY;
    }

    /**
     * Falls linearly from the fling start speed by friction times elapsed milliseconds over 2000;
     * after a startScroll it still starts from the last fling's speed.
     */
    public float getCurrVelocity() {
        return this.currVelocity - this.friction * (float) this.timePassed() / 2000.0f;
    }

    public final int getStartX() {
        return this.startX;
    }

    public final int getStartY() {
        return this.startY;
    }

    public final int getFinalX() {
        return this.finalX;
    }

    /**
     * Both modes read finalX, and mode 0 also reads deltaX, so both are updated; the start time is
     * kept, so the remaining time is unchanged.
     */
    public void setFinalX(int finalX) {
        this.finalX = finalX;
        this.deltaX = finalX - this.startX;
        this.finished = false;
    }

    public final int getFinalY() {
        return this.finalY;
    }

    public void setFinalY(int finalY) {
        this.finalY = finalY;
        this.deltaY = finalY - this.startY;
        this.finished = false;
    }

    /**
     * Returns false only when already finished; the call that reaches the end snaps to the target
     * and still returns true, so a polling loop sees the final position.
     */
    public boolean computeScrollOffset() {
        if (this.finished) return false;

        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);

        if (timePassed < this.duration) {
            float sc, x;
            switch (this.mode) {
                case 0:
                    x = timePassed * this.durationReciprocal;

                    if (null == this.interpolator)
                        sc = viscousFluid(x);
                    else
                        sc = this.interpolator.getInterpolation(x);

                    this.currX = this.startX + Math.round(sc * this.deltaX);
                    this.currY = this.startY + Math.round(sc * this.deltaY);
                    break;
                case 1:
                    // Example: duration 500 and timePassed 123 give x 0.246, index 24, d_x 0.6, so
                    // sc2 = P[24] + 0.6 * (P[25] - P[24]); since x < 1, index is at most 99 and
                    // index + 1 stays in the table.
                    x = (float) timePassed / this.duration;
                    int index = (int) (100.0f * x);
                    float y_min = index / 100.0f;
                    float y_max = (index + 1) / 100.0f;
                    float d_y = y_max - y_min;
                    float d_x = (x - y_min) / d_y;
                    float sc2 = SPLINE_POSITION[index];
                    sc2 += (SPLINE_POSITION[index + 1] - sc2) * d_x;
                    this.currX = this.startX + Math.round(sc2 * (this.finalX - this.startX));
                    this.currX = Math.min(this.currX, this.maxX);
                    this.currX = Math.max(this.currX, this.minX);
                    this.currY = this.startY + Math.round(sc2 * (this.finalY - this.startY));
                    this.currY = Math.min(this.currY, this.maxY);
                    this.currY = Math.max(this.currY, this.minY);
                    // Rounding can put both axes on the target before the duration runs out,
                    // ending the fling early.
                    if (this.currX == this.finalX && this.currY == this.finalY) this.finished = true;
                    break;
            }
        } else {
            // Past the duration, position snaps exactly to the target whatever the easing
            // produced.
            this.currX = this.finalX;
            this.currY = this.finalY;
            this.finished = true;
        }
        return true;
    }

    public void startScroll(int startX, int startY, int dx, int dy) {
        this.startScroll(startX, startY, dx, dy, 250);
    }

    /**
     * A duration of 0 makes the first poll skip straight to the final point, because elapsed time
     * is never below 0.
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        this.mode = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        this.finalX = startX + dx;
        this.finalY = startY + dy;
        this.deltaX = (float) dx;
        this.deltaY = (float) dy;
        this.durationReciprocal = 1.0f / (float) this.duration;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // Projects the running fling's speed onto its old direction and adds it only when each
        // axis has the same sign; signum of 0 matches only 0, so a purely horizontal fling boosts
        // only purely horizontal motion.
        if (this.flywheel && !this.finished) {
            float oldVel = getCurrVelocity();
            float dx = (float) (this.finalX - this.startX);
            float dy = (float) (this.finalY - this.startY);
            float hyp = (float) Math.sqrt((double) (dx * dx + dy * dy));
            float ndx = dx / hyp;
            float ndy = dy / hyp;
            float oldVelocityX = ndx * oldVel;
            float oldVelocityY = ndy * oldVel;
            if (Math.signum((float) velocityX) == Math.signum(oldVelocityX) && Math.signum((float) velocityY) == Math.signum(oldVelocityY)) {
                velocityX = (int) ((float) velocityX + oldVelocityX);
                velocityY = (int) ((float) velocityY + oldVelocityY);
            }
        }

        this.mode = 1;
        this.finished = false;
        // Magnitude of the velocity vector, e.g. (1200, 1600) gives 2000.
        float velocity = (float) Math.sqrt((double) (velocityX * velocityX + velocityY * velocityY));

        this.currVelocity = velocity;

        double totalDistance;

        // Example: speed 2000 gives log(0.4 * 2000 / 800) = 0, so duration is 1000 ms and distance
        // 800 px; speed 0 gives log 0 = -Infinity, so both come out 0.
        this.duration = getSplineFlingDuration(velocity);
        totalDistance = getSplineFlingDistance(velocity);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;

        // Unit direction that splits the distance across axes; with zero speed the distance is 0,
        // so the default of 1 moves nothing.
        float coeffX = velocity == 0 ? 1.0f : (float) velocityX / velocity;
        float coeffY = velocity == 0 ? 1.0f : (float) velocityY / velocity;

        float totalDistance1;
        // Distance is truncated to whole pixels before being split.
        totalDistance1 = (int) totalDistance;

        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        // A target clamped at an edge still takes the full spline duration, so the motion is
        // compressed rather than cut short.
        this.finalX = startX + Math.round(coeffX * totalDistance1);
        this.finalX = Math.min(this.finalX, this.maxX);
        this.finalX = Math.max(this.finalX, this.minX);
        this.finalY = startY + Math.round(totalDistance1 * coeffY);
        this.finalY = Math.min(this.finalY, this.maxY);
        this.finalY = Math.max(this.finalY, this.minY);

    }

    private double getSplineDeceleration(float velocity) {
        return Math.log(START_TENSION * velocity / FLING_DECELERATION);
    }

    private int getSplineFlingDuration(float velocity) {
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = DECELERATION_RATE - 1.0;
        return (int) (1000.0 * Math.exp(l / decelMinusOne));
    }

    private double getSplineFlingDistance(float velocity) {
        final double l = getSplineDeceleration(velocity);
        final double decelMinusOne = DECELERATION_RATE - 1.0;
        return FLING_DECELERATION * Math.exp(DECELERATION_RATE / decelMinusOne * l);
    }

    public void abortAnimation() {
        this.currX = this.finalX;
        this.currY = this.finalY;
        this.finished = true;
    }

    /**
     * Duration is measured from the original start time, so the animation now ends extend ms after
     * this call.
     */
    public void extendDuration(int extend) {
        int passed = this.timePassed();
        this.duration = passed + extend;
        this.durationReciprocal = 1.0f / this.duration;
        this.finished = false;
    }

    public int timePassed() {
        return (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
    }

    /**
     * True only while running and when each velocity's sign matches the sign of the travel on that
     * axis.
     */
    public boolean isScrollingInDirection(float xvel, float yvel) {
        return !this.finished && Math.signum(xvel) == Math.signum(this.finalX - this.startX) && Math.signum(yvel) == Math.signum(this.finalY - this.startY);
    }
}
