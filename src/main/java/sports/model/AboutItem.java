/*
 * Immutable value holding a required title and value plus an optional type and PageElement target,
 * exposed through accessors that Gson maps to the JSON keys title, value, type and target. The
 * constructor rejects a null title or value, so equals and hashCode dereference those two directly
 * and null-guard only type and target. equals compares against any AboutItem2 through its
 * accessors, so another AboutItem2 subclass carrying the same four values compares equal.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import app.target.PageElement;

abstract class AboutItem extends AboutItem2 {

    private final String title;
    private final String value;
    private final String type;
    private final PageElement target;

    /**
     * Throws NullPointerException for a null title or value; type and target may be null and are
     * stored as given.
     */
    AboutItem(String title, String value, String type, PageElement target) {
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
        this.type = type;
        this.target = target;
    }

    @Override
    @SerializedName("title")
    public String title() {
        return title;
    }

    @Override
    @SerializedName("value")
    public String value() {
        return value;
    }

    @Override
    @SerializedName("type")
    public String type() {
        return type;
    }

    @Override
    @SerializedName("target")
    public PageElement target() {
        return target;
    }

    @Override
    public String toString() {
        return "About{"
                + "title=" + title + ", "
                + "value=" + value + ", "
                + "type=" + type + ", "
                + "target=" + target
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AboutItem2, not just this class, and reads the other side only through its
        // accessors.
        if (o instanceof AboutItem2) {
            AboutItem2 that = (AboutItem2) o;
            return (this.title.equals(that.title()))
                    && (this.value.equals(that.value()))
                    && (this.type == null ? that.type() == null : this.type.equals(that.type()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field multiplies the running value by 1000003 and then XORs in the field's hash,
        // with a null type or target contributing 0; int overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= title.hashCode();
        h$ *= 1000003;
        h$ ^= value.hashCode();
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : type.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : target.hashCode();
        return h$;
    }



}
