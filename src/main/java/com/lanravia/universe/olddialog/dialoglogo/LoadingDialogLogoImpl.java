/*
 * Immutable value type behind DialogLogo with eight properties, of which atom, flags and icon must
 * be non-null and the other five may be null. The constructor and the builder both enforce those
 * three, while equals, hashCode and toString treat the optional five in a null-aware way. The
 * accessors carry @SerializedName with the same short keys and long alternates that the
 * hand-written Gson adapter reads. toBuilder copies every property into a builder whose
 * newInstance produces a LoadingDialogLogoParcel.
 */
package com.lanravia.universe.olddialog.dialoglogo;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.flag.Flags;
import app.loading2.LoadingDialog;
import app.target.PageElement;

import java.util.List;

/**
 * Abstract; the concrete instances created in this package are LoadingDialogLogoParcel.
 */
abstract class LoadingDialogLogoImpl extends DialogLogo {
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageSpec icon;
    private final ImageSpec background;
    private final LoadingDialog defaultLoadingDialog;

    LoadingDialogLogoImpl(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ImageSpec icon,
            ImageSpec background,
            LoadingDialog defaultLoadingDialog) {
        // The checks run in the order atom, flags, icon and stop at the first failure; e.g. with
        // both atom and icon null the message is "Null atom".
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.target = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                // The list is stored by reference, so later changes the caller makes to it show
                // through options() and affect equals and hashCode.
                this.options = options;
                if (icon == null) {
                    throw new NullPointerException("Null icon");
                } else {
                    this.icon = icon;
                    this.background = background;
                    this.defaultLoadingDialog = defaultLoadingDialog;
                }
            }
        }
    }

    @Override
    @SerializedName(
            alternate = {"atom"},
            value = "e_a"
    )
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(
            alternate = {"id"},
            value = "e_i"
    )
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(
            alternate = {"target"},
            value = "e_t"
    )
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(
            alternate = {"flags"},
            value = "e_f"
    )
    public Flags flags() {
        return this.flags;
    }

    @Override
    @SerializedName(
            alternate = {"options"},
            value = "e_o"
    )
    public List<PageElement> options() {
        return this.options;
    }

    @Override
    @SerializedName(
            alternate = {"icon"},
            value = "i"
    )
    public ImageSpec icon() {
        return this.icon;
    }

    @Override
    @SerializedName(
            alternate = {"background"},
            value = "bg"
    )
    public ImageSpec background() {
        return this.background;
    }

    @Override
    @SerializedName(
            alternate = {"default_dialog"},
            value = "d"
    )
    public LoadingDialog defaultLoadingDialog() {
        return this.defaultLoadingDialog;
    }

    @Override
    public String toString() {
        return "LoadingDialogLogo{atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", icon=" + this.icon + ", background=" + this.background + ", defaultLoadingDialog=" + this.defaultLoadingDialog + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof DialogLogo) {
            DialogLogo that = (DialogLogo) o;
            // Required properties are compared directly because they are never null here, while
            // each optional one matches only if both sides are null or equal.
            if (this.atom.equals(that.atom()) && (this.id == null ? that.id() == null : this.id.equals(that.id())) && (this.target == null ? that.target() == null : this.target.equals(that.target())) && this.flags.equals(that.flags()) && (this.options == null ? that.options() == null : this.options.equals(that.options())) && this.icon.equals(that.icon()) && (this.background == null ? that.background() == null : this.background.equals(that.background())) && (this.defaultLoadingDialog == null ? that.defaultLoadingDialog() == null : this.defaultLoadingDialog.equals(that.defaultLoadingDialog()))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and then xors in the next property's hash, with 0 for a
        // null optional; after the first two steps h is 1000003 ^ atom hash, and the result
        // matches the binder's scheme for the same order of values.
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= this.id == null ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= this.target == null ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= this.options == null ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.icon.hashCode();
        h *= 1000003;
        h ^= this.background == null ? 0 : this.background.hashCode();
        h *= 1000003;
        h ^= this.defaultLoadingDialog == null ? 0 : this.defaultLoadingDialog.hashCode();
        return h;
    }

    @Override
    public DialogLogo.DialogLogoBuilder toBuilder() {
        // The new builder starts from this object's values, so a caller can change one property
        // and build a modified copy.
        return new LoadingDialogLogoImplBuilder(this);
    }

    static final class LoadingDialogLogoImplBuilder extends DialogLogo.DialogLogoBuilder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ImageSpec icon;
        private ImageSpec background;
        private LoadingDialog defaultLoadingDialog;

        LoadingDialogLogoImplBuilder() {
        }

        /**
         * Copies raw values without the setter checks; newInstance still catches a null atom,
         * flags or icon coming from another DialogLogo implementation.
         */
        private LoadingDialogLogoImplBuilder(DialogLogo source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.icon = source.icon();
            this.background = source.background();
            this.defaultLoadingDialog = source.defaultLoadingDialog();
        }

        @Override
        public DialogLogo.DialogLogoBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public DialogLogo.DialogLogoBuilder id(String id) {
            // Optional setters accept null, which clears the property.
            this.id = id;
            return this;
        }

        @Override
        public DialogLogo.DialogLogoBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public DialogLogo.DialogLogoBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public DialogLogo.DialogLogoBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public DialogLogo.DialogLogoBuilder icon(ImageSpec icon) {
            if (icon == null) {
                throw new NullPointerException("Null icon");
            } else {
                this.icon = icon;
                return this;
            }
        }

        @Override
        public DialogLogo.DialogLogoBuilder background(ImageSpec background) {
            this.background = background;
            return this;
        }

        @Override
        public DialogLogo.DialogLogoBuilder defaultLoadingDialog(LoadingDialog defaultLoadingDialog) {
            this.defaultLoadingDialog = defaultLoadingDialog;
            return this;
        }

        @Override
        protected DialogLogo newInstance() {
            // Names every missing required property in one message, e.g. " atom icon" when only
            // flags was set.
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (this.icon == null) {
                missing = missing + " icon";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Builds the Parcelable subclass, whose constructor chain repeats the null checks
                // already covered above.
                return new LoadingDialogLogoParcel(this.atom, this.id, this.target, this.flags, this.options, this.icon, this.background, this.defaultLoadingDialog);
            }
        }
    }
}
