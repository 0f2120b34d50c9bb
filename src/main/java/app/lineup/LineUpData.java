/*
 * Immutable implementation of MatchLineUps holding the stat flag, the home and away LineUp and the
 * event key. The constructor refuses null for every reference field, so equals, hashCode and
 * toString dereference those fields without null checks. Equality works through the MatchLineUps
 * accessors, so it can match any MatchLineUps, not just this class.
 */
package app.lineup;
import com.google.gson.annotations.SerializedName;

 abstract  class LineUpData extends MatchLineUps {
  private final boolean statAvailable;
  private final LineUp homeSquad;
  private final LineUp awaySquad;
  private final String eventKey;

  LineUpData(
      boolean statAvailable,
      LineUp homeSquad,
      LineUp awaySquad,
      String eventKey) {
    this.statAvailable = statAvailable;
    // The messages name the accessors (homeLineUp, awayLineUp, eventId) rather than the
    // parameters, so a stack trace points at the JSON-facing property.
    if (homeSquad == null) {
      throw new NullPointerException("Null homeLineUp");
    }
    this.homeSquad = homeSquad;
    if (awaySquad == null) {
      throw new NullPointerException("Null awayLineUp");
    }
    this.awaySquad = awaySquad;
    if (eventKey == null) {
      throw new NullPointerException("Null eventId");
    }
    this.eventKey = eventKey;
  }

  @SerializedName("have_stat")
  @Override public boolean hasStat() {
    return statAvailable;
  }

  @SerializedName("home_lineup")
  @Override public LineUp homeLineUp() {
    return homeSquad;
  }

  @SerializedName("away_lineup")
  @Override public LineUp awayLineUp() {
    return awaySquad;
  }

  @SerializedName("event_id")
  @Override public String eventId() {
    return eventKey;
  }

  @Override public String toString() {
    return "LineUpData{"
        + "hasStat=" + statAvailable + ", "
        + "homeLineUp=" + homeSquad + ", "
        + "awayLineUp=" + awaySquad + ", "
        + "eventId=" + eventKey
        + "}";
  }

  /**
   * Accepts any MatchLineUps and reads the other side only through its accessors, so two different
   * implementations with the same values compare equal.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MatchLineUps) {
      MatchLineUps that = (MatchLineUps) o;
      return (this.statAvailable == that.hasStat())
           && (this.homeSquad.equals(that.homeLineUp()))
           && (this.awaySquad.equals(that.awayLineUp()))
           && (this.eventKey.equals(that.eventId()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in the
   * field's hash; the boolean maps to 1231 or 1237, as Boolean.hashCode does, so equal objects
   * always hash alike.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= statAvailable ? 1231 : 1237;
    h *= 1000003;
    h ^= this.homeSquad.hashCode();
    h *= 1000003;
    h ^= this.awaySquad.hashCode();
    h *= 1000003;
    h ^= this.eventKey.hashCode();
    return h;
  }

}
