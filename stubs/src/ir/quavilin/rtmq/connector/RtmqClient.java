// Stand-in for the RTMQ messaging client library (push/real-time message queue), which no
// registry serves. It has the calls RtmqService makes. No server is reached: a connection attempt
// reports connecting, hands out a local RTMQ id for the app key and device, and reports connected;
// no messages arrive unless a test delivers one through deliverForTest.
package ir.quavilin.rtmq.connector;

import android.content.Context;

import ir.quavilin.rtmq.connector.model.RtmqMessage;

import java.util.Collections;

public class RtmqClient {

    private final String appKey;
    private final ModelListener modelListener;
    private final RtmqConnection connection = new RtmqConnection();

    public RtmqClient(String appKey, ModelListener modelListener) {
        this.appKey = appKey;
        this.modelListener = modelListener;
    }

    public void init(Context context) {
        connection.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public RtmqConnection getConnection() {
        return connection;
    }

    /** Test hook: delivers one message to the listener as if it came over the connection. */
    public void deliverForTest(RtmqMessage message) {
        modelListener.onModelsReceived(Collections.singletonList(message));
    }

    /** The client's connection to the RTMQ server. */
    public static class RtmqConnection {
        private String appKey;
        private boolean connected;

        public boolean isConnected() {
            return connected;
        }

        public void connect(AuthProvider auth, ConnectionListener listener) {
            listener.onConnecting();
            listener.onIdReceived("local-" + appKey + "-" + auth.deviceId());
            connected = true;
            listener.onConnected();
        }
    }
}
