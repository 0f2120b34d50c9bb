/*
 * TypeToken subclass whose superclass keeps SearchResult<NewsItem> readable at runtime.
 */
package com.lanravia.medal.universe.search;

import api.SearchResult;
import app.model3.NewsItem;
import com.google.gson.reflect.TypeToken;

public final class SearchType$6 extends TypeToken<SearchResult<NewsItem>> {
    SearchType$6() {
    }
}
