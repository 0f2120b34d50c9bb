/*
 * Value object with three nullable strings, title, value and type, exposed under matching Gson
 * names, with toString, equals and hashCode covering all three fields.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

abstract class Stat extends ChannelItem.Stat {

    private final String title;

    private final String value;

    private final String type;

    /**
     * Stores the three fields as given; none is null-checked, so any of them can be null.
     */
    Stat(String title, String value, String type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }

    @Override
    @SerializedName("title")
    public String title() {
        return this.title;
    }

    @Override
    @SerializedName("value")
    public String value() {
        return this.value;
    }

    @Override
    @SerializedName("type")
    public String type() {
        return this.type;
    }

    @Override
    public String toString() {
        return "Stat{"
                + "title=" + title + ", "
                + "value=" + value + ", "
                + "type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equal to any ChannelItem.Stat whose title, value and type match through its accessors,
        // each compared null-safely, so instances of other subclasses can compare equal.
        if (o instanceof ChannelItem.Stat) {
            ChannelItem.Stat that = (ChannelItem.Stat) o;
            return (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.value == null ? that.value() == null : this.value.equals(that.value()))
                    && (this.type == null ? that.type() == null : this.type.equals(that.type()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before XORing in each field's hash (null counts as 0), so the
        // result stays consistent with equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (value == null) ? 0 : value.hashCode();
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : type.hashCode();
        return h$;
    }

}
