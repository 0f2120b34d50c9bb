/*
 * initiate resolves a PaymentInfo from a URL, headers and verification parameters. sync takes a
 * PaymentInfo together with an MplResult, headers and parameters, and reports either a result
 * string or an exception.
 */
package payment.sdk;

import app.payment.PaymentInfo;
import com.lanravia.coffin.mvp.flow.mpl.MplResult;

import java.util.Map;

public interface MplClient {


    void initiate(String url, Map<String, String> headers, Map<String, String> verifyParams, MplInitListener listener);

    void sync(PaymentInfo initiateInfo, MplResult result, Map<String, String> headers, Map<String, String> params, MplSyncListener syncListener);

    interface MplInitListener {
        void MplInitializeFailed(Exception e);

        void onMplInitiateResult(PaymentInfo info);
    }

    interface MplSyncListener {
        void onSyncComplete(String res);
        void onSyncFailed(Exception exception);
    }
}
