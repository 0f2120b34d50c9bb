/*
 * Keeps an RTMQ client connection alive and relays its events to the listeners held in the shared
 * config. start stores the config and retry delays in static fields and starts the service, and
 * onCreate builds the client from that config. Start commands with a RETRY, DEVICE_STATE_CHANGED
 * or missing action each try to connect. No attempt is made while there is no network, the client
 * is already connected, or an attempt is still pending. Paths that end a command release its wake
 * lock and usually schedule a retry. Client callbacks are posted to the main looper, so the
 * listeners run on the main thread.
 */
package ir.quavilin.rtmq.connector;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import java.util.Collection;

import ir.quavilin.rtmq.connector.model.RtmqMessage;
import ir.quavilin.rtmq.connector.receivers.NetworkReceiver;

public class RtmqService extends Service {

    public static final String TAG = RtmqService.class.getSimpleName();
    /**
     * Defaults in milliseconds, replaced by start with the values from the config.
     */
    public static int retryDelay = 60 * 1000; // 1 minute
    public static int maxRetryDelay = 5 * 60 * 1000; // 5 minute
    /**
     * Shared by the whole class and written under the class lock: RunningState from onCreate,
     * StoppedState from onDestroy.
     */
    private static ServiceState connectionState;
    private static RtmqConfig config;
    private NetworkReceiver networkReceiver;
    private Handler mainHandler;
    private RtmqClient client;
    /**
     * Written when client connection callbacks report success or failure, and read in connect;
     * volatile makes the latest write visible across threads.
     */
    private volatile boolean connecting;


    // Start this RTMQ service for given package.
    static void start(Context context, RtmqConfig config) {
        RtmqService.config = config;
        RtmqService.retryDelay = config.getRetryDelay();
        RtmqService.maxRetryDelay = config.getMaxRetryDelay();
        Intent intent = new Intent(context, RtmqService.class);
        context.startService(intent);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Creating RTMQ Service for package name -> " + getPackageName());
        mainHandler = new Handler(Looper.getMainLooper());

        initClient();

        synchronized (RtmqService.class) {
            connectionState = new RunningState();
        }

        networkReceiver = NetworkReceiver.register(this);
    }


    private void initClient() {
        // Reads the static config, so start must have run before the service is created.
        client = new RtmqClient(config.getAppKey(), new ModelCallback());
        client.init(this);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleCommand(intent);
        // With START_STICKY the system may recreate the service after killing it and deliver a
        // null intent, which handleCommand ignores.
        return START_STICKY;
    }


    private void handleCommand(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            Log.d(TAG, "Starting command with action=" + action);

            // An intent without an action, such as the one built by start, is treated as a retry
            // and so triggers a connect.
            if (action == null)
                action = "ir.quavilin.rtmq.connector.action.RETRY";

            switch (action) {
                case "ir.quavilin.rtmq.connector.action.DEVICE_STATE_CHANGED":
                case "ir.quavilin.rtmq.connector.action.RETRY":
                    connect(intent);
                    break;
                default:
                    Log.w(TAG, "Unknown action was received -> action=" + action);
                    break;
            }
        }
    }


    private void connect(Intent intent) {
        if (!NetworkChecker.isConnected(this)) {
            Log.d(TAG, "Network is not connected. will retry later");

            // Schedule a retry
            RetryScheduler.schedule(this, config);

            // Release this command's wake lock
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
            return;
        }

        try {
            // If connected, or an attempt is already pending, the command just releases its wake
            // lock so no second connection is opened.
            if (client.getConnection().isConnected()) {
                Log.d(TAG, "RTMQ is already connected.");

                // Release this command's wake lock
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
            } else if (connecting) {
                Log.d(TAG, "RTMQ is connecting.");

                // Release this command's wake lock
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
            } else {
                Log.i(TAG, "Will try to connect to RTMQ");
                client.getConnection().connect(AuthProvider.from(this), new ConnectionCallback(intent));
                // The flag is set only after connect returns, so if connect throws it stays false
                // and a later command can try again. This command's wake lock stays held until
                // ConnectionCallback reports success or failure.
                connecting = true;
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception happened trying to connect to RTMQ. retrying later.", e);

            // Schedule a retry
            RetryScheduler.schedule(this, config);

            // Release this command's wake lock
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }


    @Override
    public void onDestroy() {
        Log.d(TAG, "RTMQ service for package '" + getPackageName() + "' is being destroyed.");
        synchronized (RtmqService.class) {
            connectionState = new StoppedState();
        }

        // Unregister network receiver
        NetworkReceiver.unregister(this, networkReceiver);

        // Schedule a retry (if it's necessary to run the service later)
        RetryScheduler.schedule(this, config);
        super.onDestroy();
    }


    private void saveRtmqId(String rtmqId) {
        // Both the preference file and the key are derived from the app key: app key "abc" gives
        // file "RTMQ_abc" and key "abc_RTMQ_ID".
        SharedPreferences sp = getSharedPreferences("RTMQ_" + client.getAppKey(), Context.MODE_PRIVATE);
        sp.edit().putString(client.getAppKey() + "_RTMQ_ID", rtmqId).apply();
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d(TAG, "Task of package with RTMQ connector API has been removed. Package name -> " + getPackageName());

        // Schedule a retry (if it's necessary to run the service later)
        RetryScheduler.schedule(this, config);
        super.onTaskRemoved(rootIntent);
    }


    /**
     * Marker state with no members; only its type tells it apart from StoppedState.
     */
    private class RunningState implements ServiceState {
    }


    /**
     * Holds the command intent that started this attempt, so its wake lock is released only when
     * the connection succeeds or fails.
     */
    private class ConnectionCallback implements ConnectionListener {

        private final Intent intent;


        ConnectionCallback(Intent intent) {
            this.intent = intent;
        }


        @Override
        public void onConnecting() {
            Log.d(TAG, "Starting to connect to RTMQ");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    config.getStateListener().onConnecting();
                }
            });
        }


        @Override
        public void onIdReceived(final String id) {
            Log.d(TAG, "Got RTMQ ID -> " + id);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    config.getStateListener().onRtmqIdReceived(id);
                    saveRtmqId(id);
                }
            });
        }


        @Override
        public void onConnected() {
            // Cleared on the calling thread before the work is posted, so a new command is not
            // blocked while the main thread catches up.
            connecting = false;
            Log.d(TAG, "Successfully connected to RTMQ");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A retry is scheduled after a successful connect as well as after a failure.
                    RetryScheduler.schedule(RtmqService.this, config);
                    config.getStateListener().onConnected();

                    // Release this command's wake lock
                    WakefulBroadcastReceiver.completeWakefulIntent(intent);
                }
            });
        }


        @Override
        public void onError(Exception exception) {
            // Errors take the same path as a failed connection: the flag is cleared, a retry is
            // scheduled and the wake lock is released.
            onConnectionFailed(exception);
        }


        @Override
        public void onConnectionFailed(final Exception exception) {
            connecting = false;
            Log.d(TAG, "Connection to RTMQ has failed.");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Schedule a retry
                    RetryScheduler.schedule(RtmqService.this, config);
                    config.getStateListener().onConnectionFailed(exception);

                    // Release this command's wake lock
                    WakefulBroadcastReceiver.completeWakefulIntent(intent);
                }
            });
        }
    }


    /**
     * Forwards messages from the client to the config's message listener on the main thread.
     */
    private class ModelCallback implements ModelListener {

        @Override
        public void onModelsReceived(final Collection<RtmqMessage> models) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    config.getMessageListener().onMessages(models);
                }
            });
        }


        @Override
        public void onModelReceived(final RtmqMessage model) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    config.getMessageListener().onMessage(model);
                }
            });
        }


        @Override
        public void onModelUpdated(final RtmqMessage model) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Updated messages go through the same onMessage as new ones, so the listener
                    // cannot tell the two apart.
                    config.getMessageListener().onMessage(model);
                }
            });
        }
    }
}
