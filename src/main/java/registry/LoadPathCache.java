/*
 * Caches LoadPath objects keyed by a triple of data, resource and transcode classes, and reads and
 * writes to the map happen under a lock. A null path given to put is stored as a shared empty
 * path. This lets get tell a key cached with no path (the empty path, checked by isEmptyLoadPath)
 * from a key never cached (null). Lookups reuse one key through lastKey.
 */
package registry;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.util.MultiClassKey;

import android.support.v4.util.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class LoadPathCache {
    /**
     * The empty path holds one decode path from Object to Object, with no decoders and a unit
     * transcoder.
     */
    private static final LoadPath<?, ?, ?> emptyLoadPath = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder(), null)), null);
    private final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap();
    private final AtomicReference<MultiClassKey> lastKey = new AtomicReference();

    public boolean isEmptyLoadPath(LoadPath<?, ?, ?> path) {
        return emptyLoadPath.equals(path);
    }

    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        MultiClassKey key = buildKey(dataClass, resourceClass, transcodeClass);
        synchronized (this.cache) {
            result = (LoadPath) this.cache.get(key);
        }
        // Returns the key so the next lookup can reuse it.
        this.lastKey.set(key);
        return result;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> loadPath) {
        synchronized (this.cache) {
            // A fresh key is needed here, because a reused key stored in the map would be changed
            // by later lookups.
            this.cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), loadPath == null ? emptyLoadPath : loadPath);
        }
    }

    private MultiClassKey buildKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) gives the key to one caller at a time, and a caller running at the same
        // time builds a new key.
        MultiClassKey key = this.lastKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }
}
