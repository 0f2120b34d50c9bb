/*
 * Adapts a page-element callback so that both the response and the failure reach subclass methods
 * together with a view. Each one is routed through the toolbar controller's executeOnView.
 */
package app.navigation;

import android.view.View;

import app.controller.ToolbarController;
import app.sword.listener.Callback;
import app.target.PageElement;

public abstract class ViewResponseHandler<T extends PageElement>
        implements Callback<T> {


    private final ToolbarController executor;

    public ViewResponseHandler(ToolbarController executor) {
        this.executor = executor;
    }

    /**
     * Final, so subclasses cannot skip the view step; they implement the two-argument overloads
     * instead.
     */
    @Override
    public final void onResponse(final T response) {
        executor.executeOnView(new ViewExecutor() {
            @Override
            public void execute(View view) {
                ViewResponseHandler.this.onResponse(view, response);
            }
        });

    }

    protected abstract void onResponse(View view, T response);

    @Override
    public final void onFailure(final Exception exception) {
        executor.executeOnView(new ViewExecutor() {
            @Override
            public void execute(View view) {
                ViewResponseHandler.this.onFailure(view, exception);
            }
        });
    }

    protected abstract void onFailure(View view, Exception exception);

}
