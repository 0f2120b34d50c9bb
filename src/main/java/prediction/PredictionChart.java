/*
 * Abstract Parcelable prediction chart that pairs home and away teams with a forecast, a score and
 * a participant summary, each mapped to a JSON key. toBuilder and PredictionChartBuilder let
 * callers copy an instance with selected fields replaced.
 */
package prediction;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.match.MatchScore;
import app.sports.ColoredTeam;
import app.sports.GameScore;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PredictionChart implements Parcelable {
    public static TypeAdapter<PredictionChart> adapter(Gson gson) {
        return new MatchPredictionValue.MatchPredictionTypeAdapter(gson);
    }
    @SerializedName("home_team")
    public abstract ColoredTeam homeTeam();
    @SerializedName("away_team")
    public abstract ColoredTeam awayTeam();
    @SerializedName("forecast")
    public abstract MatchScore forecast();
    @SerializedName("score")
    public abstract GameScore score();
    /**
     * The summary is serialized under "both", not under its accessor name.
     */
    @SerializedName("both")
    public abstract ForecastSummary chart();

    public abstract PredictionChartBuilder toBuilder();
    /**
     * Every setter returns the builder for chaining, and build creates a new chart from the values
     * set so far.
     */
    public static abstract class PredictionChartBuilder {
        public abstract PredictionChartBuilder homeTeam(ColoredTeam homeTeam);
        public abstract PredictionChartBuilder awayTeam(ColoredTeam awayTeam);
        public abstract PredictionChartBuilder forecast(MatchScore forecast);
        public abstract PredictionChartBuilder score(GameScore score);
        public abstract PredictionChartBuilder chart(ForecastSummary chart);
        public abstract PredictionChart build();
    }
}
