/*
 * A horizontal, centred row of dots in which one selected dot is enlarged by a scale animation
 * that stays applied after it ends. setup sizes the row to a tab count and selects the initial
 * position without animating. selectPosition moves the enlargement from the old dot to the new
 * one. Dot and selected sizes are computed once from screen density, and the view's height is
 * fixed so an enlarged dot fits. The selection is re-applied without animation when the view is
 * attached again.
 */
package com.lanravia.universe.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

public class CircleTabIndicator extends LinearLayout
{
    /**
     * Sizes in pixels, always made even in initView.
     */
    private int dotSize;
    private int selectedSize;
    /**
     * A child index or -1; -1 means nothing is selected, and getChildAt returns null for it.
     */
    private int selectedPosition;
    private boolean needsRestore;
    private boolean initialized;
    private int count;

    public CircleTabIndicator(Context context)
    {
        super(context);
        initView();
    }

    public CircleTabIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public CircleTabIndicator(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView();
    }

    public CircleTabIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView()
    {
        if (initialized)
        {
            return;
        }

        initialized = true;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Example at density 1.5: dot is (int)3.0 + 2 = 5, bumped to 6; selected is (int)7.5 + 2 =
        // 9, bumped to 10.
        dotSize = (int)(2 * getResources().getDisplayMetrics().density);
        dotSize += 2;
        selectedSize = (int)(5 * getResources().getDisplayMetrics().density);
        selectedSize += 2;
        if (dotSize % 2 != 0)
        {
            dotSize += 1;
        }

        if (selectedSize % 2 != 0)
        {
            selectedSize += 1;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the selected size plus 2 pixels whatever the parent asks, so the enlarged dot
        // has room; the width from super is kept.
        setMeasuredDimension(getMeasuredWidth(), selectedSize + 2);
    }

    public void setup(int tabCount, int initialPosition)
    {
        // Clearing the old selection's animation returns that dot to normal size before the row is
        // rebuilt.
        final View previous = getChildAt(selectedPosition);
        if (previous != null)
        {
            previous.clearAnimation();
        }
        // Resetting to -1 makes the closing selectPosition call run even when initialPosition
        // equals the old selection.
        selectedPosition = -1;
        int childCount = getChildCount();
        if (childCount > tabCount)
        {
            // Removes from the end down so earlier indexes stay valid; the remaining dots are
            // reused.
            for (int i = childCount - 1; i >= tabCount; i--)
            {
                removeView(getChildAt(i));
            }
        }

        count = tabCount;
        int gap = (int)(3 * getResources().getDisplayMetrics().density);
        // childCount still holds the count from before any removal, but removal only happens when
        // it is already at least tabCount, so then no dots are added.
        while (childCount < tabCount)
        {
            final DotView dot = new DotView(getContext());
            final LayoutParams dotParams = new LayoutParams(dotSize, dotSize);
            dotParams.setMargins(gap, gap, gap, gap);
            dot.setLayoutParams(dotParams);
            addView(dot);
            childCount++;
        }

        selectPosition(initialPosition, false);
    }

    public int getCount()
    {
        return count;
    }

    public int getSelectedPosition()
    {
        return selectedPosition;
    }

    public void selectPosition(int position)
    {
        selectPosition(position, true);
    }

    public void selectPosition(int position, boolean animate)
    {
        if (selectedPosition == position)
        {
            return;
        }

        final View unselecting = getChildAt(selectedPosition);
        final View selecting = getChildAt(position);
        // Factor from dot to selected size, e.g. 10 / 6 ≈ 1.67, applied about each dot's centre.
        final float scale = (float) selectedSize / dotSize;
        final ScaleAnimation selectAnimation = new ScaleAnimation(1, scale, 1, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        final ScaleAnimation unselectAnimation = new ScaleAnimation(scale, 1, scale, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Fill-after keeps the scaled state once the animation ends, which is what shows the
        // selection.
        selectAnimation.setFillAfter(true);
        unselectAnimation.setFillAfter(true);
        // Without animate the durations stay at zero, so the change appears at once.
        if (animate)
        {
            selectAnimation.setDuration(200);
            unselectAnimation.setDuration(200);
        }
        if (unselecting != null)
        {
            unselecting.startAnimation(unselectAnimation);
        }
        if (selecting != null)
        {
            selecting.startAnimation(selectAnimation);
        }

        selectedPosition = position;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (needsRestore)
        {
            needsRestore = false;
            // Going through -1 stops the equality check from skipping the same position, so its
            // scale is applied again.
            int pos = selectedPosition;
            selectedPosition = -1;
            selectPosition(pos, false);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        needsRestore = true;
    }
}
