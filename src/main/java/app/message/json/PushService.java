/*
 * Manages, as a singleton, the Firebase instance id together with the push token and id cached in
 * AppServices preferences. initialize() deletes the instance id when a delete is still pending or
 * when a token predates flow version 1. Deletion clears the cache, persists a pending flag and
 * retries the Firebase delete every second until it succeeds; only then is the flag cleared and a
 * new id requested.
 */
package app.message.json;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.fenvidor.smx.misc.platform.AppServices;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public class PushService {

    private static final PushService instance = new PushService();

    private PushService() {

    }

    public static PushService get() {
        return instance;
    }

    public void initialize() {
        upgradeFlow();
    }

    private void upgradeFlow() {
        // After the first pass, version 1 is stored, so later calls trigger a delete only through
        // the pending flag.
        synchronized (this) {
            int version = AppServices.prefs().getInt("PushService.Flow.Version", 0);
            if (shouldDeleteInstanceId() || (version != 1 && FirebaseInstanceId.getInstance().getToken() != null)) {
                deleteInstanceId();
            }
            AppServices.prefs().edit().putInt("PushService.Flow.Version", 1).apply();
        }
    }

    private void saveTokenAndId(String fcm, String id) {
        // With SharedPreferences, putting null removes the key, so after deleteInstanceId both
        // loaders return their null default.
        AppServices.prefs().edit().putString("PushService.Data.Token", fcm).apply();
        AppServices.prefs().edit().putString("PushService.Data.ID", id).apply();
    }

    public String loadToken() {
        return AppServices.prefs().getString("PushService.Data.Token", null);
    }

    public String loadId() {
        return AppServices.prefs().getString("PushService.Data.ID", null);
    }

    public void refresh(String token) {
    }

    public void sync() {
    }

    public void changeSubscription(Subscription subscription) {
        changeSubscription(Collections.singletonList(subscription));
    }

    public void changeSubscription(List<Subscription> subscriptions) {
    }

    public boolean shouldDeleteInstanceId() {
        return AppServices.prefs().getBoolean("PushService.Flow.ShouldDeleteToken", false);
    }

    public void deleteInstanceId() {
        saveTokenAndId(null, null);

        // The flag is persisted before scheduling, so if the process ends before the delete
        // succeeds, the next initialize() sees it and starts again.
        AppServices.prefs().edit().putBoolean("PushService.Flow.ShouldDeleteToken", true).apply();

        AppServices.Schedulers.single(new RetryRunnable(PushService::resetInstanceId));
    }

    private static void resetInstanceId() {
        AppServices.prefs().edit().putBoolean("PushService.Flow.ShouldDeleteToken", false).apply();

        FirebaseInstanceId.getInstance().getInstanceId();
    }

    // Deletes the Firebase instance id, retrying every second until it succeeds
    private static class RetryRunnable implements Runnable {

        private final Runnable runnable;

        RetryRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();

                runnable.run();
            } catch (Exception e) {
                try {
                    AppServices.Schedulers.single(this, 1000L);
                } catch (RejectedExecutionException ex) {
                    new Handler(Looper.getMainLooper()).postDelayed(this::retryDelete, 1000L);
                }
            }
        }

        /**
         * Runs on the main thread; if scheduling fails again, the exception is ignored and no
         * further retry is queued.
         */
        private void retryDelete() {
            try {
                AppServices.Schedulers.single(this, 1000L);
            } catch (Exception ex) {
                // ignore
            }
        }
    }
}
