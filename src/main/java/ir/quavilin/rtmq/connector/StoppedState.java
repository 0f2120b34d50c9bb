package ir.quavilin.rtmq.connector;

/**
 * The state RtmqService records when it is destroyed.
 */
class StoppedState implements ServiceState {
}
