/*
 * Binds a section title row by putting the item's title into its single text view; it keeps no
 * other state.
 */
package app.lineup.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.binder.Binder2;
import app.lineup.item.TitleItem;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public class HeaderViewHolder extends RecyclerView.ViewHolder implements Binder2<TitleItem> {

    private RtlTextView titleText;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.titleText = (RtlTextView) itemView.findViewById(R.id.tv_header_text);
    }

    @Override
    public void bind(TitleItem item) {
        titleText.setText(item.getTitle());
    }

    @Override
    public View view() {
        return null;
    }
}
