// Stand-in for the SEP mobile payment service (ir.sep.*), which no registry serves: the callback
// through which the payment service returns its result bundle (result_code, result_message,
// user_ref_num, merchant_ref_num). In-process binder only, like an AIDL interface used locally.
package ir.sep.paymentservices.res;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface IPaymentResponseHandler extends IInterface {

    void onResult(Bundle result);

    abstract class Stub extends Binder implements IPaymentResponseHandler {
        private static final String DESCRIPTOR = "ir.sep.paymentservices.res.IPaymentResponseHandler";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPaymentResponseHandler asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPaymentResponseHandler ? (IPaymentResponseHandler) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
