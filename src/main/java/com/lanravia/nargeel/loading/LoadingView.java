package com.lanravia.nargeel.loading;

import android.view.View;

/**
 * An interface to represents simple loading views that can be started, stopped and set with a message.
 */
public interface LoadingView<T extends LoadingView.LoadingMessageMarker> {

    View view();

    void start();

    void stop();

    void message(T message);

    /**
     * Empty marker bounding T, so each loading view fixes the one message type it accepts.
     */
    interface LoadingMessageMarker {}
}
