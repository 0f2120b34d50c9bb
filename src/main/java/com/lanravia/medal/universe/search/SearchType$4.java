package com.lanravia.medal.universe.search;

import api.SearchResult;
import app.model3.PlayerItem;

/**
 * Subclassing records SearchResult<PlayerItem> as the generic superclass argument, so it survives
 * erasure.
 */
public final class SearchType$4 extends YBP.NZV_2<SearchResult<PlayerItem>> {
    SearchType$4() {
    }
}
