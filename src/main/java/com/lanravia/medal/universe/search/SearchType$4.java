/*
 * TypeToken subclass whose superclass keeps SearchResult<PlayerItem> readable at runtime.
 */
package com.lanravia.medal.universe.search;

import api.SearchResult;
import app.model3.PlayerItem;
import com.google.gson.reflect.TypeToken;

public final class SearchType$4 extends TypeToken<SearchResult<PlayerItem>> {
    SearchType$4() {
    }
}
