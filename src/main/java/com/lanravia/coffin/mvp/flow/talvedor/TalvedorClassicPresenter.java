/*
 * Contract for the classic purchase presenter: sync a purchase, or go back.
 */
package com.lanravia.coffin.mvp.flow.talvedor;

import com.lanravia.coffin.mvp.core.Presenter;

public interface TalvedorClassicPresenter extends Presenter
{
    String NAME = "talvedor_classic";

    void sync(TalvedorPurchase purchase);

    void goBack();
}
