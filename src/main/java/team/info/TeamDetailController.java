/*
 * Shows one team-info tab: getSwordObject builds the loader for a TeamInfo from a request, and
 * bind fills the view's RecyclerView with rows that TeamInfoItemsBuilder derives from the result,
 * drawn by TeamInfoItemAdapter. When there is nothing to show, showEmptyView instead pushes an
 * empty-state controller onto a child router inside the view. Both view methods return early while
 * no view exists.
 */
package team.info;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import app.conductor.tabs.TabContentFragment;
import okhttp3.Request;
import com.google.gson.reflect.TypeToken;
import app.team.TeamInfoPage;
import app.team2.EmptyTabController;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.smviews.LineItemDecoration;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.nargeel.sword.Sword;
import app.theme.AndroidUtils;

public class TeamDetailController extends TabContentFragment<TeamInfo> {
    /**
     * Set only by the three-argument constructor; the other two constructors leave it null.
     */
    private TeamInfoPage tabsModel;

    public TeamDetailController(Bundle args) {
        super(args);
    }

    public TeamDetailController(ContentItem<TeamInfo> contentItem, int contentTypeField) {
        super(contentItem, contentTypeField);
    }

    public TeamDetailController(ContentItem contentItem, int contentTypeField, TeamInfoPage tabsContainerModel) {
        super(contentItem, contentTypeField);
        this.tabsModel = tabsContainerModel;
    }

    @Override
    public Sword<TeamInfo> getSwordObject(Request request) {
        // The anonymous TypeToken subclass keeps the generic type argument at runtime, so the
        // builder receives the TeamInfo type itself.
        return Sword.builder(request, new TypeToken<TeamInfo>() {
        }.getType(), this)
                .build();
    }

    @Override
    public void showEmptyView() {
        final ViewGroup view = (ViewGroup) getView();
        // getView is null before the view is created or after it is destroyed, and getChildRouter
        // needs that view as its container, so nothing is pushed then.
        if (null == view) {
            return;
        }
        getChildRouter(view).pushController(RouterTransaction.with(new EmptyTabController(null)));
    }

    @Override
    public void bind(TeamInfo teamInfo) {
        if (getView() == null) {
            return;
        }
        // The cast assumes R.id.recycler is a RecyclerView in this controller's layout.
        final RecyclerView view = (RecyclerView) getView().findViewById(R.id.recycler);
        view.setLayoutManager(new LinearLayoutManager(getActivity()));
        view.addItemDecoration(new LineItemDecoration(getActivity(),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(getActivity(), android.R.attr.divider), 1f));
        view.setAdapter(new TeamInfoItemAdapter(TeamInfoItemsBuilder.adapt(teamInfo)));
    }
}
