/*
 * TypeToken subclass whose superclass keeps SearchResult<MatchItem> readable at runtime.
 */
package com.lanravia.medal.universe.search;

import api.SearchResult;
import app.model3.MatchItem;
import com.google.gson.reflect.TypeToken;

public final class SearchType$5 extends TypeToken<SearchResult<MatchItem>> {
    SearchType$5() {
    }
}
