/*
 * Defines the view the payment presenter drives: the progress bar, a single action button, the
 * description text, and launching the payment with its type, token and order id.
 */
package com.lanravia.coffin.mvp.flow.mpl;

import com.lanravia.coffin.mvp.core.MvpView;

public interface MplView extends MvpView<MplPresenter> {
    void changeProgressBarVisibility(boolean isVisible);

    void disableButton();

    void enableButton(final String text, final Runnable runnable);

    void setDescription(final String s);

    void start(final String paymentType, final String token, final int orderId);

}
