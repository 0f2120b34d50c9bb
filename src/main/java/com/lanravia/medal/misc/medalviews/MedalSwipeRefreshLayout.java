/*
 * Swipe-to-refresh layout whose spinner color is the theme accent unless a layout attribute
 * overrides it.
 */
package com.lanravia.medal.misc.medalviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.lanravia.medal.R;
import com.lanravia.medal.ResourceIds;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

public class MedalSwipeRefreshLayout extends SwipeRefreshLayout {

    public MedalSwipeRefreshLayout(Context context) {
        super(context);
        this.init(context, (AttributeSet) null,0,0);
    }

    public MedalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs,0,0);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr,int defStyleRes) {
        // The accent is applied first so the spinner has a color even when no attributes are
        // given.
        setColor(getDefaultColor());
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.MedalSwipeRefreshLayout,
                    defStyleAttr,defStyleRes);
            // Index 0 of the styleable is read as a plain int, falling back to the accent when the
            // attribute is absent.
            int color = array.getInt(0, getDefaultColor());
            setColor(color);
        }
    }

    private int getDefaultColor() {
        return ThemeUtils.readColor(getContext(), R.attr.colorAccent);
    }

    public void setColor(Integer color) {
        // A null color leaves the current scheme unchanged.
        if (color != null) {
            setColorSchemeColors(color);
        }
    }
}
