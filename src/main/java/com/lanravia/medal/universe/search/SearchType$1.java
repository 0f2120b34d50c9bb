package com.lanravia.medal.universe.search;

import app.search.item.HeaderSearchItem;

/**
 * Subclassing records HeaderSearchItem as the generic superclass argument, so it survives erasure.
 */
public final class SearchType$1 extends YBP.NZV_2<HeaderSearchItem> {
    SearchType$1() {
    }
}
