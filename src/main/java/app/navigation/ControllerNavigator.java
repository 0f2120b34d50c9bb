/*
 * Opens and closes Conductor controllers on a ConductorActivity host. open checks the host and
 * links the new controller to whatever is on screen. It then either moves an already stacked page
 * with the same tag to the top, or tags the transaction, picks push and pop change handlers, and
 * pushes it, making it the new root for singleton pages. The tag comes from the page's id or URL,
 * so pages with neither never match anything on the backstack. close pops the host's last
 * transaction.
 */
package app.navigation;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.lanravia.universe.conductor.base.ConductorActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.basic.ContentElement;
import app.controller.ToolbarController;
import app.target.PageElement;
import app.target.PageFlag;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler;
import launch.Launchable;
import launch.LaunchHost;
import transition.ChangeHandlerProvider;

public class ControllerNavigator extends Launchable {

    /**
     * May be null, as in closeLast. open then does nothing, because findActivity returns null.
     */
    private RouterTransaction transaction;


    public ControllerNavigator(RouterTransaction transaction) {
        this.transaction = transaction;
    }

    /**
     * close(LaunchHost) ignores the transaction and pops the host's last one, so a navigator with
     * a null transaction is enough here.
     */
    public static void closeLast() {
        new ControllerNavigator(null).close();
    }

    @Override
    public void open(LaunchHost host) {
        ConductorActivity conductorActivity = findActivity(host);

        if (conductorActivity == null)
            return;

        // Linking happens before the backstack check, so the target controller is set even when an
        // existing page is moved forward instead.
        linkTargetController(conductorActivity);


        // The transaction's controller must be a ToolbarController. Its element supplies both the
        // flags and the tag.
        PageElement topic = ((ToolbarController) transaction.controller()).getElement();

        boolean isOverlay = topic.flags().has(PageFlag.OVERLAY);

        if (popToExisting(conductorActivity, topic))
            return;

        Controller controller = transaction.controller();

        String id = transactionTag(topic);

        transaction.tag(id);


        // Controllers that supply their own handlers get a flag that is true for non-overlay
        // pages. For other controllers, overlays use horizontal handlers and all remaining pages
        // use swap handlers.
        if (controller instanceof ChangeHandlerProvider) {
            ChangeHandlerProvider provider = (ChangeHandlerProvider) controller;
            ControllerChangeHandler popHandler = provider.getChangePopHandler(!isOverlay);
            ControllerChangeHandler pushHandler = provider.getChangePushHandler(!isOverlay);
            transaction.pushChangeHandler(pushHandler);
            transaction.popChangeHandler(popHandler);

        } else if (isOverlay) {
            transaction.pushChangeHandler(new HorizontalChangeHandler(false));
            transaction.popChangeHandler(new HorizontalChangeHandler());
        } else {
            transaction.pushChangeHandler(new SimpleSwapChangeHandler(true));
            transaction.popChangeHandler(new SimpleSwapChangeHandler());
        }


        // A singleton page replaces the whole backstack as its root. Other pages are pushed on
        // top.
        if (topic.flags().has(PageFlag.SINGLETON))
            conductorActivity.getRouter().setRoot(transaction);
        else
            conductorActivity.getRouter().pushController(transaction);


    }

    /**
     * Returns null, which makes open do nothing, when there is no transaction, the host is not a
     * ConductorActivity, the host is finishing, or its router's container id is 0.
     */
    private ConductorActivity findActivity(LaunchHost host) {
        if (transaction == null)
            return null;
        if (!(host instanceof ConductorActivity))
            return null;
        ConductorActivity conductorActivity = (ConductorActivity) host;

        if (conductorActivity.isFinishing())
            return null;

        if (conductorActivity.getRouter().getContainerId() == 0)
            return null;
        return conductorActivity;
    }


    /**
     * Leaves an existing target controller alone. With the drawer open, the target becomes the top
     * controller of the drawer's backstack. Otherwise it becomes the controller of the activity's
     * last transaction, and nothing is linked when there is no last transaction.
     */
    private void linkTargetController(ConductorActivity conductorActivity) {
        if (transaction.controller().getTargetController() != null)
            return;


        if (conductorActivity.hasDrawer() && conductorActivity.getDrawerRouter() != null && conductorActivity.isDrawerOpen()) {
            Router drawerRouter = conductorActivity.getDrawerRouter();
            transaction.controller().setTargetController(drawerRouter.getBackstack().get(drawerRouter.getBackstack().size() - 1).controller());

        } else {
            RouterTransaction last = conductorActivity.getLastTransaction();
            if (transaction == null || last == null)
                return;
            transaction.controller().setTargetController(last.controller());
        }

    }

    // Moves an already stacked transaction with the same tag to the top; singleton pages drop all others.
    private boolean popToExisting(ConductorActivity conductorActivity, PageElement topic) {
        // Each tag is compared with a freshly computed tag. When several match, the last one found
        // wins and the earlier matches are dropped. For example, backstack A, B, C with the topic
        // tagged B becomes A, C, B, or just B for a singleton page. The new backstack is set with
        // no change handler, and an open drawer then receives a back press.
        List<RouterTransaction> keep = new ArrayList<>();
        RouterTransaction foundTransaction = null;
        for (RouterTransaction backTransaction : conductorActivity.getRouter().getBackstack()) {
            String backTag = backTransaction.tag();
            if (backTag != null && backTag.equals(transactionTag(topic))) {
                foundTransaction = backTransaction;
            } else {
                if (!topic.flags().has(PageFlag.SINGLETON))
                    keep.add(backTransaction);
            }
        }
        if (foundTransaction != null) {
            keep.add(foundTransaction);
            conductorActivity.getRouter().setBackstack(keep, null);
            if (conductorActivity.isDrawerOpen())
                conductorActivity.onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Falls back from the page id to a ContentElement's URL and finally to a random UUID. The UUID
     * differs on every call, so such a page never matches an existing tag.
     */
    private String transactionTag(PageElement topic) {
        if (topic.id() != null)
            return topic.id();
        if (topic instanceof ContentElement)
            return ((ContentElement) topic).url();
        return UUID.randomUUID().toString();
    }

    @Override
    public void close(LaunchHost host) {
        // The cast fails for a host that is not a ConductorActivity. A null host passes the cast
        // and returns at the check below.
        ConductorActivity activity = (ConductorActivity) host;

        if (activity == null)
            return;

        // Nothing is popped when the router has no container or there is no last transaction.
        if (activity.getRouter().getContainerId() == 0)
            return;

        RouterTransaction lastTransaction = activity.getLastTransaction();
        if (lastTransaction == null)
            return;
        activity.getRouter().popController(lastTransaction.controller());
    }

}
