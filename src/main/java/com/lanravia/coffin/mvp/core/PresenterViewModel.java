/*
 * Holds one presenter in a ViewModel so it outlives fragment recreation on configuration changes;
 * MvpFragment sets it once.
 */
package com.lanravia.coffin.mvp.core;

import android.arch.lifecycle.ViewModel;

public class PresenterViewModel<P extends Presenter> extends ViewModel {

    private P presenter;

    @SuppressWarnings("unchecked")
    public P presenter() {
        return presenter;
    }

    public void presenter(P presenter) {
        this.presenter = presenter;
    }
}
