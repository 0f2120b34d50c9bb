package com.fenvidor.smx.content.walktrough;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

import java.util.HashMap;

public final class WalkThroughAdapter extends PagerAdapter {
  /**
   * Maps page position to an image string. setDrawables swaps the whole map, and a position
   * missing from it makes get return null for that page.
   */
  private HashMap<Integer, String> drawables = new HashMap<>();

  public final HashMap<Integer, String> getDrawables() {
    return drawables;
  }

  public final void setDrawables(HashMap<Integer, String> drawables) {
    this.drawables = drawables;
  }

  {
    // The instance initializer fills positions 0 to 2 when the adapter is constructed, before
    // setDrawables can run.
    drawables.put(0, "res://m_medal_walk_trough_matches");
    drawables.put(1, "res://m_medal_walk_trough_prediction");
    drawables.put(2, "res://m_medal_walk_trough_news");
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    LayoutInflater inflater = LayoutInflater.from(container.getContext());
    View layout = inflater.inflate(R.layout.m_walk_through_item,
        container, false);
    ImageView image = layout.findViewById(R.id.iv_image);
    String resId = drawables.get(position);

    AppUtils.setImageBinder(resId, layout, image);

    // The pager expects instantiateItem to add the page itself. The returned view is the key that
    // isViewFromObject matches by identity and that destroyItem removes.
    container.addView(layout);
    return layout;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    // Fixed at 3, not drawables.size(), so a replacement map needs keys 0, 1 and 2.
    return 3;//actual resIds size
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }
}
