/*
 * Lets a screen set up its views from the root view it is given.
 */
package app.base;

import android.view.View;

public interface ViewInitializer {
    void initViews(View view);
}
