/*
 * Tab pager for match detail that builds each tab's controller from the shared match response plus
 * that tab's content and content type.
 */
package app.matchdetail.tabs;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.universe.matchdetail.MatchDetailControllerFactory;

import app.conductor.tabs.Tab;
import app.conductor.tabs.TabPagerAdapter;

import sports.model.ApiResponse;

import java.util.List;

public class MatchDetailPagerAdapter extends TabPagerAdapter<ApiResponse> {


    public MatchDetailPagerAdapter(Controller containerController,
                                   ApiResponse matchDetail, List<Tab> tabs, int primaryItem) {
        super(containerController, matchDetail, tabs, primaryItem);
    }

    @Override
    public Controller createController(int position) {
        // Uses whichever model is stored at the moment the page is created.
        final Controller controller =
                MatchDetailControllerFactory.create(position, tabsContainerModel,
                        tabs.get(position).tabContent(), tabs.get(position).contentType());
        return controller;
    }

    public void updateMatchDetail(ApiResponse matchDetail) {
        // Only replaces the stored model; it does not touch controllers that already exist, so
        // only later createController calls see the new one.
        this.tabsContainerModel = matchDetail;
    }


}
