package app.service2;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler subclass whose three constructors pass straight to Handler's: current thread's looper, a
 * given looper, or a looper plus callback.
 */
public class MainHandler extends Handler {

    private static volatile TransactionCallback callback;

    public MainHandler() {
        super();
    }

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
