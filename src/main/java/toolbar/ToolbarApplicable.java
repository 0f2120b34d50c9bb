/*
 * Callback that applies itself to the ToolbarHost it is given.
 */
package toolbar;

import com.lanravia.nargeel.toolbar.ToolbarHost;

public interface ToolbarApplicable {

    void applyToolbar(ToolbarHost host);
}
