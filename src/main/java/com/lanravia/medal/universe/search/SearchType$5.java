package com.lanravia.medal.universe.search;

import api.SearchResult;
import app.model3.MatchItem;

/**
 * Subclassing records SearchResult<MatchItem> as the generic superclass argument, so it survives
 * erasure.
 */
public final class SearchType$5 extends YBP.NZV_2<SearchResult<MatchItem>> {
    SearchType$5() {
    }
}
