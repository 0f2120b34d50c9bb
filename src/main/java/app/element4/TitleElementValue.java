/*
 * Holds a titled element's seven fields as an immutable value with accessor-based equality,
 * hashing and toString, and provides the builder that assembles and validates them. Atom, flags
 * and title are mandatory: the constructor and the builder setters throw NullPointerException on
 * null. Ads, id, target and options may be null. The builder's newInstance produces a
 * TitleElementParcel, so built elements can also be written to a Parcel. Unlike the other
 * accessors, title() carries no SerializedName annotation in this class.
 */
package app.element4;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class TitleElementValue extends TitledElement {
    private final AdLoader adsValue;
    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;
    private final String titleValue;

    TitleElementValue(AdLoader adsValue,
                      final Atom atomValue,
                      final String idValue,
                      final PageElement targetValue,
                      final Flags flagsValue,
                      final List<PageElement> optionsValue,
                      final String titleValue) {
        this.adsValue = adsValue;
        // The required checks run in field order, so when several are null the exception names
        // atom first, then flags, then title.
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
        if (titleValue == null) {
            throw new NullPointerException("Null title");
        }
        this.titleValue = titleValue;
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
    public String title() {
        return titleValue;
    }

    @Override
    public String toString() {
        return "TitleElement{"
                + "ads=" + adsValue + ", "
                + "atom=" + atomValue + ", "
                + "id=" + idValue + ", "
                + "target=" + targetValue + ", "
                + "flags=" + flagsValue + ", "
                + "options=" + optionsValue + ", "
                + "title=" + titleValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TitledElement and compares through its accessors, so another TitledElement
        // class with the same seven values counts as equal. The title is never null here, so it is
        // compared with a direct equals.
        if (o instanceof TitledElement) {
            TitledElement that = (TitledElement) o;
            return ((this.adsValue == null) ? (that.ads() == null) : this.adsValue.equals(that.ads()))
                    && (this.atomValue.equals(that.atom()))
                    && ((this.idValue == null) ? (that.id() == null) : this.idValue.equals(that.id()))
                    && ((this.targetValue == null) ? (that.target() == null) : this.targetValue.equals(that.target()))
                    && (this.flagsValue.equals(that.flags()))
                    && ((this.optionsValue == null) ? (that.options() == null) : this.optionsValue.equals(that.options()))
                    && (this.titleValue.equals(that.title()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows the field order of equals so that equal elements hash alike. Each step
        // multiplies by 1000003 with int wraparound and XORs in the next field's hash, counting
        // null as 0, and the title is mixed in last.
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
        h *= 1000003;
        h ^= titleValue.hashCode();
        return h;
    }

    /**
     * Has no copying constructor, so it always starts empty. The required setters reject null at
     * once.
     */
    static final class TitleElementBuilder extends TitledElement.Builder {
        private AdLoader adsField;
        private Atom atomField;
        private String idField;
        private PageElement targetField;
        private Flags flagsField;
        private List<PageElement> optionsField;
        private String titleField;

        @Override
        public TitledElement.Builder ads(AdLoader ads) {
            adsField = ads;
            return this;
        }

        @Override
        public TitledElement.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            atomField = atom;
            return this;
        }

        @Override
        public TitledElement.Builder id(String id) {
            idField = id;
            return this;
        }

        @Override
        public TitledElement.Builder target(PageElement target) {
            targetField = target;
            return this;
        }

        @Override
        public TitledElement.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            flagsField = flags;
            return this;
        }

        @Override
        public TitledElement.Builder options(List<PageElement> options) {
            optionsField = options;
            return this;
        }

        @Override
        public TitledElement.Builder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            titleField = title;
            return this;
        }

        @Override
        protected TitledElement newInstance() {
            // Gathers every missing required name before throwing; for example, setting only the
            // atom yields "Missing required properties: flags title".
            String missing = "";
            if (atomField == null) {
                missing += " atom";
            }
            if (flagsField == null) {
                missing += " flags";
            }
            if (titleField == null) {
                missing += " title";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Built elements are the Parcelable subclass, so they can go through a Parcel without
            // conversion.
            return new TitleElementParcel(adsField, atomField, idField, targetField, flagsField, optionsField, titleField);
        }
    }
}
