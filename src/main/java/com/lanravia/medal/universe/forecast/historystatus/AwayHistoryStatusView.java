/*
 * Colors and labels the children of a right-to-left-aware relative layout when it attaches to a
 * window. The setters replace two parallel lists, one for colors and one for titles. At attach
 * time, child i gets colors[i] as the fill of its GradientDrawable background and titles[i] as its
 * text. For this reason the lists must be set before attachment, and each must hold at least as
 * many entries as there are children.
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

public class AwayHistoryStatusView extends RtlRelativeLayout {
    /**
     * Both lists start empty, so attaching with children before any setter is called would index
     * past the end.
     */
    List<ColorValue> colors = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    public AwayHistoryStatusView(Context context) {
        super(context);
    }

    public AwayHistoryStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AwayHistoryStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AwayHistoryStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
        if (isInEditMode()) return;
        // apply the background color and title of each child
        if (colors != null) {
            // The loop is skipped entirely when colors was set to null. Otherwise a layout with
            // three children needs three colors and three titles, and every child must be a
            // TextView with a GradientDrawable background.
            for (int i = 0; i < getChildCount(); i++) {
                ((GradientDrawable) getChildAt(i).getBackground()).setColor(colors.get(i).color());
                ((TextView) getChildAt(i)).setText(titles.get(i));
            }
        }
    }
}
