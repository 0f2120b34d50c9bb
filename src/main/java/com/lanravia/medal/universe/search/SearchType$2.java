package com.lanravia.medal.universe.search;

import api.SearchResult;
import model.League;

/**
 * Subclassing records SearchResult<League> as the generic superclass argument, so it survives
 * erasure.
 */
public final class SearchType$2 extends YBP.NZV_2<SearchResult<League>> {
    SearchType$2() {
    }
}
