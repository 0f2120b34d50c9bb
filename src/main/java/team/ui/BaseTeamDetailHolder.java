/*
 * Base row holder whose type parameter is the payload type that bindData takes from the adapter's
 * row pair.
 */
package team.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseTeamDetailHolder<T> extends RecyclerView.ViewHolder {

    public BaseTeamDetailHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data);
}
