// Stand-in for the SEP mobile payment service (ir.sep.*), which no registry serves: the request
// side of the payment service binder; startPaymentProcess takes the request bundle and the handler
// that receives the result. In-process binder only, like an AIDL interface used locally.
package ir.sep.paymentservices.req;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import ir.sep.paymentservices.res.IPaymentResponseHandler;

public interface IPaymentRequest extends IInterface {

    void startPaymentProcess(Bundle request, IPaymentResponseHandler handler);

    abstract class Stub extends Binder implements IPaymentRequest {
        private static final String DESCRIPTOR = "ir.sep.paymentservices.req.IPaymentRequest";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The bound service's request interface, or null for a binder that is not one. */
        public static IPaymentRequest asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPaymentRequest ? (IPaymentRequest) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
