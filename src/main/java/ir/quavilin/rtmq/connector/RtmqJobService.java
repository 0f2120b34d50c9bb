/*
 * Runs as a scheduled job that restarts the RTMQ connection attempt. It sends a RETRY intent to
 * RtmqService through startWakefulService, which keeps a wake lock held until the service
 * completes that intent, and then reports the job as already finished.
 */
package ir.quavilin.rtmq.connector;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

public class RtmqJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(RtmqService.TAG, "Starting Job. Package name -> " + getPackageName());
        Intent intent = new Intent(this, RtmqService.class);
        intent.setAction("ir.quavilin.rtmq.connector.action.RETRY");
        intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
        WakefulBroadcastReceiver.startWakefulService(this, intent);
        // False tells JobScheduler the job is done; RtmqService holds its own wake lock.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d(RtmqService.TAG, "Stopping Job. Package name -> " + getPackageName());
        // Returning false asks JobScheduler not to reschedule this run when it is stopped.
        return false;
    }
}
