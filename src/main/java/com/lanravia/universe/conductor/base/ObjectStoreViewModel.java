/*
 * ViewModel holding an untyped key-value map that is created lazily on the first store or fetch.
 * All access locks on the class object, so every instance, in any activity, shares one lock.
 */
package com.lanravia.universe.conductor.base;

import android.arch.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

public class ObjectStoreViewModel extends ViewModel {

    private Map<String, Object> values;

    public ObjectStoreViewModel() {
        super();
    }

    public void store(String key, Object value) {
        synchronized (ObjectStoreViewModel.class) {
            if (values == null) {
                values = new HashMap<>();
            }
            values.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T fetch(String key) {
        synchronized (ObjectStoreViewModel.class) {
            if (values == null) {
                values = new HashMap<>();
            }
            return (T) values.get(key);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T fetch(String key, T defaultValue) {
        synchronized (ObjectStoreViewModel.class) {
            if (values == null) {
                values = new HashMap<>();
            }
            final Object result = values.get(key);
            // A key stored with a null value also yields defaultValue, since absence and null look
            // the same here.
            return result == null ? defaultValue : (T) result;
        }
    }

}
