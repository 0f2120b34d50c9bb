/*
 * Looks up a string resource by id through the shared App instance, throwing instead of returning
 * null.
 */
package com.lanravia.medal.universe.search;

import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.internal.Intrinsics;

public final class AppStrings {
    final static String getAppString(int resId) {
        String appString = App.get().getString(resId);
        Intrinsics.checkExpressionValueIsNotNull(appString, "App.get().getString(this)");
        return appString;
    }
}
