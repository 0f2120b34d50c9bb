/*
 * Holds the view, RecyclerView and adapter of a DraggableListBinder as fixed values, with value
 * equality, hashing and a readable string. Its builder rejects null for each part, and newInstance
 * refuses to build until all three are set.
 */
package app.medal2;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.universe.adapter.ListAdapter;

final class DraggableListBinderValue extends DraggableListBinder {
    private final View view;
    private final RecyclerView recyclerView;
    private final ListAdapter adapter;

    /**
     * Private, so instances come only from newInstance, which has already checked that no argument
     * is null.
     */
    private DraggableListBinderValue(View view, RecyclerView recyclerView, ListAdapter adapter) {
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
        return "MedalDraggableListBinder{"
                + "view=" + view + ", "
                + "recyclerView=" + recyclerView + ", "
                + "adapter=" + adapter + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any DraggableListBinder can match because it is compared through its accessors, so
        // equality does not depend on the concrete class.
        if (o instanceof DraggableListBinder) {
            DraggableListBinder that = (DraggableListBinder) o;
            return (this.view.equals(that.view()))
                    && (this.recyclerView.equals(that.recyclerView()))
                    && (this.adapter.equals(that.adapter()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and, for each field in order, multiplies by 1000003 and XORs in that
        // field's hash, so swapping two fields changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= recyclerView.hashCode();
        h$ *= 1000003;
        h$ ^= adapter.hashCode();
        return h$;
    }

    static final class DraggableListBinderValueBuilder extends DraggableListBinderBuilder {
        private View view;
        private RecyclerView recyclerView;
        private ListAdapter adapter;

        /**
         * Each setter throws NullPointerException as soon as it gets null, so the failure points
         * at the caller that passed it.
         */
        @Override
        public DraggableListBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public DraggableListBinderBuilder recyclerView(RecyclerView recyclerView) {
            if (recyclerView == null) {
                throw new NullPointerException("Null recyclerView");
            }
            this.recyclerView = recyclerView;
            return this;
        }

        /**
         * Returns the RecyclerView already set for builder code that reads it, and fails with
         * IllegalStateException instead of returning null.
         */
        @Override
        protected RecyclerView recyclerView() {
            if (this.recyclerView == null) {
                throw new IllegalStateException("Property \"recyclerView\" has not been set");
            }
            return this.recyclerView;
        }

        @Override
        public DraggableListBinderBuilder adapter(ListAdapter adapter) {
            if (adapter == null) {
                throw new NullPointerException("Null adapter");
            }
            this.adapter = adapter;
            return this;
        }

        @Override
        protected DraggableListBinder newInstance() {
            // Collects every missing part into one message, e.g. " recyclerView adapter" when only
            // view was set, so a single exception names them all.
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
            return new DraggableListBinderValue(
                    this.view,
                    this.recyclerView,
                    this.adapter);
        }
    }
}
