/*
 * Stores a substitution's four fields immutably and gives it value semantics. The constructor
 * rejects null players and minute, while incidents may be null. The accessors carry the JSON
 * names, and equals, hashCode and toString are all derived from the four fields.
 */
package app.lineup;
import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class SubParticipantIncidentsValue extends Substitution {

  private final Player2 inPlayer;
  private final Player2 outPlayer;
  private final String minute;
  private final List<String> incidents;

  /**
   * Checks run field by field, so the first null among inPlayer, outPlayer and minute decides the
   * exception message. incidents is stored as given and not copied.
   */
  SubParticipantIncidentsValue(
      Player2 inPlayer,
      Player2 outPlayer,
      String minute,
      List<String> incidents) {
    if (inPlayer == null) {
      throw new NullPointerException("Null inPlayer");
    }
    this.inPlayer = inPlayer;
    if (outPlayer == null) {
      throw new NullPointerException("Null outPlayer");
    }
    this.outPlayer = outPlayer;
    if (minute == null) {
      throw new NullPointerException("Null minute");
    }
    this.minute = minute;
    this.incidents = incidents;
  }

  @SerializedName("in")
  @Override
  public Player2 inPlayer() {
    return inPlayer;
  }

  @SerializedName("out")
  @Override
  public Player2 outPlayer() {
    return outPlayer;
  }

  @SerializedName("min")
  @Override
  public String minute() {
    return minute;
  }

  @SerializedName("incidents")
  @Override
  public List<String> incidents() {
    return incidents;
  }

  @Override
  public String toString() {
    return "SubParticipantIncidents{"
        + "inPlayer=" + inPlayer + ", "
        + "outPlayer=" + outPlayer + ", "
        + "minute=" + minute + ", "
        + "incidents=" + incidents
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality compares against any Substitution through its accessors, not only this class. Null
    // incidents equal only null incidents.
    if (o instanceof Substitution) {
      Substitution that = (Substitution) o;
      return this.inPlayer.equals(that.inPlayer())
          && this.outPlayer.equals(that.outPlayer())
          && this.minute.equals(that.minute())
          && (this.incidents == null ? that.incidents() == null : this.incidents.equals(that.incidents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash. Null incidents adds 0,
    // which keeps this consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= inPlayer.hashCode();
    h$ *= 1000003;
    h$ ^= outPlayer.hashCode();
    h$ *= 1000003;
    h$ ^= minute.hashCode();
    h$ *= 1000003;
    h$ ^= (incidents == null) ? 0 : incidents.hashCode();
    return h$;
  }

}
