/*
 * Adapts a Kotlin one-argument function into an Android click listener; each click passes the
 * clicked view to it, and a null result fails Kotlin's null check.
 */
package app.quicksetup.search;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ClickCallbackListener implements View.OnClickListener {
    private final Function1 clickHandler;

    ClickCallbackListener(Function1 clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(this.clickHandler.invoke(view), "invoke(...)");
    }
}
