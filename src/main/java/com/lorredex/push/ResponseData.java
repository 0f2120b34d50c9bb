package com.lorredex.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.network.SwordSystem;
import network.ApiRequest;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The push client's REST layer over the app's HTTP client (SwordSystem's OkHttp): an Adapter for
 * the push server's base URL and access token, a Repository per model name ("installation",
 * "verification", ...) that creates models and calls the model's remote methods, and the models
 * themselves (MessageResponse, and MessageRecord for this device's installation). Requests follow
 * the server's REST conventions: POST /{models} creates, PUT /{models}/{id} updates,
 * DELETE /{models}/{id} deletes, POST /{models}/{method} calls a remote method. Results are
 * delivered on the main thread; a failed request (no server, no network) reaches onError and the
 * caller decides whether to retry.
 */
final class ResponseData {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private ResponseData() {
    }

    /** Connection settings of the push server's REST API. */
    static class Adapter {
        private final Context context;
        private final String url;
        private String accessToken;
        private HttpCallbacks.RequestInterceptor interceptor;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        Adapter(Context context, String url) {
            this.context = context.getApplicationContext();
            this.url = url;
        }

        void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        /** Sees each request body before it is sent (AdpPushClient.beforeSend). */
        void setRequestInterceptor(HttpCallbacks.RequestInterceptor interceptor) {
            this.interceptor = interceptor;
        }

        /** Whether the device has a network connection the API can be reached over. */
        boolean isConnected() {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return false;
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }

        Repository<MessageResponse> createRepository(String name) {
            return new Repository<>(this, name);
        }

        /** Sends one request; body null means no body (DELETE). Calls exactly one listener method. */
        void request(String method, String path, Map<String, Object> body, final ApiRequest.ResultListener listener) {
            try {
                Map<String, Object> values = body;
                if (values != null && interceptor != null) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> intercepted = (Map<String, Object>) interceptor.beforeSendingRequest(values);
                    values = intercepted;
                }
                HttpUrl base = HttpUrl.parse(url);
                if (base == null) throw new IllegalStateException("Bad push API url: " + url);
                HttpUrl.Builder target = base.newBuilder().addPathSegments(path);
                if (accessToken != null) target.addQueryParameter("access_token", accessToken);
                RequestBody requestBody = values == null ? null
                        : RequestBody.create(JSON, new JSONObject(values).toString());
                Request request = new Request.Builder().url(target.build()).method(method, requestBody).build();
                OkHttpClient client = SwordSystem.get().client();
                client.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliverError(listener, e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            String text = response.body() != null ? response.body().string() : "";
                            if (response.isSuccessful()) {
                                deliverSuccess(listener, text);
                            } else {
                                deliverError(listener, new IOException("HTTP " + response.code() + ": " + text));
                            }
                        } catch (IOException e) {
                            deliverError(listener, e);
                        } finally {
                            response.close();
                        }
                    }
                });
            } catch (Throwable t) {
                deliverError(listener, t);
            }
        }

        private void deliverSuccess(final ApiRequest.ResultListener listener, final String text) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(text);
                }
            });
        }

        private void deliverError(final ApiRequest.ResultListener listener, final Throwable t) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(t);
                }
            });
        }
    }

    /** The models of one name on the server ("installation" lives under /installations). */
    static class Repository<T extends MessageResponse> {
        final Adapter adapter;
        final String name;

        Repository(Adapter adapter, String name) {
            this.adapter = adapter;
            this.name = name;
        }

        String path() {
            return name.endsWith("s") ? name : name + "s";
        }

        /** A model of this repository holding the given values; nothing is sent yet. */
        @SuppressWarnings("unchecked")
        T createModel(Map<String, ?> values) {
            MessageResponse model = new MessageResponse(this);
            if (values != null) model.putAll(values);
            return (T) model;
        }

        /** Calls a remote method of the model (POST /{models}/{method}); the listener gets the body. */
        void invokeStaticMethod(String method, Map<String, ?> params, ApiRequest.ResultListener listener) {
            adapter.request("POST", path() + "/" + method, new HashMap<String, Object>(params), listener);
        }

        /** Asks the server to send a verification code to the user; the reply comes as a model. */
        void requestCode(String userId, final HttpCallbacks.ResponseCallback<MessageResponse> callback) {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            invokeStaticMethod("requestCode", params, new ApiRequest.ResultListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        MessageResponse model = createModel(null);
                        model.putAll(toMap(result));
                        callback.onSuccess(model);
                    } catch (JSONException e) {
                        callback.onError(e);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    callback.onError(throwable);
                }
            });
        }
    }

    /** A model: its values by name, sent as a JSON object. "id" is set once the server has it. */
    static class MessageResponse extends HashMap<String, Object> {

        /** Result of save or destroy. */
        interface ResultListener {
            void onSuccess();

            void onError(Throwable error);
        }

        final transient Repository<?> repository;

        MessageResponse(Repository<?> repository) {
            this.repository = repository;
        }

        Object getId() {
            return get("id");
        }

        /** Creates the model on the server, or updates it when it has an id; takes the reply's values. */
        void save(final ResultListener listener) {
            Object id = getId();
            String method = id == null ? "POST" : "PUT";
            String path = id == null ? repository.path() : repository.path() + "/" + id;
            repository.adapter.request(method, path, new HashMap<String, Object>(this), new ApiRequest.ResultListener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        if (result != null && !result.trim().isEmpty()) putAll(toMap(result));
                        listener.onSuccess();
                    } catch (JSONException e) {
                        listener.onError(e);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    listener.onError(throwable);
                }
            });
        }

        /** Deletes the model on the server. */
        void destroy(final ResultListener listener) {
            Object id = getId();
            if (id == null) {
                listener.onError(new IllegalStateException("Model has no id"));
                return;
            }
            repository.adapter.request("DELETE", repository.path() + "/" + id, null, new ApiRequest.ResultListener() {
                @Override
                public void onSuccess(String result) {
                    listener.onSuccess();
                }

                @Override
                public void onError(Throwable throwable) {
                    listener.onError(throwable);
                }
            });
        }
    }

    /**
     * This device's installation: the app, user and channels it is registered with, its push token
     * state and advertising id. getRequireParams gives the values every installation request
     * carries.
     */
    static class MessageRecord extends MessageResponse {
        private final Context context;

        MessageRecord(Context context, Adapter adapter) {
            super(adapter.createRepository("installation"));
            this.context = context.getApplicationContext();
            put("deviceType", "android");
            put("deviceId", android.provider.Settings.Secure.getString(this.context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID));
        }

        void setAppId(String appId) {
            put("appId", appId);
        }

        void setAppVersion(String appVersion) {
            put("appVersion", appVersion);
        }

        void setUserId(String userId) {
            put("userId", userId);
        }

        void setSubscriptions(String[] channels) {
            List<String> list = new ArrayList<>();
            if (channels != null) for (String channel : channels) list.add(channel);
            put("subscriptions", list);
        }

        String getTokenStatus() {
            Object status = get("tokenStatus");
            return status != null ? status.toString() : null;
        }

        void setTokenStatus(String tokenStatus) {
            put("tokenStatus", tokenStatus);
        }

        String getDeviceToken() {
            Object token = get("deviceToken");
            return token != null ? token.toString() : null;
        }

        void setDeviceToken(String deviceToken) {
            put("deviceToken", deviceToken);
        }

        String getAdId() {
            Object adId = get("adId");
            return adId != null ? adId.toString() : null;
        }

        void setAdId(String adId) {
            put("adId", adId);
        }

        void setAdIdEnabled(Boolean enabled) {
            put("adIdEnabled", enabled);
        }

        /** The values each installation request must carry: device, app and user. */
        Map<String, Object> getRequireParams() {
            Map<String, Object> params = new HashMap<>();
            for (String key : new String[]{"deviceType", "deviceId", "appId", "appVersion", "userId"}) {
                if (get(key) != null) params.put(key, get(key));
            }
            return params;
        }

        @Override
        public String toString() {
            return "Installation" + new JSONObject(this);
        }

        /** Sets the user's attributes (userInfo) of installation id; the reply model holds them. */
        void userInfo(String id, Map<String, Object> attributes, JSONObject meta, Callback callback) {
            Map<String, Object> body = new HashMap<>(getRequireParams());
            body.put("userInfo", attributes);
            if (meta != null) body.put("meta", meta);
            call(id, "userInfo", body, callback);
        }

        /** Adds to numeric attributes: items of {"attribute", "value"}. */
        void incrementAttribute(String id, JSONArray attributes, Callback callback) {
            Map<String, Object> body = new HashMap<>(getRequireParams());
            body.put("attributes", attributes);
            call(id, "incrementAttribute", body, callback);
        }

        void addTag(String[] tags, Callback callback) {
            Map<String, Object> body = new HashMap<>(getRequireParams());
            body.put("tags", new JSONArray(java.util.Arrays.asList(tags)));
            call(null, "addTag", body, callback);
        }

        void removeTag(String[] tags, Callback callback) {
            Map<String, Object> body = new HashMap<>(getRequireParams());
            body.put("tags", new JSONArray(java.util.Arrays.asList(tags)));
            call(null, "removeTag", body, callback);
        }

        /** Sends tracked events' data (the fallback when the push connection is down). */
        void events(Map<String, Object> packet, Callback callback) {
            Map<String, Object> body = new HashMap<>(getRequireParams());
            body.putAll(packet);
            call(null, "events", body, callback);
        }

        /** Asks for the deep link and referral label this installation was installed through. */
        void deferredDeepLink(String id, final Callback<DeferredData> callback) {
            Map<String, Object> body = new HashMap<>(getRequireParams());
            call(id, "deferredDeepLink", body, new Callback<MessageResponse>() {
                @Override
                public void onSuccess(MessageResponse reply) {
                    Object link = reply.get("deepLink");
                    Object label = reply.get("label");
                    callback.onSuccess(new DeferredData(
                            link != null ? android.net.Uri.parse(link.toString()) : null,
                            label != null ? label.toString() : null));
                }

                @Override
                public void onFailure(Throwable error) {
                    callback.onFailure(error);
                }
            });
        }

        /**
         * Calls a remote method of installation id (POST /installations/{id}/{method}, or
         * POST /installations/{method} without an id); the reply arrives as a model.
         */
        @SuppressWarnings("unchecked")
        private void call(String id, String method, Map<String, Object> body, final Callback callback) {
            String path = repository.path() + (id != null ? "/" + id : "") + "/" + method;
            repository.adapter.request("POST", path, body, new ApiRequest.ResultListener() {
                @Override
                public void onSuccess(String result) {
                    if (callback == null) return;
                    try {
                        MessageResponse reply = repository.createModel(null);
                        if (result != null && !result.trim().isEmpty()) reply.putAll(toMap(result));
                        callback.onSuccess(reply);
                    } catch (JSONException e) {
                        callback.onFailure(e);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    if (callback != null) callback.onFailure(throwable);
                }
            });
        }
    }

    /** A JSON object text as nested HashMaps and ArrayLists. */
    static HashMap<String, Object> toMap(String json) throws JSONException {
        return toMap(new JSONObject(json));
    }

    private static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fromJson(object.get(key)));
        }
        return map;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) return toMap((JSONObject) value);
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(fromJson(array.get(i)));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
