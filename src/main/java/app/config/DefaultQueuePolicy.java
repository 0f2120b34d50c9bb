/*
 * Queue policy singleton that applies only the shared identifier duplicate rule. A lone queued job
 * with the same identifier and type is kept instead of adding the new one. Otherwise earlier
 * same-identifier jobs are replaced.
 */
package app.config;

import java.util.concurrent.PriorityBlockingQueue;

import kotlin.jvm.internal.Intrinsics;

import sync.CallbackOperation;

public final class DefaultQueuePolicy implements JobQueuePolicy {
    public static final DefaultQueuePolicy INSTANCE = new DefaultQueuePolicy();

    private DefaultQueuePolicy() {
    }

    @Override
    public <T extends CallbackOperation<?>> T put(PriorityBlockingQueue<T> queue, T job) {
        Intrinsics.checkParameterIsNotNull(queue, "queue");
        Intrinsics.checkParameterIsNotNull(job, "job");
        return JobQueues.insertIfAbsent(queue, job);

    }
}
