/*
 * Keeps a favorite-team data model current by watching its upcoming and live matches in the app's
 * match live data store. The companion's create builds the controller, sets its data model and
 * registers it as a lifecycle listener on the owning Conductor controller. When
 * dataModelWasSetForFirstTime runs, and again each time a view is attached, observeMatches drops
 * old subscriptions and subscribes to whichever of the two matches is present. When an update
 * reports a change, the model is patched and the whole model is emitted again on the data model
 * subject. Detaching the view or destroying the owner disposes the subscriptions.
 */
package com.fenvidor.smx.content.home.tabs.favorite.tabs.team;

import android.util.Pair;

import app.channels2.SubscribableItem;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.ServiceUrls;
import com.lanravia.medal.universe.smmatch.MatchUpdater;

import ads.favorites.FavorableController;
import ads.favorites.FavoriteTeam;

import java.lang.reflect.Type;

import app.livedata.ObservableStore;

import io.reactivex.functions.Consumer;

import app.model3.MatchItem;

import app.net.ApiClient;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

public final class FavoriteTeamController extends FavorableController<FavoriteTeam> {
    public static final Companion Companion = new Companion(null);
    private final SubscribableItem item;
    /**
     * Holds the match subscriptions. It is cleared rather than disposed, because RxJava's clear
     * disposes the contents but leaves the container usable, so it can be refilled on the next
     * attach.
     */
    private final io.reactivex.disposables.CompositeDisposable subscriptions;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * lifecycleOwner and favorableItem must be non-null or the checks throw, while dataModel
         * may be null. Registering the controller as a lifecycle listener is what routes the
         * owner's postDestroy to this controller.
         */
        public final FavoriteTeamController create(Controller lifecycleOwner, SubscribableItem favorableItem, FavoriteTeam dataModel) {
            Intrinsics.checkParameterIsNotNull(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkParameterIsNotNull(favorableItem, "favorableItem");
            FavoriteTeamController controller = new FavoriteTeamController(favorableItem);
            controller.setDataModel(dataModel);
            lifecycleOwner.addLifecycleListener((Controller.LifecycleListener) controller);
            return controller;
        }
    }

    public final SubscribableItem getFa() {
        return this.item;
    }

    @Override
    public Request createRequest() {
        // Appends the item's id as the id query parameter, so an id of 42 gives FAVORITE_TEAM
        // followed by "?id=42".
        Request request = ApiClient.getRequest(ServiceUrls.FAVORITE_TEAM + "?id=" + getFavorableItem().id());
        Intrinsics.checkExpressionValueIsNotNull(request, "Urls.getRequest(\"${SMSta\u2026d=${favorableItem.id()}\")");
        return request;
    }

    @Override
    public Type type() {
        // The type token keeps the full generic type ApiResponse<FavoriteTeam>, which a plain
        // class literal would lose to erasure.
        Type type = new FavoriteTeamTypeToken().getType();
        Intrinsics.checkExpressionValueIsNotNull(type, "object : TypeToken<Gener\u2026Team>>() {\n        }.type");
        return type;
    }

    private FavoriteTeamController(SubscribableItem favorableItem) {
        super(favorableItem);
        this.item = favorableItem;
        this.subscriptions = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    protected void dataModelWasSetForFirstTime() {
        super.dataModelWasSetForFirstTime();
        // Passes true as triggerWhenSubscribe to the store's observe calls, whereas onAttachToView
        // passes false.
        observeMatches(true);
    }

    private final void observeMatches(boolean triggerWhenSubscribe) {
        // Clearing first disposes the subscriptions from any earlier call, so repeated calls (the
        // first model, then each attach) never stack duplicate observers.
        this.subscriptions.clear();
        FavoriteTeam strip = getDataModel();
        if (strip != null) {
            MatchItem upcomingMatch = strip.getUpcomingMatch();
            if (upcomingMatch != null) {
                observeUpcomingMatch(upcomingMatch, triggerWhenSubscribe);
            }
        }
        // The model is read again rather than reused. Each branch skips its match when the model
        // or that match is null, so with neither match present nothing is observed.
        strip = getDataModel();
        if (strip != null) {
            MatchItem liveMatch = strip.getLiveMatch();
            if (liveMatch != null) {
                observeLiveMatch(liveMatch, triggerWhenSubscribe);
            }
        }
    }

    private final void observeUpcomingMatch(final MatchItem match, boolean triggerWhenSubscribe) {
        io.reactivex.disposables.Disposable it = ((ObservableStore) App.environment().matchLiveDataSystem()).observe(match, new Consumer<MatchItem>() {
            @Override
            public final void accept(MatchItem updatedMatch) {
                // Null updates are ignored. updateMatchInfo returns a pair whose first is a
                // Boolean change flag and whose second is the match to store, and the model is
                // updated and published only when the flag is true.
                if (updatedMatch != null) {
                    Pair update = MatchUpdater.INSTANCE.updateMatchInfo(match, updatedMatch);
                    Object first = update.first;
                    Intrinsics.checkExpressionValueIsNotNull(first, "update.first");
                    if ((Boolean) first) {
                        FavoriteTeam dataModel = FavoriteTeamController.this.getDataModel();
                        if (dataModel != null) {
                            dataModel.setUpcomingMatch((MatchItem) update.second);
                        }
                        // The whole model, not just the single match, is pushed to subscribers.
                        // throwNpe raises an exception if the model is null at this point.
                        io.reactivex.subjects.PublishSubject subject = FavoriteTeamController.this.getDataModelSubject();
                        Object current = FavoriteTeamController.this.getDataModel();
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        subject.onNext(current);
                    }
                }
            }
        }, triggerWhenSubscribe);
        // observe may return null, in which case nothing is tracked for later disposal.
        if (it != null) {
            this.subscriptions.add(it);
        }
    }

    /**
     * Mirrors observeUpcomingMatch, but writes the result into the live match slot through
     * setLiveMatch.
     */
    private final void observeLiveMatch(final MatchItem match, boolean triggerWhenSubscribe) {
        io.reactivex.disposables.Disposable it = ((ObservableStore) App.environment().matchLiveDataSystem()).observe(match, new Consumer<MatchItem>() {
            @Override
            public final void accept(MatchItem updatedMatch) {
                if (updatedMatch != null) {
                    Pair update = MatchUpdater.INSTANCE.updateMatchInfo(match, updatedMatch);
                    Object first = update.first;
                    Intrinsics.checkExpressionValueIsNotNull(first, "update.first");
                    if ((Boolean) first) {
                        FavoriteTeam dataModel = FavoriteTeamController.this.getDataModel();
                        if (dataModel != null) {
                            dataModel.setLiveMatch((MatchItem) update.second);
                        }
                        io.reactivex.subjects.PublishSubject subject = FavoriteTeamController.this.getDataModelSubject();
                        Object current = FavoriteTeamController.this.getDataModel();
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }
                        subject.onNext(current);
                    }
                }
            }
        }, triggerWhenSubscribe);
        if (it != null) {
            this.subscriptions.add(it);
        }
    }

    @Override
    public void postDestroy(Controller controller) {
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        super.postDestroy(controller);
        // Clears after the base handling, so no match callback can emit once the owner is
        // destroyed.
        this.subscriptions.clear();
    }

    @Override
    public void onDetachView() {
        super.onDetachView();
        // Stops match updates while there is no view; onAttachToView subscribes again.
        this.subscriptions.clear();
    }

    @Override
    public void onAttachToView() {
        super.onAttachToView();
        // Subscribes again from the current model, so if the matches were replaced while detached,
        // the new ones are the ones observed.
        observeMatches(false);
    }
}
