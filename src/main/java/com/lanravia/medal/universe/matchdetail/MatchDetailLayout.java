/*
 * Binds a match-detail API response onto a screen with a collapsible app bar that holds a cover, a
 * tab strip and a view pager. The static factory looks up each required child view and passes it
 * to an AutoValue builder. The full bind first runs checkContent, which shows the empty view and
 * locks app-bar dragging when there is no usable data. It then binds the cover, the prediction
 * badge, the tabs and the live indicator. Tabs are built in a fixed order from whichever payloads
 * are non-null, reversed for right-to-left layouts, and handed to a pager adapter together with
 * the controller stored by applyController. selectedTabIndex, lastTabIndex and hasPredictionTab
 * are shared by the tab listeners, the indicator colour and the custom tab views.
 */
package com.lanravia.medal.universe.matchdetail;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.google.auto.value.AutoValue;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.content.common.empty.EmptyContentView;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.matchdetail.stats.MatchStats2;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.rtlizer.util.FontRegistry;
import com.lanravia.nargeel.rtlizer.util.FontVariant;
import com.lanravia.universe.medal.animation.colortransition.ColorTransition;
import com.lanravia.universe.medal.animation.colortransition.ColorTransitionView;

import app.matchdetail.tabs.MatchDetailPagerAdapter;

import app.binder.Binder2;

import card.model.Card;

import app.color2.ColorValue;

import app.comment.MedalComments;

import app.controller.ControllerAware;

import app.match.model.MatchDetailCoverView;
import app.match.model.MatchStatusChecks;

import app.match.json.MatchEvent;

import app.lineup.MatchLineUps;

import newslist.NewsListTabContent;

import observer.LiveFlags;

import prediction.MatchPredictionDetail;

import ranking.RankData;

import sports.model.ApiResponse;
import sports.model.Cover;
import sports.model.MatchDetailPage2;

import app.conductor.tabs.Tab;
import app.conductor.tabs.TabContent;

import app.atom.Universe;

import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

import livetracker.WidgetData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * AutoValue generates the view accessors and builder, while the mutable fields below hold binding
 * state that changes as responses arrive and tabs are selected.
 */
@AutoValue
public abstract class MatchDetailLayout implements ControllerAware, Binder2<ApiResponse> {

    /**
     * Set by bindCover and updateCover and null until one of them runs; onOffsetChanged checks it
     * before animating the cover.
     */
    public MatchDetailCoverView matchDetailCover;
    private @Nullable
    MatchDetailPagerAdapter pagerAdapter;
    private @Nullable
    List<Tab> tabs;
    @Nullable
    private MatchDetailController controller;
    /**
     * Set when buildTabs adds a prediction tab; together with lastTabIndex it decides which tab
     * gets the yellow indicator and the prediction tab layout.
     */
    boolean hasPredictionTab = false;
    /**
     * Counts only the incident, lineup and prediction tabs, so when a prediction tab exists this
     * equals its left-to-right position: with about and prediction present but no lineup it goes
     * -1, 0, 1 and the prediction tab sits at 1.
     */
    int lastTabIndex = -1;
    /**
     * -1 means not yet resolved; bindTabs resolves it only while it is -1, so a user's choice
     * survives rebinds until resetSelectedTab sets it back.
     */
    private int selectedTabIndex = -1;
    private Toolbar toolbar;
    /**
     * 50 dp converted to pixels once, when the instance is created.
     */
    private int tabHeightPx = DensityUtils.toPx(50.0F);
    /**
     * Stays true until the first full bind finishes, so bindPredict leaves the prediction badge
     * untouched during that first bind.
     */
    boolean firstBind = true;
    /**
     * Created lazily on the first live response and reused for later updates.
     */
    private ColorTransitionView liveTransition;

    /**
     * Binds the empty view to its match defaults before building; each lookup uses findRequired
     * for the given id.
     */
    public static MatchDetailLayout create(View view) {
        EmptyContentView emptyContentView = ViewUtils.findRequired(view, R.id.m_match_detail_empty_view);
        emptyContentView.bind(EmptyType.MATCH,10, false);
        return builder()
                .coverContainer(ViewUtils.findRequired(view, R.id.cover_container))
                .tabLayout(ViewUtils.findRequired(view, R.id.tab_layout))
                .viewPager(ViewUtils.findRequired(view, R.id.viewpager))
                .appBarLayout(ViewUtils.findRequired(view, R.id.appbar))
                .imgFav(ViewUtils.findRequired(view, R.id.iv_fave))
                .imgSub(ViewUtils.findRequired(view, R.id.iv_sub))
                .imgLive(ViewUtils.findRequired(view, R.id.iv_live))
                .predictView((PredictView) ViewUtils.findRequired(view, R.id.iv_predict))
                .iconContainer(ViewUtils.findRequired(view, R.id.iconContainer))
                .emptyContentView(emptyContentView)
                .view(view)
                .build();
    }

    public static Builder builder() {
        return new AutoValue_MatchDetailLayout.Builder();
    }

    public abstract ViewGroup coverContainer();

    public abstract TabLayout tabLayout();

    public abstract ViewPager viewPager();

    public abstract AppBarLayout appBarLayout();

    public abstract ImageView imgFav();

    public abstract ImageView imgLive();

    public abstract ImageView imgSub();

    public abstract PredictView predictView();

    public abstract ViewGroup iconContainer();

    public abstract EmptyContentView emptyContentView();

    /**
     * Lighter bind that only refreshes the header icons and tabs; it does not touch the cover, the
     * live indicator or any listeners.
     */
    @Override
    public void bind(@Nullable ApiResponse response) {
        if (!checkContent(response)) return;

        imgSub().setVisibility(View.VISIBLE);
        imgFav().setVisibility(View.VISIBLE);
        bindTabs(response);
    }

    /**
     * Clears the container first, so repeated binds replace the cover view instead of stacking a
     * second one.
     */
    public void bindCover(Cover coverContainer, MatchDetailCoverView matchDetailCoverView) {
        matchDetailCover = matchDetailCoverView;
        coverContainer().removeAllViews();
        coverContainer().addView(matchDetailCover);
        matchDetailCoverView.bind(coverContainer);
    }

    /**
     * Full bind. The order matters: content is checked first, the cover is set before prediction
     * and tabs, and listeners are attached last. The offset listener and TabIconListener are added
     * on every call rather than replaced, and force is passed through as the prediction badge's
     * animation flag.
     */
    public void bind(@Nullable ApiResponse response, MatchDetailCoverView matchDetailCoverView, boolean force) {
        if (!checkContent(response))
            return;

        imgSub().setVisibility(View.VISIBLE);
        imgFav().setVisibility(View.VISIBLE);

        bindCover(response.cover(), matchDetailCoverView);
        //predictContainer
        bindPredict(response, force);

        if (response.tabs() != null) {
            bindTabs(response);
        } else {
            selectedTab(selectedTabIndex);
        }
        // Looked up here because the tap handling below attaches to the toolbar that lies over the
        // cover.
        toolbar = view().findViewById(R.id.match_detail_toolbar);
        appBarLayout().addOnOffsetChangedListener((appBarLayout, i) -> onOffsetChanged(appBarLayout, i));

        updateLiveIndicator(response);

        GestureDetector gestureDetector = new GestureDetector(view().getContext(), new CoverTouchListener());
        // Touches on the toolbar go through the gesture detector, so only single taps reach the
        // cover, via CoverTouchListener.
        this.toolbar.setOnTouchListener((view, motionEvent) -> onCoverTouch(gestureDetector, view, motionEvent));

        tabLayout().addOnTabSelectedListener(new TabIconListener());
        // The selection listener only fires on later changes, so the tab that is already selected
        // is made bold here, without animation.
        if (tabLayout().getTabAt(tabLayout().getSelectedTabPosition()) != null) {
            highlightTab(tabLayout().getTabAt(tabLayout().getSelectedTabPosition()).getCustomView(), false);
        }
        firstBind = false;
    }

    /**
     * newOffset is 0 when the app bar is fully expanded and grows more negative as it collapses.
     * With a total scroll range of 300, a cover 400 tall and an offset of -100, alpha = 1 -
     * (100/300)*1.5 = 0.5, and calculate(400, 300) calls animateItems(0.75, 100).
     */
    private void onOffsetChanged(AppBarLayout appBarLayout, int newOffset) {
        int offset = newOffset;
        int offset2 = coverContainer().getHeight() + offset;
        if (matchDetailCover != null) {
            // The 1.5 factor makes the fade finish early: at an offset of -200 out of 300, alpha
            // is already 0.
            final float alpha = 1.0F - Math.abs(((float) offset / appBarLayout.getTotalScrollRange())) * 1.5f;
            calculate(coverContainer().getHeight(), offset2);
            matchDetailCover.setChildItemAlpha(alpha);
            setChildItemAlpha(alpha);
        }

        // Pull-to-refresh is enabled only while the app bar is fully expanded.
        LiveFlags.pullToRefreshListener.setValue(newOffset == 0);

    }

    /**
     * Returns the detector's result, so the touch counts as consumed only when the detector
     * handles it.
     */
    private static boolean onCoverTouch(GestureDetector gestureDetector, View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Passes both view-local and raw screen coordinates of a single tap to the cover, which
     * decides what was hit.
     */
    private class CoverTouchListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            matchDetailCover.handleClick(e.getX(), e.getY(), e.getRawX(), e.getRawY());
            return super.onSingleTapUp(e);
        }
    }

    /**
     * Returns false, and the caller stops binding, when there is no response or every tab section
     * is null. In both cases the empty view is shown and app-bar dragging is disabled; otherwise
     * the empty view is hidden.
     */
    private boolean checkContent(ApiResponse response) {
        // Re-binds the empty view to its match defaults on every check, before deciding whether to
        // show it.
        emptyContentView().bind(EmptyType.MATCH,10, false);
        if (response == null) {
            emptyContentView().show();
            disableAppBarDrag();
            return false;
        }
        if (isTabsEmpty(response.tabs())) {
            emptyContentView().show();
            disableAppBarDrag();
            return false;
        }
        emptyContentView().hide();
        return true;
    }

    /**
     * The icon depends on connectivity: with a network the server-error icon is used, without one
     * the connection-error icon. Unlike checkContent, this leaves app-bar dragging as it is.
     */
    public void showFailureErrorWithRefreshButton(String message, String errorMessage, View.OnClickListener refreshButtonClickListener) {
        String errorIcon = ViewUtils.isNetworkConnected(view().getContext()) ? "m_ic_error_server" : "m_ic_error_connect";
        emptyContentView().show();
        emptyContentView().setButtonVisibility(View.VISIBLE);
        emptyContentView().setButtonText(message);
        emptyContentView().setMessage(errorMessage);
        emptyContentView().setIcon(errorIcon);
        emptyContentView().setOnButtonClickListener(refreshButtonClickListener);
    }

    /**
     * Reuses the existing AppBarLayout behaviour if there is one, otherwise creates one. It then
     * reassigns the layout params so the new drag callback takes effect, and hides the subscribe
     * and favourite icons, which a successful bind makes visible again.
     */
    private void disableAppBarDrag() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams)
                appBarLayout().getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
        if (behavior == null) behavior = new AppBarLayout.Behavior();
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
        lp.setBehavior(behavior);
        appBarLayout().setLayoutParams(lp);
        imgSub().setVisibility(View.INVISIBLE);
        imgFav().setVisibility(View.INVISIBLE);
    }

    /**
     * True for a null page or when every section is null; a single non-null section is enough to
     * show content.
     */
    private boolean isTabsEmpty(MatchDetailPage2 tabs) {
        if (tabs == null) return true;
        return tabs.about() == null
                && tabs.incidents() == null
                && tabs.comments() == null
                && tabs.lineup() == null
                && tabs.news() == null
                && tabs.predictionTabContent() == null
                && tabs.ranking() == null
                && tabs.stats() == null
                && tabs.widget() == null
                && tabs.previousMatch() == null;
    }

    /**
     * Does nothing while firstBind is true; b is passed on as the badge's showAnimation flag.
     */
    private void bindPredict(ApiResponse data, boolean b) {
        if (firstBind) return;
        predictView().setVisibility(View.VISIBLE);
        predictView().bind(data.cover().matchRow().data(), b);
    }

    /**
     * When the match is live, the live icon is shown and animated between green and yellow through
     * the shared ColorTransitionView; otherwise it is removed from layout with GONE.
     */
    private void updateLiveIndicator(ApiResponse content) {
        if (isLive(content)) {
            imgLive().setVisibility(View.VISIBLE);
            if (liveTransition == null)
                liveTransition = new ColorTransitionView(view().getContext());
            ColorTransitionView view = liveTransition;
            ColorTransition colorTransition = ColorTransition.builder()
                    .color1(ColorValue.create(Color.GREEN))
                    .color2(ColorValue.create(Color.YELLOW))
                    .atom(Universe.atom("ColorTransition"))
                    .build();
            view.setImageAnimation(imgLive(), colorTransition);
        } else {
            imgLive().setVisibility(View.GONE);
        }
    }

    /**
     * Checks each step of the chain for null, so a response without a cover or match row counts as
     * not live.
     */
    private boolean isLive(ApiResponse content) {
        return content != null && content.cover() != null &&
                content.cover().matchRow() != null &&
                MatchStatusChecks.isMatchLive(content.cover().matchRow().data);
    }

    /**
     * Passes the collapse fraction offset/totalScrollRange and the remaining distance
     * totalScrollRange - offset to the cover's animation.
     */
    protected void calculate(double totalScrollRange, double offset) {
        double collapseOffset = totalScrollRange - offset;
        int tabHeight = tabHeightPx;
        matchDetailCover.animateItems(offset / (totalScrollRange), collapseOffset);
    }

    /**
     * Fades the header icons with the same alpha the cover's children receive.
     */
    public void setChildItemAlpha(float alpha) {
        imgFav().setAlpha(alpha);
        imgSub().setAlpha(alpha);
        predictView().setAlpha(alpha);
    }

    /**
     * Refreshes the cover, the prediction badge and the live indicator without rebuilding tabs, so
     * the pager and the selected page stay as they are.
     */
    public void updateCover(ApiResponse apiResponse, MatchDetailCoverView matchDetailCover) {
        this.matchDetailCover = matchDetailCover;
        coverContainer().removeAllViews();
        coverContainer().addView(matchDetailCover);
        matchDetailCover.bind(apiResponse.cover());
        bindPredict(apiResponse, false);
        updateLiveIndicator(apiResponse);
    }

    /**
     * Reversal happens before the selected index is resolved, so that index refers to the order in
     * which the tabs are displayed.
     */
    private void bindTabs(@Nullable ApiResponse response) {
        if (response == null) return;

        List<Tab> tabs = buildTabs(response);

        // tabs are shown in reverse order for right-to-left layouts
        if (RtlUtils.isRtl()) {
            Collections.reverse(tabs);
        }
        if (selectedTabIndex == -1) {
            selectedTabIndex = resolveSelectedIndex(tabs, response.tabs());
        }
        setupPager(response, tabs, selectedTabIndex);
        attachTabListener();
    }

    public void resetSelectedTab() {
        selectedTabIndex = -1;
    }

    /**
     * Builds tabs in a fixed left-to-right order from the sections that are present: incident,
     * lineup, prediction, stats, widget, news, ranking, previous matches, comments. Each added tab
     * writes its position into its MatchDetailTab entry, so absent sections shift the later tabs
     * down.
     */
    private List<Tab> buildTabs(ApiResponse response) {
        lastTabIndex = -1;
        tabs = new ArrayList<>();
        int index = 0;

        // The about payload is shown under the INCIDENT tab title.
        if (response.tabs().about() != null) {
            index = 0;
            MatchDetailTab.INCIDENT.index(index);
            tabs.add(buildTab(MatchDetailTab.INCIDENT.title(), response.tabs().about(), MatchEvent.class));
            lastTabIndex++;
            index++;
        }
        if (response.tabs().lineup() != null) {
            MatchDetailTab.LINEUP.index(index);
            tabs.add(buildTab(MatchDetailTab.LINEUP.title(), response.tabs().lineup(), MatchLineUps.class));
            lastTabIndex++;
            index++;
        }

        if (response.tabs().predictionTabContent() != null) {
            MatchDetailTab.PREDICTION.index(index);
            tabs.add(buildTab(MatchDetailTab.PREDICTION.title(), response.tabs().predictionTabContent(), MatchPredictionDetail.class));
            index++;
            hasPredictionTab = true;
            lastTabIndex++;
        }

        // lastTabIndex stops counting from here on, so it keeps pointing at the prediction tab's
        // position.
        if (response.tabs().stats() != null) {
            MatchDetailTab.STAT.index(index);
            tabs.add(buildTab(MatchDetailTab.STAT.title(), response.tabs().stats(), MatchStats2.class));
            index++;
        }
        if (response.tabs().widget() != null) {
            MatchDetailTab.WIDGET.index(index);
            tabs.add(buildTab(MatchDetailTab.WIDGET.title(), response.tabs().widget(), WidgetData.class));
            index++;
        }
        if (response.tabs().news() != null) {
            MatchDetailTab.NEWS.index(index);
            tabs.add(buildTab(MatchDetailTab.NEWS.title(), response.tabs().news(), NewsListTabContent.class));
            index++;
        }

        if (response.tabs().ranking() != null) {
            MatchDetailTab.RANKING.index(index);
            tabs.add(buildTab(MatchDetailTab.RANKING.title(), response.tabs().ranking(), RankData.class));
            index++;
        }

        if (response.tabs().previousMatch() != null) {
            MatchDetailTab.PREV_MATCHES.index(index);
            tabs.add(buildTab(MatchDetailTab.PREV_MATCHES.title(), response.tabs().previousMatch(), Card.class));
            index++;
        }

        if (response.tabs().comments() != null) {
            MatchDetailTab.COMMENTS.index(index);
            tabs.add(buildTab(MatchDetailTab.COMMENTS.title(), response.tabs().comments(), MedalComments.class));
        }

        return tabs;
    }

    /**
     * Without a server choice, the first tab is selected in left-to-right layouts and the last one
     * in right-to-left layouts, which is the same logical tab. A server index is mirrored in
     * right-to-left layouts: with 5 tabs, index 1 becomes 5 - 1 - 1 = 3.
     */
    private int resolveSelectedIndex(List<Tab> tabs, MatchDetailPage2 tabData) {
        if (tabData == null || tabData.selectedTab() == null) {
            return RtlUtils.isRtl() ? tabs.size() - 1 : 0;
        }
        return RtlUtils.isRtl()
                ? tabs.size() - tabData.selectedTab().index() - 1
                : tabData.selectedTab().index();
    }

    /**
     * setupWithViewPager rebuilds the tab strip from the new adapter, so the current item is set
     * only after the adapter and tab strip are linked.
     */
    private void setupPager(ApiResponse response, List<Tab> tabs, int selectedIndex) {
        pagerAdapter = new MatchDetailPagerAdapter(controller, response, tabs, selectedIndex);
        viewPager().setAdapter(pagerAdapter);
        tabLayout().setupWithViewPager(viewPager());
        viewPager().setCurrentItem(selectedIndex);
    }

    /**
     * Custom tab views are inflated first, because setupWithViewPager has just recreated the tabs.
     * The listener then keeps selectedTabIndex, the FAB and the indicator colour in step with the
     * chosen tab.
     */
    private void attachTabListener() {
        inflateTabViews();
        tabLayout().addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        pagerAdapter.onTabSelected(tab);
                        selectedTabIndex = tab.getPosition();
                        updateFab(selectedTabIndex);
                        updateIndicatorColor(selectedTabIndex);
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        selectedTabIndex = tab.getPosition();
                    }
                });

    }

    /**
     * Mirrors the position back to left-to-right order in right-to-left layouts. With 4 tabs,
     * lastTabIndex 2 and newPosition 1, 4 - 1 - 1 = 2 matches, so the indicator turns yellow; any
     * other tab gets white.
     */
    private void updateIndicatorColor(int newPosition) {
        if (tabs == null) return;
        boolean isPredictionShown = RtlUtils.isRtl()
                ? hasPredictionTab && lastTabIndex == tabs.size() - 1 - newPosition
                : hasPredictionTab && lastTabIndex == newPosition;

        tabLayout().setSelectedTabIndicatorColor(isPredictionShown ? tabLayout().getResources().getColor(R.color.mdl_nc_generic_yellow)
                : tabLayout().getResources().getColor(R.color.mdl_nc_generic_white));
    }

    /**
     * The FAB is shown only on the comments tab; positions outside the tab list leave it as it is.
     */
    private void updateFab(int position) {
        if ((tabs != null && tabs.size() > position)) {
            if (tabs.get(position).contentType().equals(MedalComments.class)) {
                ((FloatingActionButton) view().findViewById(R.id.fab_icon)).show();
            } else {
                ((FloatingActionButton) view().findViewById(R.id.fab_icon)).hide();
            }
        }
    }

    public int selectedTab() {
        return selectedTabIndex;
    }

    public int getSelectedTab() {
        return selectedTabIndex;
    }

    /**
     * Only moves the pager; selectedTabIndex is updated by the tab listener when the page changes.
     */
    public void selectedTab(int index) {
        viewPager().setCurrentItem(index);
    }

    /**
     * Pushes fresh data into the existing adapter without rebuilding tabs; does nothing before
     * tabs are bound.
     */
    void updateMatch(ApiResponse apiResponse) {
        if (pagerAdapter != null) {
            pagerAdapter.updateMatchDetail(apiResponse);
        }
    }

    /**
     * Uses the same mirroring as updateIndicatorColor so that the prediction tab gets its own
     * layout, and every other tab gets the standard tab view.
     */
    private void inflateTabViews() {
        for (int i = 0; i < tabLayout().getTabCount(); i++) {
            boolean isPredictionShown = RtlUtils.isRtl() ? hasPredictionTab
                    && tabLayout().getTabCount() - 1 - i == lastTabIndex
                    : hasPredictionTab && i == lastTabIndex;

            LayoutInflater layoutInflater = LayoutInflater.from(view().getContext());
            TextView textView;
            if (isPredictionShown) {
                textView = (TextView) layoutInflater.inflate(R.layout.m_medal_match_details_prediction_tab_view, null);
            } else {
                textView = (TextView) layoutInflater.inflate(R.layout.m_medal_match_details_tab_view, null);
            }
            if (tabLayout().getTabAt(i) != null)
                tabLayout().getTabAt(i).setCustomView(textView);
        }
    }

    /**
     * Router of the page under the selected tab, or null before any tabs are bound.
     */
    @Nullable
    Router getRouter() {
        return pagerAdapter == null
                ? null
                : pagerAdapter.getRouter(tabLayout().getSelectedTabPosition());
    }

    @NonNull
    private Tab buildTab(int titleId, TabContent tabData, Class contentType) {
        return Tab.builder()
                .title(view().getContext().getString(titleId))
                .tabContent(tabData)
                .contentType(contentType)
                .build();
    }

    @Override
    public void applyController(@NonNull Controller controller) {
        this.controller = (MatchDetailController) controller;
    }

    /**
     * Animates the selection change: the newly selected tab becomes bold and enlarged, and the
     * previous one returns to normal.
     */
    class TabIconListener implements TabLayout.OnTabSelectedListener {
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

    /**
     * Acts only on RtlTextView custom views and ignores anything else. It switches to the bold
     * font and, when asked, scales the text to 1.1 over 100 ms.
     */
    private void highlightTab(View view, boolean isAnimatable) {
        if (view instanceof RtlTextView) {
            RtlTextView textView = (RtlTextView) view;
            FontRegistry.get().setTypeFace(textView, FontRegistry.get().getFont(FontVariant.BOLD.name()));
            if (isAnimatable) {
                textView.animate().scaleX(1.1f).setDuration(100).start();
                textView.animate().scaleY(1.1f).setDuration(100).start();
            }
        }
    }

    /**
     * Reverses highlightTab by switching to the regular font and scaling back to 1.0.
     */
    private void unhighlightTab(View view, boolean isAnimatable) {
        if (view instanceof RtlTextView) {
            RtlTextView textView = (RtlTextView) view;
            FontRegistry.get().setTypeFace(textView, FontRegistry.get().getFont(FontVariant.REGULAR.name()));
            if (isAnimatable) {
                textView.animate().scaleX(1.f).setDuration(100).start();
                textView.animate().scaleY(1.f).setDuration(100).start();
            }
        }
    }

    /**
     * The view(View) setter used by create is not declared here and comes from
     * Binder2.BinderBuilder.
     */
    @AutoValue.Builder
    public static abstract class Builder extends Binder2.BinderBuilder<Builder, MatchDetailLayout> {
        public abstract Builder coverContainer(ViewGroup coverContainer);

        public abstract Builder tabLayout(TabLayout tabLayout);

        public abstract Builder viewPager(ViewPager viewPager);

        public abstract Builder imgFav(ImageView imgFav);

        public abstract Builder appBarLayout(AppBarLayout appBarLayout);

        public abstract Builder imgLive(ImageView imgLive);

        public abstract Builder emptyContentView(EmptyContentView emptyView);


        public abstract Builder imgSub(ImageView imgSub);

        public abstract Builder predictView(PredictView predictView);

        public abstract Builder iconContainer(ViewGroup iconContainer);

    }

}
