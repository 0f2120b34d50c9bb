package app.league;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.atom.Universe;
import app.basic.ContentController;
import app.basic.ContentElement;
import app.channels2.SubscribableItem;
import app.channels2.SubscribedChannel;
import app.favorite.data.SubscriptionFactory;
import app.login.source.LoginScene;
import app.net.ApiClient;
import app.push3.PushChannel;
import app.sports.ChannelSubscription;
import app.sword.listener.Callback;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.login.LoginContent;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigController;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigItem;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigKt;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.universe.SelectedTabHelper;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import dialog.OnButtonClickListener;
import app.operation.OperationTask;
import com.annimon.stream.Optional;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.List;

public class LeagueDetailController extends ContentController<LeagueDetail>
        implements NotificationConfigController.NotificationConfigSelectionListener,
        Callback<LeagueDetail>, OnButtonClickListener {

    public LeagueDetail leagueDetail;

    private ContentElement urlElement;
    private LeagueDetailView detailView;
    private ImageView subscribeButton;
    private ImageView favoriteButton;
    private boolean loading = false;
    private String userRoleName = Role.NONE.serializedName();
    /**
     * Stays null when built from a Bundle.
     */
    private LeagueTab selectedTab = null;
    private LeagueEventHandler leagueEventHandler;
    private String coverUrl;
    /**
     * -1 means no tab position was restored from view state.
     */
    private int savedTabIndex = -1;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Used when the controller is recreated from saved state. urlElement is then filled in
     * onRestoreInstanceState.
     */
    public LeagueDetailController(Bundle bundle) {
        super(bundle);
    }

    public LeagueDetailController(ContentElement element) {
        super(R.layout.m_league_detail_controller, element);
        urlElement = element;
        selectedTab = LeagueTab.Companion
                .getByKey(SelectedTabHelper.getSelectedTabKey(element));
    }

    public LeagueDetailController(ContentElement element, String coverUrl) {
        super(R.layout.m_league_detail_controller, element);
        urlElement = element;
        selectedTab = LeagueTab.Companion
                .getByKey(SelectedTabHelper.getSelectedTabKey(element));
        this.coverUrl = coverUrl;
    }

    /**
     * Returns null for null content and leaves content without tabs unchanged. Otherwise it copies
     * the tabs with selectedTab, which may be null.
     */
    private LeagueDetail withSelectedTab(LeagueDetail content) {
        if (content == null) {
            return null;
        }
        if (content.tabs() == null) {
            return content;
        }
        LeagueDetailTabs2 tabs = content.tabs().toBuilder()
                .selectedTab(selectedTab)
                .build();
        return content.toBuilder().tabs(tabs).build();
    }

    public LeagueEventHandler getLeagueEventHandler() {
        return leagueEventHandler;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // The event handler outlives view recreation, so it is created only once.
        if (leagueEventHandler == null) {
            leagueEventHandler = new LeagueEventHandler();
        }
        bindBackButton(view);

        if (detailView == null) {
            detailView = LeagueDetailView.create(view);
            detailView.applyController(this);
        }
        subscribeButton = view.findViewById(R.id.iv_sub);
        favoriteButton = view.findViewById(R.id.iv_fave);
        bindSubscribeButton(view);
        bindFavoriteButton(view);

        // The cover is shown from the passed URL before the league content arrives.
        if (coverUrl != null) {
            detailView.bindCover(coverUrl);
        }

        // Load the content once the push transition has finished
        addLifecycleListener(new Controller.LifecycleListener() {
            @Override
            public void onChangeEnd(@NonNull Controller controller, @NonNull ControllerChangeHandler changeHandler, @NonNull ControllerChangeType changeType) {
                super.onChangeEnd(controller, changeHandler, changeType);
                // Loading starts only after the push animation finishes entering. Without a
                // urlElement there is nothing to request.
                if (changeType.equals(ControllerChangeType.PUSH_ENTER)) {
                    if(urlElement == null){
                        return;
                    }
                    notifyTargetController();
                }
            }
        });


    }

    private void notifyTargetController() {
        // This controller is the callback, so the result comes back through onResponse or
        // onFailure.
        Sword.builder(ApiClient.getRequest(urlElement.url()), LeagueDetail.class, this)
                .build()
                .start();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so a recreated controller still knows what to request after its next push.
        outState.putParcelable("url_element", urlElement);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        urlElement = savedInstanceState.getParcelable("url_element");
    }

    private void bindBackButton(View view) {
        final ImageView backButton = view.findViewById(R.id.iv_back);
        backButton.setImageResource(RtlUtils.isRtl() ? R.drawable.iv_back_right : R.drawable.iv_back_left);
        backButton.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        navigateBack();
    }

    private void navigateBack() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);

        // The favorite and subscription lookups dereference the league id, so they start here only
        // once a league is loaded. Otherwise handleResponse starts them.
        if (leagueDetail != null) {
            observeFavoriteState();
        }
        observeUserRole();
        // Hiding the keyboard is delayed 200 ms rather than done during attach.
        new Handler().postDelayed(AppServices.KeyboardUtils::hideKeyboard, 200);
    }

    @Override
    public void onResponse(LeagueDetail response) {
        executeOnView(view -> {
            handleResponse(response, view);
        });
    }

    private void handleResponse(LeagueDetail response, View view) {
        // A null response or a non-200 code is shown as a failure with a retry button instead of
        // being bound.
        if (response == null) {
            postFailure(new Exception("null response"));
        } else if (response.code() != HttpURLConnection.HTTP_OK) {
            postFailure(new Exception(response.message()));
        } else {
            leagueDetail = withSelectedTab(response);
            detailView.bind(leagueDetail);
            // A tab index restored from view state is applied only when the element named no tab,
            // so an explicit tab key wins over the saved position.
            if (selectedTab == null && savedTabIndex != -1) {
                detailView.selectedTab(savedTabIndex);
            }

            App.environment().analytics().league().leagueTabSelected(response.leagueInfo().league().id(), response.leagueInfo().league().title());
            onLeagueLoaded(response);
            observeFavoriteState();
        }
    }

    private void observeFavoriteState() {
        // Clearing first keeps repeated calls, from onAttach and again after each response, from
        // stacking duplicate subscriptions.
        disposables.clear();

        disposables.add(
                App.environment().favoriteService().favoriteIO()
                        .find(leagueDetail.leagueInfo().league().id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((favorite) -> {
                                    onFavoriteLoaded(favorite);
                                }
                                , Throwable::printStackTrace));


        disposables.add(
                App.environment().favoriteService().subscriptionIO()
                        .channelListBuItemId(leagueDetail.leagueInfo().league().id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSubscriptionLoaded,
                                this::onSubscriptionError));
    }

    private void onFavoriteLoaded(Optional<? extends SubscribableItem> optional) throws Exception {

        // Results arrive asynchronously and may land after destruction or after reset() has
        // dropped the league, so they are ignored then.
        if (isLeagueGone()) {
            return;
        }

        applyFavoriteResult(optional);
        updateFavoriteIcon(isFavorite());
    }

    private void onSubscriptionLoaded(List<SubscribedChannel> channels) throws Exception {

        if (isLeagueGone()) {
            return;
        }

        applySubscribeItems(channels);
        updateSubscribeIcon(hasSubscribeItems(leagueDetail.leagueInfo().subscription()));
    }

    private void onSubscriptionError(Throwable throwable) throws Exception {
        if (isLeagueGone()) {
            return;
        }
        updateFavoriteIcon(hasSubscribeItems(leagueDetail.leagueInfo().subscription()));
    }

    private boolean isLeagueGone() {
        return isDestroyed() || isBeingDestroyed() || leagueDetail == null;
    }

    private void applySubscribeItems(List<SubscribedChannel> channels) {
        ChannelSubscription subscription = leagueDetail.leagueInfo()
                .subscription();
        // A league without a subscription gets an unselected one, so channel lists can still be
        // attached.
        if (subscription == null) {
            subscription = new ChannelSubscription(false);
        }
        subscription.setSubscribeItems(channels);

        // The subscription is mutated and then reinstalled through the builders, so that
        // leagueDetail references it.
        leagueDetail = leagueDetail.toBuilder()
                .leagueInfo(leagueDetail.leagueInfo()
                        .toBuilder()
                        .subscription(subscription)
                        .build())
                .build();
    }

    private void applyFavoriteResult(Optional<? extends SubscribableItem> optional) {

        ChannelSubscription subscription = leagueDetail.leagueInfo().subscription();
        if (subscription == null) {
            subscription = new ChannelSubscription(false);
        }
        // An empty result only unselects and keeps the existing items. A found favorite marks the
        // league selected and replaces its channels.
        if(optional.isEmpty()){
            subscription.setSelected(false);
        }else{
            subscription.setSelected(true);
            subscription.setSubscribeItems(optional.get().channels());
        }

        leagueDetail = leagueDetail.toBuilder()
                .leagueInfo(leagueDetail.leagueInfo()
                        .toBuilder()
                        .subscription(subscription)
                        .build())
                .build();
    }

    private void onLeagueLoaded(LeagueDetail content) {
        // This replaces the tab-adjusted copy stored just before with the response as received,
        // and caches that.
        leagueDetail = content;
        setCache(content);
        ChannelSubscription subscription = leagueDetail.leagueInfo().subscription();
        // The subscribe icon reflects whether any channels are subscribed; the favorite icon
        // reflects the selected flag.
        updateSubscribeIcon(subscription != null
                && subscription.getSubscribeItems() != null
                && subscription.getSubscribeItems().size() > 0);
        updateFavoriteIcon(subscription != null && subscription.isSelected());
        loading = false;
    }

    private void bindSubscribeButton(View view) {
        subscribeButton.setOnClickListener(this::onSubscribeButtonClick);
    }

    private void onSubscribeButtonClick(View view) {
        handleSubscribeClick();
    }

    private void handleSubscribeClick() {
        showNotificationConfig();
    }

    private void showNotificationConfig() {

        if (leagueDetail == null) {
            return;
        }
        final NotificationConfigController controller = NotificationConfigController.Companion.getInstance(
                PushChannel.LEAGUE.getValue(),
                leagueDetail.leagueInfo().league().id(),
                !isFavorite());
        // Setting the target lets the chosen items come back through onNotificationConfigSelect.
        controller.setTargetController(this);
        RouterTransaction transaction = RouterTransaction.with(controller);
        transaction.pushChangeHandler(new HorizontalChangeHandler(false));
        getRouter().pushController(transaction);

    }

    @Override
    public void onNotificationConfigSelect(List<NotificationConfigItem> items) {

        if (leagueDetail == null) {
            return;
        }

        List channels = NotificationConfigKt.convertToSubscribeItemList(
                leagueDetail.leagueInfo().league().id(),
                PushChannel.LEAGUE.getValue(),
                items);

        App.environment().favoriteService().subscriptionIO()
                .updateChannels(
                        leagueDetail.leagueInfo().league().id(),
                        channels,
                        null);

        ChannelSubscription subscription = leagueDetail.leagueInfo().subscription();
        if (subscription == null) {
            subscription = new ChannelSubscription(false);
        }

        // The change is sent to the subscription service and mirrored locally, then cached, so the
        // icon and cache match without waiting for a reload.
        subscription.setSubscribeItems(channels);

        leagueDetail = leagueDetail.toBuilder()
                .leagueInfo(leagueDetail.leagueInfo()
                        .toBuilder()
                        .subscription(subscription)
                        .build())
                .build();

        setCache(leagueDetail);
        // The subscribe icon is on exactly when at least one config item was chosen.
        updateSubscribeIcon(!items.isEmpty());
    }

    private void bindFavoriteButton(View view) {
        favoriteButton.setOnClickListener(this::onFavoriteButtonClick);
    }

    private void onFavoriteButtonClick(View view) {
        toggleFavorite();
    }

    private void toggleFavorite() {
        if (leagueDetail == null ||
                leagueDetail.leagueInfo() == null ||
                leagueDetail.leagueInfo().league() == null) {
            return;
        }

        // Block repeated taps for a short moment
        favoriteButton.setEnabled(false);
        new Handler().postDelayed(this::enableFavoriteButton, 300);

        // isFavorite() is read before anything changes, and leagueDetail is not modified here. The
        // new subscription only drives the two icons; isFavorite() keeps returning the old value
        // until leagueDetail is rebuilt elsewhere, for example in applyFavoriteResult.
        ChannelSubscription subscription = new ChannelSubscription(!isFavorite());
        if (isFavorite()) {
            App.environment().analytics().favorite().favoriteLeague().unFavoriteLeagueInLeaguePage(leagueDetail.leagueInfo().league().id());
            SubscribableItem item = SubscriptionFactory.INSTANCE.create(
                    leagueDetail.leagueInfo(),
                    false);
            subscription.setSubscribeItems(null);
            App.environment().favoriteService().favoriteIO().doUnFavorite(
                    item, null);
        } else {
            App.environment().analytics().favorite().favoriteLeague().favoriteLeagueInLeaguePage(leagueDetail.leagueInfo().league().id());
            SubscribableItem item = SubscriptionFactory.INSTANCE.create(
                    leagueDetail.leagueInfo()
                    , true);
            App.environment()
                    .favoriteService()
                    .favoriteIO()
                    .doFavorite(item,
                            null);
            subscription.setSubscribeItems(item.channels());
        }

        updateFavoriteIcon(subscription.isSelected());
        updateSubscribeIcon(subscription.isSelected());
    }

    private void enableFavoriteButton() {
        favoriteButton.setEnabled(true);
    }

    private boolean isFavorite() {
        if (leagueDetail == null) {
            return false;
        }

        ChannelSubscription subscription = leagueDetail.leagueInfo().subscription();

        return subscription != null && subscription.isSelected();
    }

    @Override
    public void onButtonClick(DialogInterface dialog, int id, int which) {

        // Only button index 1 leads to login; every other button is ignored.
        if(which == 1){
            Universe.navigator(LoginContent.builder()
                    .loginFrom(LoginScene.NONE)
                    .build())
                    .navigate();
        }

    }

    @Override
    public void onFailure(Exception exception) {

        // isDestroyed is checked again inside showFailure because the view callback may run later.
        if (isDestroyed()) {
            return;
        }

        executeOnView(view -> {
            showFailure(exception, view);
        });
    }

    private void showFailure(Exception exception, View view) {
        if (isDestroyed()) {
            return;
        }

        // The retry label needs an activity, and detailView is gone after onDestroyView.
        if (getActivity() == null) {
            return;
        }

        String errorMessage = AppServices.ErrorMessages.getMessageString(exception);
        String buttonLabel = getActivity()
                .getString(R.string.mdl_st_common_phrase_try_again);
        if (detailView != null) {
            detailView.showFailureErrorWithRefreshButton(buttonLabel, errorMessage,
                    this::onRetryClick);
        }
    }

    private void onRetryClick(View view) {
        // Retry hides the error view and repeats the same request.
        detailView.emptyContentView().hide();
        notifyTargetController();

    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Dropped so the next onViewCreated builds a fresh view wrapper for the new view
        // hierarchy.
        detailView = null;
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // Caching on detach keeps local subscription and favorite changes. The streams are stopped
        // while detached and restarted in onAttach.
        setCache(leagueDetail);
        disposables.clear();
    }

    private void updateSubscribeIcon(boolean isOn) {
        subscribeButton.setImageResource(isOn ? R.drawable.m_ic_generic_subscribe_dark : R.drawable.m_ic_generic_unsubscribe_dark);
    }

    private void updateFavoriteIcon(boolean isOn) {
        favoriteButton.setImageResource(isOn ? R.drawable.m_ic_generic_favorite : R.drawable.m_ic_generic_not_favorite_dark);
    }

    // Resets the controller when the user's role changes
    private android.arch.lifecycle.Observer<com.lanravia.medal.misc.user.AppUser> userRoleObserver = new android.arch.lifecycle.Observer<com.lanravia.medal.misc.user.AppUser>() {
        @Override
        public void onChanged(@Nullable com.lanravia.medal.misc.user.AppUser appUser) {
            // An event that reports the same role as last recorded does nothing.
            if (Role.forValue(userRoleName) == com.lanravia.medal.misc.user.UserManager.get().getUserRole()) {
                return;
            }
            // userRoleName starts as NONE, so the first event only records the role. Only a later
            // real change clears the loaded league and re-observes.
            if (Role.forValue(userRoleName) != Role.NONE) {
                com.lanravia.medal.misc.user.UserManager.get().getUser().removeObservers(LeagueDetailController.this);
                reset();
            }
            userRoleName = com.lanravia.medal.misc.user.UserManager.get().getUserRole().serializedName();
            com.lanravia.medal.misc.user.UserManager.get().getUser().observe(LeagueDetailController.this, this);
        }
    };

    private void observeUserRole() {
        // Observing with this controller as the lifecycle owner ties the observer to its
        // lifecycle.
        com.lanravia.medal.misc.user.UserManager.get().getUser().observe(LeagueDetailController.this, userRoleObserver);
    }

    @Override
    public void reset() {
        // Cleared before the base reset so the isLeagueGone and null guards treat the league as
        // not loaded.
        leagueDetail = null;
        super.reset();
    }

    @Override
    protected void onSaveViewState(@NonNull View view, @NonNull Bundle outState) {
        super.onSaveViewState(view, outState);

        // The tab is saved only while a view wrapper exists. Otherwise savedTabIndex stays at -1.
        if (detailView != null) {
            outState.putInt("selected_tab", detailView.selectedTab());
        }
    }

    @Override
    protected void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        if (savedViewState.containsKey("selected_tab")) {
            savedTabIndex = savedViewState.getInt("selected_tab");
        }
    }

    /**
     * Returns false for a null subscription, null items, or an empty list.
     */
    private boolean hasSubscribeItems(ChannelSubscription subscription) {
        return subscription != null
                && subscription.getSubscribeItems() != null
                && subscription.getSubscribeItems().size() != 0;
    }

    @Nullable
    @Override
    protected OperationTask<LeagueDetail> provideOperation(ContentElement element, Callback<LeagueDetail> callback) {
        // No operation is provided; the content is requested directly in notifyTargetController.
        return null;
    }

    @Nullable
    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        // No toolbar is supplied; the layout supplies its own back button.
        return null;
    }

    @Override
    public ToolbarHost getToolbarProvider() {
        return null;
    }
}
