package app.config;

import android.content.SharedPreferences;

import com.fenvidor.smx.misc.platform.App;

import app.theme.AndroidUtils.SystemUtils.PreferencesUtils;

/**
 * This class store mdl service setting data into shared preference
 */
public final class SyncSettings {

    public static final SyncSettings INSTANCE = new SyncSettings();

    private SyncSettings() {
    }


    /**
     * This object provide simple way to store server clock data into SharedPreference programmatically
     */
    public static final class ServerClock {

        public static final ServerClock INSTANCE = new ServerClock();

        private ServerClock() {
        }

        public long getCurrentTime() {
            // Server time plus the local time elapsed since it was stored. Server 1,000,000 stored
            // at local 500,000, now 503,000, gives 1,003,000. Before any updateTime both values
            // are 0, so this returns the local clock.
            return serverTime() + (System.currentTimeMillis() - readTime());
        }

        private long readTime() {
            return CredentialPrefs.INSTANCE.prefs().getLong("Time.ReadTime", 0);
        }

        private long serverTime() {
            return CredentialPrefs.INSTANCE.prefs().getLong("Time.ServerTime", 0);
        }

        /**
         * Stores the given server time together with the local time it was read at,
         * and hands the server time to the smart clock.
         *
         * @param newTime  server time in milliseconds
         */
        public void updateTime(long newTime) {
            com.lanravia.nargeel.smartclock.ServerClock.get(App.get()).setServerTime(newTime);
            // Both values go in one edit so the read time is written together with the server time
            // it belongs to; apply writes asynchronously.
            CredentialPrefs.INSTANCE.prefs().edit()
                    .putLong("Time.ServerTime", newTime)
                    .putLong("Time.ReadTime", System.currentTimeMillis())
                    .apply();
        }


    }

    /**
     * This object show simple way for store and get credential information for needed mdl favorite service programmatically
     */
    public static final class CredentialPrefs {

        public static final CredentialPrefs INSTANCE = new CredentialPrefs();

        private CredentialPrefs() {
        }

        public SharedPreferences prefs() {
            // ServerClock uses this same file, so clear() also wipes the stored server time.
            return PreferencesUtils.preferences(App.get(), "MdlServicePreferences");
        }

        public void setToken(String token) {
            prefs().edit().putString("mdlSyncService.credentialProvider.token", token).apply();
        }

        public String readToken() {
            // null until a token has been stored.
            return prefs().getString("mdlSyncService.credentialProvider.token", null);
        }

        public void setTokenExpireTime(long time) {
            prefs().edit().putLong("mdlSyncService.credentialProvider.token.expireDate", time).apply();
        }

        public long readTokenExpireTime() {
            // 0 when no expiry has been stored.
            return prefs().getLong("mdlSyncService.credentialProvider.token.expireDate", 0);
        }

        public void setLastSyncTime(long time) {
            prefs().edit().putLong("mdlSyncService.Sync.lastTime", time).apply();
        }

        public long readLastSyncTime() {
            // 0 when no sync has been recorded.
            return prefs().getLong("mdlSyncService.Sync.lastTime", 0);
        }

        public void clear() {
            prefs().edit().clear().apply();
        }
    }
}
