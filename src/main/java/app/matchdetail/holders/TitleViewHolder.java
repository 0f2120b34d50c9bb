/*
 * Binds an incident divider item's title into the single title text view of a section title row; a
 * null item is ignored and the row keeps its previous text.
 */
package app.matchdetail.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.binder.Binder2;
import app.match.items.IncidentDividerItem;

public class TitleViewHolder extends RecyclerView.ViewHolder implements Binder2<IncidentDividerItem> {

    private RtlTextView title;

    public TitleViewHolder(View view) {
        super(view);

        title = view.findViewById(R.id.title);
    }

    @Override
    public void bind(IncidentDividerItem value) {
        if (value == null)
            return;

        title.setText(value.getTitle());
    }

    @Override
    public View view() {
        return null;
    }
}
