/*
 * Uploads the locally rebuilt user stats as JSON at most once per day for a logged-in user, and
 * feeds the server's reply back into UserPropertiesManager. sync posts the body with this
 * singleton as the callback; onResponse applies the reply and records the sync time, while
 * onFailure clears that time so the next sync call sends again at once.
 */
package analytics3;

import app.net.ApiClient;

import app.network.SwordSystem;

import app.sword.listener.Callback;

import com.fenvidor.smx.misc.platform.AppServices;

import com.lanravia.medal.misc.user.UserManager;

import com.lanravia.nargeel.sword.Sword;

import app.userstate.UserStats;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class UserPropertiesSyncer implements Callback<UserStats> {
    public static final UserPropertiesSyncer INSTANCE = new UserPropertiesSyncer();

    private static final String LAST_TIME_SYNC = "LAST_TIME_SYNC";
    private static final long ONE_DAY_MILLS = 86400000L;

    private UserPropertiesSyncer() {
    }

    @Override
    public void onResponse(UserStats userProperties) {
        // A null reply is ignored without touching the timestamp, so the next due check still
        // measures from the previous sync time.
        if (userProperties == null) {
            return;
        }
        UserPropertiesManager.INSTANCE.syncLocalWithServer(userProperties);
        // Recorded only after the local sync has finished without throwing.
        AppServices.prefs().edit().putLong(LAST_TIME_SYNC, System.currentTimeMillis()).apply();
    }

    @Override
    public void onFailure(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // Zero makes the elapsed time exceed one day on any later check.
        AppServices.prefs().edit().putLong(LAST_TIME_SYNC, 0L).apply();
    }

    public final void sync() {
        if (isSyncDue()) {
            String userPropertiesBody = serializeLocalProperties();
            MediaType APPLICATION_JSON_MEDIA_TYPE = MediaType.parse("application/json");
            final RequestBody body = RequestBody.create(APPLICATION_JSON_MEDIA_TYPE, userPropertiesBody);
            Sword.builder(ApiClient.newRequest()
                    .url(syncUrl())
                    .post(body)
                    .build(), (Type) UserStats.class, this).build().start();
        }
    }

    // Sync at most once a day, and only for a logged-in user.
    private final boolean isSyncDue() {
        long lastSyncTimeStamp = AppServices.prefs().getLong(LAST_TIME_SYNC, 0);
        // Strictly greater: a check made exactly one day after the last sync is not yet due.
        boolean isTimeToSync = System.currentTimeMillis() - lastSyncTimeStamp > ONE_DAY_MILLS;
        UserManager userManager = UserManager.get();
        Intrinsics.checkExpressionValueIsNotNull(userManager, "UserManager.get()");
        boolean isLoggedIn = userManager.isLogin();
        // The non-short-circuit & means UserManager.get() is called even when no sync is due by
        // time.
        return isTimeToSync & isLoggedIn;
    }

    private final String serializeLocalProperties() {
        // getLocalUserProperties throws NullPointerException when the stats can't be rebuilt,
        // which ends sync before any request is built.
        UserStats userProperties = UserPropertiesManager.INSTANCE.getLocalUserProperties();
        String json = SwordSystem.get().gson().toJson(userProperties);
        Intrinsics.checkExpressionValueIsNotNull(json, "SwordSystem.get().gson().toJson(userProperties)");
        return json;
    }

    private final String syncUrl() {
        return "https://ws.sportsapp.example/v8_2_0/user/user-properties/index";
    }
}
