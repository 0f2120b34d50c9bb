/*
 * Holds one immutable set of a root view, a RecyclerView and a list adapter for a news list. The
 * nested Builder requires all three: each setter rejects null at once, and newInstance reports
 * every unset one together, so no field of a built instance is null. equals and hashCode compare
 * and combine the three fields, and equals accepts any NewsListBinderBase through its accessors.
 */
package app.news.binder;

final class NewsListBinder extends NewsListBinderBase {
    private final android.view.View view;
    private final android.support.v7.widget.RecyclerView recyclerView;
    private final com.lanravia.universe.adapter.ListAdapter adapter;

    /**
     * Private; its only caller is Builder.newInstance, which runs after all three values have been
     * checked.
     */
    private NewsListBinder(android.view.View view, android.support.v7.widget.RecyclerView recyclerView, com.lanravia.universe.adapter.ListAdapter adapter) {
        this.view = view;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @android.support.annotation.NonNull
    @java.lang.Override
    public android.view.View view() {
        return this.view;
    }

    @android.support.annotation.NonNull
    @java.lang.Override
    public android.support.v7.widget.RecyclerView recyclerView() {
        return this.recyclerView;
    }

    @android.support.annotation.NonNull
    @java.lang.Override
    public com.lanravia.universe.adapter.ListAdapter adapter() {
        return this.adapter;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "NewsListBinder{" + "view=" + this.view + ", " + "recyclerView=" + this.recyclerView + ", " + "adapter=" + this.adapter + "}";
    }

    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (o == this) {
            return true;
        }
        // No null checks are needed because every field is always set; another NewsListBinderBase
        // subtype with equal view, recyclerView and adapter also counts as equal.
        if (o instanceof NewsListBinderBase) {
            NewsListBinderBase that = (NewsListBinderBase) o;
            return (this.view.equals(that.view())) &&
                    (this.recyclerView.equals(that.recyclerView())) &&
                    (this.adapter.equals(that.adapter()));
        }
        return false;
    }

    @java.lang.Override
    public int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in the order view, recyclerView,
        // adapter, wrapping on int overflow; for example, a view hash of 5 gives 1000006 after the
        // first field.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.recyclerView.hashCode();
        h *= 1000003;
        h ^= this.adapter.hashCode();
        return h;
    }

    static final class Builder extends app.news.binder.NewsListBinderBase.NewsListViewBuilder {
        private android.view.View view;
        private android.support.v7.widget.RecyclerView recyclerView;
        private com.lanravia.universe.adapter.ListAdapter adapter;

        Builder() {
        }

        @Override
        public app.news.binder.NewsListBinderBase.NewsListViewBuilder view(android.view.View view) {
            if (view == null) {
                throw new java.lang.NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public app.news.binder.NewsListBinderBase.NewsListViewBuilder recyclerView(android.support.v7.widget.RecyclerView recyclerView) {
            if (recyclerView == null) {
                throw new java.lang.NullPointerException("Null recyclerView");
            }
            this.recyclerView = recyclerView;
            return this;
        }

        /**
         * Lets builder code read the recycler view before the instance exists, throwing
         * IllegalStateException rather than returning null when it has not been set.
         */
        @Override
        protected android.support.v7.widget.RecyclerView recyclerView() {
            if (this.recyclerView == null) {
                throw new java.lang.IllegalStateException("Property \"recyclerView\" has not been set");
            }
            return this.recyclerView;
        }

        @Override
        public app.news.binder.NewsListBinderBase.NewsListViewBuilder adapter(com.lanravia.universe.adapter.ListAdapter adapter) {
            if (adapter == null) {
                throw new java.lang.NullPointerException("Null adapter");
            }
            this.adapter = adapter;
            return this;
        }

        @Override
        protected NewsListBinderBase newInstance() {
            // Names of unset properties are appended with a leading space; with recyclerView and
            // adapter unset, the message reads "Missing required properties: recyclerView
            // adapter".
            java.lang.String missing = "";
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
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            return new app.news.binder.NewsListBinder(
                    this.view,
                    this.recyclerView,
                    this.adapter);
        }

    }
}
