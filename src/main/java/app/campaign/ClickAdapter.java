/*
 * Wraps a Kotlin one-argument function as an Android click listener, handing it the clicked View
 * and ignoring its return value.
 */
package app.campaign;

import android.view.View;

import kotlin.jvm.functions.Function1;

final class ClickAdapter implements View.OnClickListener {

    private final Function1 clickAction;

    ClickAdapter(Function1 clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final void onClick(View v) {
        clickAction.invoke(v);
    }
}
