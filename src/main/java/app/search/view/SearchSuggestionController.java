/*
 * A screen controller that shows a search box over a results list and hands work to a lazily
 * created SearchPresenter, which is given this controller as its SearchView2. onCreateView
 * inflates the layout, stores it in root and calls bindViews, which takes the list, progress view
 * and search icon from the FavoriteSearchView and attaches a SearchListener. onAttach asks the
 * presenter for its initial list. A submitted search clears the list and calls presenter.search,
 * while a query opens a GenericSearch page. The view fields are set only in bindViews, so the view
 * methods throw if they run before the view is created.
 */
package app.search.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.medalviews.loading.SMLoading;
import com.lanravia.medal.universe.favorite.search.FavoriteSearchView;
import com.lanravia.medal.universe.search.SearchRequest;
import com.lanravia.medal.universe.search.genericsearch.GenericSearch;
import com.lanravia.nargeel.toolbar.view.StatusBarView;

import app.atom.Universe;
import app.controller.ToolbarController;
import app.navigation2.Navigator;
import app.target.PageElement;

import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import transition.ChangeHandlerProvider;

public final class SearchSuggestionController extends ToolbarController<PageElement> implements SearchView2, ChangeHandlerProvider {
    /**
     * This holds one entry per delegated property; presenter is the only one, so it sits at index
     * 0.
     */
    static final KProperty[] propertyDelegates =
            new KProperty[] {
                    (KProperty) Reflection.property1(
                            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchSuggestionController.class), "presenter", "getPresenter()Lcom/lanravia/medal/universe/search/genericsearch/suggestion/SearchSuggestionPresenter;"))
            };
    private FavoriteSearchView favoriteSearchView;
    private SMLoading progressView;
    private RecyclerView recyclerView;
    private ImageView searchImageView;
    /**
     * The first handleBack sets this so later back presses don't restart the close animation;
     * nothing in this class resets it.
     */
    private boolean closing;
    /**
     * The presenter is built on the first getPresenter call. Kotlin's default lazy mode is
     * synchronized, so concurrent first calls build only one.
     */
    private final Lazy presenterLazy = LazyKt.lazy((Function0<SearchPresenter>) () -> new SearchPresenter(this));
    private View root;


    public SearchSuggestionController(Bundle args) {
        super(args);
    }

    public SearchSuggestionController(PageElement element) {
        super(element);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");
        View rootView = this.root;
        if(this.root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }

        return rootView;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");
        // Passing false uses the container's layout params without attaching the view; the hosting
        // framework adds it.
        View rootView = inflater.inflate(R.layout.m_search_suggestion_controller, container, false);
        Intrinsics.checkExpressionValueIsNotNull(rootView, "inflater.inflate(R.layou\u2026roller, container, false)");
        this.root = rootView;
        rootView = this.root;
        if(this.root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }

        // Binding runs for each inflation, so every new view gets fresh child references and a new
        // SearchListener.
        this.bindViews(rootView);
        rootView = this.root;
        if(this.root == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
        }

        return rootView;
    }

    private final void bindViews(View view) {
        View searchView = view.findViewById(R.id.v_search);
        Intrinsics.checkExpressionValueIsNotNull(searchView, "view.findViewById(R.id.v_search)");
        this.favoriteSearchView = (FavoriteSearchView)searchView;
        FavoriteSearchView searchBox = this.favoriteSearchView;
        if(this.favoriteSearchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteSearchView");
        }

        // The list belongs to the FavoriteSearchView, so this controller only sets its layout
        // manager and adapter.
        this.recyclerView = searchBox.getRecyclerView();
        RecyclerView results = this.recyclerView;
        if(this.recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        // A second LinearLayoutManager, built from the view's own context, replaces this one a few
        // steps later.
        results.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this.getActivity())));
        searchBox = this.favoriteSearchView;
        if(this.favoriteSearchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteSearchView");
        }

        this.progressView = (SMLoading)searchBox.getProgressView();
        searchBox = this.favoriteSearchView;
        if(this.favoriteSearchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteSearchView");
        }

        ImageView searchImage = searchBox.getSearchImageView();
        // A missing search icon raises NullPointerException here rather than later in showLoading.
        if(searchImage == null) {
            Intrinsics.throwNpe();
        }

        this.searchImageView = searchImage;
        results = this.recyclerView;
        if(this.recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        results.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(view.getContext())));
        searchBox = this.favoriteSearchView;
        if(this.favoriteSearchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteSearchView");
        }

        // From here on, submits and queries typed in the search box reach SearchListener.
        searchBox.bind((FavoriteSearchView.SearchCallback)(new SearchSuggestionController.SearchListener()));
        // The status bar view is shown only on Lollipop (API 21) and later.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View statusBar = view.findViewById(R.id.statusBar);
            Intrinsics.checkExpressionValueIsNotNull(statusBar, "view.findViewById<StatusBarView>(R.id.statusBar)");
            ((StatusBarView)statusBar).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a GenericSearch page element for the GenericSearch atom, with the text as its only
     * query, and navigates to it; a null navigator throws NullPointerException.
     */
    public final void openSearch(String txtSearch) {
        Intrinsics.checkParameterIsNotNull(txtSearch, "txtSearch");
        ArrayList queryList = new ArrayList();
        queryList.add(txtSearch);
        Navigator navigator = Universe.navigator((PageElement)(GenericSearch)(GenericSearch.builder()
                .atom(Universe.atom("GenericSearch")))
                .query((List) queryList)
                .category("")
                .build()
        );
        if(navigator == null) {
            Intrinsics.throwNpe();
        }

        navigator.navigate();
    }

    @Override
    public void showEmptyView() {
        FavoriteSearchView searchBox = this.favoriteSearchView;
        if(this.favoriteSearchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteSearchView");
        }

        searchBox.showEmptyView();
    }

    @Override
    public void hideEmptyView() {
        FavoriteSearchView searchBox = this.favoriteSearchView;
        if(this.favoriteSearchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteSearchView");
        }

        searchBox.hideEmptyView();
    }

    @Override
    public void showLoading() {
        // Swaps the search icon for the progress indicator, and stopLoading swaps them back; GONE
        // also frees the icon's layout space.
        ImageView searchImage = this.searchImageView;
        if(this.searchImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
        }

        searchImage.setVisibility(View.GONE);
        SMLoading loading = this.progressView;
        if(this.progressView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vProgress");
        }

        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoading() {
        ImageView searchImage = this.searchImageView;
        if(this.searchImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivSearch");
        }

        searchImage.setVisibility(View.VISIBLE);
        SMLoading loading = this.progressView;
        if(this.progressView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vProgress");
        }

        loading.setVisibility(View.GONE);
    }

    @Override
    public void setData(ArrayList<SearchRequest> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Each call installs a new SearchResultAdapter instead of updating the old one, so the
        // whole list is rebuilt.
        RecyclerView results = this.recyclerView;
        if(this.recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        results.setAdapter((RecyclerView.Adapter)(new SearchResultAdapter(list)));
    }

    @Override
    public void setTrendingData(List<SearchRequest> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        RecyclerView results = this.recyclerView;
        if(this.recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        // The cast needs the caller to pass an ArrayList; any other List implementation fails with
        // ClassCastException.
        results.setAdapter((RecyclerView.Adapter)(new SearchResultAdapter((ArrayList) list)));
    }

    @Override
    protected void onAttach(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onAttach(view);
        // This runs on every attach, so returning to this screen requests the initial list again.
        SearchPresenter presenter = this.getPresenter();
        presenter.getInitList();
    }

    // The first back press starts the close animation; every press is consumed.
    @Override
    public boolean handleBack() {
        if(this.closing) {
            return true;
        } else {
            // The flag is set before the animation starts, so a press during it is consumed
            // without starting another.
            this.closing = true;
            FavoriteSearchView searchBox = this.favoriteSearchView;
            if(this.favoriteSearchView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("favoriteSearchView");
            }

            searchBox.closeAnimation();
            return true;
        }
    }

    @Override
    public ControllerChangeHandler getChangePushHandler(boolean forward) {
        // Push and pop use the same horizontal slide, with the forward flag passed through.
        return new HorizontalChangeHandler(forward);
    }

    @Override
    public ControllerChangeHandler getChangePopHandler(boolean forward) {
        return new HorizontalChangeHandler(forward);
    }

    /**
     * The result comes only from the lazy delegate; the property entry is read alongside it.
     */
    public final SearchPresenter getPresenter() {
        Lazy lazy = this.presenterLazy;
        KProperty property = propertyDelegates[0];
        return (SearchPresenter)lazy.getValue();
    }

    /**
     * As an inner class it reaches the controller's fields. onSubmit searches within this screen,
     * and onQuery leaves for the full search page.
     */
    public final class SearchListener implements FavoriteSearchView.SearchCallback {
        @Override
        public void onSubmit(String txtSearch) {
            Intrinsics.checkParameterIsNotNull(txtSearch, "txtSearch");
            RecyclerView results = SearchSuggestionController.this.recyclerView;
            if(SearchSuggestionController.this.recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            }

            // Removing the adapter first clears the previous results while the presenter runs the
            // new search.
            results.setAdapter((RecyclerView.Adapter)null);
            SearchSuggestionController.this.getPresenter().search(txtSearch);
        }

        @Override
        public void onQuery(String txtSearch) {
            Intrinsics.checkParameterIsNotNull(txtSearch, "txtSearch");
            SearchSuggestionController.this.openSearch(txtSearch);
        }
    }
}
