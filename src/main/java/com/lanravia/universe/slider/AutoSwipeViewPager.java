/*
 * Extends the support ViewPager so it advances pages on a timer and can size its height from a
 * width-to-height ratio. autoSwipe starts a java.util.Timer; its task runs on a background thread
 * and posts a page advance to the view's thread. The advance wraps around at either end and runs
 * backward when the layout is right-to-left. The timer is cancelled on detach and restarted on
 * attach from the stored interval. When a dimension is set, onMeasure forces an exact height,
 * either derived from the width or taken from the parent's height spec.
 */
package com.lanravia.universe.slider;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.lanravia.nargeel.rtlizer.RtlUtils;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

/**
 * ViewPager that can swipe its pages on a timer.
 * With HEIGHT_WRAPPED and a dimension set, its height follows the dimension's aspect ratio:
 * height = measured width * dimension height / dimension width
 */
public class AutoSwipeViewPager extends ViewPager
{
    /**
     * Height style values read by onMeasure; any value other than HEIGHT_WRAPPED, including the
     * default 0, takes the fixed-height path.
     */
    public static final int HEIGHT_WRAPPED = 1;
    public static final int HEIGHT_FIXED = 2;

    /**
     * Null leaves measuring entirely to ViewPager; otherwise it supplies the ratio used by
     * HEIGHT_WRAPPED.
     */
    private SliderSize dimension;
    private Timer timer;
    /**
     * Last accepted interval in milliseconds; 0 means auto swipe was never started, so attaching
     * does not start a timer.
     */
    private long swipeInterval;
    private int heightStyle;

    public AutoSwipeViewPager(Context context)
    {
        super(context);
        init(null);
    }

    public AutoSwipeViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs)
    {

    }

    public void setDimension(SliderSize dimension)
    {
        this.dimension = dimension;
    }

    public void setHeightStyle(int heightStyle)
    {
        this.heightStyle = heightStyle;
    }

    public void autoSwipe(long duration)
    {
        // Intervals under one second are rejected without touching a running timer or the stored
        // interval, e.g. autoSwipe(500) leaves an earlier 3000 ms schedule in place.
        if (duration < 1000)
        {
            return;
        }


        swipeInterval = duration;
        // Cancelling first keeps repeated calls, including the one from onAttachedToWindow, from
        // stacking timers that would each advance the page.
        if (timer != null)
        {
            timer.cancel();
        }

        initScroller();

        timer = new Timer();
        // The first advance comes after one interval, then it repeats at the same interval.
        timer.schedule(new AutoSwipeTask(), duration, duration);
    }

    public class SwipeScroller extends Scroller
    {
        /**
         * Fixed scroll time in milliseconds that both startScroll overloads pass on.
         */
        private int duration = 1000;
        public SwipeScroller(Context context)
        {
            super(context);
        }

        public SwipeScroller(Context context, Interpolator interpolator)
        {
            super(context, interpolator);
        }

        public SwipeScroller(Context context, Interpolator interpolator, boolean flywheel)
        {
            super(context, interpolator, flywheel);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Use fixed duration instead of the default one
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    // Swaps the pager's private scroller for one with a fixed duration; failures are ignored
    private void initScroller()
    {
        try
        {
            Field mScrollerField = ViewPager.class.getDeclaredField("UFF");
            mScrollerField.setAccessible(true);

            Field interpolatorField = ViewPager.class.getDeclaredField("XTU");
            interpolatorField.setAccessible(true);

            // The interpolator field is read with a null receiver, i.e. as a static field, and
            // reused so only the duration differs from the pager's own scroller.
            SwipeScroller scroller = new SwipeScroller(getContext(), (Interpolator) interpolatorField.get(null));
            mScrollerField.set(AutoSwipeViewPager.this, scroller);
        }
        catch (Exception e)
        {

        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Restarts the schedule that onDetachedFromWindow cancelled, using the last accepted
        // interval.
        if(swipeInterval != 0)
        {
            autoSwipe(swipeInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (timer != null)
        {
            timer.cancel();
            // Nulling lets autoSwipe skip the cancel; swipeInterval is kept for the next attach.
            timer = null;
        }
    }

    private class AutoSwipeTask extends TimerTask
    {

        @Override
        public void run()
        {
            // Runs on the timer thread; ticks that arrive while detached are dropped instead of
            // posting work.
            if (!ViewCompat.isAttachedToWindow(AutoSwipeViewPager.this))
            {
                return;
            }

            // post moves the page change to the view's thread, since setCurrentItem changes view
            // state.
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    advance();
                }
            });
        }

        private void advance()
        {
            final PagerAdapter adapter = getAdapter();
            int current= getCurrentItem();
            // Right-to-left moves toward lower indexes and wraps from 0 to the last page; with 3
            // pages, 0 becomes 2.
            if (RtlUtils.isRtl())
            {
                if (current== 0)
                {
                    current= adapter.getCount() - 1;
                }
                else
                {
                    current--;
                }
            }
            else
            {
                // Left-to-right wraps from the last page back to 0; with 3 pages, 2 becomes 0 and
                // 1 becomes 2.
                if (current== adapter.getCount() - 1)
                {
                    current= 0;
                }
                else
                {
                    current++;
                }
            }

            setCurrentItem(current);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (dimension == null)
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int fixedHeight;
        if (heightStyle == HEIGHT_WRAPPED)
        {
            // Only the width spec size is used, whatever its mode. Example: width 1080 with a 16
            // by 9 dimension gives 1080 * 9 / 16 = 607.5, floored to 607.
            int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            fixedHeight = (int) Math.floor((double) measuredWidth * dimension.height() / dimension.width());
        }
        else
        {
            fixedHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        
        // Pages are measured against an exact height, then the final size is set to the spec width
        // and the computed height, overriding what super stored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), fixedHeight);
    }
}
