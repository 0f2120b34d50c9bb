/*
 * Backs a RecyclerView with a mutable list of commentary events. It asks
 * CommentaryViewHolderFactory for each row's view type and for the holder that renders it.
 * updateList diffs a new list against the current contents with CommentaryDiffCallback, then swaps
 * the contents in place.
 */
package app.commentary.adapter;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.commentary.CommentaryEvent;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommentaryAdapter extends RecyclerView.Adapter<CommentaryViewHolder> {
    /**
     * This is the caller's list itself, not a copy; updateList clears and refills it, so it must
     * be mutable.
     */
    private final List<CommentaryEvent> items;

    public final List<CommentaryEvent> getItems() {
        return this.items;
    }

    @Override
    public int getItemViewType(int position) {
        return CommentaryViewHolderFactory.INSTANCE.viewType(this.items.get(position));
    }

    @Override
    public CommentaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        return CommentaryViewHolderFactory.INSTANCE.create(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(CommentaryViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.bind(this.items.get(position));
        // Only the last row hides its line (8 is View.GONE, 0 is View.VISIBLE), so a list of three
        // shows lines on rows 0 and 1.
        if (position == this.items.size() - 1) {
            holder.setLineVisibility(8);
        } else {
            holder.setLineVisibility(0);
        }

    }

    public final void updateList(List<? extends CommentaryEvent> newItems) {
        Intrinsics.checkParameterIsNotNull(newItems, "newItems");
        // The diff must run before clear(), because the callback reads this.items directly and
        // would otherwise compare against an empty list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff((DiffUtil.Callback)(new CommentaryDiffCallback(this.items, newItems)));
        this.items.clear();
        this.items.addAll((Collection) newItems);
        // Dispatched after the swap so the RecyclerView rebinds against the new contents.
        diffResult.dispatchUpdatesTo((RecyclerView.Adapter) this);
    }


    public CommentaryAdapter(List<CommentaryEvent> items) {
        super();
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.items = items;
    }
}
