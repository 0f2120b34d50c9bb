/*
 * Opens the notification-settings screen for one favorite item. execute builds a
 * NotificationConfigController for the stored type and id and links it back to the target
 * controller. It then pushes the screen with a horizontal slide on the highest router it can find
 * among the target's grandparent, parent and its own. The presenter later reads getItemId to save
 * the channels the user picked.
 */
package app.favorable;

import kotlin.jvm.internal.Intrinsics;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigController;

public final class OpenNotificationCommand implements Command {

    private final com.bluelinelabs.conductor.Controller targetController;
    private final String itemId;
    private final String itemType;

    public OpenNotificationCommand(com.bluelinelabs.conductor.Controller targetController, String itemId,
                                   String itemType) {
        // All three arguments must be non-null; a null one fails at construction.
        Intrinsics.checkParameterIsNotNull(targetController, "targetController");
        Intrinsics.checkParameterIsNotNull(itemId, "itemId");
        Intrinsics.checkParameterIsNotNull(itemType, "itemType");
        this.targetController = targetController;
        this.itemId = itemId;
        this.itemType = itemType;
    }

    public final String getItemId() {
        return itemId;
    }

    public final String getItemType() {
        return itemType;
    }

    public final com.bluelinelabs.conductor.Controller getTargetController() {
        return targetController;
    }

    @Override
    public void execute() {
        // Arguments go type first, then id; the false flag is passed on unchanged.
        NotificationConfigController instance = NotificationConfigController.Companion.getInstance(itemType, itemId, false);
        // Registers the calling controller as target, so the settings screen can reach it through
        // getTargetController.
        instance.setTargetController(targetController);
        com.bluelinelabs.conductor.RouterTransaction routerTransaction = com.bluelinelabs.conductor.RouterTransaction.with(instance);
        Intrinsics.checkExpressionValueIsNotNull(routerTransaction, "RouterTransaction.with(controller)");
        // false keeps the previous view attached beneath the pushed one during the change.
        routerTransaction.pushChangeHandler(new HorizontalChangeHandler(false));
        pushToRouter(routerTransaction);
    }

    // Pushes on the grandparent's router, else the parent's, else the target's own.
    private final void pushToRouter(com.bluelinelabs.conductor.RouterTransaction transaction) {
        // A null parent or grandparent, or a null router at either level, falls through to the
        // next candidate.
        com.bluelinelabs.conductor.Controller controller = targetController.getParentController();
        if (controller != null) {
            com.bluelinelabs.conductor.Controller parentController = controller.getParentController();
            if (parentController != null) {
                com.bluelinelabs.conductor.Router router = parentController.getRouter();
                if (router != null) {
                    router.pushController(transaction);
                    return;
                }
            }
        }

        com.bluelinelabs.conductor.Controller parentController = targetController.getParentController();
        if (parentController != null) {
            com.bluelinelabs.conductor.Router router = parentController.getRouter();
            if (router != null) {
                router.pushController(transaction);
                return;
            }
        }

        // Reached only when neither ancestor supplies a router.
        targetController.getRouter().pushController(transaction);
    }
}
