/*
 * Binds list settings to a RecyclerView inside a view: it picks a layout manager, sizes and pads
 * the list, applies background and item spacing, fills a ListAdapter and scrolls to a start
 * position. construct must run before bind, because it records the view's original background,
 * sets up the shared recycled-view pool and attaches the adapter. Toolbar callbacks feed it state.
 * applyToolbarHeight sets the top padding offset, applyController hands the controller to the
 * adapter and sets the toolbar overlay, and applyToolbar registers the list with the toolbar
 * hider. update refills the adapter without touching layout.
 */
package com.lanravia.universe.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.conductor.base.ConductorActivity;

import app.binder.Binder2;
import app.color2.BackgroundApplier;
import app.color2.Rect2;
import app.controller.ControllerAware;
import app.controller.ToolbarController;
import app.scroll.ToolbarScrollController;
import app.target.PageElement;
import app.target.PageFlag;
import toolbar.Constructable;
import toolbar.ToolbarApplicable;
import toolbar.ToolbarHeightListener;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

public abstract class ListBinder<E extends ListSettings> implements ControllerAware
        , Binder2<E>, ToolbarHeightListener, Constructable
        , ToolbarApplicable {

    /**
     * The last settings given to bind or update; populateAdapter and clearData read it.
     */
    private E element;
    /**
     * The view's background as it was in construct; each bind passes it to BackgroundApplier along
     * with the settings color.
     */
    private Drawable background;
    private Controller controller;
    /**
     * The next-page link kept from the previous fill. clearData uses it to decide whether to keep
     * existing items.
     */
    private String nextPage;
    private Rect2 padding;
    private ToolbarScrollController.ScrollableRecycler toolbarRecycler;
    /**
     * When true, new items go before the adapter's last item, and clearing keeps that last item.
     */
    private boolean addBeforeLastItem;
    private SpaceItemDecoration spaceDecoration;
    /**
     * Toolbar height from applyToolbarHeight, added to the top padding in setListPadding.
     */
    protected int height;

    /**
     * Looks up the required R.id.recycler child of view, then presets the view, the list and a new
     * ListAdapter on the given builder.
     */
    public static <B extends ListViewBuilder<B, ?>> B builder(B builder, View view) {
        RecyclerView list = ViewUtils.findRequired(view, R.id.recycler);
        return builder
                .view(view)
                .recyclerView(list)
                .adapter(new ListAdapter());
    }

    public abstract ListAdapter adapter();

    public abstract RecyclerView recyclerView();

    /**
     * Must run before bind, because the adapter attached here is the one populateAdapter fills.
     */
    @Override
    public void construct() {
        background = view().getBackground();
        setPool();
        recyclerView().setAdapter(adapter());
    }

    /**
     * A null kind means vertical, and an unknown kind also falls back to a vertical linear list.
     * The horizontal kinds reverse their layout when RtlUtils reports right-to-left, while the
     * vertical grid mirrors through GridRtlLayoutManager instead. Every branch returns a
     * LinearLayoutManager or a subclass of it, which the cast in bind relies on.
     */
    public RecyclerView.LayoutManager layoutManagerType(ListSettings settings) {
        switch (settings.layoutManager() == null ? "vertical" : settings.layoutManager()) {
            case "grid":
                return new GridRtlLayoutManager(recyclerView().getContext(), spanCount(settings), RecyclerView.VERTICAL, false);
            case "grid_horizontal":
                return new GridLayoutManager(recyclerView().getContext(), spanCount(settings), RecyclerView.HORIZONTAL, RtlUtils.isRtl());
            case "horizontal":
                return new LinearLayoutManager(recyclerView().getContext(), RecyclerView.HORIZONTAL, RtlUtils.isRtl());
            case "vertical":
                return new LinearLayoutManager(recyclerView().getContext(), RecyclerView.VERTICAL, false);
            default:
                return new LinearLayoutManager(recyclerView().getContext(), RecyclerView.VERTICAL, false);
        }

    }

    /**
     * An explicit span count wins. Otherwise the screen width in pixels is divided by
     * DensityUtils.toPx of the column width, with a floor of 1. For example, a 1080 px screen and
     * a column that converts to 300 px give 3, while a column wider than the screen gives 0,
     * raised to 1. With neither value set the result is 1.
     */
    public int spanCount(ListSettings settings) {

        Integer spanCount = settings.spanCount();
        if (spanCount != null) return spanCount;

        Integer columnWidth = settings.columnWidth();
        if (columnWidth != null)
            return Math.max(1, recyclerView().getContext().getResources().getDisplayMetrics().widthPixels / DensityUtils.toPx(columnWidth));

        return 1;
    }


    @Override
    public void bind(E settings) {
        element = settings;
        if (ViewUtils.gone(view(), settings)) return;
        // The list keeps its current manager unless none is set or its orientation differs from
        // the wanted kind. A change between kinds with the same orientation, such as vertical to
        // grid, leaves the current manager in place.
        boolean layoutManagerSameOrientation = true;
        RecyclerView.LayoutManager currentLayoutManager = recyclerView().getLayoutManager();
        if (currentLayoutManager instanceof LinearLayoutManager && (((LinearLayoutManager) currentLayoutManager).getOrientation() != ((LinearLayoutManager) layoutManagerType(settings)).getOrientation()))
            layoutManagerSameOrientation = false;

        if (currentLayoutManager == null || !layoutManagerSameOrientation)
            recyclerView().setLayoutManager(layoutManagerType(settings));
        else
            recyclerView().setLayoutManager(recyclerView().getLayoutManager());
        // Height is converted with DensityUtils.toPx before it goes into the layout params; with
        // no height the existing params are set again.
        Integer height = settings.height();
        if (height != null)
            recyclerView().getLayoutParams().height = DensityUtils.toPx(height);
        else
            recyclerView().setLayoutParams(recyclerView().getLayoutParams());

        padding = settings.padding();
        setListPadding();
        BackgroundApplier.setBackground(view(), settings.color(), background);
        // Removing the previous decoration first stops repeated binds from stacking spacing
        // offsets on every item.
        if (spaceDecoration != null)
            recyclerView().removeItemDecoration(spaceDecoration);
        spaceDecoration = null;
        if (settings.spaceDecoration() != null)
            recyclerView().addItemDecoration(spaceDecoration = new SpaceItemDecoration(settings.spaceDecoration()));
        populateAdapter();
        // A value of -1 scrolls to the last element, 0 leaves the position alone, and any other
        // value is used as the adapter position.
        int startIndex = settings.getStartIndex();
        if (startIndex == -1)
            recyclerView().scrollToPosition(settings.elements().size() - 1);
        else if (startIndex != 0)
            recyclerView().scrollToPosition(startIndex);

    }

    /**
     * Refills the adapter from new settings, leaving layout, padding, background and decoration as
     * bind last set them.
     */
    public void update(E settings) {
        element = settings;
        populateAdapter();
    }

    /**
     * Paging works through nextPage: clearData empties the list only when the link kept from the
     * previous fill is null, so pages that carry a next link append. For example, page one with
     * next "b" appends. Page two with next null still appends, because nextPage was "b", and then
     * stores null. A third call takes nextPage from its own element and clears if that link is
     * null too.
     */
    private void populateAdapter() {
        if (nextPage == null) nextPage = element.pagination().next();
        clearData();
        nextPage = element.pagination().next();
        int previousSize = adapter().getItemCount();
        adapter().setController(controller);
        // With addBeforeLastItem, inserting at count minus one keeps the existing last item at the
        // end, and the notify start shifts by the same one.
        adapter().addData((addBeforeLastItem) ? adapter().getItemCount() - 1 : adapter().getItemCount(), element.elements());
        adapter().notifyItemRangeInserted((addBeforeLastItem) ? previousSize - 1 : previousSize, element.elements().size());
    }

    /**
     * Does nothing while a next-page link is kept and an element is set. Otherwise it empties the
     * adapter, or with addBeforeLastItem keeps only the last item when there are at least two;
     * with one or zero items the adapter is left as it is.
     */
    public void clearData() {
        if (nextPage == null || element == null) {
            if (addBeforeLastItem) {
                // keep the last item, new items are inserted before it
                if (adapter().getItemCount() > 1) {
                    PageElement viewItem = adapter().getItem(adapter().getItemCount() - 1);
                    adapter().clear();
                    adapter().addData(viewItem);
                    adapter().notifyDataSetChanged();
                }
            } else {
                adapter().clear();
                adapter().notifyDataSetChanged();
            }

        }
    }

    /**
     * All lists in one ConductorActivity share a single RecycledViewPool, created on first use and
     * stored under "LIST_POOL", so view holders can be reused across lists. The context is cast to
     * Activity, which throws ClassCastException if the view's context is of another kind.
     */
    protected void setPool() {
        Activity context = (Activity) view().getContext();
        if (context instanceof ConductorActivity) {
            ConductorActivity activity = ((ConductorActivity) context);
            RecyclerView.RecycledViewPool pool = (RecyclerView.RecycledViewPool)
                    activity.fetchData("LIST_POOL");
            if (pool == null) {
                pool = new RecyclerView.RecycledViewPool();
                activity.storeData("LIST_POOL", pool);
            }
            recyclerView().setRecycledViewPool(pool);
        }

    }

    /**
     * Keeps the wrapper so that applyController can later set its overlay.
     */
    @Override
    public void applyToolbar(ToolbarHost toolbarHost) {
        toolbarHost.getToolbarHider().addRecycler(toolbarRecycler = new ToolbarScrollController.ScrollableRecycler(recyclerView()));
    }

    /**
     * The overlay flag is applied only if applyToolbar has already run. The stored controller
     * reaches the adapter on the next fill.
     */
    @Override
    public void applyController(Controller controller) {
        this.controller = controller;
        if (toolbarRecycler != null && controller instanceof ToolbarController) {
            toolbarRecycler.setOverlay(((ToolbarController) controller).element()
                    .flags().has(PageFlag.OVERLAY_TOOLBAR));
        }

    }

    @Override
    public void applyToolbarHeight(int height) {
        this.height = height;
    }

    /**
     * Top padding is always the toolbar height plus the requested top value. Without padding
     * settings the list gets DP4 on top and bottom and none at the sides. A new toolbar height
     * takes effect only when this runs again, as it does in bind.
     */
    protected void setListPadding() {
        if (padding != null)
            recyclerView().setPadding(
                    DensityUtils.toPx(padding.left())
                    , height + DensityUtils.toPx(padding.top())
                    , DensityUtils.toPx(padding.right())
                    , DensityUtils.toPx(padding.bottom())
            );
        else
            recyclerView().setPadding(0, height + DensityUtils.DP4, 0, DensityUtils.DP4);

    }


    public void setAddBeforeLastItem(boolean addBeforeLastItem) {
        this.addBeforeLastItem = addBeforeLastItem;
    }


    /**
     * Takes right-to-left from RtlUtils instead of the view's layout direction, so the vertical
     * grid's column order follows RtlUtils.
     */
    private class GridRtlLayoutManager extends GridLayoutManager {

        public GridRtlLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public GridRtlLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public GridRtlLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        @Override
        protected boolean isLayoutRTL() {
            return RtlUtils.isRtl();
        }
    }


    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private Rect2 spacing;

        public SpaceItemDecoration(Rect2 spacing) {
            this.spacing = spacing;
        }

        /**
         * Gives every item the same offsets on all four sides, converting each value with
         * DensityUtils.toPx on every call.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = DensityUtils.toPx(spacing.left());
            outRect.right = DensityUtils.toPx(spacing.right());
            outRect.bottom = DensityUtils.toPx(spacing.bottom());
            outRect.top = DensityUtils.toPx(spacing.top());
        }
    }

    /**
     * The base builder used by the static builder method, which needs the view, list and adapter
     * setters declared here.
     */
    public static abstract class ListViewBuilder<B extends ListViewBuilder, E extends ListBinder> extends Binder2.BinderBuilder<B, E> {
        protected abstract RecyclerView recyclerView();

        public abstract B recyclerView(RecyclerView view);

        public abstract B adapter(ListAdapter adapter);
    }
}
