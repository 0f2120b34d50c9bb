/*
 * Tab page that loads a TeamOverview and shows it as a list. getSwordObject supplies the request
 * object the tab base class uses, bind fills a RecyclerView from OverviewItems, and showEmptyView
 * pushes an empty-state controller instead. applyTeamDetail stores the team page so bind can raise
 * a team event; if it has not been called before bind, no event is raised.
 */
package app.match3;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.smviews.LineItemDecoration;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.nargeel.sword.Sword;

import app.team.TeamInfoPage;
import app.team2.TeamDetailAware;
import app.team2.TeamEventHandler;
import app.team3.PairListAdapter;
import app.theme.AndroidUtils;

import okhttp3.Request;

import com.google.gson.reflect.TypeToken;

import app.conductor.tabs.TabContentFragment;

public class TeamOverviewFragment extends TabContentFragment<TeamOverview> implements TeamDetailAware {
    public TeamOverviewFragment(ContentItem<TeamOverview> contentItem, int backgroundColor) {
        super(contentItem, backgroundColor);
    }

    public TeamOverviewFragment(Bundle savedInstanceState) {
        super(savedInstanceState);
    }

    private TeamInfoPage teamDetail;

    @Override
    public Sword<TeamOverview> getSwordObject(Request request) {
        // The anonymous TypeToken subclass captures TeamOverview as the parse target; the fragment
        // itself goes in as the third argument.
        return Sword.builder(request, new TypeToken<TeamOverview>() {
        }.getType(), this).build();
    }

    @Override
    public void showEmptyView() {
        ViewGroup v = ((ViewGroup) getView());
        // With no view, either not yet created or already gone, nothing is pushed.
        if (v == null) {
            return;
        }
        getChildRouter(v).pushController(RouterTransaction.with(
                new EmptyController(EmptyType.TEAM_ABOUT)));
    }

    @Override
    public void bind(final TeamOverview teamOverview) {
        // Without a view there is no RecyclerView to fill, so binding stops here.
        if (getView() == null) {
            return;
        }
        // The event fires only when the team page has been supplied and its team has a name.
        if (teamDetail != null && teamDetail.teamInfo().team().name() != null) {
            TeamEventHandler.Companion.raise(getParentController(), teamDetail.teamInfo().team().id(), teamDetail.teamInfo().team().name(), TeamOverview.class);
        }
        RecyclerView recycler = getView().findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.addItemDecoration(new LineItemDecoration(getActivity(),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(getActivity(), android.R.attr.divider), 1.0F));

        // The adapter receives the pairs from OverviewItems, whose integer types are the
        // ViewHolderFactory constants.
        recycler.setAdapter(new PairListAdapter(OverviewItems.adapt(teamOverview)));
    }

    @Override
    public void applyTeamDetail(TeamInfoPage controller) {
        this.teamDetail = controller;
    }



}
