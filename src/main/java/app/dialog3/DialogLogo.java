/*
 * Holds the thirteen properties of a logo dialog as an immutable value and supplies the builder
 * that assembles one. Atom, flags, content and icon are required: the constructor throws
 * NullPointerException when any of them is null, the builder's setters reject null for them, and
 * newInstance reports every one still unset before it creates a ParcelableDialogLogo. The other
 * nine properties may be null, so equals and hashCode handle each of them with a null check. Each
 * accessor carries a short serialized key together with a longer alternate name.
 */
package app.dialog3;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

/**
 * Being abstract, this class is instantiated only through subclasses; the builder below produces
 * the parcelable one.
 */
abstract class DialogLogo extends DialogModel {

    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * May be null, and equals and hashCode treat a null list as different from an empty one.
     */
    private final List<PageElement> options;
    private final PageElement content;
    private final TextEntity positiveText;
    private final TextEntity negativeText;
    private final ImageSpec background;
    private final ColorValue backColor;
    private final ImageSpec cover;
    /**
     * Boxed so that an unset value (null) stays distinct from false; the parcel form keeps this
     * three-way state.
     */
    private final Boolean closeOnPositive;
    private final ImageSpec icon;

    /**
     * The required arguments are checked in parameter order, so only the first null is reported: a
     * null flags and a null icon together produce "Null flags".
     */
    DialogLogo(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PageElement content, TextEntity positiveText, TextEntity negativeText, ImageSpec background, ColorValue backColor, ImageSpec cover, Boolean closeOnPositive, ImageSpec icon) {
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
        if (icon == null) {
            throw new NullPointerException("Null icon");
        }
        this.icon = icon;
    }

    /**
     * The value "e_a" is the serialized name, and "atom" is also accepted when reading; every
     * accessor below pairs a short key with a readable alternate in the same way.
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

    @SerializedName(value = "c", alternate = {"content"})
    @Override
    public PageElement content() {
        return content;
    }

    @SerializedName(value = "pt", alternate = {"positive_text"})
    @Override
    public TextEntity positiveText() {
        return positiveText;
    }

    @SerializedName(value = "nt", alternate = {"negative_text"})
    @Override
    public TextEntity negativeText() {
        return negativeText;
    }

    @Override
    @SerializedName(alternate = {"background"}, value = "bg")
    public ImageSpec background() {
        return background;
    }

    @Override
    @SerializedName(alternate = {"back_color"}, value = "b")
    public ColorValue backColor() {
        return backColor;
    }

    @Override
    @SerializedName(alternate = {"cover"}, value = "cv")
    public ImageSpec cover() {
        return cover;
    }

    @Override
    @SerializedName(alternate = {"close_positive"}, value = "cb")
    public Boolean closeOnPositive() {
        return closeOnPositive;
    }

    @SerializedName(value = "i", alternate = {"icon"})
    @Override
    public ImageSpec icon() {
        return icon;
    }

    @Override
    public String toString() {
        // Prints every field, nulls included, under the DialogLogo label whatever the runtime
        // subclass is.
        return "DialogLogo{atom=" + atom + ", id=" + id + ", target=" + target + ", flags=" + flags
                + ", options=" + options + ", content=" + content + ", positiveText=" + positiveText + ", "
                + "negativeText=" + negativeText + "" + ", background=" + background + ", backColor="
                + backColor + ", cover=" + cover + ", closeOnPositive=" + closeOnPositive
                + ", " + "icon=" + icon + "}";
    }

    /**
     * Accepts any DialogModel, not only a DialogLogo, and compares through the other object's
     * accessors, so another implementation holding the same thirteen values counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof DialogModel) {
            DialogModel that = (DialogModel) o;
            // Required fields are dereferenced directly because the constructor guarantees they
            // are non-null. An optional field matches when both sides are null or when its equals
            // holds.
            return this.atom.equals(that.atom())
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target
                    .equals(that.target()))
                    && this.flags.equals(that.flags())
                    && ((this.options == null) ? (that.options() == null) : this.options
                    .equals(that.options()))
                    && this.content.equals(that.content())
                    && ((this.positiveText == null) ? (that.positiveText() == null) : this
                    .positiveText.equals(that.positiveText()))
                    && ((this.negativeText == null) ? (that.negativeText() == null) : this
                    .negativeText.equals(that.negativeText()))
                    && ((this.background == null) ? (that.background() == null) : this.background
                    .equals(that.background()))
                    && ((this.backColor == null) ? (that.backColor() == null) : this.backColor
                    .equals(that.backColor()))
                    && ((this.cover == null) ? (that.cover() == null) : this.cover
                    .equals(that.cover()))
                    && ((this.closeOnPositive == null) ? (that.closeOnPositive() == null) : this
                    .closeOnPositive.equals(that.closeOnPositive()))
                    && this.icon.equals(that.icon());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: the field's hash is XORed into h and h is then
        // multiplied by 1000003, with int overflow wrapping silently. For example, an atom hash of
        // 0 leaves h at 1000003, and the following multiply already exceeds the int range and
        // wraps. A null optional field contributes 0 but still takes a multiply step, so its
        // position still shapes the result. Both equals and hashCode use the same fields, so equal
        // objects get equal hashes.
        int h = 1000003;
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
        h ^= content.hashCode();
        h *= 1000003;
        h ^= (positiveText == null) ? 0 : positiveText.hashCode();
        h *= 1000003;
        h ^= (negativeText == null) ? 0 : negativeText.hashCode();
        h *= 1000003;
        h ^= (background == null) ? 0 : background.hashCode();
        h *= 1000003;
        h ^= (backColor == null) ? 0 : backColor.hashCode();
        h *= 1000003;
        h ^= (cover == null) ? 0 : cover.hashCode();
        h *= 1000003;
        h ^= (closeOnPositive == null) ? 0 : closeOnPositive.hashCode();
        h *= 1000003;
        h ^= icon.hashCode();
        return h;
    }

    /**
     * A mutable collector of the same thirteen properties whose setters return this for chaining.
     * The four required setters throw on null at once, while the optional ones accept null and so
     * can clear an earlier value.
     */
    static final class DialogLogoBuilder extends DialogModelBuilder {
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
        private ImageSpec icon;

        @Override
        public DialogModel.DialogModelBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public DialogModel.DialogModelBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public DialogModel.DialogModelBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public DialogModel.DialogModelBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public DialogModel.DialogModelBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public DialogModel.DialogModelBuilder content(PageElement content) {
            if (content == null) {
                throw new NullPointerException("Null content");
            }
            this.content = content;
            return this;
        }

        @Override
        public DialogModel.DialogModelBuilder positiveText(TextEntity positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        @Override
        public DialogModel.DialogModelBuilder negativeText(TextEntity negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        @Override
        public DialogModel.DialogModelBuilder background(ImageSpec background) {
            this.background = background;
            return this;
        }

        @Override
        public DialogModel.DialogModelBuilder backColor(ColorValue backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public DialogModel.DialogModelBuilder cover(ImageSpec cover) {
            this.cover = cover;
            return this;
        }

        @Override
        public DialogModel.DialogModelBuilder closeOnPositive(Boolean closeOnPositive) {
            this.closeOnPositive = closeOnPositive;
            return this;
        }

        @Override
        public DialogModel.DialogModelBuilder icon(ImageSpec icon) {
            if (icon == null) {
                throw new NullPointerException("Null icon");
            }
            this.icon = icon;
            return this;
        }

        /**
         * Collects the names of all unset required properties before throwing, so a single failure
         * reports them together. With flags and icon unset the message reads "Missing required
         * properties: flags icon"; each name is appended with a leading space, which separates it
         * from the colon.
         */
        @Override
        protected DialogModel newInstance() {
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
            if (icon == null) {
                missing += " icon";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments follow the constructor's parameter order, and the constructor repeats
            // the null checks on the four required values.
            return new ParcelableDialogLogo(atom, id, target, flags, options, content, positiveText, negativeText, background, backColor, cover, closeOnPositive, icon);
        }
    }

}
