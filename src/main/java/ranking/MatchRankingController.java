/*
 * Shows a league standings table or a knockout bracket, chosen from the first RankData item that
 * the paged list base class delivers. bindData first raises the match and league events, then
 * looks up views and wires the segment buttons, setting default tabs, and finally picks a display
 * in bindRanking. The group stage uses a RankingAdapter when there are several tables, or a
 * StandingsAdapter for the total, home or away list of a single table. The playoff stage fetches a
 * KnockoutStage once, caches it and shows it in a KnockoutAdapter.
 */
package ranking;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.net.ApiClient;
import app.knockout.KnockoutAdapter;
import app.sword.listener.Callback;
import app.geo.ChannelItem;
import app.fixtures.KnockoutStage;
import app.league.LeagueDetail;
import app.league.LeagueDetailCallback;
import app.league.LeagueDetailController;
import app.league.LeagueEventHandler;
import app.conductor.tabs.ListFragment;
import app.conductor.tabs.PagedResult;
import app.team2.TeamDetailController;
import team.controller.TeamStandingsController;
import app.factory2.ViewUtils;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.content.common.empty.EmptyContentView;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.medalviews.ThreeSegmentButton;
import com.lanravia.medal.misc.medalviews.TwoSegmentButton;
import com.lanravia.medal.universe.matchdetail.MatchDetailController;
import com.lanravia.medal.universe.matchdetail.MatchEventHandler;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.sword.Sword;

import sports.model.ApiResponse;
import sports.model.Team;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class MatchRankingController extends ListFragment<RankData>
        implements LeagueDetailCallback {
    /**
     * Whether the knockout list counts as expanded; flipped after each arrow tap.
     */
    private boolean expanded = true;

    /**
     * Tabs start as NONE and receive defaults (group stage, total ranking) on the first view
     * binding; rankScope must match rankTypeTab because currentTeams reads it.
     */
    private TwoSegmentButton.SegmentSelection stageTab = TwoSegmentButton.SegmentSelection.NONE;
    private StandingsMode rankScope = StandingsMode.NONE;
    private ThreeSegmentButton.Segment rankTypeTab = ThreeSegmentButton.Segment.NONE;

    private EmptyContentView emptyView;
    private ViewGroup rankingTitleView;
    /**
     * First RankData of the list; in the knockout case it is set only once, so later binds keep
     * the first value.
     */
    private RankData league;
    private ApiResponse matchRef;
    /**
     * Cached after a successful load so later switches to the playoff tab reuse it without a new
     * request.
     */
    private KnockoutStage knockoutData;
    private LeagueRanking leagueRanking;
    private RecyclerView recyclerView;
    private TwoSegmentButton stageButton;
    private ThreeSegmentButton rankTypeButton;
    private KnockoutAdapter expandableAdapter;
    private ImageView toggleArrow;
    private DefaultLoadingView loadingIndicator;
    /**
     * Reused single-table adapter; null until the first non-empty team list is shown.
     */
    private StandingsAdapter rankAdapter = null;
    private LeagueDetail leagueDetail;
    /**
     * Stays MATCH when the parent controller matches none of the checked types.
     */
    private ParentType parentType = ParentType.MATCH;

    public MatchRankingController(Bundle args) {
        super(args);
    }

    /**
     * The extra argument is kept only when it is an ApiResponse; any other value leaves matchRef
     * null.
     */
    public MatchRankingController(PagedResult<RankData> content, Object args) {
        super(content, R.layout.m_match_detail_ranking_table);
        if (args instanceof ApiResponse) {
            matchRef = (ApiResponse) args;
        }
    }

    @Override
    public Sword<List<RankData>> getSwordObject(Request request) {
        // The anonymous TypeToken captures the generic List<RankData> type so the response is
        // parsed as a list.
        return Sword.builder(request, new com.google.gson.reflect.TypeToken<List<RankData>>() {
        }.getType(), this)
                .build();
    }

    @Override
    public void showEmptyView() {
        // Pushes the empty-state controller onto a child router hosted in this controller's root
        // view, so that view must exist here.
        getChildRouter((ViewGroup) getView())
                .pushController(RouterTransaction
                        .with(new EmptyController(EmptyType.MATCH_RANKING)));
    }

    @Override
    public void bindData(List<RankData> ranks) {
        // The match event is raised before the view check, so it fires even when the view is gone.
        if (matchRef != null) {
            MatchEventHandler.Companion
                    .raise(getParentController(), matchRef, RankData.class);
        }

        if (getView() == null) {
            return;
        }

        // Created lazily because the view exists only after inflation; loadKnockoutData later
        // starts this same instance.
        if (loadingIndicator == null) {
            loadingIndicator = new DefaultLoadingView(ViewUtils.findRequired(getView(), R.id.loading));
        }

        loadingIndicator.stop();

        // A null or empty list stops the indicator but binds nothing, leaving the layout as
        // inflated.
        if (ranks != null && ranks.size() >= 1) {
            hideRefreshing();
            stopLoadingIfAttached();
            bindRanking(ranks);
        }
    }

    private void hideRefreshing() {
        // Raises the league event only when applyLeagueDetail has supplied detail that contains a
        // league; otherwise nothing happens.
        if (leagueDetail != null && leagueDetail.leagueInfo() != null) {
            ChannelItem leagueInfo = leagueDetail.leagueInfo().league();
            if (leagueInfo != null) {
                LeagueEventHandler.Companion
                        .raise(getParentController(), leagueInfo.id(), leagueInfo.title(),
                                RankData.class);
            }
        }
    }

    /**
     * Collapses or expands the knockout items and rotates the arrow: while expanded is true the
     * arrow turns to 180 degrees and the flag becomes false, and the next tap turns it back to 0.
     */
    private void isTabContentEmpty() {
        if (expandableAdapter != null) {
            expandableAdapter.toggleItems();
        }

        toggleArrow.animate().rotation(expanded ? 180 : 0);
        this.expanded = !expanded;
    }

    /**
     * Looks up and wires every view that the rest of the class uses, so it must run before
     * bindRanking; it returns early when the view is detached.
     */
    private void stopLoadingIfAttached() {
        if (getView() == null) {
            return;
        }

        resolveParentType();

        emptyView = (EmptyContentView) getView().findViewById(R.id.noData);
        emptyView.bind(EmptyType.MATCH_RANKING);

        rankingTitleView = (ViewGroup) getView().findViewById(R.id.vg_ranking_table_title);
        stageButton = (TwoSegmentButton) getView().findViewById(R.id.two_segment_button);
        rankTypeButton = (ThreeSegmentButton) getView().findViewById(R.id.three_segment_button);

        stageButton.setVisibility(View.VISIBLE);
        showRankTypeButton();

        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        stageButton.setOnSegmentButtonClickListener(new StageClickListener());
        rankTypeButton.setOnSegmentButtonClickListener(new RankTypeClickListener());

        toggleArrow = (ImageView) getView().findViewById(R.id.toggleView);
        toggleArrow.setImageResource(AppServices.ThemeManager.isLight() ?
                                     R.drawable.ic_arrow_down : R.drawable.ic_dark_arrow_down);
        toggleArrow.setOnClickListener(view -> bindRefreshLayout(view));

        // Defaults apply only while the tabs are NONE, so selections made by taps survive later
        // binds.
        if (stageTab == TwoSegmentButton.SegmentSelection.NONE) {
            stageTab = TwoSegmentButton.SegmentSelection.END;
        }
        if (rankTypeTab == ThreeSegmentButton.Segment.NONE) {
            rankTypeTab = ThreeSegmentButton.Segment.START;
            rankScope = StandingsMode.TOTAL;
        }
    }

    private void bindRefreshLayout(View view){
        isTabContentEmpty();
    }

    private void showRankTypeButton() {
        if (rankTypeButton != null) {
            rankTypeButton.setVisibility(View.VISIBLE);
        }
    }

    private void hideRankTypeButton() {
        if (rankTypeButton != null) {
            rankTypeButton.setVisibility(View.GONE);
        }
    }

    /**
     * The checks run in order and a later match overrides an earlier one; a parent of any other
     * type keeps the previous value.
     */
    private void resolveParentType() {
        if (getParentController() == null) {
            return;
        }
        if (getParentController() instanceof MatchDetailController) {
            parentType = ParentType.MATCH;
        }
        if (getParentController() instanceof LeagueDetailController) {
            parentType = ParentType.LEAGUE;
        }
        if (getParentController() instanceof TeamDetailController ||
            getParentController() instanceof TeamStandingsController) {
            parentType = ParentType.TEAM;
        }
    }

    private void bindRanking(List<RankData> ranks) {
        // Only the first item decides the layout; e.g. a non-empty total ranking plus a non-empty
        // URL counts as knockout-capable and shows both stage tabs.
        if (hasKnockoutRanking(ranks.get(0))) {
            stageButton.setVisibility(View.VISIBLE);
            stageButton.setButtonText(
                getView().getContext().getResources()
                         .getString(R.string.mdl_st_common_phrase_playoff_stage),
                getView().getContext().getResources()
                         .getString(R.string.mdl_st_common_phrase_group_stage));
            // Stage selection is applied only on the first bind, so a refresh does not reset the
            // chosen tab.
            if (league == null) {
                league = ranks.get(0);
                leagueRanking = league.leagueRanking();
                stageButton.setSelection(stageTab);
                updateRankTypeButtons();
            }
        }
        else {
            // Without both stages, the table is shown when a total ranking exists, otherwise the
            // bracket when a URL exists, otherwise the empty view.
            league = ranks.get(0);
            leagueRanking = league.leagueRanking();
            stageButton.setVisibility(View.GONE);
            updateRankTypeButtons();
            if (hasTotalRanking()) {
                setRefreshEnabled(false);
            }
            else if (hasKnockoutUrl()) {
                // A cached bracket is shown directly; otherwise it is fetched and shown from
                // KnockoutCallback.
                if (knockoutData == null) {
                    loadKnockoutData(league.knockoutUrl());
                }
                else {
                    showKnockoutAdapter();
                }
            }
            else {
                rankingTitleView.setVisibility(View.GONE);
                hideRankTypeButton();
                showEmptyView();
            }
        }
    }

    private void updateRankTypeButtons() {
        // Home and away tabs appear only when all three rankings are non-empty; with just a total,
        // the table is shown without them.
        if (hasAllRankings()) {
            showRankTypeButton();
            rankTypeButton.setButtonText(App.get().getString(R.string.mdl_st_common_total),
                                         App.get().getString(R.string.mdl_st_common_home),
                                         App.get().getString(R.string.mdl_st_common_away));
            rankTypeButton.setSelection(rankTypeTab);
        }
        else {
            if (hasTotalRanking()) {
                setRefreshEnabled(false);
            }
            hideRankTypeButton();
        }
    }

    private boolean hasAllRankings() {
        return leagueRanking != null &&
               leagueRanking.totalRanking() != null && !leagueRanking.totalRanking().isEmpty() &&
               leagueRanking.homeRanking() != null && !leagueRanking.homeRanking().isEmpty() &&
               leagueRanking.awayRanking() != null && !leagueRanking.awayRanking().isEmpty();
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        super.onSaveViewState(view, outState);
        // Enum names are stored as strings and matched back through toString in restoreSelections.
        outState.putString("SELECTED_STAGES_TAB", stageTab.toString());
        outState.putString("SELECTED_RANK_TYPE", rankTypeTab.toString());
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        // Deferred with post; if the buttons are not yet bound when it runs, it does nothing. Only
        // the button selections are restored, not the stageTab or rankTypeTab fields.
        view.post(() -> restoreSelections(savedViewState));
    }

    private void restoreSelections(Bundle savedViewState) {
        String stageTabName = savedViewState.getString("SELECTED_STAGES_TAB");

        if (stageButton == null) {
            return;
        }

        // Any value other than START, including a missing one, selects the group (END) segment.
        if (TwoSegmentButton.SegmentSelection.START.toString().equals(stageTabName)) {
            stageButton.setSelection(TwoSegmentButton.SegmentSelection.START);
        }
        else {
            stageButton.setSelection(TwoSegmentButton.SegmentSelection.END);
        }

        String rankTypeTabName = savedViewState.getString("SELECTED_RANK_TYPE");
        // A missing value falls back to START and an unrecognized string leaves the selection
        // unchanged; rankTypeButton is assigned together with stageButton, so the earlier null
        // check covers it.
        if (rankTypeTabName == null || rankTypeTabName.equals(ThreeSegmentButton.Segment.START.toString())) {
            rankTypeButton.setSelection(ThreeSegmentButton.Segment.START);
        }
        else if (rankTypeTabName.equals(ThreeSegmentButton.Segment.CENTER.toString())){
            rankTypeButton.setSelection(ThreeSegmentButton.Segment.CENTER);
        } else if(rankTypeTabName.equals(ThreeSegmentButton.Segment.END.toString())){
            rankTypeButton.setSelection(ThreeSegmentButton.Segment.END);
        }
    }

    private boolean hasKnockoutUrl() {
        // An empty string counts the same as no URL.
        return league.knockoutUrl() != null && !league.knockoutUrl().equals("");
    }

    private boolean hasTotalRanking() {
        return leagueRanking != null &&
               leagueRanking.totalRanking() != null && !leagueRanking.totalRanking().isEmpty();
    }

    private boolean hasKnockoutRanking(RankData item) {

        if (item == null) {
            return false;
        }

        LeagueRanking leagueRanking = item.leagueRanking();

        return leagueRanking != null
                && leagueRanking.totalRanking() != null
                && !leagueRanking.totalRanking().isEmpty()
                && item.knockoutUrl() != null && !item.knockoutUrl().equals("");
    }

    /**
     * Builds the group-stage list for the current rankScope; passing true forces a fresh
     * StandingsAdapter instead of updating the existing one.
     */
    private void setRefreshEnabled(boolean shouldCreateNewAdapter) {

        if (leagueRanking == null || leagueRanking.totalRanking() == null) {
            return;
        }

        // More than one total table (e.g. several groups) uses a RankingAdapter over the whole
        // ranking and hides the single-table title row.
        if (leagueRanking.totalRanking().size() > 1) {
            recyclerView.setAdapter(new RankingAdapter(leagueRanking,
                                                       leagueRanking.rankDescriptions(), rankScope,
                                                       parentType));
            rankingTitleView.setVisibility(View.GONE);
        }
        else {

            // Reattaches the kept adapter when another one, such as the knockout adapter, is
            // showing; while rankAdapter is still null this clears the list until the adapter is
            // created below.
            if (recyclerView.getAdapter() != rankAdapter) {
                recyclerView.setAdapter(rankAdapter);
            }

            List<Team> teams = currentTeams();

            if (!teams.isEmpty()) {
                if (rankAdapter == null || shouldCreateNewAdapter) {
                    rankAdapter = new StandingsAdapter(teams,
                                                       leagueRanking.rankDescriptions(),
                                                       parentType);
                    recyclerView.setAdapter(rankAdapter);
                    recyclerView.scrollToPosition(0);
                }
                else {
                    // This adapter is built only to derive rows from the teams, which are then
                    // pushed into the existing adapter.
                    StandingsAdapter newAdapter = new StandingsAdapter(teams,
                                                                       leagueRanking.rankDescriptions(),
                                                                       parentType);
                    rankAdapter.updateItems(newAdapter.items);
                }
            }
            rankingTitleView.setVisibility(View.VISIBLE);
        }
    }

    private List<Team> currentTeams() {
        // Cases fall through: an empty TOTAL list tries HOME and then AWAY, and HOME tries AWAY;
        // e.g. HOME with empty home data and filled away data returns the away teams. NONE returns
        // an empty list, and only the first table's teams are used.
        switch (rankScope) {
            case TOTAL:
                if (leagueRanking.totalRanking() != null &&
                    !leagueRanking.totalRanking().isEmpty()) {
                    return leagueRanking.totalRanking().get(0).teamList();
                }
            case HOME:
                if (leagueRanking.homeRanking() != null &&
                    !leagueRanking.homeRanking().isEmpty()) {
                    return leagueRanking.homeRanking().get(0).teamList();
                }
            case AWAY:
                if (leagueRanking.awayRanking() != null &&
                    !leagueRanking.awayRanking().isEmpty()) {
                    return leagueRanking.awayRanking().get(0).teamList();
                }
        }
        return new ArrayList<>();
    }

    private void showKnockoutAdapter() {
        toggleArrow.setVisibility(View.VISIBLE);
        // A new adapter is built on each call from the cached data and the match reference.
        expandableAdapter = new KnockoutAdapter(knockoutData, matchRef);
        recyclerView.setAdapter(expandableAdapter);
        rankingTitleView.setVisibility(View.GONE);
    }

    private void loadKnockoutData(String url) {
        // The check uses the league's URL rather than the argument, and callers pass that same
        // URL; loadingIndicator must already exist, which bindData ensures before any load.
        if (league.knockoutUrl() == null) {
            return;
        }
        loadingIndicator.start();

        Request req = ApiClient.newRequest(url).build();
        Sword.builder(req, KnockoutStage.class, new KnockoutCallback())
             .build()
             .start();
    }

    @Override
    public void applyLeagueDetail(LeagueDetail leagueDetail) {
        // Stored for the league event raised on the next bindData.
        this.leagueDetail = leagueDetail;
    }

    /**
     * Start is the playoff tab and End the group tab, matching the label order set in bindRanking
     * and the names sent by trackTab.
     */
    class StageClickListener implements TwoSegmentButton.OnSegmentButtonClickListener {
        @Override
        public void onStartButtonClick() {
            hideRankTypeButton();
            stageTab = TwoSegmentButton.SegmentSelection.START;
            if (knockoutData == null) {
                loadKnockoutData(league.knockoutUrl());
            }
            else {
                showKnockoutAdapter();
            }
            trackTab("playoff");
        }

        @Override
        public void onEndButtonClick() {
            stageTab = TwoSegmentButton.SegmentSelection.END;
            // Hides the arrow and the empty state left by the playoff view, then recomputes the
            // rank-type buttons from leagueRanking.
            toggleArrow.setVisibility(View.INVISIBLE);
            emptyView.hide();
            updateRankTypeButtons();
            trackTab("group");
        }

        private void trackTab(String tabName) {
            // Analytics go to the league or team tracker depending on the current top controller;
            // other controllers log nothing.
            Controller controller = AppServices.ControllerHolder.getCurrentController();
            if(controller instanceof LeagueDetailController){
                App.environment().analytics().league().leagueStandingMatchTab().tabSelectedInStandingsTab(tabName);
            }else if(controller instanceof TeamDetailController){
                App.environment().analytics().team().teamStandingTab().tabSelectedInStandingsTab(tabName);
            }
        }
    }

    /**
     * Maps the START, CENTER and END segments to TOTAL, HOME and AWAY and rebuilds the table with
     * a fresh adapter.
     */
    class RankTypeClickListener implements ThreeSegmentButton.SegmentClickListener {
        @Override
        public void onStartButtonClick() {
            rankTypeTab = ThreeSegmentButton.Segment.START;
            rankScope = StandingsMode.TOTAL;
            setRefreshEnabled(true);
        }

        @Override
        public void onCenterButtonClick() {
            rankTypeTab = ThreeSegmentButton.Segment.CENTER;
            rankScope = StandingsMode.HOME;
            setRefreshEnabled(true);
        }

        @Override
        public void onEndButtonClick() {
            rankTypeTab = ThreeSegmentButton.Segment.END;
            rankScope = StandingsMode.AWAY;
            setRefreshEnabled(true);
        }
    }

    class KnockoutCallback implements Callback<KnockoutStage> {
        @Override
        public void onResponse(KnockoutStage response) {
            loadingIndicator.stop();
            // A null response is handled like a failure: the empty view appears and nothing is
            // cached, so the next playoff tap fetches again.
            if (response == null) {
                emptyView.show();
                return;
            }

            knockoutData = response;
            showKnockoutAdapter();
        }

        @Override
        public void onFailure(Exception e) {
            loadingIndicator.stop();
            emptyView.show();
        }
    }
}
