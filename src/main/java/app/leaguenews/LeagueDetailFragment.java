package app.leaguenews;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.conductor.tabs.TabContent;
import app.conductor.tabs.TabContentFragment;
import app.league.LeagueDetailCallback;
import app.league.LeagueDetailController;
import app.league.LeagueEventHandler;
import okhttp3.Request;
import app.team.TeamInfoPage;
import app.team2.TeamDetailAware;
import app.team2.TeamDetailController;
import app.team2.TeamEventHandler;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.widget.SegmentedTab;
import com.lanravia.nargeel.sword.Sword;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows three news tabs and swaps the matching child controller into tabContent when a tab is
 * selected.
 */
public class LeagueDetailFragment extends TabContentFragment<LeagueDetail> implements LeagueDetailCallback, TeamDetailAware {
    private SegmentedTab tabLayout;
    private FrameLayout tabContent;
    private final int TAB_COUNT = 3;
    /**
     * Order must match the titles in setupTabTitles: position 0 is HOT/latest, 1 MEDIA, 2
     * TRANSFER; createTabController indexes this array by tab position.
     */
    private TabType[] tabTypes = new TabType[]{
            TabType.HOT,
            TabType.MEDIA,
            TabType.TRANSFER
    };
    /**
     * Only the first tab setup shows content directly; cleared afterwards and never set again.
     */
    private boolean firstLoad = true;
    private int selectedTab = 0;
    private LeagueDetail boundData;

    private app.league.LeagueDetail leagueDetail;
    private TeamInfoPage teamDetail;

    public enum TabType {
        HOT("hot"),
        MEDIA("media"),
        TRANSFER("transfer");


        String value;

        TabType(String value) {
            this.value = value;
        }

        public String getValue() {

            return value;
        }
    }

    /**
     * Does nothing when the view is gone; otherwise pushes an empty-state controller onto the
     * child router of the root view.
     */
    @Override
    public void showEmptyView() {
        ViewGroup view = (ViewGroup) getView();
        if (view == null) {
            return;
        }
        getChildRouter(view).pushController(RouterTransaction.with(new EmptyController(EmptyType.LEAGUE_NEWS)));
    }

    public LeagueDetailFragment(TabContent<LeagueDetail> title, int position) {
        super(title, position);
    }

    public LeagueDetailFragment(Bundle args) {
        super(args);
    }

    @Override
    public void bind(LeagueDetail data) {
        // Returns early without data or a view, since the views looked up below come from
        // getView().
        if (data == null) {
            return;
        }

        View view = getView();
        if (view == null) {
            return;
        }

        // isTabContentEmpty must run before ensureTabs, which uses the tabLayout and tabContent it
        // assigns.
        hideRefreshing();
        isTabContentEmpty();
        ensureTabs(data);
    }

    /**
     * Raises the event for the current league or team screen; nothing is raised until
     * applyLeagueDetail or applyTeamDetail has stored a detail.
     */
    private void hideRefreshing() {
        Controller currentController = AppServices.ControllerHolder.getCurrentController();
        if (currentController instanceof LeagueDetailController) {
            if (leagueDetail != null) {
                LeagueEventHandler.Companion.raise(
                        getParentController(),
                        leagueDetail.leagueInfo().league().id(),
                        leagueDetail.leagueInfo().league().title(),
                        LeagueDetail.class);
            }
        } else if (currentController instanceof TeamDetailController) {
            if (teamDetail != null) {
                TeamEventHandler.Companion.raise(
                        getParentController(),
                        teamDetail.teamInfo().team().id(),
                        teamDetail.teamInfo().team().name(),
                        LeagueDetail.class);
            }
        }
    }


    private void ensureTabs(LeagueDetail data) {
        // Runs only while the layout has fewer than three tabs, so repeated binds add no duplicate
        // tabs or listeners; tab switches use the latest bound data.
        if (tabLayout.getTabCount() < TAB_COUNT) {
            stopLoadingIfAttached();
            setupTabTitles();
            selectInitialTab(data);
            addTabListener(data);
        } else if (data != boundData) {
            showTabContent(data, selectedTab);
        }
        boundData = data;
    }


    private void isTabContentEmpty() {
        if (getView() == null) {
            return;
        }
        tabContent = (FrameLayout) getView().findViewById(R.id.tabContent);
        tabLayout = (SegmentedTab) getView().findViewById(R.id.segmentedTab);
    }

    private void stopLoadingIfAttached() {
        if (tabLayout == null) {
            return;
        }

        if (tabLayout.getTabCount() >= TAB_COUNT) {
            return;
        }

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

    }

    private void setupTabTitles() {
        List<String> titles = new ArrayList<>();

        titles.add(App.get().getString(R.string.mdl_st_common_latest));
        titles.add(App.get().getString(R.string.mdl_st_common_media));
        titles.add(App.get().getString(R.string.mdl_st_common_news_transfer));

        tabLayout.setup(titles);
    }

    private void selectInitialTab(LeagueDetail data) {
        // Selection happens before the listener is added, so it shows nothing itself; position 0
        // content is shown explicitly on the first load.
        tabLayout.getTabAt(selectedTab).select();

        if (firstLoad) {
            showTabContent(data, 0);
            firstLoad = false;
        }
    }

    private void addTabListener(final LeagueDetail data) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored before the event is raised, so notifyNewsTabSelected reports the new
                // position.
                selectedTab = tab.getPosition();
                showTabContent(boundData, tab.getPosition());
                notifyNewsTabSelected();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void notifyNewsTabSelected() {
        Controller currentController = AppServices.ControllerHolder.getCurrentController();
        if (currentController instanceof TeamDetailController) {
            TeamEventHandler.Companion.raiseNewsTabSelected(
                    getParentController(),
                    selectedTab);
        } else if (currentController instanceof LeagueDetailController) {
            LeagueEventHandler.Companion.raiseNewsTabSelected(
                    getParentController(),
                    selectedTab);
        }
    }

    private void showTabContent(LeagueDetail data, int position) {
        Controller childController = createTabController(data, position);
        getChildRouter(tabContent).setRoot(RouterTransaction.with(childController));
    }

    private Controller createTabController(LeagueDetail data, int position) {
        return LeagueDetailNewsControllerFactory.createController(
                tabTypes[position],
                data
        );
    }

    @Override
    public Sword<LeagueDetail> getSwordObject(Request url) {
        return null;
    }

    @Override
    public void applyLeagueDetail(app.league.LeagueDetail leagueDetail) {
        this.leagueDetail = leagueDetail;
    }

    @Override
    public void applyTeamDetail(TeamInfoPage teamDetail) {
        this.teamDetail = teamDetail;
    }
}
