/*
 * Loads a page's content through an asynchronous operation, keeps the last result in memory for 30
 * minutes, and hands results or failures to subclasses only while a view exists. bind is the entry
 * point. It replays a result or failure that arrived while the view was gone, or serves a fresh
 * cached value, or asks the subclass for a new OperationTask. That task's callback writes back
 * into the shared pending fields. reset drops the cache and pending state and binds again; it runs
 * from the refresh timer, on resume with an expired cache, and on a controller result with request
 * code 1.
 */
package app.basic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.nargeel.analytics.core.Trigger;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.medal.R;

import app.navigation.HasAnalyticsEvents;

import app.controller.LayoutController;
import app.controller.Resettable;
import app.factory2.ViewUtils;
import app.sword.listener.Callback;
import app.target.PageElement;
import app.target.PageFlag;
import atoms.ConductorAtoms;
import app.operation.OperationTask;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class ContentController<E>
        extends LayoutController<ContentElement>
        implements Resettable {
    /**
     * Set by the callback when a response arrives while there is no view; the next bind delivers
     * it and clears it.
     */
    private ResponseHolder pendingResponse;
    /**
     * Last failure of the current fetch; its handled flag decides whether bind shows it again
     * after the view is recreated.
     */
    private FailureHolder pendingFailure;
    private Exception pendingException;
    /**
     * bind starts a fetch only while this is null; the callback clears it when the fetch ends, and
     * onDestroy clears it after cancelling.
     */
    private OperationTask<E> operation;
    private OperationCallback operationCallback;
    private CachedValue cache;
    private RefreshTimer refreshTimer;

    public ContentController(int layoutId, ContentElement element) {
        super(layoutId, element);
    }

    public ContentController(Bundle args) {
        super(args);
    }

    /**
     * Returns null when no default mapper is registered, and callers then build their own message.
     */
    public static LoadingMessage.LoadingMessageBuilder getMessage(Exception exception) {
        final ExceptionMessageMapper messageListener = ConductorAtoms.defaultMessageListener();
        return messageListener != null
                ? messageListener.getDefaultMessage(exception)
                : null;
    }

    public static Integer getImage(Context context, Exception exception) {
        if (context == null)
            return null;
        // Picks the server-error image when a network is connected and the no-network image
        // otherwise; a null context yields null.
        return ViewUtils.isNetworkConnected(context)
                ? R.drawable.error_server
                : R.drawable.error_net;
    }

    @Override
    public void bind(ContentElement element) {
        super.bind(element);

        if (element == null) {
            throw new RuntimeException("No sword to fetch data from");
        }
        // A stored response takes precedence over a stored exception, and replaying either one
        // skips starting a new fetch.
        if (pendingResponse != null) {
            E value = pendingResponse.value;
            pendingResponse = null;
            postResponse(value);
        } else if (pendingException != null) {
            Exception exception = pendingException;
            pendingException = null;
            postFailure(exception);
        } else if (operation == null) {
            // A cached value is served only when it is under 30 minutes old and loadFromCache
            // accepts it; otherwise a new operation is started with a fresh callback.
            if (cache == null || cache.isExpired() || !loadFromCache(cache.value)) {
                // cache is expired or loading from cache failed, fetch value
                operationCallback = new OperationCallback(this);
                operation = provideOperation(element, operationCallback);
                if (operation != null) {
                    operation.start();
                } else {
                    Log.w("OperationController", "Operation controller for url " + element.url() + " returned no operation");
                }
            } else {
                postResponse(cache.value);
            }
            // FailureHolder starts out handled and onDestroyView clears the flag, so the last
            // failure is shown again once for each recreated view.
            if (pendingFailure != null && !pendingFailure.handled) {
                postFailure(pendingFailure.exception);
                pendingFailure.handled = true;
            }
        }

        // The interval is in seconds; for example, 30 gives a 30000 ms period. Any previous timer
        // is cancelled first, because every bind replaces it.
        Integer refreshInterval = element.refreshInterval();
        if (refreshInterval == null) {
            if (refreshTimer != null) refreshTimer.destroy();
        }
        if (refreshInterval != null) {
            if (refreshTimer != null)
                refreshTimer.destroy();
            refreshTimer = new RefreshTimer(refreshInterval * 1000);
            refreshTimer.start();
        }
    }

    protected void clearCache(ContentElement element) {
        cache = null;
    }

    /**
     * @return cached value of element if exist, regardless of element expiration
     */
    public E getCache() {
        return null == cache ? null : cache.value;
    }

    public void setCache(E value) {
        cache = new CachedValue(value);
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        if (refreshTimer != null) refreshTimer.destroy();
        if (pendingFailure != null) pendingFailure.handled = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The in-flight fetch is cancelled only when the controller itself is destroyed, not when
        // its view is; a result that arrives with no view is parked instead.
        if (operation != null) operation.cancel();
        operation = null;
    }

    /**
     * On PROVIDES_CALLBACK pages, result data 1 is set here on success, and postFailure sets 2 on
     * failure, before the subclass handles the outcome.
     */
    protected void postResponse(E value) {
        if (element().flags().has(PageFlag.PROVIDES_CALLBACK)) {
            setResultData(1, null);
        }
        onResponse(value);
    }

    protected void postFailure(Exception exception) {
        if (element().flags().has(PageFlag.PROVIDES_CALLBACK)) {
            setResultData(2, null);
        }
        onFailure(exception);
    }

    @Override
    public void onControllerResult(int requestCode, Bundle resultData) {
        super.onControllerResult(requestCode, resultData);
        // REQUIRES_CALLBACK pages reload their content when a result with request code 1 comes
        // back.
        if (element().flags().has(PageFlag.REQUIRES_CALLBACK)) {
            if (requestCode == 1)
                reset();
        }
    }

    @Override
    public void reset() {
        // Clearing the cache and nulling operation make the bind below start a fresh fetch instead
        // of replaying a pending result or serving the cache.
        cache = null;
        pendingFailure = null;
        pendingResponse = null;
        pendingException = null;
        OperationTask<E> oldOperation = operation;
        OperationCallback oldCallback = operationCallback;
        operation = null;

        bind(element());
        // The old operation is dropped only when bind started another (a subclass may start none while
        // one is in flight); its callback is dropped first, as cancelling its call still reports a failure.
        if (oldOperation != null && operation != null) {
            oldCallback.stale = true;
            oldOperation.cancel();
        }
    }

    @Override
    protected void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        // Resuming after the 30-minute expiry reloads the content, but only while the controller
        // is attached.
        if (isAttached() && cache != null && cache.isExpired()) {
            reset();
        }
    }

    protected abstract OperationTask<E> provideOperation(ContentElement element, Callback<E> callback);

    protected abstract void onResponse(E value);

    protected abstract void onFailure(Exception exception);

    /**
     * Fires the CLICK trigger of every event carried by a response that is a HasAnalyticsEvents or
     * a PageElement; it runs before the response is delivered or stored.
     */
    private void trackEvents(E element) {
        if (element == null)
            return;
        List<Event> events;


        if (element instanceof HasAnalyticsEvents) {
            HasAnalyticsEvents target = (HasAnalyticsEvents) element;
            List<Event> all = target.events() == null ? Collections.emptyList() : target.events();
            if (all == null)
                return;
            for (Event event : all) {
                event.track(Trigger.CLICK);
            }
        } else if (element instanceof PageElement) {
            events = ((PageElement) element).events();
            for (Event event : events) {
                event.track(Trigger.CLICK);
            }
        }
    }

    /**
     * The default accepts any non-null cached value; an override that returns false makes bind
     * fetch even when the cache is fresh.
     */
    protected boolean loadFromCache(E value) {
        return value != null;
    }

    /**
     * elapsedRealtime is monotonic, so the 30 * 60 * 1000 = 1,800,000 ms lifetime is unaffected by
     * wall-clock changes.
     */
    public class CachedValue {
        private E value;
        private long timestamp;

        private CachedValue(E value) {
            this.value = value;
            this.timestamp = SystemClock.elapsedRealtime();
        }

        public boolean isExpired() {
            return SystemClock.elapsedRealtime() > timestamp + 30 * 60 * 1000;
        }
    }

    private class ResponseHolder {
        public ResponseHolder(E value) {
            this.value = value;
        }

        E value;
    }

    private class FailureHolder {
        Exception exception;
        boolean handled;

        public FailureHolder(Exception exception) {
            this.exception = exception;
            // Starts as handled because the failure is posted at once, or stored as
            // pendingException; only onDestroyView marks it unhandled.
            handled = true;
        }
    }

    private class OperationCallback implements Callback<E> {
        private com.bluelinelabs.conductor.Controller listener;
        /**
         * Set by reset when it cancels the old operation, so that operation's late response or
         * cancellation failure is ignored.
         */
        private boolean stale;

        public OperationCallback(com.bluelinelabs.conductor.Controller listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(E value) {
            // A response clears any earlier failure; with no view it is parked in pendingResponse
            // for the next bind, otherwise it is posted now.
            if (stale) return;
            trackEvents(value);
            pendingFailure = null;
            operation = null;
            if (getView() == null) pendingResponse = new ResponseHolder(value);
            else ContentController.this.postResponse(value);
        }

        @Override
        public void onFailure(Exception exception) {
            // The failure is recorded for replay after the view is recreated, and, when no view
            // exists, also as pendingException for the next bind.
            if (stale) return;
            pendingFailure = new FailureHolder(exception);
            operation = null;
            if (getView() == null) pendingException = exception;
            else ContentController.this.postFailure(exception);
        }
    }

    /**
     * A TimerTask can be scheduled only once, so bind creates a new RefreshTimer each time; the
     * first run comes one interval after start.
     */
    private class RefreshTimer extends TimerTask {
        private Timer timer;
        private int interval;

        public RefreshTimer(int interval) {
            this.interval = interval;
            timer = new Timer();
        }


        public void start() {
            timer.scheduleAtFixedRate(this, interval, interval);
        }

        @Override
        public void run() {

            // This runs on the Timer thread, so the reset is moved to the UI thread; when the
            // controller is detached the task cancels itself instead.
            if (getActivity() == null) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAttached())
                        reset();
                    else cancel();
                }
            });
        }

        /**
         * Stops the Timer thread and clears the controller's field, so bind and onDestroyView find
         * no timer to cancel.
         */
        public void destroy() {
            timer.cancel();
            refreshTimer = null;
        }

        public int interval() {
            return interval;
        }
    }
}
