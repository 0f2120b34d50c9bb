/*
 * TypeToken subclass capturing RecentSearchItem as a runtime type for Gson.
 */
package com.lanravia.medal.universe.search;

import app.search.item.RecentSearchItem;
import com.google.gson.reflect.TypeToken;

public final class SearchType$7 extends TypeToken<RecentSearchItem> {
    SearchType$7() {
    }
}
