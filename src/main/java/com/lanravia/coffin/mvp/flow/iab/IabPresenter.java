/*
 * Presenter contract for the purchase flow: start it, and pass back the buy intent's activity
 * result.
 */
package com.lanravia.coffin.mvp.flow.iab;

import android.content.Intent;

import com.lanravia.coffin.mvp.core.Presenter;

public interface IabPresenter extends Presenter {

    String NAME = "IabPresenter";

    void initializeIab();

    void handleActivityResult(int requestCode, int responseCode, Intent data);
}
