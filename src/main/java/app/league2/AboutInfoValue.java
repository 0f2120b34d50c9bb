/*
 * Holds an immutable pair of team summaries, a top team and a most-win team, which Gson maps from
 * the JSON keys "team1" and "team2". equals and hashCode give it value semantics over both fields.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

abstract class AboutInfoValue extends TeamResult {
  private final TeamResult.TeamSummary topTeam;
  private final TeamResult.TeamSummary mostWinTeam;

  AboutInfoValue(TeamResult.TeamSummary topTeam,
                 TeamResult.TeamSummary mostWinTeam) {
    this.topTeam = topTeam;
    this.mostWinTeam = mostWinTeam;
  }

  @SerializedName("team1")
  @Override public TeamResult.TeamSummary topTeam() {
    return topTeam;
  }

  @SerializedName("team2")
  @Override public TeamResult.TeamSummary mostWinTeam() {
    return mostWinTeam;
  }

  @Override public String toString() {
    return "AboutInfo{"
        + "topTeam=" + topTeam + ", "
        + "mostWinTeam=" + mostWinTeam
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any TeamResult through its accessors, so another TeamResult subclass
    // holding equal teams counts as equal. A null field matches only a null on the other side.
    if (o instanceof TeamResult) {
      TeamResult that = (TeamResult) o;
      return ((this.topTeam == null)
           ? (that.topTeam() == null) : this.topTeam.equals(that.topTeam()))
        && ((this.mostWinTeam == null)
           ? (that.mostWinTeam() == null) : this.mostWinTeam.equals(that.mostWinTeam()));
    }
    return false;
  }

  @Override public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
    // null adding 0. The multiplication wraps on int overflow, and the field order changes the
    // result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (topTeam == null) ? 0 : this.topTeam.hashCode();
    h$ *= 1000003;
    h$ ^= (mostWinTeam == null) ? 0 : this.mostWinTeam.hashCode();
    return h$;
  }
}
