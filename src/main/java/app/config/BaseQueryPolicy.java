/*
 * Queue policy singleton that admits a job only while no base-query job is waiting. Otherwise the
 * job is dropped and put returns null. Admitted jobs still go through JobQueues.insertIfAbsent, so
 * the identifier duplicate rule applies.
 */
package app.config;

import app.favorite.model.OperationType;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.function.Predicate;

import kotlin.jvm.internal.Intrinsics;

import sync.CallbackOperation;

public final class BaseQueryPolicy implements JobQueuePolicy {

    public static final BaseQueryPolicy INSTANCE = new BaseQueryPolicy();

    private BaseQueryPolicy() {
    }

    @Override
    public <T extends CallbackOperation<?>> T put(PriorityBlockingQueue<T> queue, T job) {
        Intrinsics.checkParameterIsNotNull(queue, "queue");
        Intrinsics.checkParameterIsNotNull(job, "job");

        // Scans the whole queue. A waiting base query blocks every new job of any type, not only
        // another base query.
        boolean hasBaseQuery = queue.stream().anyMatch(new Predicate<T>() {
            @Override
            public boolean test(T needle) {
                CallbackOperation<?> needle1 = (CallbackOperation) needle;
                return Intrinsics.areEqual(needle1.getOperationType(), OperationType.BASE_QUERY);
            }
        });
        if (!hasBaseQuery) {
            return JobQueues.insertIfAbsent(queue, job);
        } else {
            return null;
        }

    }
}
