/*
 * Syncs a TalvedorPurchase against a base URL with headers and parameters; the listener receives a
 * result URL or an exception.
 */
package payment.sdk;

import com.lanravia.coffin.mvp.flow.talvedor.TalvedorPurchase;

import java.util.Map;

public interface Synchronizer {

    void sync(String baseUrl, TalvedorPurchase purchase, Map<String, String> headers, Map<String, String> params, SynchronizerListener syncListener);

    interface SynchronizerListener {
        void onError(Exception e);

        void onSyncComplete(String charkhoonUrl);
    }

}
