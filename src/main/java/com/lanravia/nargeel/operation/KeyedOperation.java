/*
 * Tracks operations in one static registry by string key. start registers the instance, replacing
 * any earlier one with that key, then calls operate unless it was canceled.
 */
package com.lanravia.nargeel.operation;

import java.util.HashMap;
import java.util.Map;

public abstract class KeyedOperation {
    private static Map<String, KeyedOperation> registry = new HashMap<>();
    private String key;

    private boolean canceled;

    public KeyedOperation(String key) {
        this.key = key;
    }


    public static <T extends KeyedOperation> T get(String key) {

        return (T) registry.get(key);
    }

    public static <T extends KeyedOperation> T set(String key, T value) {
        registry.put(key, value);
        return value;
    }

    public final void start() {
        set(getKey(), this);
        if (canOperate())
            operate();

    }

    protected boolean canOperate() {
        return !isCanceled();
    }

    protected void suicide() {
        // Removes the entry only if it still points at this instance, so a newer operation with
        // the same key stays registered.
        if (registry.get(key) == this)
            registry.remove(key);
    }
    protected abstract void operate();

    public void cancel(){
        canceled=true;
        suicide();
    }

    public String getKey() {
        return key;
    }



    public boolean isCanceled() {
        return canceled;
    }
}
