/*
 * Caches class lists keyed by an ordered pair of classes, and reads and writes to the map happen
 * under a lock. get reuses one key object held in lastKey instead of allocating a new key for each
 * lookup. put always builds a fresh key, because a reused key stored in the map would later be
 * changed by get.
 */
package registry;

import com.bumptech.glide.util.MultiClassKey;
import android.support.v4.util.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassPairCache {
    private final AtomicReference<MultiClassKey> lastKey = new AtomicReference();
    private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap();

    public List<Class<?>> get(Class<?> first, Class<?> second) {
        // getAndSet(null) gives the reused key to only one caller, and a caller running at the
        // same time sees null and builds its own key.
        MultiClassKey MultiClassKey = this.lastKey.getAndSet(null);
        if (MultiClassKey == null) {
            MultiClassKey = new MultiClassKey(first, second);
        } else {
            MultiClassKey.set(first, second);
        }
        List<Class<?>> result;
        synchronized (this.cache) {
            result = (List) this.cache.get(MultiClassKey);
        }
        this.lastKey.set(MultiClassKey);
        return result;
    }

    public void put(Class<?> first, Class<?> second, List<Class<?>> values) {
        synchronized (this.cache) {
            this.cache.put(new MultiClassKey(first, second), values);
        }
    }

    public void clear() {
        synchronized (this.cache) {
            this.cache.clear();
        }
    }
}
