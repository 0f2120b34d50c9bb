/*
 * Runs sync jobs one at a time over HTTP on a single worker thread started by the constructor.
 * execute only enqueues. The worker blocks on take, builds the job's request against the base URL
 * and enqueues it on OkHttp, then waits on a latch until a callback fires, so the next job starts
 * only after the previous one ends. A Server-Time header updates the stored server clock.
 * Successful bodies are parsed into ApiResponse for the job's callback, while network failures and
 * error statuses go to onFailed. currentCall is shared with cancelAllJob so the running request
 * can be cancelled.
 */
package app.config;

import android.util.Log;

import app.favorite.model.ApiResponse;

import app.network.SwordSystem;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import sync.CallbackOperation;

public final class JobExecutor {
    /**
     * Priority queue the worker drains. Each job's policy decides what gets in.
     */
    private final JobQueue<CallbackOperation<?>> jobQueue;
    private final OkHttpClient client;
    private final Runnable workerTask;
    private final Thread workerThread;
    private final String serviceBaseUrl;
    /**
     * Request in flight: set before enqueue, cleared in both callbacks, and read by cancelAllJob
     * from other threads.
     */
    private Call currentCall;

    public JobExecutor(JobQueue<CallbackOperation<?>> mJobQueue, OkHttpClient client, String serviceBaseUrl) {
        Intrinsics.checkParameterIsNotNull(mJobQueue, "mJobQueue");
        Intrinsics.checkParameterIsNotNull(client, "client");
        Intrinsics.checkParameterIsNotNull(serviceBaseUrl, "serviceBaseUrl");

        jobQueue = mJobQueue;
        this.client = client;
        this.serviceBaseUrl = serviceBaseUrl;

        workerTask = new Runnable() {
            @Override
            public void run() {
                // Loops forever. An interrupt while waiting is printed and the loop continues, so
                // the thread never exits.
                while (true) {
                    try {
                        CallbackOperation job = jobQueue.take();
                        JobExecutor.this.doJob(job);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        workerThread = new Thread(workerTask);
        workerThread.start();

    }

    /**
     * Blocks the worker until the request completes, which serialises jobs even though OkHttp
     * calls back on its own threads.
     */
    private void doJob(final CallbackOperation<Object> job) {

        Log.i("Mdl", "JobExecutor" + ">>>> " + "doJob> identifier->" + job.getIdentifier() + " -  type->" + job.getOperationType());
        final CountDownLatch latch = new CountDownLatch(1);
        currentCall = this.client.newCall(job.createRequest(this.serviceBaseUrl));
        Call call = currentCall;
        if (call != null) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    // The job's own callback hears the IOException first. A job that is itself an
                    // OkHttp Callback is told as well.
                    job.getCallback().onFailed(e);
                    currentCall = null;
                    Log.i("Mdl", "JobExecutor" + ">>>> " + "job run failed> identifier->" + job.getIdentifier() + " -  type->" + job.getOperationType());

                    if (job instanceof Callback) {
                        ((Callback) job).onFailure(call, e);
                    }
                    // Releases the worker waiting in doJob, after the job's callbacks have run.
                    latch.countDown();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Intrinsics.checkParameterIsNotNull(call, "call");
                    Intrinsics.checkParameterIsNotNull(response, "response");
                    try {
                        Log.i("Mdl", "JobExecutor" + ">>>> " + "job run success> identifier->" + job.getIdentifier() + " -  type->" + job.getOperationType());
                        // Server-Time is read as seconds and stored in milliseconds, e.g. 1200
                        // becomes 1200000. A non-numeric value makes parseLong throw, but the
                        // finally block still releases the worker.
                        String serverTime = response.headers().get("Server-Time");
                        if (serverTime != null) {
                            SyncSettings.ServerClock.INSTANCE.updateTime(Long.parseLong(serverTime) * 1000);
                        }
                        // A job that is an OkHttp Callback sees the raw response before delivery.
                        if (job instanceof Callback) {
                            ((Callback) job).onResponse(call, response);
                        }
                        // A non-2xx status or a missing body goes to deliverError. Only a
                        // successful response with a body is parsed.
                        if (!response.isSuccessful() || response.body() == null) {
                            deliverError(job, response);
                        } else {
                            deliverSuccess(job, response);
                        }
                    } finally {
                        // Runs even if delivery throws, so currentCall is cleared and the worker
                        // always resumes.
                        currentCall = null;
                        latch.countDown();
                    }
                }
            });
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Parse failures arrive as IllegalStateException and become onFailed. A null result, such as a
     * body of JSON null, is reported as "Parsing error".
     */
    private void deliverSuccess(CallbackOperation<Object> job, Response response) throws IOException {
        ApiResponse<Object> parse;
        try {
            parse = parseResponse(response, job);
        } catch (IllegalStateException e) {
            job.getCallback().onFailed(e);
            return;
        }
        if (parse != null) {
            job.getCallback().onSuccess(parse);
        } else {
            job.getCallback().onFailed(new Exception("Parsing error"));
        }
    }

    /**
     * Prefers the message of an ApiResponse parsed from the error body. An empty body parses to
     * null, so the resulting exception is caught and the HTTP reason phrase is used instead.
     */
    private void deliverError(CallbackOperation<Object> job, Response response) {
        ApiResponse<Object> parse = null;
        if (response.body() != null) {
            try {
                parse = (ApiResponse<Object>) SwordSystem.get().gson().fromJson(response.body().string(), ApiResponse.class);
                job.getCallback().onFailed(new Exception(parse.getMessage()));
            } catch (Exception e) {
                job.getCallback().onFailed(new Exception(response.message()));
            }
        } else {
            job.getCallback().onFailed(new Exception(response.message()));
        }
    }

    /**
     * Reads the body once and converts it with Gson into the job's declared response type, then
     * casts it to ApiResponse. Any failure, including a result that is not an ApiResponse, is
     * rethrown as IllegalStateException carrying the operation type, response type and body.
     */
    private ApiResponse<Object> parseResponse(Response response, CallbackOperation<Object> job) throws IOException {

        String body = response.body() != null ? response.body().string() : null;
        Log.i("JobExecutor>>>>", "parse response :" + body + " \n " + job.getResponseType());
        ApiResponse<Object> jsonObject = null;
        Object parsed;
        try {
            parsed = SwordSystem.get().gson().fromJson(body, job.getResponseType());
            jsonObject = (ApiResponse<Object>) (parsed);
        } catch (Throwable e) {
            String opType=job.getOperationType().name();
            IllegalStateException parseError=new IllegalStateException("JobExecutor :parsing error \n operation type is : "+opType+"\n"+
                    "responseType   is : "+job.getResponseType()+"\n"+
                    "response: "+body+" \n "+ e.getMessage());
            throw parseError;
        }

        return jsonObject;
    }

    /**
     * Only enqueues. The job's policy may drop it or keep an equal queued job instead, and the
     * worker runs it later on its own thread.
     */
    public final void execute(CallbackOperation<?> job) {
        Intrinsics.checkParameterIsNotNull(job, "job");
        jobQueue.enqueue(job);
    }

    /**
     * Clears waiting jobs, then cancels the running request. OkHttp reports that cancel through
     * onFailure, so the job's callback still hears it.
     */
    public final void cancelAllJob() {
        jobQueue.removeAllJob();
        Call call = currentCall;
        if (call != null) {
            call.cancel();
        }
    }
}
