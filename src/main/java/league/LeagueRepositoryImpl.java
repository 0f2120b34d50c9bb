/*
 * Loads the league list from a URL and keeps the last result in one MutableLiveData, which
 * fetchLeagueList always returns. A successful load first looks up the stored league favorites,
 * marks the followed items, then publishes the response; a failed load publishes an exception
 * instead. doFavorite and removeFavorite store the change and patch the cached list in place
 * without publishing. The next fetchLeagueList then reuses the cached response and publishes it
 * again with favorites applied.
 */
package league;

import android.arch.lifecycle.MutableLiveData;
import android.os.Looper;

import app.channels2.SubscribableItem;
import app.favorite.data.SubscriptionFactory;
import app.geo.ChannelItem;
import app.geo.LeagueResponse;
import app.geo.Trend;
import app.league.favorites.FavoriteLeagueUpdater;
import app.net.ApiClient;
import app.push3.PushChannel;
import app.sports.Result;
import app.sword.listener.Callback;
import app.operation.OperationTask;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.nargeel.sword.Sword;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class LeagueRepositoryImpl implements LeagueRepository {

    private final String instanceId;
    private final String url;

    /**
     * Shared by every caller; its current value is also the cache that decides whether
     * fetchLeagueList goes to the network.
     */
    private MutableLiveData<Result<LeagueResponse>>
            leagueDetailLiveData = new MutableLiveData<>();

    /**
     * Holds at most one pending favorite lookup, because applyFavoriteStatus clears it before
     * adding a new one.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private boolean resetData = true;

    public LeagueRepositoryImpl(String instanceId, String url) {
        Intrinsics.checkParameterIsNotNull(instanceId, "instanceId");
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.instanceId = instanceId;
        this.url = url;

    }

    public final String getInstanceId() {
        return instanceId;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public MutableLiveData<Result<LeagueResponse>> fetchLeagueList() {

        Result<LeagueResponse> data = leagueDetailLiveData.getValue();
        LeagueResponse item;
        // A cached response skips the network: favorites are applied again and the same response
        // is published anew.
        if (data != null && (item = data.getData()) != null) {
            applyFavoriteStatus(item);
        } else {
            // Without cached data a request to url starts under instanceId, and LeagueListCallback
            // handles the answer.
            new OperationTask<>(instanceId, Sword.builder(ApiClient.getRequest(url), LeagueResponse.class,
                    new LeagueListCallback()).build()).start();

        }

        // Returned at once; the result arrives on it later.
        return leagueDetailLiveData;

    }

    @Override
    public void resetLeagueList() {

        Result<LeagueResponse> value = leagueDetailLiveData.getValue();
        LeagueResponse data;
        List<ChannelItem> list;
        // The cached list and trends are cleared in place, so every holder of these same list
        // objects sees them empty.
        if (value != null && (data = value.getData()) != null && (list = data.leagueList()) != null) {
            list.clear();
        }

        if (value != null && (data = value.getData()) != null) {
            List<Trend> trends = data.trends();
            if (trends != null) {
                trends.clear();
            }
        }

        // Observers are notified with the emptied response before the new request starts.
        leagueDetailLiveData.setValue(value);

        new OperationTask<>(instanceId, Sword.builder(ApiClient.getRequest(url), LeagueResponse.class,
                new LeagueListCallback()).build()).start();
    }

    // Marks the followed leagues from the stored favorites before publishing the response
    private final void applyFavoriteStatus(final LeagueResponse response) {

        // Cancels an earlier lookup still running, so an older response cannot be published after
        // this one.
        disposables.clear();

        disposables.add(App.environment().favoriteService().favoriteIO()
                .listBySubscribeType(PushChannel.LEAGUE.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<? extends SubscribableItem>>() {

                    @Override
                    public final void accept(List<? extends SubscribableItem> subscribableItems) {

                        // A null list from the service is passed on as null.
                        List<SubscribableItem> subscribableItemsMutableList = null;

                        if (subscribableItems != null) {

                            subscribableItemsMutableList =
                                    (List<SubscribableItem>) TypeIntrinsics
                                            .asMutableList(subscribableItems);
                        }

                        FavoriteLeagueUpdater
                                .updateFavoriteStatus(subscribableItemsMutableList, response);

                        publishResponse(response);
                        resetData = true;

                    }

                }, new Consumer<Throwable>() {

                    @Override
                    public final void accept(Throwable throwable) {
                        // A failed lookup still publishes the response, only without updated
                        // followed flags.
                        publishResponse(response);
                        resetData = true;
                    }

                }));

    }

    private final void publishResponse(LeagueResponse response) {

        // setValue is allowed only on the main thread; other threads must use postValue, which
        // delivers later on the main thread.
        if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {

            leagueDetailLiveData.setValue(new Result<>(response));
        } else {

            leagueDetailLiveData.postValue(new Result<>(response));
        }

    }

    @Override
    public void doFavorite(ChannelItem league) {
        Intrinsics.checkParameterIsNotNull(league, "league");

        resetData = false;
        App.environment()
                .favoriteService()
                .favoriteIO()
                .doFavorite(SubscriptionFactory.INSTANCE.create(league, true), null);

        // Only the first item with the same id is replaced, by a copy of the given league with
        // followed set. Nothing is published, so observers see it only on the next publish.
        Result<LeagueResponse> value = leagueDetailLiveData.getValue();
        LeagueResponse data;
        List<ChannelItem> list;
        if (value != null
                && (data = value.getData()) != null
                && (list = data.leagueList()) != null) {
            int index = 0;
            for (int size = list.size(); index < size; ++index) {
                if (Intrinsics.areEqual(league.id(), list.get(index).id())) {
                    ChannelItem follow = league.toBuilder().followed(true).build();
                    list.set(index, follow);
                    break;
                }
            }
        }

    }

    @Override
    public void removeFavorite(ChannelItem league) {
        Intrinsics.checkParameterIsNotNull(league, "league");

        resetData = false;
        App.environment()
                .favoriteService()
                .favoriteIO()
                .doUnFavorite(SubscriptionFactory.INSTANCE.create(league, false), null);

        Result<LeagueResponse> data = leagueDetailLiveData.getValue();
        LeagueResponse value;
        List<ChannelItem> list;
        if (data != null
                && (value = data.getData()) != null
                && (list = value.leagueList()) != null) {
            int index = 0;
            for (int size = list.size(); index < size; ++index) {
                if (Intrinsics.areEqual(league.id(), list.get(index).id())) {
                    // Same replacement as in doFavorite, with followed cleared.
                    ChannelItem follow = league.toBuilder().followed(false).build();
                    list.set(index, follow);
                    break;
                }
            }
        }

    }

    @Override
    public void stopObserveToFavoriteChange() {
        // Cancels a pending favorite lookup, so its response is not published.
        disposables.clear();
    }

    public final class LeagueListCallback implements Callback<LeagueResponse> {

        @Override
        public void onResponse(LeagueResponse response) {

            // Only code 200 counts as data. Example: code 404 with a message publishes an
            // exception with that message; a null response or null message gives "Null response".
            LeagueResponse validResponse = response != null && response.code() == 200 ? response : null;
            if (validResponse != null) {
                applyFavoriteStatus(validResponse);
                return;
            }

            String message = null;
            if (response != null) {
                message = response.message();
            }
            if (message == null) {
                message = "Null response";
            }

            leagueDetailLiveData.setValue(new Result<>(new Exception(message)));
        }

        @Override
        public void onFailure(Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");

            // Replaces any cached data, so the next fetchLeagueList goes to the network again.
            leagueDetailLiveData.setValue(new Result<>(e));

        }
    }
}
