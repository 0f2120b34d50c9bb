/*
 * Immutable implementation of LineUp that stores its ten lists and three strings exactly as the
 * constructor receives them. Unlike LineUpData, any field may be null, so equals and hashCode
 * treat null as a value of its own. Equality works through the LineUp accessors, so it can match
 * any LineUp implementation. A field added here has to be added to the constructor, the accessor,
 * toString, equals and hashCode together, or equal objects could hash differently.
 */
package app.lineup;
import com.google.gson.annotations.SerializedName;

import sports.model.ChannelItem;
import sports.model.Incident2;
import sports.model.Participant2;

import java.util.List;

 abstract  class LineUpList extends LineUp {
  /**
   * Every field keeps the reference passed in; nothing is copied or wrapped, so a caller that
   * still holds a list and changes it also changes what this object returns.
   */
  private final List<ChannelItem> participantList;
  private final List<Incident2> incidentList;
  private final List<Participant2> lineUpList;
  private final List<Substitution> subList;
  private final List<Participant2> coachList;
  private final List<Participant2> starterList;
  private final List<Participant2> missingPlayerList;
  private final List<Participant2> benchList;
  private final List<Participant2> willNotPlayList;
  private final List<Participant2> doubtFullList;
  private final String teamNameValue;
  private final String teamIdValue;
  private final String formationValue;

  /**
   * No argument is checked, so a payload that leaves out a key can still be represented here with
   * that field null.
   */
  LineUpList(
      List<ChannelItem> participants,
      List<Incident2> incidents,
      List<Participant2> lineUp,
      List<Substitution> subs,
      List<Participant2> coach,
      List<Participant2> starters,
      List<Participant2> missingPlayer,
      List<Participant2> bench,
      List<Participant2> willNotPlay,
      List<Participant2> doubtFull,
      String teamName,
      String teamId,
      String formation) {
    // Assignment order follows the parameter order and has no effect of its own, since the fields
    // are independent.
    this.participantList = participants;
    this.incidentList = incidents;
    this.lineUpList = lineUp;
    this.subList = subs;
    this.coachList = coach;
    this.starterList = starters;
    this.missingPlayerList = missingPlayer;
    this.benchList = bench;
    this.willNotPlayList = willNotPlay;
    this.doubtFullList = doubtFull;
    this.teamNameValue = teamName;
    this.teamIdValue = teamId;
    this.formationValue = formation;
  }

  @SerializedName("participants")
  @Override public List<ChannelItem> participants() {
    // Each accessor returns the stored reference, so callers must expect null and must not assume
    // the list is unmodifiable.
    return participantList;
  }

  @SerializedName("incidents")
  @Override public List<Incident2> incidents() {
    return incidentList;
  }

  @SerializedName("lineup")
  @Override public List<Participant2> lineUp() {
    return lineUpList;
  }

  @SerializedName("subs")
  @Override public List<Substitution> subs() {
    return subList;
  }

  @SerializedName("coach")
  @Override public List<Participant2> coach() {
    return coachList;
  }

  @SerializedName("starters")
  @Override public List<Participant2> starterPlayers() {
    return starterList;
  }

  @SerializedName("missing_player")
  @Override public List<Participant2> missingPlayer() {
    return missingPlayerList;
  }

  @SerializedName("bench")
  @Override public List<Participant2> bench() {
    return benchList;
  }

  @SerializedName("will_not_play")
  @Override public List<Participant2> willNotPlay() {
    return willNotPlayList;
  }

  @SerializedName("doubtfull")
  @Override public List<Participant2> doubtFull() {
    return doubtFullList;
  }

  @SerializedName("team_name")
  @Override public String teamName() {
    return teamNameValue;
  }

  @SerializedName("team_id")
  @Override public String teamId() {
    return teamIdValue;
  }

  @SerializedName("formation")
  @Override public String formation() {
    return formationValue;
  }

  /**
   * Lists print through their own toString, so the output shows each element's toString in list
   * order, and a null field prints as "null".
   */
  @Override public String toString() {
    return "LineUpList{"
        + "participants=" + participantList + ", "
        + "incidents=" + incidentList + ", "
        + "lineUp=" + lineUpList + ", "
        + "subs=" + subList + ", "
        + "coach=" + coachList + ", "
        + "starterPlayers=" + starterList + ", "
        + "missingPlayer=" + missingPlayerList + ", "
        + "bench=" + benchList + ", "
        + "willNotPlay=" + willNotPlayList + ", "
        + "doubtFull=" + doubtFullList + ", "
        + "teamName=" + teamNameValue + ", "
        + "teamId=" + teamIdValue + ", "
        + "formation=" + formationValue
        + "}";
  }

  /**
   * Accepts any LineUp and compares field by field through the other object's accessors.
   */
  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LineUp) {
      LineUp that = (LineUp) o;
      // Each field matches only when both are null or when equals holds; List.equals compares
      // elements pairwise in order, so the same players in a different order make the line-ups
      // unequal.
      return ((this.participantList == null) ? (that.participants() == null) : this.participantList.equals(that.participants()))
           && ((this.incidentList == null) ? (that.incidents() == null) : this.incidentList.equals(that.incidents()))
           && ((this.lineUpList == null) ? (that.lineUp() == null) : this.lineUpList.equals(that.lineUp()))
           && ((this.subList == null) ? (that.subs() == null) : this.subList.equals(that.subs()))
           && ((this.coachList == null) ? (that.coach() == null) : this.coachList.equals(that.coach()))
           && ((this.starterList == null) ? (that.starterPlayers() == null) : this.starterList.equals(that.starterPlayers()))
           && ((this.missingPlayerList == null) ? (that.missingPlayer() == null) : this.missingPlayerList.equals(that.missingPlayer()))
           && ((this.benchList == null) ? (that.bench() == null) : this.benchList.equals(that.bench()))
           && ((this.willNotPlayList == null) ? (that.willNotPlay() == null) : this.willNotPlayList.equals(that.willNotPlay()))
           && ((this.doubtFullList == null) ? (that.doubtFull() == null) : this.doubtFullList.equals(that.doubtFull()))
           && ((this.teamNameValue == null) ? (that.teamName() == null) : this.teamNameValue.equals(that.teamName()))
           && ((this.teamIdValue == null) ? (that.teamId() == null) : this.teamIdValue.equals(that.teamId()))
           && ((this.formationValue == null) ? (that.formation() == null) : this.formationValue.equals(that.formation()));
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR scheme as LineUpData, with a null field adding 0,
   * which keeps hashes consistent with the null-aware equals.
   */
  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each List.hashCode depends on element order, matching the ordered comparison in equals.
    h ^= (participantList == null) ? 0 : this.participantList.hashCode();
    h *= 1000003;
    h ^= (incidentList == null) ? 0 : this.incidentList.hashCode();
    h *= 1000003;
    h ^= (lineUpList == null) ? 0 : this.lineUpList.hashCode();
    h *= 1000003;
    h ^= (subList == null) ? 0 : this.subList.hashCode();
    h *= 1000003;
    h ^= (coachList == null) ? 0 : this.coachList.hashCode();
    h *= 1000003;
    h ^= (starterList == null) ? 0 : this.starterList.hashCode();
    h *= 1000003;
    h ^= (missingPlayerList == null) ? 0 : this.missingPlayerList.hashCode();
    h *= 1000003;
    h ^= (benchList == null) ? 0 : this.benchList.hashCode();
    h *= 1000003;
    h ^= (willNotPlayList == null) ? 0 : this.willNotPlayList.hashCode();
    h *= 1000003;
    h ^= (doubtFullList == null) ? 0 : this.doubtFullList.hashCode();
    h *= 1000003;
    h ^= (teamNameValue == null) ? 0 : this.teamNameValue.hashCode();
    h *= 1000003;
    h ^= (teamIdValue == null) ? 0 : this.teamIdValue.hashCode();
    h *= 1000003;
    // formation is mixed in last, so the field order here must stay the same as in equals only in
    // coverage; the order itself affects the hash value, not correctness.
    h ^= (formationValue == null) ? 0 : this.formationValue.hashCode();
    return h;
  }

}
