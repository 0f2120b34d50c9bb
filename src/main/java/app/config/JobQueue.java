/*
 * Priority queue of callback operations, ordered by operation type with the lowest enum constant
 * first. Each job's own policy decides how it is admitted, and a job without a policy is simply
 * offered.
 */
package app.config;

import android.util.Log;

import java.util.concurrent.PriorityBlockingQueue;

import sync.CallbackOperation;

public class JobQueue<T extends CallbackOperation> {

    private PriorityBlockingQueue<T> queue = new PriorityBlockingQueue<T>(10, (o1, o2) -> {
        return compareJobs(o1, o2);
    });

    /**
     * Only the operation type's ordinal decides order. Jobs of equal type have no defined order
     * among themselves.
     */
    private static int compareJobs(CallbackOperation job1, CallbackOperation job2) {

        if (job1 == null) {
            return -1;
        }

        if (job2 == null) {
            return 1;
        }
        return job1.getOperationType().compareTo(job2.getOperationType());
    }

    /**
     * Returns what the policy admitted, or null when the job was dropped. Merging policies return
     * the new job even when a queued duplicate was kept instead.
     */
    CallbackOperation enqueue(T callbackOperation) {
        JobQueuePolicy policy = callbackOperation.queueInterceptor();
        CallbackOperation newJob = null;
        if (policy != null )
            newJob=  policy.put(queue, callbackOperation);
        else
        {
            if (queue.offer(callbackOperation))
                newJob =callbackOperation;
        }
        Log.i("Mdl", "JobQueue" + ">>>> " +  "put new item-> " + queue.size()+" "+callbackOperation.getOperationType());

        return newJob;
    }

    CallbackOperation take() throws InterruptedException {
        return queue.take();
    }

    public void removeAllJob(){
        queue.clear();
    }
}
