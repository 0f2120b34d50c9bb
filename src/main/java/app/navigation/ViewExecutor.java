/*
 * Callback that receives a View to run work against.
 */
package app.navigation;

import android.view.View;

public interface ViewExecutor {
    void execute(final View view);
}
