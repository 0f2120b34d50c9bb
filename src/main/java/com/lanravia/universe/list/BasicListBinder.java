/*
 * Holds the three parts of a list screen, the root view, RecyclerView and adapter, as an immutable
 * value whose fields are fixed at construction. Instances come only from the nested Builder. Its
 * setters reject null, and its newInstance refuses to build until all three are set, so every
 * accessor returns non-null. equals and hashCode use the same three fields. equals accepts any
 * ListViewModel by reading its accessors, so a different subclass with equal parts compares equal.
 */
package com.lanravia.universe.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.universe.adapter.ListAdapter;

final class BasicListBinder extends ListViewModel
{
    private final View view;
    private final RecyclerView recyclerView;
    private final ListAdapter adapter;

    /**
     * Private so that the Builder's checks are the only way in; the constructor does not check for
     * null itself.
     */
    private BasicListBinder(View view, RecyclerView recyclerView, ListAdapter adapter)
    {
        this.view = view;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public View view()
    {
        return view;
    }

    @Override
    public RecyclerView recyclerView()
    {
        return recyclerView;
    }

    @Override
    public ListAdapter adapter()
    {
        return adapter;
    }

    @Override
    public String toString()
    {
        return "BasicListBinder{" +
                "view=" + view +
                ", recyclerView=" + recyclerView +
                ", adapter=" + adapter +
                "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Compares through the other object's accessors rather than its fields, so it need not be
        // a BasicListBinder.
        if (o instanceof ListViewModel)
        {
            ListViewModel that = (ListViewModel) o;
            return this.view.equals(that.view())
                    && this.recyclerView.equals(that.recyclerView())
                    && this.adapter.equals(that.adapter());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // Mixes in each field by multiplying by the prime 1000003 and then XOR-ing that field's
        // hash, so field order changes the result; two BasicListBinders equal under equals get
        // equal hashes because the same three fields feed both.
        int h = 1;
        h *= 1000003;
        h ^= this.view.hashCode();
        h *= 1000003;
        h ^= this.recyclerView.hashCode();
        h *= 1000003;
        h ^= this.adapter.hashCode();
        return h;
    }

    static final class Builder extends ListViewModel.Builder
    {
        private View view;
        private RecyclerView recyclerView;
        private ListAdapter adapter;

        @Override
        public ListViewModel.Builder view(View view)
        {
            if (view == null)
            {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public ListViewModel.Builder recyclerView(RecyclerView recyclerView)
        {
            if (recyclerView == null)
            {
                throw new NullPointerException("Null recyclerView");
            }
            this.recyclerView = recyclerView;
            return this;
        }

        /**
         * Lets builder code read the RecyclerView before building, failing fast when it is unset
         * instead of returning null.
         */
        @Override
        protected RecyclerView recyclerView()
        {
            if (this.recyclerView == null)
            {
                throw new IllegalStateException("Property \"recyclerView\" has not been set");
            }
            return recyclerView;
        }

        @Override
        public ListViewModel.Builder adapter(ListAdapter adapter)
        {
            if (adapter == null)
            {
                throw new NullPointerException("Null adapter");
            }
            this.adapter = adapter;
            return this;
        }

        @Override
        protected ListViewModel newInstance()
        {
            // Collects every absent property name so one exception reports them all; for example,
            // with only recyclerView set the message reads "Missing required properties: view
            // adapter".
            String missing = "";
            if (this.view == null)
            {
                missing += " view";
            }
            if (this.recyclerView == null)
            {
                missing += " recyclerView";
            }
            if (this.adapter == null)
            {
                missing += " adapter";
            }
            if (!missing.isEmpty())
            {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BasicListBinder(
                    this.view,
                    this.recyclerView,
                    this.adapter);
        }
    }
}
