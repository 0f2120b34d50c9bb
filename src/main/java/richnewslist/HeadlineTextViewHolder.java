/*
 * Binds headline text into a list row with a link-aware text binder, then fixes its text size.
 */
package richnewslist;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import app.factory2.DensityUtils;
import app.articlebinder.LinkTextBinder;

import com.lanravia.universe.text.TextEntity;

import kotlin.jvm.internal.Intrinsics;

public final class HeadlineTextViewHolder extends RecyclerView.ViewHolder {
    public HeadlineTextViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public final void bind(TextEntity text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        LinkTextBinder textBinder = LinkTextBinder.create(this.itemView);
        textBinder.bind(text);
        // The size is set after bind so it takes precedence over any size bind applied; 18 is
        // converted by DensityUtils to pixels and passed with the pixel unit to match.
        textBinder.tvText().setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPxFloat(18.0f));
    }
}
