/*
 * Implements the payment screen's widgets and launches the external PaymentInitiator activity
 * through the hosting fragment. The first presenter attachment calls initiate. After that the
 * presenter drives the button, text and spinner, and start sends the payment type, token and order
 * id. Results come back to the fragment under REQUEST_CODE. This view provides no StateAdapter.
 */
package com.lanravia.coffin.mvp.flow.mpl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanravia.coffin.ResourceIds;
import com.lanravia.coffin.mvp.core.StateAdapter;

import ir.normebex.mpl.pecpayment.view.PaymentInitiator;

public class MplViewImpl implements MplView {
    /**
     * MplFragment.onActivityResult matches this code to route the payment result to sync.
     */
    public static final int REQUEST_CODE = 2774;
    private final Fragment fragment;
    private Button nextButton;
    private TextView descriptionView;
    private ProgressBar progressBar;

    MplViewImpl(final Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void instantiateViews(final View rootView) {
        descriptionView = rootView.findViewById(ResourceIds.ViewIds.description);
        progressBar = rootView.findViewById(ResourceIds.ViewIds.progress);
        nextButton = rootView.findViewById(ResourceIds.ViewIds.next);
    }

    @Override
    public void onPresenter(final MplPresenter presenter, final boolean firstCall, final Bundle bundle) {
        // Later attachments leave the screen as it is, so initiate is not sent twice.
        if (!firstCall) return;
        presenter.initiate();
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public FragmentActivity provideActivity() {
        return fragment.getActivity();
    }

    @Override
    public Fragment provideFragment() {
        return fragment;
    }

    @Override
    public StateAdapter provideStateAdapter() {
        return null;
    }

    @Override
    public void changeProgressBarVisibility(final boolean isVisible) {
        progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void disableButton() {
        nextButton.setVisibility(View.GONE);
        // The button is hidden, disabled and unwired so that no click can rerun a step during
        // loading.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(null);
    }

    @Override
    public void enableButton(final String text, final Runnable runnable) {
        nextButton.setText(text);
        nextButton.setEnabled(true);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the presenter's action on click, for example RetryRunnable repeating
                // initiate or sync.
                runnable.run();
            }
        });
    }

    @Override
    public void setDescription(final String s) {
        descriptionView.setText(s);
    }

    @Override
    public void start(final String paymentType, final String token, final int orderId) {
        Intent intent = new Intent(fragment.getContext(), PaymentInitiator.class);
        intent.putExtra("Type", paymentType);
        intent.putExtra("Token", token);
        intent.putExtra("TSPEnabled", 1);
        // An order id of 0 or less is left out of the Intent.
        if (orderId > 0) {
            intent.putExtra("OrderID", orderId);
        }
        fragment.startActivityForResult(intent, MplViewImpl.REQUEST_CODE);
    }

    @Override
    public String getPresenterName() {
        return MplPresenter.NAME;
    }
}
