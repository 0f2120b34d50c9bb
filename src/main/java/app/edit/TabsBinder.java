/*
 * Builds the favorites screen's tab strip from a FavoriteTabResponse: four tabs for teams,
 * players, leagues and matches, each carrying its content and the class of item it lists. bindTabs
 * orders the tabs for the text direction and chooses the page. It then wraps everything in a
 * FavoriteTabsAdapter together with the controller stored by applyController, and hands the
 * adapter to the TabLayoutBinder. applyController must run before binding, or the adapter receives
 * null. The other methods read or change the selection and the current tab's list controller
 * through the same binder.
 */
package app.edit;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import app.binder.Binder2;
import app.conductor.tabs.PagedResult;
import app.conductor.tabs.Tab;
import app.conductor.tabs.TabLayoutBinder;
import app.conductor.tabs.TabPagerAdapter;
import app.controller.ControllerAware;
import app.favorite6.FavoriteTabResponse;
import app.factory2.ViewUtils;
import app.match.MatchRow;
import favorites2.FavoriteTabsAdapter;
import sports.model.ChannelItem;
import sports.model.Team;
import toolbar.ToolbarHeightListener;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract public class TabsBinder implements ControllerAware, Binder2<FavoriteTabResponse>, ToolbarHeightListener {

    /**
     * Parent controller passed to the adapter; null until applyController is called.
     */
    private Controller router;

    /**
     * Set once bindTabs has bound an adapter, after which a selection of 0 is a real tab.
     */
    private boolean tabsBound;

    public abstract TabLayoutBinder binder();

    public static TabsBinder create(View view) {
        TabLayout tabLayoutView = ((TabLayout) (ViewUtils.findRequired(view, R.id.tab_layout)));
        ViewPager viewPager = ((ViewPager) (ViewUtils.findRequired(view, R.id.viewpager)));

        TabLayoutBinder tabLayoutBinder = new TabLayoutBinder(tabLayoutView, viewPager);
        return TabsBinder.builder()
                .view(view)
                .binder(tabLayoutBinder)
                .build();
    }

    public static TabsBinder.Builder builder() {
        return new FavoriteResponseBinder.Builder();
    }

    public abstract static class Builder extends BinderBuilder<Builder, TabsBinder> {
        public abstract Builder binder(TabLayoutBinder binder);
    }

    @Override
    public void bind(FavoriteTabResponse data) {
        // -1 asks bindTabs to pick the page itself.
        this.bindTabs(data, -1);
    }

    void bindTabs(FavoriteTabResponse favorite, int page) {
        List<Tab> tabInfos = createTabs(favorite);
        // Reversed in RTL, so the teams tab moves from index 0 to the last index.
        if (RtlUtils.isRtl()) {
            Collections.reverse(tabInfos);
        }
        // Before the first bind, a stored selection of 0 is treated like no selection and
        // replaced by the default tab.
        if (page == -1) {
            if (!tabsBound && this.binder().selectedTab() == 0) {
                // In RTL with four tabs this gives 3, which after the reversal is the teams tab;
                // in LTR it gives 0, which is also teams.
                page = defaultTab(tabInfos);
            } else {
                page = this.binder().selectedTab();
            }
        }
        TabPagerAdapter pagerAdapter = createTabBinding(favorite, tabInfos, page);
        this.binder().bind(pagerAdapter, page);
        tabsBound = true;
    }

    private TabPagerAdapter createTabBinding(FavoriteTabResponse favorites, List<Tab> tabInfos, int page) {
        return new FavoriteTabsAdapter(router, favorites, tabInfos, page);
    }

    private int defaultTab(List<Tab> tabInfos) {
        // Index of the teams tab after createTabs and any reversal.
        return RtlUtils.isRtl() ? tabInfos.size() - 1 : 0;
    }

    private List<Tab> createTabs(FavoriteTabResponse favorite) {
        List<Tab> tabs = new ArrayList<>();
        tabs.add(createTab(R.string.mdl_st_common_teams, favorite.teamsTabContent(), Team.class));
        tabs.add(createTab(R.string.mdl_st_common_players, favorite.playersTabContent(), ChannelItem.class));
        tabs.add(createTab(R.string.mdl_st_common_leagues, favorite.leaguesTabContent(), app.geo.ChannelItem.class));
        tabs.add(createTab(R.string.mdl_st_common_matches, favorite.matchesTabContent(), MatchRow.class));

        return tabs;
    }

    /**
     * The element class matches a key in ControllerFactory's map, such as Team for teams.
     */
    private Tab createTab(int titleResId, PagedResult content, Class elementClass) {
        String title = App.get().getString(titleResId);
        return Tab.builder().title(title).tabContent(content).contentType(elementClass).build();
    }

    @Override
    public void applyController(Controller router) {
        this.router = router;
    }

    public FavoriteListController getCurrentController() {
        Router router = this.binder().getCurrentTabController();
        if (router == null) {
            return null;
        }

        // Only the first backstack entry is inspected. null comes back when there is no router,
        // when the backstack is empty, or when that entry is not a FavoriteListController.
        List<RouterTransaction> transactions = router.getBackstack();
        if (transactions.size() == 0) {
            return null;
        }

        if (transactions.get(0).controller() instanceof FavoriteListController)
            return ((FavoriteListController) transactions.get(0).controller());

        return null;
    }

    @Override
    public void applyToolbarHeight(int height) {
        // The cast requires the tab layout's params to be LinearLayout.LayoutParams; any other
        // type throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.binder().getTabParams();
        params.topMargin = height;
        this.binder().setLayoutParams(params);
    }

    public int selectedTab() {
        return binder().selectedTab();
    }

    public void setSelectedTab(int selectedTab) {
        binder().selectedTab(selectedTab);
    }
}
