package ir.quavilin.rtmq.connector;

/**
 * Whether the RTMQ service is running (RtmqService.RunningState) or stopped (StoppedState).
 */
interface ServiceState {
}
