/*
 * Queue policy singleton that removes every waiting delta-query job before inserting the new job.
 * A newer job of any type thus supersedes pending delta queries, and the insert then applies the
 * usual identifier duplicate rule.
 */
package app.config;

import app.favorite.model.OperationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

import kotlin.jvm.internal.Intrinsics;

import sync.CallbackOperation;

public final class DeltaQueryPolicy implements JobQueuePolicy {

    public static final DeltaQueryPolicy INSTANCE = new DeltaQueryPolicy();

    private DeltaQueryPolicy() {
    }

    @Override
    public <T extends CallbackOperation<?>> T put(PriorityBlockingQueue<T> queue, T job) {
        Intrinsics.checkParameterIsNotNull(queue, "queue");
        Intrinsics.checkParameterIsNotNull(job, "job");

        // Runs before the insert, so a new delta query is never matched against an older queued
        // one. It is always offered, and the older one is discarded.
        removeDeltaQueries(queue);
        return JobQueues.insertIfAbsent(queue, job);
    }

    /**
     * Gathers every job whose operation type is DELTA_QUERY and removes them with one removeAll.
     * An empty queue or no match removes nothing.
     */
    private <T extends CallbackOperation<?>> void removeDeltaQueries(PriorityBlockingQueue<T> queue) {
        Iterable<T> items = queue;
        Collection destination = (Collection) new ArrayList();

        for (Object element : items) {
            T it = (T) element;
            if (Intrinsics.areEqual(((CallbackOperation) it).getOperationType(), OperationType.DELTA_QUERY)) {
                destination.add(element);
            }
        }
        List filtered = (List) destination;

        queue.removeAll((Collection<?>) filtered);
    }
}
