/*
 * Tells DiffUtil how two commentary event lists relate. Rows match when their id() values are
 * equal, and a matched row counts as unchanged when its hashId() values are equal. A changed
 * hashId under the same id therefore yields an update rather than a remove and insert.
 */
package app.commentary.adapter;

import android.support.v7.util.DiffUtil;

import app.commentary.CommentaryEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommentaryDiffCallback extends DiffUtil.Callback {
    private final List<CommentaryEvent> oldList;
    private final List<CommentaryEvent> newList;

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Intrinsics.areEqual is a null-safe equals, so two null ids also count as the same item.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition).id(), this.newList.get(newItemPosition).id());
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        CommentaryEvent oldItem = this.oldList.get(oldItemPosition);
        CommentaryEvent newItem = this.newList.get(newItemPosition);
        return Intrinsics.areEqual(oldItem.hashId(), newItem.hashId());
    }

    public CommentaryDiffCallback(List<? extends CommentaryEvent> oldList, List<? extends CommentaryEvent> newList) {
        super();
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        // Lists are kept by reference; the unchecked casts only widen the element type for
        // reading.
        this.oldList = (List<CommentaryEvent>) oldList;
        this.newList = (List<CommentaryEvent>) newList;
    }

}
