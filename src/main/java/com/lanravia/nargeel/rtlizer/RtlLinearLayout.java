/*
 * A LinearLayout that fixes the platform layout direction at LTR and maps start/end gravity,
 * padding and child margins to left/right itself, based on isRtl(). Each constructor calls init,
 * which reads the container's own gravity, padStart and padEnd and hands them to RtlUtils. The
 * inflater then calls generateLayoutParams once per child, which rewrites that child's start/end
 * margins and layout_gravity. The direction comes from a DelegatingRtlizer, whose source a caller
 * sets through setRtlizerListener.
 */
package com.lanravia.nargeel.rtlizer;

import com.lanravia.medal.R;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class RtlLinearLayout extends LinearLayout implements RtlizerView {

    /**
     * Field initialisers run after super() and before the constructor body, so the delegate is
     * non-null when init calls isRtl(); no listener can have been set on it that early.
     */
    private DelegatingRtlizer rtlDelegate = new DelegatingRtlizer();

    public RtlLinearLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public RtlLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public RtlLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RtlLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Sets a flag shared by every RtlUtils caller; this code only ever sets it to true.
        if (isInEditMode())
            RtlUtils.isInEditMode = true;

        setLayoutDirection(LAYOUT_DIRECTION_LTR); // RTLizer layout shouldn't change direction

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RtlLinearLayout,
                defStyleAttr, defStyleRes);

        int gravity = a.getInt(R.styleable.RtlLinearLayout_android_gravity, Gravity.START | Gravity.TOP);
        // The (int) cast truncates the pixel dimension, so 10.5px becomes 10; an absent attribute
        // yields 0.
        int padStart = (int) a.getDimension(R.styleable.RtlLinearLayout_padStart, 0);
        int padEnd = (int) a.getDimension(R.styleable.RtlLinearLayout_padEnd, 0);

        RtlUtils.setPadding(this, isRtl(), padStart, padEnd);
        a.recycle();

        setGravity(RtlUtils.getGravity(isRtl(), gravity));
    }

    public void setRtlizerListener(RtlListener listener) {
        rtlDelegate.setRtlizerListener(listener);
    }

    @Override
    public boolean isRtl() {
        return rtlDelegate.isRtl();
    }

    @Override
    public Context configurationContext() {
        return rtlDelegate.configurationContext();
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Keeps the platform's parsing of width, height, weight and left/right margins, then
        // overwrites only what this styleable covers.
        LinearLayout.LayoutParams defaultParams = super.generateLayoutParams(attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RtlLinearLayout);

        boolean isRtl = isRtl();
        // getIndexCount counts only attributes present in the child's XML, so absent start/end
        // attributes leave the super values untouched.
        for (int i = 0; i < a.getIndexCount(); i++) {
            int index = a.getIndex(i);
            if (index == R.styleable.RtlLinearLayout_marginStart) {
                int ms = (int) a.getDimension(R.styleable.RtlLinearLayout_marginStart, 0);
                // Start is the right edge in RTL: marginStart of 32px with isRtl true sets
                // rightMargin = 32, replacing any layout_marginRight parsed by super.
                if (isRtl)
                    defaultParams.rightMargin = ms;
                else
                    defaultParams.leftMargin = ms;
            } else if (index == R.styleable.RtlLinearLayout_marginEnd) {
                int me = (int) a.getDimension(R.styleable.RtlLinearLayout_marginEnd, 0);
                if (isRtl)
                    defaultParams.leftMargin = me;
                else
                    defaultParams.rightMargin = me;
            } else if (index == R.styleable.RtlLinearLayout_android_layout_gravity) {
                // The START default is never used, because this branch runs only when the
                // attribute is present.
                int gravity = a.getInt(R.styleable.RtlLinearLayout_android_layout_gravity, Gravity.START);
                defaultParams.gravity = RtlUtils.getGravity(isRtl, gravity);
            }
        }
        a.recycle();
        return defaultParams;
    }
}
