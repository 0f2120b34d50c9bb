/*
 * TeamOverview that holds four references, any of which may be null. equals, hashCode and toString
 * handle null properties consistently: null equals only null and hashes as 0.
 */
package app.match3;

import com.google.gson.annotations.SerializedName;
import app.league2.Player;

import app.match.MatchRow;

import java.util.List;

abstract class ValueTeamOverview extends TeamOverview {
  private final MatchRow nextMatch;
  private final Player topPlayer;
  private final List<LastMatch> lastMatches;
  private final String wiki;

  ValueTeamOverview(
      MatchRow nextMatch,
      Player topPlayer,
      List<LastMatch> lastMatches,
      String wiki) {
    this.nextMatch = nextMatch;
    this.topPlayer = topPlayer;
    // The list is stored as given, not copied, so later changes the caller makes to it show
    // through lastMatches() and affect equals and hashCode.
    this.lastMatches = lastMatches;
    this.wiki = wiki;
  }

  @SerializedName("next_match")
  @Override public MatchRow nextMatch() {
    return nextMatch;
  }

  @SerializedName("top_player")
  @Override public Player topPlayer() {
    return topPlayer;
  }

  @SerializedName("last_five_match")
  @Override public List<LastMatch> lastMatches() {
    return lastMatches;
  }

  @SerializedName("wiki")
  @Override public String wiki() {
    return wiki;
  }

  @Override
  public String toString() {
    return "TeamOverview{"
        + "nextMatch=" + nextMatch + ", "
        + "topPlayer=" + topPlayer + ", "
        + "lastMatches=" + lastMatches + ", "
        + "wiki=" + wiki
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TeamOverview) {
      TeamOverview that = (TeamOverview) o;
      // Each property is compared null-safely, with null matching only null and equals deciding
      // otherwise; any TeamOverview subclass with equal values counts as equal.
      return (this.nextMatch == null ? that.nextMatch() == null : this.nextMatch.equals(that.nextMatch()))
          && (this.topPlayer == null ? that.topPlayer() == null : this.topPlayer.equals(that.topPlayer()))
          && (this.lastMatches == null ? that.lastMatches() == null : this.lastMatches.equals(that.lastMatches()))
          && (this.wiki == null ? that.wiki() == null : this.wiki.equals(that.wiki()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // A null property contributes 0 before the multiply; with all four null the result is 1000003
    // raised to the fourth power, wrapped to int.
    h ^= (nextMatch == null) ? 0 : this.nextMatch.hashCode();
    h *= 1000003;
    h ^= (topPlayer == null) ? 0 : this.topPlayer.hashCode();
    h *= 1000003;
    h ^= (lastMatches == null) ? 0 : this.lastMatches.hashCode();
    h *= 1000003;
    h ^= (wiki == null) ? 0 : this.wiki.hashCode();
    return h;
  }

}
