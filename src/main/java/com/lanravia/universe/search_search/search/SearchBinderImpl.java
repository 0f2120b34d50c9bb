/*
 * Holds the views bound for a search bar: a root view, an icon binder, an optional input binder
 * and an optional search view. It can be created only through SearchBinderBuilder, because the
 * constructor is private. The view and iconSearch fields are required and are checked both in
 * their setters and in newInstance. Equality accepts any SearchViewBinder and compares through its
 * accessors, and the hash combines the same four fields in the same order.
 */
package com.lanravia.universe.search_search.search;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;
import input.InputTextBinder2;

final class SearchBinderImpl extends SearchViewBinder {

    /**
     * rootView and icon are never null once built; input and searchBar may be null.
     */
    private final View rootView;
    private final ImageViewBinder icon;
    private final InputTextBinder2 input;
    private final SearchView searchBar;

    /**
     * Private, so the nested builder's newInstance is the only way to create an instance.
     */
    private SearchBinderImpl(View view, ImageViewBinder icon, InputTextBinder2 input, SearchView searchView) {
        this.rootView = view;
        this.icon = icon;
        this.input = input;
        this.searchBar = searchView;
    }

    @Override
    public View view() {
        return rootView;
    }

    @Override
    public ImageViewBinder iconSearch() {
        return this.icon;
    }

    @Override
    public InputTextBinder2 etSearch() {
        return this.input;
    }

    @Override
    public SearchView searchView() {
        return this.searchBar;
    }

    @Override
    public String toString() {
        return "SearchBinder{"
                + "view=" + rootView + ", "
                + "iconSearch=" + icon + ", "
                + "etSearch=" + input + ", "
                + "searchView=" + searchBar + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SearchViewBinder) {
            SearchViewBinder that = (SearchViewBinder) o;
            // The required pair is compared directly. The optional pair uses null-aware checks, so
            // two binders that both lack an input still match.
            return (this.rootView.equals(that.view()))
                    && (this.icon.equals(that.iconSearch()))
                    && (this.input == null ? that.etSearch() == null : this.input.equals(that.etSearch()))
                    && (this.searchBar == null ? that.searchView() == null : this.searchBar.equals(that.searchView()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This uses the same multiply by 1000003 then XOR scheme as equals' field order, with null
        // counting as 0, so equal binders hash equally.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.rootView.hashCode();
        h$ *= 1000003;
        h$ ^= this.icon.hashCode();
        h$ *= 1000003;
        h$ ^= (input == null) ? 0 : this.input.hashCode();
        h$ *= 1000003;
        h$ ^= (searchBar == null) ? 0 : this.searchBar.hashCode();
        return h$;
    }

    static final class SearchBinderBuilder extends SearchViewBinder.Builder {
        private View rootView;
        private ImageViewBinder icon;
        private InputTextBinder2 input;
        private SearchView searchBar;

        /**
         * Every field starts null.
         */
        SearchBinderBuilder() {
        }

        @Override
        public SearchViewBinder.Builder view(View view) {
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.rootView = view;
            return this;
        }

        @Override
        public SearchViewBinder.Builder iconSearch(ImageViewBinder iconSearch) {
            if (iconSearch == null) {
                throw new NullPointerException("Null iconSearch");
            }
            this.icon = iconSearch;
            return this;
        }

        /**
         * etSearch and searchView accept null, which leaves them unset.
         */
        @Override
        public SearchViewBinder.Builder etSearch(InputTextBinder2 etSearch) {
            this.input = etSearch;
            return this;
        }

        @Override
        public SearchViewBinder.Builder searchView(SearchView searchView) {
            this.searchBar = searchView;
            return this;
        }

        @Override
        protected SearchViewBinder newInstance() {
            // For example, building with only a view set throws "Missing required properties:
            // iconSearch".
            String missing = "";
            if (this.rootView == null) {
                missing += " view";
            }
            if (this.icon == null) {
                missing += " iconSearch";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SearchBinderImpl(this.rootView, this.icon, this.input, this.searchBar);
        }

    }
}
