/*
 * Callbacks a search screen implements to show loading, errors, an empty state, or a GenericSearch
 * result.
 */
package com.lanravia.medal.universe.search.genericsearch;

import app.search.item.GenericSearch;

public interface SearchView2 {
    void showError(Exception e);
    void showLoading();
    void hideLoading();
    void showSearchResult(GenericSearch genericSearchResult);
    void showEmptyView();
}
