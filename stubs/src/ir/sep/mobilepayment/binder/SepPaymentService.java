// Stand-in for the SEP mobile payment service (ir.sep.*), which no registry serves: the bound
// service that runs a payment. No payment is made: every request is answered unpaid (result_code
// "1", empty reference numbers). Only a test's own call to answerPaidForTest
// makes the next request answer paid (result_code "0" with the given reference numbers).
package ir.sep.mobilepayment.binder;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import ir.sep.paymentservices.req.IPaymentRequest;
import ir.sep.paymentservices.res.IPaymentResponseHandler;

public class SepPaymentService extends Service {

    private static Bundle armedPaidResult;

    private final IPaymentRequest.Stub binder = new IPaymentRequest.Stub() {
        @Override
        public void startPaymentProcess(Bundle request, IPaymentResponseHandler handler) {
            if (handler != null) {
                handler.onResult(answer(request));
            }
        }
    };

    /** For tests only: the next payment request is answered paid. The app never calls this. */
    public static synchronized void answerPaidForTest(String userRefNum, String merchantRefNum) {
        Bundle paid = new Bundle();
        paid.putString("result_code", "0");
        paid.putString("result_message", "Payment successful");
        paid.putString("user_ref_num", userRefNum);
        paid.putString("merchant_ref_num", merchantRefNum);
        armedPaidResult = paid;
    }

    private static synchronized Bundle answer(Bundle request) {
        Bundle paid = armedPaidResult;
        armedPaidResult = null;
        if (paid != null) {
            return paid;
        }
        Bundle unpaid = new Bundle();
        unpaid.putString("result_code", "1");
        unpaid.putString("result_message", "Payment was not made");
        unpaid.putString("user_ref_num", "");
        unpaid.putString("merchant_ref_num", "");
        return unpaid;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
