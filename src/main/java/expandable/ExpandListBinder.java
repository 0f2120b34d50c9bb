/*
 * Binds a list through an ExpandAdapter. Each bind installs a new ScrollingListener on the
 * adapter, so expanding a row scrolls the list toward the row after it.
 */
package expandable;

import android.view.View;

import com.lanravia.universe.list.ListBinder;
import com.lanravia.universe.list.ListData;

public abstract class ExpandListBinder extends ListBinder<ListData> {

    public static ExpandListBinder create(View view) {
        return builder(ExpandListBinder.builder(), view).adapter(new ExpandAdapter()).build();
    }

    public static ListBinderBuilder builder() {
        return new AutoListBinder.AutoListBinderBuilder();
    }

    @Override
    public void bind(ListData model) {
        ((ExpandAdapter) adapter()).setListener(new ScrollingListener());
        super.bind(model);
    }

    public static abstract class ListBinderBuilder extends ListViewBuilder<ListBinderBuilder, ExpandListBinder> {
    }

    /**
     * It is a non-static inner class so it can reach the owning binder's recyclerView(). Only
     * onExpand acts; the other callbacks are empty.
     */
    public class ScrollingListener implements ExpandListener {

        ScrollingListener() {
        }

        @Override
        public void onExpand(int position) {
            // For example, expanding row 3 asks the layout manager to scroll to row 4.
            recyclerView().getLayoutManager().scrollToPosition(position + 1);
        }

        @Override
        public void contentViewHeight(Integer height) {

        }

        @Override
        public void onCollapse(int position) {

        }

        @Override
        public void preExpand(Integer height) {

        }
    }
}
