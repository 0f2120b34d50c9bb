/*
 * Holds the six common element fields as an immutable value with accessor-based equality, hashing
 * and toString, plus a builder that collects and validates them. Atom and flags are mandatory: the
 * constructor and the builder setters reject null with NullPointerException. Ads, id, target and
 * options may be null. The SerializedName annotations give each accessor a short JSON name with
 * the long name as an alternate, which are the same pairs the hand-written adapter uses. toBuilder
 * copies every field back into a builder, so a modified copy is made by changing selected fields
 * and building again.
 */
package app.element4;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class BasicElementValue extends BasicElement {
    private final AdLoader adsValue;
    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;

    BasicElementValue(AdLoader adsValue,
                      final Atom atomValue,
                      final String idValue,
                      final PageElement targetValue,
                      final Flags flagsValue,
                      final List<PageElement> optionsValue) {
        this.adsValue = adsValue;
        // Failing here on a null atom or null flags lets equals and hashCode call those two fields
        // without null checks.
        if (atomValue == null) {
            throw new NullPointerException("Null atom");
        }
        this.atomValue = atomValue;
        this.idValue = idValue;
        this.targetValue = targetValue;
        if (flagsValue == null) {
            throw new NullPointerException("Null flags");
        }
        this.flagsValue = flagsValue;
        this.optionsValue = optionsValue;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return adsValue;
    }

    @Override
    @SerializedName(value = "e_a", alternate = "atom")
    public Atom atom() {
        return atomValue;
    }

    @Override
    @SerializedName(value = "e_i", alternate = "id")
    public String id() {
        return idValue;
    }

    @Override
    @SerializedName(value = "e_t", alternate = "target")
    public PageElement target() {
        return targetValue;
    }

    @Override
    @SerializedName(value = "e_f", alternate = "flags")
    public Flags flags() {
        return flagsValue;
    }

    @Override
    @SerializedName(value = "e_o", alternate = "options")
    public List<PageElement> options() {
        return optionsValue;
    }

    @Override
    public String toString() {
        return "BasicElement{"
                + "ads=" + adsValue + ", "
                + "atom=" + atomValue + ", "
                + "id=" + idValue + ", "
                + "target=" + targetValue + ", "
                + "flags=" + flagsValue + ", "
                + "options=" + optionsValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any BasicElement through its accessors, not only this class, so another
        // BasicElement subclass holding equal fields counts as equal. Nullable fields use a
        // null-safe comparison; atom and flags use a direct equals.
        if (o instanceof BasicElement) {
            BasicElement that = (BasicElement) o;
            return ((this.adsValue == null) ? (that.ads() == null) : this.adsValue.equals(that.ads()))
                    && (this.atomValue.equals(that.atom()))
                    && ((this.idValue == null) ? (that.id() == null) : this.idValue.equals(that.id()))
                    && ((this.targetValue == null) ? (that.target() == null) : this.targetValue.equals(that.target()))
                    && (this.flagsValue.equals(that.flags()))
                    && ((this.optionsValue == null) ? (that.options() == null) : this.optionsValue.equals(that.options()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals: for each field, multiply by 1000003
        // (letting int overflow wrap) and then XOR in that field's hash, with null adding 0. For
        // example, with ads null, h is 1000003 after the first field, then becomes h*1000003 XOR
        // the atom's hash, and so on.
        int h = 1;
        h *= 1000003;
        h ^= (adsValue == null) ? 0 : adsValue.hashCode();
        h *= 1000003;
        h ^= atomValue.hashCode();
        h *= 1000003;
        h ^= (idValue == null) ? 0 : idValue.hashCode();
        h *= 1000003;
        h ^= (targetValue == null) ? 0 : targetValue.hashCode();
        h *= 1000003;
        h ^= flagsValue.hashCode();
        h *= 1000003;
        h ^= (optionsValue == null) ? 0 : optionsValue.hashCode();
        return h;
    }

    @Override
    public BasicElement.BasicElementBuilder toBuilder() {
        return new BasicElementValue.BasicElementValueBuilder(this);
    }

    /**
     * Mutable builder whose fields stay null until set. The atom and flags setters throw on null
     * immediately rather than waiting for build.
     */
    static final class BasicElementValueBuilder extends BasicElement.BasicElementBuilder {
        private AdLoader adsField;
        private Atom atomField;
        private String idField;
        private PageElement targetField;
        private Flags flagsField;
        private List<PageElement> optionsField;

        BasicElementValueBuilder() {
        }

        /**
         * Copies every field from an existing element. Because the source already had a non-null
         * atom and flags, a copy built unchanged passes validation.
         */
        private BasicElementValueBuilder(BasicElement source) {
            this.adsField = source.ads();
            this.atomField = source.atom();
            this.idField = source.id();
            this.targetField = source.target();
            this.flagsField = source.flags();
            this.optionsField = source.options();
        }

        @Override
        public BasicElementBuilder ads(AdLoader ads) {
            adsField = ads;
            return this;
        }

        @Override
        public BasicElementBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            atomField = atom;
            return this;
        }

        @Override
        public BasicElementBuilder id(String id) {
            idField = id;
            return this;
        }

        @Override
        public BasicElementBuilder target(PageElement target) {
            targetField = target;
            return this;
        }

        @Override
        public BasicElementBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            flagsField = flags;
            return this;
        }

        @Override
        public BasicElementBuilder options(List<PageElement> options) {
            optionsField = options;
            return this;
        }

        @Override
        protected BasicElement newInstance() {
            // Collects every missing required property before failing, so the message names all of
            // them, for example " atom flags" when neither was set.
            String missing = "";
            if (atomField == null) {
                missing += " atom";
            }
            if (flagsField == null) {
                missing += " flags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableUrlElement(adsField, atomField, idField, targetField, flagsField, optionsField);
        }
    }
}
