/*
 * Converts season summaries to and from JSON using the keys season, winner and runner_up. The
 * winner key maps to wins() and runner_up maps to runnerUps(). Reading starts from settable
 * defaults, replaces each one given a non-null value, ignores other keys and builds a
 * ParcelableSeasonSummary. The String and TeamItem adapters are looked up from the shared Gson
 * when first needed and reused afterwards.
 */
package app.league2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.model3.TeamItem;

abstract class SeasonSummary2 extends LeagueHistoryBase {
  SeasonSummary2(String season, TeamItem wins, TeamItem runnerUps) {
    super(season, wins, runnerUps);
  }

  public static final class SeasonSummaryAdapter extends TypeAdapter<SeasonSummary> {
    private final Gson gson;
    private volatile TypeAdapter<String> seasonAdapter;
    /**
     * A single cached TeamItem adapter serves both winner and runner_up because the two share a
     * type. Whichever key is handled first fills the cache.
     */
    private volatile TypeAdapter<TeamItem> winnerAdapter;
    /**
     * Used for keys the input leaves out or sets to null. All three are null until a setter
     * assigns them.
     */
    private String defaultSeason = null;
    private TeamItem defaultWins = null;
    private TeamItem defaultRunnerUps = null;

    public SeasonSummaryAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null summary becomes JSON null. Otherwise season, winner and runner_up are written in that
     * order, each as null when absent, for example
     * {"season":"2019","winner":{...},"runner_up":null}.
     */
    @Override public void write(JsonWriter writer,
        SeasonSummary seasonSummary) throws IOException {
      if (seasonSummary == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("season");
      if (seasonSummary.season() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> _seasonAdapter = this.seasonAdapter;
        if (_seasonAdapter == null) {
          this.seasonAdapter = _seasonAdapter = gson.getAdapter(String.class);
        }
        _seasonAdapter.write(writer, seasonSummary.season());
      }
      writer.name("winner");
      if (seasonSummary.wins() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<TeamItem> _winnerAdapter = this.winnerAdapter;
        if (_winnerAdapter == null) {
          this.winnerAdapter = _winnerAdapter = gson.getAdapter(TeamItem.class);
        }
        _winnerAdapter.write(writer, seasonSummary.wins());
      }
      writer.name("runner_up");
      if (seasonSummary.runnerUps() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<TeamItem> _winnerAdapter = this.winnerAdapter;
        if (_winnerAdapter == null) {
          this.winnerAdapter = _winnerAdapter = gson.getAdapter(TeamItem.class);
        }
        _winnerAdapter.write(writer, seasonSummary.runnerUps());
      }
      writer.endObject();
    }

    @Override public SeasonSummary read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String season2 = this.defaultSeason;
      TeamItem wins3 = this.defaultWins;
      TeamItem runnerUps4 = this.defaultRunnerUps;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Skipping a null keeps the default. With defaultRunnerUps set and input
        // {"runner_up":null}, runnerUps4 is still the default.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "season": {
            TypeAdapter<String> _seasonAdapter = this.seasonAdapter;
            if (_seasonAdapter == null) {
              this.seasonAdapter = _seasonAdapter = gson.getAdapter(String.class);
            }
            season2 = _seasonAdapter.read(reader);
            break;
          }
          case "winner": {
            TypeAdapter<TeamItem> _winnerAdapter = this.winnerAdapter;
            if (_winnerAdapter == null) {
              this.winnerAdapter = _winnerAdapter = gson.getAdapter(TeamItem.class);
            }
            wins3 = _winnerAdapter.read(reader);
            break;
          }
          case "runner_up": {
            TypeAdapter<TeamItem> _winnerAdapter = this.winnerAdapter;
            if (_winnerAdapter == null) {
              this.winnerAdapter = _winnerAdapter = gson.getAdapter(TeamItem.class);
            }
            runnerUps4 = _winnerAdapter.read(reader);
            break;
          }
          // Values under other keys are consumed whole so the reader stays positioned at the next
          // name.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new ParcelableSeasonSummary(season2, wins3, runnerUps4);
    }

    /**
     * Each setter returns the adapter for chaining. read copies the defaults when it starts, so
     * changes affect only later calls.
     */
    public SeasonSummaryAdapter setDefaultSeason(String season) {
      defaultSeason = season;
      return this;
    }

    public SeasonSummaryAdapter setDefaultWins(TeamItem wins) {
      defaultWins = wins;
      return this;
    }

    public SeasonSummaryAdapter setDefaultRunnerUps(TeamItem runnerUps) {
      defaultRunnerUps = runnerUps;
      return this;
    }
  }
}
