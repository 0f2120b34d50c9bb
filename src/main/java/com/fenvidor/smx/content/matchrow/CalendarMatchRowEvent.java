/*
 * A frame view that shows the status icons of one match row: a live progress view, a half-time
 * icon and a coverage icon, all inflated from a logo layout into this view. Callers set the
 * visibility fields and then call bind with a match. bind applies those stored values and picks
 * the coverage icon from the match's live coverage. Each icon comes in a light and a dark variant,
 * chosen from the current theme at the moment the image is set.
 */
package com.fenvidor.smx.content.matchrow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.model3.LiveCoverage;
import app.model3.MatchItem;

import com.fenvidor.smx.content.matchrow.live.progress.MatchRowLiveView;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

public class CalendarMatchRowEvent extends FrameLayout {

    public CalendarMatchRowEvent(Context context) {
        super(context);
        init();

    }

    public CalendarMatchRowEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarMatchRowEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private SMImageView ivLowCoverage;
    private SMImageView ivHalfTime;
    private int ivLowCoverageVisibility;
    private MatchRowLiveView ivLive;
    /**
     * The visibility fields start at 0, which is View.VISIBLE, so a bind before any setter starts
     * the live view and shows the half-time icon.
     */
    private int ivLiveVisibility;
    private int ivHalfTimeVisibility;

    public int getIvLowCoverageVisibility() {
        return ivLowCoverageVisibility;
    }

    public void setIvLowCoverageVisibility(int ivLowCoverageVisibility) {
        this.ivLowCoverageVisibility = ivLowCoverageVisibility;
    }

    public int getIvLiveVisibility() {
        return ivLiveVisibility;
    }

    public void setIvLiveVisibility(int ivLiveVisibility) {
        this.ivLiveVisibility = ivLiveVisibility;
    }

    public int getIvHalfTimeVisibility() {
        return ivHalfTimeVisibility;
    }

    public void setIvHalfTimeVisibility(int ivHalfTimeVisibility) {
        this.ivHalfTimeVisibility = ivHalfTimeVisibility;
        ivHalfTime.setVisibility(VISIBLE);
    }

    public void init() {
        // Inflation must come first: the findViewById calls below look up children of the inflated
        // layout and would return null before it.
        inflateLogo(getContext());
        ivLowCoverage = findViewById(R.id.iv_low_coverage);
        ivLive = findViewById(R.id.iv_live);
        ivHalfTime = findViewById(R.id.iv_half_time);
        updateHalfTimeIcon();

        // All three indicators start hidden or stopped until bind runs.
        ivLowCoverage.setVisibility(GONE);
        ivLive.stop();
        ivHalfTime.setVisibility(GONE);


    }

    private void updateHalfTimeIcon() {
        if (AppServices.ThemeManager.isLight()) {
            AppUtils.setImageVector(ivHalfTime, "m_ic_half_time_light");
        } else {
            AppUtils.setImageVector(ivHalfTime, "m_ic_half_time_dark");
        }

    }

    /**
     * Maps coverage values to icons: 1 gives high, 2 gives medium, and any other value (0, 3,
     * negative) gives low, each in the light or dark variant.
     */
    private void setIvCoverage(int value) {


        if (value == 1) {

            if (AppServices.ThemeManager.isLight()) {
                AppUtils.setImageVector(ivLowCoverage, "ic_high_coverage_light");
            } else {
                AppUtils.setImageVector(ivLowCoverage, "ic_high_coverage_dark");
            }

        } else if (value == 2) {
            if (AppServices.ThemeManager.isLight()) {
                AppUtils.setImageVector(ivLowCoverage, "ic_medium_coverage_light");
            } else {
                AppUtils.setImageVector(ivLowCoverage, "ic_medium_coverage_dark");
            }
        } else {
            if (AppServices.ThemeManager.isLight()) {
                AppUtils.setImageVector(ivLowCoverage, "ic_low_coverage_light");
            } else {
                AppUtils.setImageVector(ivLowCoverage, "ic_low_coverage_dark");
            }
        }

    }

    private View inflateLogo(Context context) {
        return inflate(context, R.layout.m_match_row_event_logo, this);
    }

    public void bind(MatchItem data) {

        // The live view is animated only when its stored visibility is exactly VISIBLE; INVISIBLE
        // and GONE both stop it.
        if (ivLiveVisibility == VISIBLE) {
            ivLive.start();
        } else {
            ivLive.stop();
        }
        ivHalfTime.setVisibility(ivHalfTimeVisibility);

        // Without coverage data the icon is hidden; otherwise it is shown and its image is chosen
        // from the coverage value.
        if (data.liveCoverage() == null) {
            ivLowCoverage.setVisibility(GONE);
        } else {
            ivLowCoverage.setVisibility(VISIBLE);

            LiveCoverage liveCoverage = data.liveCoverage();
            setIvCoverage(liveCoverage.value());
        }


    }
}
