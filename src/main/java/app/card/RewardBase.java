/*
 * Stores the ten reward values in final fields set once by the constructor and implements Reward's
 * accessors over them, repeating each JSON key annotation. toString, equals and hashCode go field
 * by field in constructor order, with a null-aware comparison for every reference field. Two
 * rewards are therefore equal exactly when all ten values match.
 */
package app.card;

import app.color2.ColorValue;

import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.text.TextEntity;

abstract class RewardBase extends Reward {

    /**
     * number and score are plain ints and cannot be null; the other eight fields may be null.
     */
    private final int number;
    private final String imageUrl;
    private final int score;
    private final TextEntity subtitle;
    private final TextEntity title;
    private final String boxIcon;
    private final ColorValue backgroundColor;
    private final String name;
    private final String typeText;
    private final String type;

    /**
     * RewardImpl's parcel reader passes values in exactly this argument order, so reordering the
     * parameters would shift fields on unparceling.
     */
    RewardBase(int number, String imageUrl, int score, TextEntity subtitle, TextEntity title, String boxIcon, ColorValue backgroundColor, String name, String typeText, String type) {
        this.number = number;
        this.imageUrl = imageUrl;
        this.score = score;
        this.subtitle = subtitle;
        this.title = title;
        this.boxIcon = boxIcon;
        this.backgroundColor = backgroundColor;
        this.name = name;
        this.typeText = typeText;
        this.type = type;
    }

    @SerializedName(
        value = "n",
        alternate = {"number"}
    )
    public int number() {
        return number;
    }

    @SerializedName(
        value = "i",
        alternate = {"image_url"}
    )
    public String imageUrl() {
        return imageUrl;
    }

    @SerializedName(
        value = "s",
        alternate = {"score"}
    )
    public int score() {
        return score;
    }

    @SerializedName(
        value = "st",
        alternate = {"sub_title"}
    )
    public TextEntity subtitle() {
        return subtitle;
    }

    @SerializedName(
        value = "t",
        alternate = {"title"}
    )
    public TextEntity title() {
        return title;
    }

    @SerializedName(
        value = "bi",
        alternate = {"box_icon"}
    )
    public String boxIcon() {
        return boxIcon;
    }

    @SerializedName(
        value = "bc",
        alternate = {"background_color"}
    )
    public ColorValue backgroundColor() {
        return backgroundColor;
    }

    @SerializedName(
        value = "nm",
        alternate = {"name"}
    )
    public String name() {
        return name;
    }

    @SerializedName(
        value = "tpt",
        alternate = {"type_text"}
    )
    public String typeText() {
        return typeText;
    }

    @SerializedName(
        value = "tt",
        alternate = {"type"}
    )
    public String type() {
        return type;
    }

    @Override
    public String toString() {
        // Prints every field under the label "Reward", with null fields shown as "null".
        return "Reward{" + "number=" + number + ", " + "imageUrl=" + imageUrl + ", " + "score=" + score + ", " + "subtitle=" + subtitle + ", " + "title=" + title + ", " + "boxIcon=" + boxIcon + ", " + "backgroundColor=" + backgroundColor + ", " + "name=" + name + ", " + "typeText=" + typeText + ", " + "type=" + type + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Reads the other side through accessors, so any Reward implementation holding the same
        // values counts as equal.
        if (o instanceof Reward) {
            Reward that = (Reward) o;
            // For each reference field, two nulls count as equal; otherwise this side's equals
            // decides.
            return (this.number == that.number()) && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl())) && (this.score == that.score()) && ((this.subtitle == null) ? (that.subtitle() == null) : this.subtitle.equals(that.subtitle())) && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title())) && ((this.boxIcon == null) ? (that.boxIcon() == null) : this.boxIcon.equals(that.boxIcon())) && ((this.backgroundColor == null) ? (that.backgroundColor() == null) : this.backgroundColor.equals(that.backgroundColor())) && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name())) && ((this.typeText == null) ? (that.typeText() == null) : this.typeText.equals(that.typeText())) && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0 and int fields are XORed in directly, each step after a
        // multiply by 1000003 that wraps on overflow.
        int h = 1;
        h *= 1000003;
        h ^= this.number;
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : this.imageUrl.hashCode();
        h *= 1000003;
        h ^= this.score;
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : this.subtitle.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (boxIcon == null) ? 0 : this.boxIcon.hashCode();
        h *= 1000003;
        h ^= (backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : this.name.hashCode();
        h *= 1000003;
        h ^= (typeText == null) ? 0 : this.typeText.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : this.type.hashCode();
        return h;
    }
}
