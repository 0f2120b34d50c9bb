/*
 * Keeps one GenericSearchPresenter for this ViewModel's lifetime and returns that same instance on
 * every getPresenter call.
 */
package com.lanravia.medal.universe.search.genericsearch;

import android.arch.lifecycle.ViewModel;

public final class GenericSearchViewModel extends ViewModel {
    private final GenericSearchPresenter presenter = new GenericSearchPresenter();

    public final GenericSearchPresenter getPresenter() {
        return this.presenter;
    }
}
