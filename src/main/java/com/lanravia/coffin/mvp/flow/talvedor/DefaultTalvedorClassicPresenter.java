/*
 * Drives the classic purchase screen: start hands the held BillingInfo to the view, which launches
 * the purchase, and sync later posts the returned purchase through the io module to the flow's
 * sync URL with the flow's headers and parameters. SyncCallback finishes the activity with
 * RESULT_OK and the server reply on success, or asks the view to show an error. The flow is
 * carried across state loss through saveInstanceState and restoreInstantState.
 */
package com.lanravia.coffin.mvp.flow.talvedor;

import android.app.Activity;
import android.os.Bundle;

import com.lanravia.coffin.mvp.core.AbsPresenter;
import app.telco.BillingInfo;
import payment.sdk.Synchronizer;

public class DefaultTalvedorClassicPresenter extends AbsPresenter implements TalvedorClassicPresenter
{

    private BillingInfo flow;

    public DefaultTalvedorClassicPresenter(BillingInfo flow)
    {
        this.flow = flow;
    }

    @Override
    public void start()
    {
        super.start();
        ((TalvedorClassicView) getView()).start(flow);
    }

    @Override
    public void saveInstanceState(Bundle outState)
    {
        super.saveInstanceState(outState);
        // A null flow writes nothing, so restore finds no presence flag and keeps the flow the
        // constructor received.
        if(flow == null)
            return;
        // The boolean flag lets restore tell a saved flow apart from a bundle that never held one.
        outState.putBoolean("def_4khclc_flow_present", true);
        outState.putParcelable("def_4khclc_flow", flow);
    }

    @Override
    public void restoreInstantState(Bundle savedInstanceState)
    {
        super.restoreInstantState(savedInstanceState);
        if(savedInstanceState.getBoolean("def_4khclc_flow_present", false))
        {
            flow = savedInstanceState.getParcelable("def_4khclc_flow");
        }
    }

    @Override
    public void sync(TalvedorPurchase purchase)
    {
        // Needs a non-null flow; the callback runs later and may arrive after the view has gone.
        modules().io().talvedorClassic().sync(
                flow.syncUrl(),
                purchase,
                flow.getPostHeaders(),
                flow.getPostParameters(),
                new SyncCallback());
    }

    @Override
    public void goBack()
    {
        TalvedorClassicView view = (TalvedorClassicView) getView();
        modules().navigation().pop(view.provideActivity());
    }

    private class SyncCallback implements Synchronizer.SynchronizerListener
    {

        @Override
        public void onSyncComplete(String content)
        {
            // The view may have detached while the request ran; returning here avoids using a view
            // that is no longer attached.
            if(isViewAbsent())
                return;
            TalvedorClassicView view = (TalvedorClassicView) getView();
            modules().navigation().finish(view.provideActivity(), Activity.RESULT_OK, content);
        }

        @Override
        public void onError(Exception error)
        {
            if(isViewAbsent())
                return;
            TalvedorClassicView view = (TalvedorClassicView) getView();
            // Debug configurations pass the raw exception message; others pass the localized
            // generic retry text.
            if(modules().flowConfiguration().isDebug())
                view.showError(error.getMessage());
            else
                view.showError(modules().getI18n().unknownErrorRetry());
        }

    }
}
