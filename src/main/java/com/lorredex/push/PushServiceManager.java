/*
 * Keeps one MQTT connection to a push broker for an Android app and routes its traffic. A lazily
 * created singleton loads broker address, credentials and ids from shared preferences; ConnectTask
 * opens the connection off the main thread, then subscribes to the stored topics and republishes
 * messages cached while offline. Incoming messages flow from BrokerConnection.messageArrived into
 * handleMessage, which drops repeats using a ring buffer of recent ids, runs in-band commands,
 * holds in-app messages during a fresh start, and otherwise broadcasts them and posts them on the
 * EventBus. Keep-alive pings and reconnects are driven by AlarmManager PendingIntents aimed at
 * PushService, and reconnects back off exponentially. Subscribes and publishes made while
 * disconnected are parked as helper objects registered on the EventBus; the static connection,
 * alarmManager and wifiManager must be set before connecting or scheduling.
 */
package com.lorredex.push;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class PushServiceManager {
    /**
     * Singleton set by getInstance; it keeps the Context from the first call only.
     */
    public static PushServiceManager instance;
    static final String TAG = PushServiceManager.class.getName();
    /**
     * Starts true; connectionLost and reconnectIfScreenOn only reconnect while it is true.
     */
    static boolean screenOn = true;
    /**
     * Single background thread used only for the delayed resubscribe after a device id change.
     */
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private static boolean energySaverMode = false;
    /**
     * Ids of recently handled messages, bounded by the capacity 200 given to RingBuffer; static,
     * so every instance shares it, and handleMessage writes a snapshot to the "dataCache"
     * preference after each new id.
     */
    static Collection<String> recentMessageIds = new RingBuffer<String>(200);
    org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
    Context context;
    AlarmManager alarmManager;
    WifiManager wifiManager;
    private WifiManager.WifiLock wifiLock;
    /**
     * Milliseconds to wait before the next reconnect alarm; starts at 2000, scheduleReconnect
     * doubles it and a successful connect resets it.
     */
    private long reconnectDelay;
    private String brokerHost;
    private String brokerPort;
    private String password;
    String userId;
    private String username;
    String installationId;
    String appId;
    /**
     * Shared by all tasks and callbacks; isConnected and getStatus treat null as not connected and
     * NOT_INITIALIZED respectively.
     */
    static BrokerConnection connection;
    NetworkConnectionIntentReceiver networkReceiver;
    BroadcastReceiver screenReceiver;
    /**
     * In-app messages held while the client is on a fresh start, mirrored to the
     * "pendingInAppMsgs" preference, bounded by capacity 400.
     */
    private Collection<String> pendingInAppMessages = new RingBuffer<String>(400);
    /**
     * Set by shutdown and cleared by resetState; while true, connectionLost does not try to
     * reconnect.
     */
    private boolean cleaningUp = false;
    private boolean useSecure;
    ServiceBinder<PushServiceManager> serviceBinder;

    private PushServiceManager(Context context) {
        this.context = context;

        // With 2000 as the starting value, the first scheduleReconnect call waits 4000 ms because
        // it doubles before arming.
        this.reconnectDelay = 2000L;
        resetState();
        PushLogger.d(TAG, "Creating PushServiceManager for " + this.userId);
    }

    /**
     * Double-checked locking on the class; once created, later calls ignore the context argument
     * and return the same object.
     */
    public static PushServiceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PushServiceManager.class) {
                if (instance == null) {
                    instance = new PushServiceManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Clears the shutdown flag and reloads preferences, so the manager can be reused after
     * shutdown.
     */
    final void resetState() {
        this.cleaningUp = false;
        loadConfig();
    }

    /**
     * The constructor runs on the caller's thread and marks the connection as connecting before
     * the background work starts, so reconnect or startConnection calls made in between see
     * isConnecting and do not launch a second task.
     */
    public final class ConnectTask extends AsyncTask<Integer, String, Integer> {

        public ConnectTask() {
            // If connection is null the constructor only warns; doInBackground then fails at
            // connection.connect(), which lands in the generic CONNECTION_ERROR branch below.
            if (connection != null) {
                if (connection.connecting) {
                    PushLogger.w(TAG, "Connection already in connecting state...");
                } else {
                    eventBus.post(ConnectionStatus.CONNECTING);
                    connection.setConnecting(true);
                }
            } else {
                PushLogger.w(TAG, "No this.connection to use for connecting...");
            }
        }

        @Override
        protected final Integer doInBackground(Integer... params) {

            PushLogger.i(TAG, "Trying to connect in background...");

            try {
                // Reloads preferences right before connecting so a changed host, port or
                // credential is used on this attempt.
                loadConfig();
                connection.connect();
                PushLogger.i(TAG, "Connected to Relaybird " + getClientId());
                eventBus.post(ConnectionStatus.CONNECTED);
                // Subscribing and republishing both need a connected client, so they come after
                // connect() returns; republishing goes through publishNow, which would otherwise
                // park each message instead of sending it.
                subscribeOnConnect();
                republishOfflineMessages();
            } catch (Exception e) {
                PushLogger.i(TAG, "Connect Exception: " + e.toString());
                // The exception is classified by its text: a wrapped
                // java.net.SocketTimeoutException shows its class name in toString() and yields
                // SOCKET_TIMEOUT; a refused socket yields CONNECTION_REFUSED; anything else yields
                // CONNECTION_ERROR.
                if (e.toString().contains("SocketTimeoutException")) {
                    PushLogger.i(TAG, "Send timeout event to State Machine: " + e.getMessage());
                    eventBus.post(ChabokEvent2.SOCKET_TIMEOUT);
                } else if (e.toString().contains("ECONNREFUSED")) {
                    PushLogger.d(TAG, "Connection refused: " + e.toString());
                    eventBus.post(ChabokEvent2.CONNECTION_REFUSED);
                } else {
                    eventBus.post(ChabokEvent2.CONNECTION_ERROR);
                }
                // getClientId throws IllegalStateException when appId, userId or installationId is
                // missing, and retrying with the same preferences would fail again, so only other
                // failures while online arm a reconnect alarm.
                if (NetworkUtils.isConnected(context) && !(e instanceof IllegalStateException)) {
                    scheduleReconnect();
                }
            }
            // Runs after success and after failure, so a finished attempt never leaves the flag
            // set and blocks later reconnects.
            if (connection != null) {
                connection.setConnecting(false);
            }
            return 0;
        }
    }

    /**
     * Sends one MQTT ping through checkPing and, only when that call does not throw, arms the next
     * keep-alive alarm; a failed ping leaves no new alarm from this task.
     */
    public final class KeepAliveTask extends AsyncTask<Integer, String, Integer> {
        @Override
        protected final Integer doInBackground(Integer... params) {
            if (connection.client == null) {
                PushLogger.e(TAG, "No client connection to send keep alive");
                return 0;
            }
            try {
                PushLogger.i(TAG, "sending keepalive in background");
                connection.client.checkPing(null, null);
                PushLogger.i(TAG, "sent keepalive!");
                scheduleKeepAlive();
            } catch (Exception e) {
                PushLogger.e(TAG, e.getMessage(), e);
            }
            return 0;
        }
    }

    /**
     * Owns the MqttAsyncClient and acts as its callback, feeding lost connections, arrivals and
     * delivery acknowledgements back into the outer manager.
     */
    public final class BrokerConnection implements MqttCallback {
        MqttAsyncClient client;
        boolean connecting;
        private boolean mobileNetwork;

        public BrokerConnection() {
            try {
                this.mobileNetwork = NetworkUtils.isConnectedMobile(context);
                PushLogger.d(TAG, "Initializing new client");
                // connect() always replaces this client; if getClientId throws here because an id
                // is missing, the error is logged and client stays null.
                this.client = new MqttAsyncClient(getBrokerHost(), getClientId(), null);
            } catch (Exception e) {
                PushLogger.i(TAG, "Connection initialization error: " + e.toString());
            }
        }

        /**
         * Disconnect is attempted only when connected, waiting up to 5000 ms; close() runs either
         * way, even if the disconnect threw.
         */
        public final void disconnectExistingClient() {

            if (this.client == null) {
                PushLogger.d(TAG, "No existing client to disconnect!");
                return;
            }

            if (this.client.isConnected()) {
                try {
                    PushLogger.d(TAG, "Closing old connection first");
                    this.client.disconnect(5000L).waitForCompletion();
                    eventBus.post(ConnectionStatus.DISCONNECTED);
                    PushLogger.d(TAG, "Disconnected");
                } catch (Exception e) {
                    PushLogger.e(TAG, "Disconnect error ", e);
                }
            }

            try {
                this.client.close();
                PushLogger.d(TAG, "Closed");
            } catch (Exception e) {
                PushLogger.e(TAG, "Close error ", e);
            }
        }

        public final void connect() throws Exception {
            PushLogger.d(TAG, "Connection.Connect()");
            // Cancels pending keep-alive and reconnect alarms first so neither fires while this
            // attempt is in progress.
            releaseKeepAlive();
            cancelReconnect();
            if (this.client != null) {
                PushLogger.w(TAG, "We already have an initialized client " + this.client.isConnected());
            }
            // Each attempt builds a new client from the current host and client id, and registers
            // this object as its callback before connecting.
            this.client = new MqttAsyncClient(getBrokerHost(), getClientId(), null);
            this.client.setCallback(this);

            MqttConnectOptions config = new MqttConnectOptions();
            // Version 4 is MQTT 3.1.1. With clean session off, the broker keeps this client id's
            // subscriptions and queued QoS 1 messages across reconnects, which is why
            // subscriptions are re-sent only when marked dirty.
            config.setMqttVersion(4);
            config.setUserName(username);
            config.setPassword(password.toCharArray());
            config.setCleanSession(false);

            // Keep-alive in seconds: 180 on mobile data and 300 otherwise unless overridden; the
            // connect itself times out after 30 seconds.
            config.setKeepAliveInterval(getKeepAliveInterval());
            config.setConnectionTimeout(30);

            PushLogger.d(TAG, "New broker client connecting...");
            // Blocks this background thread until the broker answers; a failure throws out of
            // connect() to ConnectTask's handler.
            this.client.connect(config).waitForCompletion();

            // Only reached after a successful connect: arms the first keep-alive and restarts the
            // backoff from 2000 ms.
            scheduleKeepAlive();
            reconnectDelay = 2000L;
        }

        public final boolean isConnected() {
            if (this.client == null) return false;
            return this.client.isConnected();
        }

        public final boolean isConnecting() {
            return this.connecting;
        }

        public final void setConnecting(boolean connectingFlag) {
            this.connecting = connectingFlag;
        }

        // Broker client callbacks

        @Override
        public final void connectionLost(Throwable cause) {
            // Clears the connecting flag, announces DISCONNECTED and drops the keep-alive alarm
            // and Wi-Fi lock before deciding whether to reconnect.
            PushLogger.e(TAG, "connection lost(ScreenOn=" + isScreenOn() + ", isCleanUp=" + cleaningUp + "): " + cause);
            this.connecting = false;
            eventBus.post(ConnectionStatus.DISCONNECTED);
            releaseKeepAlive();
            // Reconnects only when online, the screen is on and shutdown is not in progress;
            // otherwise no attempt is made from this callback.
            if (NetworkUtils.isConnected(context) && isScreenOn() && !cleaningUp) {
                reconnect();
            }
        }

        @Override
        public final void messageArrived(String topic, MqttMessage msg) throws Exception {
            PushLogger.i(TAG, "Got message on " + topic + ": " + new String(msg.getPayload()) + " length=" + msg.getPayload().length);
            // Any inbound traffic proves the link is alive, so the keep-alive alarm is pushed a
            // full interval further out.
            scheduleKeepAlive();
            handleMessage(topic, new String(msg.getPayload()));
        }

        @Override
        public final void deliveryComplete(IMqttDeliveryToken msgToken) {
            // A broker acknowledgement likewise resets the keep-alive timer before the delivery is
            // reported.
            scheduleKeepAlive();
            PushLogger.i(TAG, "Publish delivered to server on topic " + Arrays.toString(msgToken.getTopics()) + ": " + msgToken.getMessageId());
            handleDeliveryComplete(msgToken);
        }
    }

    /**
     * Entries come from storeOfflineMessage as topic, data, the literal 1 and the retained flag
     * joined by the separator, so a valid one splits into exactly 4 parts; data that itself
     * contains the separator gives more parts and is logged and skipped. Every entry is
     * republished with retained and qos both false, whatever the stored flag.
     */
    final void republishOfflineMessages() {
        Collection<String> set = new HashSet<String>(50);
        Set<String> offlineCached = PrefsHelper.getSharedPreferences(context).getStringSet("offlineCache", null);
        if (offlineCached != null) {
            set.addAll(offlineCached);
        }
        // The cache is emptied before the loop, so entries are not republished twice if this runs
        // again; a publish failure below only logs and does not put the entry back.
        PrefsHelper.getSharedPreferences(context).edit().putStringSet("offlineCache", new HashSet<String>()).apply();

        for (String data : set) {
            PushLogger.i(TAG, "Going to republish offline message " + data);
            String[] parts = data.split("_:_");

            if (parts.length == 4) {
                try {
                    publishNow(parts[0], parts[1], false, false, new RepublishTask(this));
                } catch (Exception e) {
                    PushLogger.e(TAG, "Error publishing offline msg " + parts[1], e);
                }
            } else {
                PushLogger.i(TAG, "Error in parsing offline message " + Arrays.toString(parts));
            }
        }
    }

    /**
     * Holds the class lock, the same one subscribe and getStatus use, so the connected check and
     * the task launch happen together.
     */
    void subscribeOnConnect() {
        synchronized (PushServiceManager.class) {
            if (!isConnected()) {
                PushLogger.w(TAG, "No Connection or not connected, How to subscribe?");
            } else {
                new SubscribeOnConnectTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
            }
        }
    }

    /**
     * When disconnected, a ConnectedSubscriber is parked on the EventBus to retry later; otherwise
     * resolveTopic turns the channel into a full topic, and an invalid channel with more than two
     * segments throws IllegalArgumentException to the caller.
     */
    final void subscribe(String channel, boolean persist, Callback<String> callback2) {
        synchronized (PushServiceManager.class) {
            if (!isConnected()) {
                PushLogger.w(TAG, "No Connection or not connected, delay subscribe");
                eventBus.register(new ConnectedSubscriber(this, channel, persist, callback2));
            } else {
                String resolvedTopic = resolveTopic(channel);
                new SubscribeChannelTask(this, resolvedTopic, persist, callback2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
            }
        }
    }

    /**
     * Works like subscribe but builds an event topic; e.g. topicName "order" and eventCode
     * "created" become app/A/event/order/created for appId A.
     */
    final void subscribeEvent(String topicName, String eventCode, boolean persist, Callback<String> callback2) {
        synchronized (PushServiceManager.class) {
            if (!isConnected()) {
                PushLogger.w(TAG, "No Connection or not connected, Delay event subscribe");
                eventBus.register(new DelayedEventSubscribe(this, topicName, eventCode, persist, callback2));
                return;
            }
            String resolvedTopic = buildEventTopic(topicName, eventCode);
            new SubscribeEventTask(this, resolvedTopic, persist, callback2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
        }
    }

    // Returns {topics, QoS levels}, or an empty array when the subscriptions are not dirty
    final Object[] getSubscriptionTopics() {
        Set<String> topics = PrefsHelper.getTopics(context);
        String[] topicArray = topics.toArray(new String[topics.size()]);
        if (!PrefsHelper.isSubscriptionDirty(context)) {
            return new Object[0];
        }
        ArrayList<String> topicList = new ArrayList<>();
        ArrayList<Integer> qosList = new ArrayList<>();
        for (String topic : topicArray) {
            topicList.add(buildUserTopic(topic));
            qosList.add(Integer.valueOf(1));
        }
        topicList.add(buildUserTopic(this.installationId));
        qosList.add(Integer.valueOf(1));
        if (AdpPushClient.get().deliveryTopicEnabled()) {
            topicList.add("app/" + this.appId + "/delivery/" + this.userId + "/#");
            qosList.add(Integer.valueOf(1));
        }
        // Copies the boxed QoS list into an int array whose indexes match the topic array.
        int[] qosLevels = new int[qosList.size()];
        Iterator<Integer> iterator = qosList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            qosLevels[index] = iterator.next();
            index++;
        }
        return new Object[]{topicList.toArray(new String[topicList.size()]), qosLevels};
    }

    /**
     * Writes the dirty flag as false, so later calls to getSubscriptionTopics return an empty
     * array until reloadListener sets it again.
     */
    final void clearSubscriptionDirty() {
        PrefsHelper.setSubscriptionDirty(context, false);
    }

    /**
     * Called after the broker's subscription set changed outside subscribeOnConnect (for example
     * an unsubscribe): marks it dirty, so the next connection re-sends the full stored set.
     */
    final void reloadListener() {
        PrefsHelper.setSubscriptionDirty(context, true);
    }

    /**
     * A subscription that failed is parked on the event bus and tried again once connected: an
     * event subscription when an event name is given, otherwise a channel subscription.
     */
    final void resubscribeManager(final String event, final String channel, boolean persist) {
        // The retry callback only logs the outcome; nothing is reported back to the original
        // caller.
        Callback<String> retryCallback = new Callback<String>() {
            @Override
            public void onSuccess(String value) {
                PushLogger.d(TAG, "Resubscribed " + (event != null ? event + "/" : "") + channel);
            }

            @Override
            public void onFailure(Throwable error) {
                PushLogger.e(TAG, "Resubscribe failed " + (event != null ? event + "/" : "") + channel, error);
            }
        };
        if (event != null) {
            // Note the argument order: the event name is passed where DelayedEventSubscribe takes
            // the topic name and the channel where it takes the event code.
            eventBus.register(new DelayedEventSubscribe(this, event, channel, persist, retryCallback));
        } else {
            eventBus.register(new ConnectedSubscriber(this, channel, persist, retryCallback));
        }
    }

    /**
     * Builds a copy of the stored set instead of editing the one returned by getStringSet, which
     * Android preferences require; identical topic, data and retained combinations collapse into
     * one entry.
     */
    final void storeOfflineMessage(String topic, String data, boolean retained) {
        PushLogger.i(TAG, "Storing offline message " + topic + ": " + data);
        Collection<String> set = new HashSet<String>(50);
        Set<String> offlineCached = PrefsHelper.getSharedPreferences(context).getStringSet("offlineCache", null);
        if (offlineCached != null) {
            set.addAll(offlineCached);
        }
        set.add(topic + "_:_" + data + "_:_1_:_" + retained);
        PrefsHelper.getSharedPreferences(context).edit().putStringSet("offlineCache", new HashSet<String>(Arrays.asList(set.toArray(new String[set.size()])))).apply();
    }

    /**
     * Example: appId "A", userId "U" and installationId "I" give "A/U/I". Any missing id throws
     * IllegalStateException, which ConnectTask uses to decide not to retry.
     */
    String getClientId() {
        if (this.appId == null) {
            throw new IllegalStateException("appId not set");
        }
        if (this.userId == null) {
            throw new IllegalStateException("userId not set");
        }
        if (this.installationId == null) {
            throw new IllegalStateException("installationId not set");
        }

        String clientId = this.appId + "/" + this.userId + "/" + this.installationId;
        return clientId;
    }

    String getBrokerHost() {
        String protocol = useSecure ? "ssl://" : "tcp://";
        PushLogger.i(TAG, "Broker Host " + protocol + brokerHost + brokerPort);

        return protocol + brokerHost + brokerPort;
    }

    /**
     * Reads every connection setting again from preferences; called from the constructor, from
     * resetState and before each connect.
     */
    private void loadConfig() {
        this.installationId = AdpPushClient.get().getInstallationId();

        this.appId = PrefsHelper.getAppId(context);
        this.userId = PrefsHelper.getUserId(context);
        this.username = PrefsHelper.getUsername(context);
        this.password = PrefsHelper.getPassword(context);

        this.brokerHost = PrefsHelper.getSharedPreferences(context).getString("host", null);
        this.brokerPort = PrefsHelper.getSharedPreferences(context).getString("port", null);
        this.useSecure = PrefsHelper.getSharedPreferences(context).getBoolean("useSecure", true);
        // Static, so the value loaded by any instance applies to all.
        energySaverMode = PrefsHelper.getSharedPreferences(context).getBoolean("energySaverMode", false);
        getKeepAliveInterval();

    }

    /**
     * Returns seconds: on mobile data the "ka-data" preference, else "ka-wifi"; a missing or zero
     * value falls back to 180 or 300. The stored int is cast to short, and the set-ka commands
     * only store values that already fit in a short.
     */
    private short getKeepAliveInterval() {
        short keepAlive;
        if (NetworkUtils.isConnectedMobile(context)) {
            keepAlive = (short) PrefsHelper.getSharedPreferences(context).getInt("ka-data", 0);
            if (keepAlive == 0) {
                keepAlive = 180;
            }

        } else {
            keepAlive = (short) PrefsHelper.getSharedPreferences(context).getInt("ka-wifi", 0);
            if (keepAlive == 0) {
                keepAlive = 300;
            }
        }
        return keepAlive;
    }

     /**
      * Topic segments are taken by position: "app/A/delivery/U/X" gives delivery id X;
      * "app/A/event/E/C" gives event E with id C; "app/A/user/U/news" gives push channel "U/news".
      * If the push JSON fails to parse, a placeholder PushMessage with the fixed id "fixMockUUID"
      * and an error body is returned, so later parse failures count as duplicates while that id
      * stays in the ring buffer.
      */
     private static ChabokMessage parseMessage(String topic, String buffer) {
        ChabokMessage message;
        String id;

        if (topic.contains("/delivery/")) {
            message = new DeliveryMessage(getEventId(topic), buffer);
            message.setChannel(topic);
            PushLogger.i(TAG, "Delivery message " + getEventId(topic) + ", " + buffer);
        } else if (topic.contains("/event/")) {
            message = new EventMessage(topic.split("/")[3], getEventId(topic), buffer);
            message.setChannel(topic);
            PushLogger.i(TAG, "Event message " + getEventId(topic) + ", " + buffer);
        } else {
            try {
                message = PushMessage.fromJson(buffer, getChannelSuffix(topic));
            } catch (Throwable e) {
                PushLogger.e(TAG, e.getMessage(), e);
                id = "fixMockUUID";
                String errorMessage = "error: " + e.getMessage() + " on received data " + buffer;

                message = new PushMessage();
                message.setChannel(getChannelSuffix(topic));
                message.setId(id);
                ((PushMessage) message).setBody(errorMessage);
                ((PushMessage) message).setCreatedAt(System.currentTimeMillis());
            }
        }
        return message;
    }

    /**
     * Only push messages raise an OS notification (when flagged to notify) and an app-internal
     * broadcast limited to this package; every message type is posted on the EventBus, but only if
     * something subscribes to its class.
     */
    private void dispatchMessage(ChabokMessage message, String buffer) {

        if (message instanceof PushMessage) {
            // Send notifications to OS
            if (((PushMessage) message).isNotify()) {
                AdpPushClient.get().notifyNewMessage((PushMessage) message);
            }

            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction(message.getIntentType());
            broadcastIntent.addCategory(context.getPackageName());
            broadcastIntent.setPackage(context.getPackageName());
            broadcastIntent.putExtra("com.lorredex.push.client.MSGRECVD_TOPIC", message.getChannel());
            broadcastIntent.putExtra("com.lorredex.push.client.MSGRECVD_MSGBODY", buffer);

            context.sendBroadcast(broadcastIntent);
        }

        // Send to local bus if any service subscribed
        if (eventBus.hasSubscriberForEvent(message.getClass())) {
            eventBus.post(message);
        }

    }

    /**
     * Each stored entry is topic and raw payload joined by a separator; entries are parsed and
     * dispatched directly, without the duplicate check, because their ids were recorded when first
     * received. A failing entry is logged and skipped, then the buffer and preference are emptied
     * with a synchronous commit.
     */
    final void deliverPendingInAppMessages() {
        Set<String> pending = PrefsHelper.getSharedPreferences(context).getStringSet("pendingInAppMsgs", null);
        if (pending != null) {
            PushLogger.i(TAG, "Delivering in-app messages: " + pending.size());
            for (String entry : pending) {
                try {
                    String[] parts = entry.split("_BAHDRPA_");
                    dispatchMessage(parseMessage(parts[0], parts[1]), parts[1]);
                } catch (Exception e) {
                    PushLogger.e(TAG, "Error delivering in-app message ", e);
                }
            }
            pendingInAppMessages = new RingBuffer<String>(400);
            PrefsHelper.getSharedPreferences(context).edit().putStringSet("pendingInAppMsgs", new HashSet<String>(Arrays.asList(pendingInAppMessages.toArray(new String[pendingInAppMessages.size()])))).commit();
        }
    }

    // Message Handlers

    void handleMessage(String topic, String buffer) {

        // Parsing sits outside the try, so an exception here (such as a topic with too few
        // segments) propagates to messageArrived.
        ChabokMessage message = parseMessage(topic, buffer);
        try {
            final String id = message.getId();
            if (id == null) {
                PushLogger.e(TAG, "Ignore duplicate message(" + topic + ", " + buffer + ")");
                return;
            }


            // A new id is added to the ring buffer and the whole buffer is persisted; if add
            // returns false the message is treated as a duplicate too.
            boolean isNew = !isDuplicateMessage(id);
            if (isNew) {

                isNew = recentMessageIds.add(id);

                PrefsHelper.getSharedPreferences(context).edit().putStringSet("dataCache", new HashSet<String>(Arrays.asList(recentMessageIds.toArray(new String[recentMessageIds.size()])))).apply();

            }

            if (!isNew) {
                PushLogger.e(TAG, "Ignore duplicate message(" + topic + ", " + buffer + ")");
                return;
            }

            if (message instanceof PushMessage) {

                // Data carrying the command key is treated as a control command: the value is
                // split on spaces, the first word picks the action case-insensitively, and the
                // message is never dispatched.
                if (((PushMessage) message).getData() != null && ((PushMessage) message).getData().optString("chabokCmd", null) != null) {
                    String[] parts = ((PushMessage) message).getData().optString("chabokCmd", "").split(" ");
                    String command = parts[0];
                    String arg1;
                    PushLogger.i(TAG, "Push Command " + command + ": " + ((PushMessage) message).getData());
                    switch (command.toLowerCase()) {
                        case "set-ka-wifi":
                            if (parts.length > 1) {
                                // Short.valueOf throws NumberFormatException for text or values
                                // beyond 32767; the outer catch logs it and nothing is stored. A
                                // value of 0 or below removes the key so getKeepAliveInterval
                                // returns to its default.
                                short wifi = Short.valueOf(parts[1]);
                                if (wifi > 0) {
                                    PushLogger.i(TAG, "Set wifi keep alive " + wifi);
                                    PrefsHelper.getSharedPreferences(context).edit().putInt("ka-wifi", wifi).apply();
                                } else {
                                    PushLogger.i(TAG, "Clear wifi keep alive " + wifi);
                                    PrefsHelper.getSharedPreferences(context).edit().remove("ka-wifi").apply();
                                }
                            }
                            break;
                        case "set-ka-data":
                            if (parts.length > 1) {
                                short data = Short.valueOf(parts[1]);
                                if (data > 0) {
                                    PushLogger.i(TAG, "Set data keep alive " + data);
                                    PrefsHelper.getSharedPreferences(context).edit().putInt("ka-data", data).apply();
                                } else {
                                    PushLogger.i(TAG, "Clear data keep alive " + data);
                                    PrefsHelper.getSharedPreferences(context).edit().remove("ka-data").apply();
                                }
                            }
                            break;
                        // Echoes text back through publish: "orlen U hello" sends "hello" to user
                        // U on channel "default". Any other word count uses this user and the
                        // default text, e.g. "orlen U hello world" has four parts and is ignored.
                        case "orlen":
                            arg1 = "Please enter a text";
                            String userId = PushServiceManager.this.userId;
                            if (parts.length == 3) {
                                userId = parts[1];
                                arg1 = parts[2];
                            }
                            try {
                                PushMessage message2 = new PushMessage();
                                message2.setId("push-command-" + System.currentTimeMillis());
                                message2.setCreatedAt(System.currentTimeMillis());
                                message2.setBody(arg1);
                                message2.setChannel("default");
                                message2.setUser(userId);

                                publish(message2, new EchoCallback(PushServiceManager.this));
                            } catch (Exception e) {
                                Log.e(TAG, "Error in echo command ", e);
                            }
                            break;
                        default:
                            PushLogger.w(TAG, "Unknown Command " + command);
                            break;
                    }
                    return;
                }

                // An expireAt of 0 or less means no expiry; a past expiry drops the message
                // silently, after its id was recorded, so a redelivery is still treated as a
                // duplicate.
                if (((PushMessage) message).getExpireAt() > 0 && ((PushMessage) message).getExpireAt() < System.currentTimeMillis()) {
                    return;
                }

                // Messages whose body starts with this marker are dropped without being
                // dispatched.
                if (((PushMessage) message).getBody().startsWith("BIBB")) {
                    return;
                }

                // While the client reports a fresh start, in-app messages are stored with a
                // synchronous commit instead of shown; deliverPendingInAppMessages replays them
                // later.
                if (((PushMessage) message).isInApp() && AdpPushClient.get().isFreshStart()) {
                    pendingInAppMessages.add(topic + "_BAHDRPA_" + buffer);
                    PrefsHelper.getSharedPreferences(context).edit().putStringSet("pendingInAppMsgs", new HashSet<String>(Arrays.asList(pendingInAppMessages.toArray(new String[pendingInAppMessages.size()])))).commit();
                    return;
                }
            }
            dispatchMessage(message, buffer);
        } catch (Exception e) {
            PushLogger.e(TAG, "Your onMessage encountered an error ", e);
        }
    }

    /**
     * The acknowledged message's payload is parsed as JSON and posted as a PublishDelivered
     * ApiResult; a non-JSON payload or an MqttException from getMessage only prints a stack trace.
     */
    void handleDeliveryComplete(IMqttDeliveryToken token) {


        try {

            if (token.getMessage() != null) {
                String payload = new String(token.getMessage().getPayload());

                JSONObject obj = new JSONObject(payload);

                ApiResult ack = new ApiResult(obj, ChabokEvent2.PublishDelivered);

                eventBus.post(ack);
            }

        } catch (MqttException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives String events from the EventBus and ignores them.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(String event) {

    }


    @org.greenrobot.eventbus.Subscribe
    public void onEvent(DeviceEvents event) {
        switch (event) {
            case DeviceIdChange:
                PushLogger.d(TAG, "DeviceId changed, time to re-subscribe for new ids...");
                // The resubscribe runs one second later on the scheduler thread rather than inside
                // the EventBus delivery.
                scheduler.schedule(new ResubscribeRunnable(this), 1, TimeUnit.SECONDS);
                break;
            default:
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(ServiceCommand command) {
        // Only logs the command with the current status; the class lock matches the one getStatus
        // takes.
        synchronized (PushServiceManager.class) {
            PushLogger.v(TAG, "Got service " + command + " in state " + getStatus());

        }
    }


    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    /**
     * Both alarms use request code 0 and the same component, so the action string alone
     * distinguishes KEEP_ALIVE from RECONNECT; building the same action again yields an equivalent
     * PendingIntent, which is what lets cancel() find the armed alarm.
     */
    private PendingIntent pendingIntentFor(String type) {
        Intent intent = new Intent();
        intent.setClass(context, PushService.class);
        intent.setAction(type);
        return PendingIntent.getService(context, 0, intent, 0);
    }

    /**
     * Cancels the keep-alive alarm and releases the Wi-Fi lock taken by scheduleKeepAlive; a
     * failed release is logged and the field is cleared anyway.
     */
    final void releaseKeepAlive() {
        PushLogger.i(TAG, "Cancel keepalive & release lock");
        alarmManager.cancel(pendingIntentFor("KEEP_ALIVE"));

        if (wifiLock != null) {
            try {
                wifiLock.release();
            } catch (Exception e) {
                PushLogger.i(TAG, "Wifi lock release failed");
            }
            wifiLock = null;
            PushLogger.i(TAG, "Wifi lock released");
        }
    }

    void scheduleKeepAlive() {
        // Seconds to milliseconds: the Wi-Fi default of 300 gives an alarm 300000 ms from now.
        long delay = ((long) getKeepAliveInterval()) * 1000L;
        PushLogger.i(TAG, "Scheduling keepalive timer in " + delay + "ms.");


        PendingIntent pi = pendingIntentFor("KEEP_ALIVE");
        // Cancelling first means only one keep-alive alarm is ever pending, however often traffic
        // re-arms it.
        alarmManager.cancel(pi);

        // Type 2 is ELAPSED_REALTIME_WAKEUP; from KitKat on, set() may be delayed and batched, so
        // setExact is used to keep pings on time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            alarmManager.set(2, SystemClock.elapsedRealtime() + delay, pi);
        } else {
            alarmManager.setExact(2, SystemClock.elapsedRealtime() + delay, pi);
        }


        // The lock is created and acquired only once and then held until releaseKeepAlive, so
        // repeated rescheduling does not stack acquisitions.
        if (wifiLock == null) {
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "PushService");
            wifiLock.acquire();
            PushLogger.i(TAG, "WifiLock acquired");
        }
    }

    /**
     * Doubles before arming and caps at 120000 ms: 2000 gives 4000, 8000, 16000, 32000, 64000,
     * then 120000; the call after reaching the cap resets to 2000 and arms at 4000. Type 0 is
     * RTC_WAKEUP, hence the wall-clock base time.
     */
    public void scheduleReconnect() {
        if (this.reconnectDelay >= 120000L) {
            this.reconnectDelay = 2000L;
        }
        this.reconnectDelay = Math.min(this.reconnectDelay * 2, 120000L);

        PushLogger.i(TAG, "Scheduling reconnect timer in " + this.reconnectDelay + "ms.");

        PendingIntent pi = pendingIntentFor("RECONNECT");
        alarmManager.cancel(pi);
        alarmManager.set(0, System.currentTimeMillis() + this.reconnectDelay, pi);
    }

    public void cancelReconnect() {
        PushLogger.i(TAG, "Canceling reconnect");

        alarmManager.cancel(pendingIntentFor("RECONNECT"));
    }

    /**
     * Bails out if the SDK is disabled, realtime is off, the device is offline, or a connection is
     * already up or being opened.
     */
    final void reconnect() {


        if (AdpPushClient.isDisabledSdk()) {
            return;
        }
        if (!AdpPushClient.get().isEnabledRealtime()) {
            return;
        }
        if (!NetworkUtils.isConnected(context)) {
            PushLogger.w(TAG, "We are not online, don't reconnect");
            return;
        }

        // The connecting check relies on ConnectTask's constructor having set the flag on the
        // caller's thread.
        if (connection != null && (connection.isConnected() || connection.isConnecting())) {
            String status = connection.isConnected() ? "Connected" : "Connecting";
            PushLogger.w(TAG, "We are " + status + ", don't reconnect");
            return;
        }

        PushLogger.d(TAG, "Reconnect a connection");
        new ConnectTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{0});
    }

    /**
     * Used where reconnects should only happen while the screen is on; otherwise it just logs.
     */
    final void reconnectIfScreenOn() {
        if (!screenOn) {
            PushLogger.i(TAG, "Ignore reconnects when screen is off");
            return;
        }
        reconnect();
    }

    /**
     * Same guards as reconnect, but logs the state of an existing client before starting; with no
     * connection object, ConnectTask's constructor only warns.
     */
    final void startConnection() {

        if (AdpPushClient.isDisabledSdk()) {
            return;
        }
        if (!AdpPushClient.get().isEnabledRealtime()) {
            return;
        }
        if (!NetworkUtils.isConnected(context)) {
            PushLogger.d(TAG, "We are not online, Don't start!");
            return;
        }

        if (connection != null) {
            if (connection.isConnecting() || connection.isConnected()) {
                String status;
                if (!connection.isConnected()) {
                    status = "Connecting";
                } else {
                    status = "Connected";
                }
                PushLogger.w(TAG, "Don't start a connection, we are already " + status);
                return;
            }
            String connectionState = "conn.client is null";
            if (connection.client != null) {
                connectionState = connection.client.isConnected() ? "Connected" : "NotConnected";
            }
            PushLogger.w(TAG, "Start a connection but our current connection " + connectionState);
        }

        PushLogger.d(TAG, "Start a connection");

        new ConnectTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{0});
    }

    /**
     * Scans running services for PushService by class name; from Android 8.0 getRunningServices
     * only reports the caller's own services.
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

    final void shutdown() {
        // Set before disconnecting so the connectionLost callback triggered by the disconnect does
        // not start a reconnect.
        this.cleaningUp = true;
        if (connection != null) {
            connection.disconnectExistingClient();
        }
        context.stopService(new Intent(context, PushService.class));
        if (this.networkReceiver != null) {
            this.networkReceiver.unregister();
            this.networkReceiver = null;
        }
        if (this.screenReceiver != null) {
            // Tries the application context first and, if that unregister throws, the stored
            // context, since a receiver must be unregistered from the context it was registered
            // on.
            try {
                context.getApplicationContext().unregisterReceiver(this.screenReceiver);
            } catch (Exception e) {
                e.printStackTrace();

                try {
                    context.unregisterReceiver(this.screenReceiver);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            this.screenReceiver = null;
        }
        if (this.serviceBinder != null) {
            this.serviceBinder.close();
            this.serviceBinder = null;
        }
        // Stops this object receiving further EventBus events; parked helper objects registered
        // earlier are not touched here.
        this.eventBus.unregister(this);
    }

    /**
     * Null connection maps to NOT_INITIALIZED; otherwise connected beats connecting, and neither
     * gives DISCONNECTED.
     */
    public ConnectionStatus getStatus() {
        synchronized (PushServiceManager.class) {
            if (connection == null) {
                return ConnectionStatus.NOT_INITIALIZED;
            } else if (connection.isConnected()) {
                return ConnectionStatus.CONNECTED;
            } else {
                return connection.isConnecting() ? ConnectionStatus.CONNECTING : ConnectionStatus.DISCONNECTED;
            }
        }
    }

    /**
     * A null or empty user becomes "*", which maps to "public": for appId A and channel "default"
     * the topic is app/A/publish/public/default. The message object itself is changed to carry
     * "*".
     */
    public void publish(PushMessage message, Callback<Boolean> callback) {
        if (message.getUser() == null || message.getUser().isEmpty()) {
            message.setUser("*");
        }
        String topicUser;
        if (message.getUser().equals("*")) {
            topicUser = "public";
        } else {
            topicUser = message.getUser();
        }
        String topic = "app/" + this.appId + "/publish/" + topicUser + "/" + message.getChannel();
        String data = message.toJson();
        publishSafely(topic, data, false, false, callback);
    }

    final void publishNow(String topicName, String payload, boolean retained, boolean qos, Callback<Boolean> callback) {

        // When disconnected, the publish is parked as a DelayedPublish in every case; track and
        // client-event topics additionally report that the push link was unavailable.
        if (!isConnected()) {
            eventBus.register(new DelayedPublish(this, payload, topicName, retained, qos, callback));

            // For "app/A/track/login" segment 3 is "login", added to the JSON payload as eventName
            // and posted with type 2; a non-JSON payload only prints a stack trace.
            if (topicName.contains("app/" + appId + "/track/")) {
                JSONObject json = new JSONObject();

                try {
                    JSONObject jsonData = new JSONObject(payload);
                    jsonData.put("eventName", topicName.split("/")[3]);
                    json.put("type", 2);
                    json.put("data", jsonData);

                    ApiResult ack = new ApiResult(json, ChabokEvent2.NotConnectedToPushTrackEvent);

                    eventBus.post(ack);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (topicName.contains(("app/" + appId + "/event/clientEvent/"))) {
                eventBus.post(ChabokEvent2.NeedToSendWithFallbackRequest);
            }

        } else {
            new PublishTask(this, topicName, payload, retained, qos, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
        }

    }

    /**
     * Wraps the caller's callback in a PublishCallback that also carries topic, data and flags; if
     * publishNow throws, the caller's callback gets onFailure directly.
     */
    final void publishSafely(String topic, String data, boolean retained, boolean atLeastOnce, Callback<Boolean> callback) {
        try {
            publishNow(topic, data, retained, atLeastOnce, new PublishCallback(this, callback, retained, topic, data, atLeastOnce));
        } catch (Exception e) {
            PushLogger.e(TAG, "Couldn't Publish Message ", e);
            callback.onFailure(e);
        }
    }

    /**
     * Checks only the in-memory ring buffer of the last ids.
     */
    static boolean isDuplicateMessage(String messageId) {
        return recentMessageIds.contains(messageId);
    }

    static boolean isScreenOn() {
        return screenOn;
    }

    /**
     * For appId A and userId U: "news" gives app/A/user/public/news, "private/news" gives
     * app/A/user/U/news, any other two-part name such as "x/news" gives app/A/user/public/news,
     * and "a/b/c" throws IllegalArgumentException.
     */
    final String resolveTopic(String input) {
        String[] parts = input.split("/");
        if (parts.length == 1) {
            return buildTopic("public", input);
        } else if (parts.length == 2) {
            String topicUser;
            if (input.contains("private/")) {
                topicUser = this.userId;
            } else {
                topicUser = "public";
            }
            return buildTopic(topicUser, parts[1]);
        } else {
            throw new IllegalArgumentException("Invalid Channel Name " + input);
        }
    }

    private String buildTopic(String userId, String topicEnd) {
        return "app/" + this.appId + "/user/" + userId + "/" + topicEnd;
    }

    /**
     * A two-part channel already names its user: "U2/news" gives app/A/user/U2/news; a one-part
     * "news" uses this user, app/A/user/U/news; three or more parts throw.
     */
    final String buildUserTopic(String channel) {
        String topicUser;
        String[] parts = channel.split("/");
        if (parts.length == 2) {
            return "app/" + this.appId + "/user/" + channel;
        }
        if (parts.length == 1) {
            topicUser = this.userId;
            return "app/" + this.appId + "/user/" + topicUser + "/" + channel;
        }
        throw new IllegalArgumentException("Invalid Channel Name " + channel);
    }


    final String buildEventTopic(String eventName, String eventCode) {
        return "app/" + this.appId + "/event/" + eventName + "/" + eventCode;
    }

    /**
     * Segments 3 and 4 of the topic: "app/A/user/U/news" gives "U/news"; fewer than five segments
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String getChannelSuffix(String topic) {
        String[] parts = topic.split("/");

        return parts[3] + "/" + parts[4];
    }

    /**
     * Segment 4 of the topic, e.g. "C" for "app/A/event/E/C".
     */
    private static String getEventId(String topic) {
        return topic.split("/")[4];
    }

    /**
     * Holds the service through a weak reference so the binder does not keep it alive; after
     * close() the reference is gone, so getService must not be called.
     */
    public final class ServiceBinder<S> extends Binder {
        private WeakReference<S> service;

        public ServiceBinder(S service) {
            this.service = new WeakReference<>(service);
        }

        public final S getService() {
            return this.service.get();
        }

        public final void close() {
            this.service = null;
        }
    }
}
