/*
 * Holds the toolbar area for a tabbed division screen: a cover, a tabs container and the toolbar,
 * plus a shadow view that is removed once tabs appear or shadows are disabled. Tabs start
 * invisible and are shown once through showTabs, which without animation moves the tabs container
 * into the toolbar. Height queries measure views that are not yet laid out so scroll handling gets
 * usable numbers before the first layout pass. The public setShadowVisibility does nothing, so
 * shadow visibility changes go through super directly.
 */
package tabs;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.lanravia.universe.division.R;

import app.scroll.ToolbarScrollController;
import app.toolbar.ToolbarContainer;

public class TabbedDivisionHolder extends ToolbarContainer {

    private ViewGroup tabsContainer, toolbarContainer, coverContainer;
    private View shadowView, movingView, backgroundView;
    private TabLayout tabLayout;
    private boolean tabsShown;

    public TabbedDivisionHolder(View view) {
        super(view);
        tabsContainer = (ViewGroup) view.findViewById(R.id.vg_tabsContainer);
        toolbarContainer = (ViewGroup) view.findViewById(R.id.vg_toolbar);
        tabLayout = (TabLayout) view.findViewById(R.id.tl_tabs);
        coverContainer = (ViewGroup) view.findViewById(R.id.vg_cover);
        shadowView = view.findViewById(R.id.shadowBeforeTabs);
        movingView = view.findViewById(R.id.v_movingView);
        backgroundView = view.findViewById(R.id.v_background);
        // The tab layout is INVISIBLE rather than GONE, so it keeps its space until shown; the
        // inherited shadow is turned off here through super, because this class's own
        // setShadowVisibility does nothing.
        getToolbar().getView().setBackgroundColor(Color.TRANSPARENT);
        tabLayout.setVisibility(View.INVISIBLE);
        shadowView.setVisibility(View.VISIBLE);
        super.setShadowVisibility(false);
    }

    public ViewGroup vgCover() {
        return coverContainer;
    }

    public ViewGroup vgTabsContainer() {
        return tabsContainer;
    }

    public TabLayout tlTabs() {
        return tabLayout;
    }

    @Override
    public void enableShadow(boolean enable) {
        super.enableShadow(enable);
        // Removes the shadow view from its parent; nothing in this class adds it back, so a later
        // enableShadow(true) does not restore it.
        if (!enable) {
            hideShadow();
        }
    }

    public void showTabs(boolean animate) {
        // Runs at most once; later calls return at once whatever animate is.
        if (tabsShown) {
            return;
        }
        tabsShown = true;
        tabLayout.setVisibility(View.VISIBLE);
        hideShadow();
        // super is called because the override below ignores shadow visibility changes.
        super.setShadowVisibility(true);
        // Without animation, move the tabs container into the toolbar right away
        if (!animate) {
            ((ViewGroup) tabsContainer.getParent()).removeView(tabsContainer);
            // The view must be detached first, since ViewGroup.addView throws if the child already
            // has a parent; with animate true the container stays in its current parent here.
            toolbarContainer.addView(tabsContainer);
        }
    }

    private void hideShadow() {
        // A null parent means the view was already removed, which makes repeated calls harmless.
        if (shadowView.getParent() != null) {
            ((ViewGroup) shadowView.getParent()).removeView(shadowView);
        }
    }

    @Override
    public int getTotalHeight() {
        // A height of 0 means the view has not been laid out, so it is measured with no limits and
        // the measured height is used instead.
        int statusBarHeight = getStatusBar().getHeight();
        if (statusBarHeight == 0) {
            getStatusBar().measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            statusBarHeight = getStatusBar().getMeasuredHeight();
        }
        int coverHeight = vgCover().getHeight();
        if (coverHeight == 0) {
            int width = vgCover().getResources().getDisplayMetrics().widthPixels;
            int height = vgCover().getResources().getDisplayMetrics().heightPixels;
            // The cover is measured at most at the display size; a measured height that is still 0
            // sends the calculation down the no-cover branch.
            vgCover().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            coverHeight = vgCover().getMeasuredHeight();
        }
        int total;
        // Without a cover, the total is status bar + toolbar + tabs container; with one it is
        // status bar + cover, since the tabs are not added again.
        if (coverHeight <= 0) {
            int toolbarHeight = getToolbar().getView().getHeight();
            if (toolbarHeight == 0) {
                getToolbar().getView().measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                toolbarHeight = getToolbar().getView().getMeasuredHeight();
            }
            total = statusBarHeight + toolbarHeight;
            vgTabsContainer().measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            total += vgTabsContainer().getMeasuredHeight();
        } else {
            total = statusBarHeight + coverHeight;
        }
        return total;
    }

    @Override
    protected ToolbarScrollController provideToolbarHider() {
        ToolbarScrollController toolbarHider = super.provideToolbarHider();
        // Registers the tab layout with the scroll controller so it moves with the toolbar.
        toolbarHider.addTabs(tabLayout);
        return toolbarHider;
    }

    @Override
    public int getScrollableHeight() {
        int toolbarHeight = getToolbar().getView().getHeight();
        int coverHeight = vgCover().getHeight();
        // Works out to the larger of cover and toolbar height: cover 200, toolbar 56 gives 200;
        // cover 40, toolbar 56 gives 56.
        int total = coverHeight > toolbarHeight ? toolbarHeight + (coverHeight - toolbarHeight) : toolbarHeight;
        // Example: cover 200, tabs 48, cover bottom at or below tabs bottom gives 200 - 48 = 152;
        // otherwise nothing is subtracted.
        total -= (coverContainer.getBottom() >= vgTabsContainer().getBottom()) ? vgTabsContainer().getHeight() : 0;
        return total;
    }

    @Override
    public View getMovingView() {
        return movingView;
    }

    @Override
    public void setShadowVisibility(boolean visible) {
    }

    public View getBackground() {
        return backgroundView;
    }
}
