/*
 * A RelativeLayout that keeps the framework layout direction at LTR and resolves start/end
 * attributes itself. Construction runs init, which converts the container's gravity and
 * padStart/padEnd through RtlUtils. The inflater later calls generateLayoutParams for every child,
 * where relative rules, parent alignment, edge alignment and margins written as start/end become
 * left/right according to isRtl(). The direction comes from a DelegatingRtlizer whose source is
 * set with setRtlizerListener; this class does not recompute params that are already built.
 */
package com.lanravia.nargeel.rtlizer;

import com.lanravia.medal.R;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

public class RtlRelativeLayout extends RelativeLayout implements RtlizerView {

    /**
     * Initialised after super() and before the constructor body, so the delegate exists when init
     * calls isRtl().
     */
    private DelegatingRtlizer rtlDelegate = new DelegatingRtlizer();

    public RtlRelativeLayout(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public RtlRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public RtlRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RtlRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (isInEditMode())
            RtlUtils.isInEditMode = true;

        setLayoutDirection(LAYOUT_DIRECTION_LTR); // RTLizer layout shouldn't change direction

        // A null attrs leaves gravity and padding at the super defaults and skips
        // obtainStyledAttributes entirely.
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RtlRelativeLayout,
                    defStyleAttr, defStyleRes);

            int gravity = a.getInt(R.styleable.RtlRelativeLayout_android_gravity, Gravity.START | Gravity.TOP);
            int padStart = (int) a.getDimension(R.styleable.RtlRelativeLayout_padStart, 0);
            int padEnd = (int) a.getDimension(R.styleable.RtlRelativeLayout_padEnd, 0);
            // Recycled as soon as the three values are read, before gravity and padding are
            // applied.
            a.recycle();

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
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Starts from the framework's parsing of the child's standard layout attributes; the
        // start/end attributes below are layered on top.
        RelativeLayout.LayoutParams params = super.generateLayoutParams(attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RtlRelativeLayout);
        final boolean isRtl = isRtl();

        // Only attributes present in the child's XML are visited, in the order the TypedArray
        // reports them.
        for (int i = 0; i < a.getIndexCount(); i++) {
            int index = a.getIndex(i);
            if (index == R.styleable.RtlRelativeLayout_toStartOf) {
                int idS = a.getResourceId(R.styleable.RtlRelativeLayout_toStartOf, 0);
                // Example: toStartOf=@id/label adds LEFT_OF label under LTR, while the same XML
                // adds RIGHT_OF label under RTL.
                int ruleToStartOf = isRtl ? RIGHT_OF : LEFT_OF;
                params.addRule(ruleToStartOf, idS);
            } else if (index == R.styleable.RtlRelativeLayout_toEndOf) {
                int idE = a.getResourceId(R.styleable.RtlRelativeLayout_toEndOf, 0);
                int ruleToEndOf = isRtl ? LEFT_OF : RIGHT_OF;
                params.addRule(ruleToEndOf, idE);
            } else if (index == R.styleable.RtlRelativeLayout_alignParentStart) {
                // alignParentStart becomes ALIGN_PARENT_RIGHT in RTL; the one-argument addRule
                // marks the rule as TRUE.
                params.addRule(isRtl ? ALIGN_PARENT_RIGHT : ALIGN_PARENT_LEFT);
            } else if (index == R.styleable.RtlRelativeLayout_alignParentEnd) {
                params.addRule(isRtl ? ALIGN_PARENT_LEFT : ALIGN_PARENT_RIGHT);
            } else if (index == R.styleable.RtlRelativeLayout_marginStart) {
                int ms = (int) a.getDimension(R.styleable.RtlRelativeLayout_marginStart, 0);
                // marginStart of 24px under RTL writes rightMargin = 24 and leaves leftMargin as
                // super parsed it.
                if (isRtl)
                    params.rightMargin = ms;
                else
                    params.leftMargin = ms;
            } else if (index == R.styleable.RtlRelativeLayout_marginEnd) {
                int me = (int) a.getDimension(R.styleable.RtlRelativeLayout_marginEnd, 0);
                if (isRtl)
                    params.leftMargin = me;
                else
                    params.rightMargin = me;
            } else if (index == R.styleable.RtlRelativeLayout_alignStart) {
                int idAS = a.getResourceId(R.styleable.RtlRelativeLayout_alignStart, 0);
                // Matches edges: in RTL the child's right edge lines up with the anchor's right
                // edge, in LTR the left edges do.
                int alignAnchorS = isRtl ? ALIGN_RIGHT : ALIGN_LEFT;
                params.addRule(alignAnchorS, idAS);
            } else if (index == R.styleable.RtlRelativeLayout_alignEnd) {
                int idAE = a.getResourceId(R.styleable.RtlRelativeLayout_alignEnd, 0);
                int alignAnchorE = isRtl ? ALIGN_LEFT : ALIGN_RIGHT;
                params.addRule(alignAnchorE, idAE);
            }
        }
        // Recycled only after the loop, since every branch still reads from the array.
        a.recycle();
        return params;
    }
}
