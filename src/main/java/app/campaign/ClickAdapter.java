package app.campaign;

import android.view.View;

import functions.Action;

/**
 * Passes the clicked view straight to the wrapped action.
 */
final class ClickAdapter implements View.OnClickListener {

    private final Action clickAction;

    ClickAdapter(Action clickAction) {
        this.clickAction = clickAction;
    }

    @Override
    public final void onClick(View v) {
        clickAction.invoke(v);
    }
}
