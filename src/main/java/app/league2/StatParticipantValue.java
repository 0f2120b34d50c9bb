/*
 * Holds the three values behind Player (subtitle type, stat type and participant) and gives them
 * value semantics. Equality and hashing cover all three fields and allow null in each.
 */
package app.league2;
import com.google.gson.annotations.SerializedName;

import sports.model.ChannelItem;

abstract class StatParticipantValue extends Player
{
    /**
     * All three fields are final and may be null; the constructor accepts nulls without checks.
     */
    private final String subtitleType;
    private final String statType;
    private final ChannelItem participant;

    StatParticipantValue(String subtitleType, String statType, ChannelItem participant)
    {
        this.subtitleType = subtitleType;
        this.statType = statType;
        this.participant = participant;
    }

    @Override
    @SerializedName("subtitle_type")
    public String subtitleType()
    {
        return subtitleType;
    }

    @Override
    @SerializedName("stat_type")
    public String statType()
    {
        return statType;
    }

    @Override
    @SerializedName("participant")
    public ChannelItem participant()
    {
        return participant;
    }

    @Override
    public String toString()
    {
        return "StatParticipant{"
                + "subtitleType=" + subtitleType + ", "
                + "statType=" + statType + ", "
                + "participant=" + participant
                + "}";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        // Any Player counts as a match when all three accessors agree, so equality also works
        // against other Player implementations; two nulls count as equal.
        if (o instanceof Player) {
            Player that = (Player) o;
            return (this.subtitleType == null ? that.subtitleType() == null : this.subtitleType.equals(that.subtitleType()))
                    && (this.statType == null ? that.statType() == null : this.statType.equals(that.statType()))
                    && (this.participant == null ? that.participant() == null : this.participant.equals(that.participant()));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // For each field in turn it multiplies by 1000003 and XORs in that field's hash, with null
        // counting as 0, so the field order changes the result. With all three null the result is
        // 1000003 cubed, wrapped in int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= (this.subtitleType == null) ? 0 : this.subtitleType.hashCode();
        h *= 1000003;
        h ^= (this.statType == null) ? 0 : this.statType.hashCode();
        h *= 1000003;
        h ^= (this.participant == null) ? 0 : this.participant.hashCode();
        return h;
    }

}
