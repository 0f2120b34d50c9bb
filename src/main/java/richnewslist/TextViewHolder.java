/*
 * Binds body text into a list row with a plain text binder and fixes its size at 16 converted to
 * pixels, two less than the headline row's 18.
 */
package richnewslist;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import app.factory2.DensityUtils;

import com.lanravia.universe.text.TextAttributes;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }

    public final void bind(TextEntity text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        TextBinder2 textBinder = TextBinder2.create(this.itemView);
        textBinder.bind(text);
        // Setting the size after bind means it takes precedence over any size bind applied; the
        // pixel unit matches the pixel value DensityUtils returns.
        textBinder.tvText().setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPxFloat(16.0f));
    }
}
