/*
 * Shows the user's followed teams as one tab of the favorites screen, filling in
 * FavoriteListController's hooks for Team rows. It supplies the team adapter, PushChannel.TEAM,
 * the "teamsId" parameter name, a Sword request that parses a JSON list of Team, and the
 * conversions between Team and SubscribableItem. Follow state and channels are held in a
 * ChannelSubscription. A shimmer skeleton covers the list until data exists, an empty list is
 * shown through a RefreshableEmptyController in a child router, and the content URL survives
 * instance-state saves under "tabcontent_url".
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
import app.sports.ChannelSubscription;
import app.sword.listener.Callback;
import app.target.PageElement;
import com.google.gson.reflect.TypeToken;
import favorites2.BaseFavoriteAdapter;
import favorites2.TeamFavoriteAdapter;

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

import sports.model.Team;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class FavoriteTeamsFragment extends FavoriteListController<Team> implements EmptyController.EmptyContentButtonListener {

    /**
     * Conductor recreates the controller through this Bundle constructor, so it must stay public.
     */
    public FavoriteTeamsFragment(Bundle args) {
        super(args);
    }

    /**
     * Hands the tab's content list to the base controller.
     */
    public FavoriteTeamsFragment(ContentList<Team> tabContent, String favoritePageUrl) {
        super(tabContent);

    }

    /**
     * Only the content URL is saved; tabContent must be non-null here or the call throws
     * NullPointerException.
     */
    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putString("tabcontent_url", tabContent.contentUrl());
    }

    /**
     * If no content survived, an empty ContentList with an empty data list is created so the saved
     * URL can be set on it. Example: a saved "tabcontent_url" of U yields an empty list pointing
     * at U.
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
     * The skeleton is shown only while data is null, so a rebuilt view with loaded teams shows
     * them directly.
     */
    @Override
    protected void initializeRecyclerView(View view) {
        super.initializeRecyclerView(view);
        if (data == null)
            loadAllData();
    }

    /**
     * Binds a shimmering placeholder from the team skeleton layout over the recycler view, using
     * the adapter that later holds the real rows.
     */
    private void loadAllData() {
        SkeletonBinder.bind(recyclerView)
                .adapter(adapter)
                .duration(2000)
                .shimmer(true)
                .load(R.layout.m_favorite_team_skeleton)
                .show()
                .show();
    }

    /**
     * Returns early when no view is attached, so stopLoading only ever gets a live view.
     */
    @Override
    protected void resetLoadingIfNeeded() {
        if (getView() == null) return;
        stopLoading(getView());
    }

    @Override
    protected Class getItemClassType() {
        return Team.class;
    }

    /**
     * Marks these favorites as teams for the shared favorite and notification logic.
     */
    @Override
    public PushChannel getType() {
        return PushChannel.TEAM;
    }

    @Override
    public String getItemId(Team item) {
        return item.id();
    }

    @Override
    public BaseFavoriteAdapter getAdapter(List<Team> data) {
        return new TeamFavoriteAdapter(this, data);
    }

    /**
     * Hides the edit button and shows the empty state only once. A controller already in the child
     * router only gets refreshComplete if it is a RefreshableEmptyController. Otherwise a
     * FAVORITE_TEAM one is pushed with this fragment handling its button. With no view, only the
     * edit button is hidden.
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
            RefreshableEmptyController controller = new RefreshableEmptyController(EmptyType.FAVORITE_TEAM);
            controller.showButton(this);
            getChildRouter(parent).pushController(
                    RouterTransaction.with(controller));
        }
    }

    /**
     * The shared edit button is updated only while the parent FavoriteController's last edit-mode
     * controller is a FavoriteTeamsFragment, so another tab's state is left alone.
     */
    @Override
    public void setEditButtonVisibility(boolean isVisible) {
        if ((getParentController() instanceof FavoriteController)
                && (((FavoriteController) getParentController()).getLastInEditModeController() instanceof FavoriteTeamsFragment)) {
            FavoriteEvents.editButtonVisibility.setValue(isVisible);
        }
    }

    /**
     * The empty view's button posts a null signal on plusClicked.
     */
    @Override
    public void onEmptyContentButtonClicked() {
        FavoriteEvents.plusClicked.setValue(null);
    }

    /**
     * Removes the first child router when its backstack holds a controller. This clears the empty
     * view so a later showEmptyView pushes a fresh one.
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
     * The TypeToken subclass keeps the List<Team> element type through erasure, so the response
     * parses into teams.
     */
    @Override
    protected Sword<List<Team>> getSwordObject(Request request, Callback<List<Team>> callback) {
        return Sword.builder(request
                , new TypeToken<List<Team>>() {
                }.getType()
                , callback).build();
    }

    /**
     * A null team yields a null target instead of a NullPointerException.
     */
    @Override
    public PageElement getTarget(Team item) {
        if (item == null) {
            return null;
        }
        return item.target();
    }

    /**
     * Builds a followed placeholder team from a stored subscription, which gives only an id and
     * channels. The logo is empty and isUserCountry is false. The channel names go both into the
     * ChannelSubscription, alongside the raw channels, and into activeChannels.
     */
    @Override
    protected Team createItemFromFavorable(SubscribableItem item) {
        ChannelSubscription channelSubscription = new ChannelSubscription(true);
        channelSubscription.setSubscribeItems(item.channels());
        channelSubscription.setChannels(NotificationConfigKt.convertToChannelName(item.channels()));
        return Team.builder()
                .id(item.id())
                .followed(true)
                .isUserCountry(false)
                .logo("")
                .subscription(channelSubscription)
                .activeChannels(NotificationConfigKt.convertToChannelName(item.channels())).build();
    }

    /**
     * Wraps the team and the wanted follow status into the SubscribableItem used for subscription
     * changes.
     */
    @Override
    protected SubscribableItem getFavorableItem(Team item, boolean status) {
        return SubscriptionFactory.INSTANCE.create(item, status);
    }


    /**
     * Replaces the subscription with a new one holding the follow flag and the subscribed
     * channels. All other fields are copied from item through toBuilder.
     */
    @Override
    protected Team updateItem(Team item, List<? extends SubscribedChannel> channels, boolean isFollowed) {
        ChannelSubscription channelSubscription = new ChannelSubscription(isFollowed);
        channelSubscription.setSubscribeItems(channels);
        return item.toBuilder()
                .subscription(channelSubscription).build();
    }

    /**
     * Parameter name under which team ids go into requests.
     */
    @Override
    protected String getRequestParamsName() {
        return "teamsId";
    }

    @Override
    protected void logAnalyticNotificationEvent(Team data) {

    }
}
