/*
 * Holds one ConsentFlow. start asks the view to launch it, and onConsentResult passes the result
 * code and response string to navigation's finish, together with the host activity.
 */
package com.lanravia.coffin.mvp.flow.consent;

import com.lanravia.coffin.mvp.core.AbsPresenter;

import consentconfig.ConsentFlow;

public class DefaultConsentPresenter extends AbsPresenter implements ConsentPresenter {

    private ConsentFlow consentFlow;

    public DefaultConsentPresenter(ConsentFlow consentFlow) {
        this.consentFlow = consentFlow;
    }

    @Override
    public void start() {
        super.start();
        ConsentView view = (ConsentView) getView();
        view.startConsent(consentFlow);
    }

    @Override
    public void onConsentResult(int requesCode, String response) {
        ConsentView view = (ConsentView) getView();
        // The first argument is the activity result code that ConsentFragment received.
        modules().navigation().finish(view.provideActivity(), requesCode, response);
    }
}
