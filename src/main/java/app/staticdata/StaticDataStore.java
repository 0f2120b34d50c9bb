/*
 * Persists versioned configuration objects in private SharedPreferences as Base64-encoded Gson
 * JSON, one entry per meta key. Each subclass names a StaticDataMeta that gives its key, Gson and
 * class. A lookup tries the meta's own cached object, then a static map shared by all metas, then
 * the stored preferences, and it remembers a miss so storage is not read again. persist updates
 * all three levels together, and update writes only when the new object's version beats the
 * current one.
 */
package app.staticdata;

import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public abstract class StaticDataStore {

    @SerializedName(value = "v", alternate = {"version"})
    private int versionNumber;

    /**
     * Keyed by meta key; persist may store null here, and loadInstance treats that the same as an
     * absent entry.
     */
    private static Map<String, StaticDataStore> instances = new HashMap<>();

    private static synchronized StaticDataStore loadInstance(final Context context, final StaticDataMeta meta) {
        StaticDataStore staticDataStore = instances.get(meta.getKey());
        if (staticDataStore != null) {
            return staticDataStore;
        }

        staticDataStore = StaticDataPrefs.get(context, meta.getKey(), meta.getGson(), meta.getClazz());
        if (staticDataStore != null) {
            instances.put(meta.getKey(), staticDataStore);
            return staticDataStore;
        }

        return null;
    }

    public static synchronized void clear(Context context, StaticDataMeta meta) {
        persist(context, null, meta);
    }

    private static synchronized void persistUsingOwnMeta(Context context, StaticDataStore copy) {
        persist(context, copy, copy.getMeta());
    }

    /**
     * Setting the meta cache also clears its failed flag, so a lookup after an earlier miss sees
     * this object; clear passes null, which empties the meta cache and the map and writes null
     * through StaticDataPrefs.set.
     */
    private static synchronized void persist(Context context, StaticDataStore staticDataStore, StaticDataMeta meta) {
        meta.setCached(staticDataStore);
        instances.put(meta.getKey(), staticDataStore);
        StaticDataPrefs.set(context, meta.getKey(), meta.getGson(), staticDataStore);
    }

    @SerializedName(value = "v", alternate = {"version"})
    public int version() {
        return versionNumber;
    }

    /**
     * An int version absent from the JSON stays 0, so 0 marks an object without a usable version.
     */
    public boolean isValid() {
        return version() != 0;
    }

    public boolean forceUpdate(Context context) {
        getMeta().setCached(this);
        persistUsingOwnMeta(context, this);
        return true;
    }

    public boolean update(Context context) {
        StaticDataStore instance = getMeta().getInstance(context);
        if (isNewer(instance)) {
            return forceUpdate(context);
        }
        return false;
    }

    protected boolean isNewer(StaticDataStore other) {
        // Because && binds before ||, this is true when nothing is stored, or when this version is
        // higher and nonzero: stored 2 against new 3 is newer, while stored 3 against new 3 is
        // not.
        return other == null || version() > other.version() && isValid();
    }

    protected abstract StaticDataMeta getMeta();

    private static class StaticDataPrefs {
        public static <T extends StaticDataStore> T get(Context context, String key, Gson gson, Class<T> clazz) {
            final SharedPreferences sharedPreferences = prefs(context);
            final String json = sharedPreferences.getString(key, null);
            T staticDataStore;
            try {
                // A missing key gives a null string, for which decode and Gson.fromJson both
                // return null, and any parse or decode failure also yields null.
                staticDataStore = gson.fromJson(decode(json), clazz);
            } catch (Exception e) {
                return null;
            }
            return staticDataStore;
        }

        public static <T extends StaticDataStore> void set(Context context, String key, Gson gson, T staticDataStore) {
            prefs(context).edit()
                    .putString(key, encode(
                                    gson.toJson(staticDataStore))
                    )
                    .apply();
        }

        private static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences(
                    "StaticData",
                    Context.MODE_PRIVATE
            );
        }

        private static String encode(String data) {
            if (data == null)
                return null;
            return Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
        }

        private static String decode(String data) {
            if (data == null)
                return null;
            return new String(Base64.decode(data, Base64.DEFAULT));
        }
    }

    public static abstract class StaticDataMeta {
        private StaticDataStore cached;
        private boolean failed;

        private void setCached(StaticDataStore staticDataStore) {
            cached = staticDataStore;
            failed = false;
        }

        /**
         * After a null load, failed stays set and later calls return null without reading storage
         * until persist runs setCached.
         */
        public StaticDataStore getInstance(Context context) {
            if (cached != null) {
                return cached;
            } else if (failed) {
                return null;
            }
            cached = StaticDataStore.loadInstance(context, this);
            if (cached == null) {
                failed = true;
            }
            return cached;
        }

        public abstract Gson getGson();

        public abstract String getKey();

        public abstract Class<? extends StaticDataStore> getClazz();
    }
}
