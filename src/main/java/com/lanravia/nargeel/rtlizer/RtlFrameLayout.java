/*
 * Provides a frame layout that fixes the framework layout direction to LTR and mirrors start/end
 * padding and child margins itself, using the RTL answer of its DelegatingRtlizer. Padding is set
 * once in init. Child margins are set in generateLayoutParams as children are inflated, so both
 * reflect the direction at that moment.
 */
package com.lanravia.nargeel.rtlizer;

import com.lanravia.medal.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class RtlFrameLayout extends android.widget.FrameLayout implements RtlizerView {

    private DelegatingRtlizer rtlizer = new DelegatingRtlizer();

    public RtlFrameLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public RtlFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public RtlFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public RtlFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    public void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {

        if (isInEditMode()) {
            RtlUtils.isInEditMode  = true;
        }

        // Forcing LTR keeps the framework from mirroring a second time on top of the explicit
        // left/right values set below.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RtlFrameLayout,
                    defStyle, defStyleRes);
            // Start and end padding are read as pixels, 0 if absent; RtlUtils.setPadding swaps
            // them when RTL and keeps the existing padding on any side whose value is 0.
            int left = (int) array.getDimension(R.styleable.RtlFrameLayout_padStart, 0);
            int right = (int) array.getDimension(R.styleable.RtlFrameLayout_padEnd, 0);
            array.recycle();

            RtlUtils.setPadding(this, isRtl(), left, right);
        }
    }

    public void setRtlizerListener(RtlListener listener) {
        this.rtlizer.setRtlizerListener(listener);
    }

    @Override
    public boolean isRtl() {
        return this.rtlizer.isRtl();
    }

    @Override
    public Context configurationContext() {
        return rtlizer.configurationContext();
    }

    @Override
    public android.widget.FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        android.widget.FrameLayout.LayoutParams params = super.generateLayoutParams(attrs);

        // Reads the child's XML attributes; only attributes that are present are visited, so an
        // absent marginStart leaves the margin parsed by the parent untouched.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RtlFrameLayout);
        boolean rtl = isRtl();
        for (int i = 0; i < a.getIndexCount(); ++i) {
            int attr = a.getIndex(i);

            // With RTL, a marginStart of 8px becomes rightMargin 8 and marginEnd becomes
            // leftMargin; with LTR they map the other way.
            if (attr == R.styleable.RtlFrameLayout_marginStart) {
                int margin = (int) a.getDimension(attr, 0);
                if (rtl) params.rightMargin = margin;
                else params.leftMargin = margin;
            } else if (attr == R.styleable.RtlFrameLayout_marginEnd) {
                int margin = (int) a.getDimension(attr, 0);
                if (rtl) params.leftMargin = margin;
                else params.rightMargin = margin;
            }
        }
        a.recycle();

        return params;
    }

}
