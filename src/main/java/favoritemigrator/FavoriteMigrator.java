/*
 * Migrates favorites in two steps and reports the outcome through the caller's callbacks. run
 * first hands both stores to SubscriptionMigration, which re-subscribes locally stored payloads.
 * Only when that succeeds does it start RemoteMigration, which fetches the server list and asks
 * the server to sync all. A failure in the local step goes to onFailed through
 * LocalFailureCallback, and the remote step never starts. The shared-preferences flag behind
 * Companion gates only the remote step, so the local step runs on every call.
 */
package favoritemigrator;

import android.util.Log;

import com.fenvidor.smx.content.login.LoginState;
import com.fenvidor.smx.misc.platform.AppServices;

import app.channels.FavoriteStore;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.channels2.SubscriptionIO;

public final class FavoriteMigrator {

    private final FavoriteStore favoriteCacheIO;
    private final SubscriptionIO subscriptionIO;

    public FavoriteMigrator(FavoriteStore favoriteCacheIO,
                            SubscriptionIO subscriptionIO) {
        Intrinsics.checkParameterIsNotNull(favoriteCacheIO, "favoriteCacheIO");
        Intrinsics.checkParameterIsNotNull(subscriptionIO, "subscriptionIO");
        this.favoriteCacheIO = favoriteCacheIO;
        this.subscriptionIO = subscriptionIO;
    }

    /**
     * The local step runs synchronously on the calling thread, because SubscriptionMigration.run
     * reads the database and the favorite store directly. account is not null-checked and is
     * passed unchanged to onComplete.
     */
    public final <T extends LoginState> void run(T account, Function1<? super T, Unit> onComplete,
                                                 Function1<? super Exception, Unit> onFailed) {

        Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
        Intrinsics.checkParameterIsNotNull(onFailed, "onFailed");

        Log.d("Mdl", ">>>Migration>>>Running");

        // Each call builds a new SubscriptionMigration around the same two stores. The anonymous
        // Function0 is its success path and the only place the remote step is chained from.
        new SubscriptionMigration(favoriteCacheIO, subscriptionIO).run(
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        runMigration();
                        return Unit.INSTANCE;
                    }

                    public final void runMigration() {
                        Log.d("Mdl", ">>>Migration>>>Local favorite data migrated");
                        migrateLocalFavorites(account, onComplete, onFailed);
                    }
                }, new LocalFailureCallback(onFailed));
    }

    /**
     * A new RemoteMigration is built around the same stores, and it decides by itself whether the
     * remote work is already done.
     */
    private final <T extends LoginState> void migrateLocalFavorites(T account,
                                                         Function1<? super T, Unit> onComplete,
                                                         Function1<? super Exception, Unit> onFailed) {
        new RemoteMigration(favoriteCacheIO, subscriptionIO)
                .run(account, onComplete, onFailed);

    }

    /**
     * Reads and writes one boolean preference, "AWS.Migration.Done", which defaults to false.
     * RemoteMigration reads it before fetching and sets it after a successful sync-all; reset
     * clears it, so the next run fetches again.
     */
    public final static class MigrationPrefs {
        private MigrationPrefs() {
        }

        public final boolean isMigrationDone() {
            return AppServices.prefs().getBoolean("AWS.Migration.Done", false);
        }

        public final void setMigrationDone() {
            AppServices.prefs().edit()
                    .putBoolean("AWS.Migration.Done", true)
                    .apply();
        }

        public final void reset() {
            AppServices.prefs().edit()
                    .putBoolean("AWS.Migration.Done", false)
                    .apply();
        }
    }

    /**
     * The single instance, since the constructor is private; all callers share its preference key.
     */
    public static final MigrationPrefs Companion = new MigrationPrefs();
}
