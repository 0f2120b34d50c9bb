package ir.quavilin.rtmq.connector;

/**
 * Progress of one RTMQ connection attempt (RtmqConnection.connect).
 */
public interface ConnectionListener {
    void onConnecting();

    void onIdReceived(String id);

    void onConnected();

    void onError(Exception exception);

    void onConnectionFailed(Exception exception);
}
