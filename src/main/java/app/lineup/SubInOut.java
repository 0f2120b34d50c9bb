/*
 * Immutable implementation of Player2 holding an id and a name. The id may be null, but the name
 * may not, and the constructor throws NullPointerException for a null name. Equality and hashing
 * match any Player2 through its accessors and follow the same null rules.
 */
package app.lineup;
import com.google.gson.annotations.SerializedName;

 abstract  class SubInOut extends Player2 {
  private final String playerId;
  private final String playerName;

  SubInOut(
      String id,
      String name) {
    this.playerId = id;
    // Only the name is required; because of this check, equals and hashCode can dereference
    // playerName without testing for null.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.playerName = name;
  }

  @SerializedName("id")
  @Override public String id() {
    return playerId;
  }

  @SerializedName("name")
  @Override public String name() {
    return playerName;
  }

  @Override public String toString() {
    return "SubInOut{"
        + "id=" + playerId + ", "
        + "name=" + playerName
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Player2) {
      Player2 that = (Player2) o;
      // A null id matches only another null id, while the name is compared directly because it can
      // never be null here.
      return ((this.playerId == null) ? (that.id() == null) : this.playerId.equals(that.id()))
           && (this.playerName.equals(that.name()));
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null id contributes 0, keeping the hash consistent with the null-aware id comparison in
    // equals.
    h ^= (playerId == null) ? 0 : this.playerId.hashCode();
    h *= 1000003;
    h ^= this.playerName.hashCode();
    return h;
  }

}
