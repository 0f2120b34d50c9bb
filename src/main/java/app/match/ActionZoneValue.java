/*
 * Holds the four ActionZone values in final fields and gives them value semantics: equals and
 * hashCode compare contents rather than identity, and toString prints every field. The constructor
 * is where input is checked, so only the title is guaranteed non-null, and the other three
 * accessors may return null.
 */
package app.match;

import com.google.gson.annotations.SerializedName;
import app.color2.ColorValue;
import app.target.PageElement;

abstract class ActionZoneValue extends ActionZone {

    private final String title;
    private final ColorValue color;
    private final PageElement streamTarget;
    private final PageElement target;

    ActionZoneValue(
            String title,
            ColorValue color,
            PageElement streamTarget,
            PageElement target
    ) {
        // Rejecting a null title up front lets equals and hashCode call methods on title without a
        // null check.
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;

        this.color = color;

        this.streamTarget = streamTarget;

        this.target = target;
    }

    @Override
    @SerializedName(
            alternate = "title",
            value = "t"
    )
    public String title() {
        return title;
    }

    @Override
    @SerializedName(
            alternate = "color",
            value = "ac"
    )
    public ColorValue color() {
        return color;
    }

    @Override
    @SerializedName(
            alternate = "stream_target",
            value = "st"
    )
    public PageElement streamTarget() {
        return streamTarget;
    }

    @Override
    @SerializedName(
            alternate = "target",
            value = "e_t"
    )
    public PageElement target() {
        return target;
    }

    @Override
    public String toString() {
        return "ActionZone{"
                + "title=" + title
                + ", color=" + color
                + ", streamTarget=" + streamTarget
                + ", target=" + target
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ActionZone qualifies, not only this class, and the other side is read through its
        // accessors. The three nullable fields count as equal when both are null.
        if (o instanceof ActionZone) {
            ActionZone that = (ActionZone) o;
            return title.equals(that.title())
                    && (this.color == null
                            ? that.color() == null
                            : this.color.equals(that.color()))
                    && (this.streamTarget == null
                            ? that.streamTarget() == null
                            : this.streamTarget.equals(that.streamTarget()))
                    && (this.target == null
                            ? that.target() == null
                            : this.target.equals(that.target()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in turn, multiplies by 1000003 and XORs in the field
        // hash, using 0 for a null field. Equal objects therefore get equal hashes, and the field
        // order affects the result.
        int h = 1;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (streamTarget == null) ? 0 : streamTarget.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        return h;
    }
}
