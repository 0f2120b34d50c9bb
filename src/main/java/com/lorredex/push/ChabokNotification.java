/*
 * Carries what a shown notification needs: id, title, text, badge, sound, extras and an alert flag
 * that starts as true. The PushMessage constructor derives these from the message, while the other
 * constructors take them directly, read an optional "sound" entry from the extras and turn a
 * String map into a Bundle.
 */
package com.lorredex.push;

import android.os.Bundle;

import java.util.Map;

public class ChabokNotification {

    private String id;
    private String topicName;
    private String trackId;
    private String title;
    private String text;
    private int badge;
    private PushMessage message;
    private Bundle extras;
    private boolean alert = true;

    private String sound;

    public ChabokNotification(PushMessage message, int badge) {
        this.message = message;

        id = message.getId();
        title = message.getAlertTitle();
        // With no alert title the alert text becomes the title, so a message with only alert text
        // shows it as both title and text.
        if(title == null) title = message.getAlertText();
        text = message.getBody();
        // Non-blank alert text overrides the body; alert text that is empty or only whitespace
        // leaves the body as the text.
        if(message.getAlertText() != null && ! message.getAlertText().trim().equalsIgnoreCase("")) text = message.getAlertText();

        this.badge = badge;
        // Sound stays null when the message has none, and setSound can still set it afterwards.
        if(message.getSound() != null) this.sound = message.getSound();
    }

    public ChabokNotification(String id, String title, String text, int badge) {
        this.id = id;
        this.title = title;
        this.badge = badge;
        this.text = text;
    }

    public ChabokNotification(String id, String title, String text, int badge, Bundle extras) {
        this.id = id;
        this.title = title;
        this.badge = badge;
        this.text = text;
        if (extras != null) {
            this.sound = extras.getString("sound");
        }
        this.extras = extras;
    }

    public ChabokNotification(String id, String title, String text, int badge, Map<String, String> extras) {
        this.id = id;
        this.title = title;
        this.badge = badge;
        this.text = text;
        if (extras != null) {
            this.sound = extras.get("sound");
        }
        this.extras = mapToBundle(extras);
    }

    /**
     * Returns null for a null map, so getExtras is null as well; entries with null values are
     * dropped because only non-null strings are put.
     */
    private Bundle mapToBundle(Map<String, String> extras) {
        if (extras == null) return null;
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : extras.entrySet()) {
            if (e.getValue()!=null) bundle.putString(e.getKey(), e.getValue());
        }
        return bundle;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getBadge() {
        return badge;
    }

    public String getTitle() {
        return title;
    }

    public PushMessage getMessage() {
        return message;
    }

    public Bundle getExtras() {
        return extras;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
