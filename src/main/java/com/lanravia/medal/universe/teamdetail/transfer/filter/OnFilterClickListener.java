/*
 * Callback a filter button uses to report being switched on or off, passing itself as the view.
 */
package com.lanravia.medal.universe.teamdetail.transfer.filter;

import android.view.View;

public interface OnFilterClickListener {
    void onSelected(View view);

    void onDeselected(View view);
}
