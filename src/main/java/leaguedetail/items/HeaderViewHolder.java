/*
 * Holds a list header row that shows only a title. The arrow and show-more views are set INVISIBLE
 * at construction, so they keep their space in the layout.
 */
package leaguedetail.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

class HeaderViewHolder extends RecyclerView.ViewHolder {

    private RtlTextView titleText;

    HeaderViewHolder(View itemView) {
        super(itemView);

        titleText = itemView.findViewById(R.id.title);
        itemView.findViewById(R.id.arrow).setVisibility(View.INVISIBLE);
        itemView.findViewById(R.id.showMore).setVisibility(View.INVISIBLE);
    }

    void setTitle(String title) {
        // String.valueOf turns a null title into the text "null" rather than passing null to
        // setText.
        titleText.setText(String.valueOf(title));
    }
}
