/*
 * A value-type implementation of SearchQuickSettingBinder with a matching builder. The builder
 * rejects null for view and iconSearch as soon as each is set, and newInstance fails if either was
 * never set. etSearch and searchView may be null. equals and hashCode cover all four fields and
 * treat the optional ones as possibly null.
 */
package com.lanravia.medal.universe.teamfollow.quicksearch;

import android.view.View;

import com.lanravia.universe.image.basic.ImageViewBinder;

import input.InputTextBinder2;

/**
 * Instances are created only by the nested builder, through the private constructor.
 */
final class SearchQuickSettingBinderImpl extends SearchQuickSettingBinder {
    private final View view;
    private final ImageViewBinder icon;
    private final InputTextBinder2 input;
    private final QuickSettingSearchView search;

    private SearchQuickSettingBinderImpl(View view, ImageViewBinder iconSearch,
                                         InputTextBinder2 etSearch, QuickSettingSearchView searchView) {
        this.view = view;
        this.icon = iconSearch;
        this.input = etSearch;
        this.search = searchView;
    }

    @Override
    public View view() {
        return view;
    }

    @Override
    public ImageViewBinder iconSearch() {
        return icon;
    }

    @Override
    public InputTextBinder2 etSearch() {
        return input;
    }

    @Override
    public QuickSettingSearchView searchView() {
        return search;
    }

    @Override
    public String toString() {
        return "SearchQuickSettingBinder{"
                + "view=" + view
                + ", iconSearch=" + icon
                + ", etSearch=" + input
                + ", searchView=" + search
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SearchQuickSettingBinder) {
            SearchQuickSettingBinder that = (SearchQuickSettingBinder) o;
            // view and icon are compared without null checks because the builder guarantees both
            // are set; the optional fields compare equal when both are null.
            return this.view.equals(that.view())
                    && this.icon.equals(that.iconSearch())
                    && (this.input == null ? that.etSearch() == null :
                    this.input.equals(that.etSearch()))
                    && (this.search == null ? that.searchView() == null :
                    this.search.equals(that.searchView()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field's hash is mixed in turn: multiply the running value by 1000003, then XOR in
        // the field's hash, with 0 for a null optional field; equal binders by equals therefore
        // hash equally.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= view.hashCode();
        h$ *= 1000003;
        h$ ^= icon.hashCode();
        h$ *= 1000003;
        h$ ^= (input == null) ? 0 : input.hashCode();
        h$ *= 1000003;
        h$ ^= (search == null) ? 0 : search.hashCode();
        return h$;
    }

    static final class SearchQuickSettingBinderImplBuilder extends SearchQuickSettingBinderBuilder {
        private View view;
        private ImageViewBinder icon;
        private InputTextBinder2 input;
        private QuickSettingSearchView search;

        SearchQuickSettingBinderImplBuilder() {
        }

        @Override
        public SearchQuickSettingBinderBuilder view(View view) {
            // Required properties fail right away on null, so the field can be null only when the
            // setter was never called.
            if (view == null) {
                throw new NullPointerException("Null view");
            }
            this.view = view;
            return this;
        }

        @Override
        public SearchQuickSettingBinderBuilder iconSearch(ImageViewBinder iconSearch) {
            if (iconSearch == null) {
                throw new NullPointerException("Null iconSearch");
            }
            this.icon = iconSearch;
            return this;
        }

        @Override
        public SearchQuickSettingBinderBuilder etSearch(InputTextBinder2 etSearch) {
            // Optional: null is stored as given, and the built binder then returns null from
            // etSearch().
            this.input = etSearch;
            return this;
        }

        @Override
        public SearchQuickSettingBinderBuilder searchView(QuickSettingSearchView searchView) {
            this.search = searchView;
            return this;
        }

        @Override
        protected SearchQuickSettingBinder newInstance() {
            // Collects every missing required name into one message, e.g. when neither was set it
            // reads "Missing required properties: view iconSearch".
            String missing = "";
            if (view == null) {
                missing += " view";
            }
            if (icon == null) {
                missing += " iconSearch";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SearchQuickSettingBinderImpl(
                    this.view,
                    this.icon,
                    this.input,
                    this.search);
        }
    }
}
