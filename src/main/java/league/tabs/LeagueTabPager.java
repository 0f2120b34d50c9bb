/*
 * Builds the page controllers for a league's detail tabs.
 */
package league.tabs;

import app.conductor.tabs.Tab;
import app.conductor.tabs.TabPagerAdapter;
import app.league.ControllerFactory;
import app.league.LeagueDetail;

import com.bluelinelabs.conductor.Controller;

import java.util.List;

public class LeagueTabPager extends TabPagerAdapter<LeagueDetail> {

    public LeagueTabPager(Controller router, LeagueDetail data, List<Tab> tabs, int selectedTab) {
        super(router, data, tabs, selectedTab);
    }

    @Override
    public Controller createController(int i) {
        // Each page gets the shared tabsContainerModel plus its own tab's content and content
        // type, and ControllerFactory picks the controller from these and the index.
        return ControllerFactory.create(i, tabsContainerModel, tabs.get(i).tabContent(), tabs.get(i).contentType());
    }

}
