/*
 * Callback that fills a presenter registry, given the context presenters may use.
 */
package com.lanravia.coffin.mvp.core;

public interface PresenterRegistrar {
    void registerPresenters(MvpContext mvpContext, PresenterRegistry presenterRegistry);
}
