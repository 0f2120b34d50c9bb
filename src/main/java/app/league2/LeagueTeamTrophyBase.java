/*
 * Converts league trophy cards to and from JSON in Gson's streaming form. Writing emits the keys
 * "team", "title" and "subtitle". Reading starts from per-field defaults, replaces each one whose
 * key has a non-null value, and always builds a LeagueDetailHistoryTabContent. The team adapter
 * and the string adapter are each fetched from the shared Gson instance on first use and cached.
 * Title and subtitle share the single string adapter.
 */
package app.league2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class LeagueTeamTrophyBase extends LeagueTeamTrophyValue {

  LeagueTeamTrophyBase(TeamStandings leagueTeam, String title, String subtitle) {
    super(leagueTeam, title, subtitle);
  }



  public static final class LeagueTeamTrophyTypeAdapter extends TypeAdapter<LeagueCard> {
    private final Gson gson;
    /**
     * Null until the first team is written or read. The field is volatile so an adapter stored by
     * one thread is visible to the others.
     */
    private volatile TypeAdapter<TeamStandings> leagueTeamAdapter;
    /**
     * Used for the team when the JSON lacks "team" or gives it as null. The same rule holds for
     * the two string defaults below.
     */
    private TeamStandings defaultLeagueTeam = null;
    /**
     * Shared by title and subtitle, so whichever of them is handled first creates it.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private String defaultTitle = null;
    private String defaultSubtitle = null;

    public LeagueTeamTrophyTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter writer, LeagueCard value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("team");
      // A null team is written as an explicit JSON null, so every written object carries all three
      // keys.
      if (value.leagueTeam() == null) {
        writer.nullValue();
      } else {
        // The field is read once into a local, so the check and the use agree even if another
        // thread stores an adapter meanwhile.
        TypeAdapter<TeamStandings> leagueTeamAdapter = this.leagueTeamAdapter;
        if (leagueTeamAdapter == null) {
          this.leagueTeamAdapter = leagueTeamAdapter = this.gson.getAdapter(TeamStandings.class);
        }
        leagueTeamAdapter.write(writer, value.leagueTeam());
      }
      writer.name("title");
      if (value.title() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.title());
      }
      writer.name("subtitle");
      if (value.subtitle() == null) {
        writer.nullValue();
      } else {
        // The title branch may already have cached this adapter. If the title was null, this
        // branch creates it.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.subtitle());
      }
      writer.endObject();
    }

    @Override
    public LeagueCard read(JsonReader reader) throws IOException {
      final JsonToken jsonToken = reader.peek();
      if (jsonToken == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }

      reader.beginObject();
      // Initialize fields' values
      TeamStandings leagueTeam = this.defaultLeagueTeam;
      String title = this.defaultTitle;
      String subtitle = this.defaultSubtitle;

      while (reader.hasNext()) {
        final String name = reader.nextName();
        // A JSON null is skipped rather than stored. For example, {"title": null} yields
        // defaultTitle, not null.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue; }
        switch (name) {
          case "team": {
            TypeAdapter<TeamStandings> leagueTeamAdapter = this.leagueTeamAdapter;
            if (leagueTeamAdapter == null) {
              this.leagueTeamAdapter = leagueTeamAdapter = this.gson.getAdapter(TeamStandings.class);
            }
            leagueTeam = leagueTeamAdapter.read(reader);
            break;
          }
          case "title": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            title = stringAdapter.read(reader);
            break;
          }
          case "subtitle": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
            }
            subtitle = stringAdapter.read(reader);
            break;
          }
          default:
            // Unknown keys are skipped whole, including any nested value, keeping the reader on
            // the next name.
            reader.skipValue();
        }
      }
      reader.endObject();
      // The concrete class is fixed, however many keys were found.
      return new LeagueDetailHistoryTabContent(leagueTeam, title, subtitle);
    }

    /**
     * The setters return this for chaining and affect only later reads.
     */
    public LeagueTeamTrophyTypeAdapter setDefaultLeagueTeam(TeamStandings defaultLeagueTeam) {
      this.defaultLeagueTeam = defaultLeagueTeam;
      return this;
    }

    public LeagueTeamTrophyTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public LeagueTeamTrophyTypeAdapter setDefaultSubtitle(String defaultSubtitle) {
      this.defaultSubtitle = defaultSubtitle;
      return this;
    }
  }
}
