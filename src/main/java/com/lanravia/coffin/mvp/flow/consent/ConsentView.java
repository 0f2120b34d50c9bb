/*
 * View contract for the consent step: launching the consent flow plus activity and fragment
 * access.
 */
package com.lanravia.coffin.mvp.flow.consent;

import com.lanravia.coffin.mvp.core.ActivityFragmentProvider;
import com.lanravia.coffin.mvp.core.PresenterNamed;

import consentconfig.ConsentFlow;

public interface ConsentView extends ActivityFragmentProvider, PresenterNamed {

    void startConsent(ConsentFlow consentFlow);
}
