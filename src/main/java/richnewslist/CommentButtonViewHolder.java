/*
 * Holds the comment button of a list row: the constructor looks up the button once, and bind wraps
 * the given callback in a click listener so each tap runs it.
 */
package richnewslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CommentButtonViewHolder extends RecyclerView.ViewHolder {
    private final RtlButton button;

    public CommentButtonViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.btn_comment);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.btn_comment)");
        this.button = (RtlButton) findViewById;
    }

    /**
     * Calling bind again replaces the button's earlier listener, so only the latest callback fires
     * on a recycled row.
     */
    public final void bind(Function0<Unit> clickListener) {
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.button.setOnClickListener(new CommentClickListener(clickListener));
    }
}
