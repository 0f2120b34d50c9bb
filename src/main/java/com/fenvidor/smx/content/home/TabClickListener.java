/*
 * Callback that receives the clicked view and its position.
 */
package com.fenvidor.smx.content.home;

import android.view.View;

public interface TabClickListener {
    void onClick(View view, int position);
}
