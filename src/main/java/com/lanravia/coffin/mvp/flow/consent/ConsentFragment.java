/*
 * Runs the consent step inside the MVP framework. The fragment shows only a loading layout, and
 * when the presenter is new it calls start, which goes through ConsentViewImpl to launch
 * ConsentActivity with request code 422. When that activity returns, onActivityResult passes its
 * result code and "ExtraAppResponse" string back to the presenter.
 */
package com.lanravia.coffin.mvp.flow.consent;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.coffin.ResourceIds;
import com.lanravia.coffin.mvp.core.MvpFragment;
import com.lanravia.coffin.mvp.core.PresenterNamed;

import consentconfig.ConsentFlow;

public class ConsentFragment extends MvpFragment<ConsentPresenter> {

    public static ConsentFragment create() {
        Bundle args = new Bundle();
        final ConsentFragment fragment = new ConsentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPresenter(ConsentPresenter presenter, boolean isNew, Bundle savedInstanceState) {
        // start runs only for a new presenter, so a presenter that is not new does not launch the
        // consent activity a second time.
        if (isNew)
            presenter.start();
    }

    @Override
    protected View inflateView(ViewGroup container, Bundle savedInstanceState) {
        // Consent itself happens in ConsentActivity, so this view only shows a loading layout.
        return LayoutInflater.from(getContext()).inflate(ResourceIds.Layout.coffin_loading, container, false);
    }

    @Override
    protected PresenterNamed provideView() {
        return new ConsentViewImpl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The code 422 must match the request code used in startConsent.
            case 422:
                // The response stays "" when there is no result intent, no extras, or no
                // "ExtraAppResponse" key.
                String appResponse = "";
                if (data != null && data.getExtras() != null && data.getExtras().containsKey("ExtraAppResponse")) {
                    appResponse = data.getExtras().getString("ExtraAppResponse");
                }
                presenter().onConsentResult(resultCode, appResponse);
                break;
        }
    }

    /**
     * The view side that the presenter reaches through getView: startConsent launches the activity
     * for a result, and the provider methods give the presenter access to the host activity and
     * fragment.
     */
    private class ConsentViewImpl implements ConsentView {

        @Override
        public void startConsent(ConsentFlow consentFlow) {
            // The localized "press back again" text becomes the snackbar message in
            // ConsentActivity.
            startActivityForResult(ConsentActivity.createIntent(getContext(), consentFlow, getCoffinModules().getI18n().pressBackAgainToExit()), 422);
        }

        @Override
        public FragmentActivity provideActivity() {
            return getActivity();
        }

        @Override
        public Fragment provideFragment() {
            return ConsentFragment.this;
        }

        @Override
        public String getPresenterName() {
            return ConsentPresenter.NAME;
        }
    }
}
