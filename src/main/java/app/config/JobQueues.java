/*
 * Shared duplicate rule for queue policies, keyed on job identifier. A lone queued job with the
 * same identifier and operation type stands in for the new one. Any other set of same-identifier
 * jobs is removed, and the new job is offered.
 */
package app.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import sync.CallbackOperation;

final class JobQueues {


    /**
     * Returns newJob both when it was queued and when an equal queued job was kept instead. It
     * returns null only if offer reports failure.
     */
    static <T extends CallbackOperation<?>> T insertIfAbsent(PriorityBlockingQueue<T> queue, T newJob) {
        /*** Ensure there is no duplicate of requested type ,or no duplicate job*/
        T jb = findOrRemoveDuplicates(queue, newJob);
        if (jb == null) {
            boolean offerResult = queue.offer(newJob);
            if (!offerResult) {
                return null;
            }
        }
        return newJob;
    }


    private static <T extends CallbackOperation<?>> T findOrRemoveDuplicates(PriorityBlockingQueue<T> queue, T newJob) {
        Iterable<T> items = queue;
        Collection<T> destination = (Collection<T>) new ArrayList<T>();
        for (T element : items) {
            T it = element;
            if (Intrinsics.areEqual(((CallbackOperation) it).getIdentifier(), newJob.getIdentifier())) {
                destination.add(element);
            }
        }
        Collection filtered = (List) destination;
        List sameTypeList = CollectionsKt.toList((Iterable) filtered);
        // Example: queued A(id 7, DELTA_QUERY) and new B(id 7, DELTA_QUERY) keeps A. If B were
        // BASE_QUERY, or two id-7 jobs were queued, every id-7 job is removed and B is added.
        if (sameTypeList.size() == 1 && ((CallbackOperation) sameTypeList.get(0)).getOperationType() == newJob.getOperationType()) {
            return (T) sameTypeList.get(0);
        }
        queue.removeAll((Collection<?>) sameTypeList);
        return null;
    }

}
