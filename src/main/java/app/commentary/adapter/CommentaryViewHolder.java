/*
 * Base for every commentary row: subclasses render one event in bind and show or hide their
 * connecting line through setLineVisibility, which takes View visibility constants.
 */
package app.commentary.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.commentary.CommentaryEvent;

import kotlin.jvm.internal.Intrinsics;

public abstract class CommentaryViewHolder extends RecyclerView.ViewHolder {

    public CommentaryViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public abstract void bind(CommentaryEvent event);

    public abstract void setLineVisibility(int visibility);

}
