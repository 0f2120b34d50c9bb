package app.livedata;

import android.util.Pair;

/**
 * T is the stored value type and MT the parsed message type; both carry an identity key.
 */
public interface MessageProcessor<T extends Identifiable, MT extends Identifiable> {
    public String getMessageType(MT msg);

    /**
     * specifies the time in MILLISECONDS at which a message was sent.
     */
    public long messageSendTimeMillis(MT msg);

    /**
     * parses a raw message into a message of type MT.
     */
    public MT parseMessage(Object msg) throws Exception;

    /**
     * generates a value from the current <code>oldValue</code> and <code>newMsg</code>.
     */
    public Pair<Boolean, T> processMessage(T oldValue, MT newMsg);
}
