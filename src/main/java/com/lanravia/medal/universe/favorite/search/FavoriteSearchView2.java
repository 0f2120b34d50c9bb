package com.lanravia.medal.universe.favorite.search;

import android.arch.lifecycle.LifecycleOwner;

import api.SearchResult;
import app.model3.MatchItem;
import com.lanravia.medal.universe.search.SearchRequest;

/**
 * View contract for favourite search. Lifecycle support comes from LifecycleOwner.
 */
public interface FavoriteSearchView2 extends LifecycleOwner {
    /**
     * Displays message that loading is in progress
     */
    void showLoading();

    /**
     * Stops displaying in progress message
     */
    void stopLoading();

    /**
     * Shows message that there are no results
     */
    void showEmptyView();

    /**
     * Hides empty view.
     */
    void hideEmptyView();

    /**
     * Matches arrive as MatchItem results. Teams, leagues and players all share the SearchRequest
     * item type.
     */
    void matchList(SearchResult<MatchItem> results);

    void teamList(SearchResult<SearchRequest> results);

    void leagueList(SearchResult<SearchRequest> results);

    void playerList(SearchResult<SearchRequest> results);

    void clearData();
}
