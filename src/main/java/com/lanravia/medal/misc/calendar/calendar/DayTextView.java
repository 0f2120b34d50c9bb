/*
 * A text view whose measuring replaces the parent's height constraint with its width constraint;
 * the three constructors only forward to SMTextView.
 */
package com.lanravia.medal.misc.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvidor.smx.smviews.SMTextView;

public class DayTextView extends SMTextView {

    public DayTextView(Context context) {
        super(context);
    }

    public DayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With an exact 48 px width spec, the height is also measured against exactly 48 px, whatever
     * height the parent offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions so the view stays square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
