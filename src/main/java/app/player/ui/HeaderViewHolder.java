/*
 * Holds the one title TextView of a header row, which is found once when the holder is created,
 * and sets its text on each bind. A null text, or a layout that lacks tv_title, fails at once.
 */
package app.player.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanravia.medal.R;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;

    final public void bind(String str) {
        Intrinsics.checkParameterIsNotNull(str, "text");
        this.titleView.setText(str);
    }

    public HeaderViewHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        View findViewById = view.findViewById(R.id.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.tv_title)");
        this.titleView = (TextView) findViewById;
    }
}
