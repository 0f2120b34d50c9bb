/*
 * Holds the header row of a search list: the constructor looks up the R.id.tv_header text view
 * once, and bind copies a HeaderSearchItem's title into it each time the row is reused.
 */
package app.favorite.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.search.item.HeaderSearchItem;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    private RtlTextView title;

    public HeaderViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_header);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.tv_header)");
        this.title = (RtlTextView) findViewById;
    }

    public final RtlTextView getTitle() {
        return this.title;
    }

    public final void setTitle(RtlTextView rtlTextView) {
        // The setter rejects null, so bind can always call setText on the field.
        Intrinsics.checkParameterIsNotNull(rtlTextView, "<set-?>");
        this.title = rtlTextView;
    }

    public final void bind(HeaderSearchItem searchHeader) {
        Intrinsics.checkParameterIsNotNull(searchHeader, "searchHeader");
        this.title.setText((CharSequence) searchHeader.getTitle());
    }
}
