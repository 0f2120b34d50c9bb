/*
 * Binds a section header row by copying the HeaderItem's title into a single text view; there is
 * no null check, so bind needs a non-null item.
 */
package app.matchdetail.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.binder.Binder2;
import app.match.items.HeaderItem;

public class HeaderViewHolder extends RecyclerView.ViewHolder implements Binder2<HeaderItem> {

    private RtlTextView headerText;

    public HeaderViewHolder(View view) {
        super(view);
        headerText = view.findViewById(R.id.tv_header_text);
    }

    @Override
    public void bind(HeaderItem headerItem) {
        headerText.setText(headerItem.getTitle());
    }

    @Override
    public View view() {
        return null;
    }


}
