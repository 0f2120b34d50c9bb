/*
 * initiate and resendVerificationCode both take an InitiateVerificationResponse and report through
 * TpayInitListener, so a resend returns the same VerificationResponse type as an initiate.
 * sendOtpCode submits a code with a current status string and reports a VerificationState or an
 * exception.
 */
package payment.sdk;

import verification3.InitiateVerificationResponse;
import verification3.VerificationResponse;
import verification3.VerificationState;

public interface TpayClient {


    void initiate(InitiateVerificationResponse initResponse, TpayInitListener initListener);
    void resendVerificationCode(InitiateVerificationResponse initResponse, TpayInitListener initListener);
    void sendOtpCode(InitiateVerificationResponse initResponse,String code, String currentStatus, TpayVerifyListener verifyListener);

    interface TpayInitListener {
        void onInitResponse(VerificationResponse verificationResponse);
        void onInitFailed(Exception e);
    }
    interface TpayVerifyListener {
        void onVerifyResponse(VerificationState verificationResponse);
        void onVerifyFailed(Exception e);
    }
}
