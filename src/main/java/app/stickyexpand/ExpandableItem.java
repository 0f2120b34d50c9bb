/*
 * Binds an expandable list model to a RecyclerView driven by an ExpandableAdapter, and adds a
 * sticky-header decoration on the first bind. Each bind stores the model, installs a fresh
 * ExpandListener on the adapter and passes the model's positionClicked on as the expanded row.
 * When a row is about to expand, the listener rebuilds the model with that position, binds it
 * again and posts a scroll. The offset of that scroll is derived from the row's list content.
 * After expansion it scrolls to the following row, but only when the model's search flag is true,
 * and collapse clears the adapter's expanded position.
 */
package app.stickyexpand;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.R;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.list.ListBinder;
import com.lanravia.universe.list.ListData;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import app.ads3.LottieAnimSet;
import app.controller.ControllerAware;
import app.expand.ExpandableElement;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

public abstract class ExpandableItem extends ListBinder<ExpandableItemModel> implements ControllerAware {


    private StickyRecyclerHeadersDecoration headerDecoration;
    private ExpandableItemModel model;
    /**
     * Last height reported through contentViewHeight; null until a report arrives.
     */
    public Integer viewSize;

    public abstract ImageViewBinder icon();


    public static ExpandableItem create(View view) {
        // The adapter set here is an ExpandableAdapter, which applyController and bind cast to.
        Builder builder = builder(builder(), view);
        builder.adapter(new ExpandableAdapter());
        final ImageView fabIcon = ViewUtils.find(view, R.id.fab_icon);
        // The icon binder is null when the layout has no fab_icon view, and bind checks for that.
        builder.icon(fabIcon == null ? null : ImageViewBinder.builder().view(fabIcon).ivImage(fabIcon).build());
        return builder.build();
    }


    public static Builder builder() {
        return new StickyExpandListBinder.Builder();
    }


    public abstract Builder toBuilder();

    @Override
    public void applyController(Controller controller2) {
        // The adapter keeps its own controller reference so it can hand it to row binders.
        super.applyController(controller2);
        ((ExpandableAdapter) adapter()).applyController(controller2);
    }

    /**
     * Scroll offset in pixels computed by preExpand; it keeps its previous value when the expanded
     * row's content is not ListData.
     */
    int expandedOffset = 0;

    public class ExpandListener implements expandable.ExpandListener {

        ExpandListener() {
        }

        @Override
        public void onExpand(final int position) {
            // A null search flag stops here, because unboxing it in the check below would throw.
            if (model.getSearch() == null) {
                return;
            }
            int offset = 0;
            recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

            if (model.getSearch()) {
                if (((ExpandableElement) adapter().getItem(position)).content() instanceof ListData) {
                    ListData listData = (ListData) ((ExpandableElement) adapter().getItem(position)).content();
                    int size = listData.elements().size();
                    int startIndex = listData.startIndex() == null ? 0 : listData.startIndex();
                    // 11dp for every element plus 11dp for every element from the start index on
                    int SPACE = DensityUtils.toPx(11.0F);
                    // With 5 elements, a start index of 2 and SPACE at 33px, offset is (3 × 33) +
                    // (5 × 33) = 264.
                    offset = ((size - startIndex) * SPACE) + (size * SPACE);
                }
                int finalOffset = offset;
                // Posted so the scroll runs after the pending layout pass; position + 1 targets
                // the row after the expanded one.
                recyclerView().post(new Runnable() {
                    @Override
                    public void run() {
                        ((LinearLayoutManager) recyclerView().getLayoutManager())
                                .scrollToPositionWithOffset(position + 1, finalOffset);
                    }
                });

            }
        }

        @Override
        public void onCollapse(int position) {
            ((ExpandableAdapter) adapter()).setExpandedPosition(null);
        }

        @Override
        public void preExpand(final Integer position) {
            // The position is unboxed for getItem, so a null position throws here.
            if (((ExpandableElement) adapter().getItem(position)).content() instanceof ListData) {
                ListData listData = (ListData) ((ExpandableElement) adapter().getItem(position)).content();
                int size = listData.elements().size();
                int startIndex = listData.startIndex() == null ? 0 : listData.startIndex();
                int SPACE = DensityUtils.toPx(11.0F);
                // Same formula as in onExpand: with 4 elements, no start index and SPACE at 33px,
                // the offset is 132 + 132 = 264.
                expandedOffset = (size * SPACE) + (((size - startIndex) * SPACE));
            }
            // Rebinding with positionClicked makes bind hand this position to the adapter as the
            // expanded row.
            final ExpandableItemModel expandableItemModel = model.toBuilder().positionClicked(position).build();
            recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });


            if (expandableItemModel != null) {
                ExpandableItem.this.bind(expandableItemModel);
            }
            // Posted after the rebind so the scroll applies to the refreshed layout, placing the
            // clicked row at expandedOffset from the top.
            recyclerView().post(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayoutManager) recyclerView().getLayoutManager())
                            .scrollToPositionWithOffset(position, expandedOffset);
                }
            });

        }

        @Override
        public void contentViewHeight(Integer height) {
            viewSize = height;
        }
    }

    @Override
    public void bind(ExpandableItemModel model) {
        // When ViewUtils.gone returns true nothing else runs, so the previous model and adapter
        // state stay in place.
        if (ViewUtils.gone(view(), model)) return;
        this.model = model;

        super.bind(model);
        // The decoration is created and added once per binder; later binds reuse it.
        if (headerDecoration == null) {
            headerDecoration = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter<?>) adapter());
            recyclerView().addItemDecoration(headerDecoration);
        }
        adapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Invalidating drops cached header views so the headers match the changed data.
                headerDecoration.invalidateHeaders();
            }
        });
        LottieAnimSet.setLotties(model.lotties());

        ((ExpandableAdapter) adapter()).setExpandListener(new ExpandListener());
        if (model.positionClicked() != null) {
            ((ExpandableAdapter) adapter()).setExpandedPosition(model.positionClicked());
        } else {
            ((ExpandableAdapter) adapter()).setExpandedPosition(null);
        }
        if (icon() != null) {
            // The icon is hidden on every bind that gets this far.
            icon().view().setVisibility(View.GONE);
        }
    }


    public static abstract class Builder extends ListBinder.ListViewBuilder<Builder, ExpandableItem> {

        public abstract Builder icon(ImageViewBinder b);
    }


}
