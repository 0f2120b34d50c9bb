/*
 * Shows a league's stat categories as one scrolling list. The paging base class fetches data
 * through the request built in getSwordObject and hands the parsed list of StatCategory to
 * bindData. bindData flattens the list into rows with StatRowBuilder and fills the recycler view,
 * and showEmptyView shows an empty-state controller instead. Scroll position survives view
 * recreation: onSaveViewState stores the layout manager state, onRestoreViewState reads it back,
 * and the next bindData applies it once. League detail must be set through applyLeagueDetail
 * before data arrives for bindData to raise its league event.
 */
package league.stats;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.conductor.tabs.ListFragment;
import app.conductor.tabs.PagedResult;
import app.league.LeagueDetail;
import app.league.LeagueDetailCallback;
import app.league.LeagueEventHandler;
import app.league2.StatCategory;
import app.theme.AndroidUtils;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.smviews.LineItemDecoration;
import com.lanravia.medal.R;
import com.lanravia.nargeel.sword.Sword;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import okhttp3.Request;

public class LeagueStatsFragment extends ListFragment<StatCategory> implements LeagueDetailCallback {

    private StatsAdapter adapter;
    private RecyclerView recyclerView;
    private Parcelable savedLayoutState;
    private LeagueDetail leagueInfo;

    public LeagueStatsFragment(Bundle args) {
        super(args);
    }

    public LeagueStatsFragment(PagedResult<StatCategory> pagedData, int currentPage) {
        super(pagedData, currentPage);
    }

    @Override
    public Sword<List<StatCategory>> getSwordObject(Request request) {
        // The anonymous TypeToken subclass keeps the generic type List<StatCategory> at runtime so
        // the response can be parsed into that list; this fragment is passed to the builder as
        // well.
        return Sword.builder(request,
                new TypeToken<List<StatCategory>>() {
                }.getType(),
                this)
                .build();
    }

    @Override
    public void showEmptyView() {
        ViewGroup view = (ViewGroup) getView();
        // Without a view there is no container to host the child router.
        if (view == null) {
            return;
        }
        // The empty state is pushed as a child controller inside this fragment's own view rather
        // than replacing the fragment.
        getChildRouter(view).pushController(
                RouterTransaction.with(new EmptyController(
                        EmptyType.LEAGUE_STATS)));
    }

    @Override
    public void bindData(List<StatCategory> data) {
        if (data == null) {
            return;
        }
        // Data can arrive after the view is gone, and binding needs the view to find the recycler.
        if(getView()==null){
            return;
        }
        // The event is raised only when league detail was applied earlier and carries league info;
        // the league id and title go to the parent controller.
        if(leagueInfo!=null && leagueInfo.leagueInfo()!=null) {
            LeagueEventHandler.Companion.raise(getParentController(),
                    leagueInfo.leagueInfo().league().id(),
                    leagueInfo.leagueInfo().league().title(),
                    StatCategory.class);
        }
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler);
        recyclerView.addItemDecoration(new LineItemDecoration(getActivity(),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(getActivity(),
                        android.R.attr.divider),
                1.0F));
        // Rows are rebuilt from the full data on each call, with headers and player rows
        // interleaved, and wrapped in a new adapter.
        adapter = new StatsAdapter(new StatRowBuilder(data).adapt());
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        recyclerView.setAdapter(adapter);
        // The saved state is applied after the layout manager and adapter are set so it has items
        // to position against. It is then cleared so a later bindData does not scroll back to it.
        if (savedLayoutState != null) {
            //noinspection ConstantConditions
            recyclerView.getLayoutManager().onRestoreInstanceState(savedLayoutState);
            savedLayoutState = null;
        }
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            // Same key that onRestoreViewState reads back.
            outState.putParcelable("layout_manager_state",
                    recyclerView.getLayoutManager().onSaveInstanceState());
        }
        super.onSaveViewState(view, outState);
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        // Only stored here, because the list has no items until data is bound; bindData applies
        // it.
        savedLayoutState = (Parcelable) savedViewState.get("layout_manager_state");
    }

    @Override
    public void applyLeagueDetail(LeagueDetail leagueDetail) {
        this.leagueInfo = leagueDetail;
    }
}
