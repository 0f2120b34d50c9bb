package com.lanravia.coffin.mvp.flow.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanravia.coffin.ResourceIds;
import com.lanravia.coffin.mvp.core.MvpFragment;
import com.lanravia.coffin.mvp.core.PresenterNamed;
import com.lanravia.coffin.mvp.core.StateAdapter;

/**
 * The provider's login activity is started from this fragment, so its result arrives in
 * onActivityResult here and goes to the presenter.
 */
public class AuthFragment extends MvpFragment<AuthPresenter> {

    static final int REQUEST_CODE = 2775;

    public static AuthFragment create() {
        AuthFragment f = new AuthFragment();
        f.setArguments(new Bundle());
        return f;
    }

    @Override
    protected View inflateView(ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(container.getContext()).inflate(ResourceIds.layout.coffin_mpl, container, false);
    }

    @Override
    protected PresenterNamed provideView() {
        return new AuthViewImpl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            presenter().onSignInResult(requestCode, resultCode, data);
        }
    }

    private class AuthViewImpl implements AuthView {
        private Button nextButton;
        private TextView descriptionView;
        private ProgressBar progressBar;

        @Override
        public void instantiateViews(View rootView) {
            descriptionView = rootView.findViewById(ResourceIds.ViewIds.description);
            progressBar = rootView.findViewById(ResourceIds.ViewIds.progress);
            nextButton = rootView.findViewById(ResourceIds.ViewIds.next);
        }

        @Override
        public void onPresenter(AuthPresenter presenter, boolean created, Bundle state) {
            // Only a new presenter starts the login; a recreated one waits for the result.
            if (created) presenter.signIn();
        }

        @Override
        public void onDestroyView() {
        }

        @Override
        public StateAdapter provideStateAdapter() {
            return null;
        }

        @Override
        public FragmentActivity provideActivity() {
            return getActivity();
        }

        @Override
        public Fragment provideFragment() {
            return AuthFragment.this;
        }

        @Override
        public String getPresenterName() {
            return AuthPresenter.NAME;
        }

        @Override
        public void changeProgressBarVisibility(boolean isVisible) {
            progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void disableButton() {
            nextButton.setVisibility(View.GONE);
            nextButton.setEnabled(false);
            nextButton.setOnClickListener(null);
        }

        @Override
        public void enableButton(String text, final Runnable runnable) {
            nextButton.setText(text);
            nextButton.setEnabled(true);
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    runnable.run();
                }
            });
        }

        @Override
        public void setDescription(String s) {
            descriptionView.setText(s);
        }

        @Override
        public void startSignIn(Intent intent) {
            startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
