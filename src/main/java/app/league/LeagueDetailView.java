package app.league;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.content.common.empty.EmptyContentView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.rtlizer.util.FontRegistry;
import com.lanravia.nargeel.rtlizer.util.FontVariant;

import app.binder.Binder2;
import app.controller.ControllerAware;
import app.conductor.tabs.Tab;
import app.conductor.tabs.TabContent;
import app.factory2.ViewUtils;
import app.group.PageResponse;
import app.league.detail.LeagueDetailMatchesTabs;
import app.league2.AboutLeague;
import app.league2.SeasonSummary;
import app.league2.StatCategory;
import app.league2.TeamStandings;
import league.tabs.LeagueTabPager;
import ranking.RankData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Binds a LeagueDetail into the league screen's cover, title, tab strip and pager, or shows the
 * empty state when there is nothing to show.
 */
public  abstract class LeagueDetailView implements ControllerAware,Binder2<LeagueDetail> {
    private LeagueDetailController controller;
    private List<Tab> tabs;
    private int selectedTabIndex = -1;
    private LeagueTabPager pagerAdapter;
    private ViewPropertyAnimator showAnimator,hideAnimator;
    public static LeagueDetailView create(View view) {
        // The empty view is configured before the binder is built, so it is ready before the first
        // bind.
        EmptyContentView emptyContentView = (EmptyContentView) ViewUtils.findRequired(
                view, R.id.m_league_detail_empty_content);
        emptyContentView.bind(EmptyType.LEAGUE, 10, false);
        return
                builder()
                        .cover((ImageView) ViewUtils.findRequired(view, R.id.img_cover))
                        .tabLayout((TabLayout) ViewUtils.findRequired(view, R.id.tab_layout))
                        .viewPager((ViewPager) ViewUtils.findRequired(view, R.id.viewpager))
                        .appBarLayout((AppBarLayout) ViewUtils.findRequired(view, R.id.appbar))
                        .imgFav((ImageView) ViewUtils.findRequired(view, R.id.iv_fave))
                        .imgSub((ImageView) ViewUtils.findRequired(view, R.id.iv_sub))
                        .iconContainer( (ViewGroup) ViewUtils.findRequired(view, R.id.iconContainer))
                        .emptyContentView(emptyContentView)
                        .leagueName((TextView) ViewUtils.findRequired(view,R.id.league_toolbar_name))
                                .view(view)
                        .build();
    }

    public static LeagueDetailViewBuilder builder()
    {
        return new LeagueDetailBinder.LeagueDetailBinderBuilder();
    }



    @Override
    public void bind(LeagueDetail leagueDetail) {
        // On false the empty state is already shown and the app bar locked, so nothing else is
        // bound.
        if (!validateContent(leagueDetail)) {
            return;
        }
        imgSub().setVisibility(View.VISIBLE);
        imgFav().setVisibility(View.VISIBLE);
        if (leagueDetail.tabs() != null) {
            setupTabs(leagueDetail);
        } else {
            // If there are no tabs in this update, the pager is kept and the remembered index is
            // reapplied.
            selectedTab(selectedTab());
        }

        setName(leagueDetail);
        if (leagueDetail.leagueInfo() != null && leagueDetail.leagueInfo().league() != null && leagueDetail.leagueInfo().league()
                .coverUrl
                        () != null) {
            bindCover(leagueDetail.leagueInfo().league().coverUrl());
        }

        tabLayout().addOnTabSelectedListener(new TabStyleListener());

        // The initially selected tab is bolded without animation. This relies on setupTabs having
        // given the tabs custom views.
        emboldenTab(tabLayout().getTabAt(tabLayout().getSelectedTabPosition()).getCustomView(),false);

    }

    public void bindCover(String coverPath) {
        // If a cover is already loaded, the method returns early and neither reloads the image nor
        // adds another offset listener.
        if (cover().getDrawable() != null) {
            return;
        }


        if (coverPath != null && !"".equals(coverPath)) {
            AppUtils.setImageBinder(coverPath, view(), cover());
        }
        appBarLayout().addOnOffsetChangedListener((appBarLayout, i) -> {

            if (cover() != null) {
                // i runs from 0 when expanded to -totalScrollRange when collapsed. For example, at
                // half collapsed the alpha is 1 - 0.5 * 1.5 = 0.25, and it reaches 0 at two thirds
                // collapsed.
                float intPercent = Math.abs((float) i / appBarLayout.getTotalScrollRange());
                float alpha = 1 - intPercent * 1.5f;
                cover().setAlpha(alpha);
            }
        });
    }

    public void showFailureErrorWithRefreshButton(String buttonText, String message, View.OnClickListener onClickListener) {

        // The server-error icon is used while connected and the connection icon otherwise.
        String drawableId = ViewUtils.isNetworkConnected(view().getContext()) ? "m_ic_error_server" : "m_ic_error_connect";
        emptyContentView().show();
        emptyContentView().setButtonVisibility(View.VISIBLE);
        emptyContentView().setButtonText(buttonText);
        emptyContentView().setMessage(message);
        emptyContentView().setIcon(drawableId);
        emptyContentView().setOnButtonClickListener(onClickListener);
    }

    protected void setName(LeagueDetail leagueDetail) {
        if (leagueDetail.leagueInfo() != null && leagueDetail.leagueInfo().league() != null) {
            leagueName().setText(leagueDetail.leagueInfo().league().title());
        }
        ((AppBarLayout) view().findViewById(R.id.appbar)).addOnOffsetChangedListener((appBarLayout, i) -> {
            updateTitleAlpha(appBarLayout, i);
        });

    }

    // Fades the toolbar title out while the cover is mostly visible and back in once it is collapsed.
    private void updateTitleAlpha(AppBarLayout appBarLayout, int i) {
        if (leagueName() == null) {
            return;
        }
        // This uses the same formula as the cover. alpha >= 0.6 means collapsed by up to about
        // 27%, and alpha <= 0.2 means collapsed by at least about 53%. Between the two thresholds
        // neither animation starts, which keeps the title from flickering.
        float intPercent = Math.abs((float) i / appBarLayout.getTotalScrollRange());
        float alpha = 1 - intPercent * 1.5f;
        Log.i("Mdl","ALPHA IS="+alpha);
        if (alpha >= 0.6f)
        {
            // The opposite animation is cancelled first. If one in the same direction is already
            // set, the method returns so repeated offset callbacks do not restart it.
            if (hideAnimator != null)
            {
                hideAnimator.cancel();
                hideAnimator = null;
            }
            if (showAnimator != null)
            {
                return;
            }
            showAnimator = leagueName().animate();
            showAnimator.alpha(0f).setDuration(150).start();

        } else if (alpha <= 0.2f)
        {
            if (showAnimator != null)
            {
                showAnimator.cancel();
                showAnimator = null;
            }
            if (hideAnimator != null)
            {
                return;
            }
            hideAnimator = leagueName().animate().alpha(1f).setDuration(150);
            hideAnimator.start();
        }
    }

    private boolean validateContent(LeagueDetail leagueDetail) {
        // The empty view is rebound on every call, so it is configured before any show or hide.
        emptyContentView().bind(EmptyType.LEAGUE, 10, false);
        if (leagueDetail == null) {
            emptyContentView().show();
            disableAppBarDrag();
            return false;
        }
        if (hasNoTabContent(leagueDetail.tabs())) {
            emptyContentView().show();
            disableAppBarDrag();
            return false;
        } else {

            emptyContentView().hide();
            return true;
        }
    }

    /**
     * Stops the user from dragging the app bar while only the empty state is shown. The fav and
     * sub icons are hidden too.
     */
    private void disableAppBarDrag() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout().getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        if (behavior == null) {
            // A Behavior is created when none is attached, so the drag callback always has a
            // target. setLayoutParams then applies it.
            behavior = new AppBarLayout.Behavior();
        }
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
        layoutParams.setBehavior(behavior);
        appBarLayout().setLayoutParams(layoutParams);
        imgSub().setVisibility(View.INVISIBLE);
        imgFav().setVisibility(View.INVISIBLE);
    }

    /**
     * Returns true when the tabs object is null or every tab's content is null.
     */
    private boolean hasNoTabContent(LeagueDetailTabs2 leagueDetailTabs) {
        if (leagueDetailTabs == null) {
            return true;
        }
        return leagueDetailTabs.leagueDetailAboutListTabContent() == null
                && leagueDetailTabs.leagueDetailMatchesTabContent() == null
                && leagueDetailTabs.leagueDetailNewsTabContent() == null
                && leagueDetailTabs.leagueDetailPlayerStatTabContent() == null
                && leagueDetailTabs.leagueDetailPlayerTabContent() == null
                && leagueDetailTabs.leagueDetailTeamTabContent() == null
                && leagueDetailTabs.leagueDetailHistoryTabContent() == null
                && leagueDetailTabs.ranking() == null;
    }

    private void setupTabs(LeagueDetail leagueDetail) {
        List<Tab> tabs = buildTabs(leagueDetail);
        // Tabs are built in left-to-right order and reversed for RTL, so the last list entry is
        // the first visual tab.
        if (RtlUtils.isRtl()) {
            Collections.reverse(tabs);
        }
        // -1 means no selection yet. The initial tab is resolved only once, and later binds keep
        // the index recorded by the tab listener.
        if (selectedTabIndex == -1) {
            selectedTabIndex = resolveInitialTab(tabs, leagueDetail.tabs());
        }
        // setupPager must run first because setupWithViewPager creates the tabs that
        // inflateTabViews gives custom views.
        setupPager(leagueDetail, tabs, selectedTabIndex);

        setupTabListener();


    }

    private List<Tab> buildTabs(LeagueDetail leagueDetail) {
        // The order here fixes the left-to-right tab order. Each present tab stores its position
        // in LeagueTab via index(), and absent tabs take no position. These positions are the ones
        // before any RTL reversal.
        int index = 0;
        tabs = new ArrayList<>();
        if (leagueDetail.tabs().leagueDetailAboutListTabContent() != null) {
            LeagueTab.ABOUT.index(index);
            tabs.add(createTab(LeagueTab.ABOUT.title(), leagueDetail.tabs().leagueDetailAboutListTabContent(), AboutLeague.class));
            index++;
        }

        if (leagueDetail.tabs().ranking() != null) {
            LeagueTab.RANKING.index(index);
            tabs.add(createTab(LeagueTab.RANKING.title(), leagueDetail.tabs().ranking(), RankData.class));
            index++;
        }

        if (leagueDetail.tabs().leagueDetailMatchesTabContent() != null) {
            LeagueTab.MATCHES.index(index);
            tabs.add(createTab(LeagueTab.MATCHES.title(), leagueDetail.tabs().leagueDetailMatchesTabContent(), LeagueDetailMatchesTabs.class));
            index++;
        }

        if (leagueDetail.tabs().leagueDetailNewsTabContent() != null) {
            LeagueTab.NEWS.index(index);
            tabs.add(createTab(LeagueTab.NEWS.title(), leagueDetail.tabs().leagueDetailNewsTabContent(), app.leaguenews.LeagueDetail.class));
            index++;
        }

        if (leagueDetail.tabs().leagueDetailPlayerStatTabContent() != null) {
            LeagueTab.PLAYER_STAT.index(index);
            tabs.add(createTab(LeagueTab.PLAYER_STAT.title(), leagueDetail.tabs().leagueDetailPlayerStatTabContent(), StatCategory.class));
            index++;
        }

        if (leagueDetail.tabs().leagueDetailHistoryTabContent() != null) {
            LeagueTab.HISTORY.index(index);
            tabs.add(createTab(LeagueTab.HISTORY.title(), leagueDetail.tabs().leagueDetailHistoryTabContent(), SeasonSummary.class));
            index++;
        }

        if (leagueDetail.tabs().leagueDetailTeamTabContent() != null) {
            LeagueTab.TEAM.index(index);
            tabs.add(createTab(LeagueTab.TEAM.title(), leagueDetail.tabs().leagueDetailTeamTabContent(), TeamStandings.class));
            index++;
        }


        if (leagueDetail.tabs().leagueDetailPlayerTabContent() != null) {
            LeagueTab.PLAYERS.index(index);
            tabs.add(createTab(LeagueTab.PLAYERS.title(), leagueDetail.tabs().leagueDetailPlayerTabContent(), PageResponse.class));
        }
        return tabs;
    }

    private int resolveInitialTab(List<Tab> tabs, LeagueDetailTabs2 leagueDetailTabs) {
        if (leagueDetailTabs == null || leagueDetailTabs.selectedTab() == null) {
            // The server index counts from the left-to-right order. For RTL it is mirrored: with 5
            // tabs, index 1 becomes 5 - 1 - 1 = 3, and a missing selection falls to the last
            // entry.
            return RtlUtils.isRtl() ? tabs.size() - 1 : 0;
        } else {
            return RtlUtils.isRtl() ? tabs.size() - leagueDetailTabs.selectedTab().index() - 1 : leagueDetailTabs.selectedTab()
              .index();
        }
    }

    private void setupPager(LeagueDetail leagueDetail, List<Tab> tabs, int selectedTab) {
        pagerAdapter = new LeagueTabPager(controller, leagueDetail, tabs, selectedTab);
        viewPager().setAdapter(pagerAdapter);
        tabLayout().setupWithViewPager(viewPager());
        viewPager().setCurrentItem(selectedTab);
        // With no limit, every page stays alive once created instead of being destroyed when
        // swiped away.
        viewPager().setOffscreenPageLimit(Integer.MAX_VALUE);
    }

    private void setupTabListener() {
        inflateTabViews();
        tabLayout().addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        pagerAdapter.onTabSelected(tab);
                        // The position is recorded so that a later bind without tabs, or with a
                        // rebuilt pager, restores it.
                        selectedTabIndex = tab.getPosition();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        selectedTabIndex = tab.getPosition();
                    }
                }
        );
    }

    public int selectedTab() {
        return selectedTabIndex;
    }

    public void selectedTab(int selectedTab) {
        viewPager().setCurrentItem(selectedTab);
    }

    private void inflateTabViews() {
        for (int i = 0; i < tabLayout().getTabCount(); i++) {
            // The view is inflated with no parent because TabLayout attaches it. The layout root
            // must be a TextView for the cast.
            TextView tabView = (TextView) LayoutInflater.from(view().getContext()).inflate(R.layout.m_medal_match_details_tab_view,
                    null);
            tabLayout().getTabAt(i).setCustomView(tabView);

        }
    }
    private Tab createTab(int stringId, TabContent leagueDetailTabs, Class clazz) {
        return Tab.builder()
          .title(view().getContext().getString(stringId))
          .tabContent(leagueDetailTabs)
          .contentType(clazz)
          .build();
    }


    @Override
    public void applyController(Controller controller) {
        // The cast requires the controller to be a LeagueDetailController.
        this.controller = (LeagueDetailController) controller;

    }

    public abstract ImageView cover();

    public abstract TabLayout tabLayout();

    public abstract AppBarLayout appBarLayout();

    public abstract ImageView imgFav();

    public abstract ImageView imgSub();

    public abstract TextView leagueName();

    public abstract EmptyContentView emptyContentView();

    public abstract ViewGroup iconContainer();

    public abstract ViewPager viewPager();

    class TabStyleListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            emboldenTab(tab.getCustomView(), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            resetTabStyle(tab.getCustomView(), true);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    private void emboldenTab(View tab, boolean animate) {
        // Only RtlTextView custom views are restyled; other views are left unchanged.
        if (tab instanceof RtlTextView) {
            RtlTextView tabView = (RtlTextView) tab;

            FontRegistry.get().setTypeFace(tabView, FontRegistry.get().getFont(FontVariant.BOLD.name()));

            // The selected tab grows to 110% and resetTabStyle brings it back to 100%. Both take
            // 100 ms.
            if (animate) {
                tabView.animate().scaleX(1.1f).setDuration(100).start();
                tabView.animate().scaleY(1.1f).setDuration(100).start();
            }
        }
    }

    private void resetTabStyle(View tab, boolean animate) {
        if (tab instanceof RtlTextView) {
            RtlTextView tabView = (RtlTextView) tab;

            FontRegistry.get().setTypeFace(tabView, FontRegistry.get().getFont(FontVariant.REGULAR.name()));

            if (animate) {
                tabView.animate().scaleX(1f).setDuration(100).start();
                tabView.animate().scaleY(1f).setDuration(100).start();
            }
        }
    }

	public static abstract class LeagueDetailViewBuilder extends Binder2.BinderBuilder<LeagueDetailViewBuilder, LeagueDetailView> {
        public abstract LeagueDetailViewBuilder cover(ImageView imageView);

        public abstract LeagueDetailViewBuilder tabLayout(TabLayout tabLayout);

        public abstract LeagueDetailViewBuilder leagueName(TextView textView);

        public abstract LeagueDetailViewBuilder viewPager(ViewPager viewPager);

        public abstract LeagueDetailViewBuilder appBarLayout(AppBarLayout appBarLayout);

        public abstract LeagueDetailViewBuilder emptyContentView(EmptyContentView emptyContentView);

        public abstract LeagueDetailViewBuilder iconContainer(ViewGroup viewGroup);

        public abstract LeagueDetailViewBuilder imgFav(ImageView imgFav);

        public abstract LeagueDetailViewBuilder imgSub(ImageView imgSub);
    }
}
