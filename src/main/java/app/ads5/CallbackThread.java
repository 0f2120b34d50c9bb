package app.ads5;

import android.os.Handler;
import android.os.HandlerThread;

public class CallbackThread extends HandlerThread {
    private Handler handler;

    public CallbackThread(String name) {
        super(name);
    }

    // The looper exists only after the thread has started, so the handler is created lazily
    private synchronized void ensureHandler() {
        if (this.handler == null) {
            this.handler = new Handler(getLooper());
        }
    }

    /**
     * Call start() first. Before that, getLooper() returns null and no Handler can be created.
     */
    public void post(Runnable runnable) {
        ensureHandler();
        handler.post(runnable);
    }
}
