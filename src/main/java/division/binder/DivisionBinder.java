/*
 * Binds a Division model onto a tabbed screen made of an optional cover area, a tab strip and a
 * swipeable pager. create looks the views up in an inflated layout and hands them to the builder,
 * whose concrete form is DivisionBinderImpl. bind sizes the tabs container against the toolbar and
 * inflates and binds the cover. It rebuilds the pager adapter and tabs only when a division with a
 * different id arrives. The last bound division and the container's original background are kept
 * between calls.
 */
package division.binder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.division.R;
import com.lanravia.universe.division.local.Division;
import com.lanravia.universe.division.local.DivisionPagerAdapter;
import com.lanravia.universe.division.local.DivisionViewPager;

import app.binder.Binder2;
import app.color2.BackgroundApplier;
import app.color2.ColorValue;
import app.factory2.AtomViews;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;
import app.inflate.InflationParam;
import app.presenter.TitledPresenter;
import app.target.PageElement;
import toolbar.ToolbarApplicable;
import toolbar.ToolbarHeightListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DivisionBinder extends com.lanravia.universe.division.local.DivisionBinder<Division> implements Binder2<Division>, ToolbarHeightListener, ToolbarApplicable {

    /**
     * Original background of the tabs container, captured on the first bind so each later bind can
     * fall back to it when applying the division's back colour.
     */
    private Drawable background2;

    @Nullable
    public static com.lanravia.universe.division.local.DivisionBinder create(Controller controller, @NonNull View view) {
        // The tab strip, pager and tabs container are required lookups. The cover group may be
        // absent from the layout and is then null.
        final TabLayout tl_tabs = ViewUtils.findRequired(view, R.id.tl_tabs);
        final DivisionViewPager vp_tabs = ViewUtils.findRequired(view, R.id.vp_tabs);
        final ViewGroup vg_cover = ViewUtils.find(view, R.id.vg_cover);
        return builder()
                .view(view)
                .controller(controller)
                .vgCover(vg_cover)
                .vgTabsContainer(ViewUtils.findRequired(view, R.id.vg_tabsContainer))
                .tlTabs(tl_tabs)
                .vpTabs(vp_tabs)
                .build();
    }

    public static DivisionBinderBuilder builder() {
        return new DivisionBinderImpl.DivisionBinderImplBuilder();
    }

    @Override
    public void bind(Division lastDivision) {
        // Stops here, before any other view is touched, when ViewUtils.gone reports true for this
        // view and division.
        if (ViewUtils.gone(view(), lastDivision)) return;

        final TabLayout tabLayout = tlTabs();
        final ViewGroup tabsContainer = vgTabsContainer();
        // Only when nested in a parent controller are the tabs pushed down: the top margin is the
        // toolbar provider's total height less 1dp converted to pixels. The container and the
        // cover's shadow view are also registered with the toolbar hider's scroll listeners.
        if (provider != null && controller().getParentController() != null) {
            ((ViewGroup.MarginLayoutParams) tabsContainer.getLayoutParams()).topMargin = provider.getTotalHeight() - DensityUtils.toPx(1f);
            provider.getToolbarHider().addScrollListener(tabsContainer);
            if (vgCover() != null) {
                final View view = vgCover().findViewById(R.id.shadow);
                if (view != null)
                    provider.getToolbarHider().addScrollListener(view);
            }
        }
        // The tabs go to the toolbar hider whenever a provider exists, even without a parent
        // controller.
        if (provider != null)
            provider.getToolbarHider().addTabs(tabLayout);

        // tabsPadding is in dp; for example, 8 becomes 24 px on a 3x density screen, applied to
        // all four sides.
        int padding = lastDivision.tabsPadding();
        padding = ViewUtils.dpToPx(view().getContext(), padding);
        tabsContainer.setPadding(padding, padding, padding, padding);

        final LayoutInflater inflater = LayoutInflater.from(view().getContext());
        final PageElement cover = lastDivision.cover();
        if (vgCover() != null && cover != null) {
            // The cover binder is inflated without attaching. The old cover views are then cleared
            // and the new view is inserted first, before it is bound with the cover element.
            final Binder2 coverBinder = AtomViews.binder(cover.atom(), InflationParam.noAttach(inflater, vgCover()));
            vgCover().removeAllViews();
            vgCover().addView(coverBinder.view(), 0);
            coverBinder.bind(cover);
        }

        tabLayout.setTabMode(lastDivision.fixed() ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

        // pager and tabs are rebuilt only when another division is bound
        final boolean divisionChanged = this.lastDivision == null
                || this.lastDivision.id() == null
                || !ViewUtils.equals(this.lastDivision.id(), lastDivision.id());

        if (divisionChanged) {
            // The tabs are copied so that reversing them for right-to-left layout leaves the
            // division's own list untouched.
            final List tabs = new ArrayList<>(lastDivision.tabs());
            int defaultTabVpIndex = lastDivision.defaultTab();
            // In right-to-left layout the tabs are reversed and the default index is mirrored.
            // With 4 tabs and default 1, the index becomes 4 - 1 - 1 = 2, which still points at
            // the same tab.
            if (RtlUtils.isRtl()) {
                defaultTabVpIndex = tabs.size() - 1 - defaultTabVpIndex;
                Collections.reverse(tabs);
            }
            // The pager gets its new adapter and default page before the tab strip is linked, so
            // setupWithViewPager creates the tabs from the new adapter.
            divisionPageAdapter = new DivisionPagerAdapter(controller(), tabs, defaultTabVpIndex, true);
            vpTabs().setAdapter(divisionPageAdapter);
            vpTabs().setDefaultItem(defaultTabVpIndex);
            tabLayout.setupWithViewPager(vpTabs());

            // The presenters from bindTabs and the same ordered tab list are handed to the
            // selection listener.
            final List<TitledPresenter> presenters = bindTabs(tabLayout, tabs, inflater);
            TabSelectionListener tabSelectionListener = new TabSelectionListener(presenters, tabs);
            tabLayout.addOnTabSelectedListener(tabSelectionListener);
            // noIndicator hides the selection indicator by setting its height to 0.
            if (lastDivision.noIndicator())
                tabLayout.setSelectedTabIndicatorHeight(0);
            // Color.WHITE is passed as the default for the indicator colour.
            tabLayout.setSelectedTabIndicatorColor(ColorValue.color(lastDivision.indicatorColor(), Color.WHITE));
            vpTabs().setSwipingEnabled(!lastDivision.noSwipe());
            tabSelectionListener.animate(true);
        }
        // Stored after the id comparison so the next bind compares against this division.
        this.lastDivision = lastDivision;

        if (background2 == null)
            background2 = tabsContainer.getBackground();
        BackgroundApplier.setBackground(tabsContainer, lastDivision.backColor(), background2);
    }

    /**
     * Narrows the base builder's setter return types to this builder so chained calls keep this
     * type; DivisionBinderImpl.DivisionBinderImplBuilder implements it.
     */
    public static abstract class DivisionBinderBuilder extends com.lanravia.universe.division.local.DivisionBinder.DivisionBinderBuilder<DivisionBinderBuilder, DivisionBinder> {

        @Override
        protected abstract DivisionBinder newInstance();

        @Override
        public abstract DivisionBinderBuilder view(@NonNull View view);

        @Override
        public abstract DivisionBinderBuilder controller(@NonNull Controller controller);

        @Override
        public abstract DivisionBinderBuilder vgCover(ViewGroup vgCover);

        @Override
        public abstract DivisionBinderBuilder vgTabsContainer(ViewGroup vgTabsContainer);

        @Override
        public abstract DivisionBinderBuilder tlTabs(@NonNull TabLayout tlTabs);

        @Override
        public abstract DivisionBinderBuilder vpTabs(@NonNull DivisionViewPager vpTabs);
    }
}
