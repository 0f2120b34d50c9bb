/*
 * Tab pager adapter for the favorites screen. Each page's controller is built by ControllerFactory
 * from that tab's content (cast to ContentList), the shared tab-response model and the tab's
 * content type.
 */
package favorites2;

import app.conductor.tabs.Tab;
import app.conductor.tabs.TabPagerAdapter;
import app.edit.ControllerFactory;
import app.favorite6.ContentList;
import app.favorite6.FavoriteTabResponse;

import com.bluelinelabs.conductor.Controller;

import java.util.List;

public class FavoriteTabsAdapter extends TabPagerAdapter<FavoriteTabResponse> {

    public FavoriteTabsAdapter(Controller parentRouter, FavoriteTabResponse model, List<Tab> tabs, int previousPosition) {
        super(parentRouter, model, tabs, previousPosition);
    }

    @Override
    public Controller createController(int position) {
        // The cast throws ClassCastException if a tab's content is not a ContentList.
        return ControllerFactory.create((ContentList) tabs.get(position).tabContent(), tabsContainerModel, tabs.get(position).contentType());
    }
}
