package com.lanravia.coffin.mvp.core;

import android.os.Bundle;

/**
 * base presenter component.
 * each presenter should implement this interface.
 */
public interface Presenter {

    void start();

    void resume();

    void destroy();

    void saveInstanceState(Bundle outState);

    void restoreInstantState(Bundle savedInstanceState);

    <V extends PresenterNamed> V getView();

    <V extends PresenterNamed> void setView(V view);

    /**
     * Gives the MvpContext holding the configuration, navigator, executors, registry and
     * validator.
     */
    MvpContext modules();
}
