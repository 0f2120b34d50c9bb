/*
 * Adds a prediction view to the aggregate-and-penalty row. The parent's bind fills every score
 * cell first, and only then is the prediction view bound to the same match.
 */
package app.matchrow;

import android.view.View;

import com.fenvidor.smx.content.matchrow.CalendarMatchItem;
import com.fenvidor.smx.content.matchrow.MatchRowPredictionView;
import com.lanravia.medal.R;

import org.jetbrains.annotations.NotNull;

public final class AggregatePenaltyPredictionRow
        extends AggregatePenaltyRow {
    public AggregatePenaltyPredictionRow(@NotNull View view) {
        super(view);
    }

    @Override
    public void bind(@NotNull CalendarMatchItem calendarMatchItem) {
        super.bind(calendarMatchItem);
        // The lookup runs on every bind and is stored on the holder. A layout without this id
        // leaves it null, and the binding stops at the next line.
        setMatchRowPredictionView(itemView.<MatchRowPredictionView>findViewById(R.id.matchRowPrediction));
        if (getMatchRowPredictionView() == null) return;

        MatchRowPredictionView matchRowPredictionView = getMatchRowPredictionView();
        if (matchRowPredictionView != null) {
            matchRowPredictionView.bind(getSmMatch());
        }
    }
}
