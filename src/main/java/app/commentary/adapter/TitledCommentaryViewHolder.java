/*
 * Extends the base row with an incident title and icon, both taken from the IncidentType that
 * matches event.type(). super.bind runs first, so the message and time are set before the title
 * and icon.
 */
package app.commentary.adapter;

import android.view.View;
import android.widget.ImageView;

import app.commentary.CommentaryEvent;
import app.commentary.IncidentType;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public class TitledCommentaryViewHolder extends CommentaryViewHolder2 {

    private final RtlTextView titleView;
    private final ImageView iconView;

    public TitledCommentaryViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.txt_title);
        iconView = itemView.findViewById(R.id.icon);
    }

    @Override
    public void bind(CommentaryEvent event) {
        super.bind(event);
        IncidentType incidentType = IncidentType.Companion.forValue(event.type());
        // The views are checked for null because findViewById returns null when the layout lacks
        // that id.
        if (titleView != null) {
            if (incidentType.getTitle() != null) {
                titleView.setText(incidentType.getTitle());
                titleView.setVisibility(View.VISIBLE);
                // The title uses the incident's back color, the same color as the time badge.
                titleView.setTextColor(incidentType.getBackColor(titleView.getContext()));
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
        if (iconView != null) {
            iconView.setImageDrawable(incidentType.getIcon());
        }
    }
}
