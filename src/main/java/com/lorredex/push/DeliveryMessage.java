package com.lorredex.push;

/**
 * A delivery receipt that arrived on a ".../delivery/<id>" topic: the id of the delivered message
 * and the receipt's payload.
 */
public class DeliveryMessage extends ChabokMessage {

    private final String payload;

    public DeliveryMessage(String id, String payload) {
        setId(id);
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }

    @Override
    public String getIntentType() {
        return AdpPushClient.PUSH_DELIVERY_RECEIVED_INTENT;
    }
}
