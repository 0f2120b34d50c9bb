/*
 * Exposes the view that serves as a ToolbarHost's toolbar.
 */
package com.lanravia.nargeel.toolbar;

import android.view.View;

public interface ToolbarViewProvider {
    View getView();
}
