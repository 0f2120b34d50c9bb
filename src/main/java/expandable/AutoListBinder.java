/*
 * Holds, unchanged after construction, the root view, RecyclerView and ListAdapter that an
 * ExpandListBinder works with, and provides the builder that assembles them. Each setter rejects
 * null at once, and newInstance lists every property still unset before throwing, so all three are
 * required. The builder also exposes the RecyclerView set so far through a protected getter, which
 * throws until that property has been set.
 */
package expandable;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.universe.adapter.ListAdapter;

final class AutoListBinder extends ExpandListBinder {
    private final View view;
    private final RecyclerView recyclerView;
    private final ListAdapter adapter;

    private AutoListBinder(View view, RecyclerView recyclerView, ListAdapter adapter) {
        this.view = view;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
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
    public ListAdapter adapter() {
        return adapter;
    }

    @Override
    public String toString() {
        return "ExpandListBinder{"
                + "view=" + view + ", "
                + "recyclerView=" + recyclerView + ", "
                + "adapter=" + adapter
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ExpandListBinder) {
            ExpandListBinder that = (ExpandListBinder) o;
            // All three fields are non-null once built, so equals dereferences them without null
            // checks and compares through the ExpandListBinder accessors.
            return (this.view.equals(that.view()))
                    && (this.recyclerView.equals(that.recyclerView()))
                    && (this.adapter.equals(that.adapter()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-and-XOR mix as the item binder, over three fields that
        // are never null.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.recyclerView.hashCode();
        h *= 1000003;
        h ^= this.adapter.hashCode();
        return h;
    }

    static final class AutoListBinderBuilder extends ExpandListBinder.ListBinderBuilder {
        private View view;
        private RecyclerView recyclerView;
        private ListAdapter adapter;

        AutoListBinderBuilder() {
        }

        @Override
        public ExpandListBinder.ListBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public ExpandListBinder.ListBinderBuilder recyclerView(RecyclerView recyclerView) {
            if (recyclerView == null) {
                throw new NullPointerException("Null recyclerView");
            }
            this.recyclerView = recyclerView;
            return this;
        }

        /**
         * Throws IllegalStateException instead of returning null, so a read that comes before
         * recyclerView(...) fails at once.
         */
        @Override
        protected RecyclerView recyclerView() {
            if (this.recyclerView == null) {
                throw new IllegalStateException("Property \"recyclerView\" has not been set");
            }
            return this.recyclerView;
        }

        @Override
        public ExpandListBinder.ListBinderBuilder adapter(ListAdapter adapter) {
            if (adapter == null) {
                throw new NullPointerException("Null adapter");
            }
            this.adapter = adapter;
            return this;
        }

        @Override
        protected ExpandListBinder newInstance() {
            // Collects every missing name, so with only view set the message is "Missing required
            // properties: recyclerView adapter".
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
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoListBinder(
                    this.view,
                    this.recyclerView,
                    this.adapter);
        }
    }

}
