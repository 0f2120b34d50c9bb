/*
 * Holds the three KeyPlayer values, any of which may be null, and bases toString, equals and
 * hashCode on all three.
 */
package app.match.json;

import com.google.gson.annotations.SerializedName;

import sports.model.ChannelItem;

abstract class KeyPlayerBase extends KeyPlayer {

  private final ChannelItem player;
  private final String reason;
  private final String value;

  KeyPlayerBase(
    ChannelItem player,
    String reason,
    String value) {
    this.player = player;
    this.reason = reason;
    this.value = value;
  }

  @SerializedName("participant")
  @Override
  public ChannelItem player() {
    return player;
  }

  @SerializedName("reason")
  @Override
  public String reason() {
    return reason;
  }

  @SerializedName("value")
  @Override
  public String value() {
    return value;
  }

  @Override
  public String toString() {
    return "KeyPlayer{"
      + "player=" + player + ", "
      + "reason=" + reason + ", "
      + "value=" + value
      + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the KeyPlayer accessors, so any KeyPlayer subclass with equal player,
    // reason and value counts as equal; a null field matches only null.
    if (o instanceof KeyPlayer) {
      KeyPlayer that = (KeyPlayer) o;
      return (this.player == null ? that.player() == null : this.player.equals(that.player()))
           && (this.reason == null ? that.reason() == null : this.reason.equals(that.reason()))
           && (this.value == null ? that.value() == null : this.value.equals(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // XORs in each field, with null counting as 0, and multiplies by 1000003 before the next
    // field. It uses the same fields as equals, so equal objects hash alike.
    int h = 1000003;
    h ^= (player == null) ? 0 : this.player.hashCode();
    h *= 1000003;
    h ^= (reason == null) ? 0 : this.reason.hashCode();
    h *= 1000003;
    h ^= (value == null) ? 0 : this.value.hashCode();
    return h;
  }

}
