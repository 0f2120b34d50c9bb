/*
 * Binds a PlayerDetail model onto the player detail screen: the header images and names, a tab
 * pager, and an empty or error state. create looks up the views in an inflated layout and
 * assembles them through the builder. applyController must run before bind on any model that has
 * content, because both the pager adapter and the empty child controller use the stored
 * Controller. bind first chooses between the empty state and content, then loads the cover, builds
 * the tab list (reversed for right-to-left), resolves the selected position and hands a
 * PlayerDetailPagerAdapter to the TabLayoutBinder. Tab selection changes restyle the custom tab
 * views.
 */
package app.playerdetail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.conductor.tabs.Tab;
import app.conductor.tabs.TabContent;
import app.conductor.tabs.TabLayoutBinder;
import app.conductor.tabs.TabPagerAdapter;
import app.binder.Binder2;
import app.controller.ControllerAware;
import app.factory2.ViewUtils;
import app.matchlist.EmptyResponse;
import app.player.PlayerDetail;
import app.player.PlayerDetailTab;
import app.player.SmPlayerProfile;
import app.player.SmPlayerStats;
import toolbar.ToolbarHeightListener;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyContentView;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.rtlizer.util.FontRegistry;
import com.lanravia.nargeel.rtlizer.util.FontVariant;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PlayerDetailBinder implements ControllerAware, Binder2<PlayerDetail>, ToolbarHeightListener {

    /**
     * Stays null until applyController runs; showEmptyPlayerDetail and createPagerAdapter both
     * read it.
     */
    private Controller router;

    /**
     * The tab layout is looked up twice, once for the TabLayoutBinder and once for tabLayout(),
     * and both point to the same view. findRequired is used for every view, so each of these ids
     * must be present in the layout.
     */
    public static PlayerDetailBinder create(View view) {
        TabLayoutBinder tabLayoutBinder = new TabLayoutBinder<>(
                (TabLayout) ViewUtils.findRequired(view, R.id.tab_layout),
                (ViewPager) ViewUtils.findRequired(view, R.id.viewpager)
        );
        EmptyContentView emptyContentView = (EmptyContentView) ViewUtils.findRequired(view, R.id.m_detail_empty_content);
        emptyContentView.bind(EmptyType.PLAYER, 10, false);
        return PlayerDetailBinder.builder()
                .binder(tabLayoutBinder)
                .cover((ImageView) ViewUtils.findRequired(view, R.id.img_cover))
                .tabLayout((TabLayout) ViewUtils.findRequired(view, R.id.tab_layout))
                .playerLogo((ImageView) ViewUtils.findRequired(view, R.id.iv_logo))
                .imgCompare((ImageView) ViewUtils.findRequired(view, R.id.iv_vs_player))
                .imgFav((ImageView) ViewUtils.findRequired(view, R.id.iv_fave))
                .imgSub((ImageView) ViewUtils.findRequired(view, R.id.iv_sub))
                .appBarLayout((AppBarLayout) ViewUtils.findRequired(view, R.id.app_bar))
                .playerName((TextView) ViewUtils.findRequired(view, R.id.tv_title))
                .playerNameToolbar((TextView) ViewUtils.findRequired(view, R.id.generic_toolbar_name))
                .emptyContentView(emptyContentView)
                .view(view)
                .build();
    }

    /**
     * The returned builder's newInstance throws IllegalStateException naming every property left
     * unset, so create must set all twelve properties.
     */
    public static PlayerDetailBinderBuilder builder() {
        return new PlayerDetailBinderImpl.PlayerDetailBinderBuilderImpl();
    }

    public abstract TabLayoutBinder binder();

    public abstract TabLayout tabLayout();

    public abstract ImageView cover();

    public abstract ImageView imgCompare();

    public abstract ImageView imgFav();

    public abstract ImageView imgSub();

    public abstract AppBarLayout appBarLayout();

    public abstract ImageView playerLogo();

    public abstract TextView playerName();

    public abstract TextView playerNameToolbar();

    public abstract EmptyContentView emptyContentView();

    @Override
    public void bind(PlayerDetail playerDetail) {
        // When there is nothing to show, the action icons below keep their visibility from the
        // layout.
        if (!bindContentState(playerDetail))
            return;
        imgFav().setVisibility(View.VISIBLE);
        imgSub().setVisibility(View.VISIBLE);
        imgCompare().setVisibility(View.VISIBLE);

        // Loading is skipped when the cover already holds a drawable, so binding again does not
        // reload the header.
        if (cover().getDrawable() == null)
            bindCover(playerDetail.imageUrl(), playerDetail.player().playerBasic().imageUrl(), playerDetail.player().playerBasic().name().getName());

        // A missing about tab replaces the pager with an empty screen even when stats or transfer
        // exist. Example: about null and stats present passes bindContentState, because stats is
        // non-null, and still ends here.
        if (playerDetail.tabs().about() == null)
            showEmptyPlayerDetail();
        else
            setupTabs(playerDetail.tabs(), playerDetail.tabs().selectedTab() != null ? playerDetail.tabs().selectedTab() : PlayerTab.NONE);

        tabLayout().addOnTabSelectedListener(new TabSelectionListener());
        // The tab that is selected when the listener is added gets no onTabSelected callback, so
        // it is made bold here, without animation.
        TabLayout.Tab selectedTab = tabLayout().getTabAt(tabLayout().getSelectedTabPosition());
        if (selectedTab != null)
            highlightTab(selectedTab.getCustomView(), false);
    }

    /**
     * Sets an EmptyController as the root of a child router hosted in view_pager_frame, so the
     * area under the header shows the detail-level empty state instead of the pager.
     */
    private void showEmptyPlayerDetail() {
        ViewGroup frame = (ViewGroup) ViewUtils.findRequired(view(), R.id.view_pager_frame);
        this.router.getChildRouter(frame)
                .setRoot(RouterTransaction.with(new EmptyController(EmptyType.PLAYER_DETAIL)));
    }

    /**
     * Returns false, shows the full empty view and locks the app bar when the model is null or
     * when about, stats and transfer are all null. A model that has only a schedule tab therefore
     * counts as empty.
     */
    private boolean bindContentState(PlayerDetail playerDetail) {
        emptyContentView().bind(EmptyType.PLAYER, 10, false);
        if (playerDetail == null) {
            emptyContentView().show();
            disableAppBarDrag();
            return false;
        }

        if (playerDetail.tabs().about() == null && playerDetail.tabs().stats() == null && playerDetail.tabs().transfer() == null) {
            emptyContentView().show();
            disableAppBarDrag();
            return false;
        } else {
            emptyContentView().hide();
            return true;
        }
    }

    public void showFailureErrorWithRefreshButton(String btnText, String message, View.OnClickListener clickListener) {
        // Chooses the icon by connectivity: with a connection the server-error icon is shown,
        // without one the connection-error icon.
        String icon_name = ViewUtils.isNetworkConnected(view().getContext()) ? "m_ic_error_server" : "m_ic_error_connect";
        emptyContentView().show();
        emptyContentView().setButtonVisibility(View.VISIBLE);
        emptyContentView().setButtonText(btnText);
        emptyContentView().setMessage(message);
        emptyContentView().setIcon(icon_name);
        emptyContentView().setOnButtonClickListener(clickListener);

    }

    /**
     * Reuses the app bar's existing behavior or creates a new one. A DragCallback that returns
     * false stops the user from dragging the app bar open or closed. setLayoutParams applies the
     * params again so that a newly created behavior is picked up.
     */
    private void disableAppBarDrag() {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) this.appBarLayout().getLayoutParams();
        AppBarLayout.Behavior appBarLayoutBehaviour = (AppBarLayout.Behavior) params.getBehavior();
        if (appBarLayoutBehaviour == null) {
            appBarLayoutBehaviour = new AppBarLayout.Behavior();
        }
        appBarLayoutBehaviour.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return false;
            }
        });
        params.setBehavior(appBarLayoutBehaviour);
        this.appBarLayout().setLayoutParams(params);
    }


    /**
     * The logo is bound only when its URL is non-null, so a null URL leaves whatever the logo view
     * already shows. The cover falls back to AppNavigation.PLAYER_COVER when coverUrl is null. The
     * name is set on both the header title and the toolbar title.
     */
    public void bindCover(String coverUrl, String playerLogoUrl, String playerName) {
        if (playerLogoUrl != null) {
            ImageViewBinder.builder()
                    .ivImage(playerLogo())
                    .view(playerLogo())
                    .build()
                    .bind(ImageSpec.builder().transform(1).placeHolder(AppServices.Placeholders.getPlayer()).url(playerLogoUrl).build());
        }
        String coverImageUrl = AppNavigation.PLAYER_COVER;
        if (coverUrl != null)
            coverImageUrl = coverUrl;
        playerName().setText(playerName);
        playerNameToolbar().setText(playerName);
        AppUtils.setImageBinder(coverImageUrl, this.view(), this.cover());
    }

    /**
     * Sets the tab strip's top margin to the given value. The cast requires the tab params to be
     * CollapsingToolbarLayout params.
     */
    @Override
    public void applyToolbarHeight(int topMargin) {
        CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) this.binder().getTabParams();
        params.topMargin = topMargin;
        binder().setLayoutParams(params);
    }

    /**
     * buildTabs records each PlayerTab's index in left-to-right order before the list is reversed,
     * and resolveSelectedIndex mirrors that index afterwards, so the two steps must stay in this
     * order.
     */
    private void setupTabs(PlayerDetailTab playerDetailTab, PlayerTab selectedTab) {
        List<Tab> tabList = buildTabs(playerDetailTab);
        if (RtlUtils.isRtl()) Collections.reverse(tabList);
        int defaultSelectedPosition = resolveSelectedIndex(
                selectedTab == PlayerTab.NONE ? -1 : selectedTab.index(),
                tabList
        );
        TabPagerAdapter tabPagerAdapter = createPagerAdapter(playerDetailTab, tabList, defaultSelectedPosition);
        binder().bind(tabPagerAdapter, defaultSelectedPosition);
    }

    /**
     * With an explicit index in right-to-left, the index is mirrored: for three tabs, a requested
     * 0 (ABOUT) becomes 3 - 0 - 1 = 2, where ABOUT sits after the reversal. With -1, the binder's
     * remembered position is used as it stands. A remembered 0 is treated the same as none and
     * falls back to defaultTabIndex.
     */
    private int resolveSelectedIndex(int defaultSelectedPosition, List<Tab> tabList) {
        if (defaultSelectedPosition == -1) {
            if (binder().selectedTab() == 0) {
                defaultSelectedPosition = defaultTabIndex(tabList);
            } else {
                defaultSelectedPosition = binder().selectedTab();
            }
        } else if (RtlUtils.isRtl()) {
            defaultSelectedPosition = tabList.size() - defaultSelectedPosition - 1;
        }
        return defaultSelectedPosition;
    }

    private TabPagerAdapter createPagerAdapter(PlayerDetailTab playerDetailTab, List<Tab> tabList, int defaultSelectedPosition) {
        return new PlayerDetailPagerAdapter(
                this.router,
                playerDetailTab,
                tabList,
                defaultSelectedPosition
        );
    }

    /**
     * Gives the first tab in reading order, which is the last list position once the list has been
     * reversed for right-to-left.
     */
    private int defaultTabIndex(List<Tab> tabs) {
        if (RtlUtils.isRtl()) return tabs.size() - 1;
        return 0;
    }

    /**
     * Adds tabs in a fixed order (about, stats, transfer, schedule), skips null sections and
     * stores each added tab's position on its PlayerTab constant. Example: with about null and
     * stats and transfer present, STAT gets 0 and TRANSFER gets 1, while ABOUT keeps whatever
     * index it held before. The content classes set here are what PlayerAnalyticsTracker receives
     * as type.
     */
    private List<Tab> buildTabs(PlayerDetailTab tabsContainerModel) {
        List<Tab> tabs = new ArrayList<>();
        int selectedPosition = 0;
        if (tabsContainerModel.about() != null) {
            PlayerTab.ABOUT.index(selectedPosition);
            tabs.add(createTab(PlayerTab.ABOUT.title(), tabsContainerModel.about(), SmPlayerProfile.class));
            selectedPosition++;
        }
        if (tabsContainerModel.stats() != null) {
            PlayerTab.STAT.index(selectedPosition);
            tabs.add(createTab(PlayerTab.STAT.title(), tabsContainerModel.stats(), SmPlayerStats.class));
            selectedPosition++;
        }
        if (tabsContainerModel.transfer() != null) {
            PlayerTab.TRANSFER.index(selectedPosition);
            tabs.add(createTab(PlayerTab.TRANSFER.title(), tabsContainerModel.transfer(), TransferSummary.class));
            selectedPosition++;
        }
        if (tabsContainerModel.schedule() != null) {
            PlayerTab.SCHEDULE.index(selectedPosition);
            tabs.add(createTab(PlayerTab.SCHEDULE.title(), tabsContainerModel.schedule(), EmptyResponse.class));
        }
        return tabs;
    }

    /**
     * title is a string resource id, resolved through the application context from App.get().
     */
    private Tab createTab(int title, TabContent tabContent, Class contentType) {
        return Tab.builder()
                .title(App.get().getString(title))
                .tabContent(tabContent)
                .contentType(contentType)
                .build();
    }


    /**
     * Reselecting a tab leaves its styling unchanged.
     */
    class TabSelectionListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            highlightTab(tab.getCustomView(), true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            unhighlightTab(tab.getCustomView(), true);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    @Override
    public void applyController(Controller router) {
        this.router = router;
    }

    /**
     * Only RtlTextView custom views are styled; any other view is ignored. Highlighting switches
     * to the bold font and, when animated, scales the view to 1.1 over 100 ms. unhighlightTab
     * reverses this with the regular font and a scale of 1.0.
     */
    private void highlightTab(View view, boolean animate) {
        if (view instanceof RtlTextView) {
            RtlTextView rtlTextView = (RtlTextView) view;
            FontRegistry.get().setTypeFace(rtlTextView, FontRegistry.get().getFont(FontVariant.BOLD.name()));
            if (animate) {
                rtlTextView.animate().scaleX(1.1f).setDuration(100).start();
                rtlTextView.animate().scaleY(1.1f).setDuration(100).start();
            }
        }
    }

    private void unhighlightTab(View view, boolean animate) {
        if (view instanceof RtlTextView) {
            RtlTextView rtlTextView = (RtlTextView) view;
            FontRegistry.get().setTypeFace(rtlTextView, FontRegistry.get().getFont(FontVariant.REGULAR.name()));
            if (animate) {
                rtlTextView.animate().scaleX(1.0f).setDuration(100).start();
                rtlTextView.animate().scaleY(1.0f).setDuration(100).start();
            }
        }
    }

    /**
     * Each setter is implemented by PlayerDetailBinderImpl.PlayerDetailBinderBuilderImpl, which
     * rejects null arguments.
     */
    public static abstract class PlayerDetailBinderBuilder extends Binder2.BinderBuilder<PlayerDetailBinderBuilder, PlayerDetailBinder> {

        public abstract PlayerDetailBinderBuilder binder(TabLayoutBinder binder);

        public abstract PlayerDetailBinderBuilder tabLayout(TabLayout tabLayout);

        public abstract PlayerDetailBinderBuilder cover(ImageView cover);

        public abstract PlayerDetailBinderBuilder imgCompare(ImageView imgCompare);

        public abstract PlayerDetailBinderBuilder imgFav(ImageView imgFav);

        public abstract PlayerDetailBinderBuilder imgSub(ImageView imgSub);

        public abstract PlayerDetailBinderBuilder appBarLayout(AppBarLayout appBarLayout);

        public abstract PlayerDetailBinderBuilder playerLogo(ImageView playerLogo);

        public abstract PlayerDetailBinderBuilder playerName(TextView playerName);

        public abstract PlayerDetailBinderBuilder playerNameToolbar(TextView playerNameToolbar);

        public abstract PlayerDetailBinderBuilder emptyContentView(EmptyContentView emptyContentView);

    }
}
