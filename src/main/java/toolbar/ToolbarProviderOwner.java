/*
 * Exposes the ToolbarHost an object holds through getToolbarProvider.
 */
package toolbar;

import com.lanravia.nargeel.toolbar.ToolbarHost;

public interface ToolbarProviderOwner {

    ToolbarHost getToolbarProvider();
}
