/*
 * Supplies Conductor change handlers for push and for pop, each given an isCacheable flag.
 */
package transition;

import com.bluelinelabs.conductor.ControllerChangeHandler;

public interface ChangeHandlerProvider {

    ControllerChangeHandler getChangePushHandler(boolean isCacheable);

    ControllerChangeHandler getChangePopHandler(boolean isCacheable);

}
