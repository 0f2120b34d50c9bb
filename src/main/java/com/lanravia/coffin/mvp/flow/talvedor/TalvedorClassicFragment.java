/*
 * Fragment side of the classic purchase: it shows a loading layout, supplies the view the
 * presenter drives, and starts TalvedorClassicActivity when the presenter calls the view's start.
 * The activity's result comes back in onActivityResult, where success goes to the presenter's sync
 * and any other result to goBack.
 */
package com.lanravia.coffin.mvp.flow.talvedor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanravia.coffin.R;
import com.lanravia.coffin.mvp.core.MvpFragment;
import com.lanravia.coffin.mvp.core.PresenterNamed;
import app.telco.BillingInfo;

/**
 * Shows a loading layout while TalvedorClassicActivity runs the purchase, then hands the result
 * to the presenter.
 */
public class TalvedorClassicFragment extends MvpFragment<TalvedorClassicPresenter>
{

    /**
     * Request code for launching the activity; results with any other code are ignored here.
     */
    public static final int REQUEST_CODE = 3287;

    private BillingInfo flow;

    /**
     * The arguments bundle is empty; the flow reaches the fragment only through the presenter's
     * call to the view's start.
     */
    public static TalvedorClassicFragment create()
    {
        Bundle bundle = new Bundle();

        TalvedorClassicFragment fragment = new TalvedorClassicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts the presenter when the flag is set.
     */
    @Override
    protected void onPresenter(TalvedorClassicPresenter presenter, boolean shouldStart, Bundle arguments)
    {
        if(shouldStart)
            presenter.start();
    }

    @Override
    protected View inflateView(ViewGroup parent, Bundle savedInstanceState)
    {
        return LayoutInflater.from(getContext()).inflate(R.layout.coffin_loading, parent, false);
    }

    @Override
    protected PresenterNamed provideView()
    {
        return new TalvedorClassicView()
        {
            @Override
            public FragmentActivity provideActivity()
            {
                return getActivity();
            }

            @Override
            public Fragment provideFragment()
            {
                return TalvedorClassicFragment.this;
            }

            @Override
            public void start(BillingInfo flow)
            {
                TalvedorClassicFragment.this.flow = flow;
                TalvedorClassicActivity.startForResult(TalvedorClassicFragment.this,
                        flow, REQUEST_CODE);
            }

            @Override
            public void showError(String message)
            {
                // Pops the screen first, then shows a short toast of the localized generic retry
                // text.
                presenter().goBack();
                Toast.makeText(getActivity(), presenter().modules().getI18n().unknownErrorRetry()
                        , Toast.LENGTH_SHORT).show();
            }

            @Override
            public String getPresenterName()
            {
                return TalvedorClassicPresenter.NAME;
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only results for REQUEST_CODE 3287, as sent by startForResult, are handled.
        if(requestCode != REQUEST_CODE)
            return;
        if(resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the activity packs a TalvedorPurchase under "purchase", built either by
            // the purchase listener or from the mock data.
            TalvedorPurchase purchase = data.getParcelableExtra("purchase");
            presenter().sync(purchase);
            return;
        }
        // A cancelled or any other non-OK result pops back without syncing.
        presenter().goBack();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
    }


}
