/*
 * Binds a Division model onto Android views: a TabLayout, a DivisionViewPager, a tabs container
 * and an optional cover container, which subclasses supply through the abstract accessors.
 * applyToolbar has to run before bind, because bind reads the stored ToolbarHost; when that host
 * is a TabbedDivisionHolder and the controller has no parent, the cover, tabs and background come
 * from the toolbar instead of this layout. bind rebuilds the pager adapter, tab views and
 * selection listener only when the model's id changes, while padding, cover, tab mode and colours
 * are reapplied on every call. TabSelectionListener then restyles each tab's custom view as the
 * selection moves.
 */
package com.lanravia.universe.division.local;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binder.Binder2;
import app.color2.BackgroundApplier;
import app.color2.ColorValue;
import app.factory2.AtomViews;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;
import app.icon.TabStyle;
import app.inflate.InflationParam;
import app.presenter.TabItem;
import app.presenter.TitledPresenter;
import tabs.TabbedDivisionHolder;
import app.target.PageElement;
import app.target.PageFlag;
import com.bluelinelabs.conductor.Controller;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.division.R;
import toolbar.Constructable;
import toolbar.ToolbarApplicable;
import toolbar.ToolbarHeightListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DivisionBinder<T extends Division> implements Binder2<T>, ToolbarHeightListener, Constructable,
        ToolbarApplicable {

    /**
     * Replaced on each rebuild in bind; bindTabs and TabSelectionListener report selections to it,
     * checking for null first.
     */
    public DivisionPagerAdapter divisionPageAdapter;

    /**
     * Set to vgCover() on each bind but may be swapped for the toolbar's cover; updateCover draws
     * into whichever container was set last, and does nothing before the first bind.
     */
    private ViewGroup coverContainer;
    protected ToolbarHost provider;
    private BackgroundApplier backgroundTint;

    private View background;

    public abstract TabLayout tlTabs();

    public abstract ViewGroup vgCover();

    public abstract Controller controller();

    public abstract ViewGroup vgTabsContainer();

    public abstract DivisionViewPager vpTabs();

    @Override
    public void construct() {
        // Cached for bind, which may tint it with backColor unless the toolbar's background
        // replaces it.
        background = view().findViewById(R.id.v_background);
    }

    /**
     * Model from the previous bind; its id decides whether the pager must be rebuilt.
     */
    protected Division lastDivision;

    private TabSelectionListener tabSelectionListener;

    @Override
    public void bind(T model) {
        // When ViewUtils.gone returns true, nothing else is bound and lastDivision keeps its
        // previous value.
        if (ViewUtils.gone(view(), model)) return;
        coverContainer = vgCover();
        TabLayout tabLayout = tlTabs();
        ViewGroup vgTabsContainer = vgTabsContainer();
        View backgroundView = background;
        if (provider != null && provider instanceof TabbedDivisionHolder) {
            TabbedDivisionHolder toolbarProvider = (TabbedDivisionHolder) provider;
            // a root controller moves its cover and tabs into the toolbar
            if (controller().getParentController() == null) {
                if (coverContainer != null) {
                    coverContainer.setVisibility(View.GONE);
                }
                // Reassigning the field, not just a local, makes later updateCover calls target
                // the toolbar's cover as well.
                coverContainer = toolbarProvider.vgCover();
                tabLayout = toolbarProvider.tlTabs();
                vgTabsContainer = toolbarProvider.vgTabsContainer();
                toolbarProvider.showTabs(model.cover() != null);
                // backColor is later applied to this toolbar background instead of the layout's
                // own.
                backgroundView = toolbarProvider.getBackground();
                toolbarProvider.enableShadow(model.flags().has(PageFlag.TOOLBAR_SHADOW_VISIBLE));
            } else {
                ((ViewGroup.MarginLayoutParams) vgTabsContainer.getLayoutParams()).topMargin =
                        toolbarProvider.getTotalHeight() - DensityUtils.toPx(1.0F);

                // Nested controllers keep their own tabs: the container's top margin has been set
                // to the toolbar's total height less toPx(1.0F), and the container and any cover
                // shadow are registered with the toolbar hider's scroll listener.
                toolbarProvider.getToolbarHider().addScrollListener(vgTabsContainer);

                if (coverContainer != null) {
                    View shadow = coverContainer.findViewById(R.id.shadow);
                    if(shadow!= null) {
                        toolbarProvider.getToolbarHider().addScrollListener(shadow);
                    }
                }
            }
        }

        int basePadding = ViewUtils.dpToPx(view().getContext(), model.tabsPadding());
        // The same converted value pads all four sides; this runs on every bind, so a changed
        // tabsPadding applies even when the pager is not rebuilt.
        vgTabsContainer.setPadding(basePadding, basePadding, basePadding, basePadding);

        LayoutInflater layoutInflater = LayoutInflater.from(view().getContext());

        final PageElement cover = model.cover();
        if (coverContainer != null && cover != null) {

            Binder2<PageElement> coverBinder =
                    AtomViews.binder(cover.atom(),
                            InflationParam
                                    .noAttach(layoutInflater, coverContainer));

            // Clearing first makes a rebind replace the previous cover view rather than stack
            // another one.
            coverContainer.removeAllViews();
            coverContainer.addView(coverBinder.view(), 0);
            coverBinder.bind(cover);

        }

        tabLayout.setTabMode(model.fixed() ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

        // Fill gravity is set only for fixed mode; scrollable tabs get their gravity in
        // applyTabGravity.
        if (tabLayout.getTabMode() == TabLayout.MODE_FIXED) {
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }

        // A model with the same non-null id as the previous one keeps the existing pager, adapter,
        // tab views and listener; a first bind, a previous null id or a different id rebuilds
        // them.
        if (null == lastDivision || lastDivision.id() == null || !ViewUtils.equals(lastDivision.id(), model.id())) {

            // Copied so that reversing for right-to-left layouts leaves the model's own list in
            // order.
            List<TabItem> items = new ArrayList<>(model.tabs());
            int initialItem = model.defaultTab();
            if (RtlUtils.isRtl()) {
                // Mirrors the default index: with 4 tabs and defaultTab 1, initialItem becomes 4 -
                // 1 - 1 = 2, and after reversing that slot holds the tab that was at index 1.
                initialItem = items.size() - 1 - initialItem;
                Collections.reverse(items);
            }

            divisionPageAdapter =
                    new DivisionPagerAdapter(controller(), items, initialItem,
                            true);

            vpTabs().setAdapter(divisionPageAdapter);

            // setupWithViewPager creates the tabs from the new adapter's pages, so it has to
            // precede bindTabs, which walks those tabs.
            tabLayout.setupWithViewPager(vpTabs());

            List<TitledPresenter> tabBinders = bindTabs(tabLayout,items,layoutInflater);

            // Removing the old listener stops tab binders from a previous model from receiving
            // selection events.
            if (tabSelectionListener != null) {
                tabLayout.removeOnTabSelectedListener(tabSelectionListener);
            }
            TabSelectionListener listener = new TabSelectionListener(tabBinders, items);
            tabSelectionListener = listener;
            tabLayout.addOnTabSelectedListener(listener);

            if (model.noIndicator()) {

                // A zero height hides the indicator; its colour is still set below.
                tabLayout.setSelectedTabIndicatorHeight(0);
            }

            // Color.WHITE is passed as the fallback for indicatorColor.
            tabLayout.setSelectedTabIndicatorColor(ColorValue.color(model.indicatorColor(), Color.WHITE));

            vpTabs().setDefaultItem(initialItem);
            vpTabs().setSwipingEnabled(!model.noSwipe());

            /*
            tabs are bound without animation; later tab changes are animated
             */
            listener.animate(true);

        }

        // Stored after every bind that passed the gone check, including binds that skipped the
        // rebuild.
        lastDivision = model;

        // Created once from the tabs container's background on the first bind and reused for every
        // later tint, on the container and on backgroundView alike.
        if (backgroundTint == null) {
            backgroundTint = new BackgroundApplier(vgTabsContainer.getBackground());
        }

        backgroundTint.apply(vgTabsContainer, model.backColor());

        // The extra background is tinted only after applyToolbar has stored a host.
        if (provider != null && backgroundView != null)
            backgroundTint.apply(backgroundView, model.backColor());
    }

    /**
     * Repeats bind's cover step for a new element; a null cover or a missing container leaves the
     * current cover as it is.
     */
    public void updateCover(PageElement cover) {
        LayoutInflater layoutInflater = LayoutInflater.from(view().getContext());

        if (coverContainer != null && cover != null) {

            Binder2<PageElement> coverBinder =
                    AtomViews.binder(cover.atom(),
                            InflationParam
                                    .noAttach(layoutInflater, coverContainer));

            coverContainer.removeAllViews();
            coverContainer.addView(coverBinder.view(), 0);
            coverBinder.bind(cover);

        }
    }

    @Override
    public void applyToolbarHeight(int height) {

    }

    @Override
    public void applyToolbar(ToolbarHost toolbarProvider) {
        // bind reads this field, so the host must be applied before binding for the toolbar branch
        // to take effect.
        this.provider = toolbarProvider;
        if (provider instanceof TabbedDivisionHolder) {
            View shadow = view().findViewById(R.id.shadow);
            if (shadow != null) {
                // INVISIBLE hides this layout's own shadow but still keeps its space in the
                // layout.
                shadow.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Gives each tab a custom view inflated from its item's atom and returns the presenters in tab
     * order for TabSelectionListener. Tab i is paired with items.get(i), so the tab count must not
     * exceed the item count, and each atom must inflate to a TitledPresenter or the cast fails.
     */
    protected List<TitledPresenter> bindTabs(
            TabLayout tabLayout,
            List<TabItem> items,
            LayoutInflater layoutInflater) {

        applyTabGravity(tabLayout);

        List<TitledPresenter> tabBinders = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                TabItem tabItem = items.get(i);

                final TitledPresenter tabBinder =
                        (TitledPresenter) AtomViews.binder(tabItem.atom(),
                                InflationParam
                                        .noParent(layoutInflater));

                tab.setCustomView(tabBinder.view());

                tabBinder.bind(tabItem);

                // The pager's current tab is activated without animation, and reported to the
                // adapter, only if its item has an active style; a current tab without one is
                // neither activated nor deactivated.
                if (i == vpTabs().getCurrentItem()) {
                    TabStyle activeTab = tabItem.activeTab();
                    if (activeTab != null) {
                        tabBinder.activate(activeTab, false);
                        if (null != divisionPageAdapter) {
                            divisionPageAdapter.onTabSelected(tabLayout.getTabAt(i));
                        }
                    }
                } else {
                    tabBinder.deactivate(tabItem, false);
                }

                tabBinders.add(tabBinder);
            }
        }

        return tabBinders;

    }

    /**
     * Assumes the TabLayout's first child is a LinearLayout; tabs in fixed mode are left untouched
     * here.
     */
    private void applyTabGravity(TabLayout tabLayout) {
        // scrollable tabs start from the side of the reading direction
        if (tabLayout.getTabMode() == TabLayout.MODE_SCROLLABLE) {
            if (RtlUtils.isRtl()) {
                ((LinearLayout) tabLayout.getChildAt(0)).setGravity(Gravity.RIGHT);
                ((LinearLayout) tabLayout.getChildAt(0)).invalidate();
            } else {
                ((LinearLayout) tabLayout.getChildAt(0)).setGravity(Gravity.LEFT);
                ((LinearLayout) tabLayout.getChildAt(0)).invalidate();
            }
        }
    }

    /**
     * Keeps the tab presenters styled as the selection changes; it looks up presenters and items
     * by tab position, so both lists must be in tab order.
     */
    public class TabSelectionListener implements TabLayout.OnTabSelectedListener {

        private List<TitledPresenter> tabBinders;

        private List<TabItem> tabItems;

        /**
         * False until animate(true) is called at the end of the rebuild, so any selection fired
         * before that switches styles without animation.
         */
        private boolean animated;

        public TabSelectionListener(List<TitledPresenter> tabBinders, List<TabItem> items) {
            this.tabBinders = tabBinders;
            this.tabItems = items;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int tabIndex = tab.getPosition();
            TabItem tabItem = tabItems.get(tabIndex);
            TabStyle newTab = tabItem.activeTab();
            // An item without an active style keeps its current look, but the adapter is still
            // told of the selection.
            if (newTab != null) {
                TitledPresenter binder = tabBinders.get(tabIndex);
                binder.activate(newTab, animated);
            }
            if (null != divisionPageAdapter) {
                divisionPageAdapter.onTabSelected(tab);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int tabIndex = tab.getPosition();
            TabItem tabItem = tabItems.get(tabIndex);

            if (tabItem != null) {

                TitledPresenter tabBinder = tabBinders.get(tabIndex);
                tabBinder.deactivate(tabItem, animated);
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

        public void animate(boolean animated) {
            this.animated = animated;
        }
    }

    public static abstract class DivisionBinderBuilder<B extends DivisionBinderBuilder,
            E extends DivisionBinder> extends Binder2.BinderBuilder<B, E> {

        public abstract B tlTabs(TabLayout tabLayout);

        public abstract B vgCover(ViewGroup vgCover);

        public abstract B controller(Controller controller);

        public abstract B vgTabsContainer(ViewGroup tab);

        public abstract B vpTabs(DivisionViewPager tab);
    }
}
