/*
 * View contract for the search screen: show results or an empty state for a search key, show the
 * defaults, and start or stop a loading indicator.
 */
package app.quicksetup.search;

import com.lanravia.medal.universe.search.SearchRequest;

import app.base.ViewInitializer;

import java.util.ArrayList;

public interface SearchView2 extends ViewInitializer {
    void showEmptyItem(String searchKey);

    void showResult(String searchKey, ArrayList<SearchRequest> results);

    void showDefaultItems();

    void startLoading();

    void stopLoading();
}
