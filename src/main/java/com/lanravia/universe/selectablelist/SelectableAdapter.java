/*
 * Makes rows of radio items act as a single-choice group. After the base adapter binds a row, a
 * click on a row whose atom is the "Radioo" atom unchecks every radio item, reports the clicked
 * item to the SelectionListener, checks it and redraws all rows.
 */
package com.lanravia.universe.selectablelist;

import android.view.View;

import app.atom.Universe;
import app.binder.Binder2;
import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.core.atom.Atom;
import radio.Radio;

public class SelectableAdapter extends ListAdapter {

    private SelectionListener listener;

    public SelectableAdapter(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindBinder(Binder2 binder, Atom atom, Object item) {
        super.bindBinder(binder, atom, item);
        binder.view().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with any other atom get a click listener that does nothing, which replaces
                // any listener set earlier on that view. The same "Radioo" literal also appears in
                // the loop below, so a rename must change both places.
                if (atom.equals(Universe.atom("Radioo"))) {
                    // Only one radio item stays checked: clear all, then check the clicked one
                    for (int j = 0; j < getItemCount(); j++) {
                        if (getItem(j).atom().id().equals("Radioo")) {
                            ((Radio) getItem(j)).checked().set(false);
                        }
                    }
                    Radio radio = (Radio) item;
                    // The listener runs before the clicked item is checked, so it still sees
                    // checked as false. A null listener makes this line throw
                    // NullPointerException.
                    listener.onListItemClicked(radio);
                    radio.checked().set(true);
                    notifyItemRangeChanged(0, getItemCount());
                }
            }
        });

    }
}
