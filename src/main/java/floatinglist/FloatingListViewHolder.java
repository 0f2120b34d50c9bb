/*
 * Binds a floating list to a floating action button that sits over a RecyclerView. create wires up
 * the icon binder and the button from a root view. bind applies the list's icon and background
 * tint, then attaches a scroll listener that hides or shows the button. The scrollListener field
 * holds the attached listener so the next bind can detach it before adding a new one.
 */
package floatinglist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.list.ListBinder;
import com.lanravia.universe.list.R;

import app.color2.ColorValue;
import app.factory2.ViewUtils;

public abstract class FloatingListViewHolder extends ListBinder<FloatingList> {
    public FloatingListViewHolder() {
    }

    /**
     * Null until a bind attaches a listener, and reset to null whenever that listener is removed.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public static FloatingListViewHolder create(View view) {
        FloatingListViewHolderBuilder viewHolderBuilder = builder();
        // Hands the builder and root view to the inherited two-argument builder before this
        // class's own views are added.
        builder(viewHolderBuilder, view);
        ImageView iv = (ImageView) ViewUtils.findRequired(view, R.id.fab_icon);
        viewHolderBuilder.icon(ImageViewBinder.builder().view(iv).ivImage(iv).build());
        // Looks up the same id as the icon view, so one view serves as both image target and
        // button; the cast requires that view to be a FloatingActionButton.
        FloatingActionButton fabView = (FloatingActionButton) ViewUtils.findRequired(view, R.id.fab_icon);
        viewHolderBuilder.fabView(fabView);
        return viewHolderBuilder.build();
    }

    public static FloatingListViewHolderBuilder builder() {
        return new AutoValue_FloatingListBinder.Builder();
    }

    @Override
    public void bind(final FloatingList floatingList) {
        super.bind(floatingList);
        final InputMethodManager imm = (InputMethodManager) view().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Detaching the previous listener first keeps rebinds from stacking listeners on the same
        // RecyclerView.
        if (scrollListener != null) {
            recyclerView().removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        // When gone returns true, nothing is bound and no listener is attached, so the button
        // stops reacting to scrolls.
        if (!ViewUtils.gone(view(), floatingList)) {
            icon().bind(floatingList.icon());
            ColorValue colorValue = floatingList.icon().background();
            // Without a background colour, the tint is left as it was.
            if (colorValue != null) {
                fabView().setBackgroundTintList(ColorStateList.valueOf(colorValue.color()));
            }
            // Hide the button while scrolling down, show it when scrolling up or while the keyboard is open
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // A dy of 0 changes nothing; the isShown checks avoid repeating hide or show
                    // on every scroll event.
                    if (dy > 0) {
                        if (FloatingListViewHolder.this.fabView().isShown()) {
                            FloatingListViewHolder.this.fabView().hide();
                        }
                    } else if (dy < 0 && !FloatingListViewHolder.this.fabView().isShown()) {
                        FloatingListViewHolder.this.fabView().show();
                    }
                    // Checked after the direction test, so an open keyboard overrides a hide from
                    // the same event.
                    if (imm.isAcceptingText()) {
                        FloatingListViewHolder.this.fabView().show();
                    }

                }
            };
            recyclerView().addOnScrollListener(scrollListener);
        }
    }

    public abstract ImageViewBinder icon();

    public abstract FloatingActionButton fabView();

    public abstract static class FloatingListViewHolderBuilder extends ListBinder.ListViewBuilder<FloatingListViewHolderBuilder, FloatingListViewHolder> {
        public FloatingListViewHolderBuilder() {
        }

        public abstract FloatingListViewHolderBuilder fabView(FloatingActionButton fabView);

        public abstract FloatingListViewHolderBuilder icon(ImageViewBinder icon);
    }
}
