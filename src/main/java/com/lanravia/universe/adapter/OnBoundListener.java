/*
 * Lets a binder act right after BinderAdapter binds it, given the attached RecyclerView, adapter,
 * holder, item and position.
 */
package com.lanravia.universe.adapter;

import android.support.v7.widget.RecyclerView;

public interface OnBoundListener<E> {
    void onBound(RecyclerView recyclerView, BinderAdapter adapter, RecyclerView.ViewHolder viewHolder, E item, int position);
}
