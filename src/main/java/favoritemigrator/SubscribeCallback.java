/*
 * Completes the local migration step after its channels are subscribed. On success it calls
 * deleteAll on the same DAO that SubscriptionMigration read the payloads from, then calls
 * onComplete, which starts the remote step. On failure it logs and forwards the exception to
 * onFailed.
 */
package favoritemigrator;

import android.util.Log;

import com.lanravia.medal.database.MedalDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.channels2.SubscriptionCallback;

public final class SubscribeCallback
        implements SubscriptionCallback {

    public void onSuccess() {
        Log.d("Mdl", ">>>Migration>>>Subscription Migrated");

        // Runs before onComplete, so an exception here stops the chain before the remote step
        // begins.
        MedalDatabase.getInstance().favoriteEntityDao().deleteAll();
        onComplete.invoke();
    }

    public void onFailed(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");

        e.printStackTrace();
        Log.d("Mdl", ">>>Migration>>>Failed to migrate Subscriptions");
        onFailed.invoke(e);
    }

    SubscribeCallback(Function0 onComplete, Function1 onFailed) {
        this.onComplete = onComplete;
        this.onFailed = onFailed;
    }

    final Function0 onComplete;
    final Function1 onFailed;
}
