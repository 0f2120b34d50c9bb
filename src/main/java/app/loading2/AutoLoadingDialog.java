/*
 * An immutable value holds the thirteen properties of a loading dialog, and a nested builder
 * assembles or copies them. The constructor rejects a null atom or null flags and stores every
 * other argument exactly as given, so those fields may be null. Each accessor carries a short
 * serialized name and a longer alternate. equals and hashCode cover all thirteen fields. toBuilder
 * seeds a builder from this instance, and the builder's newInstance checks that atom, flags and
 * state are set before it constructs a ParcelableLoadingDialog.
 */
package app.loading2;
import com.google.gson.annotations.SerializedName;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class AutoLoadingDialog extends LoadingDialog {
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    /**
     * The state is a primitive int, so a built instance always has a value here, even though the
     * builder tracks it as a nullable Integer.
     */
    private final int state;
    private final TextEntity title;
    private final TextEntity message;
    private final TextEntity positiveText;
    private final TextEntity negativeText;
    private final ColorValue backColor;
    /**
     * The two Boolean flags are boxed, so null (not set) stays distinct from false. Readers of
     * these values must handle all three cases.
     */
    private final Boolean closeOnPositive;
    private final Boolean canceledOnTouchOutside;

    /**
     * Only atom and flags are checked here, and each failure throws a NullPointerException naming
     * the field. The options list is stored by reference without a copy, so later changes made
     * through the caller's list show through options().
     */
    AutoLoadingDialog(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, int state, TextEntity title, TextEntity message, TextEntity positiveText, TextEntity negativeText, ColorValue backColor, Boolean closeOnPositive, Boolean canceledOnTouchOutside) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.target = target;
            // The flags check runs after atom, id and target are assigned. On failure the partly
            // built object is discarded along with the exception, so the ordering has no visible
            // effect.
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                this.state = state;
                this.title = title;
                this.message = message;
                this.positiveText = positiveText;
                this.negativeText = negativeText;
                this.backColor = backColor;
                this.closeOnPositive = closeOnPositive;
                this.canceledOnTouchOutside = canceledOnTouchOutside;
            }
        }
    }

    /**
     * Each accessor pairs a compact primary key with a readable alternate, so data written with
     * either spelling maps to the same property. The names match the declarations in
     * LoadingDialog.
     */
    @SerializedName(
            alternate = {"atom"},
            value = "e_a"
    )
    public Atom atom() {
        return this.atom;
    }

    @SerializedName(
            alternate = {"id"},
            value = "e_i"
    )
    public String id() {
        return this.id;
    }

    @SerializedName(
            alternate = {"target"},
            value = "e_t"
    )
    public PageElement target() {
        return this.target;
    }

    @SerializedName(
            alternate = {"flags"},
            value = "e_f"
    )
    public Flags flags() {
        return this.flags;
    }

    @SerializedName(
            alternate = {"options"},
            value = "e_o"
    )
    public List<PageElement> options() {
        return this.options;
    }

    @SerializedName(
            alternate = {"state"},
            value = "s"
    )
    public int state() {
        return this.state;
    }

    @SerializedName(
            alternate = {"title"},
            value = "tt"
    )
    public TextEntity title() {
        return this.title;
    }

    @SerializedName(
            alternate = {"message"},
            value = "m"
    )
    public TextEntity message() {
        return this.message;
    }

    @SerializedName(
            alternate = {"positive_text"},
            value = "pt"
    )
    public TextEntity positiveText() {
        return this.positiveText;
    }

    @SerializedName(
            alternate = {"negative_text"},
            value = "nt"
    )
    public TextEntity negativeText() {
        return this.negativeText;
    }

    @SerializedName(
            alternate = {"back_color"},
            value = "b"
    )
    public ColorValue backColor() {
        return this.backColor;
    }

    @SerializedName(
            alternate = {"close_positive"},
            value = "cb"
    )
    public Boolean closeOnPositive() {
        return this.closeOnPositive;
    }

    @SerializedName(
            alternate = {"canceled_onTouch_outside"},
            value = "coo"
    )
    public Boolean canceledOnTouchOutside() {
        return this.canceledOnTouchOutside;
    }

    public String toString() {
        return "LoadingDialog{atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", state=" + this.state + ", title=" + this.title + ", message=" + this.message + ", positiveText=" + this.positiveText + ", negativeText=" + this.negativeText + ", backColor=" + this.backColor + ", closeOnPositive=" + this.closeOnPositive + ", canceledOnTouchOutside=" + this.canceledOnTouchOutside + "}";
    }

    /**
     * Equality accepts any LoadingDialog, not only this class, and compares the other side through
     * its accessors. Fields that may be null count as equal when both are null. atom and flags are
     * dereferenced directly because the constructor guarantees they are not null.
     */
    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else {
            // Inside the labeled block, a full match sets true and breaks out. Every other path
            // falls through to the false assignment.
            compare:
            {
                if (o instanceof LoadingDialog) {
                    LoadingDialog other = (LoadingDialog) o;
                    if (this.atom.equals(other.atom()) && (this.id == null ? other.id() == null : this.id.equals(other.id())) && (this.target == null ? other.target() == null : this.target.equals(other.target())) && this.flags.equals(other.flags()) && (this.options == null ? other.options() == null : this.options.equals(other.options())) && this.state == other.state() && (this.title == null ? other.title() == null : this.title.equals(other.title())) && (this.message == null ? other.message() == null : this.message.equals(other.message())) && (this.positiveText == null ? other.positiveText() == null : this.positiveText.equals(other.positiveText())) && (this.negativeText == null ? other.negativeText() == null : this.negativeText.equals(other.negativeText())) && (this.backColor == null ? other.backColor() == null : this.backColor.equals(other.backColor())) && (this.closeOnPositive == null ? other.closeOnPositive() == null : this.closeOnPositive.equals(other.closeOnPositive())) && (this.canceledOnTouchOutside == null ? other.canceledOnTouchOutside() == null : this.canceledOnTouchOutside.equals(other.canceledOnTouchOutside()))) {
                        result = true;
                        break compare;
                    }
                }

                result = false;
            }
        }

        return result;
    }

    public int hashCode() {
        // Each step XORs in a field's hash and multiplies by 1000003, and int overflow simply
        // wraps. For example, an atom hash of 0 gives 1000003 * 1000003 = 1000006000009, which
        // wraps to -721379959. A null field contributes 0.
        int hash = (this.atom.hashCode() ^ 1000003) * 1000003;
        hash = (hash ^ (this.id == null ? 0 : this.id.hashCode())) * 1000003;
        hash = (hash ^ (this.target == null ? 0 : this.target.hashCode())) * 1000003;
        hash = (hash ^ this.flags.hashCode()) * 1000003;
        hash = (hash ^ (this.options == null ? 0 : this.options.hashCode())) * 1000003;
        // state is an int, so it is mixed in directly without a hashCode call.
        hash = (hash ^ this.state) * 1000003;
        hash = (hash ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003;
        hash = (hash ^ (this.message == null ? 0 : this.message.hashCode())) * 1000003;
        hash = (hash ^ (this.positiveText == null ? 0 : this.positiveText.hashCode())) * 1000003;
        hash = (hash ^ (this.negativeText == null ? 0 : this.negativeText.hashCode())) * 1000003;
        hash = (hash ^ (this.backColor == null ? 0 : this.backColor.hashCode())) * 1000003;
        hash = (hash ^ (this.closeOnPositive == null ? 0 : this.closeOnPositive.hashCode())) * 1000003;
        // The last field is XORed in without the final multiply, which matches the shape of the
        // earlier steps.
        return hash ^ (this.canceledOnTouchOutside == null ? 0 : this.canceledOnTouchOutside.hashCode());
    }

    /**
     * The returned builder starts with every field of this instance, so a caller can change a few
     * properties and build a modified copy.
     */
    public LoadingDialog.LoadingDialogBuilder toBuilder() {
        return new AutoLoadingDialog.AutoLoadingDialogBuilder(this);
    }

    /**
     * The builder has one mutable field per property. state is an Integer here so that newInstance
     * can detect it was never set.
     */
    static final class AutoLoadingDialogBuilder extends LoadingDialog.LoadingDialogBuilder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private Integer state;
        private TextEntity title;
        private TextEntity message;
        private TextEntity positiveText;
        private TextEntity negativeText;
        private ColorValue backColor;
        private Boolean closeOnPositive;
        private Boolean canceledOnTouchOutside;

        /**
         * This constructor leaves every field null. LoadingDialog.builder() then sets
         * canceledOnTouchOutside to false on top of that.
         */
        AutoLoadingDialogBuilder() {
        }

        /**
         * This copies the properties through the accessors, with state autoboxed. Because of that,
         * a builder made from any valid LoadingDialog already has all three required properties.
         */
        private AutoLoadingDialogBuilder(LoadingDialog source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.state = source.state();
            this.title = source.title();
            this.message = source.message();
            this.positiveText = source.positiveText();
            this.negativeText = source.negativeText();
            this.backColor = source.backColor();
            this.closeOnPositive = source.closeOnPositive();
            this.canceledOnTouchOutside = source.canceledOnTouchOutside();
        }

        /**
         * A null atom is rejected at set time rather than at build, so the stack trace points at
         * the bad call.
         */
        public LoadingDialog.LoadingDialogBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        public LoadingDialog.LoadingDialogBuilder id(String id) {
            this.id = id;
            return this;
        }

        public LoadingDialog.LoadingDialogBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        /**
         * Like atom, a null flags value fails here immediately.
         */
        public LoadingDialog.LoadingDialogBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        public LoadingDialog.LoadingDialogBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        /**
         * The int is autoboxed. The setter takes no null, so once state is set the builder cannot
         * go back to the missing state.
         */
        public LoadingDialog.LoadingDialogBuilder state(int state) {
            this.state = state;
            return this;
        }

        public LoadingDialog.LoadingDialogBuilder title(TextEntity title) {
            this.title = title;
            return this;
        }

        public LoadingDialog.LoadingDialogBuilder message(TextEntity message) {
            this.message = message;
            return this;
        }

        public LoadingDialog.LoadingDialogBuilder positiveText(TextEntity positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public LoadingDialog.LoadingDialogBuilder negativeText(TextEntity negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public LoadingDialog.LoadingDialogBuilder backColor(ColorValue backColor) {
            this.backColor = backColor;
            return this;
        }

        public LoadingDialog.LoadingDialogBuilder closeOnPositive(Boolean closeOnPositive) {
            this.closeOnPositive = closeOnPositive;
            return this;
        }

        public LoadingDialog.LoadingDialogBuilder canceledOnTouchOutside(Boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Each required property that is still null appends its name to missing. For example, if
         * atom and state are unset, the message becomes "Missing required properties: atom state",
         * and flags is left out because it was set. Only when missing stays empty is the object
         * built.
         */
        protected LoadingDialog newInstance() {
            Atom atom = this.atom;
            String missing = "";
            if (this.atom == null) {
                missing = "" + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (this.state == null) {
                missing = missing + " state";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // The Integer state is unboxed here. This is reached only after the null check
                // above has passed.
                return new ParcelableLoadingDialog(atom, this.id, this.target, this.flags, this.options, this.state, this.title, this.message, this.positiveText, this.negativeText, this.backColor, this.closeOnPositive, this.canceledOnTouchOutside);
            }
        }
    }
}
