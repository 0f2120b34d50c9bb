/*
 * Converts TeamSummary objects to and from JSON objects with "team" and "summary" keys. The
 * adapter asks its Gson for the Team and String adapters on first use and caches them in volatile
 * fields. If two threads race on that first use, each may fetch an adapter and either result is
 * kept. Reading starts from configurable defaults and produces a TeamSummaryParcel.
 */
package app.league2;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import sports.model.Team;

import java.io.IOException;

abstract class TeamInfoGson extends TeamInfoValue {
  TeamInfoGson(Team team, String summary) {
    super(team, summary);
  }

  public static final class TeamSummaryTypeAdapter extends com.google.gson.TypeAdapter<TeamResult.TeamSummary> {

    private volatile com.google.gson.TypeAdapter<Team> teamAdapter;
    private volatile com.google.gson.TypeAdapter<String> summaryAdapter;


    private final com.google.gson.Gson gson;
    public TeamSummaryTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, TeamResult.TeamSummary value) throws IOException {
      // A null summary object is written as a bare JSON null. A null team or summary inside it is
      // written as an explicit null under its key rather than omitted.
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("team");
      if (value.team() == null) {
        out.nullValue();
      } else {
        com.google.gson.TypeAdapter<Team> adapter = teamAdapter;
        if (adapter == null) {
          teamAdapter = adapter = gson.getAdapter(Team.class);
        }
        adapter.write(out, value.team());
      }
      out.name("summary");
      if (value.summary() == null) {
        out.nullValue();
      } else {
        com.google.gson.TypeAdapter<String> adapter = summaryAdapter;
        if (adapter == null) {
          summaryAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(out, value.summary());
      }
      out.endObject();
    }

    @Override
    public TeamResult.TeamSummary read(JsonReader in) throws IOException {
      // A JSON null consumes the token and yields a null summary object.
      JsonToken token = in.peek();
      if (token == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Keys absent from the JSON leave the defaults set through setDefaultTeam and
      // setDefaultSummary, which are null unless configured.
      Team team = defaultTeam;
      String summary = defaultSummary;
      while (in.hasNext()) {
        String name = in.nextName();
        // An explicit null value is skipped, so it also keeps the default instead of overwriting
        // it. For example, {"team":null,"summary":"x"} with a default team configured yields that
        // default team and "x".
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (name) {
        case "team":
          com.google.gson.TypeAdapter<Team> adapter = teamAdapter;
          if (adapter == null) {
            teamAdapter = adapter = gson.getAdapter(Team.class);
          }
            team = adapter.read(in);
          break;
        case "summary":
          com.google.gson.TypeAdapter<String> adapter1 = summaryAdapter;
          if (adapter1 == null) {
            summaryAdapter = adapter1 = gson.getAdapter(String.class);
          }
            summary = adapter1.read(in);
          break;
        // Unknown keys are skipped so that extra fields do not stop the object from parsing.
        default:
          in.skipValue();
        }
      }
      in.endObject();
      return new TeamSummaryParcel(team, summary);
    }

    /**
     * The defaults are read at the start of every read call, so changing them affects only later
     * reads.
     */
    private Team defaultTeam = null;
    private String defaultSummary = null;

    public TeamInfoGson.TeamSummaryTypeAdapter setDefaultTeam(Team team) {
      this.defaultTeam = team;
      return this;
    }

    public TeamInfoGson.TeamSummaryTypeAdapter setDefaultSummary(String summary) {
      this.defaultSummary = summary;
      return this;
    }
  }
}
