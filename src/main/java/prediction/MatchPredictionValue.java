/*
 * Gson type adapter for PredictionChart covering home team, away team, forecast, score and chart
 * data. Writing emits five keys in a fixed order, "home_team", "away_team", "forecast", "score",
 * then "both" for the chart, with JSON null for any missing value. Reading accepts the keys in any
 * order, falls back to configurable defaults for absent or null keys, skips anything else, and
 * returns a ParcelableMatchPrediction. Four delegate adapters are fetched from the shared Gson
 * instance when first needed and cached.
 */
package prediction;

import app.match.MatchScore;

import app.sports.ColoredTeam;

import app.sports.GameScore;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class MatchPredictionValue extends PredictionChartBase {
  MatchPredictionValue(ColoredTeam homeTeam, ColoredTeam awayTeam, MatchScore forecast, GameScore score, ForecastSummary chart) {
    super(homeTeam, awayTeam, forecast, score, chart);
  }

  public static final class MatchPredictionTypeAdapter extends TypeAdapter<PredictionChart> {
    private volatile TypeAdapter<ForecastSummary> chartAdapter;
    /**
     * One ColoredTeam adapter serves both home_team and away_team, so whichever is handled first
     * fills the cache for the other.
     */
    private volatile TypeAdapter<ColoredTeam> teamAdapter;
    private volatile TypeAdapter<GameScore> scoreAdapter;
    private volatile TypeAdapter<MatchScore> forecastAdapter;
    private final Gson gson;
    /**
     * Per-field fallbacks for absent or null keys; the setters return this for chaining, and each
     * read copies the values at its start, so a change applies from the next read on.
     */
    private ColoredTeam defaultHomeTeam = null;
    private ColoredTeam defaultAwayTeam = null;
    private MatchScore defaultForecast = null;
    private GameScore defaultScore = null;
    private ForecastSummary defaultChart = null;

    public MatchPredictionTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    public MatchPredictionTypeAdapter setDefaultHomeTeam(ColoredTeam defaultHomeTeam) {
      this.defaultHomeTeam = defaultHomeTeam;
      return this;
    }

    public MatchPredictionTypeAdapter setDefaultAwayTeam(ColoredTeam defaultAwayTeam) {
      this.defaultAwayTeam = defaultAwayTeam;
      return this;
    }

    public MatchPredictionTypeAdapter setDefaultForecast(MatchScore defaultForecast) {
      this.defaultForecast = defaultForecast;
      return this;
    }

    public MatchPredictionTypeAdapter setDefaultScore(GameScore defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public MatchPredictionTypeAdapter setDefaultChart(ForecastSummary defaultChart) {
      this.defaultChart = defaultChart;
      return this;
    }

    @Override
    public void write(JsonWriter out, PredictionChart value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("home_team");
      // Every accessor is null-checked because the delegates are only called for non-null values;
      // a null team still produces "home_team": null.
      if (value.homeTeam() == null) {
        out.nullValue();
      } else {
        TypeAdapter<ColoredTeam> teamAdapter = this.teamAdapter;
        if (teamAdapter == null) {
          this.teamAdapter = teamAdapter = this.gson.getAdapter(ColoredTeam.class);
        }
        teamAdapter.write(out, value.homeTeam());
      }
      out.name("away_team");
      if (value.awayTeam() == null) {
        out.nullValue();
      } else {
        TypeAdapter<ColoredTeam> teamAdapter = this.teamAdapter;
        if (teamAdapter == null) {
          this.teamAdapter = teamAdapter = this.gson.getAdapter(ColoredTeam.class);
        }
        teamAdapter.write(out, value.awayTeam());
      }
      out.name("forecast");
      if (value.forecast() == null) {
        out.nullValue();
      } else {
        TypeAdapter<MatchScore> forecastAdapter = this.forecastAdapter;
        if (forecastAdapter == null) {
          this.forecastAdapter = forecastAdapter = this.gson.getAdapter(MatchScore.class);
        }
        forecastAdapter.write(out, value.forecast());
      }
      out.name("score");
      if (value.score() == null) {
        out.nullValue();
      } else {
        TypeAdapter<GameScore> scoreAdapter = this.scoreAdapter;
        if (scoreAdapter == null) {
          this.scoreAdapter = scoreAdapter = this.gson.getAdapter(GameScore.class);
        }
        scoreAdapter.write(out, value.score());
      }
      // The chart goes under the key "both", the same key read looks for, so the two methods must
      // change together.
      out.name("both");
      if (value.chart() == null) {
        out.nullValue();
      } else {
        TypeAdapter<ForecastSummary> chartAdapter = this.chartAdapter;
        if (chartAdapter == null) {
          this.chartAdapter = chartAdapter = this.gson.getAdapter(ForecastSummary.class);
        }
        chartAdapter.write(out, value.chart());
      }
      out.endObject();
    }

    @Override
    public PredictionChart read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      // Locals start from the defaults, so a JSON object without "score" yields defaultScore,
      // which is null unless setDefaultScore was called.
      in.beginObject();
      ColoredTeam homeTeam = defaultHomeTeam;
      ColoredTeam awayTeam = defaultAwayTeam;
      MatchScore forecast = defaultForecast;
      GameScore score = defaultScore;
      ForecastSummary chart = defaultChart;
      while (in.hasNext()) {
        String name = in.nextName();
        // A null value is consumed here and the loop moves on, so {"forecast": null} keeps the
        // default rather than clearing it.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (name) {

          // Both team keys use the same delegate; a duplicated key, such as two "home_team"
          // entries, leaves the later value.
          case "home_team": {
            TypeAdapter<ColoredTeam> teamAdapter = this.teamAdapter;
            if (teamAdapter == null) {
              this.teamAdapter = teamAdapter = this.gson.getAdapter(ColoredTeam.class);
            }
            homeTeam = teamAdapter.read(in);
            continue;
          }
          case "away_team": {
            TypeAdapter<ColoredTeam> teamAdapter = this.teamAdapter;
            if (teamAdapter == null) {
              this.teamAdapter = teamAdapter = this.gson.getAdapter(ColoredTeam.class);
            }
            awayTeam = teamAdapter.read(in);
            continue;
          }
          case "forecast": {
            TypeAdapter<MatchScore> forecastAdapter = this.forecastAdapter;
            if (forecastAdapter == null) {
              this.forecastAdapter = forecastAdapter = this.gson.getAdapter(MatchScore.class);
            }
            forecast = forecastAdapter.read(in);
            continue;
          }
          case "score": {
            TypeAdapter<GameScore> scoreAdapter = this.scoreAdapter;
            if (scoreAdapter == null) {
              this.scoreAdapter = scoreAdapter = this.gson.getAdapter(GameScore.class);
            }
            score = scoreAdapter.read(in);
            continue;
          }
          // "both" is decoded as a ForecastSummary by whatever adapter Gson has registered for
          // that type.
          case "both": {
            TypeAdapter<ForecastSummary> chartAdapter = this.chartAdapter;
            if (chartAdapter == null) {
              this.chartAdapter = chartAdapter = this.gson.getAdapter(ForecastSummary.class);
            }
            chart = chartAdapter.read(in);
            continue;
          }

          default: {
            // Unrecognised keys have their whole value skipped so the next nextName call lands on
            // a name.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // Arguments follow the constructor order home, away, forecast, score, chart, not the order
      // the keys arrived in.
      return new ParcelableMatchPrediction(homeTeam, awayTeam, forecast, score, chart);
    }

  }
}
