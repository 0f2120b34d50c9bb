/*
 * Draws a live match progress track: a gray line, tick marks from ProgressDividerView, a marker
 * row from MatchMarkerView, an accent-colored fill bar and a round dot at the current position.
 * bind stores the match and queues a task on the calling thread's looper that builds these
 * children and passes the progress type to the divider and marker views, so setLiveProgressType
 * must be called before that task runs. setPercentTime then shifts and clamps the value, sizes the
 * fill and moves the dot through moveDot, and waits with post while the width is still zero.
 */
package com.lanravia.medal.universe.matchrow.liveprogress;

import static app.factory2.DensityUtils.DP16;
import static app.factory2.DensityUtils.DP4;
import static app.factory2.DensityUtils.toPx;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.match.MatchRow;

import app.match.model.MatchStatus;

import app.theme.AndroidUtils.SystemUtils;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;

@Deprecated
public class LiveProgressBar extends FrameLayout {
    private int barHeight = toPx(2f);
    private int dotSize = toPx(10f);
    private int containerHeight = toPx(30f);
    private View progressView;
    private View dotView;
    /**
     * Latest value from setPercentTime; initViews seeds it with the side padding in pixels while
     * it is null.
     */
    private Integer percent;
    /**
     * Position moveDot last placed the dot at; setupDot replays it so a rebuilt dot returns to
     * where it was.
     */
    private Integer lastPercent;
    private ProgressDividerView dividerView;
    private MatchMarkerView markerView;
    private GradientDrawable dotDrawable;
    private int sidePadding = DP16;
    private int tickColor;
    private LiveProgressType progressType;
    private MatchRow match;

    public LiveProgressBar(Context context) {
        super(context);
        initViews();
    }

    public LiveProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LiveProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setLiveProgressType(LiveProgressType type) {
        progressType = type;
    }

    private void initViews() {
        tickColor = ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_gray_cf);
        dividerView = new ProgressDividerView(getContext());
        markerView = new MatchMarkerView(getContext());
        // Forced left-to-right so the dot's setX and the fill's left margin measure from the left
        // edge in every locale.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight));
        progressView = new View(getContext());
        dotView = new View(getContext());
        if (percent == null)
            percent = sidePadding;
    }

    private void addDividerLine() {
        View line = new View(getContext());
        LayoutParams lineParams =
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        lineParams.gravity = Gravity.CENTER_VERTICAL;
        // The right inset is DP4 wider than the left, the same insets percentParams and
        // pixelParams give the fill, so the fill starts where this line starts.
        lineParams.setMargins(sidePadding, 0, sidePadding + DP4, 0);
        line.setLayoutParams(lineParams);
        line.setBackgroundColor(tickColor);
        addView(line);
    }

    public void bind(Long minute, MatchRow match) {
        this.match = match;
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // After the first build there are five children (divider, line, fill, markers,
                // dot), so later bind calls leave the tree as it is.
                if (getChildCount() > 2) { // Already Inflated
                    return;
                }
                // Children are added in drawing order, so the dot ends up above the fill, and the
                // fill above the gray line.
                removeAllViews();
                addView(dividerView);
                addDividerLine();
                // The fill starts hidden and gets no width here; moveDot later makes it visible
                // and sizes it.
                addProgressView(0);
                addView(markerView);
                setupDot();
                dividerView.bind(progressType);
                markerView.bind(progressType);
            }
        });

    }

    private void addProgressView(int percent) {
        progressView.setBackgroundColor(SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorAccent));
        progressView.setVisibility(View.GONE);
        addView(progressView);
    }

    private LayoutParams percentParams(int percent) {
        // Example: percent 50, width 1000 and no padding give a fill (50*1000 - 0)/100 = 500 px
        // wide.
        LayoutParams progressParams = new LayoutParams((percent * getWidth() - (getPaddingLeft() + getPaddingRight())) / 100, barHeight);
        progressParams.setMargins(DP16, 0, DP16+DP4, 0);
        progressParams.gravity = Gravity.CENTER_VERTICAL;
        return progressParams;
    }

    private LayoutParams pixelParams(float pixel) {
        LayoutParams progressParams = new LayoutParams(Math.round(pixel), barHeight);
        progressParams.setMargins(DP16, 0, DP16+DP4, 0);
        progressParams.gravity = Gravity.CENTER_VERTICAL;
        return progressParams;
    }

    public void setPercentTime(int percentTime) {
        // During the extra-time statuses, a value above 90 is shifted down by 90, so 105 becomes
        // 15.
        if (percentTime>90 && match!=null && (
                match.data().getStatus().equals(MatchStatus.SECOND_EXTRA_TIME_STARTED.getKey()) ||
                        match.data().getStatus().equals(MatchStatus.FIRST_EXTRA_TIME_ENDED.getKey()) ||
                        match.data().getStatus().equals(MatchStatus.FIRST_EXTRA_TIME_ENDED.getKey()) ||
                        match.data().getStatus().equals(MatchStatus.FIRST_EXTRA_TIME_STARTED.getKey())
        ))
            percentTime = percentTime - 90;

        // Values above 120 are capped at 120; nothing here sets a lower bound.
        if (percentTime > 120)
            percentTime = 120;
        percent = percentTime;
        // A zero width means the view is not measured yet, so the update is queued with post
        // instead of computing sizes from zero.
        if (getWidth() == 0) {
            int finalPercent = percentTime;
            post(()-> updateProgressLater(finalPercent));
            return;
        }

        updateProgress(percentTime);
    }

    private void updateProgressLater(int percent) {
        updateProgress(percent);
    }

    private void updateProgress(int percent) {
        progressView.setLayoutParams(percentParams(percent));
        moveDot(percent);
    }

    private void setupDot() {
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize);
        dotParams.gravity = Gravity.CENTER_VERTICAL;
        dotView.setLayoutParams(dotParams);
        dotView.setVisibility(View.GONE);
        addView(dotView);
        if (dotDrawable == null)
            dotDrawable = new GradientDrawable();
        dotDrawable.setShape(GradientDrawable.OVAL);
        dotDrawable.setGradientRadius(100f);
        dotDrawable.setColor(SystemUtils.ThemeUtils.readColor(getContext(), R.attr.colorAccent));
        dotView.setBackground(dotDrawable);

        if (lastPercent!=null)
            moveDot(lastPercent);
    }

    private void moveDot(int percent) {
        // Example: percent 30 at width 1000 with no padding gives 300f; a result below
        // sidePadding, such as at percent 0, is raised to DP16 so the dot never sits before the
        // track start.
        float progressX = (percent * getWidth() - (getPaddingLeft() + getPaddingRight())) / 100F;
        if (progressX < sidePadding)
            progressX = sidePadding;
        lastPercent = percent;

        // Only the first move fades the dot and fill in over 200 ms; later moves skip this.
        if (dotView.getVisibility()!=View.VISIBLE)
            AppServices.AnimationHelper.visibilityByAnimation(dotView, View.VISIBLE, 200);
        if (progressView.getVisibility()!=View.VISIBLE)
            AppServices.AnimationHelper.visibilityByAnimation(progressView, View.VISIBLE, 200);

        // The dot is placed at once and also given the same target for the 1000 ms position
        // animator, one dot width right of the fill's end.
        dotView.setX(progressX + dotSize);
        AppServices.AnimationHelper.changePositionAnimator(dotView, progressX + dotSize, 1000L);
        // This pixel width replaces the one set in updateProgress, so the fill follows the clamped
        // dot position.
        progressView.setLayoutParams(pixelParams(progressX));
    }
}
