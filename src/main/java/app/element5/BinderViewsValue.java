/*
 * Holds a fixed set of four UI parts exposed through the WeightListHolder accessors: a root view,
 * a RecyclerView, a ListAdapter and a FrameLayout. Instances are built by the nested Builder. Its
 * setters reject null at once, and newInstance checks that all four were set before calling the
 * private constructor. equals accepts any WeightListHolder and compares the four values through
 * its accessors. hashCode folds the same four values in the same order, so two BinderViewsValue
 * objects with equal parts are equal and hash alike.
 */
package app.element5;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Contains plain java object ot represent WeightListBottomElementBinder
 */
final class BinderViewsValue extends WeightListHolder {
    private final View view;
    private final RecyclerView recyclerView;
    private final com.lanravia.universe.adapter.ListAdapter adapter;
    private final FrameLayout vgContent;

    /**
     * Stores the values without null checks. newInstance verifies that all four are set before
     * calling here, so the accessors never return null for objects it builds.
     */
    private BinderViewsValue(View view, RecyclerView recyclerView, com.lanravia.universe.adapter.ListAdapter adapter, FrameLayout vgContent) {
        this.view = view;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.vgContent = vgContent;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public RecyclerView recyclerView() {
        return recyclerView;
    }

    @Override
    public com.lanravia.universe.adapter.ListAdapter adapter() {
        return adapter;
    }

    @Override
    public FrameLayout vgContent() {
        return vgContent;
    }

    @Override
    public String toString() {
        return "WeightListBottomElementBinder{"
                + "view=" + view
                + ", recyclerView=" + recyclerView
                + ", adapter=" + adapter
                + ", vgContent=" + vgContent
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The check is against the WeightListHolder type rather than this class, so any
        // WeightListHolder whose four accessors return equal values also compares equal.
        if (o instanceof WeightListHolder) {
            WeightListHolder that = (WeightListHolder) o;
            // Each field is dereferenced directly. This relies on the non-null guarantee that the
            // builder enforces.
            return (this.view.equals(that.view()))
                    && (this.recyclerView.equals(that.recyclerView()))
                    && (this.adapter.equals(that.adapter()))
                    && (this.vgContent.equals(that.vgContent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses a multiply-then-XOR fold. Starting from 1, the first step gives 1000003 ^
        // view.hashCode(), and each later field is mixed in the same way. Later multiplications
        // may overflow and wrap, which is harmless for a hash. Reordering the fields changes the
        // result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.view.hashCode();
        h$ *= 1000003;
        h$ ^= this.recyclerView.hashCode();
        h$ *= 1000003;
        h$ ^= this.adapter.hashCode();
        h$ *= 1000003;
        h$ ^= this.vgContent.hashCode();
        return h$;
    }

    /**
     * Collects the four values. Each field stays null until its setter runs, and newInstance
     * reports every field that is still null.
     */
    static final class Builder extends WeightListHolder.Builder {
        private View view;
        private RecyclerView recyclerView;
        private com.lanravia.universe.adapter.ListAdapter adapter;
        private FrameLayout vgContent;

        @Override
        public WeightListHolder.Builder view(View view) {
            // Null is rejected here at once, so the only way a value can be missing at build time
            // is that its setter was never called.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public WeightListHolder.Builder recyclerView(RecyclerView recyclerView) {
            if (recyclerView == null) {
                throw new NullPointerException("Null recyclerView");
            }
            this.recyclerView = recyclerView;
            return this;
        }

        /**
         * Gives read access to the recycler view while building. It throws IllegalStateException
         * instead of returning null when the value was never set.
         */
        @Override
        protected RecyclerView recyclerView() {
            if (this.recyclerView == null) {
                throw new IllegalStateException("Property \"recyclerView\" has not been set");
            }
            return this.recyclerView;
        }

        @Override
        public WeightListHolder.Builder adapter(com.lanravia.universe.adapter.ListAdapter adapter) {
            if (adapter == null) {
                throw new NullPointerException("Null adapter");
            }
            this.adapter = adapter;
            return this;
        }

        @Override
        public WeightListHolder.Builder vgContent(FrameLayout vgContent) {
            if (vgContent == null) {
                throw new NullPointerException("Null vgContent");
            }
            this.vgContent = vgContent;
            return this;
        }

        @Override
        protected WeightListHolder newInstance() {
            // Gathers the names of all unset properties before failing, so one exception lists
            // them all. For example, with only view and recyclerView set, the message ends with "
            // adapter vgContent".
            String missing = "";
            if (this.view == null) {
                missing += " view";
            }
            if (this.recyclerView == null) {
                missing += " recyclerView";
            }
            if (this.adapter == null) {
                missing += " adapter";
            }
            if (this.vgContent == null) {
                missing += " vgContent";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BinderViewsValue(
                    this.view,
                    this.recyclerView,
                    this.adapter,
                    this.vgContent);
        }
    }
}
