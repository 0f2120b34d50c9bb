/*
 * Colors and labels the children of a right-to-left-aware relative layout when it attaches to a
 * window. Child i gets colors[i] as the fill of its GradientDrawable background and titles[i] as
 * its text. Both lists are replaced through the setters and must be set before attachment. They
 * must be non-null and at least as long as the child count, since no check guards the loop.
 */
package com.lanravia.medal.universe.forecast.historystatus;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import app.color2.ColorValue;

import com.lanravia.nargeel.rtlizer.RtlRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeHistoryStatusView extends RtlRelativeLayout {
    List<ColorValue> colors = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public HomeHistoryStatusView(Context context) {
        super(context);
    }

    public HomeHistoryStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHistoryStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeHistoryStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setColors(List<ColorValue> colors) {
        this.colors = colors;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The edit-mode return keeps the layout preview from reading the lists. Afterwards each
        // child must be a TextView whose background is a GradientDrawable.
        if (isInEditMode()) return;
        // apply the background color and title of each child
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(colors.get(i).color());
            ((TextView) getChildAt(i)).setText(titles.get(i));
        }
    }

    /**
     * Only the superclass behavior runs on detach. The colors already applied stay on the child
     * backgrounds.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
