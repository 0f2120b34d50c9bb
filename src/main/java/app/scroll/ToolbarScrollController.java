/*
 * Moves a toolbar block up and down in step with RecyclerView scrolling, hiding it as content
 * scrolls one way and revealing it the other. Registered recyclers feed RecyclerScrollListener:
 * its onScrolled drives translateBy for direct, clamped tracking, and its idle state drives
 * animateToggle to snap fully open or closed. Both paths apply one offset to the host's moving
 * view and to every pinned view, and update the host shadow. The animating flag is shared state:
 * while a snap runs, tracking and further snaps are ignored. For overlay recyclers the toolbar
 * background first fades in over a cover image, and only then does the toolbar start moving.
 */
package app.scroll;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.nargeel.toolbar.R;
import com.lanravia.nargeel.toolbar.ToolbarHost;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ToolbarScrollController
{
    /**
     * Holds one entry per added recycler. animateToggle stops each of them so a fling does not
     * keep scrolling under the snap.
     */
    private List<ScrollStopper> scrollers;
    /**
     * Views that get the same translation as the moving view. It is a set, so re-adding a view on
     * attach does not duplicate it.
     */
    private Set<View> pinnedViews;
    private ToolbarHost toolbarHost;
    private View movingView;
    private boolean enabled;
    /**
     * True from the start of a snap animation until its end action runs.
     */
    private boolean animating;

    public ToolbarScrollController(ToolbarHost toolbarHost)
    {
        this.toolbarHost = toolbarHost;
        scrollers = new ArrayList<>();
        pinnedViews = new HashSet<>();
        // The moving view is looked up once, so the host must be able to return it at construction
        // time.
        movingView = toolbarHost.getMovingView();
        enabled = true;
    }

    public void addRecycler(ScrollableRecycler scrollableRecycler)
    {
        // The listener also links itself into the ScrollableRecycler, so a later setOverlay can
        // apply the fade.
        RecyclerScrollListener listener = new RecyclerScrollListener(scrollableRecycler);
        scrollers.add(listener);
        RecyclerView recyclerView = scrollableRecycler.getRecyclerView();
        recyclerView.addOnScrollListener(listener);
        // When the list leaves the window, the toolbar is animated back into full view so it is
        // not left hidden.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View v)
            {
                animateToggle(true);
            }

            @Override
            public void onViewAttachedToWindow(View v)
            {
            }
        });
    }

    public void addTabs(TabLayout tabs)
    {
        // Any tab selection shows the toolbar again.
        tabs.addOnTabSelectedListener(new TabSelectListener());
    }

    /**
     * Disabling stops both tracking and snapping but leaves the current offset where it is.
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Offsets run from 0 (fully shown) down to getMaxOffset() (fully hidden), and a positive dy
     * pushes the toolbar up. The target is clamped into that range: with a scrollable height of
     * 56, offset -40 and dy 30, the raw target -70 becomes -56.
     */
    private void translateBy(int dy)
    {
        if (!enabled || dy == 0 || animating)
        {
            return;
        }

        int maxOffset = getMaxOffset();
        int currentOffset = getCurrentOffset();
        int targetOffset = currentOffset - dy;

        if (dy > 0) // swiping up
        {
            if (targetOffset < maxOffset)
            {
                // Already at the limit, so scrolling further this way changes nothing and no view
                // is touched.
                if (currentOffset == maxOffset) // nothing to do
                {
                    return;
                }
                targetOffset = maxOffset;
            }
        }
        else if (dy < 0) // swiping down
        {
            if (targetOffset > 0)
            {
                if (currentOffset == 0) // nothing to do
                {
                    return;
                }
                targetOffset = 0;
            }
        }
        // The shadow is turned off only when the toolbar is fully hidden. ToolbarContainer ignores
        // this call unless its shadow is enabled.
        toolbarHost.setShadowVisibility(targetOffset != maxOffset);
        movingView.setTranslationY(targetOffset);
        for (View pinnedView : pinnedViews)
        {
            pinnedView.setTranslationY(targetOffset);
        }
    }

    @SuppressWarnings("WeakerAccess")
    private int getMaxOffset()
    {
        // Negative because hiding means translating upward by the host's scrollable height.
        return -toolbarHost.getScrollableHeight();
    }

    @SuppressWarnings("WeakerAccess")
    private int getCurrentOffset()
    {
        // Truncates the float translation, so a mid-animation value like -12.7 reads as -12.
        return (int) movingView.getTranslationY();
    }

    /**
     * Snaps to fully shown (offset 0) or fully hidden over 160 ms, and returns early if already at
     * that end. Only the moving view's end action clears animating and updates the shadow. Pinned
     * views animate in parallel with the same duration.
     */
    private void animateToggle(final boolean show)
    {
        if (!enabled || animating)
        {
            return;
        }
        if (show)
        {
            if (getCurrentOffset() == 0)
            {
                return;
            }
        }
        else
        {
            if (getCurrentOffset() == getMaxOffset())
            {
                return;
            }
        }
        animating = true;
        ViewCompat.animate(movingView).translationY(show ? 0 : getMaxOffset()).setDuration(160)
                .withEndAction(new Runnable()
        {
            @Override
            public void run()
            {
                animating = false;
                toolbarHost.setShadowVisibility(show);
            }
        })
                .start();
        // Halts any fling on every registered list so content does not keep moving under the
        // snapping toolbar.
        for (ScrollStopper scroller : scrollers)
        {
            scroller.stopScroll();
        }

        for (View pinnedView : pinnedViews)
        {
            ViewCompat.animate(pinnedView).translationY(show ? 0 : getMaxOffset()).setDuration(160).start();
        }
    }

    /**
     * Per-recycler listener. It records the last scroll direction, drives translation and fade
     * while scrolling, and picks the snap target once scrolling settles.
     */
    private class RecyclerScrollListener extends RecyclerView.OnScrollListener implements ScrollStopper
    {
        private ScrollableRecycler target;
        /**
         * Cover and item bottoms are cached from the first nonzero measurement of item 0. Their
         * difference is the cover's distance above the item's bottom.
         */
        private float coverBottom;
        private float itemBottom;
        /**
         * True when the last nonzero dy was positive.
         */
        private boolean scrollingDown;

        private RecyclerScrollListener(ScrollableRecycler scrollableRecycler)
        {
            this.target = scrollableRecycler;
            scrollableRecycler.scrollListener = this;
            // Overlay lists start with a fully transparent toolbar background.
            if (scrollableRecycler.overlay)
            {
                applyFade(0);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
            // The snap rule uses a 10% threshold, from integer division of the scrollable height.
            // With height 56 the threshold is 5. For positive dy, offset -4 stays shown and -10
            // hides. For negative dy, offset -52 leaves 4 visible pixels, under 5, so it hides,
            // while -40 leaves 16 and shows.
            if (newState == RecyclerView.SCROLL_STATE_IDLE)
            {
                boolean targetShown;
                if (scrollingDown)
                {
                    targetShown = Math.abs(getCurrentOffset()) <= (Math.abs(getMaxOffset()) / 10);
                }
                else
                {
                    int maxOffset = Math.abs(getMaxOffset());
                    targetShown = !((maxOffset - Math.abs(getCurrentOffset())) < (maxOffset / 10));
                }

                // If item 0 is laid out with its top at or below the status bar, the list is at
                // its start, so the toolbar is shown whatever the direction.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    View firstView = linearLayoutManager.findViewByPosition(0);
                    if (firstView != null)
                    {
                        if (firstView.getTop() >= toolbarHost.getStatusBar().getHeight())
                        {
                            targetShown = true;
                        }
                    }
                }
                animateToggle(targetShown);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
            if (dy == 0)
            {
                return;
            }
            scrollingDown = dy > 0;
            if (!target.isOverlay())
            {
                translateBy(dy);
                return;
            }
            // For overlay lists the toolbar moves only once the fade is complete (progress 1).
            // Before that, only the background alpha changes.
            float progress = getFadeProgress();
            if (progress == 1)
            {
                translateBy(dy);
            }
            applyFade(progress);
        }

        @Override
        public void stopScroll()
        {
            target.getRecyclerView().stopScroll();
        }

        /**
         * Returns 0 to 1 as the cover at the top of item 0 scrolls under the toolbar. It returns
         * 1, meaning fully opaque, whenever item 0 or its cover is unavailable. Example: cover
         * bottom 300 and toolbar height 56 give progressStart 244. After a 122 px scroll,
         * coverBottomNow is 122 and progress is 0.5.
         */
        private float getFadeProgress()
        {
            LinearLayoutManager layoutManager = getLinearLayoutManager(target.getRecyclerView());
            if (layoutManager == null)
            {
                return 1;
            }
            if (layoutManager.findFirstVisibleItemPosition() != 0)
            {
                return 1;
            }
            View item = layoutManager.findViewByPosition(0);
            if (item == null)
            {
                return 1;
            }
            View cover = item.findViewById(R.id.iv_cover);
            if (cover == null)
            {
                return 1;
            }
            // A zero reading leaves the cache empty, so the next call measures again.
            if (coverBottom == 0)
            {
                coverBottom = cover.getBottom();
                itemBottom = item.getBottom();
            }
            if (coverBottom == 0)
            {
                return 1;
            }
            float progressStart = coverBottom - toolbarHost.getToolbar().getView().getHeight();
            // The cover's current bottom, rebuilt from the item's live bottom, minus the toolbar
            // height. At 0 the cover bottom sits one toolbar height below the list top.
            float coverBottomNow = item.getBottom() - (itemBottom - coverBottom)
                    - toolbarHost.getToolbar().getView().getHeight();

            if (coverBottomNow >= progressStart)
            {
                return 0;
            }

            if (coverBottomNow < 0)
            {
                return 1;
            }

            return 1 - (coverBottomNow / progressStart);
        }

        /**
         * Keeps the background's RGB and replaces only its alpha, so the toolbar background must
         * be a ColorDrawable. The shadow alpha follows the same progress.
         */
        private void applyFade(float progress)
        {
            View toolbarView = toolbarHost.getToolbar().getView();
            ColorDrawable background = (ColorDrawable) toolbarView.getBackground();
            int color = background.getColor();
            int alphaColor = adjustAlpha(color, progress);
            toolbarView.setBackgroundColor(alphaColor);

            View shadow = toolbarHost.getShadow();
            if (shadow != null)
            {
                shadow.setAlpha(progress);
            }
        }

        public int adjustAlpha(int color, float factor)
        {
            // Truncated: factor 1 gives 255 and 0.5 gives 127.
            int alpha = (int) (255 * factor);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            return Color.argb(alpha, red, green, blue);
        }

        private LinearLayoutManager getLinearLayoutManager(RecyclerView recyclerView)
        {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (!(layoutManager instanceof LinearLayoutManager))
            {
                return null;
            }
            return (LinearLayoutManager) layoutManager;
        }
    }

    private class TabSelectListener implements TabLayout.OnTabSelectedListener
    {
        @Override
        public void onTabSelected(TabLayout.Tab tab)
        {
            animateToggle(true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab)
        {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab)
        {

        }
    }

    /**
     * Per-list settings. overlay marks lists whose first item has a cover behind the toolbar.
     * scrollListener is filled in by RecyclerScrollListener's constructor.
     */
    public static class ScrollableRecycler
    {
        private RecyclerView recyclerView;
        private RecyclerScrollListener scrollListener;
        private boolean overlay;

        public ScrollableRecycler(RecyclerView recyclerView)
        {
            this.recyclerView = recyclerView;
        }

        public RecyclerView getRecyclerView()
        {
            return recyclerView;
        }

        public boolean isOverlay()
        {
            return overlay;
        }

        public void setOverlay(boolean overlay)
        {
            this.overlay = overlay;
            // Only switching overlay on after registration changes the background at once, making
            // it transparent.
            if (scrollListener != null)
            {
                if (overlay)
                {
                    scrollListener.applyFade(0);
                }
            }
        }
    }

    /**
     * Lets animateToggle halt scrolling without knowing the list type.
     */
    public interface ScrollStopper
    {
        void stopScroll();
    }

    /**
     * Registers a view to move with the toolbar. It is added at once, dropped while detached and
     * re-added on attach, so a detached view stops being translated.
     */
    public void addScrollListener(final View pinnedView)
    {
        pinnedView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View v)
            {
                pinnedViews.add(pinnedView);
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
                pinnedViews.remove(pinnedView);
            }
        });
        pinnedViews.add(pinnedView);
    }
}
