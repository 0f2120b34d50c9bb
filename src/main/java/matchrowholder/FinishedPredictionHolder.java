/*
 * Finished-match row that adds a prediction widget to the penalty row: the parent's bind fills the
 * whole row first, then the prediction view is looked up and bound to the same match.
 */
package matchrowholder;

import android.view.View;

import com.fenvidor.smx.content.matchrow.CalendarMatchItem;
import com.fenvidor.smx.content.matchrow.MatchRowPredictionView;
import com.lanravia.medal.R;

public class FinishedPredictionHolder extends PenaltyMatchRowViewHolder {

    public FinishedPredictionHolder(View view) {
        super(view);
    }

    @Override
    public void bind(CalendarMatchItem calendarMatchItem) {
        super.bind(calendarMatchItem);
        setMatchRowPredictionView((MatchRowPredictionView) itemView.findViewById(R.id.matchRowPrediction));

        // Layouts without a matchRowPrediction view keep the row exactly as the parent bound it.
        if (getMatchRowPredictionView() == null) return;

        MatchRowPredictionView matchRowPredictionView = getMatchRowPredictionView();
        if (matchRowPredictionView != null) {
            matchRowPredictionView.bind(getSmMatch());
        }

    }

}
