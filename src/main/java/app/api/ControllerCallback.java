/*
 * Passes a callback's response or failure to a toolbar controller's view. A result that arrives
 * while the controller is being or has been destroyed is dropped. Otherwise it is stored in a
 * field, and the controller runs deliverResult on its view, which calls the subclass's success or
 * error hook.
 */
package app.api;

import android.support.annotation.NonNull;
import android.view.View;

import app.sword.listener.Callback;
import app.controller.ToolbarController;

public abstract class ControllerCallback<T> implements Callback<T> {

    protected final ToolbarController controller;
    private T response;
    private Exception failure;

    public ControllerCallback(ToolbarController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(T response) {
        if (controller.isBeingDestroyed() || controller.isDestroyed()) return;
        this.response = response;
        controller.executeOnView(this::deliverResult);
    }

    /**
     * A stored response takes priority over a stored failure. When neither is set, an error is
     * still raised, so each delivery calls exactly one hook.
     */
    private void deliverResult(View view) {
        if (response != null) onReceivedResponse(response);
        else if (failure != null) onReceivedError(failure);
        else onReceivedError(new RuntimeException("no response or error"));
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        if (controller.isBeingDestroyed() || controller.isDestroyed()) return;
        this.failure = e;
        controller.executeOnView(this::deliverResult);
    }

    protected abstract void onReceivedError(Exception e);

    protected abstract void onReceivedResponse(T response);

}
