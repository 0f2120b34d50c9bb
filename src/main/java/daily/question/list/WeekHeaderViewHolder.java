/*
 * Shows a WeekHeader title in the tv_week text view, which is looked up once when the holder is
 * created.
 */
package daily.question.list;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public final class WeekHeaderViewHolder extends RecyclerView.ViewHolder {

    private RtlTextView weekView;

    public WeekHeaderViewHolder(@NonNull View itemView) {
        super(itemView);

        weekView = itemView.findViewById(R.id.tv_week);

    }

    public void bind(@NonNull ListItem listItem) {

        // Rows of any other type are ignored. If the layout lacks tv_week, weekView stays null and
        // no text is set.
        if (listItem instanceof WeekHeader) {

            final WeekHeader weekHeader = (WeekHeader) listItem;

            if (weekView != null) {
                weekView.setText(weekHeader.getTitle());
            }

        }

    }

}
