/*
 * Shows a league's past seasons as a list with one ad slot. ListFragment loads the seasons through
 * the Sword request from getSwordObject and hands them to bindData, which sets up the RecyclerView
 * and a HistoryAdapter over the list from buildItems. Scroll position is kept across view
 * recreation: onSaveViewState stores the layout manager state, onRestoreViewState reads it into
 * layoutState, and the next bindData applies it once. The league detail arrives through
 * applyLeagueDetail and is used only when the view is attached.
 */
package league.history;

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
import app.league2.LeagueSettings;
import app.league2.SeasonSummary;
import app.theme.AndroidUtils;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.smviews.LineItemDecoration;
import com.lanravia.medal.R;
import com.lanravia.nargeel.sword.Sword;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class LeagueHistoryController extends ListFragment<SeasonSummary> implements LeagueDetailCallback {

    private Parcelable layoutState;
    private LeagueDetail leagueInfo;
    private RecyclerView recyclerView;

    public LeagueHistoryController(Bundle args) {
        super(args);
    }

    public LeagueHistoryController(PagedResult<SeasonSummary> data, int page) {
        super(data, page);
    }

    @Override
    public Sword<List<SeasonSummary>> getSwordObject(Request request) {
        // The anonymous TypeToken subclass keeps the generic type List<SeasonSummary> at run time,
        // which List.class alone would lose.
        TypeToken<List<SeasonSummary>> type = new TypeToken<List<SeasonSummary>>() {
        };
        return Sword.builder(request, type.getType(), this).build();
    }

    @Override
    public void showEmptyView() {
        ViewGroup root = (ViewGroup) getView();
        // No view means nothing to host the empty screen, so the call is dropped.
        if (root == null) return;
        getChildRouter(root)
                .pushController(RouterTransaction.with(new EmptyController(EmptyType.DEFAULT)));
    }

    @Override
    public void bindData(List<SeasonSummary> seasonSummaries) {
        if (seasonSummaries == null) return;
        if (getView() == null) return;
        recyclerView = getView().findViewById(R.id.recycler);
        recyclerView.addItemDecoration(new LineItemDecoration(getView().getContext(), AndroidUtils.SystemUtils.ThemeUtils.readColor(getView().getContext(), android.R.attr.divider), 1.0F));
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        // The saved position is restored before the adapter is set and then cleared, so later
        // rebinds start fresh instead of jumping back.
        if (layoutState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
            layoutState = null;
        }
        recyclerView.setAdapter(new HistoryAdapter(buildItems(seasonSummaries)));
    }

    // Places a single ad after the third season, or at the end of shorter lists.
    private List<HistoryItem> buildItems(List<SeasonSummary> summaries) {
        List<HistoryItem> historyItems = new ArrayList<>();
        if (summaries == null || summaries.size() == 0)
            return historyItems;
        // Example with 2 seasons: S0, S1, Ad. With 5 seasons the loop yields S0, S1, S2, Ad, S3,
        // S4, since only i == 2 adds the ad.
        if (summaries.size() <= 3) {
            historyItems.addAll(summaries);
            historyItems.add(new AdHistoryItem());
            return historyItems;
        } else {
            int num = 0;
            for (int i = 0; i < summaries.size(); i++) {
                historyItems.add(summaries.get(i));
                if (i == 2 && num < 1) {
                    historyItems.add(new AdHistoryItem());
                    num++;
                }
            }
        }
        return historyItems;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        LeagueDetail leagueDetail = leagueInfo;
        // If applyLeagueDetail has not run yet, no league event is raised for this attach.
        if (leagueDetail == null)
            return;
        LeagueSettings leagueSettings = leagueDetail.leagueInfo();
        LeagueEventHandler.Companion.raise(
                this.getParentController(),
                leagueSettings.league().id(),
                leagueSettings.league().title(),
                SeasonSummary.class
        );
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        if (recyclerView != null) {
            // A null state is not stored, so onRestoreViewState then reads null and nothing is
            // restored.
            if (recyclerView.getLayoutManager().onSaveInstanceState() != null)
                outState.putParcelable("linear_layout_state", recyclerView.getLayoutManager().onSaveInstanceState());
        }
        super.onSaveViewState(view, outState);
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        // Held until bindData runs, because the adapter and layout manager may not exist yet.
        layoutState = (Parcelable) savedViewState.get("linear_layout_state");
    }

    @Override
    public void applyLeagueDetail(LeagueDetail leagueDetail) {
        this.leagueInfo = leagueDetail;
    }
}
