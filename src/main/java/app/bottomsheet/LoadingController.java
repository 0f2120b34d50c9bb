/*
 * Conductor controller for a loading screen shown inside a bottom sheet, built on the network list
 * controller. After the view is created, it clears the root background and, once layout has run,
 * sets the loading frame to two thirds of the root height. Push and pop both use a 300 ms fade.
 * Both toolbar hooks return null, so this screen provides no toolbar.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.lanravia.medal.R;
import com.lanravia.nargeel.toolbar.ToolbarHost;

import app.basic.ContentElement;
import app.list.network.NetworkListController;
import toolbar.ToolbarProviderOwner;
import transition.ChangeHandlerProvider;

public class LoadingController extends NetworkListController implements ChangeHandlerProvider, ToolbarProviderOwner {

    /**
     * Bundle constructor that Conductor uses to recreate the controller from saved arguments.
     */
    public LoadingController(Bundle args) {
        super(args);
    }

    public LoadingController(
            final int height,
            ContentElement element
    ) {
        super(height, element);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        setupLoading(view);
    }

    private void setupLoading(View view) {
        final FrameLayout loading = view.findViewById(R.id.loading);
        // 0 is a fully transparent ARGB colour, so the content behind the sheet stays visible.
        view.setBackgroundColor(0);

        // Posted so the root's height is measured. Example: a 1200 px root gives a 400 * 2 = 800
        // px loading frame.
        view().post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = loading.getLayoutParams();
                params.height = (view().getHeight() / 3) * 2;
                loading.setLayoutParams(params);
            }
        });
    }

    @Override
    public ControllerChangeHandler getChangePopHandler(boolean isPop) {
        // Same 300 ms fade for both directions; the flag is passed through as the handler's
        // remove-from-view setting.
        return new com.bluelinelabs.conductor.changehandler.FadeChangeHandler(300L, isPop);
    }

    @Override
    public ControllerChangeHandler getChangePushHandler(boolean isPush) {
        return new com.bluelinelabs.conductor.changehandler.FadeChangeHandler(300L, isPush);
    }

    @Override
    public ToolbarHost getToolbarProvider() {
        return null;
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }


}
