/*
 * Holds a participant's id, name, short name, subtitle and list of incident ids as immutable
 * fields, exposed through the Participant2 accessors that Gson maps to the JSON keys given on each
 * method. equals and hashCode are value-based across all five fields, and toString lists them
 * under the label ParticipantIncidents.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AutoParticipantIncidents extends Participant2 {
  private final String participantId;

  private final String participantName;

  private final String participantShortName;

  private final String participantSubtitle;

  private final List<String> incidentIdList;

  AutoParticipantIncidents(
      String participantId,
      String participantName,
      String participantShortName,
      String participantSubtitle,
      List<String> incidentIdList) {
    this.participantId = participantId;
    this.participantName = participantName;
    this.participantShortName = participantShortName;
    this.participantSubtitle = participantSubtitle;
    this.incidentIdList = incidentIdList;
  }

  /**
   * The JSON key carries a participant_ prefix that the accessor name drops; name and short name
   * follow the same pattern, while subtitle and incidents do not.
   */
  @SerializedName("participant_id")
  @Override public String id() {
    return participantId;
  }

  @SerializedName("participant_name")
  @Override public String name() {
    return participantName;
  }

  @SerializedName("participant_short_name")
  @Override public String shortName() {
    return participantShortName;
  }

  @SerializedName("subtitle")
  @Override public String subtitle() {
    return participantSubtitle;
  }

  @SerializedName("incidents")
  @Override public List<String> incidentIds() {
    return incidentIdList;
  }

  @Override
  public String toString() {
    return "ParticipantIncidents{"
        + "id=" + participantId
        + ", name=" + participantName
        + ", shortName=" + participantShortName
        + ", subtitle=" + participantSubtitle
        + ", incidentIds=" + incidentIdList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Participant2 is compared through its accessors, so another subclass with the same five
    // values is equal; a null field equals only null.
    if (o instanceof Participant2) {
      Participant2 that = (Participant2) o;
      return (this.participantId == null ? that.id() == null : this.participantId.equals(that.id()))
           && (this.participantName == null ? that.name() == null : this.participantName.equals(that.name()))
           && (this.participantShortName == null ? that.shortName() == null : this.participantShortName.equals(that.shortName()))
           && (this.participantSubtitle == null ? that.subtitle() == null : this.participantSubtitle.equals(that.subtitle()))
           && (this.incidentIdList == null ? that.incidentIds() == null : this.incidentIdList.equals(that.incidentIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each of the five fields is mixed in the same way: multiply by 1000003, then XOR the field's
    // hash, using 0 for null. Field order matters, so swapping name and short name generally
    // changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= (participantId == null) ? 0 : this.participantId.hashCode();
    h *= 1000003;
    h ^= (participantName == null) ? 0 : this.participantName.hashCode();
    h *= 1000003;
    h ^= (participantShortName == null) ? 0 : this.participantShortName.hashCode();
    h *= 1000003;
    h ^= (participantSubtitle == null) ? 0 : this.participantSubtitle.hashCode();
    h *= 1000003;
    h ^= (incidentIdList == null) ? 0 : this.incidentIdList.hashCode();
    return h;
  }
}
