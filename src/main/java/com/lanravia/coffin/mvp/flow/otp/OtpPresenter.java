package com.lanravia.coffin.mvp.flow.otp;

import com.lanravia.coffin.mvp.core.Presenter;
import verification.VerificationConfig;

public interface OtpPresenter extends Presenter {

    /**
     * Lookup name for OTP presenters; the Talvedor presenter hides it with its own NAME.
     */
    String NAME = "otp";

    void requestCodeResubmission();

    void sendCode(String code);

    boolean shouldAutoVerify();

    VerificationConfig getFlowInfo();

}
