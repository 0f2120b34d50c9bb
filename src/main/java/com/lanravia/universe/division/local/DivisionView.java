/*
 * Concrete binder for plain Division models, assembled from a layout's views. create looks up the
 * tab strip, pager and tabs container as required views and the cover container as an optional
 * one, then hands them with the controller to the builder from builder(), whose concrete class is
 * BasicDivisionBinder.BasicDivisionBinderBuilder.
 */
package com.lanravia.universe.division.local;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import app.factory2.ViewUtils;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.universe.division.R;

public abstract class DivisionView extends DivisionBinder<Division> {

    public static DivisionViewBuilder builder() {
        return new BasicDivisionBinder.BasicDivisionBinderBuilder();
    }

    public static DivisionView create(Controller controller, View view) {
        TabLayout tabLayout = (TabLayout) ViewUtils.findRequired(view, R.id.tl_tabs);
        DivisionViewPager viewPager = (DivisionViewPager) ViewUtils.findRequired(view, R.id.vp_tabs);
        // May be null; bind then skips the cover unless a root controller's toolbar supplies a
        // container.
        ViewGroup vgCover = (ViewGroup) ViewUtils.find(view, R.id.vg_cover);
        return DivisionView.builder()
                .view(view)
                .controller(controller)
                .vgCover(vgCover)
                .vgTabsContainer((ViewGroup) ViewUtils.findRequired(view, R.id.vg_tabsContainer))
                .tlTabs(tabLayout)
                .vpTabs(viewPager)
                .build();
    }

    @Override
    public void bind(Division model) {
        super.bind(model);
    }

    /**
     * Redeclares the inherited setters to return DivisionViewBuilder, so a chain like the one in
     * create keeps this builder type and build yields a DivisionView.
     */
    public static abstract class DivisionViewBuilder extends DivisionBinderBuilder<DivisionViewBuilder, DivisionView> {

        @Override
        public abstract DivisionViewBuilder view(View view);

        @Override
        public abstract DivisionViewBuilder controller(Controller controller);

        @Override
        public abstract DivisionViewBuilder tlTabs(TabLayout tab);

        @Override
        public abstract DivisionViewBuilder vgCover(ViewGroup tab);

        @Override
        public abstract DivisionViewBuilder vgTabsContainer(ViewGroup tab);

        @Override
        public abstract DivisionViewBuilder vpTabs(DivisionViewPager tab);

        @Override
        protected abstract DivisionView newInstance();
    }
}
