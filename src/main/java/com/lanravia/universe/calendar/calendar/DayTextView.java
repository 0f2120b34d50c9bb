/*
 * Day-cell text view that measures itself square: onMeasure passes the width spec as the height
 * spec too, so each cell's height follows the percent width the grid gives it.
 */
package com.lanravia.universe.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;

import com.lanravia.nargeel.rtlizer.RtlTextView;

public class DayTextView  extends RtlTextView {


    public DayTextView(Context context) {
        super(context);
    }

    public DayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DayTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DayTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
