/*
 * Coordinates a single handling sword for other swords that must wait for it. The first handle
 * call marks handling and starts the sword built by makeSword; later calls only queue their sword.
 * When this handler's own onResponse or onFailure arrives, it restarts or fails every queued
 * sword, then notifies the added callbacks and drops them.
 */
package app.session;

import com.lanravia.nargeel.sword.Sword;

import app.sword.listener.Callback;
import okhttp3.Response;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseSwordHandler<T> implements Callback<T> {
    private boolean handling;
    private List<Callback<Object>> callbacks;
    /**
     * Being a set, it queues a sword only once even if that sword is passed to handle several
     * times before the result arrives.
     */
    private final Set<Sword> swords = new HashSet<>();

    public synchronized void handle(Sword sword, Response response) {
        if (sword != null) {
            swords.add(sword);
        }
        if (handling) return;
        handling = true;
        startSword(makeSword(response));

    }

    public boolean isHandling() {
        return handling;
    }

    abstract public Sword.Builder<T> makeSword(Response response);


    protected void startSword(Sword.Builder<T> swordBuilder) {
        final Sword sword = swordBuilder.build();
        sword.start();
    }

    public void addCallback(Callback<Object> callback) {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    public boolean hasCallBack() {
        return callbacks != null;
    }

    @Override
    public void onResponse(T response) {
        handling = false;
        // Iterates a copy, emptied from the set first, because starting a sword may call handle and add to the set.
        Set<Sword> pending = new HashSet<>(swords);
        swords.clear();
        for (Sword sword : pending) {
            // Each waiting sword is rebuilt from its own builder and started afresh, not resumed.
            sword.newBuilder().build().start();
        }

        if (callbacks != null) {
            for (Callback<Object> callback : callbacks) {
                callback.onResponse(response);
            }
            callbacks.clear();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        handling = false;
        for (Sword sword : new HashSet<>(swords)) {
            // Each waiting sword receives the handling failure through its own callback instead of
            // being retried.
            sword.callback().onFailure(exception);
        }
        swords.clear();

        if (callbacks != null) {
            for (Callback<Object> callback : callbacks) {
                callback.onFailure(exception);
            }
            callbacks.clear();
        }
    }

    public void clearPenddingSword() {
        swords.clear();
    }
}
