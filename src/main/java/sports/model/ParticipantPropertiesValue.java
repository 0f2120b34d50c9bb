/*
 * Holds a player's shirt number, lineup position, participant rank, total played matches and stat,
 * with JSON field names on its Player2 accessors. equals and hashCode both cover all five fields
 * in the same order. Equality checks the other object through Player2 accessors, so a different
 * Player2 implementation holding equal values compares equal.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

abstract class ParticipantPropertiesValue extends Player2 {

    private final Integer shirtNumber;
    private final Point3 lineupPosition;
    private final StarRank2 participantRank;
    private final Player2.Stat totalPlayedMatch;
    private final Player2.Stat stat;

    /**
     * No argument is checked, so any of the five may be null.
     */
    ParticipantPropertiesValue(Integer shirtNumber, Point3 lineupPosition, StarRank2 participantRank, Player2.Stat totalPlayedMatch, Player2.Stat stat) {
        this.shirtNumber = shirtNumber;
        this.lineupPosition = lineupPosition;
        this.participantRank = participantRank;
        this.totalPlayedMatch = totalPlayedMatch;
        this.stat = stat;
    }

    @Override
    @SerializedName("shirt_number")
    public Integer shirtNumber() {
        return shirtNumber;
    }

    @Override
    @SerializedName("lineup_position")
    public Point3 position() {
        return lineupPosition;
    }

    @Override
    @SerializedName("participant_ranking")
    public StarRank2 participantRank() {
        return participantRank;
    }

    @Override
    @SerializedName("total_played_match")
    public Player2.Stat totalPlayedMatch() {
        return totalPlayedMatch;
    }

    @Override
    @SerializedName("stat")
    public Player2.Stat stat() {
        return stat;
    }

    @Override
    public String toString() {
        return "ParticipantProperties{" +
                "shirtNumber=" + shirtNumber +
                ", position=" + lineupPosition +
                ", participantRank=" + participantRank +
                ", totalPlayedMatch=" + totalPlayedMatch +
                ", stat=" + stat +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Reads the other side through its accessors, not its fields, so any Player2 subtype
        // qualifies. A null field matches only a null value.
        if (o instanceof Player2) {
            Player2 that = (Player2) o;
            return ((this.shirtNumber == null) ? (that.shirtNumber() == null) : this.shirtNumber.equals(that.shirtNumber())) && ((this.lineupPosition == null) ? (that.position() == null) : this.lineupPosition.equals(that.position())) && ((this.participantRank == null) ? (that.participantRank() == null) : this.participantRank.equals(that.participantRank())) && ((this.totalPlayedMatch == null) ? (that.totalPlayedMatch() == null) : this.totalPlayedMatch.equals(that.totalPlayedMatch())) && ((this.stat == null) ? (that.stat() == null) : this.stat.equals(that.stat()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, with null counting as 0.
        // Example with only shirtNumber 7 set: 1*1000003 = 1000003, XOR 7 gives 1000004, then four
        // more multiply steps XOR 0, with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= (shirtNumber == null) ? 0 : this.shirtNumber.hashCode();
        h *= 1000003;
        h ^= (lineupPosition == null) ? 0 : this.lineupPosition.hashCode();
        h *= 1000003;
        h ^= (participantRank == null) ? 0 : this.participantRank.hashCode();
        h *= 1000003;
        h ^= (totalPlayedMatch == null) ? 0 : this.totalPlayedMatch.hashCode();
        h *= 1000003;
        h ^= (stat == null) ? 0 : this.stat.hashCode();
        return h;
    }
}
