/*
 * Stores the home and away LatestMatch values, either of which may be null, and derives toString,
 * equals and hashCode from both.
 */
package app.match.json;

import com.google.gson.annotations.SerializedName;

abstract class LatestMatchesBase extends LatestMatches {

  private final LatestMatch homeLatestMatch;
  private final LatestMatch awayLatestMatch;

  LatestMatchesBase(
    LatestMatch homeLatestMatch,
    LatestMatch awayLatestMatch) {
    this.homeLatestMatch = homeLatestMatch;
    this.awayLatestMatch = awayLatestMatch;
  }

  @SerializedName("home")
  @Override
  public LatestMatch homeLatestMatch() {
    return homeLatestMatch;
  }

  @SerializedName("away")
  @Override
  public LatestMatch awayLatestMatch() {
    return awayLatestMatch;
  }

  @Override
  public String toString() {
    return "LatestMatches{"
      + "homeLatestMatch=" + homeLatestMatch + ", "
      + "awayLatestMatch=" + awayLatestMatch
      + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality goes through the LatestMatches accessors, so instances of different subclasses with
    // equal sides are equal; a null side matches only null.
    if (o instanceof LatestMatches) {
      LatestMatches that = (LatestMatches) o;
      return (this.homeLatestMatch == null ? that.homeLatestMatch() == null : this.homeLatestMatch.equals(that.homeLatestMatch()))
           && (this.awayLatestMatch == null ? that.awayLatestMatch() == null : this.awayLatestMatch.equals(that.awayLatestMatch()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both sides null, the result is 1000003 * 1000003 wrapped to int, which is -721379959. A
    // non-null side XORs its own hash in at its step.
    int h = 1000003;
    h ^= (homeLatestMatch == null) ? 0 : this.homeLatestMatch.hashCode();
    h *= 1000003;
    h ^= (awayLatestMatch == null) ? 0 : this.awayLatestMatch.hashCode();
    return h;
  }

}
