package app.league2;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LeagueCard implements Parcelable {
  @Json.JsonNameValue("title")
  public abstract String title();

  @Json.JsonNameValue("subtitle")
  public abstract String subtitle();

  /**
   * The JSON key "team" maps to leagueTeam. TeamStandings is parsed by whatever adapter Gson has
   * for it.
   */
  @Json.JsonNameValue("team")
  public abstract TeamStandings leagueTeam();

  public abstract Builder toBuilder();

  /**
   * Returns a LeagueTeamTrophyValue builder; this base class shows no required-field checks.
   */
  public static Builder builder() {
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
