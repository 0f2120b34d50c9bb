/*
 * Holds the immutable state behind an HtmlPopUpElement and supplies its accessors, toString,
 * equals and hashCode, plus the builder that gathers the values. Atom, flags and url are required
 * and rejected when null, both in the constructor and in the builder setters; ads, id, target and
 * options may be null. The builder records each value, checks in newInstance that every required
 * one was set, and then hands them in constructor order to ParcelableHtmlPopUpElement, which also
 * owns the parcel form.
 */
package popup;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class HtmlPopUpElementValue extends HtmlPopUpElement {
    private final AdLoader adsValue;
    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;
    private final String urlValue;
    private final boolean dismissableFlag;
    private final boolean closableFlag;

    /**
     * Fails fast with a NullPointerException naming the field when atom, flags or url is null, so
     * the accessors for those three never return null and equals and hashCode can call them
     * without null checks.
     */
    HtmlPopUpElementValue(final AdLoader adsValue,
            final Atom atomValue, final String idValue,
            final PageElement targetValue, final Flags flagsValue,
            final List<PageElement> optionsValue, final String urlValue,
            final boolean dismissableFlag, final boolean closableFlag) {
        this.adsValue = adsValue;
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
        if (urlValue == null) {
            throw new NullPointerException("Null url");
        }
        this.urlValue = urlValue;
        this.dismissableFlag = dismissableFlag;
        this.closableFlag = closableFlag;
    }

    @SerializedName("ads")
    @Override
    public AdLoader ads() {
        return adsValue;
    }

    /**
     * The annotation gives the short key e_a as the serialized name and atom as an accepted
     * alternate; the other inherited fields follow the same e_ prefix pattern.
     */
    @SerializedName(value = "e_a",
            alternate = "atom")
    @Override
    public Atom atom() {
        return atomValue;
    }

    @SerializedName(value = "e_i",
            alternate = "id")
    @Override
    public String id() {
        return idValue;
    }

    @SerializedName(value = "e_t",
            alternate = "target")
    @Override
    public PageElement target() {
        return targetValue;
    }

    @SerializedName(value = "e_f",
            alternate = "flags")
    @Override
    public Flags flags() {
        return flagsValue;
    }

    @SerializedName(value = "e_o",
            alternate = "options")
    @Override
    public List<PageElement> options() {
        return optionsValue;
    }

    @SerializedName("url")
    @Override
    public String url() {
        return urlValue;
    }

    @SerializedName("dismissable")
    @Override
    public boolean dismissable() {
        return dismissableFlag;
    }

    @SerializedName("closable")
    @Override
    public boolean closable() {
        return closableFlag;
    }

    @Override
    public String toString() {
        return "HtmlPopUpElement{"
                + "ads=" + adsValue + ", "
                + "atom=" + atomValue + ", "
                + "id=" + idValue + ", "
                + "target=" + targetValue + ", "
                + "flags=" + flagsValue + ", "
                + "options=" + optionsValue + ", "
                + "url=" + urlValue + ", "
                + "dismissable=" + dismissableFlag + ", "
                + "closable=" + closableFlag + ""
                + "}";
    }

    /**
     * Accepts any HtmlPopUpElement, not only this class, and compares through the other object's
     * accessors, so two implementations holding the same nine values are equal. Nullable fields
     * are compared null-safely; the three required ones use plain equals.
     */
    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof HtmlPopUpElement) {
            final HtmlPopUpElement that = (HtmlPopUpElement) object;
            return (this.adsValue == null ? that.ads() == null : this.adsValue.equals(that.ads()))
                    && this.atomValue.equals(that.atom())
                    && (this.idValue == null ? that.id() == null : this.idValue.equals(that.id()))
                    && (this.targetValue == null ? that.target() == null : this.targetValue.equals(that.target()))
                    && this.flagsValue.equals(that.flags())
                    && (this.optionsValue == null ? that.options() == null : this.optionsValue.equals(that.options()))
                    && this.urlValue.equals(that.url())
                    && this.dismissableFlag == that.dismissable()
                    && this.closableFlag == that.closable();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 1000003 before each XOR, so
        // equal objects always hash alike; a null nullable field contributes 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (adsValue == null) ? 0 : adsValue.hashCode();
        h$ *= 1000003;
        h$ ^= atomValue.hashCode();
        h$ *= 1000003;
        h$ ^= (idValue == null) ? 0 : idValue.hashCode();
        h$ *= 1000003;
        h$ ^= (targetValue == null) ? 0 : targetValue.hashCode();
        h$ *= 1000003;
        h$ ^= flagsValue.hashCode();
        h$ *= 1000003;
        h$ ^= (optionsValue == null) ? 0 : optionsValue.hashCode();
        h$ *= 1000003;
        h$ ^= urlValue.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, keeping the
        // boolean fields consistent with boxed hashing.
        h$ ^= dismissableFlag ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= closableFlag ? 1231 : 1237;
        return h$;
    }

    /**
     * Mutable builder; the setters for atom, flags and url throw on null right away, while ads,
     * id, target and options accept null, and every setter returns this for chaining.
     */
    static final class ValueBuilder extends HtmlPopUpElementBuilder {
        private AdLoader adsValue;
        private Atom atomValue;
        private String idValue;
        private PageElement targetValue;
        private Flags flagsValue;
        private List<PageElement> optionsValue;
        private String urlValue;
        /**
         * Boxed rather than primitive so that an unset flag stays null and newInstance can tell it
         * apart from an explicit false.
         */
        private Boolean dismissableFlag;
        private Boolean closableFlag;

        @Override
        public HtmlPopUpElementBuilder ads(final AdLoader ads) {
            this.adsValue = ads;
            return this;
        }

        @Override
        public HtmlPopUpElementBuilder atom(final Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atomValue = atom;
            return this;
        }

        @Override
        public HtmlPopUpElementBuilder id(final String id) {
            this.idValue = id;
            return this;
        }

        @Override
        public HtmlPopUpElementBuilder target(final PageElement target) {
            this.targetValue = target;
            return this;
        }

        @Override
        public HtmlPopUpElementBuilder flags(final Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flagsValue = flags;
            return this;
        }

        @Override
        public HtmlPopUpElementBuilder options(final List<PageElement> options) {
            this.optionsValue = options;
            return this;
        }

        @Override
        public HtmlPopUpElementBuilder url(final String url) {
            if (url == null) {
                throw new NullPointerException("Null url");
            }
            this.urlValue = url;
            return this;
        }

        @Override
        public HtmlPopUpElementBuilder dismissable(final boolean dismissable) {
            this.dismissableFlag = dismissable;
            return this;
        }

        @Override
        public HtmlPopUpElementBuilder closable(final boolean closable) {
            this.closableFlag = closable;
            return this;
        }

        /**
         * Collects the name of each unset required property, each preceded by a space, and throws
         * once with all of them. For example, with url and closable both unset the message is
         * "Missing required properties: url closable". Only when nothing is missing is the element
         * created.
         */
        @Override
        protected HtmlPopUpElement newInstance() {
            String missing = "";
            if (this.atomValue == null) {
                missing += " atom";
            }
            if (this.flagsValue == null) {
                missing += " flags";
            }
            if (this.urlValue == null) {
                missing += " url";
            }
            if (this.dismissableFlag == null) {
                missing += " dismissable";
            }
            if (this.closableFlag == null) {
                missing += " closable";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The two Boolean fields are unboxed here; the missing-property check above has
            // already ensured neither is null.
            return new ParcelableHtmlPopUpElement(
                    this.adsValue,
                    this.atomValue,
                    this.idValue,
                    this.targetValue,
                    this.flagsValue,
                    this.optionsValue,
                    this.urlValue,
                    this.dismissableFlag,
                    this.closableFlag);
        }
    }

}
