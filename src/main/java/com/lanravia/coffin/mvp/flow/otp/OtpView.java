/*
 * Contract a presenter uses to drive the verification-code screen: the loading state, the error,
 * terminal and terms dialogs, the send action, the message and description text, and the resend
 * countdown. OtpFragment's inner view implements it.
 */
package com.lanravia.coffin.mvp.flow.otp;

import com.lanravia.coffin.mvp.core.ActivityFragmentProvider;
import com.lanravia.coffin.mvp.core.LoadingView;

public interface OtpView extends ActivityFragmentProvider, LoadingView {

    void showOtpContent();

    void showInvalidCodeError();

    void showToastError(String msg);

    void showDialogError(String msg);

    void showTerminalDialog(String msg);

    void showTermsAndConditions(String terms);

    void enableSendCodeButton();

    void disableSendCodeButton();

    void showMessage(String message);

    void showDescription(String description);

    void startTimer(int lifetimeSeconds);

    void hideTimer();

}
