/*
 * Binds a StickyListModel to a list view whose items get sticky headers, plus a floating action
 * button and a background image. create looks up the required child views, wraps the icon and
 * background views in image binders and sets a StickyHeaderAdapter as the list adapter. Each bind
 * first runs the base list binding. Unless ViewUtils.gone reports true, it then replaces the
 * header decoration and binds the button icon and its click navigation, the optional background
 * and the optional tint. Last, it registers an observer that refreshes the headers when the data
 * changes.
 */
package app.section;

import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.list.ListBinder;
import com.lanravia.universe.list.R;

import app.element3.StartViewHolder;
import app.element3.ScreenElement;
import app.element3.ViewProvider;

import app.factory2.ViewUtils;
import app.atom.Universe;
import app.color2.ColorValue;
import app.target.PageElement;

public abstract class StickyListViewHolder extends ListBinder<StickyListModel> {
    /**
     * The decoration added by the most recent bind, kept so the next bind can remove it before
     * adding its own; null before the first bind.
     */
    private StickyRecyclerHeadersDecoration headerDecor;

    public abstract FloatingActionButton fabView();

    public abstract ImageViewBinder icon();

    public abstract ImageViewBinder background();

    public static StickyListViewHolderBuilder builder() {
        return new StickyListBinderImpl.BuilderImpl();
    }

    /**
     * Sets the adapter before building, because bind later casts the adapter to
     * StickyRecyclerHeadersAdapter.
     */
    public static StickyListViewHolder create(View view) {
        StickyListViewHolderBuilder builder = builder(builder(), view)
                .adapter(new StickyHeaderAdapter());

        final ImageView fabIcon = (ImageView) ViewUtils.findRequired(view, R.id.fab_icon);
        ImageViewBinder iconBinder = ImageViewBinder.builder()
                .view(fabIcon)
                .ivImage(fabIcon)
                .build();

        final ImageView background = (ImageView) ViewUtils.findRequired(view, R.id.iv_background);
        ImageViewBinder backgroundBinder = ImageViewBinder.builder()
                .view(background)
                .ivImage(background)
                .build();

        builder.icon(iconBinder);
        builder.background(backgroundBinder);
        // The button is found by the same fab_icon id as the icon image, so the icon binder and
        // fabView() act on one view.
        builder.fabView((FloatingActionButton) ViewUtils.findRequired(view, R.id.fab_icon));
        return builder.build();
    }

    @Override
    public void bind(final StickyListModel model) {
        super.bind(model);
        if (ViewUtils.gone(view(), model)) {
            return;
        }
        //Stiky Header
        if (headerDecor != null) {
            // Removing the earlier decoration first keeps a rebind from stacking one header
            // decoration per bind.
            recyclerView().removeItemDecoration(headerDecor);
        }
        // The cast needs the adapter to implement StickyRecyclerHeadersAdapter; create supplies a
        // StickyHeaderAdapter for that.
        StickyRecyclerHeadersDecoration stickHeaderDecor = new StickyRecyclerHeadersDecoration((StickyRecyclerHeadersAdapter) adapter());
        headerDecor = stickHeaderDecor;
        recyclerView().addItemDecoration(stickHeaderDecor);

        // fabIcon() is a required value of the model, so these calls need no null check on it.
        icon().bind(model.fabIcon());
        icon().view().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PageElement target = model.fabIcon().target();
                // A ScreenElement target is copied with a start view whose provider returns the
                // clicked view. Any other target is handed to the navigator unchanged.
                if (target instanceof ScreenElement) {
                    ScreenElement screenElement = (ScreenElement) target;
                    screenElement = screenElement.toBuilder()
                            .startView(StartViewHolder.create(new ViewProvider() {
                                @Override
                                public View view() {
                                    return view;
                                }
                            }))
                            .build();
                    Universe.navigator(screenElement).navigate();
                } else {
                    Universe.navigator(model.fabIcon().target())
                            .navigate();
                }
            }
        });

        // Nothing is bound when the model has no background, so the image from an earlier bind
        // stays in place.
        if (model.background() != null) {
            ViewUtils.bind(background(), model.background());
        }

        // The tint comes from the icon's own background color, not from the section background
        // image. Without a color, the tint from an earlier bind stays.
        ColorValue color = model.fabIcon().background();
        if (color != null) {
            fabView().setBackgroundTintList(ColorStateList.valueOf(color.color()));
        }

        // Only onChanged is overridden, so item-range notifications do not invalidate the headers.
        // The observer refers to the decoration created in this bind.
        adapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                stickHeaderDecor.invalidateHeaders();
            }
        });
    }

    public static abstract class StickyListViewHolderBuilder extends ListBinder.ListViewBuilder<StickyListViewHolderBuilder, StickyListViewHolder> {

        public abstract StickyListViewHolderBuilder icon(ImageViewBinder icon);

        public abstract StickyListViewHolderBuilder background(ImageViewBinder background);

        public abstract StickyListViewHolderBuilder fabView(FloatingActionButton view);
    }
}
