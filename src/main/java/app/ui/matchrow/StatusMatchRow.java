/*
 * Game-time match row that also shows a marker view for deprecated status lines and a status label
 * whose text MatchStatusHelper supplies for the match's status. Both views are looked up once in
 * the constructor. Each bind reads the status from the match, then sets the marker's visibility,
 * the label and the game-time colour again.
 */
package app.ui.matchrow;

import android.view.View;

import com.fenvidor.smx.content.matchrow.CalendarMatchItem;
import com.fenvidor.smx.content.matchrow.MatchStatusHelper;
import com.fenvidor.smx.smviews.SMTextView;
import com.lanravia.medal.R;

import app.model3.MatchItem;
import app.theme.AndroidUtils;

public class StatusMatchRow extends GameTimeMatchRow {

    private final View
            deprecatedView;

    private final SMTextView
            statusView;

    public StatusMatchRow(View view) {
        super(view);

        deprecatedView = view.findViewById(R.id.v_deprecated);
        statusView = view.findViewById(R.id.tv_status);
    }

    @Override
    public void bind(CalendarMatchItem calendarMatchItem) {
        MatchItem match = calendarMatchItem.getMatch();

        super.bind(calendarMatchItem);

        // Both branches set the visibility, so a row bound again for another match never keeps the
        // previous match's marker.
        if (MatchStatusHelper.INSTANCE.isDeprecatedLine(match.smBasicMatch().status())) {
            deprecatedView.setVisibility(View.VISIBLE);
        } else {
            deprecatedView.setVisibility(View.GONE);
        }

        String status = match.smBasicMatch().status();

        String statusText = MatchStatusHelper.INSTANCE.getTextInterruptedPostPoneCanceled(status, itemView.getContext());
        // A null text means no label: the label is hidden and the time goes back to the primary
        // colour. When there is text, the label shows it and the time is dimmed to the secondary
        // colour.
        if (statusText != null) {
            statusView.setText(statusText);
            statusView.setVisibility(View.VISIBLE);

            getTvGameTime().setTextColor(AndroidUtils.readColor(itemView.getContext(), R.attr.textColorSecondary));
        } else {
            statusView.setVisibility(View.GONE);

            getTvGameTime().setTextColor(AndroidUtils.readColor(itemView.getContext(), R.attr.textColorPrimary));
        }
    }

}
