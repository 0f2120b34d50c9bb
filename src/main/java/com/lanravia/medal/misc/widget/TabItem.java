package com.lanravia.medal.misc.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lanravia.medal.R;

/**
 * One segment of a SegmentedTab: the inflated tab view with its title, and a background that
 * switches with the selected state. Subclasses give the segment's shape (which corners are
 * rounded) through getDrawable and getCornerRadii.
 */
public abstract class TabItem {

    /** Corner radius and stroke width in dp; subclasses convert them with DensityUtils. */
    private static final int RADIUS = 4;
    private static final int STROKE_WIDTH = 1;

    private final View view;
    private final TextView tvTitle;

    public TabItem(Context context, int layout_id) {
        view = LayoutInflater.from(context).inflate(layout_id, null);
        tvTitle = view.findViewById(R.id.tv_title);
    }

    protected abstract Drawable getDrawable(Context context, int radius, int strokeWidth, int backgroundColor, int strokeColor, boolean isSelected);

    protected abstract float[] getCornerRadii(int radius);

    /**
     * The selected segment is filled with primaryColor and the others with secondaryColor.
     */
    public void setBackground(int primaryColor, int secondaryColor, int strokeColor, int selectedStrokeColor) {
        Context context = view.getContext();
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected},
                getDrawable(context, RADIUS, STROKE_WIDTH, primaryColor, selectedStrokeColor, true));
        background.addState(new int[]{},
                getDrawable(context, RADIUS, STROKE_WIDTH, secondaryColor, strokeColor, false));
        view.setBackground(background);
    }

    public void setSelected(boolean selected) {
        view.setSelected(selected);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** The size is in pixels, as SegmentedTab reads it. */
    public void setTextSize(int textSize) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTextColorState(ColorStateList colors) {
        if (colors != null) {
            tvTitle.setTextColor(colors);
        }
    }

    public void setTitleTypeFace(Typeface typeface) {
        tvTitle.setTypeface(typeface);
    }

    public View getView() {
        return view;
    }
}
