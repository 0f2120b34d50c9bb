/*
 * Gives MvpView implementers no-op widget binding and presenter callbacks and null fragment and
 * state adapter, so subclasses override only what they use.
 */
package com.lanravia.coffin.mvp.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class EmptyMvpView<P extends Presenter> implements MvpView<P> {

    @Override
    public void instantiateViews(View v) {
        //ignore
    }

    @Override
    public void onPresenter(P presenter, boolean created, Bundle state) {
        //ignore
    }

    @Override
    public Fragment provideFragment() {
        return null;
    }

    @Override
    public StateAdapter provideStateAdapter() {
        // A null adapter makes MvpFragment fall back to StateAdapter.INSTANCE.
        return null;
    }
}
