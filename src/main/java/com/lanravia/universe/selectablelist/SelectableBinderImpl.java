/*
 * Value implementation of SelectableBinder that holds final references to a view, its RecyclerView
 * and a list adapter, together with the builder that creates it. The builder setters reject null
 * at once. newInstance then checks that all three properties were set and reports every missing
 * name in one exception. equals and hashCode combine all three fields.
 */
package com.lanravia.universe.selectablelist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.universe.adapter.ListAdapter;

final class SelectableBinderImpl extends SelectableBinder {
    private final View view;
    private final RecyclerView recyclerView;
    private final ListAdapter adapter;

    private SelectableBinderImpl(View view, RecyclerView recyclerView, ListAdapter adapter) {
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
        return "SelectableBinder{"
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
        // Accepts any SelectableBinder, not only this class, and compares through its accessors.
        // The fields here are non-null because the private constructor is called only from
        // newInstance, which refuses missing values.
        if (o instanceof SelectableBinder) {
            SelectableBinder that = (SelectableBinder) o;
            return (this.view.equals(that.view()))
                    && (this.recyclerView.equals(that.recyclerView()))
                    && (this.adapter.equals(that.adapter()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in by multiplying by 1000003 and then XOR-ing. After the
        // first two steps h equals 1000003 ^ view.hashCode(), so changing any one field changes
        // the result.
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= recyclerView.hashCode();
        h *= 1000003;
        h ^= adapter.hashCode();
        return h;
    }

    static final class BuilderImpl extends SelectableBinder.Builder {
        private View view;
        private RecyclerView recyclerView;
        private ListAdapter adapter;

        @Override
        public SelectableBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public SelectableBinder.Builder recyclerView(RecyclerView view) {
            if (view == null) {
                throw new NullPointerException("Null recyclerView");
            }
            this.recyclerView = view;
            return this;
        }

        /**
         * Protected getter. Unlike the setters, it fails with IllegalStateException, not
         * NullPointerException, when no RecyclerView has been given.
         */
        @Override
        protected RecyclerView recyclerView() {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView == null) {
                throw new IllegalStateException("Property \"recyclerView\" has not been set");
            }
            return recyclerView;
        }

        @Override
        public SelectableBinder.Builder adapter(ListAdapter adapter) {
            if (adapter == null) {
                throw new NullPointerException("Null adapter");
            }
            this.adapter = adapter;
            return this;
        }

        @Override
        protected SelectableBinder newInstance() {
            // Missing names are appended in field order. With only view set, the message is
            // "Missing required properties: recyclerView adapter". Because the setters throw on
            // null, a property can be missing here only when its setter was never called.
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
            return new SelectableBinderImpl(this.view, this.recyclerView, this.adapter);
        }
    }
}
