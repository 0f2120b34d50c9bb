/*
 * Runs the init and sync requests of a SepMplClient payment as form POSTs. init sends the
 * InitiateInfo's URL, headers and params and parses a PaymentResponse. sync resends the same
 * params and headers to the merchant's sync URL with the result merged in, and parses a
 * PaymentResult.
 */
package app.sync;

import android.os.Handler;

import com.google.gson.Gson;
import com.lanravia.coffin.services.Helpers;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.HashMap;
import java.util.Map;

import payment.InitiateInfo;
import payment.MerchantInfo;
import payment.PaymentResponse;
import payment.PaymentResult;

import payment.sdk.SepMplClient;

import sepmpl.InitResponseHandler;
import sepmpl.SyncResponseHandler;

public class ProfileSender implements SepMplClient {

    private final OkHttpClient client;
    private final Handler handler;
    private final Gson gson;

    ProfileSender(OkHttpClient client, Handler handler, Gson gson) {
        this.client = client;
        this.handler = handler;

        this.gson = gson;
    }

    @Override
    public void init(InitiateInfo info, SepMplInitListener listener) {
        Request request = Helpers.RequestFactory.createPostFormRequest(info.initiateUrl(), info.getPostHeaders(), info.getPostParameters());
        InitResponseHandler cb = new InitResponseHandler(listener);
        client.newCall(request).enqueue(cb.setup(handler, gson, PaymentResponse.class));
    }

    @Override
    public void sync(InitiateInfo initiateInfo, MerchantInfo info, SepMplResult mplResult, SepMplSyncListener listener) {
        // The result fields are added to a copy, so the map returned by getPostParameters is not
        // written to.
        Map<String, String> params = new HashMap<>(initiateInfo.getPostParameters());
        // putAll runs after the copy, so on a duplicate key the result wins: init params {a=1} and
        // result {a=2, b=3} send a=2 and b=3.
        params.putAll(mplResult.keyValue());
        Request request = Helpers.RequestFactory.createPostFormRequest(info.syncUrl(), initiateInfo.getPostHeaders(), params);
        SyncResponseHandler cb = new SyncResponseHandler(listener);
        client.newCall(request).enqueue(cb.setup(handler, gson, PaymentResult.class));
    }


}
