package com.lorredex.push;

/**
 * An app event that arrived on an ".../event/<name>/<id>" topic: the event's name, id and payload
 * (JSON text). Delivered to the event bus subscribers of EventMessage.
 */
public class EventMessage extends ChabokMessage {

    private final String eventName;
    private final String payload;

    public EventMessage(String eventName, String id, String payload) {
        setId(id);
        this.eventName = eventName;
        this.payload = payload;
    }

    public String getEventName() {
        return eventName;
    }

    public String getPayload() {
        return payload;
    }

    @Override
    public String getIntentType() {
        return AdpPushClient.PUSH_MSG_RECEIVED_INTENT + ".EVENT";
    }
}
