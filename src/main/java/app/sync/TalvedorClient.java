package app.sync;

import android.os.Handler;

import com.google.gson.Gson;
import com.lanravia.coffin.mvp.flow.talvedor.TalvedorPurchase;

import java.util.Map;

import flow.model.FlowDescriptor;
import payment.sdk.Synchronizer;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

import static com.lanravia.coffin.services.Helpers.RequestFactory.createPostFormRequest;
import static com.lanravia.coffin.services.Helpers.StringUtils.isNullOrEmpty;

public class TalvedorClient implements Synchronizer {
    private final OkHttpClient client;
    private final Handler handler;
    private final Gson gson;

    TalvedorClient(OkHttpClient client, Handler handler, Gson gson) {
        this.client = client;
        this.handler = handler;
        this.gson = gson;
    }

    @Override
    public void sync(String syncUrl, TalvedorPurchase cp, Map<String, String> headers, Map<String, String> parameters, SynchronizerListener listener) {
        parameters.putAll(cp.asMap());
        client.newCall(createPostFormRequest(syncUrl, headers, parameters)).enqueue(new SyncCallback(listener).setup(handler, gson, FlowDescriptor.class));
    }

    private class SyncCallback extends api2.ResponseHandler<FlowDescriptor> implements Callback {
        private final Synchronizer.SynchronizerListener listener;

        SyncCallback(Synchronizer.SynchronizerListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onObject(FlowDescriptor object) {
            // a non-empty description means the server rejected the sync
            if (isNullOrEmpty(object.description())) {
                listener.onSyncComplete(object.appResponse());
            } else {
                listener.onError(new IllegalStateException(object.description()));
            }
        }

        @Override
        protected void onError(Exception e) {
            listener.onError(e);
        }
    }
}
