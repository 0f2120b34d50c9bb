/*
 * Holds one presenter, created on the first presenter() call; clear() drops it and runs onCleared.
 */
package com.lanravia.medal.universe.moreChance;

import android.arch.lifecycle.ViewModel;

public class MoreChanceViewModel extends ViewModel {

    private MoreChancePresenter presenter;

    public MoreChancePresenter presenter() {
        if (presenter == null) {
            presenter = new MoreChancePresenter();
        }
        return presenter;
    }

    public void clear() {
        presenter = null;
        super.onCleared();
    }
}
