/*
 * Row of weekday titles that applies one parsed color to the text of every child. applyTheme casts
 * each child to TextView, so a child of another type throws ClassCastException. getView returns
 * the layout itself for the Renderable contract.
 */
package com.lanravia.universe.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lanravia.nargeel.rtlizer.RtlPercentRelativeLayout;
import com.lanravia.universe.core.render.Renderable;
import com.lanravia.universe.style.color.ColorParser;

public class TitleDaysView extends RtlPercentRelativeLayout implements Renderable<ColorParser> {


    public TitleDaysView(Context context) {
        super(context);
    }

    public TitleDaysView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleDaysView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyTheme(ColorParser calendar) {
        // Covers only the children present at call time; children added later keep their own
        // color.
        for (int i = 0; i < getChildCount(); ++i) {
            TextView childAt = (TextView) getChildAt(i);
            childAt.setTextColor(calendar.getColor());
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
