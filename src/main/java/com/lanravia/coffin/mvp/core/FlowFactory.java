/*
 * Turns a Flow object received by the navigator into the fragment that shows it, choosing by the
 * object's runtime type and passing the object itself to that fragment as presenter params.
 */
package com.lanravia.coffin.mvp.core;

import com.lanravia.coffin.model.data.otp.talvedor.TalvedorFlow;
import com.lanravia.coffin.mvp.flow.auth.AuthFlowFactory;
import com.lanravia.coffin.mvp.flow.talvedor.TalvedorClassicFragment;
import com.lanravia.coffin.mvp.flow.consent.ConsentFragment;
import com.lanravia.coffin.mvp.flow.iab.IabFragment;
import com.lanravia.coffin.mvp.flow.mpl.MplFragment;
import com.lanravia.coffin.mvp.flow.otp.OtpFragment;
import com.lanravia.coffin.mvp.flow.sepmpl.SepMplFragment;
import consentconfig.ConsentFlow;
import app.auth.SyncedAuthCredentials;
import app.payment.PaymentInitiation;
import app.telco.BillingInfo;
import billing.ServiceRequest;
import flow.model.Flow;
import payment.InitiateInfo;
import verification.VerificationInitiation;
import verification3.InitiateVerificationResponse;

public class FlowFactory {

    public MvpFragment create(Flow flowObject) {
        MvpFragment fragment;
        // Types are tested in this order and the first match wins, so if one listed flow type were
        // a subclass of another, reordering branches would change which screen opens. Three
        // different flow types share OtpFragment, each through its own factory method.
        if (flowObject instanceof VerificationInitiation) {
            fragment = OtpFragment.createDefault();
        } else if (flowObject instanceof TalvedorFlow) {
            fragment = OtpFragment.createTalvedor();
        } else if (flowObject instanceof InitiateVerificationResponse) {
            fragment = OtpFragment.createTPay();
        } else if (flowObject instanceof ConsentFlow) {
            fragment = ConsentFragment.create();
        } else if (flowObject instanceof PaymentInitiation) {
            fragment = MplFragment.create();
        } else if (flowObject instanceof BillingInfo) {
            fragment = TalvedorClassicFragment.create();
        } else if (flowObject instanceof ServiceRequest) {
            fragment = IabFragment.create();
        } else if (flowObject instanceof InitiateInfo) {
            fragment = SepMplFragment.create();
        } else if (flowObject instanceof SyncedAuthCredentials) {
            fragment = AuthFlowFactory.create();
        } else {
            // unknownFlow always throws IllegalStateException naming the type, so this return only
            // satisfies the compiler. A null flowObject fails every instanceof test and then
            // throws NullPointerException on getClass.
            return unknownFlow(flowObject.getClass().getSimpleName());
        }
        fragment.setPresenterParams(flowObject);
        return fragment;
    }

    private MvpFragment unknownFlow(String type) {
        throw new IllegalStateException("received unknown/unhandled flow object of type " + type);
    }
}
