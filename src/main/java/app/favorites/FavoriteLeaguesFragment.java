/*
 * Shows the user's followed leagues as one tab of the favorites screen by filling in the hooks of
 * FavoriteListController for ChannelItem rows. The shared list logic lives in
 * FavoriteListController. This class supplies the league adapter, PushChannel.LEAGUE, the request
 * parameter name, a Sword request that parses a JSON list of ChannelItem, and the conversions
 * between ChannelItem and SubscribableItem. A shimmer skeleton covers the list while no data is
 * loaded, and an empty list is shown through a RefreshableEmptyController held in a child router.
 * The tab's content URL survives instance-state saves under the key "tabcontent_url".
 */
package app.favorites;

import app.edit.FavoriteController;
import app.edit.FavoriteEvents;
import app.edit.FavoriteListController;
import app.channels2.SubscribableItem;
import app.channels2.SubscribedChannel;
import app.favorite.data.SubscriptionFactory;
import app.favorite6.ContentList;
import app.push3.PushChannel;
import app.geo.ChannelItem;
import app.geo.Country;
import app.sword.listener.Callback;
import app.target.PageElement;
import com.google.gson.reflect.TypeToken;
import favorites2.BaseFavoriteAdapter;
import favorites2.LeagueFavoriteAdapter;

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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class FavoriteLeaguesFragment extends FavoriteListController<ChannelItem> implements EmptyController.EmptyContentButtonListener {

    /**
     * Conductor recreates controllers through this Bundle constructor, so it must stay public and
     * pass args on to the base class.
     */
    public FavoriteLeaguesFragment(Bundle args) {
        super(args);
    }

    /**
     * Hands the tab's content list to the base controller.
     */
    public FavoriteLeaguesFragment(ContentList<ChannelItem> tabContent, String favoritePageUrl2) {
        super(tabContent);
    }

    @Override
    protected Class getItemClassType() {
        return ChannelItem.class;
    }

    /**
     * Only the content URL is written; the list data is not, so onRestoreInstanceState rebuilds
     * tabContent around the URL alone. tabContent must be non-null here or the call throws
     * NullPointerException.
     */
    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putString("tabcontent_url", tabContent.contentUrl());
    }

    /**
     * If no content survived, a fresh ContentList with an empty data list is made first so the URL
     * has somewhere to go; the raw ContentList casts give access to its fields. Example: a saved
     * "tabcontent_url" of U gives an empty list whose contentUrl is U.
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
     * The skeleton is shown only while data is still null, so a view rebuilt with items already
     * loaded goes straight to the real rows.
     */
    @Override
    protected void initializeRecyclerView(View view) {
        super.initializeRecyclerView(view);
        if (data == null)
            loadAllData();
    }

    /**
     * Binds a shimmering placeholder built from the league skeleton layout over the recycler view,
     * using the same adapter the real rows go into.
     */
    private void loadAllData() {
        SkeletonBinder.bind(recyclerView)
                .adapter(adapter)
                .duration(2000)
                .shimmer(true)
                .load(R.layout.m_favorite_league_skeleton)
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

    /**
     * Marks these favorites as leagues for the shared favorite and notification logic.
     */
    @Override
    public PushChannel getType() {
        return PushChannel.LEAGUE;
    }

    @Override
    public String getItemId(ChannelItem item) {
        return item.id();
    }

    @Override
    public BaseFavoriteAdapter getAdapter(List<ChannelItem> data) {
        return new LeagueFavoriteAdapter(this, data);
    }

    /**
     * Hides the edit button, then shows the empty state only once. If the child router already
     * holds a controller, an existing RefreshableEmptyController is only told its refresh is
     * complete. Otherwise a new FAVORITE_LEAGUE one is pushed with this fragment as its button
     * listener. Without a view there is no container, so nothing more happens.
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
            RefreshableEmptyController controller = new RefreshableEmptyController(EmptyType.FAVORITE_LEAGUE);
            controller.showButton(this);
            childRouter.pushController(
                    RouterTransaction.with(controller));
        }
    }

    /**
     * The edit button is shared by all favorite tabs, so the value is published only when the
     * parent FavoriteController's last controller in edit mode is a FavoriteLeaguesFragment; in
     * every other case the call does nothing.
     */
    @Override
    public void setEditButtonVisibility(boolean isVisible) {
        if ((getParentController() instanceof FavoriteController)
                && (((FavoriteController) getParentController()).getLastInEditModeController() instanceof FavoriteLeaguesFragment)) {
            FavoriteEvents.editButtonVisibility.setValue(isVisible);
        }
    }

    /**
     * Called by the empty view's button; posting null on plusClicked is only a signal and carries
     * no data.
     */
    @Override
    public void onEmptyContentButtonClicked() {
        FavoriteEvents.plusClicked.setValue(null);
    }

    /**
     * Undoes showEmptyView: the first child router is removed only when its backstack holds a
     * controller, so a later showEmptyView finds an empty router and pushes a new empty view.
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

    /**
     * Wraps the league and the wanted follow status into the SubscribableItem form used for
     * subscription changes.
     */
    @Override
    protected SubscribableItem getFavorableItem(ChannelItem item, boolean status) {
        return SubscriptionFactory.INSTANCE.create(item, status);
    }

    /**
     * The anonymous TypeToken subclass keeps the List<ChannelItem> element type, which erasure
     * would otherwise drop, so the response can be parsed into league items.
     */
    @Override
    protected Sword<List<ChannelItem>> getSwordObject(Request request, Callback<List<ChannelItem>> callback) {
        return Sword.builder(request
                , new TypeToken<List<ChannelItem>>() {
                }.getType()
                , callback).build();
    }

    @Override
    public PageElement getTarget(ChannelItem item) {
        return item.target();
    }

    /**
     * Builds a placeholder league from a stored subscription, which gives only an id and channels.
     * The title is empty, the country is a blank Country, the item is marked followed and
     * followable, and the subscribed channels become the active channel names.
     */
    @Override
    public ChannelItem createItemFromFavorable(SubscribableItem item) {
        return ChannelItem.builder()
                .id(item.id())
                .title("")
                .followed(true)
                .notFollowable(false)
                .trending(false)
                .activeChannels(NotificationConfigKt.convertToChannelName(item.channels()))
                .country(Country.builder().build())
                .build();
    }


    /**
     * Returns a new item built through toBuilder with the new follow flag and channel names; the
     * other fields are carried over from item.
     */
    @Override
    protected ChannelItem updateItem(ChannelItem item, List<? extends SubscribedChannel> channels, boolean isFollowed) {
        return item.toBuilder().followed(isFollowed)
                .activeChannels(NotificationConfigKt.convertToChannelName(channels))
                .build();
    }

    /**
     * Parameter name under which league ids go into requests.
     */
    @Override
    protected String getRequestParamsName() {
        return "tournamentsId";
    }

    @Override
    protected void logAnalyticNotificationEvent(ChannelItem data) {

    }
}
