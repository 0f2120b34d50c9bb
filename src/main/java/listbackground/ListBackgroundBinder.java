/*
 * Bundles the view, RecyclerView, list adapter and optional image-background binder of a list
 * background into an immutable value with field-based equality. Instances are created only by the
 * nested Builder. Its newInstance rejects a missing view, RecyclerView or adapter, so those three
 * are non-null in every built holder.
 */
package listbackground;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.image.basic.ImageViewBinder;

final class ListBackgroundBinder extends ListBackgroundHolder {
    private final View view;
    private final RecyclerView recyclerView;
    private final ListAdapter adapter;
    private final ImageViewBinder background;

    /**
     * Private, so Builder.newInstance with its checks is the only route here; background may be
     * null.
     */
    private ListBackgroundBinder(View view, RecyclerView recyclerView, ListAdapter adapter, ImageViewBinder background) {
        this.view = view;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.background = background;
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
    public ImageViewBinder background() {
        return background;
    }

    @Override
    public String toString() {
        return "ListBackgroundBinder{" +
                "view=" + view +
                ", recyclerView=" + recyclerView +
                ", adapter=" + adapter +
                ", background=" + background +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ListBackgroundHolder, not just this class, and compares through its
        // accessors; background is the one field compared null-aware.
        if (o instanceof ListBackgroundHolder) {
            ListBackgroundHolder that = (ListBackgroundHolder) o;
            return (this.view.equals(that.view()))
                    && (this.recyclerView.equals(that.recyclerView()))
                    && (this.adapter.equals(that.adapter()))
                    && (this.background == null ? that.background() == null : this.background.equals(that.background()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in each field by multiplying by 1000003 and XOR-ing in its hash, with a null
        // background contributing 0. Starting from 1, the first step gives 1000003 before view's
        // hash is mixed in.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= recyclerView.hashCode();
        h$ *= 1000003;
        h$ ^= adapter.hashCode();
        h$ *= 1000003;
        h$ ^= (background == null) ? 0 : background.hashCode();
        return h$;
    }

    /**
     * Fields start null and may be set in any order and more than once; the last call wins.
     */
    static final class Builder extends ListBackgroundHolder.ListBackgroundHolderBuilder {
        private View view;
        private RecyclerView recyclerView;
        private ListAdapter adapter;
        private ImageViewBinder background;

        Builder() {
        }

        /**
         * The required-property setters throw NullPointerException at once on null, naming the
         * property.
         */
        @Override
        public ListBackgroundHolder.ListBackgroundHolderBuilder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public ListBackgroundHolder.ListBackgroundHolderBuilder recyclerView(RecyclerView recyclerView) {
            if (recyclerView == null) {
                throw new NullPointerException("Null recyclerView");
            }
            this.recyclerView = recyclerView;
            return this;
        }

        /**
         * Throws IllegalStateException rather than returning null while recyclerView is unset.
         */
        @Override
        protected RecyclerView recyclerView() {
            if (recyclerView == null) {
                throw new IllegalStateException("Property \"recyclerView\" has not been set");
            }
            return recyclerView;
        }

        @Override
        public ListBackgroundHolder.ListBackgroundHolderBuilder adapter(ListAdapter adapter) {
            if (adapter == null) {
                throw new NullPointerException("Null adapter");
            }
            this.adapter = adapter;
            return this;
        }

        /**
         * Optional: null is stored as is, and the built holder then has no background.
         */
        @Override
        public ListBackgroundHolder.ListBackgroundHolderBuilder background(ImageViewBinder background) {
            this.background = background;
            return this;
        }

        @Override
        protected ListBackgroundHolder newInstance() {
            // Collects every missing required property before failing. With only recyclerView set,
            // the message reads "Missing required properties: view adapter".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (recyclerView == null) {
                missing += " recyclerView";
            }
            if (adapter == null) {
                missing += " adapter";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ListBackgroundBinder(
                    view,
                    recyclerView,
                    adapter,
                    background);
        }
    }
}
