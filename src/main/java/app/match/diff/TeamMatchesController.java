/*
 * Conductor tab controller that shows a team's matches as three segmented tabs: upcoming, live and
 * finished. On bind it looks up its views, raises a team event, builds the tabs and their empty
 * states once, and hosts the chosen tab's TeamMatchesController2 in a child router. It also
 * forwards match-row favourite clicks to the controller shown in the tab container, while the view
 * exists.
 */
package app.match.diff;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.calendar.FavoriteClickStore;
import app.conductor.tabs.Tab;
import app.conductor.tabs.TabContent;
import app.conductor.tabs.TabContentFragment;
import app.match.MatchRow;
import okhttp3.Request;
import app.team.TeamInfoPage;
import app.team2.TeamDetailAware;
import app.team2.TeamEventHandler;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.widget.SegmentedTab;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.medal.universe.matchdetail.EmptyTabController;
import com.lanravia.nargeel.sword.Sword;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.reflect.TypeToken;

public class TeamMatchesController extends TabContentFragment<TeamMatches> implements TeamDetailAware {
    private SegmentedTab segmentedTab;
    private FrameLayout tabContainer;
    private TeamInfoPage teamDetail;
    /**
     * Tab 0 is shown automatically only on the first successful build.
     */
    private boolean firstLoad = true;
    /**
     * Position of the last selected tab. It is re-selected whenever the tabs are built.
     */
    private int selectedTab = 0;

    public TeamMatchesController(TabContent<TeamMatches> matchTabContent, int layoutId) {
        super(matchTabContent, layoutId);
    }

    public TeamMatchesController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    public Sword<TeamMatches> getSwordObject(@NonNull Request request) {
        // The request result is parsed into a TeamMatches through a TypeToken.
        return Sword.<TeamMatches>builder(request, new TypeToken<TeamMatches>() { }.getType(), this).build();

    }

    @Override
    public void showEmptyView() {
        // The empty screen is pushed onto a child router of the root view, not placed in the tab
        // container.
        ViewGroup viewGroup = (ViewGroup) getView();
        if (viewGroup == null)
            return;
        Controller controller = new EmptyTabController(R.attr.mdl_match_detail_match_not_found_icon);
        Router router = getChildRouter(viewGroup);
        router.pushController(RouterTransaction.with(controller));
    }

    @Override
    public void bind(TeamMatches data) {

        // Binding is skipped when there is no data or no view.
        if (data == null)
            return;
        if (getView() == null)
            return;

        // Looks up tabContainer and segmentedTab. It must run before bindTabs, which uses both.
        isTabContentEmpty();

        bindTabs(data);

    }

    private void bindTabs(TeamMatches data) {
        // hideRefreshing adds three tabs, so later binds see a count of 3 and skip rebuilding.
        // Tabs, listener and content are therefore built only once per segmentedTab.
        if (segmentedTab.getTabCount() < 3) {
            // Adds the three tabs first, then labels them through setup.
            hideRefreshing();
            stopLoadingIfAttached();
            Pair<List<Tab>, List<EmptyType>> tabs = buildTabs(data);

            // Restores the last selected position, which is 0 on the first build.
            segmentedTab.getTabAt(selectedTab).select();

            if (firstLoad) {
                showTab(tabs, tabContainer, 0);
                firstLoad = false;
            }

            setTabListener(tabs);
        }

    }

    private void hideRefreshing() {
        segmentedTab.addTab(segmentedTab.newTab());
        segmentedTab.addTab(segmentedTab.newTab());
        segmentedTab.addTab(segmentedTab.newTab());
    }


    private void isTabContentEmpty() {
        tabContainer = getView().findViewById(R.id.tabContent);
        segmentedTab = getView().findViewById(R.id.segmentedTab);
        // The event is raised only when team details were supplied and the team has a name.
        if (teamDetail != null && teamDetail.teamInfo().team().name() != null)
            TeamEventHandler.Companion.raise(getParentController(), teamDetail.teamInfo().team().id(), teamDetail.teamInfo().team().name(), TeamMatches.class);
    }

    private void stopLoadingIfAttached() {
        List<String> list = new ArrayList<>();
        list.add(App.get().getString(R.string.mdl_st_common_upcoming));
        list.add(App.get().getString(R.string.mdl_st_common_live));
        list.add(App.get().getString(R.string.mdl_st_common_finished));


        segmentedTab.setup(list);
    }

    private void setTabListener(Pair<List<Tab>, List<EmptyType>> tabs) {

        segmentedTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab replaces the hosted controller and reports the new position to
                // the parent controller.
                selectedTab = tab.getPosition();
                showTab(tabs, tabContainer, selectedTab);
                TeamEventHandler.Companion.raiseMatchTabSelected(getParentController(), selectedTab);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * setRoot replaces whatever the container showed, so only one tab controller is live at a
     * time.
     */
    private void showTab(Pair<List<Tab>, List<EmptyType>> tabs, FrameLayout tabContainer, int position) {
        Controller controller = createTabController(tabs.first, tabs.second, position);
        Router router = getChildRouter(tabContainer);
        router.setRoot(RouterTransaction.with(controller));
    }

    private Controller createTabController(@NonNull List<Tab> t1, @NonNull List<EmptyType> t2, int i) {
        // The tab content is cast to a raw ContentItem for TeamMatchesController2, and the tab's
        // position and empty-view type are passed to it.
        Controller controller = new TeamMatchesController2((ContentItem) t1.get(i).tabContent(), R.layout.m_team_detail_list_controller, teamDetail);
        ((TeamMatchesController2) controller).setEmptyViewType(t2.get(i));
        ((TeamMatchesController2) controller).setTabPosition(i);
        return controller;
    }

    /**
     * Index 0 is upcoming, 1 is live and 2 is finished, in both lists. The titles and empty types
     * line up with the tab positions used elsewhere.
     */
    private Pair<List<Tab>, List<EmptyType>> buildTabs(TeamMatches data) {
        List<Tab> tabs = new ArrayList<>();
        List<EmptyType> emptyStates = new ArrayList<>();
        tabs.add(Tab.builder()
                .tabContent(data.upComing())
                .title(App.get().getString(R.string.mdl_st_common_upcoming))
                .build());
        emptyStates.add(EmptyType.TEAM_UP_COMING_MATCH);

        tabs.add(Tab.builder()
                        .tabContent(data.current())
                        .title(App.get().getString(R.string.mdl_st_common_live))
                        .build());

        emptyStates.add(EmptyType.TEAM_LIVE_MATCH);

        tabs.add(Tab.builder()
                        .tabContent(data.finished())
                        .title(App.get().getString(R.string.mdl_st_common_finished))
                        .build());

        emptyStates.add(EmptyType.TEAM_PREV_MATCH);


        return new Pair<>(tabs, emptyStates);
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Observed with this controller as the owner. onDestroyView removes the observer.
        FavoriteClickStore.get().getMatchRowFavoriteClick().observe(TeamMatchesController.this, this::onFavoriteClick);
    }

    private void onFavoriteClick(MatchRow matchRow) {
        if (tabContainer == null)
            return;
        Router router = getChildRouter(tabContainer);
        // An empty backstack means no tab controller is shown yet, so the click is dropped.
        if (router.getBackstackSize() == 0)
            return;

        // showTab always uses setRoot, so index 0 is the tab controller currently shown.
        RouterTransaction initialController = router.getBackstack().get(0);
        Controller controller = initialController.controller();
        if (controller instanceof TeamMatchesController2) {
            ((TeamMatchesController2) controller).changeFavoriteStatus(matchRow);
        }
    }


    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        FavoriteClickStore.get().getMatchRowFavoriteClick().removeObservers(TeamMatchesController.this);
    }

    @Override
    public void applyTeamDetail(TeamInfoPage teamDetail) {
        this.teamDetail = teamDetail;
    }

}
