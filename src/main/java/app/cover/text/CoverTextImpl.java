/*
 * Holds the six values of a CoverText in final fields and gives them value semantics through
 * toString, equals and hashCode over all six. atom, flags and text are required, and both the
 * constructor and the builder setters reject them as null; id, target and options may be null. The
 * nested Builder collects values and creates a ParcelableCoverBadgeText once every required field
 * is set.
 */
package app.cover.text;

import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class CoverTextImpl extends CoverText {
    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;
    private final TextEntity textValue;

    /**
     * Throws NullPointerException naming the first null among atom, flags and text, checked in
     * that order; id, target and options are stored as given.
     */
    CoverTextImpl(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            TextEntity text) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atomValue = atom;
        this.idValue = id;
        this.targetValue = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flagsValue = flags;
        this.optionsValue = options;
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.textValue = text;
    }

    /**
     * The short key comes first with the long name as an alternate, matching the keys that
     * GsonAdapter in CoverTextBase writes and reads.
     */
    @SerializedName(value = "e_a", alternate = "atom")
    @Override
    public Atom atom() {
        return atomValue;
    }

    @SerializedName(value = "e_i", alternate = "id")
    @Override
    public String id() {
        return idValue;
    }

    @SerializedName(value = "e_t", alternate = "target")
    @Override
    public PageElement target() {
        return targetValue;
    }

    @SerializedName(value = "e_f", alternate = "flags")
    @Override
    public Flags flags() {
        return flagsValue;
    }

    @SerializedName(value = "e_o", alternate = "options")
    @Override
    public List<PageElement> options() {
        return optionsValue;
    }

    @SerializedName("cover_text")
    @Override
    public TextEntity text() {
        return textValue;
    }

    @Override
    public String toString() {
        // Labels the result CoverText and prints each field, with null fields shown as "null".
        return "CoverText{" +
                "atom=" + atomValue + ", " +
                "id=" + idValue + ", " +
                "target=" + targetValue + ", " +
                "flags=" + flagsValue + ", " +
                "options=" + optionsValue + ", " +
                "text=" + textValue +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CoverText and compares through its accessors. Required fields call equals
        // directly because the constructor guarantees they are non-null, while nullable fields
        // treat two nulls as equal.
        if (o instanceof CoverText) {
            CoverText that = (CoverText) o;
            return (this.atomValue.equals(that.atom()))
                    && ((this.idValue == null) ? (that.id() == null) : this.idValue.equals(that.id()))
                    && ((this.targetValue == null) ? (that.target() == null) : this.targetValue.equals(that.target()))
                    && (this.flagsValue.equals(that.flags()))
                    && ((this.optionsValue == null) ? (that.options() == null) : this.optionsValue.equals(that.options()))
                    && (this.textValue.equals(that.text()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field's hash, in the same order as equals,
        // with null counted as 0. For example, h becomes 1000003 before the atom hash is mixed in,
        // and int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.atomValue.hashCode();
        h *= 1000003;
        h ^= (idValue == null) ? 0 : idValue.hashCode();
        h *= 1000003;
        h ^= (targetValue == null) ? 0 : targetValue.hashCode();
        h *= 1000003;
        h ^= this.flagsValue.hashCode();
        h *= 1000003;
        h ^= (optionsValue == null) ? 0 : optionsValue.hashCode();
        h *= 1000003;
        h ^= this.textValue.hashCode();
        return h;
    }

    /**
     * Setters for required fields throw on null at once, while optional setters accept null, so a
     * required field can only be unset here if its setter never ran.
     */
    static final class Builder extends CoverText.Builder {
        private Atom atomValue;
        private String idValue;
        private PageElement targetValue;
        private Flags flagsValue;
        private List<PageElement> optionsValue;
        private TextEntity textValue;

        @Override
        public CoverText.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atomValue = atom;
            return this;
        }

        @Override
        public CoverText.Builder id(String id) {
            this.idValue = id;
            return this;
        }

        @Override
        public CoverText.Builder target(PageElement target) {
            this.targetValue = target;
            return this;
        }

        @Override
        public CoverText.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flagsValue = flags;
            return this;
        }

        @Override
        public CoverText.Builder options(List<PageElement> options) {
            this.optionsValue = options;
            return this;
        }

        @Override
        public CoverText.Builder text(TextEntity text) {
            if (text == null) {
                throw new NullPointerException("Null text");
            }
            this.textValue = text;
            return this;
        }

        @Override
        protected CoverText newInstance() {
            // Collects every unset required name rather than stopping at the first; with atom and
            // text unset, the message reads "Missing required properties: atom text".
            String missing = "";
            if (atomValue == null) {
                missing += " atom";
            }
            if (flagsValue == null) {
                missing += " flags";
            }
            if (textValue == null) {
                missing += " text";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The built value is a ParcelableCoverBadgeText, the same type the JSON reader
            // returns.
            return new ParcelableCoverBadgeText(
                    atomValue,
                    idValue,
                    targetValue,
                    flagsValue,
                    optionsValue,
                    textValue);
        }
    }
}
