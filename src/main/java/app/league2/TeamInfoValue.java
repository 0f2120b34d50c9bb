/*
 * Holds an immutable team-and-summary pair implementing TeamSummary, mapped to the JSON keys
 * "team" and "summary". equals and hashCode cover both fields and allow nulls.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

import sports.model.Team;

abstract class TeamInfoValue extends TeamResult.TeamSummary {
  private final Team team;
  private final String summary;

  TeamInfoValue(Team team,
                String summary) {
    this.team = team;
    this.summary = summary;
  }

  @SerializedName("team")
  @Override
  public Team team() {
    return team;
  }

  @SerializedName("summary")
  @Override
  public String summary() {
    return summary;
  }

  @Override
  public String toString() {
    return "TeamInfo{"
        + "team=" + team + ", "
        + "summary=" + summary
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any TeamSummary whose accessors return a matching team and summary. A null field
    // matches only a null.
    if (o instanceof TeamResult.TeamSummary) {
      TeamResult.TeamSummary that = (TeamResult.TeamSummary) o;
      return ((this.team == null)
           ? (that.team() == null) : this.team.equals(that.team()))
        && ((this.summary == null)
           ? (that.summary() == null) : this.summary.equals(that.summary()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in the team hash, then does the same for the summary, with
    // null adding 0. When both fields are null, only the two wrapping multiplications remain.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (team == null) ? 0 : this.team.hashCode();
    h$ *= 1000003;
    h$ ^= (summary == null) ? 0 : this.summary.hashCode();
    return h$;
  }
}
