/*
 * Declares the full view contract MvpFragment drives: widget binding, presenter delivery, view
 * teardown and state adapter choice.
 */
package com.lanravia.coffin.mvp.core;

import android.os.Bundle;
import android.view.View;

public interface MvpView<P extends Presenter> extends ActivityFragmentProvider, PresenterNamed {

    void instantiateViews(View v);

    void onPresenter(P presenter, boolean created, Bundle state);

    void onDestroyView();

    StateAdapter provideStateAdapter();
}
