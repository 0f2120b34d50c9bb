package ir.quavilin.rtmq.connector;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/**
 * Schedules the next connection check: RtmqJobService runs after RtmqService.retryDelay at the
 * earliest and RtmqService.maxRetryDelay at the latest, on any network. A new schedule replaces
 * the pending one.
 */
final class RetryScheduler {

    static final int JOB_ID = 0x52544d51; // "RTMQ"

    private RetryScheduler() {
    }

    /**
     * The config's delays win when one is given; without one (service restarted by the system)
     * the last started delays are used.
     */
    static void schedule(Context context, RtmqConfig config) {
        long minDelay = config != null ? config.getRetryDelay() : RtmqService.retryDelay;
        long maxDelay = config != null ? config.getMaxRetryDelay() : RtmqService.maxRetryDelay;
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) return;
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, RtmqJobService.class))
                .setMinimumLatency(minDelay)
                .setOverrideDeadline(Math.max(minDelay, maxDelay))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        scheduler.schedule(job);
    }
}
