package ir.quavilin.rtmq.connector;

import ir.quavilin.rtmq.connector.model.RtmqMessage;

import java.util.Collection;

/**
 * What RtmqService.start needs: the application's RTMQ key, the retry delays (milliseconds) and
 * the listeners that get the connection state and the messages on the main thread.
 */
public class RtmqConfig {

    /** Connection state of the RTMQ service, delivered on the main thread. */
    public interface StateListener {
        void onConnecting();

        void onRtmqIdReceived(String rtmqId);

        void onConnected();

        void onConnectionFailed(Exception exception);
    }

    /** Messages received over the connection, delivered on the main thread. */
    public interface MessageListener {
        void onMessages(Collection<RtmqMessage> messages);

        void onMessage(RtmqMessage message);
    }

    private final String appKey;
    private final int retryDelay;
    private final int maxRetryDelay;
    private final StateListener stateListener;
    private final MessageListener messageListener;

    public RtmqConfig(String appKey, int retryDelay, int maxRetryDelay,
                      StateListener stateListener, MessageListener messageListener) {
        this.appKey = appKey;
        this.retryDelay = retryDelay;
        this.maxRetryDelay = maxRetryDelay;
        this.stateListener = stateListener;
        this.messageListener = messageListener;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public int getMaxRetryDelay() {
        return maxRetryDelay;
    }

    public StateListener getStateListener() {
        return stateListener;
    }

    public MessageListener getMessageListener() {
        return messageListener;
    }
}
