package ir.quavilin.rtmq.connector.model;

/**
 * One message delivered over RTMQ: its id, topic and payload text.
 */
public class RtmqMessage {

    private final String id;
    private final String topic;
    private final String payload;

    public RtmqMessage(String id, String topic, String payload) {
        this.id = id;
        this.topic = topic;
        this.payload = payload;
    }

    public String getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getPayload() {
        return payload;
    }
}
