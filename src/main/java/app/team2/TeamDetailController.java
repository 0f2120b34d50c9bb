/*
 * Shows a team's detail page by loading a TeamInfoPage once through an OperationTask, caching it
 * and binding it to a TeamDetailView. After a response, or on re-attach with a cached page,
 * rebuildSubscriptions starts two favorite-service streams. Their results are folded into the
 * cached page's ChannelSubscription through withSubscription, and both icons are refreshed from
 * that cache. onDetach stops the streams again, so they run only while attached. The app bar
 * offset fades the cover and the toolbar title, the favorite toggle and the notification-config
 * screen write back to the favorite service, and a change of user role triggers reset.
 */
package app.team2;

import com.annimon.stream.Optional;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import app.basic.ContentController;
import app.basic.ContentElement;
import app.channels2.SubscribableItem;
import app.factory2.ViewUtils;
import app.favorite.data.SubscriptionFactory;
import app.login.source.LoginScene;
import app.net.ApiClient;
import app.push3.PushChannel;
import app.sports.ChannelSubscription;
import app.sports.FollowedTeam;
import app.sword.listener.Callback;
import app.team.TeamInfoPage;
import app.teamdetail.TeamDetailsTab;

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
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.nargeel.toolbar.ToolbarHost;

import dialog.OnButtonClickListener;

import app.atom.Universe;

import app.operation.OperationTask;

import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TeamDetailController extends ContentController<TeamInfoPage> implements
        NotificationConfigController.NotificationConfigSelectionListener,
        OnButtonClickListener {


    /**
     * Set only by the four-argument constructor; a non-null coverId lets onViewCreated bind the
     * cover at once instead of starting the loading view.
     */
    private String coverId;
    private String coverTitle;
    private String coverSubtitle = "";

    /**
     * Nulled in onDestroyView, so callbacks that can arrive late check it before use.
     */
    public TeamDetailView binder;

    /**
     * At most one of the two animators is kept non-null by onOffsetChanged; a non-null one means
     * that fade has already started, so repeated offset events do not restart it.
     */
    private ViewPropertyAnimator hideAnimator;
    private ViewPropertyAnimator showAnimator;
    private TextView toolbarName;
    private ImageView favoriteButton;
    private ImageView subscribeButton;
    private ImageView backButton;
    private ViewGroup coverHolder;
    private DefaultLoadingView loadingHelper;

    /**
     * Comes from the tab key in the arguments; stays null when the controller is built from a
     * Bundle.
     */
    private TeamDetailTab selectedTab;
    /**
     * -1 means no tab index was restored; onRestoreViewState sets it, and bindResponse uses it
     * only when no explicit tab was requested.
     */
    private int selectedTabIndex = -1;

    /**
     * Serialized role seen last; UserChangeObserver compares it with the current role to detect a
     * real change.
     */
    private String userRole = Role.NONE.serializedName();

    private TeamEventHandler teamEventHandler;

    /**
     * Set in provideOperation and cleared in onResponse and onFailure, so only one load is in
     * flight at a time.
     */
    private boolean requesting;


    /**
     * Holds the favorite and channel streams; clear() disposes them but keeps the container usable
     * for the next attach.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    public TeamEventHandler getTeamEventHandler() {
        return teamEventHandler;
    }

    public TeamDetailController(ContentElement args) {
        super(R.layout.m_team_detail_controller, args);
        selectedTab = TeamDetailTab.Companion.getByKey(SelectedTabHelper.getSelectedTabKey(args));
    }

    public TeamDetailController(ContentElement args, String coverId, String coverTitle, String coverSubtitle) {
        super(R.layout.m_team_detail_controller, args);
        selectedTab = TeamDetailTab.Companion.getByKey(SelectedTabHelper.getSelectedTabKey(args));
        this.coverId = coverId;
        this.coverTitle = coverTitle;
        this.coverSubtitle = coverSubtitle;
    }

    /**
     * Leaves the cover fields and selectedTab unset, so the spinner shows until the page loads.
     */
    public TeamDetailController(Bundle args) {
        super(args);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Without a cached page there is nothing to observe yet; onResponse starts the streams
        // once the load finishes.
        if (getCache() != null) {
            rebuildSubscriptions();
        }
        notifyTargetController();
    }

    private void notifyTargetController() {
        UserManager.get().getUser().observe(this, new UserChangeObserver());
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // No shared toolbar: the back, favorite and subscribe icons come from this controller's
        // own layout.
        return null;
    }

    @Override
    protected OperationTask<TeamInfoPage> provideOperation(ContentElement args, Callback<TeamInfoPage> callback) {
        // Returning null skips loading, e.g. when re-attaching with a cached page or while a
        // request is still pending.
        if (requesting || getCache() != null)
            return null;
        Sword sword = Sword.builder(
                ApiClient.getRequest(args.url()),
                TeamInfoPage.class, callback)
                .build();
        // Set before returning so a second call returns null until onResponse or onFailure resets
        // it.
        requesting = true;
        return new OperationTask<>(getInstanceId(), sword);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        // Kept across view recreation; only the first view creation builds it.
        if (teamEventHandler == null)
            teamEventHandler = new TeamEventHandler();


        loadingHelper = new DefaultLoadingView(ViewUtils.findRequired(view(), R.id.loading));

        binder = TeamDetailView.create(view.findViewById(R.id.m_detail_page));

        favoriteButton = view.findViewById(R.id.iv_fave);
        favoriteButton.setOnClickListener(this::onFavoriteClick);

        subscribeButton = view.findViewById(R.id.iv_sub);
        subscribeButton.setOnClickListener(this::onSubscribeClick);

        backButton = view.findViewById(R.id.iv_back);
        // Mirrors the back arrow in right-to-left layouts.
        backButton.setImageResource(RtlUtils.isRtl() ? R.drawable.iv_back_right : R.drawable.iv_back_left);
        backButton.setOnClickListener(this::onBackClick);

        coverHolder = view.findViewById(R.id.cover_holder);
        toolbarName = view.findViewById(R.id.generic_toolbar_name);


        AppBarLayout appBarLayout = view.findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(this::onOffsetChanged);

        applyBinder(binder);

        // With cover data from the constructor the header shows immediately; otherwise the loading
        // view runs until onResponse stops it.
        if (coverId != null) {
            loadingHelper.stop();
            binder.bindCover(coverId, coverTitle, coverSubtitle);
        } else {
            loadingHelper.start();
        }

    }

    private void onFavoriteClick(View v) {
        toggleFavorite();
    }

    private void onSubscribeClick(View v) {
        openNotificationConfig();
    }

    private void onBackClick(View v) {
        goBack();
    }

    /**
     * verticalOffset grows more negative as the bar collapses; e.g. range 300 and offset -100 give
     * alpha 1 - 0.333*1.5 = 0.5, offset -200 gives 0, and offset -300 gives -0.5.
     */
    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (coverHolder == null || toolbarName == null)
            return;

        // Fade the cover out while collapsing; show the toolbar title once the cover is mostly hidden
        float alpha = 1 - Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange()) * 1.5f;
        coverHolder.setAlpha(alpha);


        // Mostly visible cover hides the title and a mostly hidden cover shows it; between 0.2 and
        // 0.6 the title keeps its current state, so small scrolls near one edge do not flicker it.
        if (alpha >= 0.6) {
            if (showAnimator != null) {
                showAnimator.cancel();
                showAnimator = null;
            }
            if (hideAnimator != null)
                return;
            hideAnimator = toolbarName.animate();
            hideAnimator.alpha(0).setDuration(150).start();
        } else if (alpha <= 0.2f) {
            if (hideAnimator != null) {
                hideAnimator.cancel();
                hideAnimator = null;
            }
            if (showAnimator != null)
                return;
            showAnimator = toolbarName.animate().alpha(1).setDuration(150);
            showAnimator.start();
        }

    }


    private void goBack() {
        Activity activity = getActivity();
        if (activity != null)
            activity.onBackPressed();
    }

    /**
     * Returns a rebuilt copy whose tabs carry selectedTab; a null response passes through as null.
     */
    private TeamInfoPage withSelectedTab(TeamInfoPage response) {
        if (response == null)
            return null;
        TeamDetailsTab tabs = response.tabs().toBuilder()
                .selectedTab(selectedTab)
                .build();
        return response.toBuilder()
                .tabs(tabs)
                .build();
    }

    @Override
    protected void onResponse(TeamInfoPage response) {
        // Cleared before the view check so a retry can still request after the view is gone.
        requesting = false;
        if (binder == null || loadingHelper == null)
            return;
        loadingHelper.stop();
        // A null body goes down the failure path, which shows the retry button.
        if (response == null)
            postFailure(new Exception("null response"));
        else {
            bindResponse(response);
            rebuildSubscriptions();
        }
    }

    /**
     * Clearing first means calling this from both onAttach and onResponse never leaves two copies
     * of each stream running.
     */
    private void rebuildSubscriptions() {
        subscriptions.clear();
        if (getCache() == null)
            return;
        subscriptions.add(observeFavorite(getCache().teamInfo()));
        subscriptions.add(observeChannels(getCache().teamInfo()));
    }

    /**
     * Looks up the favorite entry by team id on the io scheduler and delivers the result on the
     * main thread.
     */
    private Disposable observeFavorite(FollowedTeam teamInfo) {
        return App.environment()
                .favoriteService()
                .favoriteIO()
                .find(teamInfo.team().id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFavoriteLoaded);
    }

    /**
     * A present item marks the subscription selected and takes its channels; an absent one only
     * clears the selected flag and keeps existing channels.
     */
    private void onFavoriteLoaded(Optional<? extends SubscribableItem> itemOptional) throws Exception {
        if (isUnavailable())
            return;

        ChannelSubscription subscription = getCache()
                .teamInfo()
                .subscription();

        if (subscription == null)
            subscription = new ChannelSubscription(false);

        if (!itemOptional.isEmpty()) {
            subscription.setSelected(true);
            subscription.setSubscribeItems(itemOptional.get().channels());
        } else {
            subscription.setSelected(false);
        }

        // The cache is replaced with a rebuilt page so isSubscribed and hasChannelSubscriptions
        // read the new state.
        setCache(withSubscription(subscription));


        updateFavoriteIcon(isSubscribed());
    }


    /**
     * Streams the team's channel list by team id, delivered on the main thread.
     */
    private Disposable observeChannels(FollowedTeam teamInfo) {
        return App.environment()
                .favoriteService()
                .subscriptionIO()
                .channelListBuItemId(teamInfo.team().id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChannelsLoaded);
    }

    /**
     * Replaces only the subscribe items, keeping the selected flag, and refreshes only the
     * subscribe icon.
     */
    private void onChannelsLoaded(List channels) throws Exception {
        if (isUnavailable())
            return;
        ChannelSubscription subscription = getCache()
                .teamInfo()
                .subscription();
        if (subscription == null)
            subscription = new ChannelSubscription(false);

        subscription.setSubscribeItems(channels);
        setCache(withSubscription(subscription));
        updateSubscribeIcon(hasChannelSubscriptions());
    }

    /**
     * Stream results can arrive after destruction has begun or before a page is cached; both are
     * ignored.
     */
    private boolean isUnavailable() {
        return this.isDestroyed() || this.isBeingDestroyed() || this.getCache() == null;
    }

    /**
     * The cache must be set before the icon updates, because hasChannelSubscriptions and
     * isSubscribed read it.
     */
    private void bindResponse(TeamInfoPage response) {
        response = withSelectedTab(response);
        setCache(response);
        updateSubscribeIcon(hasChannelSubscriptions());
        updateFavoriteIcon(isSubscribed());
        binder.bind(response);
        // A restored tab index applies only when the arguments did not name a tab.
        if (selectedTab == null || selectedTab.equals(TeamDetailTab.NONE))
            if (selectedTabIndex != -1)
                binder.setSelectedTab(selectedTabIndex);

    }

    private void updateSubscribeIcon(boolean isSubscribed) {
        subscribeButton.setImageResource(isSubscribed ? R.drawable.m_ic_generic_subscribe_dark : R.drawable.m_ic_generic_unsubscribe_dark);
    }

    private void updateFavoriteIcon(boolean isSubscribed) {
        favoriteButton.setImageResource(isSubscribed ? R.drawable.m_ic_generic_favorite : R.drawable.m_ic_generic_not_favorite_dark);
    }

    /**
     * The button is disabled for 300 ms to absorb double taps, and the action branches on the
     * state held before the tap, since isSubscribed still reads the unchanged cache.
     */
    private void toggleFavorite() {
        if (getCache() == null)
            return;
        favoriteButton.setEnabled(false);
        AppServices.Schedulers.main(300L, this::enableFavoriteButton);

        // Carries the opposite of the current state; e.g. a favorited team yields selected false
        // with null items, so both icons switch off.
        ChannelSubscription subscription = new ChannelSubscription(!isSubscribed());
        if (isSubscribed()) {
            App.environment().analytics().favorite().favoriteTeam().unFavoriteSelfTeamInTeamPage(getCache().teamInfo().team().id());
            SubscribableItem subscribableItem = SubscriptionFactory.INSTANCE.create(getCache().teamInfo(), false);
            App.environment().favoriteService().favoriteIO().doUnFavorite(subscribableItem, null);
            subscription.setSubscribeItems(null);
        } else {
            App.environment().analytics().favorite().favoriteTeam().favoriteSelfTeamInTeamPage(getCache().teamInfo().team().id());
            SubscribableItem subscribableItem = SubscriptionFactory.INSTANCE.create(getCache().teamInfo(), true);
            subscription.setSubscribeItems(subscribableItem.channels());
            App.environment().favoriteService().favoriteIO().doFavorite(subscribableItem, null);
        }

        // Icons follow the new flag locally; the cached page is not changed in this method.
        updateFavoriteIcon(subscription.isSelected());
        updateSubscribeIcon(subscription.isSelected());

    }

    private void enableFavoriteButton() {
        favoriteButton.setEnabled(true);
    }

    /**
     * Requires a cached page; builds a new teamInfo and page around the given subscription,
     * leaving the rest of the page as it was.
     */
    private TeamInfoPage withSubscription(ChannelSubscription subscription) {
        FollowedTeam followedLeague = getCache().teamInfo()
                .toBuilder()
                .subscription(subscription)
                .build();
        return getCache().toBuilder()
                .teamInfo(followedLeague)
                .build();
    }

    /**
     * True only for a non-empty item list; assumes a cached page exists.
     */
    private boolean hasChannelSubscriptions() {
        ChannelSubscription subscription = getCache().teamInfo().subscription();
        return subscription != null && subscription.getSubscribeItems() != null && subscription.getSubscribeItems().size() != 0;
    }

    /**
     * Without a cached page the team counts as not subscribed.
     */
    private boolean isSubscribed() {
        ChannelSubscription subscription = null;
        if (getCache() == null)
            return false;
        else
            subscription = getCache().teamInfo().subscription();
        return subscription != null && subscription.isSelected();
    }

    private void openNotificationConfig() {
        if (getCache() == null)
            return;
        // The config screen gets the team id, the TEAM push channel and the inverted subscribed
        // flag.
        NotificationConfigController controller = NotificationConfigController.Companion.getInstance(PushChannel.TEAM.getValue(), getCache().teamInfo().team().id(), !isSubscribed());
        // This controller becomes the target, and it implements the selection-listener interface
        // that receives the chosen items.
        controller.setTargetController(this);
        RouterTransaction changeHandler = RouterTransaction.with(controller);
        changeHandler.pushChangeHandler(new HorizontalChangeHandler(false));
        getRouter().pushController(changeHandler);
    }

    /**
     * Clears the in-flight flag so the retry button can start a new request.
     */
    @Override
    protected void onFailure(Exception error) {
        requesting = false;
        if (getActivity() == null)
            return;
        String message = AppServices.ErrorMessages.getMessageString(error);
        String action = getActivity().getString(R.string.mdl_st_common_phrase_try_again);
        if (binder != null) {
            binder.showFailureErrorWithRefreshButton(action, message, this::retryLoad);
        }
    }

    /**
     * Rebinding the element goes through provideOperation again; this succeeds because onFailure
     * cleared requesting and no page was cached.
     */
    private void retryLoad(View v) {
        binder.emptyContentView().hide();
        bind(getElement());
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        super.onSaveViewState(view, outState);
        if (binder != null) {
            // The binder's current tab index is stored under "selected_tab" for
            // onRestoreViewState.
            int selectedTab = binder.setSelectedTab();
            outState.putInt("selected_tab", selectedTab);
        }
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        // The key is absent when no binder existed at save time, leaving the -1 default.
        if (savedViewState.containsKey("selected_tab"))
            selectedTabIndex = savedViewState.getInt("selected_tab");
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Later onResponse or onFailure callbacks see null and skip touching views that no longer
        // exist.
        binder = null;
        loadingHelper = null;
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int id, int type) {
        // Only button type 1 acts, opening the login screen with LoginScene.NONE; other types are
        // ignored.
        if (type == 1) {
            Universe.navigator(LoginContent.builder()
                    .loginFrom(LoginScene.NONE)
                    .build())
                    .navigate();
        }
    }

    @Override
    public void onNotificationConfigSelect(List<NotificationConfigItem> notificationConfigItems) {
        // Converts the chosen items into subscribe items for this team on the TEAM channel and
        // sends them to the subscription service; requires a cached page.
        List subscribeItems = NotificationConfigKt.convertToSubscribeItemList(getCache().teamInfo().team().id(), PushChannel.TEAM.getValue(), notificationConfigItems);
        App.environment().favoriteService().subscriptionIO().updateChannels(getCache().teamInfo().team().id(), subscribeItems, null);
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // Stops icon updates while detached; onAttach restarts the streams when a page is cached.
        subscriptions.clear();
    }

    /**
     * Ignores emissions whose role matches the recorded one and resets the controller only on a
     * real role change.
     */
    private class UserChangeObserver implements Observer<AppUser> {
        @Override
        public void onChanged(AppUser appUser) {
            if (Role.forValue(userRole) == UserManager.get().getUserRole()) {
                return;
            }
            // removeObservers drops every observer bound to this controller, including those added
            // by earlier onAttach calls, before this one is registered again.
            UserManager.get().getUser().removeObservers(TeamDetailController.this);
            reset();
            userRole = UserManager.get().getUserRole().serializedName();
            UserManager.get().getUser().observe(TeamDetailController.this, this);
        }
    }

}
