/*
 * Binds a ListSettings model to the RecyclerView found by R.id.rcl_list inside a view. It gives
 * the list a vertical linear layout and a BinderAdapter over the model's elements. It also shifts
 * the list down below the toolbar by setting its top margin to the toolbar height.
 */
package app.banner;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import com.lanravia.medal.R;
import com.lanravia.universe.list.ListSettings;
import toolbar.ToolbarHeightListener;

public abstract class ListBinder implements Binder2<ListSettings>, ToolbarHeightListener {

    public static ListBinder create(View view) {
        // findRequired is used for the lookup, and the builder stores both the RecyclerView and
        // the root view.
        return builder()
                .recyclerView((RecyclerView) ViewUtils.findRequired(view, R.id.rcl_list))
                .view(view)
                .build();
    }

    public abstract RecyclerView recyclerView();

    public static ListBinderBuilder builder() {
        return new RewardListBinder.Builder();
    }

    @Override
    public void bind(ListSettings model) {
        // Each call installs a fresh layout manager and adapter, replacing whatever the previous
        // bind set.
        recyclerView().setLayoutManager(new LinearLayoutManager(recyclerView().getContext()));
        recyclerView().setAdapter(new BinderAdapter(model.elements()));
    }

    @Override
    public void applyToolbarHeight(int height) {
        // The cast requires the RecyclerView's layout params to be FrameLayout.LayoutParams,
        // meaning its parent must be a FrameLayout, or a ClassCastException is thrown.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView().getLayoutParams();
        layoutParams.topMargin = height;
        // Setting the params again is what makes the new margin take effect, e.g. height 56 puts
        // the list 56 px below the top.
        recyclerView().setLayoutParams(layoutParams);
    }

    public static abstract class ListBinderBuilder extends Binder2.BinderBuilder<ListBinderBuilder, ListBinder> {

        public abstract ListBinderBuilder recyclerView(RecyclerView view);

    }
}
