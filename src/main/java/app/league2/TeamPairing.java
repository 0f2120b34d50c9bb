/*
 * Converts a pair of team summaries to and from JSON under the keys team1 and team2. team1 maps to
 * topTeam() and team2 maps to mostWinTeam(). Both use one TeamSummary adapter, fetched from Gson
 * on first use and then cached. Reading starts from defaults, replaces those given non-null
 * values, skips unknown keys and returns an AboutInfoParcel.
 */
package app.league2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class TeamPairing extends AboutInfoValue {
  TeamPairing(TeamResult.TeamSummary topTeam, TeamResult.TeamSummary mostWinTeam) {
    super(topTeam, mostWinTeam);
  }

  public static final class TeamPairingAdapter extends TypeAdapter<TeamResult> {
    private final Gson gson;
    /**
     * Shared by both keys because they hold the same type. It is volatile so a cached adapter is
     * seen by every thread, and a first-use race at worst repeats the lookup.
     */
    private volatile TypeAdapter<TeamResult.TeamSummary> teamAdapter;
    private TeamResult.TeamSummary defaultTopTeam = null;
    private TeamResult.TeamSummary defaultMostWinTeam = null;

    public TeamPairingAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null value becomes JSON null. Otherwise team1 and team2 are both written in that order,
     * with null standing in for a missing team.
     */
    @Override public void write(JsonWriter writer, TeamResult aboutInfo2) throws IOException {
      if (aboutInfo2 == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("team1");
      if (aboutInfo2.topTeam() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<TeamResult.TeamSummary> _teamAdapter = this.teamAdapter;
        if (_teamAdapter == null) {
          this.teamAdapter = _teamAdapter = gson.getAdapter(TeamResult.TeamSummary.class);
        }
        _teamAdapter.write(writer, aboutInfo2.topTeam());
      }
      writer.name("team2");
      if (aboutInfo2.mostWinTeam() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<TeamResult.TeamSummary> _teamAdapter = this.teamAdapter;
        if (_teamAdapter == null) {
          this.teamAdapter = _teamAdapter = gson.getAdapter(TeamResult.TeamSummary.class);
        }
        _teamAdapter.write(writer, aboutInfo2.mostWinTeam());
      }
      writer.endObject();
    }

    @Override public TeamResult read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      TeamResult.TeamSummary topTeam1 = this.defaultTopTeam;
      TeamResult.TeamSummary mostWinTeam0 = this.defaultMostWinTeam;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null team is skipped, so the matching default remains. Input {"team2":null} leaves
        // mostWinTeam0 at defaultMostWinTeam.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "team1": {
            TypeAdapter<TeamResult.TeamSummary> _teamAdapter = this.teamAdapter;
            if (_teamAdapter == null) {
              this.teamAdapter = _teamAdapter = gson.getAdapter(TeamResult.TeamSummary.class);
            }
            topTeam1 = _teamAdapter.read(reader);
            break;
          }
          case "team2": {
            TypeAdapter<TeamResult.TeamSummary> _teamAdapter = this.teamAdapter;
            if (_teamAdapter == null) {
              this.teamAdapter = _teamAdapter = gson.getAdapter(TeamResult.TeamSummary.class);
            }
            mostWinTeam0 = _teamAdapter.read(reader);
            break;
          }
          // Other keys are skipped with their whole value, so extra fields are tolerated.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // A key absent from the input keeps its default. For example, {"team1":{...}} yields
      // mostWinTeam equal to defaultMostWinTeam, which is null unless set.
      return new AboutInfoParcel(topTeam1, mostWinTeam0);
    }

    /**
     * Setters for chaining. Defaults are read at the start of each read call.
     */
    public TeamPairingAdapter setDefaultTopTeam(TeamResult.TeamSummary topTeam) {
      defaultTopTeam = topTeam;
      return this;
    }

    public TeamPairingAdapter setDefaultMostWinTeam(TeamResult.TeamSummary mostWinTeam) {
      defaultMostWinTeam = mostWinTeam;
      return this;
    }
  }
}
