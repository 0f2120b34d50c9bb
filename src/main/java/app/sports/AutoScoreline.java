/*
 * Converts a home/away pair of TeamScore values to and from a JSON object with "home" and "away"
 * keys, using a Gson TypeAdapter nested in an abstract subclass of MatchScore. Write emits both
 * keys in order and read rebuilds the pair as a ScorePairParcelable, starting from configurable
 * defaults. Both sides share one lazily fetched TeamScore adapter from the Gson instance.
 */
package app.sports;

abstract class AutoScoreline extends MatchScore {
  AutoScoreline(TeamScore cons_homeScore, TeamScore cons_awayScore) {
    super(cons_homeScore, cons_awayScore);
  }

  public static final class Adapter extends com.google.gson.TypeAdapter<GameScore> {
    private static final class JsonPropertyNames {
      public static final String HOME_SCORE = "home";
      public static final String AWAY_SCORE = "away";
    }
    private final com.google.gson.Gson gson;
    /**
     * One cache serves both keys because home and away have the same type; whichever side is
     * handled first fills it.
     */
    private volatile com.google.gson.TypeAdapter<app.sports.TeamScore> scoreAdapter;
    /**
     * Used when "home" or "away" is absent or null in the input; both null unless set.
     */
    private app.sports.TeamScore defaultHomeScore = null;
    private app.sports.TeamScore defaultAwayScore = null;

    public Adapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, GameScore object) throws java.io.IOException {
      // A null score writes a bare JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name(JsonPropertyNames.HOME_SCORE);
      // A null side still writes its key, then an explicit null value.
      if (object.homeScore() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<app.sports.TeamScore> scoreAdapter = this.scoreAdapter;
        if (scoreAdapter == null) {
          this.scoreAdapter = scoreAdapter = this.gson.getAdapter(app.sports.TeamScore.class);
        }
        scoreAdapter.write(jsonWriter, object.homeScore());
      }
      jsonWriter.name(JsonPropertyNames.AWAY_SCORE);
      if (object.awayScore() == null) {
        jsonWriter.nullValue();
      } else {
        com.google.gson.TypeAdapter<app.sports.TeamScore> scoreAdapter = this.scoreAdapter;
        if (scoreAdapter == null) {
          this.scoreAdapter = scoreAdapter = this.gson.getAdapter(app.sports.TeamScore.class);
        }
        scoreAdapter.write(jsonWriter, object.awayScore());
      }
      jsonWriter.endObject();
    }

    @Override
    public app.sports.GameScore read(com.google.gson.stream.JsonReader jsonReader) throws java.io.IOException {
      if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      app.sports.TeamScore homeScore = this.defaultHomeScore;
      app.sports.TeamScore awayScore = this.defaultAwayScore;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // For {"home":{...},"away":null}, the null is consumed and skipped, so homeScore comes
        // from the TeamScore adapter while awayScore stays defaultAwayScore.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case JsonPropertyNames.HOME_SCORE: {
            com.google.gson.TypeAdapter<app.sports.TeamScore> TypeAdapter = scoreAdapter;
            if (TypeAdapter == null) {
              scoreAdapter = TypeAdapter = this.gson.getAdapter(app.sports.TeamScore.class);
            }
            homeScore = TypeAdapter.read(jsonReader);
            break;
          }
          case JsonPropertyNames.AWAY_SCORE: {
            com.google.gson.TypeAdapter<app.sports.TeamScore> TypeAdapter = scoreAdapter;
            if (TypeAdapter == null) {
              scoreAdapter = TypeAdapter = this.gson.getAdapter(app.sports.TeamScore.class);
            }
            awayScore = TypeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their full value.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // If a key appears twice, its last non-null value is the one passed here.
      return new ScorePairParcelable(homeScore, awayScore);
    }

    /**
     * Chainable setters; read copies the defaults at its start, so changes affect only later
     * reads.
     */
    public AutoScoreline.Adapter setDefaultHomeScore(app.sports.TeamScore cons_homeScore) {
      this.defaultHomeScore = cons_homeScore;
      return this;
    }

    public AutoScoreline.Adapter setDefaultAwayScore(app.sports.TeamScore cons_awayScore) {
      this.defaultAwayScore = cons_awayScore;
      return this;
    }

  }

}
