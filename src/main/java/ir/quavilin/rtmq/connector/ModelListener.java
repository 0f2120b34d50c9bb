package ir.quavilin.rtmq.connector;

import ir.quavilin.rtmq.connector.model.RtmqMessage;

import java.util.Collection;

/**
 * Messages the RTMQ client receives: a batch, a new one, or an update of one already delivered.
 */
public interface ModelListener {
    void onModelsReceived(Collection<RtmqMessage> models);

    void onModelReceived(RtmqMessage model);

    void onModelUpdated(RtmqMessage model);
}
