package com.lorredex.push;

/**
 * A message that arrived on one of the push client's topics (a push message, a delivery receipt
 * or an event). PushServiceManager de-duplicates by id, broadcasts it under getIntentType and
 * posts it on the event bus for subscribers of its class.
 */
public abstract class ChabokMessage {

    private String id;
    private String channel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /** The broadcast action the message is sent out under. */
    public abstract String getIntentType();
}
