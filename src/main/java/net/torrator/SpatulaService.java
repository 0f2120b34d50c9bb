/*
 * Asynchronous API taking a GoogleApiClient: one call fetches a header string, the other sends a
 * ProxyRequest, and both return PendingResults whose Result subtypes are declared here.
 */
package net.torrator;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface SpatulaService {
    PendingResult<SpatulaHeaderResult> getSpatulaHeader(GoogleApiClient apiClient);

    PendingResult<ProxyResult> performProxyRequest(GoogleApiClient apiClient, ProxyRequest request);

    interface ProxyResult extends Result {
    }

    interface SpatulaHeaderResult extends Result {
        String getSpatulaHeader();
    }
}
