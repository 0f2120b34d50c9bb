/*
 * Immutable field holder for PredictionChart, supplying accessors, value-based toString, equals
 * and hashCode, and a builder. toBuilder copies every field into a PredictionChartBaseBuilder, the
 * setters overwrite single fields, and build passes all five values to ParcelableMatchPrediction.
 * Because the holder's fields are final, edits on a builder never change the chart it was copied
 * from.
 */
package prediction;

import com.google.gson.annotations.SerializedName;
import app.match.MatchScore;
import app.sports.ColoredTeam;
import app.sports.GameScore;

abstract class PredictionChartBase extends PredictionChart {

    private final ColoredTeam homeTeamValue;
    private final ColoredTeam awayTeamValue;
    private final MatchScore forecastValue;
    private final GameScore scoreValue;
    private final ForecastSummary chartValue;

    PredictionChartBase(ColoredTeam homeTeam, ColoredTeam awayTeam, MatchScore forecast, GameScore score, ForecastSummary chart) {
        this.homeTeamValue = homeTeam;
        this.awayTeamValue = awayTeam;
        this.forecastValue = forecast;
        this.scoreValue = score;
        this.chartValue = chart;
    }

    @SerializedName("home_team")
    @Override
    public ColoredTeam homeTeam() {
        return this.homeTeamValue;
    }

    @SerializedName("away_team")
    @Override
    public ColoredTeam awayTeam() {
        return this.awayTeamValue;
    }

    @SerializedName("forecast")
    @Override
    public MatchScore forecast() {
        return this.forecastValue;
    }

    @SerializedName("score")
    @Override
    public GameScore score() {
        return this.scoreValue;
    }

    @SerializedName("both")
    @Override
    public ForecastSummary chart() {
        return this.chartValue;
    }

    @Override
    public String toString() {
        // Nested values appear through their own toString, and nulls appear as "null".
        return "PredictionChart{"
                + "homeTeam=" + homeTeamValue + ", "
                + "awayTeam=" + awayTeamValue + ", "
                + "forecast=" + forecastValue + ", "
                + "score=" + scoreValue + ", "
                + "chart=" + chartValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PredictionChart) {
            PredictionChart that = (PredictionChart) o;
            // Compares against any PredictionChart through its accessors, field by field, treating
            // two nulls as equal. The first mismatch short-circuits the check.
            return ((this.homeTeamValue == null) ? (that.homeTeam() == null) : this.homeTeamValue.equals(that.homeTeam()))
                    && ((this.awayTeamValue == null) ? (that.awayTeam() == null) : this.awayTeamValue.equals(that.awayTeam()))
                    && ((this.forecastValue == null) ? (that.forecast() == null) : this.forecastValue.equals(that.forecast()))
                    && ((this.scoreValue == null) ? (that.score() == null) : this.scoreValue.equals(that.score()))
                    && ((this.chartValue == null) ? (that.chart() == null) : this.chartValue.equals(that.chart()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in a field's hash, with null counting as
        // 0, in the same order as equals. The multiplication wraps within int. With every field
        // null, the first step yields 1000003.
        int h$ = 1;
        h$ *= 1000003L;
        h$ ^= (this.homeTeamValue == null) ? 0 : this.homeTeamValue.hashCode();
        h$ *= 1000003L;
        h$ ^= (this.awayTeamValue == null) ? 0 : this.awayTeamValue.hashCode();
        h$ *= 1000003L;
        h$ ^= (this.forecastValue == null) ? 0 : this.forecastValue.hashCode();
        h$ *= 1000003L;
        h$ ^= (this.scoreValue == null) ? 0 : this.scoreValue.hashCode();
        h$ *= 1000003L;
        h$ ^= (this.chartValue == null) ? 0 : this.chartValue.hashCode();
        return h$;
    }

    @Override
    public PredictionChartBuilder toBuilder() {
        // The builder starts as a copy of this chart's current values.
        return new PredictionChartBaseBuilder(this);
    }

    static final class PredictionChartBaseBuilder extends PredictionChartBuilder {
        /**
         * Builder fields are mutable, unlike the chart's, and hold references only; the referenced
         * objects are not copied.
         */
        private ColoredTeam homeTeamValue;
        private ColoredTeam awayTeamValue;
        private MatchScore forecastValue;
        private GameScore scoreValue;
        private ForecastSummary chartValue;
        /**
         * The no-argument constructor leaves all five fields null.
         */
        PredictionChartBaseBuilder() {
        }
        /**
         * Copies through the accessors, so it works from any PredictionChart, not only this class.
         */
        private PredictionChartBaseBuilder(PredictionChart source) {
            this.homeTeamValue = source.homeTeam();
            this.awayTeamValue = source.awayTeam();
            this.forecastValue = source.forecast();
            this.scoreValue = source.score();
            this.chartValue = source.chart();
        }
        @Override
        public PredictionChartBuilder homeTeam(ColoredTeam homeTeam) {
            this.homeTeamValue = homeTeam;
            return this;
        }
        @Override
        public PredictionChartBuilder awayTeam(ColoredTeam awayTeam) {
            this.awayTeamValue = awayTeam;
            return this;
        }
        @Override
        public PredictionChartBuilder forecast(MatchScore forecast) {
            this.forecastValue = forecast;
            return this;
        }
        @Override
        public PredictionChartBuilder score(GameScore score) {
            this.scoreValue = score;
            return this;
        }
        @Override
        public PredictionChartBuilder chart(ForecastSummary chart) {
            // Like the other setters, it accepts null, which clears that field for the next build.
            this.chartValue = chart;
            return this;
        }
        @Override
        public PredictionChart build() {
            // No field is required or checked, so any field never set is passed as null. Each call
            // makes a new ParcelableMatchPrediction, so one builder can produce several charts.
            return new ParcelableMatchPrediction(
                    this.homeTeamValue,
                    this.awayTeamValue,
                    this.forecastValue,
                    this.scoreValue,
                    this.chartValue);
        }
    }
}
