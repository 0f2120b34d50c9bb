/*
 * Runs the player detail page: it requests a PlayerDetail for its element, binds it into
 * PlayerDetailBinder and keeps it as the cache. While attached, two Rx streams keyed by the player
 * id feed favorite and channel-subscription changes back into that cache and into the header
 * icons. Favorite and subscribe clicks write through the app's favorite service, the subscribe
 * path first opening NotificationConfigController, whose selection returns through
 * onNotificationConfigSelect. Collapsing the app bar fades the cover and toggles the toolbar
 * title. A change of user role resets the controller.
 */
package app.playerdetail;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import app.atom.Universe;
import app.basic.ContentController;
import app.basic.ContentElement;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler;
import app.channels2.SubscribableItem;
import app.channels2.SubscribedChannel;
import app.factory2.ViewUtils;
import app.favorite.data.SubscriptionFactory;
import app.login.source.LoginScene;
import app.model3.PlayerBasic;
import app.model3.PlayerItem;
import app.net.ApiClient;
import app.operation.OperationTask;
import com.annimon.stream.Optional;
import app.player.PlayerDetail;
import app.player.PlayerDetailTab;
import app.push3.PushChannel;
import app.sports.ChannelSubscription;
import app.sword.listener.Callback;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.login.LoginContent;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigController;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigItem;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigKt;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.AppUser;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.medal.universe.SelectedTabHelper;
import com.lanravia.medal.universe.playerdetail.playervs.PlayerVsFragment;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.conductor.base.ConductorActivity;

import dialog.OnButtonClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import launch.LaunchManager;

import java.util.ArrayList;
import java.util.List;

public class PlayerDetailController extends ContentController<PlayerDetail> implements NotificationConfigController.NotificationConfigSelectionListener, OnButtonClickListener {


    /**
     * Last role the controller was built for; RoleObserver compares it with the current role and
     * resets only when they differ.
     */
    private String userRole = Role.NONE.serializedName();

    private String coverUrl;

    private String coverId;

    private String coverTitle = "";

    private PlayerDetailBinder contentView;

    private DefaultLoadingView loadingView;

    /**
     * Set when provideOperation builds a request and cleared in onResponse and onFailure; while
     * true, provideOperation returns null instead of a second request.
     */
    private boolean requestPending;

    private ViewGroup coverHolder;

    private ImageView backButton;

    private ImageView favoriteButton;

    private ImageView subscribeButton;

    private ImageView vsPlayerButton;

    private TextView toolbarName;

    /**
     * The two animators double as state: a non-null field means that fade was started and not
     * cancelled, so offset callbacks do not restart it every frame.
     */
    private ViewPropertyAnimator titleFadeIn;

    private ViewPropertyAnimator titleFadeOut;

    /**
     * Resolved from the element's selected-tab key in the element constructors and copied into
     * every loaded response by withSelectedTab.
     */
    private PlayerTab selectedTab = null;
    private PlayerAnalyticsTracker playerEventHandler;

    public PlayerAnalyticsTracker getPlayerEventHandler() {
        return playerEventHandler;
    }

    /**
     * Holds the favorite and subscription streams; cleared before they are re-added and on detach.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    public PlayerDetailController(Bundle args) {
        super(args);
    }


    /**
     * With cover data supplied up front, onViewCreated binds the cover at once and stops the
     * loading view instead of starting it.
     */
    public PlayerDetailController(ContentElement element, String url, String id, String CoverTitle) {
        super(R.layout.m_player_detail_controller, element);
        this.selectedTab = PlayerTab.Companion.getByKey(SelectedTabHelper.getSelectedTabKey(element));
        this.coverUrl = url;
        this.coverId = id;
        this.coverTitle = CoverTitle;
    }

    public PlayerDetailController(ContentElement element) {
        super(R.layout.m_player_detail_controller, element);
        this.selectedTab = PlayerTab.Companion.getByKey(SelectedTabHelper.getSelectedTabKey(element));
    }


    /**
     * onDetach clears the streams, so a controller re-attached with cached data subscribes again
     * here.
     */
    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        if (getCache() != null) {
            this.observeFavoriteState(getCache());
        }
        notifyTargetController();
    }

    /**
     * Observes the user with this controller as lifecycle owner, so updates arrive only while it
     * is active.
     */
    private void notifyTargetController() {
        UserManager.get().getUser().observe(this, new RoleObserver());

    }

    @Override
    protected OperationTask<PlayerDetail> provideOperation(ContentElement element, Callback<PlayerDetail> callback) {
        if (requestPending) {
            return null;
        }
        final Sword sword = Sword.builder(ApiClient.getRequest(element.url()), PlayerDetail.class, callback)

                .build();

        requestPending = true;
        return new OperationTask<PlayerDetail>(getInstanceId(), sword);
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (playerEventHandler == null)
            playerEventHandler = new PlayerAnalyticsTracker();

        loadingView = new DefaultLoadingView(ViewUtils.findRequired(view(), R.id.loading));

        this.contentView = PlayerDetailBinder.create(view.findViewById(R.id.m_detail_page));
        favoriteButton = view.findViewById(R.id.iv_fave);
        favoriteButton.setOnClickListener(this::onFavoriteClick);

        subscribeButton = view.findViewById(R.id.iv_sub);
        subscribeButton.setOnClickListener(this::onSubscribeClick);

        backButton = view.findViewById(R.id.iv_back);
        vsPlayerButton = view.findViewById(R.id.iv_vs_player);
        backButton.setImageResource(RtlUtils.isRtl() ? R.drawable.iv_back_right : R.drawable.iv_back_left);
        backButton.setOnClickListener(this::onBackClick);

        coverHolder = view.findViewById(R.id.cover_holder);

        toolbarName = view.findViewById(R.id.generic_toolbar_name);

        AppBarLayout appBarLayout = view.findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (coverHolder != null && toolbarName != null) {
                    // Fade the cover as the app bar collapses and toggle the toolbar title accordingly
                    float alpha = 1 - (Math.abs(verticalOffset / (float) appBarLayout.getTotalScrollRange())) * 1.5f;
                    coverHolder.setAlpha(alpha);
                    Log.i("Mdl", "ALPHA IS=" + alpha);
                    // Alpha at or above 0.6 hides the title and alpha at or below 0.2 shows it;
                    // between the two, roughly f from 0.27 to 0.53, neither branch runs, so the
                    // title keeps its last state.
                    if (alpha >= 0.6) {
                        if (titleFadeIn != null) {
                            titleFadeIn.cancel();
                            titleFadeIn = null;
                        }
                        if (titleFadeOut != null) {
                            return;
                        }
                        titleFadeOut = toolbarName.animate();
                        titleFadeOut.alpha(0f).setDuration(150).start();

                    } else if (alpha <= 0.2f) {
                        if (titleFadeOut != null) {
                            titleFadeOut.cancel();
                            titleFadeOut = null;
                        }
                        if (titleFadeIn != null) {
                            return;
                        }
                        titleFadeIn = toolbarName.animate().alpha(1f).setDuration(150);
                        titleFadeIn.start();
                    }

                }
            }
        });

        applyBinder(this.contentView);

        // coverUrl is set only by the four-argument constructor.
        if (coverUrl != null) {
            loadingView.stop();
            this.contentView.bindCover(coverUrl, coverId, coverTitle);
        } else {
            loadingView.start();
        }
    }

    private void onFavoriteClick(final View view) {
        toggleFavorite();
    }

    private void onSubscribeClick(final View view) {
        openNotificationConfig();
    }

    private void onBackClick(View view) {
        goBack();
    }

    private void goBack() {
        final Activity activity = getActivity();
        if (activity != null)
            activity.onBackPressed();
    }

    /**
     * Disables the button for 300 ms so repeated taps cannot send several requests. The new state
     * is the opposite of the cached favorite flag, and both icons show it at once, without waiting
     * for the favorite stream to confirm.
     */
    private void toggleFavorite() {

        PlayerItem player = getPlayer(getCache());
        if (player == null) return;

        favoriteButton.setEnabled(false);
        // Handler() binds to the looper of the calling thread, which for a click listener is the
        // main thread.
        new Handler().postDelayed(this::enableFavoriteButton, 300);

        boolean isFavorite = false;
        if (isFavorite()) {

            App.environment().analytics().favorite().favoritePlayer()
                    .unFavoritePlayerInPlayerPage(player.playerBasic().id());

            App.environment().favoriteService().favoriteIO().doUnFavorite(SubscriptionFactory.INSTANCE.create(player, false), null);
        } else {

            App.environment().analytics().favorite().favoritePlayer()
                    .favoritePlayerInPlayerPage(player.playerBasic().id());

            App.environment().favoriteService().favoriteIO().doFavorite(SubscriptionFactory.INSTANCE.create(player, true), null);
            isFavorite = true;
        }

        updateFavoriteIcon(isFavorite);
        updateSubscribeIcon(isFavorite);
    }

    private void enableFavoriteButton() {
        favoriteButton.setEnabled(true);
    }

    private PlayerItem getPlayer(PlayerDetail cache) {
        return cache == null ? null : cache.player();
    }

    /**
     * Response objects are rebuilt through their builders, so the selected tab goes into a copy of
     * the tabs; a null response passes through as null.
     */
    private PlayerDetail withSelectedTab(PlayerDetail response) {
        if (response == null) return null;

        PlayerDetailTab tabs = response.tabs().toBuilder().selectedTab(selectedTab).build();
        response = response.toBuilder().tabs(tabs).build();

        return response;

    }

    @Override
    protected void onResponse(PlayerDetail response) {
        // The pending flag is cleared before any other check so that a retry can issue a new
        // request even after a null response.
        requestPending = false;
        loadingView.stop();

        if (response == null) {
            this.postFailure(new Exception("null response"));
            return;
        }

        this.onPlayerLoaded(response);
    }

    @Override
    public void onNotificationConfigSelect(List<NotificationConfigItem> config) {
        PlayerItem player = getPlayer(getCache());
        if (player == null) return;
        // Turns the selected options into subscribe items for the player's push channel, keyed by
        // the player id, and sends them with a null callback.
        List items = NotificationConfigKt.convertToSubscribeItemList(player.playerBasic().id(), PushChannel.PLAYER.getValue(), config);

        App.environment().favoriteService().subscriptionIO().updateChannels(player.playerBasic().id(), items, null);
    }


    @Override
    protected void onFailure(final Exception failure) {
        // The flag is cleared even when the controller is destroyed; the activity is needed
        // afterwards to look up the retry label.
        requestPending = false;
        if (isDestroyed())
            return;

        if (getActivity() == null) {
            return;
        }


        final String message = AppServices.ErrorMessages.getMessageString(failure);
        final String retryString = getActivity().getString(R.string.mdl_st_common_phrase_try_again);

        if (contentView != null) {
            contentView.showFailureErrorWithRefreshButton(retryString, message, this::retryLoad);
        }


    }

    /**
     * Hides the error view and calls bind again with the same element.
     */
    private void retryLoad(View view) {
        contentView.emptyContentView().hide();
        bind(getElement());
    }

    private void updateSubscribeIcon(boolean subscribed) {
        subscribeButton.setImageResource(subscribed ? R.drawable.m_ic_generic_subscribe_dark : R.drawable.m_ic_generic_unsubscribe_dark);
    }


    private void updateFavoriteIcon(boolean isFavorite) {
        favoriteButton.setImageResource(isFavorite ? R.drawable.m_ic_generic_favorite : R.drawable.m_ic_generic_not_favorite_dark);
    }

    private void onPlayerLoaded(PlayerDetail response) {
        response = withSelectedTab(response);
        if (response.player() == null) {
            return;
        }
        // When no tab came from the element and the binder already has one selected, not -1, that
        // same index is set on the binder again before binding.
        if (selectedTab == null && contentView.binder().selectedTab() != -1) {
            contentView.binder().selectedTab(contentView.binder().selectedTab());
        }

        bindPlayer(response);
        observeFavoriteState(response);
    }

    /**
     * Clearing first keeps repeated calls from onAttach and from each load from stacking duplicate
     * subscriptions. Both lookups run on the io scheduler and deliver on the main thread; errors
     * are only printed.
     */
    private void observeFavoriteState(PlayerDetail response) {
        subscriptions.clear();
        subscriptions.add(
                App.environment().favoriteService().favoriteIO().find(response.player().playerBasic().id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onFavoriteUpdated, Throwable::printStackTrace)

        );

        subscriptions.add(
                App.environment().favoriteService().subscriptionIO()
                        .channelListBuItemId(response.player().playerBasic().id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSubscriptionsUpdated, Throwable::printStackTrace)

        );
    }

    /**
     * Merges the result into the cache first, then derives the icon from the merged cache through
     * isFavorite.
     */
    private void onFavoriteUpdated(Optional item) throws Exception {
        setCache(withFavoriteState(item));
        updateFavoriteIcon(isFavorite());
    }

    private void onSubscriptionsUpdated(List item) throws Exception {
        setCache(withSubscriptions(item));
        // The subscribe icon is on only for a non-null, non-empty channel list.
        updateSubscribeIcon(item != null && item.size() > 0);
    }

    /**
     * A present item marks the subscription selected and takes its channels, while an empty one
     * only clears the selected flag and keeps the old channel list. The ChannelSubscription read
     * from the cache is changed in place before the player and detail are rebuilt. Without a
     * cached player the cache is returned unchanged.
     */
    private PlayerDetail withFavoriteState(Optional<? extends SubscribableItem> item) {
        PlayerItem player = getPlayer(getCache());
        if (player == null) return getCache();

        PlayerItem.Builder playerItemBuilder = player.toBuilder();
        PlayerBasic.PlayerBasicBuilder basicBuilder = player.playerBasic().toBuilder();
        ChannelSubscription subscription = player.playerBasic().subscription();

        if (subscription == null) subscription = new ChannelSubscription(false);

        if (!item.isEmpty()) {

            subscription.setSelected(true);
            subscription.setSubscribeItems(item.get().channels());
        } else {

            subscription.setSelected(false);
        }

        basicBuilder = basicBuilder.subscription(subscription);
        playerItemBuilder = playerItemBuilder.playerBasic(basicBuilder.build());
        return getCache().toBuilder().player(playerItemBuilder.build()).build();

    }

    /**
     * Replaces only the channel list, and only when the list is non-null; the selected flag is
     * left as it was.
     */
    private PlayerDetail withSubscriptions(List<? extends SubscribedChannel> channels) {
        PlayerItem player = getPlayer(getCache());
        if (player == null) return getCache();

        PlayerItem.Builder playerItemBuilder = player.toBuilder();
        PlayerBasic.PlayerBasicBuilder basicBuilder = player.playerBasic().toBuilder();
        ChannelSubscription subscription = player.playerBasic().subscription();

        if (subscription == null) subscription = new ChannelSubscription(false);
        if (channels != null) {

            subscription.setSubscribeItems(channels);
        }

        basicBuilder = basicBuilder.subscription(subscription);
        playerItemBuilder = playerItemBuilder.playerBasic(basicBuilder.build());

        return getCache().toBuilder().player(playerItemBuilder.build()).build();
    }

    /**
     * The cache is set before the icons are derived, and the icons come from the response's own
     * subscription, not from the streams.
     */
    private void bindPlayer(PlayerDetail response) {
        this.contentView.bind(response);
        setCache(response);

        ChannelSubscription channelSubscription = getSubscription(response);

        updateSubscribeIcon(channelSubscription.getSubscribeItems() != null && channelSubscription.getSubscribeItems().size() > 0);
        updateFavoriteIcon(channelSubscription.isSelected());

        // Without a playerVsUrl the compare button is hidden; otherwise it is animated in and its
        // click uses this response.
        if (response.playerVsUrl() == null) {
            vsPlayerButton.setVisibility(View.GONE);
        } else {
            AppServices.AnimationHelper.setVisibilityAnimation(vsPlayerButton, View.VISIBLE);
            vsPlayerButton.setOnClickListener(view1 -> onVsPlayerClick(response, view1));
        }
    }

    private void onVsPlayerClick(final PlayerDetail response, View view) {
        openPlayerVs(response.player(), response.playerVsUrl());


    }

    /**
     * A missing player or subscription yields an unselected ChannelSubscription with null items,
     * so callers need no null checks.
     */
    private ChannelSubscription getSubscription(PlayerDetail response) {
        PlayerItem item = response == null ? null : response.player();

        if (item == null) return new ChannelSubscription(false, null);

        PlayerBasic basic = item.playerBasic();
        return basic.subscription() != null ? basic.subscription() : new ChannelSubscription(false, null);
    }

    private void openNotificationConfig() {
        if (getCache() == null) {
            return;
        }
        PlayerItem cache = getPlayer(getCache());
        if (cache == null) return;
        // The last argument is the inverse of the current favorite state; the config screen is
        // pushed on this controller's router with a horizontal change.
        NotificationConfigController controller = NotificationConfigController.Companion.getInstance(PushChannel.PLAYER.getValue(), cache.playerBasic().id(), !isFavorite());
        controller.setTargetController(this);
        RouterTransaction t = RouterTransaction.with(controller);
        t.pushChangeHandler(new HorizontalChangeHandler(false));
        getRouter().pushController(t);
    }

    private boolean isFavorite() {
        PlayerItem cache = getPlayer(getCache());
        ChannelSubscription subscription = cache == null ? null : cache.playerBasic().subscription();
        return subscription != null && subscription.isSelected();
    }

    /**
     * Gives the logo view the player id as its transition name, pairing it with the same id in
     * sharedElements. The transaction is pushed on the router of the current ConductorActivity
     * from LaunchManager, not on this controller's router, with swap handlers for push and pop.
     */
    private void openPlayerVs(final PlayerItem response, final String url) {
        Bundle playerBundle = new Bundle();

        playerBundle.putParcelable("player", response);
        playerBundle.putString("url", url);
        ViewCompat.setTransitionName(view().findViewById(R.id.iv_logo), response.playerBasic().id());
        PlayerVsFragment playerVs = new PlayerVsFragment(playerBundle);

        List<String> sharedElements = new ArrayList<>();
        sharedElements.add(response.playerBasic().id());

        RouterTransaction transaction = RouterTransaction.with(playerVs);
        transaction.pushChangeHandler(new SimpleSwapChangeHandler(false));
        transaction.popChangeHandler(new SimpleSwapChangeHandler(false));
        ((ConductorActivity) LaunchManager.getCurrent()).getRouter().pushController(transaction);
    }


    /**
     * View references are dropped here; onFailure and onViewCreated recreate or check them, and
     * the controller object itself lives on.
     */
    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        this.contentView = null;
        loadingView = null;
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        subscriptions.clear();
    }

    /**
     * Only a click with which equal to 1 acts, opening login with the comment scene.
     */
    @Override
    public void onButtonClick(DialogInterface dialog, int id, int which) {
        if (which == 1) {
            Universe.navigator(LoginContent.builder().loginFrom(LoginScene.COMMENT).build())
                    .navigate();
        }
    }


    private class RoleObserver implements Observer<AppUser> {


        @Override
        public void onChanged(AppUser appUser) {
            // Returns early when the stored role matches the current one, so repeated user updates
            // with the same role do nothing.
            if (Role.forValue(userRole) == UserManager.get().getUserRole()) {
                return;
            }
            // Removes every observer this controller registered on the user, resets, stores the
            // new role and registers this observer again, leaving a single registration.
            UserManager.get().getUser().removeObservers(PlayerDetailController.this);
            PlayerDetailController.this.reset();
            userRole = UserManager.get().getUserRole().serializedName();
            UserManager.get().getUser().observe(PlayerDetailController.this, this);

        }
    }

}
