/*
 * Decides when stored events are sent, reacting to connection, app-state, API-result and status
 * events from the default EventBus. API results are saved through EventStorage. They are then sent
 * either over the open connection, as a publish tagged with a random pending id, or through a
 * fallback request once an installation id exists. Success signals drop the entries claimed by the
 * send, and failure signals release the claims so the entries go out again later. The boolean
 * fields carry connection and app-state progress between the handlers.
 */
package com.lorredex.push;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public final class EventSyncManager {
    private static EventSyncManager instance;
    private boolean launched = false;
    /**
     * Whether socket is connected between client and server
     **/
    private boolean connected = false;
    private boolean connecting = false;
    /**
     * Whether application has foreground state once or not.
     **/
    private boolean foregrounded = false;
    private boolean inBackground = false;
    private boolean connectionTimeout = false;
    /**
     * Set while a registration or installation update is expected to carry the stored events, so a
     * new connection does not send them a second time.
     */
    private boolean sendingWithInstallation = false;
    private String tag = ChabokEvent2.class.getName();
    private EventBus bus = EventBus.getDefault();

    /**
     * Creates the single instance lazily and registers it on the bus, so no handler runs until
     * this is first called.
     */
    public static EventSyncManager getInstance() {
        if (instance == null) {
            instance = new EventSyncManager();
            instance.bus.register(instance);
        }

        return instance;
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(ConnectionStatus status) {
        // Both flags are reset first, so any status other than CONNECTED or CONNECTING leaves the
        // manager marked as disconnected.
        this.connected = false;
        this.connecting = false;
        if (status == ConnectionStatus.CONNECTED) {
            this.connected = true;
            this.connectionTimeout = false;
            PushLogger.d(tag, "-- Connected to server. Check storage to publish dirty event data.");

            if (!sendingWithInstallation && EventStorage.hasData()) {
                sendEventDataWithPublishFallback();
            }
            // Cleared on every connect, so only the first connection after a registration skips
            // sending.
            sendingWithInstallation = false;
        } else if (status == ConnectionStatus.CONNECTING) {
            this.connecting = true;
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(AppState appState) {
        if (appState == AppState.LAUNCH) {
            launched = true;
            inBackground = false;
        } else if (appState == AppState.FOREGROUND) {
            // Sends only when a launch was seen and the app had already reached foreground or
            // background once; the first foreground after start only sets foregrounded.
            if (launched && foregrounded) { //Launched and foreground
                launched = false;
                if (!connectionTimeout) {
                    sendEventDataWithPublishFallback();
                }
            }
            inBackground = false;
            foregrounded = true;
        } else if (appState == AppState.BACKGROUND) {
            launched = false;
            foregrounded = true;
            inBackground = true;
        } else if (appState == AppState.INITIALIZED) {
            PushLogger.d(tag, "-- Initialize sdk, Clear dirty event data status from storage");
            // Releases claims left over from an earlier run so those entries can be sent again.
            if (EventStorage.hasData())
                EventStorage.clearDirtyFlags();
        } else if (appState == AppState.REGISTERING) {
            if (EventStorage.hasData()) {
                PushLogger.d(tag, "-- We have events data. Start registering to server. Change sendingWithInstallation to TRUE.");
                sendingWithInstallation = true;
            }
        } else if (appState == AppState.REGISTERED) {
            if (EventStorage.hasData()) {
                PushLogger.d(tag, "Device registered and clean dirty data from storage");
                sendingWithInstallation = false;
                EventStorage.clearDirtyData();
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(ApiResult result) {
        PushLogger.d(tag, "-- Has communicateEvent status = " + result.status);
        // Every result with data is stored below, except a delivery confirmation: that case clears
        // the claimed entries only when its id is still in the pending set, then stops.
        if (result.data != null) {
            String id = result.data.optString("id");
            if (result.status == ChabokEvent2.PublishDelivered) {
                if (id != null && EventStorage.consumePendingId(id)) {
                    EventStorage.clearDirtyData();
                }
                return;
            }

            // For this status the id is read from the nested data object and kept as pending, so a
            // later delivery or retry with that id can be matched.
            if (result.status == ChabokEvent2.NotConnectedToPushTrackEvent) {
                try {
                    id = result.data.getJSONObject("data").optString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (id != null) {
                    EventStorage.addPendingId(id);
                }
            }

            EventStorage.saveEvent(result.data);
        }

        // Shown, dismissed and background-publish results always use the fallback request,
        // whatever the connection state.
        if (result.status == ChabokEvent2.DismissedNotification
                || result.status == ChabokEvent2.ShownNotification) {
            sendFallbackEventData();
            return;
        } else if (result.status == ChabokEvent2.ClickedNotification) {
            PushLogger.d(tag,
                    "-- User tapped on notification when, background = " + inBackground
                            + " , launched = " + launched + " , foreground = " + foregrounded);
        } else if (result.status == ChabokEvent2.GotDeepLink) {
            PushLogger.d(tag, "-- Get deep-link data...");
            // Deep-link data is sent only once the app has been in the foreground or background;
            // otherwise it stays stored for a later send.
            if (inBackground || foregrounded) {
            } else {
                PushLogger.d(tag, "-- Ignore send deep-link data now, wait for launching the app and send by installation or publish request");
                return;
            }
        } else if (result.status == ChabokEvent2.PublishInBackground) {
            PushLogger.d(tag, "~~~~~~~~~> Sending publish in background data with event data if has eventData in storage");
            sendFallbackEventData();
            return;
        }

        // Remaining cases use the open connection if there is one, wait while a connection attempt
        // has not timed out, and otherwise use the fallback request.
        if (connected) { //if connected, send with publish cmd
            sendEventDataWithPublishFallback();
            return;
        } else if (connecting && !connectionTimeout) {
            PushLogger.d(tag, "-- Ignore for sending data to server because of is in connecting mode.");
            return;
        }

        sendFallbackEventData();
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(ChabokEvent2 event) {
        // Failed installation or fallback requests release the claims so the same entries are
        // retried; a successful installation drops the claimed entries.
        if (event == ChabokEvent2.FailInstallationReq) {
            PushLogger.d(tag, "-- Couldn't append event data to installation:(");
            if (EventStorage.hasData())
                EventStorage.clearDirtyFlags();
            return;
        } else if (event == ChabokEvent2.FailEventFallbackReq) {
            PushLogger.d(tag, "-- Couldn't sent event data with fallback request. :(");
            if (EventStorage.hasData())
                EventStorage.clearDirtyFlags();
            return;
        } else if (event == ChabokEvent2.InstallationSuccessfullySent) {
            if (EventStorage.hasData()) {
                EventStorage.clearDirtyData();
            }
            return;
        } else if (event == ChabokEvent2.NeedToSendWithFallbackRequest) {
            PushLogger.d(tag, "-- Need to send event data with fallback request.");
        } else if (event == ChabokEvent2.UpdatingInstallation) {
            if (EventStorage.hasData()) {
                PushLogger.d(tag, "-- We have events data and updating installation. Change sendingWithInstallation to TRUE.");
                sendingWithInstallation = true;
            }
            return;
        } else if (event == ChabokEvent2.SOCKET_TIMEOUT) {
            PushLogger.d(tag,
                    "-- Connection timeout = " + connectionTimeout + ", Check storage to send data if needed.");
            connectionTimeout = true;
            connected = false;
            if (EventStorage.hasData()) {
                sendFallbackEventData();
            }
            return;
        } else if (event == ChabokEvent2.CONNECTION_REFUSED || event == ChabokEvent2.CONNECTION_ERROR) {
            PushLogger.d(tag, "------------ Connection has error. try to use events request.");
            connectionTimeout = true;
            connected = false;
            if (EventStorage.hasData()) {
                sendFallbackEventData();
            }
            return;
        }

        // Statuses not handled above, including the fallback-needed signal, end here and send
        // stored events through the fallback request.
        if (EventStorage.hasData()) {
            sendFallbackEventData();
        }
    }

    /**
     * Claims the unclaimed entries and records a fresh UUID as pending before publishing, so a
     * delivery result carrying that id is recognised.
     */
    private void sendEventDataWithPublishFallback() {
        PushLogger.d(tag, "-- sendEventDataWithPublishFallback: hasData = " + EventStorage.hasData());
        if (EventStorage.hasData()) {
            PushLogger.d(tag, "-- Sending Event Data With Publish Fallback:");
            JSONArray eventDataArray = getReadyToSendEventData();
            if (eventDataArray == null) {
                return;
            }

            String id = UUID.randomUUID().toString();
            EventStorage.addPendingId(id);
            AdpPushClient.get().publishClientEvents(id, eventDataArray);
        }
    }

    private void sendFallbackEventData() {
        boolean isHasData = EventStorage.hasData();
        PushLogger.d(tag, "-- sendEventDataWithFallbackReq: isHasData = " + isHasData);
        // Without an installation id no fallback request is made and nothing is claimed.
        if (AdpPushClient.get().getInstallationId() == null) {
            PushLogger.d(tag, "Not initialized yet to send fallback event...");
            return;
        }
        if (isHasData) {
            JSONArray eventDataArray = this.getReadyToSendEventData();
            // When no entry is ready to send, no request is made and the entries stay stored.
            if (eventDataArray == null) {
                PushLogger.d(tag, "-- For unknown reason eventData is null but try to send eventData with fallback!!!!! :-|");
                return;
            }
            AdpPushClient.get().sendEventData(eventDataArray, new InstallationSentCallback(this));
        }
    }

    /**
     * Returns null rather than an empty array when nothing is stored or every entry is still
     * claimed; each call claims all entries for 60 seconds.
     */
    public final JSONArray getReadyToSendEventData() {
        if (EventStorage.hasData()) {
            JSONArray array = EventStorage.getDirtyEvents();
            if (array != null && array.length() != 0) {
                return array;
            }
        }
        return null;
    }

    /**
     * Returns true when the id in the given JSON was pending, and removes it; a delivery result
     * with that id then no longer clears claimed entries. Input that fails to parse gives false.
     */
    public final boolean ignoreRetryPublishEvent(String input) {
        try {
            JSONObject object = new JSONObject(input);
            String id = object.optString("id");
            if (EventStorage.consumePendingId(id))
                return true;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }
}
