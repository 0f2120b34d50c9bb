/*
 * Fills a match-row layout from a MatchRow through child binders. create looks up the required
 * match container, swipe container and swipe layout, plus the optional prediction-state view and
 * date text, and hands a binder for each to the builder. bind then passes the same MatchRow to the
 * match binder and the swipeable forecast binder, and shows the prediction-state view when the
 * layout has one.
 */
package league.rows;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binder.Binder2;
import app.match.MatchRow;

import com.lanravia.medal.R;
import com.lanravia.medal.universe.leagueforecast.SwipeLayout;
import com.lanravia.medal.universe.matchrow.ForecastBinder;
import com.lanravia.universe.text.TextBinder2;

import app.factory2.ViewUtils;

public abstract class MatchRowBinder implements Binder2<MatchRow> {

    public static MatchRowBinder create(View view) {

        com.lanravia.medal.universe.matchrow.MatchRow matchBinder =
                com.lanravia.medal.universe.matchrow.MatchRow.create(
                        (ViewGroup) ViewUtils.findRequired(view, R.id.v_match));

        matchBinder.showFavoriteIndicator(false);
        // find may return null, so the prediction-state view is attached only when this layout
        // contains it.
        if (ViewUtils.find(view, R.id.v_calendar_prediction_state) != null) {
            matchBinder = matchBinder.toBuilder()
                    .vPredictionState(ViewUtils.findRequired(view, R.id.v_calendar_prediction_state))
                    .build();
        }

        ForecastBinder swipeableBinder = ForecastBinder.create(
                (ViewGroup) ViewUtils.findRequired(view, R.id.v_match_row_swipeable),
                (SwipeLayout) ViewUtils.findRequired(view, R.id.swipelayout));
        TextView tv = (TextView) ViewUtils.find(view, R.id.tv_date);
        // This stays null when the layout has no tv_date, so callers of tvDate() must handle null.
        TextBinder2 tvDateBinder = null;
        if (tv != null) {
            tvDateBinder = TextBinder2.builder().view(tv).tvText(tv).build();
        }
        return MatchRowBinder.builder()
                .view(view)
                .swipeableBinder(swipeableBinder)
                .matchBinder(matchBinder)
                .tvDate(tvDateBinder)
                .build();
    }

    public static Builder builder() {
        // This returns the builder of the concrete MatchRowLeagueBinder subclass, which supplies
        // the abstract accessors.
        return new MatchRowLeagueBinder.Builder();
    }

    @Override
    public void bind(MatchRow data) {
        // When ViewUtils.gone reports true for this view and data, bind returns early and skips
        // every child binder.
        if (ViewUtils.gone(view(), data)) return;

        matchBinder2().bind(data);
        swipeableBinder2().bind(data);

        showPredictionState();
    }

    private void showPredictionState() {
        // The view is looked up again on each bind rather than stored, and nothing happens in
        // layouts without it.
        View vPredictionState = ViewUtils.find(view(), R.id.v_calendar_prediction_state);
        if (vPredictionState != null) {
            vPredictionState.setVisibility(View.VISIBLE);
        }
    }

    abstract com.lanravia.medal.universe.matchrow.MatchRow matchBinder2();

    abstract ForecastBinder swipeableBinder2();

    public abstract TextBinder2 tvDate();

    public static abstract class Builder extends Binder2.BinderBuilder<Builder, MatchRowBinder> {

        public abstract Builder matchBinder(com.lanravia.medal.universe.matchrow.MatchRow v);

        public abstract Builder swipeableBinder(ForecastBinder v);

        public abstract Builder tvDate(TextBinder2 v);
    }

}
