/*
 * Splits parsed responses into success or error before subclasses forward them to a listener.
 */
package app.talvedor.callback;

import com.lanravia.coffin.model.data.otp.talvedor.vendor.TalvedorResponse;

public abstract class TalvedorResponseHandler<T extends TalvedorResponse> extends api2.ResponseHandler<T> {

    @Override
    protected void onObject(T t) {
        // Only error code 0 counts as success; code 5 with detail "x" becomes an
        // IllegalArgumentException with message "5:x".
        if (t.getErrorCode() == 0)
            onMtnResponse(t);
        else
            onError(new IllegalArgumentException(t.getErrorCode() + ":" + t.getErrorDetail()));
    }

    protected abstract void onMtnResponse(T t);
}
