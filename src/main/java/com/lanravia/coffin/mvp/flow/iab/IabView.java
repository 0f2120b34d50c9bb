/*
 * Callbacks the presenter and result handler use to show loading, report each error kind, cancel,
 * or finish with the app response.
 */
package com.lanravia.coffin.mvp.flow.iab;

import com.lanravia.coffin.mvp.core.MvpView;

public interface IabView extends MvpView<IabPresenter> {

    void loading();

    void errorRetry();

    void errorBadActionResponse();

    void errorServiceProviderFailure();

    void errorActionNotSupported();

    void errorActionCanceled();

    void cancel();

    void done(String appResponse);
}
