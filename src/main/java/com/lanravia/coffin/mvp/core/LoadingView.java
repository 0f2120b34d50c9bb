/*
 * Declares a presenter-named view that can show and dismiss a loading indicator.
 */
package com.lanravia.coffin.mvp.core;

public interface LoadingView extends PresenterNamed {

    void showLoading();

    void dismissLoading();

}
