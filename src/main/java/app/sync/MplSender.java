/*
 * Posts MPL initiate and sync requests as forms and hands the parsed replies to observers that
 * wrap the caller's listeners. initiate sends the params unchanged and parses a PaymentError. sync
 * adds the result fields and order id to the params, posts to the payment's sync URL and parses a
 * FlowDescriptor.
 */
package app.sync;

import android.os.Handler;

import app.payment.PaymentError;
import app.payment.PaymentInfo;

import com.google.gson.Gson;
import com.lanravia.coffin.mvp.flow.mpl.MplResult;
import com.lanravia.coffin.services.Helpers;

import flow.model.FlowDescriptor;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.HashMap;
import java.util.Map;

import app.mpl.MplInitObserver;
import app.mpl.SyncResultObserver;

import payment.sdk.MplClient;

public class MplSender implements MplClient {
    private final OkHttpClient client;
    private final Handler handler;
    private final Gson gson;

    MplSender(OkHttpClient client, Handler handler, Gson gson) {
        this.client = client;
        this.handler = handler;
        this.gson = gson;
    }

    @Override
    public void initiate(String url, Map<String, String> headers, Map<String, String> params, MplInitListener mplInitListener) {
        Request request = Helpers.RequestFactory.createPostFormRequest(url, headers, params);
        MplInitObserver cb = new MplInitObserver(mplInitListener);
        client.newCall(request).enqueue(cb.setup(handler, gson, PaymentError.class));
    }

    @Override
    public void sync(PaymentInfo info, MplResult result, Map<String, String> headers, Map<String, String> params, MplSyncListener syncListener) {
        // A non-null map is not copied, so the mpl-* fields are written into the caller's own map,
        // replacing any entries with the same keys.
        params = (params == null) ? new HashMap<String, String>() : params;

        addMplFields(info, result, params);

        // The target comes from info.syncUrl(), not from a URL the caller passes in.
        Request request = Helpers.RequestFactory.createPostFormRequest(info.syncUrl(), headers, params);
        SyncResultObserver cb = new SyncResultObserver(syncListener);
        client.newCall(request).enqueue(cb.setup(handler, gson, FlowDescriptor.class));
    }

    private void addMplFields(PaymentInfo info, MplResult result, Map<String, String> params) {
        params.put("mpl-result-code", String.valueOf(result.getResultCode()));
        // A null message or null encrypted data is sent as an empty string, so every mpl-* key is
        // present in the request; the numeric fields go through String.valueOf.
        params.put("mpl-message", result.getMessage() == null ? "" : result.getMessage());
        params.put("mpl-status", String.valueOf(result.getStatus()));
        params.put("mpl-error-type", String.valueOf(result.getErrorType()));
        params.put("mpl-order-id", String.valueOf(info.orderId()));
        params.put("mpl-enc-data", (result.getEncryptedData() != null) ?
                result.getEncryptedData() : "");
    }


}
