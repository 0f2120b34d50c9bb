package com.lanravia.universe.selectablelist;

import android.view.View;

import com.lanravia.universe.list.ListBinder;

/**
 * List binder whose adapter is a SelectableAdapter.
 */
public abstract class SelectableBinder extends ListBinder {

    /**
     * Creates a new {@link SelectableBinder} whose adapter reports item clicks to the given listener.
     *
     * @param view              the bound view
     * @param SelectionListener receives the clicked item
     */
    public static SelectableBinder create(View view, SelectionListener SelectionListener) {
        // Each call creates a new SelectableAdapter, so the listener serves only this binder.
        // newInstance throws IllegalStateException if view, recyclerView or adapter is still
        // unset.
        return builder(builder(), view).adapter(new SelectableAdapter(SelectionListener)).build();
    }

    public static Builder builder() {
        return new SelectableBinderImpl.BuilderImpl();

    }

    /**
     * The self-typed base makes chained setters return this Builder.
     */
    public static abstract class Builder extends ListViewBuilder<Builder, SelectableBinder> {
    }
}
