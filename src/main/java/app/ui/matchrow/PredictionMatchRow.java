/*
 * Game-time match row that also binds a prediction view when the layout has one. After the base
 * binding, each bind looks the view up, stores it with setMatchRowPredictionView and binds it to
 * getSmMatch. Rows without the view stop once the time is shown.
 */
package app.ui.matchrow;

import android.view.View;

import com.fenvidor.smx.content.matchrow.CalendarMatchItem;
import com.fenvidor.smx.content.matchrow.MatchRowPredictionView;
import com.lanravia.medal.R;

public class PredictionMatchRow extends GameTimeMatchRow {

    public PredictionMatchRow(View view) {
        super(view);
    }

    @Override
    public void bind(CalendarMatchItem calendarMatchItem) {
        super.bind(calendarMatchItem);

        MatchRowPredictionView matchRowPredictionView = itemView.findViewById(R.id.matchRowPrediction);

        setMatchRowPredictionView(matchRowPredictionView);

        if (getMatchRowPredictionView() == null) return;

        if (getMatchRowPredictionView() != null) {
            getMatchRowPredictionView().bind(getSmMatch());
        }
    }
}
