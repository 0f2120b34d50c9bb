/*
 * Pager adapter that gives each search result tab its own Conductor router and fills that router
 * with a SearchTabController built from the tab's search result. It tracks the selected tab
 * position, and configureRouter decides whether to rebuild a router's root. When a page is
 * destroyed, clearBackstack empties that router's backstack before the base class tears the page
 * down.
 */
package com.lanravia.medal.universe.search.genericsearch;

import android.view.ViewGroup;

import app.search.SearchTabController;
import app.search.item.SearchResultTab;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class SearchPagerAdapter extends RouterPagerAdapter {
    /**
     * Page count and titles are read straight from this list on each call.
     */
    private List<? extends SearchResultTab<?>> tabs;

    protected final List<SearchResultTab<?>> getTabs() {
        // Unchecked cast that only widens the wildcard element type for subclasses.
        return (List<SearchResultTab<?>>) (List) tabs;
    }

    protected final void setTabs(List<? extends SearchResultTab<?>> tabs) {
        Intrinsics.checkParameterIsNotNull(tabs, "<set-?>");
        this.tabs = tabs;
    }

    private int selectedTab;

    public SearchPagerAdapter(Controller host, List<? extends SearchResultTab<?>> tabs, int selectedTab) {
        super(host);
        Intrinsics.checkParameterIsNotNull(host, "host");
        Intrinsics.checkParameterIsNotNull(tabs, "tabs");
        this.tabs = tabs;
        this.selectedTab = selectedTab;
    }

    public final int getSelectedTab() {
        return selectedTab;
    }

    public final void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) tabs.get(position).getTitle();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        Intrinsics.checkParameterIsNotNull(container, "container");
        Intrinsics.checkParameterIsNotNull(obj, "obj");
        // Runs before the base teardown so the router's controllers are cleared while it is still
        // reachable.
        clearBackstack(obj);
        super.destroyItem(container, position, obj);
    }

    /**
     * Acts only on a Router that holds at least one controller and still has an activity. It pops
     * to the root, then replaces the backstack with an empty list, passing no change handler.
     */
    private final void clearBackstack(Object obj) {
        List backStack;
        if (!(obj instanceof Router)) {
            return;
        }

        Router router = (Router) obj;
        backStack = router.getBackstack();
        if ((backStack.size() == 0) || router.getActivity() == null)
            return;

        router.popToRoot();
        router.setBackstack((List) (new ArrayList()), null);
    }

    @Override
    public void configureRouter(Router router, int position) {
        Intrinsics.checkParameterIsNotNull(router, "router");
        // Worked cases with selectedTab 0: configuring position 0, whose router holds exactly one
        // controller, re-roots only if that tab's result data is null. Position 0 with any other
        // backstack size always re-roots. Configuring position 2 re-roots and makes 2 the selected
        // tab.
        if (selectedTab == position) {
            if (router.getBackstack().size() == 1) {
                setRootIfEmpty(router, position);
            } else {
                router.setRoot(RouterTransaction.with(createController(position)));

            }
        } else {
            router.setRoot(RouterTransaction.with(createController(position)));

            selectedTab = position;
        }
    }

    private final void setRootIfEmpty(Router router, int position) {
        if (isResultEmpty(position))
            router.setRoot(
                    RouterTransaction.with(
                            createController(position)));
    }

    private final boolean isResultEmpty(int position) {
        // A tab counts as empty when its search result's data() is null.
        return tabs.get(position).getSearchResult().data() == null;
    }

    public final Controller createController(int position) {
        // Builds a new controller on each call, wired to that tab's search result.
        return (Controller) new SearchTabController<>(tabs.get(position).getSearchResult());
    }
}
