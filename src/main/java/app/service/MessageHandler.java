/*
 * A Handler that passes messages straight to the standard dispatch. Because dispatchMessage is
 * final, subclasses cannot change how messages are routed.
 */
package app.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageHandler extends Handler {

    private static volatile MessageListener listener;

    public MessageHandler() {

    }

    public MessageHandler(Looper looper) {
        super(looper);
    }

    public MessageHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    @Override
    public final void dispatchMessage(Message msg) {
           super.dispatchMessage(msg);
    }

}
