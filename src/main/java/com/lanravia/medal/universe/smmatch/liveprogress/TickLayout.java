/*
 * Draws 1dp gray tick marks along a 16dp-high row that is centered in its parent, spacing them by
 * the measured width for the chosen progress type. bind posts the build so that getWidth is known
 * when the spacing is computed.
 */
package com.lanravia.medal.universe.smmatch.liveprogress;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lanravia.medal.R;

import static app.factory2.DensityUtils.DP1;
import static app.factory2.DensityUtils.DP16;
import static app.factory2.DensityUtils.DP4;
import static app.factory2.DensityUtils.DP8;
import static app.factory2.DensityUtils.toPx;

public class TickLayout extends FrameLayout {

  public TickLayout(Context context) {
    super(context);
    init();
  }

  public TickLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TickLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DP16);
    blp.setMargins(DP16, 0, DP16, 0);
    blp.gravity = Gravity.CENTER_VERTICAL;
    setLayoutParams(blp);
  }

  private void buildTicksDeferred(LiveProgressType type) {
    buildTicks(type);
  }

  public void bind(LiveProgressType liveProgressType) {
    post(() -> buildTicksDeferred(liveProgressType));
  }

  // =========================
  // Ticks
  // =========================
  private void buildTicks(LiveProgressType type) {
    int startX = 0;
    if (type.equals(LiveProgressType.FullTime)) {
      // Spacing is the width divided by 18 gaps using integer division. A width of 900 px gives
      // 50, which puts the last of the 19 ticks at 900. Every third tick is 8dp tall and the rest
      // are 4dp.
      int spacing = getWidth() / 18;

      for (int i = 0; i < 19; i++) {
        int height = DP4;
        if (i % 3 == 0) {
          height = DP8;
        }
        addTick(startX, height);
        startX += spacing;
      }
    } else if (type.equals(LiveProgressType.ExtraTime)) {
      // Draws three ticks with the two outer ones tall. Subtracting 3dp from the spacing pulls the
      // last tick slightly inside the right edge.
      int spacing = getWidth() / 2 - toPx(3f);
      for (int i = 0; i < 3; i++) {
        int height = DP4;
        if (i == 0 || i == 2) {
          height = DP8;
        }
        addTick(startX, height);
        startX += spacing;
      }
    }
  }

  private void addTick(float x, int height) {
    View tick = new View(getContext());
    tick.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_gray_cf));
    LayoutParams lp = new LayoutParams(DP1, height);
    lp.gravity = Gravity.CENTER_VERTICAL;
    tick.setLayoutParams(lp);
    // Every tick has the same gravity, so x is applied as a translation from the left edge.
    tick.setX(x);
    addView(tick);
  }

}
