/*
 * Match-row view holder that adds the match's play time, formatted as hour and minute, on top of
 * the base row binding. Subclasses restyle the same text view through getTvGameTime.
 */
package app.ui.matchrow;

import android.view.View;

import com.fenvidor.smx.content.matchrow.CalendarMatchItem;
import com.fenvidor.smx.content.matchrow.MatchRowViewHolder;
import com.fenvidor.smx.smviews.SMTextView;
import com.lanravia.medal.R;

import app.model3.MatchItem;
import com.lanravia.medal.misc.DateTimeUtils;

public class GameTimeMatchRow extends MatchRowViewHolder {

    private final SMTextView tvGameTime;

    public GameTimeMatchRow(View view) {
        super(view);

        tvGameTime = view.findViewById(R.id.tv_game_time);
    }

    public final SMTextView getTvGameTime() {
        return this.tvGameTime;
    }

    @Override
    public void bind(CalendarMatchItem calendarMatchItem) {
        MatchItem match = calendarMatchItem.getMatch();

        super.bind(calendarMatchItem);
        // Multiplying by the long 1000L makes the product a long, so for example 1700000000 scales
        // to 1700000000000 without int overflow.
        tvGameTime.setText(DateTimeUtils.HourMinuteFormatter.getHourMinute(match.smBasicMatch().playTime() * 1000L));
    }
}
