/*
 * Holds a team's standing, its count of wins and its count of runner-up finishes, read from the
 * JSON keys "wins" and "runner_up". It gives them value equality, hashing and text. The nested
 * builder requires both counts and builds a TeamRecord.
 */
package app.league2;

import app.model3.TeamItem;

import com.google.gson.annotations.SerializedName;

abstract class LeagueTeamValue extends TeamStandings {
  private final TeamItem team;
  private final int wins;
  private final int runnerUps;

  LeagueTeamValue(TeamItem team, int wins, int runnerUps) {
    this.team = team;
    this.wins = wins;
    this.runnerUps = runnerUps;
  }

  @SerializedName("team")
  @Override public TeamItem team() {
    return team;
  }

  @SerializedName("wins")
  @Override public int wins() {
    return wins;
  }

  @SerializedName("runner_up")
  @Override public int runnerUps() {
    return runnerUps;
  }

  @Override public String toString() {
    return "LeagueTeam{"
        + "team=" + team + ", "
        + "wins=" + wins + ", "
        + "runnerUps=" + runnerUps
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TeamStandings can be equal. The two counts are compared as ints, and the team is
    // compared with null-aware equals.
    if (o instanceof TeamStandings) {
      TeamStandings that = (TeamStandings) o;
      return ((this.team == null) ? (that.team() == null) : this.team.equals(that.team()))
          && (this.wins == that.wins())
          && (this.runnerUps == that.runnerUps());
    }
    return false;
  }

  /**
   * Uses the multiply-by-1000003-and-XOR fold. The int counts are XOR-ed in directly, and a null
   * team adds 0.
   */
  @Override public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (team == null) ? 0 : this.team.hashCode();
    h$ *= 1000003;
    h$ ^= wins;
    h$ *= 1000003;
    h$ ^= runnerUps;
    return h$;
  }

  @Override public TeamStandings.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends TeamStandings.Builder {
    private TeamItem team;
    /**
     * Boxed so that counts never set stay null and can be told apart from a real 0.
     */
    private Integer wins;
    private Integer runnerUps;
    Builder() {
    }
    private Builder(TeamStandings source) {
      this.team = source.team();
      // Unboxing from the source's ints means a copied builder always has both counts set.
      this.wins = source.wins();
      this.runnerUps = source.runnerUps();
    }
    @Override public TeamStandings.Builder team(TeamItem team) {
      this.team = team;
      return this; }
    @Override
    public TeamStandings.Builder wins(int wins) {
      this.wins = wins;
      return this; }
    @Override
    public TeamStandings.Builder runnerUps(int runnerUps) {
      this.runnerUps = runnerUps;
      return this; }
    @Override
    public TeamStandings build() {
      // The team may stay null, but both counts must be set. If neither is set, the message reads
      // "Missing required properties: wins runnerUps".
      String missing = "";
      if (this.wins == null) {
        missing += " wins";
      }
      if (this.runnerUps == null) {
        missing += " runnerUps";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new TeamRecord(
          this.team,
          this.wins,
          this.runnerUps);
    }
  }
}
