/*
 * Holds the twelve dialog properties as an immutable value and supplies the equality, hashing,
 * text form and builder that the concrete dialog inherits. The constructor and the builder both
 * reject a null atom, flags or content, while every other property may be null. toBuilder copies
 * all properties into a fresh builder. The builder's newInstance reports every missing required
 * property at once and otherwise creates a ParcelableBasicDialog, so the builder and JSON paths
 * end in the same concrete class.
 */
package app.dialog2;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.lanravia.universe.image.basic.ImageSpec;

import java.util.List;

abstract class BasicDialogValue extends BasicDialog {

    /**
     * Fields are final and assigned once, but objects are stored as given. If the caller's options
     * list is mutable, later changes made through that list show through options().
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final PageElement content;
    private final TextEntity positiveText;
    private final TextEntity negativeText;
    private final ImageSpec background;
    private final ColorValue backColor;
    private final ImageSpec cover;
    private final Boolean closeOnPositive;


    BasicDialogValue(Atom atom, String id, PageElement target, Flags flags,
                     List<PageElement> options, PageElement content, TextEntity positiveText,
                     TextEntity negativeText, ImageSpec background, ColorValue backColor,
                     ImageSpec cover, Boolean closeOnPositive) {
        // Required properties are checked in the order atom, flags, content. When several are
        // null, the exception names only the first, atom.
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
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.content = content;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.background = background;
        this.backColor = backColor;
        this.cover = cover;
        this.closeOnPositive = closeOnPositive;
    }

    /**
     * The annotation pairs each accessor with the same short primary name and long alternate that
     * AutoBasicDialog's adapter writes and accepts.
     */
    @SerializedName(alternate = "atom", value = "e_a")
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(alternate = "id", value = "e_i")
    @Override
    public String id() {
        return id;
    }

    @SerializedName(alternate = "target", value = "e_t")
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(alternate = "flags", value = "e_f")
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(alternate = "options", value = "e_o")
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(alternate = "content", value = "c")
    @Override
    public PageElement content() {
        return content;
    }

    @SerializedName(alternate = "positive_text", value = "pt")
    @Override
    public TextEntity positiveText() {
        return positiveText;
    }

    @SerializedName(alternate = "negative_text", value = "nt")
    @Override
    public TextEntity negativeText() {
        return negativeText;
    }

    @SerializedName(alternate = "background", value = "bg")
    @Override
    public ImageSpec background() {
        return background;
    }

    @SerializedName(alternate = "back_color", value = "b")
    @Override
    public ColorValue backColor() {
        return backColor;
    }

    @SerializedName(alternate = "cover", value = "cv")
    @Override
    public ImageSpec cover() {
        return cover;
    }

    @SerializedName(alternate = "close_positive", value = "cb")
    @Override
    public Boolean closeOnPositive() {
        return closeOnPositive;
    }

    /**
     * Uses the Java property names, not the JSON keys, and prints null for absent nullable
     * properties.
     */
    @Override
    public String toString() {
        return "BasicDialog{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "content=" + content + ", "
                + "positiveText=" + positiveText + ", "
                + "negativeText=" + negativeText + ", "
                + "background=" + background + ", "
                + "backColor=" + backColor + ", "
                + "cover=" + cover + ", "
                + "closeOnPositive=" + closeOnPositive
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any BasicDialog, not only this class, and compares through the other side's
        // accessors. Atom, flags and content are compared without null checks because the
        // constructor guarantees them here. Nullable properties count as equal when both are null.
        // Options compare by List.equals, so element order matters.
        if (o instanceof BasicDialog) {
            BasicDialog that = (BasicDialog) o;
            return (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && (this.content.equals(that.content()))
                    && ((this.positiveText == null) ? (that.positiveText() == null) : this.positiveText.equals(that.positiveText()))
                    && ((this.negativeText == null) ? (that.negativeText() == null) : this.negativeText.equals(that.negativeText()))
                    && ((this.background == null) ? (that.background() == null) : this.background.equals(that.background()))
                    && ((this.backColor == null) ? (that.backColor() == null) : this.backColor.equals(that.backColor()))
                    && ((this.cover == null) ? (that.cover() == null) : this.cover.equals(that.cover()))
                    && ((this.closeOnPositive == null) ? (that.closeOnPositive() == null) : this.closeOnPositive.equals(that.closeOnPositive()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes properties in the same order as equals, multiplying by 1000003 and XOR-ing in each
        // hash, with a null property contributing 0. The first step turns h from 1 into 1000003
        // before the atom hash is XOR-ed in, and later products simply wrap on int overflow. Equal
        // dialogs hash alike because the same properties feed both methods.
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
        h ^= this.content.hashCode();
        h *= 1000003;
        h ^= (this.positiveText == null) ? 0 : this.positiveText.hashCode();
        h *= 1000003;
        h ^= (this.negativeText == null) ? 0 : this.negativeText.hashCode();
        h *= 1000003;
        h ^= (this.background == null) ? 0 : this.background.hashCode();
        h *= 1000003;
        h ^= (this.backColor == null) ? 0 : this.backColor.hashCode();
        h *= 1000003;
        h ^= (this.cover == null) ? 0 : this.cover.hashCode();
        h *= 1000003;
        h ^= (this.closeOnPositive == null) ? 0 : this.closeOnPositive.hashCode();
        return h;
    }

    @Override
    public BasicDialogBuilder toBuilder() {
        return new BasicDialogValueBuilder(this);
    }

    /**
     * Mutable builder whose unset properties stay null until newInstance checks them. Only the
     * three required setters throw on null, and they throw immediately.
     */
    static final class BasicDialogValueBuilder extends BasicDialogBuilder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private PageElement content;
        private TextEntity positiveText;
        private TextEntity negativeText;
        private ImageSpec background;
        private ColorValue backColor;
        private ImageSpec cover;
        private Boolean closeOnPositive;

        BasicDialogValueBuilder() {
        }

        /**
         * Copies every reference from source, so a builder from toBuilder already satisfies
         * newInstance's required checks and can be changed in just a few properties.
         */
        private BasicDialogValueBuilder(BasicDialog source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.content = source.content();
            this.positiveText = source.positiveText();
            this.negativeText = source.negativeText();
            this.background = source.background();
            this.backColor = source.backColor();
            this.cover = source.cover();
            this.closeOnPositive = source.closeOnPositive();
        }

        @Override
        public BasicDialogBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public BasicDialogBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public BasicDialogBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public BasicDialogBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public BasicDialogBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public BasicDialogBuilder content(PageElement content) {
            if (content == null) {
                throw new NullPointerException("Null content");
            }
            this.content = content;
            return this;
        }

        @Override
        public BasicDialogBuilder positiveText(TextEntity positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        @Override
        public BasicDialogBuilder negativeText(TextEntity negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        @Override
        public BasicDialogBuilder background(ImageSpec background) {
            this.background = background;
            return this;
        }

        @Override
        public BasicDialogBuilder backColor(ColorValue backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public BasicDialogBuilder cover(ImageSpec cover) {
            this.cover = cover;
            return this;
        }

        @Override
        public BasicDialogBuilder closeOnPositive(Boolean closeOnPositive) {
            this.closeOnPositive = closeOnPositive;
            return this;
        }

        @Override
        protected BasicDialog newInstance() {
            // Collects every missing required name, each with a leading space, before failing. A
            // builder lacking atom and content therefore throws "Missing required properties: atom
            // content" instead of stopping at the first missing property.
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (content == null) {
                missing += " content";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Builds ParcelableBasicDialog, the same class read produces from JSON, so dialogs
            // from either path can be written to a Parcel.
            return new ParcelableBasicDialog(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.content,
                    this.positiveText,
                    this.negativeText,
                    this.background,
                    this.backColor,
                    this.cover,
                    this.closeOnPositive);
        }
    }
}
