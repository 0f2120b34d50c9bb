/*
 * Declares the two payment steps, initiate and then sync, under the name MPLPresenter.
 */
package com.lanravia.coffin.mvp.flow.mpl;

import com.lanravia.coffin.mvp.core.Presenter;

public interface MplPresenter extends Presenter {
    String NAME = "MPLPresenter";

    void initiate();

    void sync(final MplResult result);
}
