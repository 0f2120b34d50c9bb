/*
 * Base holder for the prediction rows; each subclass binds its own row type T and also receives
 * the Controller.
 */
package com.lanravia.medal.universe.matchdetail.prediction;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bluelinelabs.conductor.Controller;

public abstract class PredictionViewHolder<T> extends RecyclerView.ViewHolder
{
    public PredictionViewHolder(View itemView)
    {
        super(itemView);
    }

    abstract void bindData2(Controller router, T data);
}
