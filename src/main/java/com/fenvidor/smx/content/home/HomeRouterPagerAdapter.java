/*
 * Gives each home tab page its own Conductor router and keeps the first router seen for each
 * position. The owner is called back to fill the selected page's empty router. Attach and detach
 * notices are forwarded to a page's root controller.
 */
package com.fenvidor.smx.content.home;

import java.util.function.Supplier;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;

class HomeRouterPagerAdapter extends RouterPagerAdapter {

    private final Router[] routers;
    private final Supplier<Integer> selectedIndexSupplier;
    private final java.util.function.BiConsumer<Router, Integer> onRouterReady;

    HomeRouterPagerAdapter(Controller controller,
                          int size,
                          Supplier<Integer> selectedIndexSupplier,
                          java.util.function.BiConsumer<Router, Integer> onRouterReady) {
        super(controller);
        this.routers = new Router[size];
        this.selectedIndexSupplier = selectedIndexSupplier;
        this.onRouterReady = onRouterReady;
    }

    @Override
    public void configureRouter(Router router, int position) {
        // Only the first router given for a position is kept, so later calls for the same position
        // do not replace it.
        if (routers[position] == null) {
            routers[position] = router;
        }
        // Only the selected page whose router has no root controller yet is handed to
        // onRouterReady. The supplier's Integer is unboxed here, so it must not be null.
        if (position == selectedIndexSupplier.get() && !router.hasRootController()) {
            onRouterReady.accept(router, position);
        }
    }

    @Override
    public int getCount() {
        return routers.length;
    }

    public Router router(int position) {
        return routers[position];
    }

    void attachController(Integer index) {
        Router router = routers[index];
        if (router != null && router.getBackstackSize() > 0) {
            // Backstack entry 0 is the page's root controller. Pages with an unset or empty router
            // are skipped, and only a controller implementing the listener interface is told.
            Controller controller = router.getBackstack().get(0).controller();
            if (controller instanceof AttachListener) {
                ((AttachListener) controller).onAttach();
            }
        }
    }

    void detachController(Integer index) {
        Router router = routers[index];
        if (router != null && router.getBackstackSize() > 0) {
            Controller controller = router.getBackstack().get(0).controller();
            if (controller instanceof Detachable) {
                ((Detachable) controller).onDetach();
            }
        }
    }

}
