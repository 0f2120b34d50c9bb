/*
 * Adapts a one-argument function into a click listener that passes the clicked view to it.
 */
package com.fenvidor.smx.content.home.tabs.news;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

// Forwards clicks to the wrapped action.
final class ActionClickListener implements View.OnClickListener {
    private final Function1 action;

    ActionClickListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Throws if the action returns null.
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(view), "invoke(...)");
    }
}
