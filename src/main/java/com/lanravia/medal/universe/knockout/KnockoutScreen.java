/*
 * Binds a knockout stage to a screen view that holds a vertical RecyclerView. A KnockoutAdapter
 * receives the stage and renders it. Instances are made through the builder, whose concrete type
 * is KnockoutBinder.Builder, and a view must be supplied before build. The toolbar height arrives
 * through applyToolbarHeight and becomes the view's top margin, so content starts below the
 * toolbar.
 */
package com.lanravia.medal.universe.knockout;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import app.binder.Binder2;
import app.controller.ControllerAware;
import app.fixtures.KnockoutStage;
import app.knockout.KnockoutAdapter;

import com.lanravia.medal.R;

import toolbar.ToolbarHeightListener;

public abstract class KnockoutScreen implements ControllerAware, Binder2<KnockoutStage>, ToolbarHeightListener {

    private RecyclerView recycler;

    public static KnockoutScreen create(View view) {
        return builder().view(view).build();
    }

    public static KnockoutScreen.Builder builder() {
        return new KnockoutBinder.Builder();
    }

    public abstract static class Builder extends Binder2.BinderBuilder<KnockoutScreen.Builder, KnockoutScreen> {
    }


    @Override
    public void bind(KnockoutStage data) {
        if (data == null)
            return;

        // Each bind looks the recycler up again and installs a new layout manager and adapter,
        // replacing any earlier stage. A null stage leaves the previous content in place.
        recycler = view().findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(new KnockoutAdapter(data, null));
    }

    @Override
    public void applyController(com.bluelinelabs.conductor.Controller controller) {

    }

    @Override
    public void applyToolbarHeight(int height) {
        // The cast requires the screen view to sit in a FrameLayout, since only
        // FrameLayout.LayoutParams are accepted here.
        FrameLayout.LayoutParams p1 = (FrameLayout.LayoutParams) view().getLayoutParams();
        p1.setMargins(0, height, 0, 0);
        view().setLayoutParams(p1);
    }
}
