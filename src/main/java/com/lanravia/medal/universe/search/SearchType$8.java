package com.lanravia.medal.universe.search;

/**
 * Subclassing records Object as the generic superclass argument, so it survives erasure.
 */
public final class SearchType$8 extends YBP.NZV_2<Object> {
    SearchType$8() {
    }
}
