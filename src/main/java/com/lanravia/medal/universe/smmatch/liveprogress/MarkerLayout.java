/*
 * Places start, half-time and full-time icons, along with empty gray text markers, along the
 * bottom edge so they line up with the ticks of the chosen progress type. bind posts the work so
 * that getWidth returns a measured value. It first sets this layout's own margins and then
 * computes each marker's x from the width.
 */
package com.lanravia.medal.universe.smmatch.liveprogress;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import static app.factory2.DensityUtils.DP1;
import static app.factory2.DensityUtils.DP16;
import static app.factory2.DensityUtils.DP2;
import static app.factory2.DensityUtils.DP8;
import static app.factory2.DensityUtils.toPx;
import static app.factory2.DensityUtils.toPxFloat;

public class MarkerLayout extends FrameLayout {

  public MarkerLayout(Context context) {
    super(context);
  }

  public MarkerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MarkerLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Sets this view's own params: full width, 16dp high, bottom gravity and equal side margins.
   */
  private void applyMargin(int margin) {
    FrameLayout.LayoutParams lp =
            new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DP16);

    lp.setMargins(margin, 0, margin, 0);
    lp.gravity = Gravity.BOTTOM;

    setLayoutParams(lp);
  }

  public void bind(LiveProgressType liveProgressType) {
    post(new Runnable() {
      @Override
      public void run() {
        // Uses 12dp side margins for full time and 8dp for any other type.
        applyMargin(toPx(liveProgressType.equals(LiveProgressType.FullTime) ? 12f : 8f));
        buildMarkers(liveProgressType);
      }
    });
  }

  private void buildMarkers(LiveProgressType type) {

    if (type.equals(LiveProgressType.FullTime)) {
      // There are eighteen gaps across the width minus 30dp. For example, if that comes to 1800
      // px, spacing is 100 and index 9 sits at start plus 900.
      int spacing = (getWidth() - toPx(30f)) / 18;
      int start = toPx(6f);

      for (int i = 0; i < 19; i++) {
        int pinOffset = start;
        // Only every third slot gets a marker. Slots 0, 9 and 18 get icons and the others get
        // text, and each marker has its own leftward offset.
        if (i % 3 == 0) {
          if (i == 0) {
            addIconMarker(pinOffset, R.drawable.notif_config_start);
          } else if (i == 3) {
            addTextMarker(pinOffset, "", toPx(7f));
          } else if (i == 6) {
            addTextMarker(pinOffset, "", toPx(7f));
          } else if (i == 9) {
            addIconMarker(pinOffset - DP2, R.drawable.notif_config_half_time);
          } else if (i == 12) {
            addTextMarker(pinOffset, "", DP8);
          } else if (i == 15) {
            addTextMarker(pinOffset, "", toPx(10f));
          } else if (i == 18) {
            addIconMarker((int) (pinOffset - toPxFloat(6.5f)), R.drawable.notif_config_full_time);
          }
        }
        start += spacing;
      }
    } else {
      // Any type other than FullTime takes this branch: three slots separated by half of the width
      // minus 16dp.
      int spacing = (getWidth() - DP16) / 2;
      int start = toPx(7f);
      for (int i = 0; i < 3; i++) {
        int pinOffset = start;
        if (i == 0) {
          addTextMarker(pinOffset + DP1, "", DP8);
        } else if (i == 1) {
          addIconMarker(pinOffset - DP8, R.drawable.notif_config_half_time);
        } else if (i == 2) {
          addTextMarker((int) (pinOffset - toPxFloat(18f)), "", DP8);
        }
        start += spacing;
      }
    }
  }

  private void addIconMarker(int translationX, int resId) {
    ImageView iv = new ImageView(getContext());
    LayoutParams lp = new LayoutParams(DP16, DP16);
    lp.gravity = Gravity.BOTTOM;
    iv.setImageDrawable(getContext().getResources().getDrawable(resId));
    iv.setLayoutParams(lp);
    // Each icon is shifted left by delta, which is 7dp for the start icon, 9dp for the full-time
    // icon and 10dp otherwise.
    int delta = toPx(10f);
    if (resId == R.drawable.notif_config_start) {
      delta = toPx(7f);
    } else if (resId == R.drawable.notif_config_full_time) {
      delta = toPx(9f);
    }
    iv.setX(translationX - delta);
    addView(iv);
  }

  private void addTextMarker(int translationX, String text, int delta) {
    RtlTextView tv = new RtlTextView(getContext());
    LayoutParams lp = new LayoutParams(DP8, DP8);
    lp.gravity = Gravity.BOTTOM;
    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_gray_cf));
    tv.setText(text);
    tv.setTextSize(10);
    tv.setLayoutParams(lp);
    // The caller's delta shifts the 8dp text box to the left of its slot.
    tv.setX(translationX - delta);
    addView(tv);
  }


}
