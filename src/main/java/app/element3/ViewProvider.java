/*
 * Supplies the view used to anchor transition animations.
 */
package app.element3;

import android.view.View;

public interface ViewProvider {

    View view();

}
