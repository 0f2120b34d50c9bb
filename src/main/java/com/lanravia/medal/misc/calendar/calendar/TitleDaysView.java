/*
 * A row of day titles whose single binding recolors them. bind expects the first child to be a
 * PercentRelativeLayout whose children are all TextViews, because it casts both, and gives each of
 * them the bound color.
 */
package com.lanravia.medal.misc.calendar.calendar;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binder.Binder2;
import app.color2.ColorValue;

public class TitleDaysView extends LinearLayout implements Binder2<ColorValue> {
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
    public void bind(ColorValue item) {
        // A null color is ignored, so the current text colors stay as they are.
        if (item == null) return;
        PercentRelativeLayout titles = (PercentRelativeLayout) getChildAt(0);
        for (int i = 0; i < titles.getChildCount(); i++) {
            ((TextView) titles.getChildAt(i)).setTextColor(item.color());
        }
    }

    @Override
    public View view() {
        return this;
    }
}
