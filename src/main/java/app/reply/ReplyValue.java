/*
 * Immutable value holder for a reply's eight fields. The constructor requires atom, flags, icon
 * and input to be non-null, while id, target, options and avatar may be null, and equals, hashCode
 * and toString cover all eight. The nested builder collects the same fields, rejects nulls for the
 * required ones as they are set, reports every missing required field at once and builds a
 * ParcelableReply. ParcelableReply is also the type that the Gson adapter and the Parcel creator
 * produce.
 */
package app.reply;

import app.ads4.AdLoader;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.flag.Flags;
import app.target.PageElement;
import input.InputText;

import java.util.List;

abstract class ReplyValue extends Reply {

    /** Ad slot of the element; this element's JSON carries none, so it stays null. */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * Fields are final and set once in the constructor; options is stored as given, not copied.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageSpec icon;
    private final ImageSpec avatar;
    private final InputText input;

    ReplyValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec icon, ImageSpec avatar, InputText input) {
        // Required fields are checked in declaration order, so with both atom and flags null the
        // error names atom only.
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
        if (icon == null) {
            throw new NullPointerException("Null icon");
        }
        this.icon = icon;
        this.avatar = avatar;
        if (input == null) {
            throw new NullPointerException("Null input");
        }
        this.input = input;
    }

    @Override
    @SerializedName(value = "e_a", alternate = "atom")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(value = "e_i", alternate = "id")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(value = "e_t", alternate = "target")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(value = "e_f", alternate = "flags")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(value = "e_o", alternate = "options")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(value = "i", alternate = "icon")
    public ImageSpec icon() {
        return icon;
    }

    @Override
    @SerializedName(value = "av", alternate = "avatar")
    public ImageSpec avatar() {
        return avatar;
    }

    @Override
    @SerializedName(value = "in", alternate = "input")
    public InputText input() {
        return input;
    }

    /**
     * Lists all eight fields, with null values printed as null.
     */
    @Override
    public String toString() {
        return "Reply{atom=" + atom + ", id=" + id + ", target=" + target + ", flags=" + flags + ", options=" + options
                + ", icon=" + icon + ", avatar=" + avatar + ", input=" + input + "}";
    }

    /**
     * Equality is by value against any Reply, read through its accessors, so a different Reply
     * implementation with the same eight values compares equal. The four nullable fields need the
     * null-safe form, while the four required ones can call equals directly.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Reply) {
            Reply that = (Reply) o;
            return atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()))
                    && icon.equals(that.icon())
                    && (avatar == null ? that.avatar() == null : avatar.equals(that.avatar()))
                    && input.equals(that.input());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the same eight fields that equals uses, so equal replies get equal hashes. Each
        // step multiplies by 1000003 and XORs in the next field's hash, with 0 for a null optional
        // field. For example, two replies that differ only in a null versus a set avatar diverge
        // at the seventh step. Int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= icon.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        h *= 1000003;
        h ^= input.hashCode();
        return h;
    }

    static final class ReplyValueBuilder extends Reply.ReplyBuilder {
        private AdLoader ads;

        /**
         * Kept on the builder only: this element's constructor has no ad slot, so ads() of the
         * built element stays null.
         */
        @Override
        public Reply.ReplyBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Builder state mirrors the value's fields and stays null until set.
         */
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ImageSpec icon;
        private ImageSpec avatar;
        private InputText input;

        @Override
        public Reply.ReplyBuilder atom(Atom atom1) {
            // Required setters fail at once on null, so a null required value is caught at the
            // call site rather than in newInstance.
            if (atom1 == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom1;
            return this;
        }

        /**
         * id, target, options and avatar accept null, which also clears a value set earlier.
         */
        @Override
        public Reply.ReplyBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Reply.ReplyBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Reply.ReplyBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public Reply.ReplyBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Reply.ReplyBuilder icon(ImageSpec icon) {
            if (icon == null) {
                throw new NullPointerException("Null icon");
            }
            this.icon = icon;
            return this;
        }

        @Override
        public Reply.ReplyBuilder avatar(ImageSpec imageSpec) {
            this.avatar = imageSpec;
            return this;
        }

        @Override
        public Reply.ReplyBuilder input(InputText input) {
            if (input == null) {
                throw new NullPointerException("Null input");
            }
            this.input = input;
            return this;
        }

        @Override
        protected Reply newInstance() {
            // Collects the names of all unset required fields before failing, each with its own
            // leading space. For example, with atom and input unset the message is "Missing
            // required properties: atom input".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.icon == null) {
                missing += " icon";
            }
            if (this.input == null) {
                missing += " input";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Optional fields pass through as they are, null included.
            return new ParcelableReply(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.icon,
                    this.avatar,
                    this.input);
        }
    }
}
