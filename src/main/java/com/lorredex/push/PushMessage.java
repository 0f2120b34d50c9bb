package com.lorredex.push;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A push message of the app's push server: a body sent to a channel (and optionally to one user),
 * with optional data, notification texts and an expiry time. It travels as JSON: fromJson reads a
 * received payload, toJson writes one to publish.
 */
public class PushMessage extends ChabokMessage {

    private String body;
    private String user;
    private long createdAt;
    private long expireAt;
    private JSONObject data;
    private boolean notify;
    private boolean inApp;
    private String alertText;
    private String alertTitle;
    private String sound;

    public PushMessage() {
    }

    /**
     * Reads a received payload; the channel comes from the topic it arrived on, not from the
     * JSON. Throws JSONException when the payload is not a JSON object.
     */
    public static PushMessage fromJson(String json, String channel) throws JSONException {
        JSONObject object = new JSONObject(json);
        PushMessage message = new PushMessage();
        message.setId(object.optString("id", null));
        message.setChannel(channel);
        message.body = object.optString("content", object.optString("body", null));
        message.user = object.optString("user", null);
        message.createdAt = object.optLong("createdAt", System.currentTimeMillis());
        message.expireAt = object.optLong("expireAt", 0);
        message.data = object.optJSONObject("data");
        message.notify = object.optBoolean("notify", true);
        message.inApp = object.optBoolean("inApp", false);
        message.alertText = object.optString("alertText", null);
        message.alertTitle = object.optString("alertTitle", null);
        message.sound = object.optString("sound", null);
        return message;
    }

    /** The message as the JSON payload that publish sends. */
    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", getId());
            object.put("content", body);
            object.put("channel", getChannel());
            object.put("user", user);
            object.put("createdAt", createdAt);
            if (expireAt > 0) object.put("expireAt", expireAt);
            if (data != null) object.put("data", data);
            object.put("notify", notify);
            object.put("inApp", inApp);
            if (alertText != null) object.put("alertText", alertText);
            if (alertTitle != null) object.put("alertTitle", alertTitle);
            if (sound != null) object.put("sound", sound);
        } catch (JSONException e) {
            // put only throws for non-finite numbers, which no field holds
            throw new IllegalStateException(e);
        }
        return object.toString();
    }

    @Override
    public String getIntentType() {
        return AdpPushClient.PUSH_MSG_RECEIVED_INTENT;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /** Milliseconds since the epoch after which the message is dropped; 0 for never. */
    public long getExpireAt() {
        return expireAt;
    }

    public JSONObject getData() {
        return data;
    }

    /** Whether the message is shown as a notification. */
    public boolean isNotify() {
        return notify;
    }

    /** Whether the message is meant for the running app (kept until the app starts). */
    public boolean isInApp() {
        return inApp;
    }

    public String getAlertText() {
        return alertText;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getSound() {
        return sound;
    }
}
