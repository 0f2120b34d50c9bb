package com.lanravia.medal.universe.telreNia;

import android.arch.lifecycle.ViewModel;

public class TelreNiaViewModel extends ViewModel {

    private TelreNiaPresenter presenter;

    /**
     * Created lazily; the view model is activity-scoped, so the presenter outlives a single
     * controller view.
     */
    public TelreNiaPresenter presenter() {
        if (presenter == null) {
            presenter = new TelreNiaPresenter();
        }
        return presenter;
    }

    /**
     * Drops the presenter, so the next presenter() call starts with no cached data.
     */
    public void clear() {
        presenter = null;
        super.onCleared();
    }
}
