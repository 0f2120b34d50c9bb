/*
 * TypeToken subclass capturing plain Object, so it carries no generic detail.
 */
package com.lanravia.medal.universe.search;

import com.google.gson.reflect.TypeToken;

public final class SearchType$8 extends TypeToken<Object> {
    SearchType$8() {
    }
}
