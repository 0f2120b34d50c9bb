/*
 * Renders the SEP MPL screen for the presenter: a description text, a progress bar and one button
 * that is hidden or turned into Retry or Go back. Each render method records a state code, which
 * the StateAdapter saves and restores so the button listeners can be rebuilt. A finished flow does
 * not render anything; it closes the activity through the presenter's navigation.
 */
package com.lanravia.coffin.mvp.flow.sepmpl;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanravia.coffin.ResourceIds;
import com.lanravia.coffin.mvp.core.EmptyMvpView;
import com.lanravia.coffin.mvp.core.StateAdapter;

public class SepMplViewImpl extends EmptyMvpView<SepMplPresenter> implements SepMplView {

    private final SepMplFragment fragment;

    private ProgressBar progressBar;
    private Button nextButton;
    private TextView descriptionView;
    /**
     * 0 while loading, 2 after a purchase failure, 3 after a sync failure; no other value is
     * assigned.
     */
    private int state;

    SepMplViewImpl(SepMplFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public FragmentActivity provideActivity() {
        return fragment.getActivity();
    }

    @Override
    public void instantiateViews(View rootView) {
        super.instantiateViews(rootView);

        descriptionView = (TextView) rootView.findViewById(ResourceIds.ViewIds.description);
        nextButton = (Button) rootView.findViewById(ResourceIds.ViewIds.next);
        progressBar = (ProgressBar) rootView.findViewById(ResourceIds.ViewIds.progress);
    }

    @Override
    public void onPresenter(SepMplPresenter presenter, boolean created, Bundle args) {
        super.onPresenter(presenter, created, args);
        // Starting only on creation keeps a re-attached presenter from launching the payment
        // again.
        if (created)
            presenter.start();
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void showLoading() {
        this.state = 0;
        descriptionView.setText(fragment.getCoffinModules().getI18n().pleaseWait());
        progressBar.setVisibility(View.VISIBLE);
        // Clearing the listener stops a stale Retry or Go back click while work is in progress.
        nextButton.setOnClickListener(null);
        nextButton.setVisibility(View.GONE);
    }

    @Override
    public void syncFailed(String message) {
        this.state = 3;
        descriptionView.setText(message);
        progressBar.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setText(fragment.getCoffinModules().getI18n().retry());
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts the presenter, which resumes from the first unfinished stage.
                fragment.presenter().start();
            }
        });
    }

    @Override
    public void setDone(String resultJson) {
        // The result JSON becomes the flow result; state is left as it was because the activity
        // finishes.
        fragment.presenter()
                .modules()
                .navigation()
                .finish(fragment.getActivity(), -1, resultJson);
    }

    @Override
    public void purchaseFailed(String errMessage, final int resultCode) {
        this.state = 2;
        descriptionView.setText(errMessage);
        progressBar.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setText(fragment.getCoffinModules().getI18n().goBack());
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go back pops the navigation stack instead of retrying the payment.
                fragment.getCoffinModules().navigation().pop(fragment.getActivity());
            }
        });
    }

    @Override
    public StateAdapter provideStateAdapter() {
        return new StateAdapter() {
            @Override
            public void saveState(Bundle args) {
                args.putInt("state", state);
            }

            @Override
            public void restoreState(Bundle args) {
                // A missing saved value is treated as loading.
                state = args.getInt("state", 0);
                // Only the loading state is fully redrawn; states 2 and 3 just rebuild the click
                // listener, which the bundle does not hold, and any other value does nothing.
                switch (state) {
                    case 0:
                        showLoading();
                        break;
                    case 2:
                        nextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fragment.getCoffinModules().navigation().pop(fragment.getActivity());
                            }
                        });
                        break;
                    case 3:
                        nextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fragment.presenter().start();
                            }
                        });
                        break;
                }
            }
        };
    }

    @Override
    public String getPresenterName() {
        return SepMplPresenter.NAME;
    }

}
