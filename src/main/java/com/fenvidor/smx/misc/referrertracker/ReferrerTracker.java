/*
 * Stores install referrer strings in a dedicated shared-preferences file and reports each one to a
 * configured server until a post succeeds. Each referrer is kept under
 * "Tracker.Referrer.Key.<key>" with a matching "Tracker.Referrer.Tracked.<key>" boolean flag. For
 * referrers handled here, the key is the MD5 hex of the string. On install the tracker first moves
 * old entries out of the default preferences once. It then replays stored referrers whose flag is
 * still false, and finally handles the referrer passed to install; later ones arrive through
 * handleReferrer. analyzeTracking does its checks on the main looper, while TrackingJob runs on
 * the io scheduler, caches the advertising id and posts the form, with pendingKeys keeping one job
 * per key in flight.
 */
package com.fenvidor.smx.misc.referrertracker;

import com.annimon.stream.Stream;

import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.nargeel.sword.Sword;

import app.dispatch.CallbackDispatcher;
import app.session.AccessTokenManager;
import app.sword.listener.Callback;
import app.theme.AndroidUtils.HashUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class ReferrerTracker {

    private final String serverUrl;
    private final String referrer;

    /**
     * Set once by install and never cleared.
     */
    private static ReferrerTracker instance;

    public static ReferrerTracker get() {
        return instance;
    }

    /**
     * synchronized so two concurrent calls cannot both see null and create two trackers; later
     * calls keep the first server URL and referrer.
     */
    public static synchronized void install(String serverUrl, String referrer) {
        if (instance == null) {
            Log.d("Mdl", "ReferrerTracker>>> installing tracking with server address " + serverUrl);
            instance = new ReferrerTracker(serverUrl, referrer);
            instance.start();
        } else {
            Log.d("Mdl", "ReferrerTracker>>> tracker already installed");
        }
    }

    private ReferrerTracker(String serverUrl, String referrer) {
        this.serverUrl = serverUrl;
        this.referrer = referrer;
        this.pendingKeys = new HashSet<>();
        limitAdTracking = new AtomicReference<>(false);
        adId = new AtomicReference<>(null);
    }

    /**
     * Keys with a job queued or running. The main thread adds keys and jobs remove them, so every
     * access locks this set.
     */
    private final Set<String> pendingKeys;
    /**
     * Filled together by fetchAdId and shared by all jobs, so later jobs reuse the id instead of
     * fetching it again.
     */
    private AtomicReference<Boolean> limitAdTracking;
    private AtomicReference<String> adId;

    private void start() {
        SharedPreferences prefs = prefs();
        // The flag lives in this tracker's own file and defaults to true, so migration runs on the
        // first start; migrateLegacyPrefs clears it even when copying throws.
        if (prefs.getBoolean("ShouldMigrate", true)) {
            migrateLegacyPrefs();
        }

        // Reads the file after migration so moved entries are replayed too. Only String values
        // under the Key prefix pass, so the tracked flags and ShouldMigrate are skipped.
        Stream.of(prefs().getAll().entrySet())
                .filter(ReferrerTracker::isReferrerKey)
                .forEach(this::trackStoredEntry);

        trackOwnReferrer();
    }

    private static boolean isReferrerKey(Map.Entry stringObjectEntry) {
        return stringObjectEntry.getKey() != null && stringObjectEntry.getValue() instanceof String && ((String) stringObjectEntry.getKey()).startsWith("Tracker.Referrer.Key.");
    }

    private void migrateLegacyPrefs() {
        try {
            Stream
                    .of(AppServices.prefs().getAll().entrySet())
                    .filter(ReferrerTracker::isMigratableEntry)
                    .forEach(this::migrateEntry);
        } finally {
            prefs().edit().putBoolean("ShouldMigrate", false).apply();
        }
    }

    /**
     * Accepts String or Boolean values under either the Key or the Tracked prefix, so both a
     * referrer and its flag are moved.
     */
    private static boolean isMigratableEntry(Map.Entry stringObjectEntry) {
        return stringObjectEntry.getKey() != null && (stringObjectEntry.getValue() instanceof String || stringObjectEntry.getValue() instanceof Boolean) && (((String) stringObjectEntry.getKey()).startsWith("Tracker.Referrer.Key.") || ((String) stringObjectEntry.getKey()).startsWith("Tracker.Referrer.Tracked."));
    }

    /**
     * Removes the entry from the shared prefs, then writes it into this tracker's own file as a
     * boolean if it was one, else as a string.
     */
    private void migrateEntry(Map.Entry entry) {
        AppServices.prefs().edit().remove((String) entry.getKey()).apply();
        if (entry.getValue() instanceof Boolean) {
            prefs().edit().putBoolean((String) entry.getKey(), (Boolean) entry.getValue()).apply();
        } else {
            // String.valueOf leaves the value as it is, since only String or Boolean values reach
            // this method.
            prefs().edit().putString((String) entry.getKey(), String.valueOf(entry.getValue())).apply();
        }
    }

    private void trackStoredEntry(Map.Entry<String, ?> entry) {
        if (entry.getKey() != null && entry.getValue() != null) {
            // The flag name is built by swapping the prefix: for example,
            // "Tracker.Referrer.Key.abc" becomes "Tracker.Referrer.Tracked.abc". A missing flag
            // reads as false, so the entry is sent again.
            boolean isTracked = prefs().getBoolean(entry.getKey().replace(".Key.", ".Tracked."), false);
            if (isTracked) {
                return;
            }

            // Stripping the prefix gives the bare key, "abc" in that example, which
            // analyzeTracking prefixes again.
            this.analyzeTracking(entry.getKey().replace("Tracker.Referrer.Key.", ""), (String) entry.getValue());
        }

    }

    private void trackOwnReferrer() {
        if (referrer == null) {
            return;
        }
        // Hashing means the same referrer string always maps to the same record and flag.
        String key = HashUtils.md5Hex(referrer);
        boolean isTracked = prefs().getBoolean("Tracker.Referrer.Tracked." + key, false);
        if (isTracked) {
            return;
        }
        analyzeTracking(key, referrer);
    }

    /**
     * Has no tracked check of its own; analyzeTracking skips the send through trackIfNew once the
     * flag is true.
     */
    void handleReferrer(String referrer) {
        String key = HashUtils.md5Hex(referrer);

        analyzeTracking(key, referrer);
    }

    void analyzeTracking(String key, String result) {
        Log.d("Mdl", "ReferrerTracker>>> Analyze Tracking for key: " + key);
        // Re-posts itself to the main looper and returns, so the preference reads and the
        // pendingKeys check below always run on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppServices.Schedulers.main(() -> analyzeTracking(key, result));
            return;
        }

        if (isInvalidReferrer(key, result)) {
            return;
        }

        // A first-seen key is stored with a false flag before its job starts, so a later start
        // still finds it if the send never succeeds. A known key is sent only while its flag is
        // false.
        boolean hasRecord = prefs().contains("Tracker.Referrer.Key." + key);

        if (hasRecord) {
            trackIfNew(key, result);
        } else {
            saveReferrer(key, result);
        }
    }

    /**
     * A null or empty key or referrer is logged and dropped without being stored.
     */
    private boolean isInvalidReferrer(String key, String result) {
        if (result == null || result.length() == 0 || key == null || key.length() == 0) {

            Log.d("Mdl", "ReferrerTracker>>> Invalid referrer key or result. key=" + key + ", result=" + result);
            return true;
        }
        return false;
    }

    private void saveReferrer(String key, String result) {
        SharedPreferences.Editor editor = prefs().edit();
        editor.putString("Tracker.Referrer.Key." + key, result);
        editor.putBoolean("Tracker.Referrer.Tracked." + key, false);
        editor.apply();

        startTrackingJob(key, result);
    }

    private void trackIfNew(String key, String result) {
        boolean isTracked = prefs().getBoolean("Tracker.Referrer.Tracked." + key, false);

        if (!isTracked) {
            startTrackingJob(key, result);
        }
    }

    private void startTrackingJob(String key, String result) {
        // A second request for a key that is already queued is ignored. The key is freed again by
        // run, sendRequest, onResponse or onFailure.
        synchronized (pendingKeys) {
            if (pendingKeys.contains(key)) {
                Log.d("Mdl", "ReferrerTracker>>> Duplicate tracking detected with key " + key);
                return;
            }
            pendingKeys.add(key);
        }

        Log.d("Mdl", "ReferrerTracker>>> Start tracking job for key: " + key);

        TrackingJob job = new TrackingJob(key, result);

        AppServices.Schedulers.io(job, 5000);
    }

    /**
     * One job per key. Retries reschedule the same instance, so createdAt keeps the time of the
     * first scheduling and is sent as "time" on every attempt.
     */
    private class TrackingJob implements Callback<String>, Runnable {
        private final String key;
        private final String referrer;
        private final long createdAt;

        TrackingJob(String key, String referrer) {
            this.key = key;
            this.referrer = referrer;
            createdAt = System.currentTimeMillis();
        }

        @Override
        public void run() {
            Log.d("Mdl", "ReferrerTracker>>> Running Tracking job for key: " + key);

            HttpUrl serverUrl = HttpUrl.parse(ReferrerTracker.this.serverUrl);

            // An unparsable server URL leaves the flag false and frees the key without
            // rescheduling, so the referrer is tried again only on a later start or broadcast.
            if (serverUrl == null) {
                Log.d("Mdl", "ReferrerTracker>>> Failed to createFavorableItem tracker server URL. Deferring operation for next cycle. Key: " + key);
                prefs().edit().putBoolean("Tracker.Referrer.Tracked." + key, false).apply();
                synchronized (pendingKeys) {
                    pendingKeys.remove(key);
                }
                return;
            }

            sendRequest(serverUrl);
        }

        private void sendRequest(HttpUrl serverUrl) {
            // The key is freed both when the job is dropped and when it has rescheduled itself.
            if (ensureAdIdAvailable()) {
                synchronized (pendingKeys) {
                    pendingKeys.remove(key);
                }
                Log.d("Mdl", "ReferrerTracker>>> Job is not trackable now with key: " + key);
                return;
            }

            String adId = ReferrerTracker.this.adId.get();
            boolean limitAdTracking = ReferrerTracker.this.limitAdTracking.get();

            sendTrackingRequest(serverUrl, adId, limitAdTracking);
        }

        // Returns true when the job cannot run now (it is either skipped or rescheduled).
        private boolean ensureAdIdAvailable() {
            // The ad id is fetched only while the shared cache is empty. The access token is
            // checked on every run and must be non-empty, though it is not sent.
            boolean holdOrReschedule = false;

            if (ReferrerTracker.this.adId.get() == null) {
                try {
                    holdOrReschedule = fetchAdId();
                } catch (IOException ignored) {
                    Log.e("Mdl", "ReferrerTracker>>> Failed to get adid. Dispatching referrer for later", ignored);
                    // IOException and the repairable Play services error both retry the same job
                    // with 120000, like fetchAdId's null cases.
                    AppServices.Schedulers.io(this, 120000);
                    holdOrReschedule = true;
                } catch (GooglePlayServicesNotAvailableException ignored) {
                    // Without Play services the job is dropped with no retry, and the flag stays
                    // false.
                    Log.d("Mdl", "ReferrerTracker>>> Google play services not present. Skip tracking");
                    holdOrReschedule = true;
                } catch (GooglePlayServicesRepairableException ignored) {
                    Log.e("Mdl", "ReferrerTracker>>> An exception happened within google play service while fetching adid info. Dispatching referrer for later", ignored);
                    AppServices.Schedulers.io(this, 120000);
                    holdOrReschedule = true;
                }
            }

            if (!holdOrReschedule) {
                try {
                    String authToken = AccessTokenManager.get(App.get()).getAccessToken();
                    if (authToken == null || "".equals(authToken)) {
                        Log.w("Mdl", "ReferrerTracker>>> No access token received.  Dispatching referrer for later");
                        AppServices.Schedulers.io(this, 120000);
                        holdOrReschedule = true;
                    }

                } catch (Exception ignored) {
                    // Any failure while getting the token is treated like a missing token.
                    Log.e("Mdl", "ReferrerTracker>>> An exception happened getting authorization token. .  Dispatching referrer for later", ignored);
                    AppServices.Schedulers.io(this, 120000);
                    holdOrReschedule = true;
                }
            }
            return holdOrReschedule;
        }

        private boolean fetchAdId() throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {

            // Play services requires this call off the main thread; this job is run from the io
            // scheduler.
            AdvertisingIdClient.Info adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(App.get());

            if (adIdInfo == null) {
                Log.w("Mdl", "ReferrerTracker>>> Failed to get adid. Dispatching referrer for later");
                AppServices.Schedulers.io(this, 120000);
                return true;
            }

            String adId = adIdInfo.getId();

            if (adId == null) {
                Log.w("Mdl", "ReferrerTracker>>> Failed to get adid. Dispatching referrer for later");
                AppServices.Schedulers.io(this, 120000);
                return true;
            }
            // Set only after both null checks pass, so the cache never holds null once filled;
            // limitAdTracking is set alongside it.
            ReferrerTracker.this.adId.set(adId);
            ReferrerTracker.this.limitAdTracking.set(adIdInfo.isLimitAdTrackingEnabled());
            return false;
        }

        private void sendTrackingRequest(HttpUrl serverUrl, String adId, boolean limitAdTracking) {
            Log.d("Mdl", "ReferrerTracker>>> Creating request for job with key: " + key);

            // Posts the key, the referrer, the ad id, the first-scheduled time in milliseconds and
            // the limit-ad-tracking flag as "true" or "false".
            FormBody params = new FormBody.Builder()
                    .add("key", key)
                    .add("referrer", referrer)
                    .add("adid", adId)
                    .add("time", String.valueOf(createdAt))
                    .add("tracking_limited", String.valueOf(limitAdTracking))
                    .build();

            // This job is the callback. MainThreadDelivery hands the result straight to onResponse
            // or onFailure.
            Sword.builder(new Request.Builder().url(serverUrl).post(params).build(), String.class, this)
                    .delivery(new MainThreadDelivery())
                    .build()
                    .start();
        }

        @Override
        public void onResponse(String response) {
            // Any response counts as success. The flag becomes true, so start and trackIfNew skip
            // this key from then on.
            prefs().edit().putBoolean("Tracker.Referrer.Tracked." + key, true).apply();
            synchronized (pendingKeys) {
                pendingKeys.remove(key);
            }
            Log.d("Mdl", "ReferrerTracker>>> AppTrackerItem with key Tracker.Referrer.Tracked." + key + " has been tracked");
        }

        @Override
        public void onFailure(Exception e) {
            // Keeps the flag false, frees the key and reschedules this same job with 120000.
            prefs().edit().putBoolean("Tracker.Referrer.Tracked." + key, false).apply();

            synchronized (pendingKeys) {
                pendingKeys.remove(key);
            }
            Log.d("Mdl", "ReferrerTracker>>> AppTrackerItem with key Tracker.Referrer.Tracked." + key + " failed to get tracked. re-scheduling");

            AppServices.Schedulers.io(this, 120000);
        }


        /**
         * Calls the callback directly on the thread that delivers the result, with no thread
         * switch of its own.
         */
        private class MainThreadDelivery extends CallbackDispatcher {

            MainThreadDelivery() {
                super(null);
            }

            @Override
            public <T> void postResponse(Callback<T> callback, T model) {
                callback.onResponse(model);
            }

            @Override
            public void postFailure(Callback c, Exception e) {
                c.onFailure(e);
            }

        }

    }

    /**
     * A file separate from the default AppServices.prefs(), which migrateLegacyPrefs reads from.
     */
    private SharedPreferences prefs() {
        return AppServices.prefs("ReferrerTracker");
    }


}
