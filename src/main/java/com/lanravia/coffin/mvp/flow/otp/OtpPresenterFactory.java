/*
 * Builds an OTP presenter from parcelable flow data. It chooses the concrete presenter by the
 * data's runtime type and wires it with the matching client from the ClientRegistry. A
 * VerificationInitiation yields a DefaultOtpPresenter with the otp client, a TalvedorFlow yields a
 * TalvedorOtpPresenter with the talvedor client, and an InitiateVerificationResponse yields a
 * TPayPresenter with the tpay client. Each presenter returned has already had setup called, so its
 * service and model are set before it is handed back.
 */
package com.lanravia.coffin.mvp.flow.otp;

import android.os.Parcelable;

import com.lanravia.coffin.model.data.otp.talvedor.TalvedorFlow;
import com.lanravia.coffin.mvp.core.PresenterRegistry;
import com.lanravia.coffin.mvp.flow.otp.talvedor.TalvedorOtpPresenter;
import com.lanravia.coffin.mvp.flow.tpay.TPayPresenter;
import payment.sdk.ClientRegistry;
import payment.sdk.TalvedorClient;
import payment.sdk.OtpVerifier;
import payment.sdk.TpayClient;
import verification.VerificationInitiation;
import verification3.InitiateVerificationResponse;

public class OtpPresenterFactory extends
        PresenterRegistry.ParcelablePresenterFactory<BaseOtpPresenter> {
    private final ClientRegistry presenterSource;

    public OtpPresenterFactory(ClientRegistry presenterSource) {

        this.presenterSource = presenterSource;
    }

    @Override
    public BaseOtpPresenter create(Parcelable remotePresenterData) {
        // The instanceof checks run in order, and data matching none of the three types falls
        // through to the exception.
        if (remotePresenterData instanceof VerificationInitiation) {
            return createOtpPresenter(
                    (VerificationInitiation) remotePresenterData);
        } else if (remotePresenterData instanceof TalvedorFlow) {
            return createTalvedorOtpPresenter(
                    (TalvedorFlow) remotePresenterData);
        } else if (remotePresenterData instanceof InitiateVerificationResponse) {
            return createTpayOtpPresenter(
                    (InitiateVerificationResponse) remotePresenterData);
        } else {
            // The message names the unexpected class. A null argument matches no instanceof check
            // and fails on getClass instead.
            throw new IllegalStateException(
                    "Cannot create OTP presenter with data: " +
                            remotePresenterData.getClass().getSimpleName());
        }
    }

    private BaseOtpPresenter createOtpPresenter(VerificationInitiation request) {
        // Declared with full type arguments, so the compiler checks that the otp client and
        // request match DefaultOtpPresenter's service and model types.
        BaseOtpPresenter<OtpVerifier, VerificationInitiation> presenter =
                new DefaultOtpPresenter();
        presenter.setup(presenterSource.otp(), request);
        return presenter;
    }

    private BaseOtpPresenter createTalvedorOtpPresenter(
            TalvedorFlow request) {
        BaseOtpPresenter<TalvedorClient, TalvedorFlow> presenter =
                new TalvedorOtpPresenter();
        // Uses the talvedor client, matching TalvedorOtpPresenter's type parameters.
        presenter.setup(presenterSource.talvedor(), request);
        return presenter;
    }

    private BaseOtpPresenter createTpayOtpPresenter(
            InitiateVerificationResponse request) {
        // Declared with full type arguments, so the tpay client and InitiateVerificationResponse
        // are checked against TPayPresenter's type parameters.
        BaseOtpPresenter<TpayClient, InitiateVerificationResponse> presenter =
                new TPayPresenter();
        presenter.setup(presenterSource.tpay(), request);
        return presenter;
    }
}
