/*
 * Holds the views of one league match row and compares them by value. Instances are built only
 * through Builder, whose newInstance rejects a missing view or match row. The fields are named
 * differently from their accessors: forecastBinder is returned by swipeableBinder2 and matchState
 * by tvDate.
 */
package league.rows;

import android.view.View;

import com.lanravia.medal.universe.matchrow.ForecastBinder;
import com.lanravia.medal.universe.matchrow.MatchRow;
import com.lanravia.universe.text.TextBinder2;

/**
 * Value holder for one match row's views. Only forecastBinder and tvDate may be null.
 */
final class MatchRowLeagueBinder extends MatchRowBinder {


    private final View v;
    private final MatchRow matchRow;
    private final ForecastBinder forecastBinder;
    private final TextBinder2 matchState;

    /**
     * Private, so Builder.newInstance is the only way in and the required-field check always runs.
     */
    private MatchRowLeagueBinder(View v, MatchRow match, ForecastBinder fb,
                                 TextBinder2 matchState) {
        this.v = v;
        matchRow = match;
        forecastBinder = fb;
        this.matchState = matchState;
    }

    @Override
    public View view() {
        return v;
    }

    @Override
    MatchRow matchBinder2() {
        return matchRow;
    }

    @Override
    ForecastBinder swipeableBinder2() {
        return forecastBinder;
    }

    @Override
    public TextBinder2 tvDate() {
        return matchState;
    }

    @Override
    public String toString() {
        return "MatchRowLeagueDetailBinder{"
                + "view=" + v
                + ", matchBinder=" + matchRow
                + ", swipeableBinder=" + forecastBinder
                + ", tvDate=" + matchState
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any MatchRowBinder counts, not just this class, and is compared through its accessors,
        // so a different implementation with equal parts is equal.
        if (o instanceof MatchRowBinder) {
            MatchRowBinder that = (MatchRowBinder) o;
            // v and matchRow are dereferenced without null checks; the builder guarantees both are
            // set.
            return (this.v.equals(that.view()))
                    && (this.matchRow.equals(that.matchBinder2()))
                    && ((this.forecastBinder == null) ? (that.swipeableBinder2() == null) : this.forecastBinder.equals(that.swipeableBinder2()))
                    && ((this.matchState == null) ? (that.tvDate() == null) : this.matchState.equals(that.tvDate()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes each field in turn with the multiplier 1000003. A null forecastBinder or tvDate
        // contributes 0, consistent with equals treating two nulls as equal.
        int h = 1;
        h *= 1000003;
        h ^= this.v.hashCode();
        h *= 1000003;
        h ^= this.matchRow.hashCode();
        h *= 1000003;
        h ^= (forecastBinder == null) ? 0 : this.forecastBinder.hashCode();
        h *= 1000003;
        h ^= (matchState == null) ? 0 : this.matchState.hashCode();
        return h;
    }

    static final class Builder extends MatchRowBinder.Builder {
        private View v;
        private MatchRow matchRow;
        private ForecastBinder forecastBinder;
        private TextBinder2 tvDate;

        /**
         * Every field starts null; required ones are checked only when newInstance runs.
         */
        Builder() {
        }


        @Override
        public MatchRowBinder.Builder view(View value) {
            // view and matchBinder reject null when set.
            if (value == null) {
                throw new NullPointerException("Null view");
            }
            this.v = value;
            return this;
        }


        @Override
        public MatchRowBinder.Builder matchBinder(MatchRow matchRow) {
            if (matchRow == null) {
                throw new NullPointerException("Null matchBinder");
            }
            this.matchRow = matchRow;
            return this;
        }


        @Override
        public MatchRowBinder.Builder swipeableBinder(ForecastBinder swipeableBinder) {
            // Stored as forecastBinder and later returned by swipeableBinder2.
            this.forecastBinder = swipeableBinder;
            return this;
        }


        @Override
        public MatchRowBinder.Builder tvDate(TextBinder2 tvDate) {
            // Optional, like swipeableBinder: null when the layout has no tv_date.
            this.tvDate = tvDate;
            return this;
        }

        @Override
        protected MatchRowBinder newInstance() {
            // Collects every unset required property so one exception names them all, e.g.
            // "Missing required properties: view matchBinder".
            String missing = "";
            if (this.v == null) {
                missing += " view";
            }
            if (this.matchRow == null) {
                missing += " matchBinder";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The tvDate value becomes the matchState field.
            return new MatchRowLeagueBinder(this.v, this.matchRow, this.forecastBinder, this.tvDate);
        }
    }

}
