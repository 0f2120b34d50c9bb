/*
 * Binds a team detail page to its screen: cover image, logo, titles, the imgFav and imgSub icons,
 * and a tab bar whose pages come from whichever sections the TeamInfoPage carries. create looks up
 * the views and builds the object; bind first decides whether there is content, either showing the
 * empty view and locking the app bar or building the tab list, picking the selected tab and
 * handing a pager adapter to the TabLayoutBinder. Tabs are reversed in right-to-left layouts, and
 * the selected tab is made bold and enlarged through a selection listener. applyController should
 * run before bind, because the stored controller goes into each pager adapter.
 */
package app.team2;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.content.common.empty.EmptyContentView;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.rtlizer.util.FontRegistry;
import com.lanravia.nargeel.rtlizer.util.FontVariant;

import app.binder.Binder2;
import app.conductor.tabs.Tab;
import app.conductor.tabs.TabLayoutBinder;
import app.conductor.tabs.TabPagerAdapter;
import app.controller.ControllerAware;
import app.edit.FavoriteListController;
import app.factory2.ViewUtils;
import app.leaguenews.LeagueDetail;
import app.match.diff.TeamMatches;
import app.match3.TeamOverview;
import app.player.diff.TeamDetailPlayer;
import team.info.TeamInfo;
import app.team.TeamInfoPage;
import app.teamdetail.TeamDetailsTab;
import app.teamtrophies.SmTeamTrophy;
import ranking.RankData;
import team.ui.TabsPagerAdapter;
import toolbar.ToolbarHeightListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The view accessors are abstract and supplied through Builder; the only mutable field here is the
 * host controller, while the selected tab index is kept by the TabLayoutBinder.
 */
public abstract class TeamDetailView implements ControllerAware, Binder2<TeamInfoPage>, ToolbarHeightListener {

    /**
     * Set by applyController and handed to every TabsPagerAdapter made in bindTabs; it stays null
     * until that call.
     */
    private Controller controller;

    /**
     * Looks up each required view in the inflated layout and builds the object; the same
     * tab_layout view goes both into the TabLayoutBinder and into the tabLayout accessor, and the
     * empty view is bound to the team type before any data arrives.
     */
    public static TeamDetailView create(View view) {


        TabLayoutBinder binder = new TabLayoutBinder((TabLayout) ViewUtils.findRequired(view, R.id.tab_layout), (ViewPager) ViewUtils.findRequired(view, R.id.viewpager));
        EmptyContentView emptyContentView = (EmptyContentView) ViewUtils.findRequired(view, R.id.m_detail_empty_content);
        emptyContentView.bind(EmptyType.TEAM, 10, false);

        return (builder()
                .binder(binder)
                .emptyContentView(emptyContentView)
                .cover((ImageView) ViewUtils.findRequired(view, R.id.img_cover))
                .appBarLayout((AppBarLayout) ViewUtils.findRequired(view, R.id.app_bar))
                .imgFav((ImageView) ViewUtils.findRequired(view, R.id.iv_fave))
                .imgSub((ImageView) ViewUtils.findRequired(view, R.id.iv_sub))
                .logo((ImageView) ViewUtils.findRequired(view, R.id.iv_logo))
                .tabLayout((TabLayout) ViewUtils.findRequired(view, R.id.tab_layout))
                .name((TextView) ViewUtils.findRequired(view, R.id.tv_title))
                .playerNameToolbar((TextView) ViewUtils.findRequired(view, R.id.generic_toolbar_name))
                .view(view)).build();

    }

    /**
     * Returns the concrete Builder implemented in TeamDetailBinderValue.
     */
    public static Builder builder() {
        return new TeamDetailBinderValue.Builder();
    }


    /**
     * Order matters: the content check runs first, then the icons are shown, tabs built, cover
     * loaded and the tab listener added.
     */
    @Override
    public void bind(TeamInfoPage data) {

        // With no page or no tab content this stops with the empty view shown and the app bar
        // locked, so the imgFav and imgSub icons stay invisible.
        if (!bindContentState(data)) return;

        imgFav().setVisibility(View.VISIBLE);
        imgSub().setVisibility(View.VISIBLE);
        bindTabs(data);
        // Cover, logo and name are set only while the cover has no drawable, so a later bind with
        // new data keeps what is already shown.
        if (cover().getDrawable() == null)
            bindCover(data.imageUrl(), data.teamInfo().team().logo(),
                    data.teamInfo().team().name());
        tabLayout().addOnTabSelectedListener(new TabSelectionListener());
        // TabLayout does not report the tab already selected when a listener is added, so that tab
        // is made bold here directly and without the scale animation.
        highlightTab(tabLayout().getTabAt(tabLayout().getSelectedTabPosition()).getCustomView(), false);

    }

    public void bindCover(String imageUrl, String teamLogo, String teamName) {
        // A null imageUrl falls back to AppNavigation.TEAM_COVER; the same team name goes to both
        // the toolbar title and the header title.
        AppUtils.setImageBinder(imageUrl == null ? AppNavigation.TEAM_COVER : imageUrl
                , view(), cover());
        playerNameToolbar().setText(teamName);
        // The logo is resized before its image is requested, and
        // AppServices.Placeholders.getTeam() is shown until it loads.
        resizeLogo();
        AppUtils.setImageBinder(teamLogo, view(), logo(), AppServices.Placeholders.getTeam(), 0);
        name().setText(teamName);
    }

    /**
     * Writes one pixel size from R.dimen.m_team_detail_team_logo_size to both width and height,
     * giving a square logo, and reassigns the params so the view is laid out again.
     */
    private void resizeLogo() {
        ViewGroup.LayoutParams lp = logo().getLayoutParams();
        lp.height = lp.width = logo().getContext().getResources().getDimensionPixelSize(R.dimen.m_team_detail_team_logo_size);
        logo().setLayoutParams(lp);
    }

    /**
     * Returns true only when the page is non-null and isEmptyTabs finds at least one section; both
     * failing cases show the empty view and lock the app bar, and success hides the empty view.
     */
    private boolean bindContentState(TeamInfoPage data) {
        emptyContentView().bind(EmptyType.TEAM, 10, false);
        if (data == null) {
            emptyContentView().show();
            lockAppBar();
            return false;
        }

        if (isEmptyTabs(data.tabs())) {
            emptyContentView().show();
            lockAppBar();
            return false;
        }
        emptyContentView().hide();
        return true;
    }

    /**
     * Stops the user from dragging the app bar: the existing behavior is reused, or a new
     * AppBarLayout.Behavior is made when none is set, and it gets a drag callback that always
     * refuses.
     */
    private void lockAppBar() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)
                appBarLayout().getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        if (behavior == null)
            behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
        layoutParams.setBehavior(behavior);
        // Reassigning the params applies the behavior; the icons become INVISIBLE rather than
        // GONE, so they keep their space in the header.
        appBarLayout().setLayoutParams(layoutParams);
        imgSub().setVisibility(View.INVISIBLE);
        imgFav().setVisibility(View.INVISIBLE);
    }

    /**
     * Turns the empty view into an error panel with a button: a connected device gets the
     * m_ic_error_server icon and an offline one m_ic_error_connect, and the caller's text, message
     * and click handler go onto the view; the app bar and tabs are left as they are.
     */
    public void showFailureErrorWithRefreshButton(String buttonText, String message, View.OnClickListener onClickListener){
        String iconUrl;
        if (ViewUtils.isNetworkConnected(view().getContext()))
            iconUrl = "m_ic_error_server";
        else
            iconUrl = "m_ic_error_connect";

        emptyContentView().show();
        emptyContentView().setButtonVisibility(View.VISIBLE);
        emptyContentView().setButtonText(buttonText);
        emptyContentView().setMessage(message);
        emptyContentView().setIcon(iconUrl);
        emptyContentView().setOnButtonClickListener(onClickListener);
    }

    /**
     * True only when all seven checked sections are null; a single non-null section is enough for
     * bind to go on. The argument itself must be non-null.
     */
    private boolean isEmptyTabs(TeamDetailsTab teamDetailsTab) {
        if (teamDetailsTab.news() != null || teamDetailsTab.overview() != null ||
                teamDetailsTab.players() != null || teamDetailsTab.ranking() != null ||
                teamDetailsTab.schedule() != null || teamDetailsTab.trophies() != null ||
                teamDetailsTab.teamInfo() != null) {
            return false;
        }
        return true;
    }

    /**
     * Builds the list in left-to-right order, reverses it for right-to-left so the first tab sits
     * at the right edge, then chooses the index: a stored index of 0 defers to the page data, any
     * other stored value is used as is.
     */
    private void bindTabs(TeamInfoPage teamInfoPage) {

        List<Tab> tabList = buildTabList(teamInfoPage);

        if (RtlUtils.isRtl()) Collections.reverse(tabList);
        int selectedIndex;
        if (binder().selectedTab() == 0)
            selectedIndex = findSelectedTabIndex(tabList, teamInfoPage.tabs());
        else
            selectedIndex = binder().selectedTab();
        TabPagerAdapter adapter = createTabController(teamInfoPage, tabList, selectedIndex);
        binder().bind(adapter, selectedIndex);
    }

    /**
     * Each call makes a new adapter holding the stored controller, the whole page, the final,
     * possibly reversed, list and the chosen index.
     */
    private TabPagerAdapter createTabController(TeamInfoPage teamInfoPage, List<Tab> list, int selectedIndex) {
        return new TabsPagerAdapter(controller, teamInfoPage, list, selectedIndex);
    }

    /**
     * Example: five tabs and a data index of 1 give 1 left-to-right and 5 - 1 - 1 = 3
     * right-to-left.
     */
    private int findSelectedTabIndex(List<Tab> tabItemList, TeamDetailsTab teamDetailsTab) {

        if (teamDetailsTab == null || teamDetailsTab.selectedTab() == null) {
            // With no selection in the data the first tab in reading order is chosen: index 0, or
            // the last index once the list is reversed.
            return RtlUtils.isRtl() ? tabItemList.size() - 1 : 0;
        }
        // In RTL the tab list is reversed, so the index is mirrored.
        return RtlUtils.isRtl() ? tabItemList.size() - teamDetailsTab.selectedTab().index() - 1 :
                teamDetailsTab.selectedTab().index();

    }

    /**
     * Adds one tab per non-null section in a fixed order: overview, schedule, news, ranking,
     * squad, trophies, transfer, info; each added tab writes its position, counted over present
     * tabs only and before any reversal, into its TeamDetailTab constant.
     */
    private List<Tab> buildTabList(TeamInfoPage data) {
        List<Tab> tabs = new ArrayList<>();
        int tabIndex = 0;
        if (data.tabs().overview() != null) {
            // Example: no overview but schedule and news present gives SCHEDULE 0 and NEWS 1;
            // constants of skipped sections are not written here.
            TeamDetailTab.OVERVIEW.index(tabIndex++);
            tabs.add(createTabItem(TeamDetailTab.OVERVIEW.title(), data.tabs().overview(), TeamOverview.class));
        }
        if (data.tabs().schedule() != null) {
            TeamDetailTab.SCHEDULE.index(tabIndex++);
            tabs.add(createTabItem(TeamDetailTab.SCHEDULE.title(), data.tabs().schedule(), TeamMatches.class));
        }
        if (data.tabs().news() != null) {
            TeamDetailTab.NEWS.index(tabIndex++);
            tabs.add(createTabItem(TeamDetailTab.NEWS.title(), data.tabs().news(), LeagueDetail.class));
        }
        if (data.tabs().ranking() != null) {
            TeamDetailTab.RANKING.index(tabIndex++);
            tabs.add(createTabItem(TeamDetailTab.RANKING.title(), data.tabs().ranking(), RankData.class));
        }
        if (data.tabs().players() != null) {
            TeamDetailTab.SQUAD.index(tabIndex++);
            tabs.add(createTabItem(TeamDetailTab.SQUAD.title(), data.tabs().players(), TeamDetailPlayer.class));
        }
        if (data.tabs().trophies() != null) {
            TeamDetailTab.TROPHIES.index(tabIndex++);
            tabs.add(createTabItem(TeamDetailTab.TROPHIES.title(), data.tabs().trophies(), SmTeamTrophy.class));
        }
        if (data.tabs().smTransferTeamTabContent() != null) {
            TeamDetailTab.TRANSFER.index(tabIndex++);
            tabs.add(createTabItem(TeamDetailTab.TRANSFER.title(), data.tabs().smTransferTeamTabContent(), TransferSummary.class));
        }
        if (data.tabs().teamInfo() != null) {
            // INFO is the last possible tab, so the counter needs no increment after it.
            TeamDetailTab.INFO.index(tabIndex);
            tabs.add(createTabItem(TeamDetailTab.INFO.title(), data.tabs().teamInfo(), TeamInfo.class));
        }
        return tabs;
    }

    /**
     * Resolves the string resource title through the application context and tags the tab with its
     * content class; apart from TeamInfo, these are the classes TeamEventHandler.handle reports.
     */
    private Tab createTabItem(int title, ContentItem tabContent, Class clazz) {
        return Tab.builder().title(App.get().getString(title))
                .tabContent(tabContent)
                .contentType(clazz)
                .build();
    }

    /**
     * Should run before bind, since bindTabs hands this controller to the pager adapter.
     */
    @Override
    public void applyController(Controller controller) {
        this.controller = controller;
    }

    /**
     * Abstract view accessors, one per Builder setter, filled through create.
     */
    public abstract TextView name();

    public abstract ImageView logo();

    public abstract ImageView imgSub();

    public abstract ImageView imgFav();

    public abstract ImageView cover();

    public abstract TabLayoutBinder binder();

    public abstract AppBarLayout appBarLayout();

    public abstract EmptyContentView emptyContentView();

    public abstract TextView playerNameToolbar();

    public abstract TabLayout tabLayout();

    /**
     * Returns the root controller of the current tab's router, or null when the binder has no
     * current router; entry 0 of the backstack is the root, and the cast needs that root to be a
     * FavoriteListController.
     */
    public FavoriteListController getCurrentController() {

        final Router router = binder().getCurrentTabController();
        if (router == null)
            return null;
        RouterTransaction transaction = router.getBackstack().get(0);
        return (FavoriteListController) transaction.controller();
    }

    /**
     * Pushes the tabs below the toolbar: the pixel height becomes the top margin of the tab
     * params, which must be CollapsingToolbarLayout.LayoutParams, and the binder applies them
     * again.
     */
    @Override
    public void applyToolbarHeight(int pixels) {
        CollapsingToolbarLayout.LayoutParams tabLayoutParams = (CollapsingToolbarLayout.LayoutParams) binder().getTabParams();
        tabLayoutParams.topMargin = pixels;
        binder().setLayoutParams(tabLayoutParams);
    }

    /**
     * Returns the index stored in the binder, the value bindTabs prefers over the page data
     * whenever it is not 0.
     */
    public int setSelectedTab() {
        return binder().selectedTab();
    }

    /**
     * Stores an index in the binder; bindTabs reads it on its next run, where 0 defers to the page
     * data.
     */
    public void setSelectedTab(int tabIndex) {
        binder().selectedTab(tabIndex);
    }

    /**
     * One abstract setter per view accessor of TeamDetailView; create calls each of them.
     */
    public abstract static class Builder extends Binder2.BinderBuilder<Builder, TeamDetailView> {
        public abstract Builder appBarLayout(AppBarLayout appBarLayout);

        public abstract Builder emptyContentView(EmptyContentView emptyContentView);

        public abstract Builder cover(ImageView cover);

        public abstract Builder logo(ImageView logo);

        public abstract Builder imgSub(ImageView imgSub);

        public abstract Builder imgFav(ImageView imgFav);

        public abstract Builder name(TextView name);

        public abstract Builder binder(TabLayoutBinder binder);

        public abstract Builder playerNameToolbar(TextView playerNameToolbar);

        public abstract Builder tabLayout(TabLayout tabLayout);
    }

    /**
     * Added in bind: selecting a tab bolds and enlarges its custom view with animation,
     * unselecting restores it, reselecting changes nothing.
     */
    class TabSelectionListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            highlightTab(tab.getCustomView(), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            resetTab(tab.getCustomView(), true);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * Only RtlTextView custom views are styled, others are ignored; the bold font is looked up in
     * FontRegistry by variant name, and with animation the text scales to 1.1 on both axes over
     * 100 ms.
     */
    private void highlightTab(View customView, boolean animation) {
        if (customView instanceof RtlTextView) {
            RtlTextView textView = (RtlTextView) customView;
            FontRegistry.get().setTypeFace(textView, FontRegistry.get().getFont(FontVariant.BOLD.name()));

            if (animation) {
                textView.animate().scaleX(1.1f).setDuration(100).start();
                textView.animate().scaleY(1.1f).setDuration(100).start();
            }

        }
    }

    /**
     * Reverses highlightTab: the regular font and, with animation, a 100 ms return to scale 1.0.
     */
    private void resetTab(View customView, boolean animation) {
        if (customView instanceof RtlTextView) {
            RtlTextView textView = (RtlTextView) customView;
            FontRegistry.get().setTypeFace(textView, FontRegistry.get().getFont(FontVariant.REGULAR.name()));

            if (animation) {
                textView.animate().scaleX(1.0f).setDuration(100).start();
                textView.animate().scaleY(1.0f).setDuration(100).start();
            }
        }
    }
}
