package league.rows;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.league.LeagueDetail;
import app.league.LeagueDetailCallback;
import app.league.LeagueEventHandler;

import app.league.detail.LeagueDetailMatchesTabs;

import app.match.MatchRow;

import app.calendar.FavoriteClickStore;
import app.leaguematches.LeagueMatchesController;

import app.conductor.tabs.Tab;
import app.conductor.tabs.TabContent;
import app.conductor.tabs.TabContentFragment;

import com.google.gson.reflect.TypeToken;
import okhttp3.Request;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.widget.SegmentedTab;
import com.lanravia.medal.universe.matchdetail.EmptyTabController;
import com.lanravia.nargeel.sword.Sword;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a league's matches as three segmented tabs: upcoming, live and finished. Each tab's
 * content is a LeagueMatchesController, set as the root of a child router over the tab container.
 */
public class LeagueDetailController extends TabContentFragment<LeagueDetailMatchesTabs> implements LeagueDetailCallback {

    /**
     * setupTabs compares the segmented tab's count with this value, so the tabs, titles and
     * listener are created only once.
     */
    private final int tabCount = 3;
    /**
     * True until the first tab content has been shown. Later binds only reselect the tab and leave
     * the child router's root in place.
     */
    private boolean initialLoad = true;
    /**
     * Index of the last selected tab, from 0 to 2. It is reapplied in selectTab and updated by the
     * tab listener.
     */
    private int selectedTab = 0;
    private FrameLayout tabContainer;
    private LeagueDetail leagueDetail;
    private SegmentedTab segmentedTab;

    public LeagueDetailController(Bundle args) {
        super(args);
    }

    public LeagueDetailController(TabContent<LeagueDetailMatchesTabs> tabContent, int divider) {
        super(tabContent, divider);
    }

    @Override
    public Sword<LeagueDetailMatchesTabs> getSwordObject(Request request) {
        return Sword.builder(request, new TypeToken<LeagueDetailMatchesTabs>() {
        }.getType(), this).build();
    }

    @Override
    public void showEmptyView() {
        ViewGroup tabContent = (ViewGroup) getView();
        // No view means the controller was not created yet or was already destroyed, so there is
        // nothing to push onto.
        if (tabContent == null) {
            return;
        }
        getChildRouter(tabContent).pushController(RouterTransaction.with(
                new EmptyTabController(R.attr.mdl_match_detail_match_not_found_icon)));
    }

    @Override
    public void bind(LeagueDetailMatchesTabs data) {
        if (data == null) return;
        if (getView() == null) {
            return;
        }

        Pair<List<Tab>, List<EmptyType>> tabsListWithEmptyViewTypes = buildTabs(data);

        // This must run before setupTabs, because it assigns tabContainer and segmentedTab from
        // the current view and every later step uses them.
        isTabContentEmpty();
        setupTabs(tabsListWithEmptyViewTypes);

        hideRefreshing();
    }

    private void hideRefreshing() {
        if (leagueDetail != null) {
            // The event needs the league id and title, so it is raised only when applyLeagueDetail
            // has supplied a detail with league info and a league.
            if (leagueDetail.leagueInfo() != null && leagueDetail.leagueInfo().league() != null) {
                LeagueEventHandler.Companion.raise(
                        getParentController(),
                        leagueDetail.leagueInfo().league().id(),
                        leagueDetail.leagueInfo().league().title(),
                        LeagueDetailMatchesTabs.class
                );
            }
        }
    }

    private void setupTabs(Pair<List<Tab>, List<EmptyType>> tabsListWithEmptyViewTypes) {
        // This runs only while fewer than three tabs exist. The listener added here keeps the tab
        // lists from that first bind.
        if (segmentedTab.getTabCount() < tabCount) {
            stopLoadingIfAttached();
            setupTabTitles();
            selectTab(tabsListWithEmptyViewTypes);
            // The listener is added after selectTab, so the programmatic select above does not
            // reach onTabSelected.
            addTabListener(tabsListWithEmptyViewTypes);
        }
    }

    private void isTabContentEmpty() {
        tabContainer = getView().findViewById(R.id.tabContent);
        segmentedTab = getView().findViewById(R.id.segmentedTab);
    }


    private void selectTab(Pair<List<Tab>, List<EmptyType>> tabsListWithEmptyViewTypes) {
        segmentedTab.getTabAt(selectedTab).select();
        if (initialLoad) {
            showTabContent(tabsListWithEmptyViewTypes, tabContainer, 0);
            initialLoad = false;
        }
    }

    @Override
    public void applyLeagueDetail(LeagueDetail leagueDetail) {
        this.leagueDetail = leagueDetail;
    }

    private void addTabListener(Pair<List<Tab>, List<EmptyType>> tabsListWithEmptyViewTypes) {
        segmentedTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                showTabContent(tabsListWithEmptyViewTypes, tabContainer, tab.getPosition());

                LeagueEventHandler.Companion.raiseMatchTabSelected(
                        getParentController(),
                        selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void stopLoadingIfAttached() {

        // Adds three untitled tabs to match tabCount. setupTabTitles then titles them in the same
        // order as buildTabs.
        segmentedTab.addTab(segmentedTab.newTab());
        segmentedTab.addTab(segmentedTab.newTab());
        segmentedTab.addTab(segmentedTab.newTab());
    }

    private void setupTabTitles() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(App.get().getString(R.string.mdl_st_common_upcoming));
        tabTitles.add(App.get().getString(R.string.mdl_st_common_live));
        tabTitles.add(App.get().getString(R.string.mdl_st_common_finished));
        segmentedTab.setup(tabTitles);
    }

    private void showTabContent(Pair<List<Tab>, List<EmptyType>> tabs, FrameLayout tabContent, int position) {
        Controller tabController = createTabController(tabs.first, tabs.second, position);
        // setRoot replaces the tab content currently shown, so only one tab controller lives in
        // the child router.
        getChildRouter(tabContent).setRoot(RouterTransaction.with(tabController));
    }

    /**
     * Positions are 0 for upcoming, 1 for live and 2 for finished, matching buildTabs. Ads appear
     * on every tab except live. The finished flag is set only for 0 and 2, so the live tab keeps
     * the controller's default.
     */
    private Controller createTabController(List<Tab> tabs, List<EmptyType> emptyViews, int position) {
        LeagueMatchesController leagueMatchesController = new LeagueMatchesController(
                tabs.get(position).tabContent(),
                R.layout.m_league_detail_matches_list_controller);
        leagueMatchesController.setHasAds(position != 1);
        if (position == 0) {
            leagueMatchesController.setFinished(false);
        } else if (position == 2) {
            leagueMatchesController.setFinished(true);
        }
        leagueMatchesController.setEmptyViewType(emptyViews.get(position));
        return leagueMatchesController;
    }

    /**
     * Returns two parallel lists in which index i of each refers to the same tab. Both must keep
     * the upcoming, live, finished order used for the titles and for createTabController.
     */
    private Pair<List<Tab>, List<EmptyType>> buildTabs(LeagueDetailMatchesTabs data) {
        List<Tab> tabs = new ArrayList<>();
        List<EmptyType> emptyViewTypes = new ArrayList<>();
        tabs.add(Tab.builder()
                .tabContent(data.leagueDetailMatchesFutureTabContent())
                .title(App.get().getString(R.string.mdl_st_common_upcoming))
                .build());
        emptyViewTypes.add(EmptyType.LEAGUE_UP_COMING_MATCH);
        tabs.add(Tab.builder()
                .tabContent(data.leagueDetailMatchesLiveTabContent())
                .title(App.get().getString(R.string.mdl_st_common_live))
                .build());
        emptyViewTypes.add(EmptyType.LEAGUE_LIVE_MATCH);
        tabs.add(Tab.builder()
                .tabContent(data.leagueDetailMatchesPastTabContent())
                .title(App.get().getString(R.string.mdl_st_common_finished))
                .build());
        emptyViewTypes.add(EmptyType.LEAGUE_PREV_MATCH);
        return new Pair<>(tabs, emptyViewTypes);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // This observer is tied to this controller's lifecycle and is removed again in
        // onDestroyView.
        FavoriteClickStore.get().getMatchRowFavoriteClick().observe(this, this::onFavoriteChanged);
    }

    /**
     * Forwards a favorite toggle to the tab controller at the bottom of the child backstack. It
     * does nothing while no tab content has been set.
     */
    private void onFavoriteChanged(MatchRow matchRow) {

        if (tabContainer == null)
            return;
        Router childRouter = getChildRouter(tabContainer);
        if (childRouter.getBackstackSize() == 0) {
            return;
        }

        RouterTransaction transaction = childRouter.getBackstack().get(0);
        Controller controller = transaction.controller();
        if (controller instanceof LeagueMatchesController) {
            ((LeagueMatchesController) controller).changeFavoriteStatus(matchRow);
        }
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        FavoriteClickStore.get().getMatchRowFavoriteClick().removeObservers(this);
    }
}
