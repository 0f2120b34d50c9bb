/*
 * Draws a horizontal live-match timeline made of a gray track, a row of ticks, a row of markers,
 * an accent-colored fill and a round dot that slides to the current position. Callers set the
 * progress type and then call bind, which posts a one-time build of the child views.
 * setPercentTime turns a percent of match time into pixels and waits for layout if the view has no
 * width yet. The fill and dot views are created once in init and reused, and currentPercent lets
 * the dot be placed again if it is added after a percent was already drawn.
 */
package com.lanravia.medal.universe.smmatch.liveprogress;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.match.model.MatchStatus;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;

import app.model3.MatchItem;

import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

import static app.factory2.DensityUtils.DP16;
import static app.factory2.DensityUtils.DP4;
import static app.factory2.DensityUtils.toPx;

public class LiveProgressBar extends FrameLayout {

  /**
   * These pixel sizes are fixed at construction through toPx. margin also serves as the smallest x
   * the fill and dot can take.
   */
  private final int barHeight = toPx(2f);
  private final int dotSize = toPx(10f);
  private View progressFill;
  private View dot;
  private final int containerHeight = toPx(30f);
  private final int margin = DP16;
  private final int trackColor = ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_gray_cf);
  private GradientDrawable dotDrawable;
  /**
   * currentPercent holds the last percent that was drawn, and requestedPercent holds the last
   * percent that was asked for.
   */
  private Integer currentPercent;
  private Integer requestedPercent;
  private LiveProgressType progressType;
  private MatchItem match;
  private TickLayout ticks;
  private MarkerLayout markers;

  // =========================
  // Constructors
  // =========================
  public LiveProgressBar(Context context) {
    super(context);
    this.ticks = new TickLayout(getContext());
    this.markers = new MarkerLayout(getContext());
    init();

  }

  public LiveProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.ticks = new TickLayout(getContext());
    this.markers = new MarkerLayout(getContext());
    init();
  }

  public LiveProgressBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.ticks = new TickLayout(getContext());
    this.markers = new MarkerLayout(getContext());
    init();
  }

  /**
   * Call this before the build that bind posts, because the tick and marker rows are bound with
   * this value and they call equals on it.
   */
  public void setLiveProgressType(LiveProgressType liveProgressType) {
    this.progressType = liveProgressType;
  }

  // =========================
  // Init
  // =========================
  private void init() {


    setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

    FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, containerHeight);
    setLayoutParams(blp);


    progressFill = new View(getContext());

    dot = new View(getContext());
    if (requestedPercent == null) {
      requestedPercent = margin;
    }

  }

  // =========================
  // Track line
  // =========================
  private void addTrackLine() {
    View track = new View(getContext());
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
    lp.gravity = Gravity.CENTER_VERTICAL;
    // The right margin is 4dp wider than the left, the same as in the fill's params.
    lp.setMargins(margin, 0, margin + DP4, 0);
    track.setLayoutParams(lp);
    track.setBackgroundColor(trackColor);
    addView(track);
  }

  // =========================
  // Bind
  // =========================
  public void bind(MatchItem matchItem) {
    this.match = matchItem;
    // The build is posted so it runs after the current message, when the view can be measured. The
    // match is stored now so setPercentTime can check its status.
    new Handler().post(this::buildLayout);
  }


  private void buildLayout() {
    // After the first build there are five children, so any later bind returns here and keeps the
    // existing views.
    if (getChildCount() > 2) {
      return;
    }
    removeAllViews();
    addView(ticks);
    addTrackLine();
    addProgressFill();
    addView(markers);
    addDot();
    ticks.bind(progressType);
    markers.bind(progressType);
  }

  // =========================
  // Progress fill
  // =========================
  private void addProgressFill() {
    progressFill.setBackgroundColor(ThemeUtils.readColor(getContext(), R.attr.colorAccent));
    progressFill.setVisibility(View.GONE);
    addView(progressFill);
  }

  private FrameLayout.LayoutParams percentParams(int percent) {
    // Converts the percent into pixels of the view width. The updateProgress call that follows
    // replaces these params with pixelParams.
    percent = (percent * getWidth() - (getPaddingLeft() + getPaddingRight())) / 100;
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(percent, barHeight);
    lp.setMargins(DP16, 0, DP16 + DP4, 0);
    lp.gravity = Gravity.CENTER_VERTICAL;
    return lp;
  }

  private FrameLayout.LayoutParams pixelParams(float percent) {
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.round(percent), barHeight);
    lp.setMargins(DP16, 0, DP16 + DP4, 0);
    lp.gravity = Gravity.CENTER_VERTICAL;
    return lp;
  }

  public void setPercentTime(int percent) {

    // During extra time, a percent above 90 is moved back onto the extra-time scale, so 105
    // becomes 15.
    if (percent > 90 && match != null && (MatchStatus.SECOND_EXTRA_TIME_STARTED.getKey().equals(match.smBasicMatch().status()) ||
            MatchStatus.FIRST_EXTRA_TIME_ENDED.getKey().equals(match.smBasicMatch().status()) || MatchStatus.FIRST_EXTRA_TIME_ENDED.getKey().equals(match.smBasicMatch().status()) ||
            MatchStatus.FIRST_EXTRA_TIME_STARTED.getKey().equals(match.smBasicMatch().status()))) {
      percent = percent - 90;
    }
    // Any value above 120 is capped at 120.
    if (percent > 120) {
      percent = 120;
    }
    requestedPercent = percent;

    // Before layout the width is zero and every pixel value would be zero, so the apply is posted
    // to run after layout.
    if (getWidth() == 0) {
      final int finalPercent = percent;
      post(() -> applyPercentDeferred(finalPercent));
    } else {
      applyPercent(percent);
    }
  }

  private void applyPercentDeferred(int percent) {
    applyPercent(percent);
  }

  private void applyPercent(int percent) {

    progressFill.setLayoutParams(percentParams(percent));
    updateProgress(percent);

  }

  // =========================
  // Dot
  // =========================
  private void addDot() {

    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dotSize, dotSize);
    lp.gravity = Gravity.CENTER_VERTICAL;
    dot.setLayoutParams(lp);
    dot.setVisibility(View.GONE);
    addView(dot);

    if (dotDrawable == null) {
      dotDrawable = new GradientDrawable();
    }
    dotDrawable.setShape(GradientDrawable.OVAL);
    dotDrawable.setGradientRadius(100);
    dotDrawable.setColor(ThemeUtils.readColor(getContext(), R.attr.colorAccent));
    dot.setBackground(dotDrawable);

    // If a percent was drawn before the dot existed, it is drawn again now so the dot starts in
    // place.
    if (currentPercent != null) {
      updateProgress(currentPercent);
    }
  }

  private void updateProgress(int percent) {

    // For example, a width of 1000 px, no padding and a percent of 45 give x = 450. Results below
    // margin are raised to margin so the dot never sits left of the start of the track.
    float x = (percent * getWidth() - (getPaddingLeft() + getPaddingRight())) / 100f;

    if (x < margin) {
      x = margin;
    }

    currentPercent = percent;
    if (dot.getVisibility() != View.VISIBLE) {
      AppServices.AnimationHelper.visibilityByAnimation(dot, View.VISIBLE, 200);
    }
    if (progressFill.getVisibility() != View.VISIBLE) {
      AppServices.AnimationHelper.visibilityByAnimation(progressFill, View.VISIBLE, 200);
    }
    // The dot is set to x plus its own size, and the animator then runs toward the same target
    // over one second.
    dot.setX(x + dotSize);
    AppServices.AnimationHelper.changePositionAnimator(dot, x + dotSize, 1000L);
    // The fill width is x rounded to the nearest pixel, so the fill ends where the dot begins.
    progressFill.setLayoutParams(pixelParams(x));
  }
}
