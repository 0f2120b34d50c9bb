/*
 * TypeToken subclass capturing HeaderSearchItem as a runtime type for Gson.
 */
package com.lanravia.medal.universe.search;

import app.search.item.HeaderSearchItem;
import com.google.gson.reflect.TypeToken;

public final class SearchType$1 extends TypeToken<HeaderSearchItem> {
    SearchType$1() {
    }
}
