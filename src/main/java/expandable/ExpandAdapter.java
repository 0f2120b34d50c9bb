/*
 * Binds list rows: rows whose atom is "ExpandCardItem" go to ExpandItemBinder.bindWithListener
 * together with the shared listener and the row position, and all other rows go to the base
 * adapter.
 */
package expandable;

import com.lanravia.universe.adapter.BinderAdapter;
import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.core.atom.Atom;

import app.atom.Universe;
import app.binder.Binder2;

public class ExpandAdapter extends ListAdapter {

    /**
     * Position of the row being bound. onBindViewHolder sets it before the base bind runs, because
     * bindBinder has no position argument of its own.
     */
    private int position;

    private ExpandListener listener;

    ExpandAdapter() {
    }

    void setListener(ExpandListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(BinderAdapter.BinderViewHolder holder, int position) {
        this.position = position;
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void bindBinder(Binder2 binder, Atom atom, Object model) {
        if (atom.equals(Universe.atom("ExpandCardItem"))){
            ((ExpandItemBinder) binder).bindWithListener((ExpandItem) model, listener, position);
        }else {
            // Rows of any other atom take the base path, which passes no listener or position.
            super.bindBinder(binder, atom, model);
        }
    }
}
