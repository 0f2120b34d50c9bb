/*
 * Builds a binder for a search layout by finding its image and edit text views and, if present,
 * the SearchView with id vg_main, then binds a search model to all of them. Binding first lets
 * ViewUtils.gone decide whether to skip, then binds the icon and input models, and finally hands
 * itself to the SearchView before binding it, the order SearchView needs.
 */
package com.lanravia.universe.search_search.search;

import android.view.View;
import android.widget.ImageView;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import com.lanravia.nargeel.rtlizer.RtlEditText;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.search_search.R;
import input.InputTextBinder2;

public abstract class SearchViewBinder implements Binder2<SearchModel> {

    public static SearchViewBinder create(View view) {
        // The icon and input views are looked up with findRequired, while the SearchView uses
        // plain findViewById and may be null.
        ImageView ivImage = (ImageView) ViewUtils.findRequired(view, R.id.iv_image);
        ImageViewBinder imageViewBinder = ImageViewBinder.builder()
                .view(ivImage)
                .ivImage(ivImage)
                .build();

        RtlEditText etInput = (RtlEditText) ViewUtils.findRequired(view, R.id.et_input);
        InputTextBinder2 editTextBinder = InputTextBinder2.builder()
                .view(etInput)
                .etInput(etInput)
                .build();

        SearchView searchView = (SearchView) view.findViewById(R.id.vg_main);

        return builder()
                .view(view)
                .iconSearch(imageViewBinder)
                .etSearch(editTextBinder)
                .searchView(searchView)
                .build();
    }

    public static Builder builder() {
        return new SearchBinderImpl.SearchBinderBuilder();
    }

    @Override
    public void bind(SearchModel model) {
        // When ViewUtils.gone returns true, none of the child binders or the SearchView are bound.
        if (ViewUtils.gone(view(), model)) return;

        iconSearch().bind(model.iconSearch());
        etSearch().bind(model.inputText());

        // Without a SearchView only the icon and input are bound, and no search listeners are
        // attached.
        if (searchView() != null) {
            // setBinder must come before bind, since SearchView's bind attaches listeners to the
            // edit text and icon it takes from this binder.
            searchView().setBinder(this);
            searchView().bind(model);
        }

    }

    public abstract ImageViewBinder iconSearch();

    public abstract InputTextBinder2 etSearch();

    public abstract SearchView searchView();


    public static abstract class Builder extends Binder2.BinderBuilder<Builder, SearchViewBinder> {
        public abstract Builder iconSearch(ImageViewBinder iconSearch);

        public abstract Builder etSearch(InputTextBinder2 etSearch);

        public abstract Builder searchView(SearchView searchView);

    }

}
