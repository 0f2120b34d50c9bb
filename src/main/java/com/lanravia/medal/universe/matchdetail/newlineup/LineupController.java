/*
 * Shows a match's lineups as a list tab. The Sword request parses a list of MatchLineUps, and
 * bindData keeps only the first one. It then runs hideRefreshing to set up the recycler view, and
 * after that isTabContentEmpty to attach a LineupAdapter. The adapter gets that lineup and a
 * MatchLineup card whose match id and two teams come from matchData through stopLoadingIfAttached
 * and buildTeam. The adapter's home-or-away selection is saved in the view state under
 * SELECTED_TAB and handed back to the adapter once the view's message queue runs.
 */
package com.lanravia.medal.universe.matchdetail.newlineup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.MatchEventHandler;
import com.lanravia.nargeel.sword.Sword;

import app.lineup.adapter.LineupAdapter;
import app.atom.Universe;
import app.cards.MatchLineup;
import app.lineup.MatchLineUps;
import app.model3.NamedItem;
import app.model3.PlayerBasic;
import app.model3.TeamItem;
import okhttp3.Request;
import com.google.gson.reflect.TypeToken;
import sports.model.ApiResponse;
import app.conductor.tabs.ListFragment;
import app.conductor.tabs.PagedResult;

import java.util.List;

public class LineupController extends ListFragment<MatchLineUps> {

    private RecyclerView recyclerView;
    /**
     * Only the first entry of the fetched list is kept; it is the single lineup handed to the
     * adapter.
     */
    private MatchLineUps teamLineup;
    /**
     * Stays null when the controller is built from a Bundle; buildTeam then returns teams with
     * empty id, name and logo.
     */
    private ApiResponse matchData;

    public LineupController(@NonNull final Bundle args) {

        super(args);
    }

    /**
     * The only constructor that supplies matchData and the layout resource.
     */
    public LineupController(final PagedResult pagedResult, final ApiResponse matchData) {


        super(pagedResult, R.layout.m_match_detail_lineup_controller);
        this.matchData = matchData;
    }

    @NonNull
    @Override
    public Sword<List<MatchLineUps>> getSwordObject(@NonNull Request request) {

        // The anonymous TypeToken subclass keeps the full generic type List<MatchLineUps>, so the
        // response parses as a list and not as a raw type.
        return Sword.builder(request, new TypeToken<List<MatchLineUps>>() {
        }.getType(), this).build();
    }

    @Override
    public void showEmptyView() {

        // Without a view there is no container for the child router; the root view is cast to
        // ViewGroup, so the layout root must be one.
        if (getView() == null) return;
        getChildRouter((ViewGroup) getView()).setRoot(RouterTransaction.with(new EmptyController(EmptyType.MATCH_LINEUP)));
    }

    @Override
    public void bindData(List<MatchLineUps> matchLineups) {
        // The parent is notified before any view or size check, so the event fires even when
        // nothing is shown afterwards.
        MatchEventHandler.Companion.raise(getParentController(), matchData, MatchLineUps.class);
        if (getView() == null) return;
        // An empty list returns here without calling showEmptyView, so whatever adapter was
        // attached before stays.
        if (matchLineups.size() < 1) return;
        teamLineup = matchLineups.get(0);
        // Order matters: hideRefreshing assigns recyclerView, which isTabContentEmpty then uses to
        // attach the adapter.
        hideRefreshing();
        isTabContentEmpty();
    }

    // Sets up the recycler view and its layout manager.
    private void hideRefreshing() {
        // Looked up and given a fresh layout manager on every bind with data.
        recyclerView = getView().findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(Universe.get().context()));
    }

    /**
     * Null until the first bind with a non-empty list; the view-state methods check for that.
     */
    LineupAdapter adapter;

    // Creates the lineup adapter and attaches it to the recycler view.
    private void isTabContentEmpty() {
        // Every such bind builds a new adapter that replaces the previous one.
        adapter = new LineupAdapter(teamLineup, getView().getContext(), stopLoadingIfAttached());
        recyclerView.setAdapter(adapter);
    }

    // Builds the match lineup card from the match cover data.
    private MatchLineup stopLoadingIfAttached() {
        // Without matchData the match id is empty; otherwise its cover, row and data must all be
        // present here.
        return MatchLineup.builder().atom(Universe.atom("NoOperation")).matchId(matchData == null ? "" : matchData.cover().matchRow().data.getMatchId()).homeTeam(buildTeam(LineupSide.HOME_SIDE)).awayTeam(buildTeam(LineupSide.AWAY_SIDE)).url("not_here").build();
    }

    /**
     * Each link from matchData down to the team is null-checked, and any missing value stays "".
     * For example, an away team whose logoText has a null title gets name "" but keeps its id and
     * logo url. Only the branch for the requested side runs, so the home branch's fallbacks to the
     * current values also give "".
     */
    private TeamItem buildTeam(LineupSide teamSide) {

        String teamId = "";
        String teamName = "";
        String teamLogo = "";

        if (matchData != null) {
            if (matchData.cover() != null) {
                if (matchData.cover().matchRow() != null) {
                    if (matchData.cover().matchRow().data() != null) {
                        if (teamSide == LineupSide.AWAY_SIDE && matchData.cover().matchRow().data().getAwayTeam() != null) {

                            teamId = matchData.cover().matchRow().data().getAwayTeam().teamId() != null ? matchData.cover().matchRow().data().getAwayTeam().teamId() : "";

                            if (matchData.cover().matchRow().data().getAwayTeam().logoText() != null) {

                                teamName = matchData.cover().matchRow().data().getAwayTeam().logoText().title() != null && matchData.cover().matchRow().data().getAwayTeam().logoText().title().text() != null ? matchData.cover().matchRow().data().getAwayTeam().logoText().title().text() : "";

                                teamLogo = matchData.cover().matchRow().data().getAwayTeam().logoText().logo() != null && matchData.cover().matchRow().data().getAwayTeam().logoText().logo().url() != null ? matchData.cover().matchRow().data().getAwayTeam().logoText().logo().url() : "";
                            }
                        }

                        if (teamSide == LineupSide.HOME_SIDE && matchData.cover().matchRow().data().getHomeTeam() != null) {
                            teamId = matchData.cover().matchRow().data().getHomeTeam().teamId() != null ? matchData.cover().matchRow().data().getHomeTeam().teamId() : teamId;
                            if (matchData.cover().matchRow().data().getHomeTeam().logoText() != null) {

                                teamName = matchData.cover().matchRow().data().getHomeTeam().logoText().title() != null && matchData.cover().matchRow().data().getHomeTeam().logoText().title().text() != null ? matchData.cover().matchRow().data().getHomeTeam().logoText().title().text() : teamName;

                                teamLogo = matchData.cover().matchRow().data().getHomeTeam().logoText().logo() != null && matchData.cover().matchRow().data().getHomeTeam().logoText().logo().url() != null ? matchData.cover().matchRow().data().getHomeTeam().logoText().logo().url() : teamLogo;
                            }
                        }
                    }
                }
            }
        }


        // The short name is always empty, isUserCountry false and order 0; only id, full name and
        // image url vary.
        return TeamItem.builder()
                .team(
                        PlayerBasic.builder()
                                .id(teamId)
                                .name(
                                        NamedItem.builder()
                                                .fullName(teamName)
                                                .shortName("")
                                                .build())
                                .isUserCountry(false)
                                .imageUrl(teamLogo)
                                .build())
                .order(0)
                .build();
    }

    @Override
    protected void onSaveViewState(@NonNull View view, @NonNull Bundle outState) {

        super.onSaveViewState(view, outState);
        // With no adapter yet, home (true) is saved as the selection.
        if (adapter == null)
            outState.putBoolean(SELECTED_TAB, true);
        else outState.putBoolean(SELECTED_TAB, adapter.isHomeSelected());
    }

    private static final String SELECTED_TAB = "SELECTED_TAB";

    @Override
    protected void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState) {

        super.onRestoreViewState(view, savedViewState);
        // Posting defers the restore until the view's queue runs; if the adapter is still null
        // then, the saved choice is dropped.
        view.post(() -> restoreTopButtonState(savedViewState));
    }

    private void restoreTopButtonState(@NonNull Bundle savedViewState) {

        // A bundle without the key also counts as home selected.
        boolean isHome = savedViewState.getBoolean(SELECTED_TAB, true);
        if (adapter != null) {
            adapter.notifyTopButton(isHome);
        }
    }
}
