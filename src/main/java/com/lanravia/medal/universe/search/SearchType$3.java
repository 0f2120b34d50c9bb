/*
 * TypeToken subclass whose superclass keeps SearchResult<TeamItem> readable at runtime.
 */
package com.lanravia.medal.universe.search;

import api.SearchResult;
import app.model3.TeamItem;
import com.google.gson.reflect.TypeToken;

public final class SearchType$3 extends TypeToken<SearchResult<TeamItem>> {
    SearchType$3() {
    }
}
