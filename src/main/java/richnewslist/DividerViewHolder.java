/*
 * Displays a divider in a list row.
 */
package richnewslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import divider.Divider;
import divider.DividerBinder;

import kotlin.jvm.internal.Intrinsics;

public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public DividerViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public final void bind(Divider divider) {
        Intrinsics.checkParameterIsNotNull(divider, "divider");
        // A new binder is created on every bind rather than kept in a field, so each call rebuilds
        // the binding over the same item view.
        DividerBinder.create(this.itemView).bind(divider);
    }
}
