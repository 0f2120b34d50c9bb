/*
 * Represents one favorited match in a favorites list and keeps its data model in step with live
 * match updates. The factory builds it, sets its data model and registers it as a lifecycle
 * listener on a Conductor controller. When the data model is first set, it subscribes to the app's
 * match live-data store. Incoming matches are merged into the current model, and changes are
 * pushed to the data-model subject. The single subscription is disposed on detach and destroy and
 * re-created on attach.
 */
package app.favorite.match;

import android.util.Pair;

import ads.favorites.FavorableController;

import app.channels2.SubscribableItem;
import app.livedata.Identifiable;
import app.livedata.ObservableStore;
import app.model3.MatchItem;
import app.net.ApiClient;
import app.sports.ChannelSubscription;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigKt;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.ServiceUrls;
import com.lanravia.medal.universe.smmatch.MatchUpdater;

import java.lang.reflect.Type;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

public final class FavoriteMatchController extends FavorableController<MatchItem> {

    /**
     * This is the same item given to the superclass, kept here so that getFa can return it.
     */
    private final SubscribableItem fa;

    private final Consumer<MatchItem> matchObserver;
    /**
     * Holds at most one live subscription at a time, because observeMatchUpdates disposes the old
     * one before storing a new one.
     */
    private Disposable matchSubscription;

    public static final FavoriteMatchFactory Companion = new FavoriteMatchFactory();

    private FavoriteMatchController(SubscribableItem favorableItem) {
        super(favorableItem);
        this.fa = favorableItem;
        this.matchObserver = new Consumer<MatchItem>() {
            @Override
            public void accept(MatchItem out) {
                // Updates are ignored until a data model exists, because each update is merged
                // into the current model.
                if (FavoriteMatchController.this.getDataModel() == null) return;

                if (out != null) {
                    MatchUpdater updater = MatchUpdater.INSTANCE;
                    MatchItem current = FavoriteMatchController.this.getDataModel();
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }
                    // The returned pair's first element says whether the merge changed anything.
                    // Only then is the merged model stored and emitted, so unchanged updates
                    // notify no one.
                    Pair<Boolean, MatchItem> update = updater.updateMatchInfo(current, out);
                    if (update.first) {
                        FavoriteMatchController.this.setDataModel(update.second);
                        FavoriteMatchController.this.getDataModelSubject().onNext(FavoriteMatchController.this.getDataModel());
                    }
                }
            }
        };
    }

    public final SubscribableItem getFa() {
        return this.fa;
    }

    @Override
    public Request createRequest() {
        // The request targets the favorite-match endpoint and passes this item's id as the id
        // query parameter.
        Request request = ApiClient.getRequest(ServiceUrls.FAVORITE_MATCH + "?id=" + getFavorableItem().id());
        Intrinsics.checkExpressionValueIsNotNull(request, "Urls.getRequest(\"${SMSta…d=${favorableItem.id()}\")");
        return request;
    }

    @Override
    public Type type() {
        // This is the Gson type for the response body, ApiResponse<MatchItem>.
        Type type = (new FavoriteMatchType()).getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<Gener…atch>>() {\n        }.type");
        return type;
    }

    @Override
    protected void dataModelWasSetForFirstTime() {
        super.dataModelWasSetForFirstTime();
        // This first subscription passes true as setValue, whereas onAttachToView passes false.
        observeMatchUpdates(true);
    }

    // Replaces any previous live subscription with one for the current match.
    private void observeMatchUpdates(boolean setValue) {
        // Disposing before re-subscribing keeps repeated attaches from stacking observers.
        Disposable subscription2 = matchSubscription;
        if (subscription2 != null) {
            subscription2.dispose();
        }
        MatchItem dataModel = getDataModel();
        if (dataModel != null) {
            // A copy of the model is built with a ChannelSubscription made from the favorite's
            // channels, and that copy is what gets observed. The stored data model itself is not
            // changed.
            MatchItem match = dataModel.toBuilder().subscription(new ChannelSubscription(true, NotificationConfigKt.convertToChannelName(getFavorableItem().channels()))).build();
            matchSubscription = ((ObservableStore) App.environment().matchLiveDataSystem()).observe((Identifiable) match, matchObserver, setValue);
        }
    }

    @Override
    public void postDestroy(Controller controller) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        super.postDestroy(controller);
        Disposable subscription = this.matchSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void onAttachToView() {
        super.onAttachToView();
        observeMatchUpdates(false);
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
        // The subscription stops while the view is detached. onAttachToView creates a new one.
        Disposable subscription2 = this.matchSubscription;
        if (subscription2 != null) {
            subscription2.dispose();
        }
    }

    public static final class FavoriteMatchFactory {
        private FavoriteMatchFactory() {
        }

        /**
         * lifecycleOwner and favorableItem must be non-null, but dataModel is not checked. The
         * data model is set before the controller is registered as a lifecycle listener.
         */
        public final FavoriteMatchController create(Controller lifecycleOwner, SubscribableItem favorableItem, MatchItem dataModel) {
            Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkParameterIsNotNull(favorableItem, "favorableItem");
            FavoriteMatchController controller = new FavoriteMatchController(favorableItem);
            controller.setDataModel(dataModel);
            lifecycleOwner.addLifecycleListener(controller);
            return controller;
        }
    }
}
