package com.lanravia.medal.universe.search.genericsearch;

import app.search.item.GenericSearchResult;

/**
 * Screen callbacks for a generic search: loading state, results, the empty view and errors.
 */
public interface SearchView2 {
    void showError(Exception e);
    void showLoading();
    void hideLoading();
    void showSearchResult(GenericSearchResult genericSearchResult);
    void showEmptyView();
}
