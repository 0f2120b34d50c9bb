/*
 * Hosts the welcome screen, which embeds the get-started page in a child container and can move on
 * to quick setup. The instance initializer sets the retain mode and registers ContainerListener
 * for every instance. After each view creation that listener makes GetStartController the root of
 * the child router in quick_setting_root. navigateToQuickSetting pushes a QuickSetupController on
 * this controller's own router without animation.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.archlifecycle.LifecycleController;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import app.atom.Universe;
import app.basic.ContentElement;
import app.ui.QuickSetupController;

import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler;

public final class WelcomeController extends LifecycleController {
    private FrameLayout quickSettingContainer;

    {
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        addLifecycleListener(new ContainerListener());
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.m_boot_login_welcome_controller, container, false);

        quickSettingContainer = view.findViewById(R.id.quick_setting_root);

        return view;
    }

    public void navigateToQuickSetting() {
        // The quick-setup page points at the quick-setting target URL from the constants provider
        // and carries the "QuickSetup" atom.
        ContentElement.ContentElementValue pageElement = ContentElement.ContentElementValue.builder()
                .url(App.environment().constantsProvider().quickSettingTarget())
                .atom(Universe.atom("QuickSetup")).build();
        RouterTransaction transaction = RouterTransaction.with(new QuickSetupController(pageElement));
        // SimpleSwapChangeHandler(false) swaps at once and leaves the old view in place under the
        // new one on push.
        transaction.pushChangeHandler(new SimpleSwapChangeHandler(false));
        transaction.popChangeHandler(new SimpleSwapChangeHandler(false));
        getRouter().pushController(transaction);
    }

    // Shows the get-start page inside the container once the view exists.
    public final class ContainerListener extends LifecycleListener {
        @Override
        public void postCreateView(Controller controller, View view) {
            super.postCreateView(controller, view);
            // quickSettingContainer is bound in onCreateView, which runs before postCreateView, so
            // the child router's container is known here; setRoot replaces whatever that router
            // held before.
            RouterTransaction transaction = RouterTransaction.with(new GetStartController());
            getChildRouter(quickSettingContainer).setRoot(transaction);
        }
    }
}
