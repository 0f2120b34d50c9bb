/*
 * Makes a whole row clickable and, on each click, passes the row's adapter position to a
 * registered listener, then runs collapse or expand depending on the boolean it returns.
 */
package app.expandable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.groupevents.GroupClickListener;

public abstract class ExpandableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private GroupClickListener groupClickListener;

    public ExpandableViewHolder(final View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click is ignored and neither hook runs.
        if (groupClickListener == null)
            return;

        int position = getAdapterPosition();
        boolean expanded = groupClickListener.onGroupClick(position);
        // A true result calls collapse() and false calls expand(); both do nothing unless a
        // subclass overrides them.
        if (expanded)
            collapse();
        else
            expand();
    }

    public void setOnGroupClickListener(GroupClickListener groupClickListener) {
        this.groupClickListener = groupClickListener;
    }

    public void expand() {
    }

    public void collapse() {
    }
}
