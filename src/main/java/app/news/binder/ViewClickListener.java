/*
 * Callback that receives the View that was clicked.
 */
package app.news.binder;

import android.view.View;

public interface ViewClickListener {

    void onClick(View view);
}
