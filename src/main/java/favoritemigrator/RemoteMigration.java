/*
 * Runs the server side of the migration unless the preference flag is already set. The flow is a
 * GET to /favorite/list, then RemoteResultCallback. On 200 it stores the returned subscriptions as
 * pending favorites and subscribes their channels; on 202 or 404 it skips straight ahead. Either
 * way it then sends a GET to /favorite/sync-all, handled by MigrationDoneCallback. Only a 200 from
 * sync-all sets the flag and calls onComplete. Every other outcome ends in onFailed. Both
 * callbacks do their work on AppServices.Schedulers.io, and the inner classes reach the stores
 * through the outer instance.
 */
package favoritemigrator;

import android.util.Log;

import com.fenvidor.smx.content.login.LoginState;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.nargeel.sword.Sword;

import app.favorite.data.Subscription;
import app.favorite.data.SubscriptionFactory;

import app.channels.FavoriteStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.sword.listener.Callback;

import app.net.ApiClient;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

import response.ApiResponse;

import app.channels2.FavoriteStatus;
import app.channels2.SubscribableItem;
import app.channels2.SubscribedChannel;
import app.channels2.SubscriptionCallback;
import app.channels2.SubscriptionIO;

public final class RemoteMigration {

    public RemoteMigration(FavoriteStore favoriteCacheIO,
                           SubscriptionIO subscriptionIO) {
        super();
        Intrinsics.checkParameterIsNotNull(favoriteCacheIO, "favoriteCacheIO");
        Intrinsics.checkParameterIsNotNull(subscriptionIO, "subscriptionIO");
        this.favoriteCacheIO = favoriteCacheIO;
        this.subscriptionIO = subscriptionIO;
    }

    public final FavoriteStore getFavoriteCacheIO() {
        return this.favoriteCacheIO;
    }

    public final SubscriptionIO getSubscriptionIO() {
        return this.subscriptionIO;
    }

    /**
     * Returns as soon as the first request is started. The result arrives later through the
     * callbacks, never from this method.
     */
    public final <T extends LoginState> void run(T account, final Function1<? super T, Unit> onComplete,
                                                 final Function1<? super Exception, Unit> onFailed) {
        Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
        Intrinsics.checkParameterIsNotNull(onFailed, "onFailed");

        // A set flag short-circuits the whole remote flow, and onComplete runs on the caller's
        // thread, not on the io scheduler.
        if (FavoriteMigrator.Companion.isMigrationDone()) {
            Log.d("Mdl", ">>>Migration>>>Remote Migration is already done");
            onComplete.invoke(account);
        } else {
            Log.d("Mdl", ">>>Migration>>>Requesting for migration result");
            String urlString = ApiClient.getUrl("/favorite/list");

            // RemoteListType's Type tells the request how to read the body. RemoteResultCallback
            // takes ownership of the three caller values for the rest of the chain.
            Sword.builder(
                    new Request.Builder()
                            .url(urlString)
                            .get()
                            .build(),
                    new RemoteListType().getType(),
                    new RemoteResultCallback<T>(account,onComplete, onFailed)).build().start();
        }

    }

    /**
     * Handles the favorite-list response. It carries account and both callbacks forward, because
     * syncAll hands them to MigrationDoneCallback.
     */
    public final class RemoteResultCallback<T extends LoginState>
            implements Callback<ApiResponse<List<Subscription>>> {

        public RemoteResultCallback(T account, Function1<? super T, Unit> onComplete,
                                    Function1<? super Exception, Unit> onFailed) {
            Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
            Intrinsics.checkParameterIsNotNull(onFailed, "onFailed");
            this.account = account;
            // Unchecked casts that narrow the wildcard types to the field types. They are valid
            // only because the functions are called with T or Exception values.
            this.onComplete = (Function1<T, Unit>) (Function1) onComplete;
            this.onFailed = (Function1<Exception, Unit>) onFailed;
        }

        /**
         * Every branch runs inside the io runnable, so saveAndSubscribe and the store writes stay
         * off the thread that delivered the response.
         */
        public void onResponse(final ApiResponse<List<Subscription>> response) {
            AppServices.Schedulers.io((Runnable) (new Runnable() {
                public final void run() {
                    Log.d("Mdl", ">>>Migration>>>Remote Migration result is received");
                    // A null response counts as a failure, and nothing is stored.
                    if (response == null) {
                        Log.d("Mdl", ">>>Migration>>>Remote Migration result is null");
                        onFailed.invoke(new Exception("empty response"));
                    } else {
                        Integer code = response.code();
                        // on 202 or 404 nothing is restored and sync-all is requested right away
                        if ((code != null && code.intValue() == 202) ||
                                ((code = response.code()) != null && code.intValue() == 404)) {
                            syncAll();
                        } else {
                            // Reached for any code that is neither 202 nor 404, including null.
                            code = response.code();

                            // Anything other than exactly 200 fails. For example, code 500 with a
                            // null message yields Exception("unknown error"), and a null code
                            // takes this branch too.
                            if (code == null || code != 200) {
                                Function1<Exception, Unit> failedCallback = onFailed;
                                String msg = response.message();
                                if (msg == null) {
                                    msg = "unknown error";
                                }
                                Exception error = new Exception(msg);
                                failedCallback.invoke(error);
                            } else {
                                // A 200 with null data is treated as an empty list, so the flow
                                // still subscribes to nothing and goes on to syncAll.
                                List<Subscription> data = response.data();
                                saveAndSubscribe(data != null ?
                                        data : CollectionsKt.<Subscription>emptyList());
                            }
                        }
                    }
                }
            }));
        }

        /**
         * Converts each returned subscription into a SubscribableItem through SubscriptionFactory,
         * passing its id and type with true. It stores them all as PENDING_FAVORITE, then
         * subscribes to the combined channels of every item.
         */
        private final void saveAndSubscribe(List<Subscription> data) {
            List destination = new ArrayList();
            final ArrayList subscribableItems;

            for (Subscription it : data) {
                Subscription subscription = it;
                SubscriptionFactory factory = SubscriptionFactory.INSTANCE;
                String id = subscription.id();
                destination.add(factory.create(id, subscription.type(), true));
            }

            subscribableItems = (ArrayList) destination;
            List savedItems = subscribableItems;
            // The insert happens before the subscribe call, so the items are already stored as
            // pending whether or not subscribing later succeeds.
            RemoteMigration.this.getFavoriteCacheIO().insertSync(savedItems, FavoriteStatus.PENDING_FAVORITE);
            List<SubscribableItem> items = savedItems;

            // Flattens the channels, so two items with three and two channels give one list of
            // five passed in a single subscribe call.
            List<SubscribedChannel> subscribedChannels = (List) new ArrayList();

            for (SubscribableItem item : items)
                subscribedChannels.addAll(item.channels());


            List channels = (List) subscribedChannels;
            SubscriptionIO subscriptionIO = RemoteMigration.this.getSubscriptionIO();

            // Success moves on to the sync-all request. Failure ends the chain with the caller's
            // onFailed and leaves the pending items in place.
            SubscriptionCallback cb = new SubscriptionCallback() {
                public void onSuccess() {
                    Log.d("Mdl", ">>>Migration>>>user has migrated after subscriptions moved. send migration done request");
                    syncAll();
                }

                public void onFailed(Exception e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    Log.e("Mdl", ">>>Migration>>>migrating subscriptions failed.", (Throwable) e);
                    onFailed.invoke(e);
                }

            };

            subscriptionIO.subscribe(channels, cb);
        }

        /**
         * A transport failure goes to onFailed on the io scheduler, the same thread context as the
         * response path.
         */
        public void onFailure(final Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            AppServices.Schedulers.io((Runnable) (new Runnable() {
                public final void run() {
                    Log.e("Mdl", ">>>Migration>>>Failed to get migration result", (Throwable) e);
                    onFailed.invoke(e);
                }
            }));
        }

        /**
         * Shared by the 202/404 path and the subscribe-success path, so sync-all is the single
         * step that can complete the migration.
         */
        private final void syncAll() {
            Sword.builder(
                    new Request.Builder()
                            .url(ApiClient.getUrl("/favorite/sync-all"))
                            .get()
                            .build(),
                    new RemoteResultType().getType(),
                    new MigrationDoneCallback<T>(account,onComplete, onFailed)).build().start();
        }

        private final Function1<T, Unit> onComplete;
        private final Function1<Exception, Unit> onFailed;
        private final T account;
    }


    /**
     * Handles the sync-all response and is the only place that sets the migration flag and calls
     * onComplete for a remote run.
     */
    public final class MigrationDoneCallback<T extends LoginState>
            implements Callback<ApiResponse<Void>> {

        public MigrationDoneCallback(T account, Function1<? super T, Unit> onComplete,
                                     Function1<? super Exception, Unit> onFailed) {
            Intrinsics.checkParameterIsNotNull(onComplete, "onComplete");
            Intrinsics.checkParameterIsNotNull(onFailed, "onFailed");
            this.account = account;
            this.onComplete = (Function1<T, Unit>) (Function1) onComplete;
            this.onFailed = (Function1<Exception, Unit>) onFailed;
        }

        public void onFailure(final Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            AppServices.Schedulers.io((Runnable) (new Runnable() {
                public final void run() {
                    Log.e("Mdl", ">>>Migration>>>Failed to send migration done request", (Throwable) e);
                    onFailed.invoke(e);
                }
            }));
        }

        /**
         * Both success and failure are delivered from the io runnable.
         */
        public void onResponse(final ApiResponse<Void> response) {
            AppServices.Schedulers.io((Runnable) (new Runnable() {
                public final void run() {
                    Integer code;

                    ApiResponse it = response;
                    String message;
                    if (it != null) {
                        code = it.code();

                        // The flag is written before onComplete, so a later run skips the remote
                        // step even if onComplete throws.
                        if (code != null && code == 200) {
                            FavoriteMigrator.Companion.setMigrationDone();
                            Log.d("Mdl", ">>>Migration>>>migration done request send successfully");
                            onComplete.invoke(account);
                            return;
                        }
                    }

                    // Reached for a null response or any code other than 200. For a null response
                    // the log shows null and the exception message is null.
                    StringBuilder builder = new StringBuilder();
                    ApiResponse received = response;
                    Log.e("Mdl", builder.append(">>>Migration>>>migration failed with response code ").append(received != null ? received.code() : null).toString());
                    Function1<Exception, Unit> failedCallback = onFailed;
                    received = response;
                    message = received != null ? received.message() : null;
                    failedCallback.invoke(new Exception(message));
                }
            }));
        }

        private final Function1<T, Unit> onComplete;
        private final Function1<Exception, Unit> onFailed;

        private final T account;
    }

    /**
     * Set once in the constructor and shared with both inner callback classes through
     * RemoteMigration.this.
     */
    private final FavoriteStore favoriteCacheIO;
    private final SubscriptionIO subscriptionIO;
}
