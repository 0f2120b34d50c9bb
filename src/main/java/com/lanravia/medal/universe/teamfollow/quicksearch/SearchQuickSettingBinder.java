/*
 * Builds a binder for the quick-search layout and passes a SearchModel to its parts. create finds
 * the icon, input and search view by id, wraps the first two in their own binders, and builds the
 * concrete instance through builder(). It then attaches the Conductor controller. bind feeds the
 * icon and input their parts of the model, then prepares the search view in the order that view
 * needs.
 */
package com.lanravia.medal.universe.teamfollow.quicksearch;

import android.view.View;
import android.widget.ImageView;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlEditText;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.search_search.search.SearchModel;

import app.binder.Binder2;
import app.factory2.ViewUtils;

import input.InputTextBinder2;

public abstract class SearchQuickSettingBinder implements Binder2<SearchModel> {
    /**
     * The controller passed to create for this instance.
     */
    private Controller controller;

    public abstract ImageViewBinder iconSearch();

    public abstract InputTextBinder2 etSearch();

    public abstract QuickSettingSearchView searchView();

    public static SearchQuickSettingBinder create(View view, Controller controller) {
        // Icon and input are looked up with findRequired, but the search view uses plain
        // findViewById and may be null.
        ImageView ivIcon = ViewUtils.findRequired(view, R.id.iv_image);
        ImageViewBinder iconSearch = ImageViewBinder.builder().view(ivIcon).ivImage(ivIcon).build();
        RtlEditText etInput = ViewUtils.findRequired(view, R.id.et_input);
        InputTextBinder2 inputTextBinder2 = InputTextBinder2.builder().view(etInput).etInput(etInput).build();
        QuickSettingSearchView searchView = view.findViewById(R.id.vg_main);
        SearchQuickSettingBinder binder = builder()
                .view(view)
                .iconSearch(iconSearch)
                .etSearch(inputTextBinder2)
                .searchView(searchView)
                .build();
        // Assigned after build because the builder cannot carry the controller.
        binder.controller = controller;
        return binder;
    }

    public static SearchQuickSettingBinderBuilder builder() {
        return new com.lanravia.medal.universe.teamfollow.quicksearch.SearchQuickSettingBinderImpl.SearchQuickSettingBinderImplBuilder();
    }

    @Override
    public void bind(SearchModel searchModel) {
        // Stops here when ViewUtils.gone returns true for this view and model, so none of the
        // parts are bound.
        if (ViewUtils.gone(view(), searchModel)) return;
        iconSearch().bind(searchModel.iconSearch());
        etSearch().bind(searchModel.inputText());
        // setBinder must precede bind, because the view's initViews uses the input and icon it
        // receives; the controller is attached last.
        searchView().setBinder(this);
        searchView().bind(searchModel);
        searchView().applyController(controller);
    }

    public abstract static class SearchQuickSettingBinderBuilder
            extends Binder2.BinderBuilder<SearchQuickSettingBinderBuilder,
            SearchQuickSettingBinder> {
        public abstract SearchQuickSettingBinderBuilder iconSearch(ImageViewBinder e);

        public abstract SearchQuickSettingBinderBuilder etSearch(InputTextBinder2 e);

        public abstract SearchQuickSettingBinderBuilder searchView(QuickSettingSearchView e);
    }
}
