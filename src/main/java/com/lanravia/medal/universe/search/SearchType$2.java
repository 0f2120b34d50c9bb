/*
 * TypeToken subclass whose superclass keeps SearchResult<League> readable at runtime.
 */
package com.lanravia.medal.universe.search;

import api.SearchResult;
import app.model3.League;
import com.google.gson.reflect.TypeToken;

public final class SearchType$2 extends TypeToken<SearchResult<League>> {
    SearchType$2() {
    }
}
