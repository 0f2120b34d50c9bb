/*
 * Shows the user's followed matches as one tab of the favorites screen, filling in the hooks of
 * FavoriteListController for MatchRow rows. It supplies the match adapter, PushChannel.MATCH, the
 * "matchesId" parameter name, a Sword request that parses a JSON list of MatchRow, and the
 * conversions between MatchRow and SubscribableItem. Match ids are normalised by stripping an id
 * prefix, and follow changes are written into the passed MatchRow itself rather than into a copy.
 * An empty result is shown through a RefreshableEmptyController in a child router, and the content
 * URL survives instance-state saves under "tabcontent_url".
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
import app.match.FavoriteItem;
import app.match.Match;
import app.match.MatchRow;
import app.sword.listener.Callback;
import app.target.PageElement;
import com.google.gson.reflect.TypeToken;
import favorites2.BaseFavoriteAdapter;
import favorites2.MatchFavoriteAdapter;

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

public class FavoriteMatchesFragment extends FavoriteListController<MatchRow> implements EmptyController.EmptyContentButtonListener {

    /**
     * Bundle constructor that Conductor uses to recreate the controller; args go straight to the
     * base class.
     */
    public FavoriteMatchesFragment(Bundle args) {
        super(args);
    }

    /**
     * Hands the tab's content list to the base controller.
     */
    public FavoriteMatchesFragment(ContentList<MatchRow> tabContent, String favoritePageUrl2) {
        super(tabContent);
    }

    /**
     * Stores only the content URL; tabContent must be non-null at this point or the call throws
     * NullPointerException.
     */
    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putString("tabcontent_url", tabContent.contentUrl());
    }

    /**
     * Rebuilds an empty ContentList with an empty data list when none survived, then restores its
     * contentUrl from the same key onSaveInstanceState wrote.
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
     * The match skeleton is bound every time the recycler view is set up, whether or not data is
     * already present.
     */
    @Override
    protected void initializeRecyclerView(View view) {
        super.initializeRecyclerView(view);
        SkeletonBinder.bind(recyclerView)
                .adapter(adapter)
                .duration(2000)
                .shimmer(true)
                .load(R.layout.m_favorite_match_row_skeleton)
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
        return MatchRow.class;
    }

    @Override
    public PushChannel getType() {
        return PushChannel.MATCH;
    }

    /**
     * Strips every occurrence of idPrefix from the id and writes the result back into the row. The
     * item is changed, and later calls return the same stripped id. Example: id "m42" with
     * idPrefix "m" becomes "42"; with a null prefix the id is returned unchanged.
     */
    @Override
    public String getItemId(MatchRow item) {
        if (item.idPrefix != null)
            item.id = item.id().replace(item.idPrefix, "");
        return item.id();
    }

    @Override
    public BaseFavoriteAdapter getAdapter(List<MatchRow> data) {
        return new MatchFavoriteAdapter(this, data);
    }

    /**
     * Shows the match empty state only once. An existing controller in the child router only gets
     * refreshComplete. Otherwise a FAVORITE_MATCH RefreshableEmptyController is pushed with this
     * fragment handling its button. With no view, only the edit button is hidden.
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
            RefreshableEmptyController controller = new RefreshableEmptyController(EmptyType.FAVORITE_MATCH);
            controller.showButton(this);
            getChildRouter(parent).pushController(
                    RouterTransaction.with(controller));
        }
    }

    /**
     * Publishes the shared edit-button state only when the parent FavoriteController's last
     * edit-mode controller is a FavoriteMatchesFragment, so other tabs cannot toggle it.
     */
    @Override
    public void setEditButtonVisibility(boolean isVisible) {
        if ((getParentController() instanceof FavoriteController)
                && (((FavoriteController) getParentController()).getLastInEditModeController() instanceof FavoriteMatchesFragment)) {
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
     * Removes the first child router when it holds a controller. This clears the empty view, so a
     * later showEmptyView pushes a fresh one.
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
    public PageElement getTarget(MatchRow item) {
        return item.target();
    }

    /**
     * The TypeToken subclass keeps the full List<MatchRow> type, which erasure would drop, so the
     * response parses into match rows.
     */
    @Override
    protected Sword<List<MatchRow>> getSwordObject(Request request, Callback<List<MatchRow>> callback) {
        return Sword.builder(request
                , new TypeToken<List<MatchRow>>() {
                }.getType()
                , callback).build();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
    }

    /**
     * A stored subscription only gives an id, so the row is built around a blank Match.
     */
    @Override
    protected MatchRow createItemFromFavorable(SubscribableItem item) {
        return new MatchRow(item.id(), new Match());
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        super.onSaveViewState(view, outState);
    }

    /**
     * Turns the row and its follow status into the SubscribableItem used for subscription changes.
     */
    @Override
    protected SubscribableItem getFavorableItem(MatchRow item, boolean status) {
        return SubscriptionFactory.INSTANCE.create(item, status);
    }


    /**
     * Changes the passed row in place and returns that same instance. The favorite state is
     * rebuilt from isFollowed with an empty second value, and activeChannelName is replaced by the
     * names of the given channels.
     */
    @Override
    protected MatchRow updateItem(MatchRow item, List<? extends SubscribedChannel> channels, boolean isFollowed) {
        item.setFavorite(FavoriteItem.create(isFollowed, ""));
        item.activeChannelName = NotificationConfigKt.convertToChannelName(channels);
        return item;
    }

    /**
     * Parameter name under which match ids go into requests.
     */
    @Override
    protected String getRequestParamsName() {
        return "matchesId";
    }

    @Override
    protected void logAnalyticNotificationEvent(MatchRow data) {

    }
}
