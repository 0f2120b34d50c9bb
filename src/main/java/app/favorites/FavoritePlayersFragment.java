/*
 * Shows the user's followed players as one tab of the favorites screen, filling in
 * FavoriteListController's hooks for ChannelItem rows from sports.model. It supplies the player
 * adapter, PushChannel.PLAYER, the "playersId" parameter name, a Sword request that parses a JSON
 * list of ChannelItem, and the conversions between players and SubscribableItem. Follow state and
 * channels travel in a ChannelSubscription. A shimmer skeleton covers the list until data exists,
 * and an empty list is shown through a RefreshableEmptyController held in a child router. The
 * content URL survives instance-state saves under "tabcontent_url".
 */
package app.favorites;

import app.edit.FavoriteController;
import app.edit.FavoriteEvents;
import app.edit.FavoriteListController;
import app.channels2.SubscribableItem;
import app.channels2.SubscribedChannel;
import app.favorite.data.SubscriptionFactory;
import app.favorite6.ContentList;
import app.geo.Country;
import app.push3.PushChannel;
import app.sports.ChannelSubscription;
import app.sword.listener.Callback;
import app.target.PageElement;
import com.google.gson.reflect.TypeToken;
import favorites2.BaseFavoriteAdapter;
import favorites2.PlayerFavoriteAdapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.content.common.empty.RefreshableEmptyController;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigKt;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.skeleton.SkeletonBinder;
import com.lanravia.nargeel.sword.Sword;

import sports.model.ChannelItem;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class FavoritePlayersFragment extends FavoriteListController<ChannelItem> implements EmptyController.EmptyContentButtonListener {

    /**
     * Conductor recreates the controller through this Bundle constructor, so it must stay public.
     */
    public FavoritePlayersFragment(Bundle args) {
        super(args);
    }

    /**
     * Hands the tab's content list to the base controller.
     */
    public FavoritePlayersFragment(ContentList<ChannelItem> tabContent, String favoritePageUrl2) {
        super(tabContent);

    }

    /**
     * Only the content URL is kept across saves; tabContent must be non-null here or the call
     * throws NullPointerException.
     */
    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putString("tabcontent_url", tabContent.contentUrl());
    }

    /**
     * When no content survived, an empty ContentList with an empty data list is created before the
     * saved URL is set on it through the raw ContentList cast. Example: a saved "tabcontent_url"
     * of U gives an empty list pointing at U.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (tabContent == null) {
            tabContent = new ContentList<>();
            ((ContentList) tabContent).data = new ArrayList<>();
        }
        ((ContentList) tabContent).contentUrl = savedInstanceState.getString("tabcontent_url");
    }

    /**
     * The skeleton appears only while data is null; a view rebuilt over loaded data shows the rows
     * directly.
     */
    @Override
    protected void initializeRecyclerView(View view) {
        super.initializeRecyclerView(view);
        if (data == null)
            loadAllData();
    }

    /**
     * Binds a shimmering placeholder from the player skeleton layout over the recycler view, using
     * the adapter that later holds the real rows.
     */
    private void loadAllData() {
        SkeletonBinder.bind(recyclerView)
                .adapter(adapter)
                .duration(2000)
                .shimmer(true)
                .load(R.layout.m_favorite_player_skeleton)
                .show()
                .show();
    }

    /**
     * Stops the loading state on the current view.
     */
    @Override
    protected void resetLoadingIfNeeded() {
        stopLoading(getView());
    }

    @Override
    protected Class getItemClassType() {
        return ChannelItem.class;
    }

    /**
     * Marks these favorites as players; the same channel is passed to SubscriptionFactory in
     * getFavorableItem.
     */
    @Override
    public PushChannel getType() {
        return PushChannel.PLAYER;
    }

    @Override
    public String getItemId(ChannelItem item) {
        return item.id();
    }

    /**
     * Hides the edit button and shows the empty state only once. If the child router already has a
     * controller, an existing RefreshableEmptyController only gets refreshComplete. Otherwise a
     * FAVORITE_PLAYER one is pushed with this fragment as its button listener. Without a view the
     * method stops after hiding the button.
     */
    @Override
    public void showEmptyView() {
        setEditButtonVisibility(false);
        ViewGroup parent = (ViewGroup) getView();
        if (parent == null) {
            return;
        }
        Router childRouter = getChildRouter(parent);
        if (childRouter.getBackstack().size() != 0) {
            RouterTransaction r = childRouter.getBackstack().get(0);
            Controller controller = r.controller();
            if (controller instanceof RefreshableEmptyController) {
                ((RefreshableEmptyController) controller).refreshComplete();
            }
        } else {
            RefreshableEmptyController controller = new RefreshableEmptyController(EmptyType.FAVORITE_PLAYER);
            controller.showButton(this);
            getChildRouter(parent).pushController(
                    RouterTransaction.with(controller));
        }
    }

    /**
     * The edit button is shared across favorite tabs, so its state is published only while the
     * parent FavoriteController's last edit-mode controller is a FavoritePlayersFragment;
     * otherwise nothing happens.
     */
    @Override
    public void setEditButtonVisibility(boolean isVisible) {
        if ((getParentController() instanceof FavoriteController)
                && (((FavoriteController) getParentController()).getLastInEditModeController() instanceof FavoritePlayersFragment)) {
            FavoriteEvents.editButtonVisibility.setValue(isVisible);
        }
    }

    /**
     * The empty view's button posts a null signal on plusClicked; the value itself means nothing.
     */
    @Override
    public void onEmptyContentButtonClicked() {
        FavoriteEvents.plusClicked.setValue(null);
    }

    /**
     * Clears the empty view: the first child router is removed only if its backstack holds a
     * controller, leaving a later showEmptyView to push a new one.
     */
    @Override
    protected void removeEmptyViewIfExist() {
        if (getChildRouters().size() > 0) {
            Router childRouter = getChildRouters().get(0);
            if (childRouter.getBackstackSize() > 0) {
                removeChildRouter(getChildRouters().get(0));
            }
        }
    }

    @Override
    public BaseFavoriteAdapter getAdapter(List<ChannelItem> data) {
        return new PlayerFavoriteAdapter(this, data);
    }

    @Override
    public PageElement getTarget(ChannelItem item) {
        return item.target();
    }

    @Override
    protected Sword<List<ChannelItem>> getSwordObject(Request request, Callback<List<ChannelItem>> callback) {
        // The anonymous TypeHolder subclass keeps the List<ChannelItem> element type for parsing the
        // response.
        return Sword.builder(request
                , new TypeToken<List<ChannelItem>>() {
                }.getType()
                , callback).build();
    }

    /**
     * Builds a followed placeholder player from a stored subscription, which gives only an id and
     * channels. A ChannelSubscription marked followed holds both the raw subscribed channels and
     * their names, the same names also fill activeChannels, and the country is a blank Country.
     */
    @Override
    protected ChannelItem createItemFromFavorable(SubscribableItem item) {
        ChannelSubscription channelSubscription = new ChannelSubscription(true);
        channelSubscription.setSubscribeItems(item.channels());
        channelSubscription.setChannels(NotificationConfigKt.convertToChannelName(item.channels()));
        return ChannelItem.builder()
                .id(item.id())
                .followed(true)
                .country(Country.builder().build())
                .subscription(channelSubscription)
                .activeChannels(NotificationConfigKt.convertToChannelName(item.channels()))
                .build();
    }

    /**
     * Replaces the subscription with a new one carrying the follow flag and the subscribed
     * channels. Every other field is copied from item through toBuilder.
     */
    @Override
    protected ChannelItem updateItem(ChannelItem item, List<? extends SubscribedChannel> channels, boolean isFollowed) {
        ChannelSubscription channelSubscription = new ChannelSubscription(isFollowed);
        channelSubscription.setSubscribeItems(channels);
        return item.toBuilder()
                .subscription(channelSubscription).build();
    }

    /**
     * PushChannel.PLAYER is passed to the factory together with the item and the wanted follow
     * status.
     */
    @Override
    protected SubscribableItem getFavorableItem(ChannelItem item, boolean status) {
        return SubscriptionFactory.INSTANCE.create(item, status, PushChannel.PLAYER);
    }

    /**
     * Parameter name under which player ids go into requests.
     */
    @Override
    protected String getRequestParamsName() {
        return "playersId";
    }

    @Override
    protected void logAnalyticNotificationEvent(ChannelItem data) {

    }
}
