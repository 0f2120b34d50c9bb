/*
 * Binds one commentary event to a row: the message text, a bold face when the event's incident
 * type has a title, and a time badge. The IncidentType looked up from event.type() decides the
 * badge colors. When the event has a time, updateTimeViews draws the minute and any extra time;
 * otherwise the time text is cleared and a time icon is shown instead.
 */
package app.commentary.adapter;

import android.view.View;

import app.commentary.CommentaryEvent;
import app.commentary.IncidentType;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.util.FontRegistry;

public class CommentaryViewHolder2 extends CommentaryViewHolder {

    private final RtlTextView messageView;
    private final RtlTextView timeView;
    private final RtlTextView extraTimeView;
    private final View timeBackgroundView;
    private final View lineView;
    private final View timeIconView;

    public CommentaryViewHolder2(View itemView) {
        super(itemView);
        messageView = itemView.findViewById(R.id.txt_message);
        timeView = itemView.findViewById(R.id.txt_time);
        extraTimeView = itemView.findViewById(R.id.txt_extra_time);
        timeBackgroundView = itemView.findViewById(R.id.time_background);
        lineView = itemView.findViewById(R.id.line);
        timeIconView = itemView.findViewById(R.id.time_icon);
    }

    @Override
    public void bind(CommentaryEvent event) {
        IncidentType incidentType = IncidentType.Companion.forValue(event.type());
        messageView.setText(event.message());
        // A titled incident type makes the message bold; otherwise the default face is applied, so
        // a rebind never keeps an earlier bold face.
        if (incidentType.getTitle() != null) {
            FontRegistry.get().setTypeFace(messageView, "BOLD");
        } else {
            FontRegistry.get().setTypeFace(messageView);
        }

        if (event.time() != null) {
            timeIconView.setVisibility(View.GONE);
            updateTimeViews(event, incidentType);
        } else {
            // Every time view is reset here, so nothing from a previous bind of this holder
            // remains.
            timeView.setText("");
            extraTimeView.setText("");
            extraTimeView.setVisibility(View.GONE);
            timeBackgroundView.setBackground(null);
            timeIconView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLineVisibility(int visibility) {
        lineView.setVisibility(visibility);
    }

    private void updateTimeViews(CommentaryEvent event, IncidentType incidentType) {
        timeView.setText(event.time() == null ? "" : event.time());
        timeView.setTextColor(incidentType.getTimerTextColor(timeView.getContext()));
        // Starts with an oval background, which the extra-time branch below replaces.
        timeBackgroundView.setBackground(AppUtils.DrawableBuilder.builderOvalType(incidentType.getBackColor(timeBackgroundView.getContext())));
        if (event.extraTime() != null) {
            extraTimeView.setTextColor(incidentType.getTimerTextColor(extraTimeView.getContext()));
            extraTimeView.setVisibility(View.VISIBLE);

            // For extraTime "3", the label reads "+3".
            String extraTime = "+" + event.extraTime();
            extraTimeView.setText(extraTime);

            // With extra time, the badge is redrawn from a builder using the radius_32 dimension
            // and the incident's back color for both color arguments.
            timeBackgroundView.setBackground(AppUtils.DrawableBuilder.builder(0,
                    App.get().getResources().getDimensionPixelOffset(R.dimen.radius_32),
                    incidentType.getBackColor(timeBackgroundView.getContext()),
                    incidentType.getBackColor(timeBackgroundView.getContext())));
        } else {
            extraTimeView.setVisibility(View.GONE);
        }
    }
}
