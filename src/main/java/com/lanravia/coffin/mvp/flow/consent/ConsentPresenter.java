/*
 * Presenter contract for the consent step, registered under the name "consent".
 */
package com.lanravia.coffin.mvp.flow.consent;

import com.lanravia.coffin.mvp.core.Presenter;

public interface ConsentPresenter extends Presenter {

    String NAME = "consent";

    void onConsentResult(int requesCode, String response);
}
