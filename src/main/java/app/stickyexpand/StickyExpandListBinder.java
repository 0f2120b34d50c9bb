/*
 * Bundles a view, a recycler view, a list adapter and an optional icon binder into one
 * ExpandableItem value, built through the nested Builder. The builder's setters reject null for
 * the three required parts, and icon may be null. newInstance checks that all three required parts
 * are set and reports every missing one in a single exception. toBuilder copies the current values
 * into a new builder, so a changed copy can be made. Equality and hashing cover all four parts,
 * and icon is compared null-safely.
 */
package app.stickyexpand;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.image.basic.ImageViewBinder;

/**
 * The constructor is private, so outside code gets instances only through Builder.newInstance.
 */
final class StickyExpandListBinder extends ExpandableItem {
    private final View viewValue;

    private final RecyclerView recyclerViewValue;

    private final ListAdapter adapterValue;

    /**
     * This is the only field that may be null, and equals and hashCode handle that case.
     */
    private final ImageViewBinder iconValue;

    private StickyExpandListBinder(View viewValue,
                                   RecyclerView recyclerViewValue,
                                   ListAdapter adapterValue,
                                   ImageViewBinder iconValue) {
        this.viewValue = viewValue;
        this.recyclerViewValue = recyclerViewValue;
        this.adapterValue = adapterValue;
        this.iconValue = iconValue;
    }

    @Override
    public View view() {
        return viewValue;
    }

    @Override
    public RecyclerView recyclerView() {
        return recyclerViewValue;
    }

    @Override
    public ListAdapter adapter() {
        return adapterValue;
    }

    @Override
    public ImageViewBinder icon() {
        return iconValue;
    }

    @Override
    public String toString() {
        return "StickyExpandListBinder{"
                + "view=" + viewValue + ", "
                + "recyclerView=" + recyclerViewValue + ", "
                + "adapter=" + adapterValue + ", "
                + "icon=" + iconValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // It compares against any ExpandableItem through its accessors, not only this class, so
        // another implementation with equal parts counts as equal.
        if (o instanceof ExpandableItem) {
            ExpandableItem that = (ExpandableItem) o;
            // view, recyclerView and adapter are dereferenced without null checks, because
            // newInstance refuses to build without them.
            return (this.viewValue.equals(that.view()))
                    && (this.recyclerViewValue.equals(that.recyclerView()))
                    && (this.adapterValue.equals(that.adapter()))
                    && ((this.iconValue == null) ? (that.icon() == null) : this.iconValue.equals(that.icon()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next part's hash, so the order of
        // parts changes the result, and overflow simply wraps. A null icon contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= viewValue.hashCode();
        h *= 1000003;
        h ^= recyclerViewValue.hashCode();
        h *= 1000003;
        h ^= adapterValue.hashCode();
        h *= 1000003;
        h ^= (iconValue == null) ? 0 : iconValue.hashCode();
        return h;
    }

    @Override
    public ExpandableItem.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends ExpandableItem.Builder {
        private View builderView;
        private RecyclerView builderRecyclerView;
        private ListAdapter builderAdapter;
        private ImageViewBinder builderIcon;

        Builder() {
        }

        /**
         * It copies the source's accessor values unchecked, so the builder starts from that item's
         * state.
         */
        private Builder(ExpandableItem source) {
            builderView = source.view();
            builderRecyclerView = source.recyclerView();
            builderAdapter = source.adapter();
            builderIcon = source.icon();
        }

        @Override
        public ExpandableItem.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            builderView = view;
            return this;
        }

        @Override
        public ExpandableItem.Builder recyclerView(RecyclerView recyclerView) {
            if (recyclerView == null) {
                throw new NullPointerException("Null recyclerView");
            }
            builderRecyclerView = recyclerView;
            return this;
        }

        /**
         * It throws instead of returning null, so code reading a half-built value gets a clear
         * error when recyclerView is unset.
         */
        @Override
        protected RecyclerView recyclerView() {
            if (builderRecyclerView == null) {
                throw new IllegalStateException("Property \"recyclerView\" has not been set");
            }
            return builderRecyclerView;
        }

        @Override
        public ExpandableItem.Builder adapter(ListAdapter adapter) {
            if (adapter == null) {
                throw new NullPointerException("Null adapter");
            }
            builderAdapter = adapter;
            return this;
        }

        @Override
        public ExpandableItem.Builder icon(ImageViewBinder icon) {
            // There is no null check because icon is optional.
            builderIcon = icon;
            return this;
        }

        @Override
        protected ExpandableItem newInstance() {
            // The name of each unset property is appended with a leading space. For example, if
            // view and adapter are unset, the message reads "Missing required properties: view
            // adapter".
            String missing = "";
            if (builderView == null) {
                missing += " view";
            }
            if (builderRecyclerView == null) {
                missing += " recyclerView";
            }
            if (builderAdapter == null) {
                missing += " adapter";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new StickyExpandListBinder(builderView, builderRecyclerView, builderAdapter, builderIcon);
        }
    }
}
