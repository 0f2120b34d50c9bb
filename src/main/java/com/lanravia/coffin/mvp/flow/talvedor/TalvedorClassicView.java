/*
 * View contract: start launches the purchase for a flow; showError reports a failure.
 */
package com.lanravia.coffin.mvp.flow.talvedor;

import com.lanravia.coffin.mvp.core.ActivityFragmentProvider;
import com.lanravia.coffin.mvp.core.PresenterNamed;
import app.telco.BillingInfo;

public interface TalvedorClassicView extends ActivityFragmentProvider, PresenterNamed
{
    void start(BillingInfo flow);

    void showError(String message);
}
