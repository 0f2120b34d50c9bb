/*
 * Converts a Match to and from a JSON object with Gson, and reading produces a ParcelableSmMatch.
 * Writing emits all eight keys in a fixed sequence, using JSON null for any absent property except
 * play_time, which is a primitive and always written. Reading starts each property at a
 * configurable default and overwrites it with each non-null value found, so a missing or null key
 * leaves the default in place. Nested values go through adapters that are fetched from the Gson
 * instance on first use and cached in fields shared by both directions.
 */
package app.model3;

import app.sports.GameScore;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class SmMatchParcelBase extends AbstractSmMatchParcel {

  SmMatchParcelBase(
      String id,
      String pushId,
      TeamItem homeTeam,
      TeamItem awayTeam,
      GameScore score,
      long playTime,
      String status,
      League league) {
    super(id, pushId, homeTeam, awayTeam, score, playTime, status, league);
  }

  public static final class SmMatchTypeAdapter extends TypeAdapter<Match> {

    private final Gson gson;
    /**
     * These defaults seed read for keys that are absent or null; they start as null, with playTime
     * at 0.
     */
    private String defaultId = null;
    private String defaultPushId = null;
    private TeamItem defaultHomeTeam = null;
    private TeamItem defaultAwayTeam = null;
    private GameScore defaultScore = null;
    private long defaultPlayTime = 0L;
    private String defaultStatus = null;
    private League defaultLeague = null;

    /**
     * Each adapter is fetched lazily from gson and kept for later calls. The fields are volatile
     * so other threads see a stored adapter, and a thread that still finds null just repeats the
     * lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<TeamItem> teamAdapter;
    private volatile TypeAdapter<GameScore> matchScoreAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<League> leagueAdapter;

    public SmMatchTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Each setter returns this so that defaults can be chained right after construction; they
     * affect only later calls to read.
     */
    public SmMatchTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public SmMatchTypeAdapter setDefaultPushId(String defaultPushId) {
      this.defaultPushId = defaultPushId;
      return this;
    }

    public SmMatchTypeAdapter setDefaultHomeTeam(TeamItem defaultHomeTeam) {
      this.defaultHomeTeam = defaultHomeTeam;
      return this;
    }

    public SmMatchTypeAdapter setDefaultAwayTeam(TeamItem defaultAwayTeam) {
      this.defaultAwayTeam = defaultAwayTeam;
      return this;
    }

    public SmMatchTypeAdapter setDefaultScore(GameScore defaultScore) {
      this.defaultScore = defaultScore;
      return this;
    }

    public SmMatchTypeAdapter setDefaultPlayTime(long defaultPlayTime) {
      this.defaultPlayTime = defaultPlayTime;
      return this;
    }

    public SmMatchTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public SmMatchTypeAdapter setDefaultLeague(League defaultLeague) {
      this.defaultLeague = defaultLeague;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Match object) throws IOException {
      // A null Match becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // Null properties are written as explicit nulls, so every key is present in the output.
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        // The field is copied to a local before the check, so the null test and the write use the
        // same adapter even if another thread stores one in between.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("push_id");
      if (object.pushId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.pushId());
      }
      jsonWriter.name("home");
      if (object.homeTeam() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<TeamItem> teamAdapter = this.teamAdapter;
        if (teamAdapter == null) {
          teamAdapter = this.gson.getAdapter(TeamItem.class);
          this.teamAdapter = teamAdapter;
        }
        teamAdapter.write(jsonWriter, object.homeTeam());
      }
      jsonWriter.name("away");
      if (object.awayTeam() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<TeamItem> teamAdapter = this.teamAdapter;
        if (teamAdapter == null) {
          teamAdapter = this.gson.getAdapter(TeamItem.class);
          this.teamAdapter = teamAdapter;
        }
        teamAdapter.write(jsonWriter, object.awayTeam());
      }
      jsonWriter.name("match_score");
      if (object.score() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<GameScore> matchScoreAdapter = this.matchScoreAdapter;
        if (matchScoreAdapter == null) {
          matchScoreAdapter = this.gson.getAdapter(GameScore.class);
          this.matchScoreAdapter = matchScoreAdapter;
        }
        matchScoreAdapter.write(jsonWriter, object.score());
      }
      jsonWriter.name("play_time");
      // There is no null branch here: playTime is a primitive long, boxed for the Long adapter, so
      // play_time always gets a number.
      TypeAdapter<Long> longAdapter = this.longAdapter;
      if (longAdapter == null) {
        longAdapter = this.gson.getAdapter(Long.class);
        this.longAdapter = longAdapter;
      }
      longAdapter.write(jsonWriter, object.playTime());
      jsonWriter.name("status");
      if (object.status() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.status());
      }
      jsonWriter.name("league");
      if (object.league() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<League> leagueAdapter = this.leagueAdapter;
        if (leagueAdapter == null) {
          leagueAdapter = this.gson.getAdapter(League.class);
          this.leagueAdapter = leagueAdapter;
        }
        leagueAdapter.write(jsonWriter, object.league());
      }
      jsonWriter.endObject();
    }

    @Override
    public Match read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null Match, and the token is consumed so the reader can move on.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from its default; with no defaults set, an object like {"id":"a"} reads
      // as id a, every other reference null and playTime 0.
      String id = defaultId;
      String pushId = defaultPushId;
      TeamItem homeTeam = defaultHomeTeam;
      TeamItem awayTeam = defaultAwayTeam;
      GameScore score = defaultScore;
      long playTime = defaultPlayTime;
      String status = defaultStatus;
      League league = defaultLeague;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored rather than stored, so {"status":null} keeps
        // defaultStatus instead of clearing it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each case overwrites its local, so when a key appears twice the later value wins.
        switch (_name) {
          case "id":
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            id = stringAdapter.read(jsonReader);
            continue;
          case "push_id":
            // The local has a new name only because all cases share one switch scope; it reads the
            // same cached string adapter.
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              stringAdapter1 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
            }
            pushId = stringAdapter1.read(jsonReader);
            continue;
          case "home":
            TypeAdapter<TeamItem> teamAdapter = this.teamAdapter;
            if (teamAdapter == null) {
              teamAdapter = this.gson.getAdapter(TeamItem.class);
              this.teamAdapter = teamAdapter;
            }
            homeTeam = teamAdapter.read(jsonReader);
            continue;
          case "away":
            TypeAdapter<TeamItem> teamAdapter1 = this.teamAdapter;
            if (teamAdapter1 == null) {
              teamAdapter1 = this.gson.getAdapter(TeamItem.class);
              this.teamAdapter = teamAdapter1;
            }
            awayTeam = teamAdapter1.read(jsonReader);
            continue;
          case "match_score":
            TypeAdapter<GameScore> matchScoreAdapter = this.matchScoreAdapter;
            if (matchScoreAdapter == null) {
              matchScoreAdapter = this.gson.getAdapter(GameScore.class);
              this.matchScoreAdapter = matchScoreAdapter;
            }
            score = matchScoreAdapter.read(jsonReader);
            continue;
          case "play_time":
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
              longAdapter = this.gson.getAdapter(Long.class);
              this.longAdapter = longAdapter;
            }
            // The boxed Long returned by the adapter is unboxed into the primitive.
            playTime = longAdapter.read(jsonReader);
            continue;
          case "status":
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              stringAdapter2 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter2;
            }
            status = stringAdapter2.read(jsonReader);
            continue;
          case "league":
            TypeAdapter<League> leagueAdapter = this.leagueAdapter;
            if (leagueAdapter == null) {
              leagueAdapter = this.gson.getAdapter(League.class);
              this.leagueAdapter = leagueAdapter;
            }
            league = leagueAdapter.read(jsonReader);
            continue;
          default:
            {
              // Unknown keys are skipped whole, including nested objects or arrays, so extra keys
              // do not stop parsing.
              jsonReader.skipValue();
            }
        }
      }
      jsonReader.endObject();
      // Every property, whether a default or a read value, goes to the parcelable match; nothing
      // is required, so even an empty object builds one.
      return new ParcelableSmMatch(
          id, pushId, homeTeam, awayTeam, score, playTime, status, league);
    }
  }
}
