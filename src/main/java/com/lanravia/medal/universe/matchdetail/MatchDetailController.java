/*
 * Shows one match's detail page in a Conductor controller and keeps it current. Content comes
 * first from a preset MatchRow or live MatchItem, wrapped in a placeholder response, and then from
 * a network request for urlElement's url that reports back through onResponse or onFailure. Each
 * successful response is stored in matchCache, mirrored through setCache and bound by the
 * MatchDetailLayout binder. Favorite and channel lookups and a live-data stream then rewrite
 * matchCache, each by building a new response. Lifecycle callbacks register and remove the
 * user-role and app-status observers and decide when a stale live match is fetched again.
 */
package com.lanravia.medal.universe.matchdetail;

import com.annimon.stream.Stream;
import com.annimon.stream.Optional;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.atom.Universe;
import app.basic.ContentController;
import app.basic.ContentElement;
import app.binder2.LogoTextModel;
import app.channels2.SubscribableItem;
import app.channels2.SubscribedChannel;
import app.favorite.data.SubscriptionFactory;
import app.match.json.MatchEvent;
import app.match.model.MatchDetailCoverView;
import app.match.model.MatchStatus;
import app.model3.Match;
import app.model3.MatchItem;
import app.model3.PlayerBasic;
import app.net.ApiClient;
import app.prediction.ui.PredictionUtils;
import app.push3.PushChannel;
import app.sword.listener.Callback;

import app.match.FavoriteItem;
import app.match.MatchRow;
import app.match.TeamInfo;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.matchrow.MatchStatusHelper;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigController;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigItem;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigKt;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.misc.platform.AppStateMonitor;
import com.fenvidor.smx.misc.platform.AppVisibility;
import com.fenvidor.smx.misc.platform.NetworkState;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.medal.universe.SelectedTabHelper;
import com.lanravia.medal.universe.matchdetail.event.EventListTabContent;
import com.lanravia.medal.universe.matchrow.MatchRowUpdater;
import com.lanravia.medal.universe.smmatch.MatchUpdater;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.operation.OperationTask;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import sports.model.ApiResponse;
import sports.model.Cover;
import sports.model.Incident2;
import sports.model.MatchDetailPage2;

/**
 * Acts as the Callback for its own network request and as the listener that the pushed
 * NotificationConfigController reports channel choices to, because openNotificationConfig sets
 * this controller as its target.
 */
public class MatchDetailController extends ContentController<ApiResponse>
        implements NotificationConfigController.NotificationConfigSelectionListener, Callback<ApiResponse> {

    /**
     * Created once in onViewCreated and set to null in onDestroyView, so the next view gets a new
     * layout binder; retry, bindMatch and applyLiveUpdate use it without a null check.
     */
    private MatchDetailLayout binder;

    /**
     * Created lazily with the first view and kept for the controller's lifetime; exposed through
     * getMatchEventHandler.
     */
    private MatchEventHandler matchEventHandler;
    private ImageView favoriteButton;
    private ImageView subscribeButton;
    /**
     * Cleared on each response together with pendingRefresh; bindMatch passes true as the binder's
     * last argument only while both are false.
     */
    private boolean requestPending = false;
    /**
     * The last bound response with favorite state, active channels and selectedTab merged in.
     * Every change replaces it with a newly built response and passes it to setCache, so getCache
     * and this field hold the same value after each update.
     */
    private ApiResponse matchCache;
    /**
     * Starts at NONE so the first role the user observer sees is only recorded, not treated as a
     * change that needs a reset.
     */
    private String userRoleName = Role.NONE.serializedName();
    /**
     * Disposed before each new live-data subscription in observeLiveData and in onDestroy, but not
     * in onDestroyView, so live updates keep reaching the cache while no view exists.
     */
    private Disposable liveDataDisposable;
    /**
     * Taken from the URL element in the element-based constructors and stays null with the Bundle
     * constructor; withSelectedTab writes it into every response before it is cached.
     */
    private MatchDetailTab selectedTab = null;
    /**
     * Holds the favorite and channel lookups; cleared before each new pair of lookups and when the
     * view is destroyed.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Guards startObserving so observeForever is not registered twice for the same observer.
     */
    private boolean observing = false;
    /**
     * Set by onAppStatus when the app loses the network or goes to the background while the cached
     * match is live or scheduled. Cleared by every response and failure, and by onDetach for other
     * statuses. shouldRefresh requires it.
     */
    private boolean isLive = false;
    /**
     * Server-clock time of the last successful response; 0 means none yet, which keeps
     * shouldRefresh false.
     */
    private long lastFetchTime = 0;
    /**
     * Minimum age of the last fetch before shouldRefresh is true; recomputed in onDetach from the
     * cached match's status.
     */
    private long refreshIntervalMillis = 30_000;
    /**
     * Set when another controller is pushed over this one and cleared on the next enter, so
     * onAttach does no refresh or lookups in between.
     */
    private boolean exited = false;
    private boolean changeListenerAdded = false;

    /**
     * When the role changes from a real role, every user observer owned by this controller is
     * removed and reset runs. The new role name is then stored and this observer is registered
     * again. A first change from NONE only records the role.
     */
    private Observer<AppUser> userRoleObserver = new Observer<AppUser>() {
        @Override
        public void onChanged(AppUser appUser) {
            if (Role.forValue(userRoleName) == UserManager.get().getUserRole()) {
                return;
            }
            if (Role.forValue(userRoleName) != Role.NONE) {
                UserManager.get().getUser().removeObservers(MatchDetailController.this);
                reset();
            }
            userRoleName = UserManager.get().getUserRole().serializedName();
            UserManager.get().getUser().observe(MatchDetailController.this, this);
        }
    };

    /**
     * Registered with observeForever, which is bound to no lifecycle, so stopObserving must remove
     * it explicitly.
     */
    private Observer<Pair<NetworkState, AppVisibility>> appStatusObserver = this::onAppStatus;

    /**
     * Acts only when the network drops or the app goes to the background. A cached match that is
     * live or scheduled then sets isLive, so a later attach or enter can fetch fresh data once the
     * interval has passed.
     */
    private void onAppStatus(Pair<NetworkState,AppVisibility> status) {
        if (status == null) {
            return;
        }
        if (isNetworkLost(status)) {
            if (getCache() != null) {
                isLive = PredictionUtils.isMatchLive(getCache().cover().matchRow().data.getStatus())
                        || getCache().cover().matchRow().data.getStatus().equals(com.fenvidor.smx.content.matchrow.MatchStatus.SCHEDULED.getKey());
            }
        }
    }

    /**
     * Setters act on a clone of the match row rather than the row held by the given response. A
     * null isFavorite or activeChannels leaves that field as cloned. A FavoriteItem is built with
     * an empty second argument. If cloning fails, the input response is returned unchanged.
     */
    static ApiResponse withFavoriteAndChannels(ApiResponse apiResponse, Boolean isFavorite, List<? extends SubscribedChannel> activeChannels) {
        try {
            MatchRow matchRow = (MatchRow) apiResponse.cover().matchRow().clone();

            if (isFavorite != null) {
                matchRow.setFavorite(FavoriteItem.create(isFavorite, ""));
            }
            if (activeChannels != null) {
                matchRow.activeChannelName = NotificationConfigKt.convertToChannelName(activeChannels);
            }
            Cover cover = apiResponse.cover().toBuilder().matchRow(matchRow).build();
            return apiResponse.toBuilder().cover(cover).build();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    /**
     * Same clone-and-rebuild as withFavoriteAndChannels, but only the active channel names are
     * replaced; null channels leave the row's names as they were.
     */
    static ApiResponse withChannels(ApiResponse apiResponse, List<? extends SubscribedChannel> activeChannels) {
        try {
            MatchRow matchRow = (MatchRow) apiResponse.cover().matchRow().clone();

            if (activeChannels != null) {
                matchRow.activeChannelName = NotificationConfigKt.convertToChannelName(activeChannels);
            }
            Cover cover = apiResponse.cover().toBuilder().matchRow(matchRow).build();
            return apiResponse.toBuilder().cover(cover).build();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return apiResponse;
        }
    }

    /**
     * Used when the controller is rebuilt from saved state: no layout id or selected tab is set
     * here, and urlElement comes back in onRestoreInstanceState.
     */
    public MatchDetailController(Bundle args) {
        super(args);
    }

    /**
     * The given row is rendered as soon as a view exists, before any network response arrives.
     */
    public MatchDetailController(ContentElement urlElement, MatchRow matchRow) {
        super(R.layout.m_match_detail_controller, urlElement);
        this.urlElement = urlElement;
        this.presetMatchRow = matchRow;

        selectedTab = MatchDetailTab.getByKey(SelectedTabHelper.getSelectedTabKey(urlElement));
    }

    /**
     * The live item is converted into a match row in onViewCreated and also passed to the favorite
     * analytics calls.
     */
    public MatchDetailController(ContentElement urlElement, MatchItem matchItem) {
        super(R.layout.m_match_detail_controller, urlElement);
        this.urlElement = urlElement;
        this.liveMatch = matchItem;

        selectedTab = MatchDetailTab.getByKey(SelectedTabHelper.getSelectedTabKey(urlElement));
    }

    /**
     * Only the URL is known, so nothing is rendered until the request started on enter succeeds.
     */
    public MatchDetailController(ContentElement urlElement) {
        super(R.layout.m_match_detail_controller, urlElement);
        this.urlElement = urlElement;

        selectedTab = MatchDetailTab.getByKey(SelectedTabHelper.getSelectedTabKey(urlElement));
    }

    public MatchEventHandler getMatchEventHandler() {
        return matchEventHandler;
    }

    /**
     * Returns no operation; the request is started by notifyTargetController with this controller
     * as the callback.
     */
    @Override
    protected OperationTask<ApiResponse> provideOperation(ContentElement element, Callback<ApiResponse> callback) {
        return null;
    }

    /**
     * Buttons are bound again for every new view, but the layout binder and the change listener
     * are only created once. The preset or live content is rendered after them on each view
     * creation.
     */
    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (matchEventHandler == null)
            matchEventHandler = new MatchEventHandler();

        bindBackButton(view);
        bindSubscribeButton(view);
        bindFavoriteButton(view);

        if (binder == null) {
            binder = MatchDetailLayout.create(view);
            binder.applyController(this);
        }

        // Added with the first view only: the controller outlives its views, so a listener added
        // for each new view would run every later enter once per view.
        if (!changeListenerAdded) this.addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void onChangeEnd(Controller controller, ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
                super.onChangeEnd(controller, changeHandler, changeType);

                if (changeType.equals(ControllerChangeType.PUSH_ENTER) || changeType == ControllerChangeType.POP_ENTER) {
                    startObserving();

                    // Returns true only when popping throws; that case skips the fetch and leaves
                    // exited as it was. A null URL that pops without error still continues, and
                    // notifyTargetController then returns early.
                    if (popIfNoUrlElement(controller)) return;

                    if (shouldRefresh() || changeType == ControllerChangeType.PUSH_ENTER) {
                        notifyTargetController();
                    }
                    exited = false;
                }
                // Another controller was pushed over this one.
                if (changeType == ControllerChangeType.PUSH_EXIT) {
                    exited = true;
                }
            }

            private boolean popIfNoUrlElement(Controller controller) {
                try {
                    if (urlElement == null) {
                        controller.getRouter().popController(controller);
                    }
                    return false;
                } catch (Exception e) {
                    return true;
                }
            }

        });
        changeListenerAdded = true;

        if (liveMatch != null) {
            buildFromLiveMatch();
        } else if (presetMatchRow != null) {
            renderMatchRow(presetMatchRow);
        }

    }

    /**
     * Builds a GET request for the element's url, parsed as ApiResponse, and delivers the result
     * to onResponse or onFailure; does nothing without an element.
     */
    private void notifyTargetController() {
        if (urlElement == null) return;
        Sword.builder(
                ApiClient.getRequest(urlElement.url()), ApiResponse.class, this)
                .build()
                .start();
    }

    private ContentElement urlElement;
    private MatchRow presetMatchRow;

    /**
     * Builds a match row from the live item's basic match: team logos and names, play time,
     * scores, id and status.
     */
    private void buildFromLiveMatch() {
        if (liveMatch == null) return;

        app.match.Match matchRowData = new app.match.Match();

        PlayerBasic homePlayerBasic = liveMatch.smBasicMatch().homeTeam().team();
        PlayerBasic awayPlayerBasic = liveMatch.smBasicMatch().awayTeam().team();
        TeamInfo homeTeam = TeamInfo.create(
                homePlayerBasic.id(),
                LogoTextModel.builder()
                        .atom(Universe.atom("LogoText"))
                        .title(TextEntity.builder().atom(Universe.atom("TextTitle"))
                                .text(homePlayerBasic.name().shortNameOrFullName()).build())
                        .logo(ImageSpec.builder()
                                .atom(Universe.atom("Image"))
                                .url(homePlayerBasic.imageUrl())
                                .placeHolder(AppServices.Placeholders.getTeam()).build())
                        .target(homePlayerBasic.target())
                        .build());
        TeamInfo awayTeam = TeamInfo.create(
                awayPlayerBasic.id(),
                LogoTextModel.builder()
                        .atom(Universe.atom("LogoText"))
                        .title(TextEntity.builder().atom(Universe.atom("TextTitle"))
                                .text(awayPlayerBasic.name().shortNameOrFullName()).build())
                        .logo(ImageSpec.builder()
                                .atom(Universe.atom("Image"))
                                .url(awayPlayerBasic.imageUrl())
                                .placeHolder(AppServices.Placeholders.getTeam()).build())
                        .target(awayPlayerBasic.target())
                        .build());

        matchRowData.setHomeTeam(homeTeam);
        matchRowData.setAwayTeam(awayTeam);
        // The multiplication is done in long, so a play time like 3,000,000 gives 3,000,000,000
        // instead of overflowing int.
        matchRowData.setPlayTime(liveMatch.smBasicMatch().playTime() * 1000L);

        int homeScore = 0;
        int awayScore = 0;
        // Both scores stay 0 unless a score and its home value exist; then the away value is
        // parsed as well, and Integer.parseInt throws on text that is not a number.
        if (liveMatch.smBasicMatch().score() != null && liveMatch.smBasicMatch().score().homeScore().score() != null) {
            homeScore = Integer.parseInt(liveMatch.smBasicMatch().score().homeScore().score());
            awayScore = Integer.parseInt(liveMatch.smBasicMatch().score().awayScore().score());
        }
        matchRowData.setHomeScore(homeScore);
        matchRowData.setAwayScore(awayScore);
        matchRowData.setMatchId(liveMatch.smBasicMatch().id());
        matchRowData.setStatus(liveMatch.smBasicMatch().status());

        MatchRow matchRow = new MatchRow(liveMatch.smBasicMatch().id(), matchRowData);
        renderMatchRow(matchRow);
    }

    /**
     * Wraps the row in a cover with the fixed match-detail cover image and gives the about tab one
     * empty event, so the tab has a first element to read.
     */
    private void renderMatchRow(MatchRow matchRow) {
        Cover cover = Cover
                .builder()
                .imageUrl(AppNavigation.MATCH_DETAIL_COVER)
                .matchRow(matchRow)
                .build();

        List<MatchEvent> fakeEventList = new ArrayList<>();
        fakeEventList.add(MatchEvent.builder().build());

        executeOnView(view -> {
            bindContent(cover, fakeEventList, view);

        });
    }

    /**
     * Packs the cover into a response with code 200 and binds it with false as the last argument.
     * matchCache stays unset here, so the favorite and subscribe buttons do nothing until a real
     * response is bound.
     */
    private void bindContent(Cover cover, List<MatchEvent> fakeEventList, View view) {

        ApiResponse content = ApiResponse.builder()
                .code(200)
                .cover(cover)
                .tabs(MatchDetailPage2
                        .builder()
                        .about(EventListTabContent.builder()
                                .data(fakeEventList)
                                .contentUrl(null)
                                .build())
                        .build())
                .build();

        MatchDetailCoverView coverView = createTabContent();
        binder.bind(content, coverView, false);
    }

    /**
     * The arrow image is mirrored for right-to-left layouts; a click calls the activity's back
     * handling.
     */
    private void bindBackButton(View view) {
        ImageView back = view.findViewById(R.id.iv_back);
        back.setImageResource(RtlUtils.isRtl() ? R.drawable.iv_back_right : R.drawable.iv_back_left);
        back.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        navigateBack();
    }

    private void navigateBack() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private void bindFavoriteButton(View view) {
        favoriteButton = view.findViewById(R.id.iv_fave);
        favoriteButton.setOnClickListener(this::onFavoriteClicked);
        if (matchCache != null)
            updateFavoriteIcon();
    }

    private void onFavoriteClicked(View view) {
        toggleFavorite();
    }

    /**
     * The button is disabled for 300 ms so a double tap cannot toggle twice. Unfavoriting stores
     * an empty channel list, while favoriting subscribes the match to the default notification
     * channels for PushChannel.MATCH.
     */
    private void toggleFavorite() {
        if (hasNoMatch()) {
            return;
        }

        favoriteButton.setEnabled(false);
        AppServices.Schedulers.main(300, this::enableFavoriteButton);

        List<SubscribedChannel> activeChannels;
        if (isFavorite()) {
            App.environment().analytics().favorite().favoriteMatch().unFavoriteSelfMatchInMatchPage(liveMatch);
            App.environment().favoriteService().favoriteIO().doUnFavorite(
                    SubscriptionFactory.INSTANCE.create(matchCache.cover().matchRow(), false), null);
            activeChannels = new ArrayList<>();
        } else {
            App.environment().analytics().favorite().favoriteMatch().favoriteSelfMatchInMatchPage(liveMatch);
            App.environment().favoriteService().favoriteIO().doFavorite(
                    SubscriptionFactory.INSTANCE.create(matchCache.cover().matchRow(), true), null);
            activeChannels = NotificationConfigKt.convertToSubscribeItemList(
                    getMatchId(matchCache),
                    PushChannel.MATCH.getValue(),
                    NotificationConfigKt.notificationDefaultConfigList(PushChannel.MATCH.getValue())
            );
        }
        // isFavorite() is read before the cache is replaced, so it inverts the old state: a match
        // that was not a favorite is written as favorite with the default channels, and the
        // subscribe icon turns on.
        matchCache = withFavoriteAndChannels(matchCache, !isFavorite(), activeChannels);
        matchCache = withSelectedTab(matchCache);
        setCache(matchCache);
        updateFavoriteIcon();
        setSubscribeIcon(!hasNoChannels());
    }

    private void enableFavoriteButton() {
        favoriteButton.setEnabled(true);
    }

    /**
     * True until a response with a match row is cached; the placeholder content from
     * renderMatchRow does not count.
     */
    private boolean hasNoMatch() {
        return matchCache == null || matchCache.cover() == null || matchCache.cover().matchRow() == null;
    }

    private void bindSubscribeButton(View view) {
        subscribeButton = view.findViewById(R.id.iv_sub);
        if (matchCache != null)
            setSubscribeIcon(!hasNoChannels());
        subscribeButton.setOnClickListener(this::onSubscribeClicked);
    }

    private void onSubscribeClicked(View view) {
        openNotificationConfig();
    }

    /**
     * Tells the config screen whether no channels are active yet. It is pushed with a
     * HorizontalChangeHandler whose false flag keeps this controller's view in place beneath it.
     */
    private void openNotificationConfig() {
        if (hasNoMatch()) {
            return;
        }
        List<String> activeChannelName = matchCache.cover().matchRow().activeChannelName;
        int size = activeChannelName == null ? 0 : activeChannelName.size();
        NotificationConfigController controller =
                NotificationConfigController.Companion.getInstance(
                        PushChannel.MATCH.getValue(),
                        getMatchId(matchCache),
                        size == 0);

        controller.setTargetController(this);
        final RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.pushChangeHandler(new HorizontalChangeHandler(false));
        getRouter().pushController(transaction);
    }

    /**
     * Chooses between the subscribed and unsubscribed images.
     */
    private void setSubscribeIcon(boolean isSubscribed) {
        subscribeButton.setImageResource(isSubscribed ?
                R.drawable.m_ic_generic_subscribe_dark : R.drawable.m_ic_generic_unsubscribe_dark);
    }

    private void updateFavoriteIcon() {
        if (matchCache == null) {
            return;
        }
        boolean isFavorite = isFavorite();
        favoriteButton.setImageResource(isFavorite ? R.drawable.m_ic_generic_favorite : R.drawable.m_ic_generic_not_favorite_dark);
    }

    /**
     * Null-safe on both the item and its Boolean, but needs matchCache with a match row; callers
     * check that first.
     */
    private boolean isFavorite() {
        FavoriteItem favoriteItem = matchCache.cover().matchRow().favorite();
        return favoriteItem != null && favoriteItem.isSelected() != null && favoriteItem.isSelected();
    }

    @Override
    public void onResponse(ApiResponse response) {
        executeOnView(view -> handleResponse(response, view));
    }

    /**
     * Flags are cleared even when the activity is gone. A null or non-200 response goes to
     * postFailure. On success the fetch time is recorded, the tab is reset, the response is bound,
     * and then the favorite and channel lookups start from the response itself.
     */
    private void handleResponse(ApiResponse response, View view) {
        requestPending = false;
        isLive = false;
        pendingRefresh = false;

        if (getActivity() == null) {
            return;
        }

        if (response == null) {
            postFailure(new Exception("null response"));
        } else {
            if (response.code() != 200) {
                postFailure(new Exception(response.message()));
            } else {
                lastFetchTime = AppServices.ServerClock.getCurrentTime();

                if (binder != null) {
                    binder.resetSelectedTab();
                }

                rebind(response, true);

                observeMatch(response);
            }
        }
    }

    /**
     * Clearing isLive stops shouldRefresh from re-fetching until the app status marks the match
     * live again.
     */
    @Override
    public void onFailure(Exception exception) {
        isLive = false;
        executeOnView(view -> showError(exception, view));
    }

    /**
     * Maps the exception to a message and shows it with a try-again button that calls retry;
     * skipped without an activity or binder.
     */
    private void showError(Exception exception, View view) {
        if (getActivity() == null) {
            return;
        }
        String message = AppServices.ErrorMessages.getMessageString(exception);
        String tryAgain = getActivity().getString(R.string.mdl_st_common_phrase_try_again);
        if (binder != null) {
            binder.showFailureErrorWithRefreshButton(tryAgain,
                    message, this::retry);
        }
    }

    /**
     * Hides the error view and repeats the same request.
     */
    private void retry(View view) {
        binder.emptyContentView().hide();
        notifyTargetController();
    }

    private void observeMatch(ApiResponse response) {
        observeFavoriteAndChannels(response);
    }


    /**
     * Clearing first means only lookups for the latest response can deliver. Both queries run on
     * the io scheduler and report on the main thread, each merging its own part into matchCache
     * without waiting for the other.
     */
    private void observeFavoriteAndChannels(ApiResponse response) {
        subscriptions.clear();
        subscriptions.add(App.environment().favoriteService().favoriteIO()
                .find(getMatchId(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favoriteItemOptional -> onFavoriteFound(favoriteItemOptional),
                        throwable -> onFavoriteError(throwable)
                ));

        subscriptions.add(App.environment().favoriteService().subscriptionIO()
                .channelListBuItemId(getMatchId(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribeItems -> onChannelsLoaded(subscribeItems),
                        throwable -> onChannelsError(throwable)
                )
        );
    }

    /**
     * An empty result marks the match as not favorite and leaves its channels untouched; a found
     * item marks it as favorite and copies that item's channels.
     */
    private void onFavoriteFound(Optional<? extends SubscribableItem> itemOptional) throws Exception {
        if (itemOptional.isEmpty()) {
            matchCache = withFavoriteAndChannels(matchCache, false, null);
        } else {
            matchCache = withFavoriteAndChannels(matchCache, true, itemOptional.get().channels());
        }
        matchCache = withSelectedTab(matchCache);
        setCache(matchCache);
        updateFavoriteIcon();
        setSubscribeIcon(!hasNoChannels());
    }

    /**
     * Binds the current cache again without resetting the selected tab.
     */
    private void onFavoriteError(Throwable throwable) throws Exception {
        rebind(matchCache, false);
    }

    /**
     * Replaces only the channel names and refreshes the subscribe icon.
     */
    private void onChannelsLoaded(List<? extends SubscribedChannel> subscribeItems) throws Exception {
        matchCache = withChannels(matchCache, subscribeItems);
        matchCache = withSelectedTab(matchCache);
        setCache(matchCache);
        setSubscribeIcon(!hasNoChannels());
    }

    /**
     * Keeps the subscribe icon in step with whatever channels are already cached.
     */
    private void onChannelsError(Throwable throwable) throws Exception {
        setSubscribeIcon(!hasNoChannels());
    }

    /**
     * Reads the match id from the cover's match row; throws if the response, cover or row is null.
     */
    private String getMatchId(ApiResponse response) {
        return response.cover().matchRow().data.getMatchId();
    }

    private boolean pendingRefresh;

    private void rebind(ApiResponse response, boolean reset) {
        executeOnView(view -> bindMatch(response, reset, view));
    }

    /**
     * Tab selection is applied and cached before binding. The live-data subscription is then
     * replaced to follow this response, and both icons are refreshed from the new cache.
     */
    private void bindMatch(ApiResponse response, boolean reset, View view) {
        matchCache = withSelectedTab(response);
        setCache(matchCache);

        if (reset) {
            binder.resetSelectedTab();
        }

        binder.bind(matchCache, createTabContent(), !requestPending && !pendingRefresh);

        observeLiveData(matchCache);

        updateFavoriteIcon();
        setSubscribeIcon(!hasNoChannels());
    }

    /**
     * Makes a new cover view from the current view's context on each call.
     */
    private MatchDetailCoverView createTabContent() {
        return new MatchDetailCoverView(view().getContext());
    }

    /**
     * Seeds the live-data stream with its last value for this row's id, or builds an item from the
     * row with the play time defaulting to 0 and order 0.0. The row's data is merged into that
     * seed through MatchUpdater before observing. Observer registration runs afterwards because
     * matchCache is set by then.
     */
    private void observeLiveData(ApiResponse response) {
        if (liveDataDisposable != null) {
            liveDataDisposable.dispose();
        }
        Long playTime = response.cover().matchRow().data.getPlayTime();
        if (playTime == null) playTime = 0L;

        MatchItem latestItem =
                App.environment().matchLiveDataSystem()
                        .lastValue(response.cover().matchRow().id);

        if (latestItem == null) {
            latestItem = MatchItem.builder()
                    .smBasicMatch(Match
                            .builder().pushId(response.cover().matchRow().id)
                            .id(response.cover().matchRow().id)
                            .playTime(playTime).status(response.cover().matchRow().data.getStatus()).build() )
                    .forecast(response.cover().matchRow().data.getForecast())
                    .order(0.0)
                    .build();
        }
        latestItem = (MatchItem) MatchUpdater.INSTANCE.updateMatchInfo(latestItem,
                response.cover().matchRow()).second;
        liveDataDisposable = App.environment().matchLiveDataSystem().observe(latestItem,
                matchItem -> onLiveMatchUpdate(matchItem), true);

        startObserving();
    }

    /**
     * Mutates the row held inside matchCache and then rebuilds cover and response around it. If
     * the about tab has events, the first event's incidents are split by time: "95" goes to
     * incident and "121" to penalty.
     */
    private void onLiveMatchUpdate(MatchItem matchItem) {
        if (isStale(matchItem)) return;

        MatchRow matchRow = matchCache.cover().matchRow();

        if (matchCache.tabs().about() != null &&
                matchCache.tabs().about().data() != null &&
                matchCache.tabs().about().data().size() > 0) {
            List<Incident2> remoteIncidents = (matchCache.tabs()
                    .about()
                    .data()
                    .get(0)).incidents();
            matchRow.incident = Stream.of(remoteIncidents)
                    .filter(MatchDetailController::isWithinPlayTime)
                    .toList();
            matchRow.penalty = Stream.of(remoteIncidents)
                    .filter(MatchDetailController::isPenaltyTime)
                    .toList();
        }

        // The difference is taken before MatchRowUpdater copies the live values into the row, so
        // it compares the old row with the new item.
        List<Incident2> diffList = MatchStatusHelper.findIncidentDifference(matchItem, matchRow);
        MatchRowUpdater.INSTANCE.updateMatchInfo(matchRow, matchItem);

        matchRow.data().setForecast(matchItem.forecast());

        matchCache = matchCache.toBuilder()
                .cover(matchCache
                        .cover()
                        .toBuilder()
                        .matchRow(matchRow).build())
                .build();
        matchCache = withSelectedTab(matchCache);
        setCache(matchCache);

        // Applied on the next view pass. applyLiveUpdate checks isStale again because the
        // controller may be destroyed in between. Without a view (another screen on top), the
        // cached cover is bound when the view comes back.
        if (binder != null) binder.view().post(() -> dispatchIncidents(matchItem, diffList));
    }

    /**
     * The limit is 2 * 60 = 120, inclusive; a time that is not a number makes Integer.parseInt
     * throw.
     */
    private static boolean isWithinPlayTime(Incident2 incident) {
        return Integer.parseInt(incident.time()) <= 2 * 60;
    }

    /**
     * The exact complement of isWithinPlayTime, so each incident lands in one list only.
     */
    private static boolean isPenaltyTime(Incident2 incident) {
        return Integer.parseInt(incident.time()) > 2 * 60;
    }

    private void dispatchIncidents(MatchItem matchItem, List<Incident2> diffList) {
        executeOnView(view -> applyLiveUpdate(matchItem, diffList, view));
    }

    /**
     * The cover and match are updated from the cache first. A final status ends incident handling
     * and skips the rest. Otherwise polling starts when needed, then the item's incidents and
     * penalties are passed on, followed by each new incident from the diff.
     */
    private void applyLiveUpdate(MatchItem matchItem, List<Incident2> diffList, View view) {
        if (isStale(matchItem)) return;

        binder.updateCover(getCache(), createTabContent());

        binder.updateMatch(getCache());

        if (isFinalStatus(matchItem.smBasicMatch().status())) {
            IncidentUpdater.endIncident(this);
            return;
        }

        if (needsLivePolling(matchItem)) {
            IncidentUpdater.startIncident(this);
        }

        if (matchItem.liveMatchProperties() != null) {

            if (matchItem.liveMatchProperties().incidents() != null &&
                    matchItem.liveMatchProperties().incidents().size() != 0) {
                IncidentUpdater.addIncidents(this, matchItem.liveMatchProperties().incidents());
            }

            if (matchItem.liveMatchProperties().penalties() != null &&
                    matchItem.liveMatchProperties().penalties().size() != 0) {
                IncidentUpdater.addIncidents(this, matchItem.liveMatchProperties().penalties());
            }
        }

        for (Incident2 incident :
                diffList) {
            IncidentUpdater.addIncident(this, incident);
        }
    }

    /**
     * True for a live status when the item has no live properties or neither incidents nor
     * penalties in them. For example, empty incidents with one penalty give false.
     */
    private boolean needsLivePolling(MatchItem matchItem) {
        return ((matchItem.liveMatchProperties() == null ||
                (matchItem.liveMatchProperties().incidents() == null ||
                        matchItem.liveMatchProperties().incidents().size() == 0) &&
                (matchItem.liveMatchProperties().penalties() == null ||
                        matchItem.liveMatchProperties().penalties().size() == 0)) &&
                MatchStatusHelper.INSTANCE.isMatchLive(matchItem.smBasicMatch().status()));
    }

    /**
     * Compares against the FINAL key; a null status is never final.
     */
    private boolean isFinalStatus(String status) {
        return MatchStatus.FINAL.getKey().equals(status);
    }

    /**
     * True when there is no item or cache, when the controller is destroyed or being destroyed, or
     * when the base cache has no tabs.
     */
    private boolean isStale(MatchItem matchItem) {
        return matchItem == null ||
                matchCache == null ||
                this.isDestroyed() ||
                this.isBeingDestroyed() ||
                getCache() == null ||
                getCache().tabs() == null;
    }

    /**
     * Does nothing until a response is cached. On the first push nothing is registered yet, and
     * observeLiveData calls this again after the first bind.
     */
    private void startObserving() {
        if (matchCache == null) {
            return;
        }
        if (!observing) {
            observing = true;
            UserManager.get().getUser().observe(this, userRoleObserver);
            AppStateMonitor.INSTANCE.getAppStatus().observeForever(appStatusObserver);
        }
    }

    /**
     * Uses removeObserver, which works whether or not the observer is registered.
     */
    private void stopObserving() {
        if (matchCache == null) {
            return;
        }
        observing = false;
        UserManager.get().getUser().removeObserver(this.userRoleObserver);
        AppStateMonitor.INSTANCE.getAppStatus().removeObserver(appStatusObserver);
    }


    public MatchDetailLayout getBinder() {
        return binder;
    }

    /**
     * Null passes through, a response without tabs is unchanged, and a matching tab returns the
     * same instance. Otherwise the controller's tab replaces the response's tab, even when
     * selectedTab is null.
     */
    private ApiResponse withSelectedTab(ApiResponse apiResponse) {
        if (apiResponse == null)
            return null;

        if (apiResponse.tabs() == null)
            return apiResponse;

        if (apiResponse.tabs().selectedTab() == selectedTab)
            return apiResponse;

        MatchDetailPage2 page = apiResponse.tabs()
                .toBuilder()
                .selectedTab(selectedTab)
                .build();
        return apiResponse.toBuilder()
                .tabs(page)
                .build();
    }

    /**
     * Only the URL element is saved; the cached response is not, so a restored controller fetches
     * again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("url_element", urlElement);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        urlElement = savedInstanceState.getParcelable("url_element");
    }

    /**
     * Skipped while another controller is on top. Otherwise a stale live match clears its cache
     * and fetches again; if not stale, the lookups cleared by onDestroyView run again.
     */
    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        if (exited) return;

        if (shouldRefresh()) {
            clearCache(element());
            notifyTargetController();
        } else {
            // reload favorite and channel state for the cached match
            ApiResponse cache = getCache();
            if (cache != null) {
                observeMatch(cache);
            }
        }
        startObserving();
    }

    /**
     * For example, with isLive true, the last fetch at 1,000,000 and now at 1,031,000, 31,000 ≥
     * 30,000 gives true.
     */
    private boolean shouldRefresh() {
        return isLive &&
                lastFetchTime != 0 &&
                AppServices.ServerClock.getCurrentTime() - lastFetchTime >= refreshIntervalMillis;
    }

    /**
     * A null binder makes the posted live updates skip; the lookups are cleared and the observers
     * are removed, while the live-data stream lives until onDestroy.
     */
    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        binder = null;
        if (subscriptions != null) {
            subscriptions.clear();
        }
        stopObserving();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (liveDataDisposable != null) {
            liveDataDisposable.dispose();
        }
    }

    /**
     * Needs a cached match, which openNotificationConfig ensures. The chosen items are converted
     * to channels for this match and stored through subscriptionIO. The cache is updated the same
     * way, and the icon shows subscribed when at least one channel remains.
     */
    @Override
    public void onNotificationConfigSelect(List<NotificationConfigItem> items) {
        List<SubscribedChannel> activeChannels = NotificationConfigKt.convertToSubscribeItemList(
                getMatchId(matchCache),
                PushChannel.MATCH.getValue(),
                items
        );

        App.environment().favoriteService().subscriptionIO().updateChannels(
                getMatchId(matchCache),
                activeChannels,
                null
        );

        matchCache = withChannels(matchCache, activeChannels);
        matchCache = withSelectedTab(matchCache);
        setCache(matchCache);
        setSubscribeIcon(activeChannels.size() > 0);
    }

    /**
     * A missing cache or a null name list both count as no channels.
     */
    private boolean hasNoChannels() {
        if (matchCache == null) return true;

        int size = matchCache.cover().matchRow().activeChannelName == null ? 0 : matchCache.cover().matchRow().activeChannelName.size();
        return size == 0;
    }

    /**
     * A live match refreshes every 30 s. A scheduled match waits until its play time, e.g.
     * 1,000,600,000 minus 1,000,000,000 gives 600,000 ms, or a past kick-off gives a negative
     * interval. Any other status clears isLive.
     */
    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        if (getCache() != null) {
            if (PredictionUtils.isMatchLive(getCache().cover().matchRow().data.getStatus())) {
                refreshIntervalMillis = 30_000;
            } else if (getCache().cover().matchRow().data.getStatus().equals(com.fenvidor.smx.content.matchrow.MatchStatus.SCHEDULED.getKey())) {
                Long playTime = getCache().cover().matchRow().data.getPlayTime();
                if (playTime != null) {
                    refreshIntervalMillis = playTime - AppServices.ServerClock.getCurrentTime();
                } else {
                    refreshIntervalMillis = 30_000;
                }
            } else {
                isLive = false;
            }
        }
    }

    /**
     * True when the network is disconnected or the app is in the background.
     */
    private boolean isNetworkLost(Pair<NetworkState,AppVisibility> status) {
        return status.getFirst() == NetworkState.NET_DISCONNECT ||
                status.getSecond() == AppVisibility.BACKGROUND;
    }

    /**
     * Supplies no toolbar; the back, favorite and subscribe buttons come from this controller's
     * own layout.
     */
    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /**
     * Set only by the MatchItem constructor; buildFromLiveMatch returns early while it is null.
     */
    private MatchItem liveMatch;

}
