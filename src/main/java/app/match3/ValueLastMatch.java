/*
 * Immutable LastMatch in which all three properties are required. The constructor rejects null for
 * each, and equals, hashCode and toString are based on those three values.
 */
package app.match3;

import com.google.gson.annotations.SerializedName;
import app.sports.MatchDetail;

abstract class ValueLastMatch extends LastMatch {
  private final String status;
  private final MatchDetail matchInfo;
  private final String selectedTeam;

  ValueLastMatch(
      String status,
      MatchDetail matchInfo,
      String selectedTeam) {
    // Checks run in the order status, matchInfo, selectedTeam, so the NullPointerException names
    // the first null argument.
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
    if (matchInfo == null) {
      throw new NullPointerException("Null matchInfo");
    }
    this.matchInfo = matchInfo;
    if (selectedTeam == null) {
      throw new NullPointerException("Null selectedTeam");
    }
    this.selectedTeam = selectedTeam;
  }

  @SerializedName("status")
  @Override public String status() {
    return status;
  }

  @SerializedName("match_basic")
  @Override public MatchDetail matchInfo() {
    return matchInfo;
  }

  @SerializedName("selected_team_id")
  @Override public String selectedTeam() {
    return selectedTeam;
  }

  @Override
  public String toString() {
    return "LastMatch{"
        + "status=" + status + ", "
        + "matchInfo=" + matchInfo + ", "
        + "selectedTeam=" + selectedTeam
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any LastMatch through its accessors, so instances of different subclasses
    // holding equal values are equal.
    if (o instanceof LastMatch) {
      LastMatch that = (LastMatch) o;
      return (this.status.equals(that.status()))
           && (this.matchInfo.equals(that.matchInfo()))
           && (this.selectedTeam.equals(that.selectedTeam()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Alternates xor and multiply by 1000003 over the three hashes; int overflow simply wraps.
    int h = 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.matchInfo.hashCode();
    h *= 1000003;
    h ^= this.selectedTeam.hashCode();
    return h;
  }

}
