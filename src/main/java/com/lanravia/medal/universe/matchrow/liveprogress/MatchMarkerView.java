/*
 * Lays out a strip of icons and small labels along the bottom of the progress track, at positions
 * that line up with the divider ticks. bind posts a task that first sets this view's own
 * bottom-aligned layout params, with side margins that depend on the type, and then adds markers
 * using the width captured in onSizeChanged. When no size has been reported yet, no markers are
 * added. Once the width is known, each bind call adds another set of markers next to any already
 * present.
 */
package com.lanravia.medal.universe.matchrow.liveprogress;

import static app.factory2.DensityUtils.DP1;
import static app.factory2.DensityUtils.DP16;
import static app.factory2.DensityUtils.DP2;
import static app.factory2.DensityUtils.DP8;
import static app.factory2.DensityUtils.toPx;
import static app.factory2.DensityUtils.toPxFloat;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public class MatchMarkerView extends FrameLayout {
    /**
     * Width from the last onSizeChanged; it stays zero until the first layout, and while it is
     * zero addMarkers does nothing.
     */
    int viewWidth;

    public MatchMarkerView(Context context) {
        super(context);
    }

    public MatchMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void applyMargin(int px) {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DP16);
        params.setMargins(px, 0, px, 0);
        params.gravity = Gravity.BOTTOM;
        setLayoutParams(params);
    }

    public void bind(LiveProgressType type) {
        post(new Runnable() {
            @Override
            public void run() {
                // FullTime uses 12dp margins and ExtraTime uses 8dp.
                applyMargin(toPx(type.equals(LiveProgressType.FullTime)?12f:8f));
                addMarkers(type);
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
    }

    private void addMarkers(LiveProgressType type) {
        if (viewWidth==0)
            return;
        int segmentWidth;
        int startPadding;
        if (type.equals(LiveProgressType.FullTime)) {
            // 15 Minute interval
            segmentWidth = (viewWidth - toPx(30f))/18;
            startPadding = toPx(6f);
            for (int i = 0; i<19; i++) {
                // Only every third of the 19 positions gets a marker; the others just advance the
                // running x.
                if (i%3!=0) {
                    startPadding += segmentWidth;
                    continue;
                }
                // Icons go at positions 0, 9 and 18 and labels at the other multiples of three,
                // each with its own leftward offset.
                if (i == 0)
                    addIcon(startPadding, R.drawable.notif_config_start);
                else if (i == 3)
                    addLabel(startPadding, "", toPx(7f));
                else if (i == 6)
                    addLabel(startPadding, "", toPx(7f));
                else if (i == 9)
                    addIcon(startPadding-DP2, R.drawable.notif_config_half_time);
                else if (i == 12)
                    addLabel(startPadding, "", DP8);
                else if (i == 15)
                    addLabel(startPadding, "", toPx(10f));
                else if (i == 18)
                    addIcon((int) (startPadding - toPxFloat(6.5f)), R.drawable.notif_config_full_time);

                startPadding += segmentWidth;
            }
        }
        else {
            // ExtraTime uses three positions half of (width - 16dp) apart, starting 7dp in: a
            // label, a centre icon shifted 8dp left, and a label shifted 18dp left.
            segmentWidth = (viewWidth - DP16)/2;
            startPadding = toPx(7f);
            for (int i = 0; i<3; i++) {
                if (i == 0)
                    addLabel(startPadding+DP1, "", DP8);
                else if (i == 1)
                    addIcon(startPadding-DP8, R.drawable.notif_config_half_time);
                else
                    addLabel((int) (startPadding - toPxFloat(18f)), "", DP8);

                startPadding += segmentWidth;
            }
        }
    }

    private void addIcon(int startPadding, int iconDrawable) {
        ImageView iconView = new ImageView(getContext());
        LayoutParams iconParams = new LayoutParams(DP16, DP16);
        iconParams.gravity = Gravity.BOTTOM;
        iconView.setPadding(0, DP2, 0, 0);
        iconView.setImageDrawable(getContext().getResources().getDrawable(iconDrawable));
        iconView.setLayoutParams(iconParams);
        // The icon lands 10dp left of the position passed in, on top of any offset the caller
        // already subtracted.
        iconView.setX(startPadding - toPx(10f));
        addView(iconView);
    }

    private void addLabel(int startPadding, String s, int px) {
        RtlTextView markerText = new RtlTextView(getContext());
        LayoutParams layoutParams = new LayoutParams(DP8, DP8);
        layoutParams.gravity = Gravity.BOTTOM;
        markerText.setTextColor(ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_gray_cf));
        markerText.setText(s);
        markerText.setTextSize(10f);
        // x is the position minus px, so each caller can nudge its 8dp label box by a different
        // amount.
        markerText.setX(startPadding - px);
        addView(markerText);
    }
}
