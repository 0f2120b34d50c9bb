/*
 * Delivers a success value or an exception to a Callback on the thread behind a given Android
 * Handler. Each post wraps the callback and its value in a small Runnable task, and the executor
 * hands it to Handler.post, so the callback runs later on that handler's looper instead of on the
 * calling thread.
 */
package app.dispatch;

import android.os.Handler;

import app.sword.listener.Callback;

import java.util.concurrent.Executor;

public class CallbackDispatcher {

    private final Executor executor;

    public CallbackDispatcher(final Handler handler) {
        // The executor only forwards to handler.post, so tasks run in the order posted, and the
        // boolean returned by post is ignored here.
        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public <T> void postResponse(final Callback<T> callback, final T response) {
        executor.execute(new ResponseTask<T>(callback, response));
    }

    public void postFailure(final Callback callback, final Exception exception) {
        executor.execute(new FailureTask(callback, exception));
    }

    private class FailureTask implements Runnable {

        private Callback callback;
        private Exception exception;

        private FailureTask(Callback callback, Exception exception) {
            this.callback = callback;
            this.exception = exception;
        }

        @Override
        public void run() {
            callback.onFailure(exception);
        }
    }


    private class ResponseTask<T> implements Runnable {

        private Callback<T> callback;
        private T response;

        private ResponseTask(Callback<T> callback, T response) {
            this.callback = callback;
            this.response = response;
        }

        @Override
        public void run() {
            callback.onResponse(response);
        }
    }
}
