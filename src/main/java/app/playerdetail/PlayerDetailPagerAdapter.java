/*
 * Supplies the player detail pager with one controller per tab. createController takes the Tab at
 * the given position and asks ControllerFactory for a controller built from that tab's content,
 * its content type and the shared PlayerDetailTab model.
 */
package app.playerdetail;

import app.conductor.tabs.Tab;
import app.conductor.tabs.TabPagerAdapter;
import app.player.PlayerDetailTab;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.universe.ContentItem;

import java.util.List;

public class PlayerDetailPagerAdapter extends TabPagerAdapter<PlayerDetailTab> {

    PlayerDetailPagerAdapter(
            Controller router,
            PlayerDetailTab tabsContainerModel,
            List<Tab> tabs, int
                    defaultSelectedPosition) {
        super(router, tabsContainerModel, tabs, defaultSelectedPosition);
    }

    @Override
    public Controller createController(int position) {
        // position indexes the list as it was given, which for right-to-left is already reversed
        // by PlayerDetailBinder.setupTabs.
        return ControllerFactory.create((ContentItem) tabs.get(position).tabContent(),
                tabs.get(position).contentType(), tabsContainerModel);
    }

}
