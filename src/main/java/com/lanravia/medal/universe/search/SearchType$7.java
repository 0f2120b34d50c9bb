package com.lanravia.medal.universe.search;

import app.search.item.RecentSearchItem;

/**
 * Subclassing records RecentSearchItem as the generic superclass argument, so it survives erasure.
 */
public final class SearchType$7 extends YBP.NZV_2<RecentSearchItem> {
    SearchType$7() {
    }
}
