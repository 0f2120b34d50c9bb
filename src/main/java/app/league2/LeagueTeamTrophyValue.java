/*
 * Holds a trophy card's team standing, title and subtitle in final fields and gives them value
 * equality, hashing and text. The nested builder can copy an existing card, change any field, and
 * always builds a LeagueDetailHistoryTabContent.
 */
package app.league2;

import com.google.gson.annotations.SerializedName;

abstract class LeagueTeamTrophyValue extends LeagueCard {
  private final TeamStandings leagueTeam;
  private final String title;
  private final String subtitle;

  LeagueTeamTrophyValue(TeamStandings leagueTeam, String title, String subtitle) {
    this.leagueTeam = leagueTeam;
    this.title = title;
    this.subtitle = subtitle;
  }

  @SerializedName("team")
  @Override public TeamStandings leagueTeam() {
    return leagueTeam;
  }

  @SerializedName("title")
  @Override public String title() {
    return title;
  }

  @SerializedName("subtitle")
  @Override public String subtitle() {
    return subtitle;
  }

  @Override public String toString() {
    return "LeagueTeamTrophy{"
        + "leagueTeam=" + leagueTeam + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LeagueCard can be equal, compared through its accessors. Null fields match only null.
    if (o instanceof LeagueCard) {
      LeagueCard that = (LeagueCard) o;
      return ((this.leagueTeam == null) ? (that.leagueTeam() == null) : this.leagueTeam.equals(that.leagueTeam()))
          && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && ((this.subtitle == null) ? (that.subtitle() == null) : this.subtitle.equals(that.subtitle()));
    }
    return false;
  }

  /**
   * Each field is folded in turn: multiply by 1000003, then XOR in the field's hash, with null as
   * 0. Swapping title and subtitle therefore usually changes the result.
   */
  @Override public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (leagueTeam == null) ? 0 : this.leagueTeam.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (subtitle == null) ? 0 : this.subtitle.hashCode();
    return h$;
  }

  @Override public LeagueCard.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Unset fields stay null. None is required.
   */
  static final class Builder extends LeagueCard.Builder {
    private TeamStandings leagueTeam;
    private String title;
    private String subtitle;
    Builder() {
    }
    /**
     * Copies the source's current values, so build() without further calls gives an equal card.
     */
    private Builder(LeagueCard source) {
      this.leagueTeam = source.leagueTeam();
      this.title = source.title();
      this.subtitle = source.subtitle();
    }
    @Override public LeagueCard.Builder leagueTeam(TeamStandings leagueTeam) {
      this.leagueTeam = leagueTeam;
      return this; }
    @Override public LeagueCard.Builder title(String title) {
      this.title = title;
      return this; }
    @Override public LeagueCard.Builder subtitle(String subtitle) {
      this.subtitle = subtitle;
      return this; }
    @Override
    public LeagueCard build() {
      // No check runs first, so all three fields may be null.
      return new LeagueDetailHistoryTabContent(
          this.leagueTeam,
          this.title,
          this.subtitle);
    }
  }
}
