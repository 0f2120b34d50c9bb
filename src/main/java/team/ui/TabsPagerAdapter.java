/*
 * Pager adapter for the team screen's tabs: for each position it creates the page controller
 * through TeamDetailControllerFactory, passing that tab's content, content type and the shared
 * container model.
 */
package team.ui;

import app.conductor.tabs.Tab;
import app.conductor.tabs.TabPagerAdapter;
import app.team.TeamInfoPage;
import app.team2.TeamDetailControllerFactory;
import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.universe.ContentItem;

import java.util.List;

public class TabsPagerAdapter extends TabPagerAdapter<TeamInfoPage> {

    public TabsPagerAdapter(Controller host, TeamInfoPage tabsContainerModel, List<Tab> tabs, int initialTab) {
        super(host, tabsContainerModel, tabs, initialTab);
    }

    @Override
    public Controller createController(int position) {
        // The raw ContentItem cast drops the generic type so one factory call serves every tab's
        // content.
        return TeamDetailControllerFactory.create((ContentItem) tabs.get(position).tabContent(), tabs.get(position).contentType(), tabsContainerModel);
    }
}
