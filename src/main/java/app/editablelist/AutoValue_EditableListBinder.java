package app.editablelist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.universe.adapter.ListAdapter;

/**
 * Value implementation of {@link EditableListBinder}: the root view, its recycler view and the
 * adapter, all required.
 */
final class AutoValue_EditableListBinder extends EditableListBinder {
    private final View view;
    private final RecyclerView recyclerView;
    private final ListAdapter adapter;

    private AutoValue_EditableListBinder(View view, RecyclerView recyclerView, ListAdapter adapter) {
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
        return "EditableListBinder{view=" + view + ", recyclerView=" + recyclerView + ", adapter=" + adapter + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EditableListBinder) {
            EditableListBinder that = (EditableListBinder) o;
            return this.view.equals(that.view())
                    && this.recyclerView.equals(that.recyclerView())
                    && this.adapter.equals(that.adapter());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= view.hashCode();
        h *= 1000003;
        h ^= recyclerView.hashCode();
        h *= 1000003;
        h ^= adapter.hashCode();
        return h;
    }

    static final class Builder extends EditableListBinder.EditableListBinderBuilder {
        private View view;
        private RecyclerView recyclerView;
        private ListAdapter adapter;

        @Override
        public EditableListBinder.EditableListBinderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public EditableListBinder.EditableListBinderBuilder recyclerView(RecyclerView recyclerView) {
            if (recyclerView == null) {
                throw new NullPointerException("Null recyclerView");
            }
            this.recyclerView = recyclerView;
            return this;
        }

        @Override
        protected RecyclerView recyclerView() {
            if (this.recyclerView == null) {
                throw new IllegalStateException("Property \"recyclerView\" has not been set");
            }
            return this.recyclerView;
        }

        @Override
        public EditableListBinder.EditableListBinderBuilder adapter(ListAdapter adapter) {
            if (adapter == null) {
                throw new NullPointerException("Null adapter");
            }
            this.adapter = adapter;
            return this;
        }

        @Override
        protected EditableListBinder newInstance() {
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
            return new AutoValue_EditableListBinder(this.view, this.recyclerView, this.adapter);
        }
    }
}
