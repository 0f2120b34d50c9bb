/*
 * Holds the six views and binders of one sticky-list row as an immutable value, built only through
 * its nested builder. Each builder setter rejects null at once. The builder's newInstance reports
 * every unset property together, so every built instance has all six non-null. equals and hashCode
 * rely on that guarantee, comparing all six properties through the accessors of any
 * StickyListViewHolder.
 */
package app.section;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.image.basic.ImageViewBinder;

final class StickyListBinderImpl extends StickyListViewHolder {

    private final View view;
    private final RecyclerView recyclerView;
    private final ListAdapter adapter;
    private final ImageViewBinder icon;
    private final ImageViewBinder background;
    private final FloatingActionButton fabView;

    /**
     * Private, so instances come only from BuilderImpl.newInstance, which has already checked that
     * every argument is non-null.
     */
    private StickyListBinderImpl(View view, RecyclerView recyclerView, ListAdapter adapter, ImageViewBinder icon, ImageViewBinder background, FloatingActionButton fabView) {
        this.view = view;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.icon = icon;
        this.background = background;
        this.fabView = fabView;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public View view() {
        return view;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public RecyclerView recyclerView() {
        return recyclerView;
    }

    @Override
    public ListAdapter adapter() {
        return adapter;
    }

    @Override
    public ImageViewBinder icon() {
        return icon;
    }

    @Override
    public ImageViewBinder background() {
        return background;
    }

    @Override
    public FloatingActionButton fabView() {
        return fabView;
    }

    @Override
    public String toString() {
        return "StickyListBinder{"
                + "view=" + view + ", "
                + "recyclerView=" + recyclerView + ", "
                + "adapter=" + adapter + ", "
                + "icon=" + icon + ", "
                + "background=" + background + ", "
                + "fabView=" + fabView
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits the six comparisons. Otherwise any StickyListViewHolder with
        // equal properties counts as equal, not just this class.
        if (o == this) {
            return true;
        }
        if (o instanceof StickyListViewHolder) {
            StickyListViewHolder that = (StickyListViewHolder) o;
            return (this.view.equals(that.view()))
                    && (this.recyclerView.equals(that.recyclerView()))
                    && (this.adapter.equals(that.adapter()))
                    && (this.icon.equals(that.icon()))
                    && (this.background.equals(that.background()))
                    && (this.fabView.equals(that.fabView()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs each property's hash in turn, with int overflow wrapping
        // silently. For example, a view hash of 5 gives 1 * 1000003 = 1000003, then 1000003 ^ 5 =
        // 1000006, before the next multiply.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.recyclerView.hashCode();
        h *= 1000003;
        h ^= this.adapter.hashCode();
        h *= 1000003;
        h ^= this.icon.hashCode();
        h *= 1000003;
        h ^= this.background.hashCode();
        h *= 1000003;
        h ^= this.fabView.hashCode();
        return h;
    }

    static final class BuilderImpl extends StickyListViewHolder.StickyListViewHolderBuilder {
        private View view;
        private RecyclerView recyclerView;
        private ListAdapter adapter;
        private ImageViewBinder icon;
        private ImageViewBinder background;
        private FloatingActionButton fabView;
        BuilderImpl() {
        }
        @Override
        @SuppressWarnings("NullableProblems")
        public StickyListViewHolderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }
        @Override
        @SuppressWarnings("NullableProblems")
        public StickyListViewHolderBuilder recyclerView(RecyclerView recyclerView) {
            if (recyclerView == null) {
                throw new NullPointerException("Null recyclerView");
            }
            this.recyclerView = recyclerView;
            return this;
        }

        /**
         * Returns the RecyclerView already set on the builder, throwing IllegalStateException
         * instead of returning null when none has been set.
         */
        @Override
        protected RecyclerView recyclerView() {
            if (this.recyclerView == null) {
                throw new IllegalStateException("Property \"recyclerView\" has not been set");
            }
            return this.recyclerView;
        }

        @Override
        public StickyListViewHolderBuilder adapter(ListAdapter adapter) {
            if (adapter == null) {
                throw new NullPointerException("Null adapter");
            }
            this.adapter = adapter;
            return this;
        }
        @Override
        public StickyListViewHolderBuilder icon(ImageViewBinder icon) {
            if (icon == null) {
                throw new NullPointerException("Null icon");
            }
            this.icon = icon;
            return this;
        }
        @Override
        public StickyListViewHolderBuilder background(ImageViewBinder background) {
            if (background == null) {
                throw new NullPointerException("Null background");
            }
            this.background = background;
            return this;
        }
        @Override
        public StickyListViewHolderBuilder fabView(FloatingActionButton fabView) {
            if (fabView == null) {
                throw new NullPointerException("Null fabView");
            }
            this.fabView = fabView;
            return this;
        }
        @Override
        protected StickyListViewHolder newInstance() {
            // Gathers the names of all unset properties before failing, so one exception lists
            // them all. With only view and icon set, the message is "Missing required properties:
            // recyclerView adapter background fabView".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.recyclerView  == null) {
                missing += " recyclerView";
            }
            if (this.adapter == null) {
                missing += " adapter";
            }
            if (this.icon == null) {
                missing += " icon";
            }
            if (this.background == null) {
                missing += " background";
            }
            if (this.fabView == null) {
                missing += " fabView";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new StickyListBinderImpl(
                    this.view,
                    this.recyclerView,
                    this.adapter,
                    this.icon,
                    this.background,
                    this.fabView
            );
        }
    }
}
