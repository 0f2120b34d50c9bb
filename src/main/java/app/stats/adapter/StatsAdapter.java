/*
 * Feeds a list of player stat items to a RecyclerView, choosing a holder for each row through
 * PlayerStatType. getItemViewType turns an item's type key into an id, and onCreateViewHolder
 * turns that id back into a holder factory. onBindViewHolder then passes the item at the position
 * to that holder's bind.
 */
package app.stats.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.cards.PlayerStatItem;
import app.cards.PlayerStatType;
import app.stats.holder.StatsViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StatsAdapter extends RecyclerView.Adapter<StatsViewHolder> {

  private List<? extends PlayerStatItem> data;

  public StatsAdapter(List<? extends PlayerStatItem> data) {
    Intrinsics.checkParameterIsNotNull(data, "data");
    this.data = data;
  }

  public final List<PlayerStatItem> getData() {
    return (List<PlayerStatItem>) this.data;
  }

  /**
   * Swaps the list reference only; nothing here notifies the RecyclerView, so the caller must
   * request a refresh.
   */
  public final void setData(List<? extends PlayerStatItem> list) {
    Intrinsics.checkParameterIsNotNull(list, "<set-?>");
    this.data = list;
  }

  @Override
  public int getItemViewType(int position) {
    return PlayerStatType.Companion.getByKey(this.data.get(position).getType()).getId();
  }

  @Override
  public StatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    return PlayerStatType.Companion.getById(viewType).getProvideViewHolder().invoke(parent);
  }

  @Override
  public int getItemCount() {
    return this.data.size();
  }

  @Override
  public void onBindViewHolder(StatsViewHolder holder, int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    // RecyclerView.NO_POSITION
    if (position == -1) {
      return;
    }
    holder.bind(this.data.get(position));
  }
}
