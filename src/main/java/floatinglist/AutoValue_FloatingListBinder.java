/*
 * Immutable value holding a root view, a RecyclerView, a ListAdapter, an ImageViewBinder icon and
 * a FloatingActionButton, with equality, hashing and the string form all derived from those five
 * properties. Instances come only from the nested Builder. Its setters reject null on entry, and
 * newInstance checks that every property was set before calling the private constructor, so no
 * field of a built instance is null.
 */
package floatinglist;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.image.basic.ImageViewBinder;

final class AutoValue_FloatingListBinder extends FloatingListViewHolder
{
    private final View view;
    private final RecyclerView recyclerView;
    private final ListAdapter adapter;
    private final ImageViewBinder icon;
    private final FloatingActionButton fabView;

    /**
     * Private, so the Builder is the only way in; newInstance has already confirmed that all five
     * arguments are non-null, which lets equals and hashCode dereference the fields without null
     * checks.
     */
    private AutoValue_FloatingListBinder(View view, RecyclerView recyclerView, ListAdapter adapter, ImageViewBinder icon,
            FloatingActionButton fabView)
    {
        this.view = view;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.icon = icon;
        this.fabView = fabView;
    }

    @Override
    public View view() {return view;}

    @Override
    public RecyclerView recyclerView() {return recyclerView;}

    @Override
    public ListAdapter adapter() {return adapter;}

    @Override
    public ImageViewBinder icon() {return icon;}

    @Override
    public FloatingActionButton fabView() {return fabView;}

    @Override
    public String toString()
    {
        return "FloatingListBinder{view=" + view + ", recyclerView=" + recyclerView + ", adapter=" + adapter + ", icon=" + icon
                + ", fabView=" + fabView + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        // Accepts any FloatingListViewHolder and compares through its accessors rather than its
        // fields, so an instance of another subclass with the same five properties counts as
        // equal.
        if (o instanceof FloatingListViewHolder) {
            FloatingListViewHolder that = (FloatingListViewHolder) o;
            return view.equals(that.view()) && recyclerView.equals(that.recyclerView()) && adapter.equals(that.adapter())
                    && icon.equals(that.icon()) && fabView.equals(that.fabView());
        }
        return false;
    }

    /**
     * Uses the same five properties as equals, so two equal instances of this class hash alike.
     */
    @Override
    public int hashCode()
    {
        // each step multiplies by the prime 1000003 and mixes in the next property's hash
        return ((((view.hashCode() ^ 1000003) * 1000003 ^ recyclerView.hashCode()) * 1000003 ^ adapter.hashCode()) * 1000003
                ^ icon.hashCode()) * 1000003 ^ fabView.hashCode();
    }

    /**
     * Mutable collector for the five properties. Each field stays null until its setter runs, and
     * each setter returns this so calls can be chained.
     */
    static final class Builder extends FloatingListViewHolder.FloatingListViewHolderBuilder
    {
        private ImageViewBinder icon;
        private RecyclerView recyclerView;
        private View view;
        private ListAdapter adapter;
        private FloatingActionButton fabView;

        @Override
        public FloatingListViewHolder.FloatingListViewHolderBuilder view(View view)
        {
            // Null is rejected when it is set, so the exception names the setter's property at the
            // call site instead of surfacing later as a missing property in newInstance.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public FloatingListViewHolder.FloatingListViewHolderBuilder recyclerView(RecyclerView recyclerView)
        {
            if (recyclerView == null) {
                throw new NullPointerException("Null recyclerView");
            }
            this.recyclerView = recyclerView;
            return this;
        }

        /**
         * Exposes the pending recycler view to the base builder. Unlike the raw field, it throws
         * IllegalStateException instead of returning null when the property is unset.
         */
        @Override
        protected RecyclerView recyclerView()
        {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView == null) {
                throw new IllegalStateException("Property \"recyclerView\" has not been set");
            }
            return recyclerView;
        }

        @Override
        public FloatingListViewHolder.FloatingListViewHolderBuilder adapter(ListAdapter adapter)
        {
            if (adapter == null) {
                throw new NullPointerException("Null adapter");
            }
            this.adapter = adapter;
            return this;
        }

        @Override
        public FloatingListViewHolder.FloatingListViewHolderBuilder icon(ImageViewBinder icon)
        {
            if (icon == null) {
                throw new NullPointerException("Null icon");
            }
            this.icon = icon;
            return this;
        }

        @Override
        public FloatingListViewHolder.FloatingListViewHolderBuilder fabView(FloatingActionButton fabView)
        {
            if (fabView == null) {
                throw new NullPointerException("Null fabView");
            }
            this.fabView = fabView;
            return this;
        }

        @Override
        protected FloatingListViewHolder newInstance()
        {
            // The names of unset properties are appended, each with a leading space, so one
            // exception reports all of them. For example, with only icon and fabView unset, the
            // message is "Missing required properties: icon fabView".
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
            if (icon == null) {
                missing += " icon";
            }
            if (fabView == null) {
                missing += " fabView";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_FloatingListBinder(view, recyclerView, adapter, icon, fabView);
        }
    }
}
