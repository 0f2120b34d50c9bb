package receiver;

import app.livedata.Receiver;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The one live-data source of the app (MedalApp hands INSTANCE to the match LiveDataManager,
 * MainActivity starts it). A transport hands each raw live message (a JSON string) to onMessage;
 * while started, messages go straight to the delegate that LiveDataManager installed, and messages
 * that arrive before start (or before a delegate is set) are kept and delivered on start. reset
 * stops delivery and drops what was kept.
 */
public final class LiveDataReceiver implements Receiver {
    public static final LiveDataReceiver INSTANCE = new LiveDataReceiver();

    private final List<Object> pending = new ArrayList<>();
    private Function1<Object, Unit> delegate;
    private boolean started;

    private LiveDataReceiver() {
    }

    @Override
    public synchronized void start() {
        started = true;
        flush();
    }

    @Override
    public synchronized void reset() {
        started = false;
        pending.clear();
    }

    @Override
    public synchronized void setupDelegate(Function1<Object, Unit> delegate) {
        this.delegate = delegate;
        flush();
    }

    /** Passes one live message on, or keeps it until the receiver is started. */
    public synchronized void onMessage(Object message) {
        if (message == null) {
            return;
        }
        if (started && delegate != null) {
            delegate.invoke(message);
        } else {
            pending.add(message);
        }
    }

    private void flush() {
        if (!started || delegate == null) {
            return;
        }
        List<Object> queued = new ArrayList<>(pending);
        pending.clear();
        for (Object message : queued) {
            delegate.invoke(message);
        }
    }
}
