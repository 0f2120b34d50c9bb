/*
 * Decides how a new job enters the queue; null means dropped.
 */
package app.config;

import java.util.concurrent.PriorityBlockingQueue;

import sync.CallbackOperation;

public interface JobQueuePolicy {
    <T extends CallbackOperation<?>> T put(PriorityBlockingQueue<T> queue, T newJob);
}
