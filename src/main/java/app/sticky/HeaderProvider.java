/*
 * Returns a header view for an item position, plus an invalidate hook.
 */
package app.sticky;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface HeaderProvider {
    View getHeader(RecyclerView parent, int position);
    void invalidate();
}
