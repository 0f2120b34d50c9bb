/*
 * Android service that hosts the push connection and passes its work to the shared
 * PushServiceManager. onCreate prepares the manager's system services, receivers, recent message
 * ids and connection object. onStartCommand maps intent actions to starting, restarting,
 * keep-alive, reconnecting, disconnecting or shutting down that connection. Callers start the
 * service through performAction, and low memory, task removal and destruction each shut the
 * manager down.
 */
package com.lorredex.push;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import java.util.Set;

public class PushService extends Service {
    private static final String TAG = PushService.class.getName();

    /**
     * Does nothing when the SDK is disabled. From Android O on, a background app may not start a
     * service, so the intent is sent only while the app is in the foreground; any exception from
     * the start is logged and not rethrown.
     */
    public static void performAction(Context context, String action){
        if(AdpPushClient.isDisabledSdk())
            return;

        Intent intent = new Intent(context, PushService.class);
        intent.setAction(action);
        PushLogger.d(TAG,"PushService action " + action);

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
            } else{
                if(AdpPushClient.get().isForeground()) {
                    context.startService(intent);
                }
            }
        }catch (Exception e){
            PushLogger.w(TAG,"Couldn't start service in foreground ("+ AdpPushClient.get().isForeground()+") with action "+action);
            e.printStackTrace();
        }
    }

    /**
     * Scans the services the platform reports as running and matches on this class's name.
     */
    public static boolean isRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (PushService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    public PushService(){
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PushLogger.d(TAG,"Creating Chabok PushService");

        PushServiceManager manager = PushServiceManager.getInstance(this);

        // The manager comes from the shared getInstance, so leftover state and any keep-alive and
        // reconnect schedules are cleared before setting up again.
        manager.resetState();

        manager.wifiManager = (WifiManager)manager.context.getSystemService(Context.WIFI_SERVICE);
        manager.alarmManager = (AlarmManager) manager.context.getSystemService(Context.ALARM_SERVICE);

        manager.releaseKeepAlive();
        manager.cancelReconnect();

        // Message ids saved under dataCache are added to the static recent-id set; a missing set
        // leaves it unchanged.
        Set<String> summaries = PrefsHelper.getSharedPreferences(manager.context).getStringSet("dataCache", null);
        if (summaries != null) PushServiceManager.recentMessageIds.addAll(summaries);

        manager.eventBus.register(manager);

        manager.serviceBinder = manager.new ServiceBinder<>(manager);

        // set up network receiver
        if (manager.networkReceiver == null) {
            // Created only once per manager, so a repeated onCreate keeps the existing network
            // receiver.
            manager.networkReceiver = new NetworkConnectionIntentReceiver(manager.context, new NetworkChangeReceiver(manager));
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        manager.screenReceiver = new ScreenStateReceiver(manager);

        if(manager.context != null) {
            // Registers for screen on and off on the application context first, falling back to
            // the service context if that throws.
            try {
                manager.context.getApplicationContext().registerReceiver(manager.screenReceiver, filter);
            }catch (Exception e) {
                e.printStackTrace();
                try{
                    manager.context.registerReceiver(manager.screenReceiver, filter);
                }catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

        // The static connection is created only when absent; an existing one is kept and a warning
        // is logged.
        if(PushServiceManager.connection == null) {
            PushServiceManager.connection = manager.new BrokerConnection();
        }else{
            PushLogger.w(PushServiceManager.TAG,"Already have a connection? Is this service being created twice?");
        }

        manager.deliverPendingInAppMessages();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushLogger.i(TAG,"@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ onStartCommand "+flags+", "+startId);
        // A null intent or action, as when the system restarts a sticky service, just starts the
        // connection.
        if (intent == null || intent.getAction() == null) {
            PushLogger.i(TAG, "Start PushService with empty action");
            PushServiceManager.getInstance(this).startConnection();
        } else {
            PushLogger.i(TAG,"PushService action " + intent.getAction() + ", foreground:"+AdpPushClient.get().isForeground()+", screenOn:"+PushServiceManager.isScreenOn());

            switch (intent.getAction()) {
                case "START":
                    PushServiceManager.getInstance(this).startConnection();
                    break;
                case "RESTART":
                    PushServiceManager manager = PushServiceManager.getInstance(this);

                    // A restart is skipped when the SDK is disabled, realtime is off or the device
                    // is offline.
                    if(AdpPushClient.isDisabledSdk() || !AdpPushClient.get().isEnabledRealtime()) break;

                    if(!NetworkUtils.isConnected(manager.context)) {
                        PushLogger.d(PushServiceManager.TAG,"We are not online, Don't restart!");
                        break;
                    }

                    // An existing connecting or connected client is disconnected before a new
                    // ConnectTask runs on the shared thread pool.
                    if(PushServiceManager.connection != null && (PushServiceManager.connection.isConnecting() || PushServiceManager.connection.isConnected())) {
                        PushLogger.w(PushServiceManager.TAG, "Attempt to disconnect existing client first");
                        PushServiceManager.connection.disconnectExistingClient();
                    }

                    PushLogger.d(PushServiceManager.TAG,"Restart connection");
                    manager.new ConnectTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
                    break;
                case "KEEP_ALIVE":
                    // Reuses the variable declared in the RESTART case, which switch scoping
                    // allows; the keep-alive task runs only while connected.
                    manager = PushServiceManager.getInstance(this);

                    if(PushServiceManager.connection.isConnected()){
                        PushLogger.i(PushServiceManager.TAG, "send keepalive");
                        manager.new KeepAliveTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
                    }else{
                        PushLogger.w(PushServiceManager.TAG, "Don't send keepalive, not connected.");
                    }
                    break;
                case "RECONNECT":
                    PushServiceManager.getInstance(this).reconnect();
                    break;
                // Cancels the reconnect and keep-alive schedules before disconnecting, so neither
                // one restores the connection afterwards.
                case "DISCONNECT":
                    PushServiceManager.getInstance(this).cancelReconnect();
                    PushServiceManager.getInstance(this).releaseKeepAlive();
                    if(PushServiceManager.connection != null) PushServiceManager.connection.disconnectExistingClient();
                    break;
                case "BackgroundTimeExceeded":
                    PushServiceManager.getInstance(this).shutdown();
                    break;
                default:
                    PushLogger.w(TAG, "Unrecognized action "+intent.getAction());
            }
        }

        // The same stickiness decision is returned for every action, including unrecognised ones.
        if(AdpPushClient.get().shouldBeSticky()) {
            PushLogger.d(TAG, "service is sticky");
            return Service.START_STICKY;
        } else {
            PushLogger.d(TAG, "service is not sticky");
            return Service.START_NOT_STICKY;
        }
    }

	/**
	 * When the app's task is removed, the manager shuts down and the client is dismissed before
	 * the framework handler runs.
	 */
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		PushLogger.w(TAG, "PushService removed: " + rootIntent.getAction() + rootIntent);
		PushServiceManager.getInstance(this).shutdown();
		AdpPushClient.get().dismiss();
		super.onTaskRemoved(rootIntent);
	}

    @Override
    public void onLowMemory() {
        PushLogger.w(TAG, "push service low memory...");
        PushServiceManager.getInstance(this).shutdown();
		AdpPushClient.get().dismiss();
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        PushLogger.w(TAG, "push service trim memory "+level);
        super.onTrimMemory(level);
    }

    @Override
    public void onDestroy() {
        PushLogger.i(TAG, "destroying push service");
        PushServiceManager.getInstance(this).shutdown();
        super.onDestroy();
    }

}
