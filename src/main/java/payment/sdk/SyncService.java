/*
 * Syncs against a URL with credentials, report parameters and headers, reporting a result URL or
 * an exception.
 */
package payment.sdk;

import app.auth.AuthCredentials;

import java.util.Map;

public interface SyncService {
    void sync(String url, AuthCredentials credentials, Map<String, String> reportParams, Map<String, String> headers, SyncServiceListener syncServiceListener);

    interface SyncServiceListener {
        void onError(Exception e);

        void onSyncComplete(String resultUrl);
    }
}
