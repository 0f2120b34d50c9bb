/*
 * A PercentRelativeLayout whose platform direction is fixed at LTR, with start/end meaning
 * translated to absolute left/right by hand. init converts the container's gravity and
 * padStart/padEnd once, at construction. The inflater calls generateLayoutParams for each child,
 * which turns toStartOf, toEndOf, alignParentStart/End, alignStart/End and marginStart/End into
 * RelativeLayout left/right rules and margins on params the percent layout has already built. The
 * direction comes from the DelegatingRtlizer fed by setRtlizerListener and is read once for each
 * of these calls.
 */
package com.lanravia.nargeel.rtlizer;

import com.lanravia.medal.R;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.Gravity;

public class RtlPercentRelativeLayout extends PercentRelativeLayout implements RtlizerView {

    private DelegatingRtlizer rtlDelegate = new DelegatingRtlizer();

    public RtlPercentRelativeLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public RtlPercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public RtlPercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (isInEditMode())
            RtlUtils.isInEditMode = true;

        setLayoutDirection(LAYOUT_DIRECTION_LTR); // RTLizer layout shouldn't change direction

        // With no XML attributes (the one-argument constructor), gravity and padding keep the
        // super defaults and nothing is converted.
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RtlPercentRelativeLayout,
                    defStyleAttr, defStyleRes);

            int gravity = a.getInt(R.styleable.RtlPercentRelativeLayout_android_gravity, Gravity.START | Gravity.TOP);
            int padStart = (int) a.getDimension(R.styleable.RtlPercentRelativeLayout_padStart, 0);
            int padEnd = (int) a.getDimension(R.styleable.RtlPercentRelativeLayout_padEnd, 0);
            a.recycle();

            // Gravity defaults to START|TOP when absent; both conversions read isRtl() during
            // construction, before any listener can be attached to this instance.
            setGravity(RtlUtils.getGravity(isRtl(), gravity));
            RtlUtils.setPadding(this, isRtl(), padStart, padEnd);
        }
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
    public PercentRelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Keeps the percent and standard parsing done by super; the loop below only adds rules and
        // overwrites margins for the start/end attributes actually present.
        PercentRelativeLayout.LayoutParams params = super.generateLayoutParams(attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RtlPercentRelativeLayout);
        // Read once so that every attribute of this child is mapped with the same direction.
        final boolean isRtl = isRtl();

        for (int i = 0; i < a.getIndexCount(); i++) {
            int index = a.getIndex(i);
            if (index == R.styleable.RtlPercentRelativeLayout_toStartOf) {
                int idS = a.getResourceId(R.styleable.RtlPercentRelativeLayout_toStartOf, 0);
                // toStartOf becomes RIGHT_OF in RTL: toStartOf=@id/icon with isRtl true places
                // this child to the right of icon, which is its start side when reading right to
                // left.
                int ruleToStartOf = isRtl ? RIGHT_OF : LEFT_OF;
                params.addRule(ruleToStartOf, idS);
            } else if (index == R.styleable.RtlPercentRelativeLayout_toEndOf) {
                int idE = a.getResourceId(R.styleable.RtlPercentRelativeLayout_toEndOf, 0);
                int ruleToEndOf = isRtl ? LEFT_OF : RIGHT_OF;
                params.addRule(ruleToEndOf, idE);
            } else if (index == R.styleable.RtlPercentRelativeLayout_alignParentStart) {
                // The single-argument addRule marks the verb as TRUE, pinning the child to the
                // right parent edge in RTL and to the left edge otherwise.
                params.addRule(isRtl ? ALIGN_PARENT_RIGHT : ALIGN_PARENT_LEFT);
            } else if (index == R.styleable.RtlPercentRelativeLayout_alignParentEnd) {
                params.addRule(isRtl ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
            } else if (index == R.styleable.RtlPercentRelativeLayout_marginStart) {
                int ms = (int) a.getDimension(R.styleable.RtlPercentRelativeLayout_marginStart, 0);
                // Overwrites any absolute margin on that side parsed by super; the (int) cast
                // drops fractional pixels.
                if (isRtl)
                    params.rightMargin = ms;
                else
                    params.leftMargin = ms;
            } else if (index == R.styleable.RtlPercentRelativeLayout_marginEnd) {
                int me = (int) a.getDimension(R.styleable.RtlPercentRelativeLayout_marginEnd, 0);
                if (isRtl)
                    params.leftMargin = me;
                else
                    params.rightMargin = me;
            } else if (index == R.styleable.RtlPercentRelativeLayout_alignStart) {
                int idAS = a.getResourceId(R.styleable.RtlPercentRelativeLayout_alignStart, 0);
                // Matches edges rather than placing beside the anchor: alignStart in RTL lines up
                // this child's right edge with the anchor's right edge.
                int alignAnchorS = isRtl ? ALIGN_RIGHT : ALIGN_LEFT;
                params.addRule(alignAnchorS, idAS);
            } else if (index == R.styleable.RtlPercentRelativeLayout_alignEnd) {
                int idAE = a.getResourceId(R.styleable.RtlPercentRelativeLayout_alignEnd, 0);
                int alignAnchorE = isRtl ? ALIGN_LEFT : ALIGN_RIGHT;
                params.addRule(alignAnchorE, idAE);
            }
        }
        a.recycle();
        return params;
    }
}
