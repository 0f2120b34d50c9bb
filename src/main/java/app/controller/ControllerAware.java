/*
 * Lets a binder receive its owning controller; ToolbarController.applyBinder calls applyController
 * last.
 */
package app.controller;

import com.bluelinelabs.conductor.Controller;

public interface ControllerAware {

    void applyController(Controller controller);

}
