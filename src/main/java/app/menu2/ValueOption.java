/*
 * Immutable value holder for an Option's nine properties, with value-based equals, hashCode and
 * toString and a mutable builder. The constructor and the builder both reject a null atom or
 * flags, while the other seven values may be null. The SerializedName pairs mirror the keys that
 * GsonOptionTypeAdapter writes and accepts. Instances made by the builder are
 * ParcelableExtendedMenuItem objects.
 */
package app.menu2;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class ValueOption extends Option {
    /**
     * All fields are final and set once in the constructor; lists are stored as given, so later
     * changes to a caller's list show through these accessors.
     */
    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;
    private final ImageSpec iconValue;
    private final TextEntity textValue;
    private final String typeValue;
    private final List<OptionItem> itemsValue;

    ValueOption(Atom atomValue, String idValue, PageElement targetValue, Flags flagsValue, List<PageElement> optionsValue, ImageSpec iconValue, TextEntity textValue, String typeValue, List<OptionItem> itemsValue) {
        // Atom is checked first, so when both atom and flags are null the message is "Null atom".
        if (atomValue == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atomValue = atomValue;
            this.idValue = idValue;
            this.targetValue = targetValue;
            if (flagsValue == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flagsValue = flagsValue;
                this.optionsValue = optionsValue;
                this.iconValue = iconValue;
                this.textValue = textValue;
                this.typeValue = typeValue;
                this.itemsValue = itemsValue;
            }
        }
    }

    /**
     * Short name first and long name as the alternate: the same pair the hand-written adapter uses
     * for this key.
     */
    @Override
    @SerializedName(
            value = "e_a",
            alternate = {"atom"}
    )
    public Atom atom() {
        return this.atomValue;
    }

    @Override
    @SerializedName(
            value = "e_i",
            alternate = {"id"}
    )
    public String id() {
        return this.idValue;
    }

    @Override
    @SerializedName(
            value = "e_t",
            alternate = {"target"}
    )
    public PageElement target() {
        return this.targetValue;
    }

    @Override
    @SerializedName(
            value = "e_f",
            alternate = {"flags"}
    )
    public Flags flags() {
        return this.flagsValue;
    }

    @Override
    @SerializedName(
            value = "e_o",
            alternate = {"options"}
    )
    public List<PageElement> options() {
        return this.optionsValue;
    }

    @Override
    @SerializedName(
            value = "i",
            alternate = {"icon"}
    )
    public ImageSpec icon() {
        return this.iconValue;
    }

    @Override
    @SerializedName(
            value = "t",
            alternate = {"text"}
    )
    public TextEntity text() {
        return this.textValue;
    }

    @Override
    @SerializedName(
            value = "tp",
            alternate = {"type"}
    )
    public String type() {
        return this.typeValue;
    }

    @Override
    @SerializedName(
            value = "it",
            alternate = {"items"}
    )
    public List<OptionItem> items() {
        return this.itemsValue;
    }

    @Override
    public String toString() {
        return "Option{atom=" + this.atomValue + ", id=" + this.idValue + ", target=" + this.targetValue + ", flags=" + this.flagsValue + ", options=" + this.optionsValue + ", icon=" + this.iconValue + ", text=" + this.textValue + ", type=" + this.typeValue + ", items=" + this.itemsValue + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Option)) {
            return false;
        } else {
            // Comparison goes through the other object's accessors, so a different Option subclass
            // with the same nine values counts as equal. Atom and flags are dereferenced directly
            // because the constructor never lets them be null, while nullable fields are equal
            // when both are null or when equals agrees.
            Option that = (Option) obj;
            return this.atomValue.equals(that.atom()) && (this.idValue == null ? that.id() == null : this.idValue.equals(that.id())) && (this.targetValue == null ? that.target() == null : this.targetValue.equals(that.target())) && this.flagsValue.equals(that.flags()) && (this.optionsValue == null ? that.options() == null : this.optionsValue.equals(that.options())) && (this.iconValue == null ? that.icon() == null : this.iconValue.equals(that.icon())) && (this.textValue == null ? that.text() == null : this.textValue.equals(that.text())) && (this.typeValue == null ? that.type() == null : this.typeValue.equals(that.type())) && (this.itemsValue == null ? that.items() == null : this.itemsValue.equals(that.items()));
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then XORs in one field's hash, using 0 for null, in
        // the same field order as equals. For example, starting at 1, the first step gives 1000003
        // XOR atom.hashCode(); int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= this.atomValue.hashCode();
        h *= 1000003;
        h ^= this.idValue == null ? 0 : this.idValue.hashCode();
        h *= 1000003;
        h ^= this.targetValue == null ? 0 : this.targetValue.hashCode();
        h *= 1000003;
        h ^= this.flagsValue.hashCode();
        h *= 1000003;
        h ^= this.optionsValue == null ? 0 : this.optionsValue.hashCode();
        h *= 1000003;
        h ^= this.iconValue == null ? 0 : this.iconValue.hashCode();
        h *= 1000003;
        h ^= this.textValue == null ? 0 : this.textValue.hashCode();
        h *= 1000003;
        h ^= this.typeValue == null ? 0 : this.typeValue.hashCode();
        h *= 1000003;
        h ^= this.itemsValue == null ? 0 : this.itemsValue.hashCode();
        return h;
    }

    @Override
    public OptionBuilder toBuilder() {
        // The builder starts as a copy of every field, so changing one property and building
        // yields a new Option while this one stays unchanged.
        return new ValueOptionBuilder(this);
    }

    static final class ValueOptionBuilder extends OptionBuilder {
        /**
         * Builder fields start null; atom and flags must be set before building, and the rest may
         * stay null.
         */
        private Atom atomValue;
        private String idValue;
        private PageElement targetValue;
        private Flags flagsValue;
        private List<PageElement> optionsValue;
        private ImageSpec iconValue;
        private TextEntity textValue;
        private String typeValue;
        private List<OptionItem> itemsValue;

        ValueOptionBuilder() {
        }

        /**
         * Copies references only, so the source's lists are shared with any Option built from
         * here.
         */
        private ValueOptionBuilder(Option source) {
            this.atomValue = source.atom();
            this.idValue = source.id();
            this.targetValue = source.target();
            this.flagsValue = source.flags();
            this.optionsValue = source.options();
            this.iconValue = source.icon();
            this.textValue = source.text();
            this.typeValue = source.type();
            this.itemsValue = source.items();
        }

        @Override
        public OptionBuilder atom(Atom atom) {
            // Rejects null at the call, so passing a null atom fails where it is set rather than
            // at build time.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atomValue = atom;
                return this;
            }
        }

        @Override
        public OptionBuilder id(String id) {
            this.idValue = id;
            return this;
        }

        @Override
        public OptionBuilder target(PageElement target) {
            this.targetValue = target;
            return this;
        }

        @Override
        public OptionBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flagsValue = flags;
                return this;
            }
        }

        @Override
        public OptionBuilder options(List<PageElement> options) {
            this.optionsValue = options;
            return this;
        }

        @Override
        public OptionBuilder icon(ImageSpec icon) {
            this.iconValue = icon;
            return this;
        }

        @Override
        public OptionBuilder text(TextEntity text) {
            this.textValue = text;
            return this;
        }

        @Override
        public OptionBuilder type(String type) {
            this.typeValue = type;
            return this;
        }

        @Override
        public OptionBuilder items(List<OptionItem> items) {
            this.itemsValue = items;
            return this;
        }

        @Override
        protected Option newInstance() {
            // Collects every missing required name before failing: with neither set the message is
            // "Missing required properties: atom flags", and with only flags absent it is "Missing
            // required properties: flags".
            String missing = this.atomValue == null ? " atom" : "";
            if (this.flagsValue == null) {
                missing += " flags";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new ParcelableExtendedMenuItem(this.atomValue, this.idValue, this.targetValue, this.flagsValue, this.optionsValue, this.iconValue, this.textValue, this.typeValue, this.itemsValue);
            }
        }
    }
}
