/*
 * Stores a color string and a description string for one rank-status legend entry, serialized as
 * "color" and "description". It supplies toString, equals and hashCode over both fields. Equality
 * is checked against any RankDescription through its accessors, and a null field equals only
 * another null.
 */
package ranking;

import com.google.gson.annotations.SerializedName;

abstract class AutoRankDescription extends RankDescription {
    private final String color;
    private final String description;


    AutoRankDescription(String color, String description) {
        this.color = color;
        this.description = description;
    }

    @SerializedName("color")
    @Override
    public String color() {
        return color;
    }

    @SerializedName("description")
    @Override
    public String description() {
        return description;
    }

    @Override
    public String toString() {
        return "RankDescription{"
                + "color=" + color
                + ", "
                + "description=" + description
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RankDescription) {
            RankDescription that = (RankDescription) o;
            // Both fields must match, and each uses null-safe equality: null matches null only.
            return ((this.color == null) ? (that.color() == null) : this.color.equals(that.color()))
                    && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same scheme as the other value classes: multiply by 1000003, XOR in each field hash,
        // null counts as 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (color == null) ? 0 : this.color.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : this.description.hashCode();
        return h$;
    }
}
