/*
 * Holds the eight element fields of a Text2Logo and supplies its accessors, value equality,
 * hashing and string form. Its nested Builder gathers fields one at a time and can start from an
 * existing instance through toBuilder(). On creation it checks that atom and flags are set, then
 * returns a Text2LogoParcel, so every built instance can also be written to a Parcel. Atom and
 * flags are the only fields rejected when null, both in the constructor and in the builder.
 */
package app.text2logo;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

abstract class Text2LogoValue extends Text2Logo {

    /**
     * Every field is final and set once in the constructor; atom and flags are never null, and the
     * rest may be null.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final TextEntity text1;
    private final TextEntity text2;
    private final ImageSpec icon;

    /**
     * Keeps the options list reference as given, without copying it; atom and flags are checked
     * before they are assigned.
     */
    Text2LogoValue(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            TextEntity text1,
            TextEntity text2,
            ImageSpec icon) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        this.target = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
        this.text1 = text1;
        this.text2 = text2;
        this.icon = icon;
    }

    /**
     * Gson writes short keys such as e_a and also accepts the long alternate names on read. The
     * t1, t2 and i keys below repeat the ones declared on Text2Logo.
     */
    @SerializedName(value = "e_a", alternate = {"atom"})
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(value = "e_i", alternate = {"id"})
    @Override
    public String id() {
        return id;
    }

    @SerializedName(value = "e_t", alternate = {"target"})
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(value = "e_f", alternate = {"flags"})
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(value = "e_o", alternate = {"options"})
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(value = "t1", alternate = {"text1"})
    @Override
    public TextEntity text1() {
        return text1;
    }

    @SerializedName(value = "t2", alternate = {"text2"})
    @Override
    public TextEntity text2() {
        return text2;
    }

    @SerializedName(value = "i", alternate = {"icon"})
    @Override
    public ImageSpec icon() {
        return icon;
    }

    @Override
    public String toString() {
        return "Text2Logo{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "text1=" + text1 + ", "
                + "text2=" + text2 + ", "
                + "icon=" + icon
                + "}";
    }

    /**
     * Equal to any Text2Logo, not only this class, whose eight accessors all match. Fields that
     * may be null count as equal only when both sides are null, while atom and flags are compared
     * directly because they are never null here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Text2Logo) {
            Text2Logo that = (Text2Logo) o;
            return (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && ((this.text1 == null) ? (that.text1() == null) : this.text1.equals(that.text1()))
                    && ((this.text2 == null) ? (that.text2() == null) : this.text2.equals(that.text2()))
                    && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, with null fields
        // adding 0, so field order changes the result. After the first step h is 1000003 XOR
        // atom's hash. It uses the same eight fields as equals, which keeps the hashes of equal
        // values equal.
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (this.target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (this.options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= (this.text1 == null) ? 0 : this.text1.hashCode();
        h *= 1000003;
        h ^= (this.text2 == null) ? 0 : this.text2.hashCode();
        h *= 1000003;
        h ^= (this.icon == null) ? 0 : this.icon.hashCode();
        return h;
    }

    /**
     * Returns a builder preloaded with this instance's fields, so a copy can change a few fields
     * and keep the rest.
     */
    @Override
    public Text2Logo.Builder toBuilder() {
        return new Text2LogoValue.Builder(this);
    }

    /**
     * Mutable and not validated until creation: the atom and flags setters reject null at once,
     * but a builder that never set them fails only in newInstance.
     */
    static final class Builder extends Text2Logo.Builder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private TextEntity text1;
        private TextEntity text2;
        private ImageSpec icon;

        Builder() {
        }

        /**
         * Copies each field reference from source, so the options list is shared with the original
         * rather than copied.
         */
        private Builder(Text2Logo source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.text1 = source.text1();
            this.text2 = source.text2();
            this.icon = source.icon();
        }

        @Override
        public Text2Logo.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public Text2Logo.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Text2Logo.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Text2Logo.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public Text2Logo.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Text2Logo.Builder text1(TextEntity text1) {
            this.text1 = text1;
            return this;
        }

        @Override
        public Text2Logo.Builder text2(TextEntity text2) {
            this.text2 = text2;
            return this;
        }

        @Override
        public Text2Logo.Builder icon(ImageSpec icon) {
            this.icon = icon;
            return this;
        }

        @Override
        protected Text2Logo newInstance() {
            // Collects the name of each missing required field so that one exception lists them
            // all; with neither set, the message reads "Missing required properties: atom flags".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Returns the parcelable subclass, so built values can travel in a Parcel as well as
            // through Gson.
            return new Text2LogoParcel(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.text1,
                    this.text2,
                    this.icon);
        }
    }
}
