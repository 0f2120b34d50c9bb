/*
 * Holds the ten properties of a check box item as an immutable value, with atom and flags required
 * and every other property allowed to be null. The constructor and the nested Builder both reject
 * a null atom or flags, so equals and hashCode can dereference those two fields without checks.
 * toBuilder copies every property into a Builder, whose setters change single values before
 * newInstance checks the required pair and builds a CheckBoxItemValue. The serialized names on the
 * accessors pair a short name with a long alternate, matching the keys the Gson adapter in this
 * package writes and accepts.
 */
package app.checkbox;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

/**
 * Subclasses pass all ten values through this constructor; the class itself adds only storage,
 * equality, hashing and builder conversion.
 */
abstract class AbstractCheckBox extends CheckBoxItem {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * Stored as the reference passed in, so later changes by whoever holds that list show through
     * options() and affect equals and hashCode.
     */
    private final List<PageElement> options;
    private final String value;
    private final Boolean isChecking;
    private final Boolean checkAll;
    private final TextEntity title;
    
    /**
     * Throws NullPointerException when atom or flags is null; every other argument may be null and
     * is stored as given.
     */
    AbstractCheckBox(final AdLoader ads, final Atom atom, final String id, final PageElement target, final Flags flags, final List<PageElement> options, final String value, final Boolean isChecking, final Boolean checkAll, final TextEntity title) {
        this.ads = ads;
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
        this.value = value;
        this.isChecking = isChecking;
        this.checkAll = checkAll;
        this.title = title;
    }
    
    @SerializedName("ads")
    @Override
    public AdLoader ads() {
        return this.ads;
    }
    
    @SerializedName(value = "e_a", alternate = { "atom" })
    @Override
    public Atom atom() {
        return this.atom;
    }
    
    @SerializedName(value = "e_i", alternate = { "id" })
    @Override
    public String id() {
        return this.id;
    }
    
    @SerializedName(value = "e_t", alternate = { "target" })
    @Override
    public PageElement target() {
        return this.target;
    }
    
    @SerializedName(value = "e_f", alternate = { "flags" })
    @Override
    public Flags flags() {
        return this.flags;
    }
    
    @SerializedName(value = "e_o", alternate = { "options" })
    @Override
    public List<PageElement> options() {
        return this.options;
    }
    
    @SerializedName(value = "v", alternate = { "value" })
    @Override
    public String value() {
        return this.value;
    }
    
    @SerializedName(value = "is", alternate = { "is_checking" })
    @Override
    public Boolean isChecking() {
        return this.isChecking;
    }
    
    @SerializedName(value = "ca", alternate = { "check_all" })
    @Override
    public Boolean checkAll() {
        return this.checkAll;
    }
    
    @SerializedName(value = "t", alternate = { "title" })
    @Override
    public TextEntity title() {
        return this.title;
    }
    
    @Override
    public String toString() {
        return "CheckBox{ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", value=" + this.value + ", isChecking=" + this.isChecking + ", checkAll=" + this.checkAll + ", title=" + this.title + "}";
    }
    
    /**
     * Accepts any CheckBoxItem, not only this class, and reads the other side through its
     * accessors, so items built by different subclasses are equal when all ten properties match.
     * Nullable properties count as equal when both are null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CheckBoxItem) {
            final CheckBoxItem checkBoxItem = (CheckBoxItem)o;
            // atom and flags are compared without null checks because the constructor guarantees
            // they are set on this side.
            return (this.ads == null ? checkBoxItem.ads() == null : this.ads.equals(checkBoxItem.ads()))
                    && this.atom.equals(checkBoxItem.atom())
                    && (this.id == null ? checkBoxItem.id() == null : this.id.equals(checkBoxItem.id()))
                    && (this.target == null ? checkBoxItem.target() == null : this.target.equals(checkBoxItem.target()))
                    && this.flags.equals(checkBoxItem.flags())
                    && (this.options == null ? checkBoxItem.options() == null : this.options.equals(checkBoxItem.options()))
                    && (this.value == null ? checkBoxItem.value() == null : this.value.equals(checkBoxItem.value()))
                    && (this.isChecking == null ? checkBoxItem.isChecking() == null : this.isChecking.equals(checkBoxItem.isChecking()))
                    && (this.checkAll == null ? checkBoxItem.checkAll() == null : this.checkAll.equals(checkBoxItem.checkAll()))
                    && (this.title == null ? checkBoxItem.title() == null : this.title.equals(checkBoxItem.title()));
        }
        return false;
    }
    
    /**
     * Folds in the same ten properties that equals compares, so equal items of this class hash
     * alike. Each step multiplies by 1000003 and XORs in the next hash, with null adding 0, and
     * int overflow simply wraps. Example: with ads null, h goes 1, then 1000003, then stays
     * 1000003 after the XOR with 0.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (this.ads == null) ? 0 : this.ads.hashCode();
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
        h ^= (this.value == null) ? 0 : this.value.hashCode();
        h *= 1000003;
        h ^= (this.isChecking == null) ? 0 : this.isChecking.hashCode();
        h *= 1000003;
        h ^= (this.checkAll == null) ? 0 : this.checkAll.hashCode();
        h *= 1000003;
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        return h;
    }
    
    /**
     * Returns a Builder preloaded with this item's values, so a caller can change some properties
     * and rebuild without touching this instance.
     */
    @Override
    public CheckBoxItemBuilder toBuilder() {
        return new Builder(this);
    }
    
    /**
     * Mutable collector for the ten properties; a no-argument Builder starts with all of them
     * null, so atom and flags must be set before newInstance succeeds.
     */
    static final class Builder extends CheckBoxItemBuilder
    {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String value;
        private Boolean isChecking;
        private Boolean checkAll;
        private TextEntity title;
        
        Builder() {
        }
        
        /**
         * Copies through the accessors of any CheckBoxItem; if the source reports null for atom or
         * flags, that is only caught later by newInstance, since these assignments skip the setter
         * checks.
         */
        private Builder(final CheckBoxItem checkBoxItem) {
            this.ads = checkBoxItem.ads();
            this.atom = checkBoxItem.atom();
            this.id = checkBoxItem.id();
            this.target = checkBoxItem.target();
            this.flags = checkBoxItem.flags();
            this.options = checkBoxItem.options();
            this.value = checkBoxItem.value();
            this.isChecking = checkBoxItem.isChecking();
            this.checkAll = checkBoxItem.checkAll();
            this.title = checkBoxItem.title();
        }
        
        @Override
        public CheckBoxItemBuilder ads(final AdLoader ads) {
            this.ads = ads;
            return this;
        }
        
        /**
         * Rejects null at once rather than waiting for newInstance, so the required value cannot
         * be cleared through this setter.
         */
        @Override
        public CheckBoxItemBuilder atom(final Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }
        
        @Override
        public CheckBoxItemBuilder id(final String id) {
            this.id = id;
            return this;
        }
        
        @Override
        public CheckBoxItemBuilder target(final PageElement target) {
            this.target = target;
            return this;
        }
        
        @Override
        public CheckBoxItemBuilder flags(final Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }
        
        @Override
        public CheckBoxItemBuilder options(final List<PageElement> options) {
            this.options = options;
            return this;
        }
        
        @Override
        public CheckBoxItemBuilder value(final String value) {
            this.value = value;
            return this;
        }
        
        @Override
        public CheckBoxItemBuilder isChecking(final Boolean isChecking) {
            this.isChecking = isChecking;
            return this;
        }
        
        @Override
        public CheckBoxItemBuilder checkAll(final Boolean checkAll) {
            this.checkAll = checkAll;
            return this;
        }
        
        @Override
        public CheckBoxItemBuilder title(final TextEntity title) {
            this.title = title;
            return this;
        }
        
        /**
         * Collects the name of each missing required property into one message before throwing.
         * Example: with neither atom nor flags set, the text grows from "" to " atom" to " atom
         * flags", giving "Missing required properties: atom flags". When both are set, it builds a
         * CheckBoxItemValue from the current values.
         */
        @Override
        protected CheckBoxItem newInstance() {
            String string = "";
            if (this.atom == null) {
                string = "" + " atom";
            }
            if (this.flags == null) {
                string += " flags";
            }
            if (string.isEmpty()) {
                return new CheckBoxItemValue(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.value, this.isChecking, this.checkAll, this.title);
            }
            throw new IllegalStateException("Missing required properties:" + string);
        }
    }
}
