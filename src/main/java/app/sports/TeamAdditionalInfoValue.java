/*
 * An immutable team-and-color value whose equals and hashCode compare both fields by value and
 * treat two nulls as equal.
 */
package app.sports;

import com.google.gson.annotations.SerializedName;

import sports.model.Team;

/**
 * Generic model of a team with its color.
 */
abstract class TeamAdditionalInfoValue extends ColoredTeam {

    /**
     * Creates {@link ColoredTeam}
     * @param team team
     * @param color color string
     */
    TeamAdditionalInfoValue(Team team, String color) {
        this.team = team;
        this.color = color;
    }

    /**
     * Team info
     */
    @Override
    @SerializedName("team")
    public Team team() {
        return team;
    }

    /**
     * Color string
     */
    @Override
    @SerializedName("color")
    public String color() {
        return color;
    }

    @Override
    public String toString() {
        return "TeamAdditionalInfo{"
                + "team=" + team + ", "
                + "color=" + color
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ColoredTeam is accepted and read through its accessors, so instances of different
        // subclasses with the same team and color compare equal.
        if (o instanceof ColoredTeam) {
            ColoredTeam that = (ColoredTeam) o;
            return (this.team == null
                    ? that.team() == null
                    : this.team.equals(that.team()))
                    && (this.color == null
                    ? that.color() == null
                    : this.color.equals(that.color()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs each field's hash, with a null field contributing 0,
        // so the result depends only on the two field hashes and their order.
        int h = 1;
        h *= 1000003;
        h ^= (this.team == null) ? 0 : this.team.hashCode();
        h *= 1000003;
        h ^= (this.color == null) ? 0 : this.color.hashCode();
        return h;
    }

    private final Team team;
    private final String color;
}
