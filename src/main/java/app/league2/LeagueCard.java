/*
 * Models a trophy card with a title, a subtitle and team standings, all mapped to JSON keys.
 * builder() and toBuilder() create or copy instances through an abstract Builder whose setters
 * chain. adapter supplies the Gson TypeAdapter.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LeagueCard implements Parcelable {
  @SerializedName("title")
  public abstract String title();

  @SerializedName("subtitle")
  public abstract String subtitle();

  @SerializedName("team")
  public abstract TeamStandings leagueTeam();

  public abstract Builder toBuilder();

  public static Builder builder() {
    // The concrete builder comes from LeagueTeamTrophyValue, while callers see only the abstract
    // Builder type and get a card from build().
    return new LeagueTeamTrophyValue.Builder();
  }

  public static TypeAdapter<LeagueCard> adapter(Gson gson) {
    return new LeagueTeamTrophyBase.
        LeagueTeamTrophyTypeAdapter(gson);
  }

  public abstract static class Builder {
    public abstract LeagueCard build();

    public abstract Builder title(String title);

    public abstract Builder subtitle(String subtitle);

    public abstract Builder leagueTeam(TeamStandings team);
  }
}
