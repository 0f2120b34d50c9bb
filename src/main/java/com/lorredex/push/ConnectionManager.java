package com.lorredex.push;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Timer;

/**
 * Reads the install referrer from the Play Store's install referrer service and hands it to an
 * InstallReferrerCallback. The service client (com.android.installreferrer) is an optional
 * library, so it is reached by reflection, as AdIdReflector does for the advertising id: without
 * it nothing is read. A connection that the service could not serve yet is retried a few times
 * on a timer (ConnectionTimerTask).
 */
final class ConnectionManager {

    private static final String TAG = "AdpPushLibrary";
    private static final String CLIENT_CLASS = "com.android.installreferrer.api.InstallReferrerClient";
    private static final String LISTENER_CLASS = "com.android.installreferrer.api.InstallReferrerStateListener";

    // InstallReferrerClient.InstallReferrerResponse codes
    private static final int OK = 0;
    private static final int SERVICE_UNAVAILABLE = 1;

    private static final int MAX_RETRIES = 3;
    private static final long RETRY_DELAY_MS = 3000;

    private final Context context;
    private final InstallReferrerCallback callback;
    private final Timer timer = new Timer("install-referrer", true);
    private int retries;
    private Object client;

    ConnectionManager(Context context, InstallReferrerCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        startConnection();
    }

    /** Connects to the referrer service; the result arrives in onSetupFinished. */
    void startConnection() {
        try {
            Class<?> clientClass = Class.forName(CLIENT_CLASS);
            Object builder = clientClass.getMethod("newBuilder", Context.class).invoke(null, context);
            client = builder.getClass().getMethod("build").invoke(builder);
            Class<?> listenerClass = Class.forName(LISTENER_CLASS);
            Object listener = Proxy.newProxyInstance(listenerClass.getClassLoader(),
                    new Class<?>[]{listenerClass}, new StateListener());
            clientClass.getMethod("startConnection", listenerClass).invoke(client, listener);
        } catch (ClassNotFoundException e) {
            PushLogger.d(TAG, "Install referrer library is not available");
        } catch (Throwable t) {
            PushLogger.e(TAG, "Could not connect to the install referrer service", t);
        }
    }

    private void onSetupFinished(int responseCode) {
        if (responseCode == OK) {
            try {
                Object details = client.getClass().getMethod("getInstallReferrer").invoke(client);
                String referrer = (String) details.getClass().getMethod("getInstallReferrer").invoke(details);
                long clickTs = (Long) details.getClass().getMethod("getReferrerClickTimestampSeconds").invoke(details);
                long installBeginTs = (Long) details.getClass().getMethod("getInstallBeginTimestampSeconds").invoke(details);
                callback.onInstallReferrerRead(referrer, clickTs, installBeginTs);
            } catch (Throwable t) {
                PushLogger.e(TAG, "Could not read the install referrer", t);
            }
            endConnection();
        } else if (responseCode == SERVICE_UNAVAILABLE && retries < MAX_RETRIES) {
            retries++;
            endConnection();
            timer.schedule(new ConnectionTimerTask(this), RETRY_DELAY_MS);
        } else {
            PushLogger.w(TAG, "Install referrer not available, response " + responseCode);
            endConnection();
        }
    }

    private void endConnection() {
        try {
            if (client != null) client.getClass().getMethod("endConnection").invoke(client);
        } catch (Throwable ignore) {
        }
    }

    private final class StateListener implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            if ("onInstallReferrerSetupFinished".equals(name)) {
                onSetupFinished((Integer) args[0]);
            } else if ("onInstallReferrerServiceDisconnected".equals(name)) {
                if (retries < MAX_RETRIES) {
                    retries++;
                    timer.schedule(new ConnectionTimerTask(ConnectionManager.this), RETRY_DELAY_MS);
                }
            } else if ("hashCode".equals(name)) {
                return System.identityHashCode(proxy);
            } else if ("equals".equals(name)) {
                return proxy == args[0];
            } else if ("toString".equals(name)) {
                return "InstallReferrerStateListener";
            }
            return null;
        }
    }
}
