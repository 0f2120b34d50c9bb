/*
 * Immutable value implementation of LoadingFooter holding seven properties; atom and flags must be
 * non-null and the rest may be null. Equality and hashing go field by field and accept any
 * LoadingFooter, compared through its accessors. The nested builder collects properties and can be
 * seeded from an existing footer through toBuilder. Its newInstance checks the required values
 * before creating the concrete ParcelableLoadingFooter.
 */
package loadingfooter;

import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class AutoLoadingFooter extends LoadingFooter {
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final boolean showLoading;
    /**
     * When non-null, LoadingFooterViewHolder shows this message in place of the loading indicator.
     */
    private final Message2 footerMessage;

    AutoLoadingFooter(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            boolean showLoading,
            Message2 footerMessage) {
        // Fails fast, so equals and hashCode can call atom methods without null checks.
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
        this.showLoading = showLoading;
        this.footerMessage = footerMessage;
    }

    @com.google.gson.annotations.SerializedName(value = "e_a", alternate = "atom")
    @Override
    public Atom atom() {
        return atom;
    }

    @com.google.gson.annotations.SerializedName(value = "e_i", alternate = "id")
    @Override
    public String id() {
        return id;
    }

    @com.google.gson.annotations.SerializedName(value = "e_t", alternate = "target")
    @Override
    public PageElement target() {
        return target;
    }

    @com.google.gson.annotations.SerializedName(value = "e_f", alternate = "flags")
    @Override
    public Flags flags() {
        return flags;
    }

    @com.google.gson.annotations.SerializedName(value = "e_o", alternate = "options")
    @Override
    public List<PageElement> options() {
        return options;
    }

    @Override
    public boolean showLoading() {
        return showLoading;
    }

    @Override
    public Message2 message() {
        return footerMessage;
    }

    @Override
    public String toString() {
        return "LoadingFooter{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "showLoading=" + showLoading + ", "
                + "message=" + footerMessage
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepting any LoadingFooter, not only this class, lets two implementations with the same
        // values compare equal; for nullable fields two nulls count as equal.
        if (o instanceof LoadingFooter) {
            LoadingFooter that = (LoadingFooter) o;
            return (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.showLoading == that.showLoading())
                    && (this.footerMessage == null ? that.message() == null : this.footerMessage.equals(that.message()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field hash, with null as 0 and the
        // boolean as 1231 or 1237; int overflow simply wraps. Example: after the atom step, h is
        // 1000003 ^ atom.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.showLoading ? 1231 : 1237;
        h *= 1000003;
        h ^= (footerMessage == null) ? 0 : this.footerMessage.hashCode();
        return h;
    }

    @Override
    public LoadingFooterBuilder toBuilder() {
        // The builder starts from this instance's values; setting properties on it later does not
        // change this instance.
        return new AutoLoadingFooterBuilder(this);
    }

    /**
     * Fields start null; showLoading is a Boolean so that an unset value can be told apart from
     * false.
     */
    static final class AutoLoadingFooterBuilder extends LoadingFooterBuilder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private Boolean showLoading;
        private Message2 footerMessage;

        AutoLoadingFooterBuilder() {
        }

        /**
         * Copies every property, so a builder obtained from toBuilder already passes the
         * required-property check.
         */
        private AutoLoadingFooterBuilder(LoadingFooter source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.showLoading = source.showLoading();
            this.footerMessage = source.message();
        }

        @Override
        public LoadingFooterBuilder atom(Atom atom) {
            // Rejects null when the value is set, matching the constructor check.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public LoadingFooterBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public LoadingFooterBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public LoadingFooterBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public LoadingFooterBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public LoadingFooterBuilder showLoading(boolean showLoading) {
            this.showLoading = showLoading;
            return this;
        }

        @Override
        public LoadingFooterBuilder message(Message2 message) {
            this.footerMessage = message;
            return this;
        }

        @Override
        protected LoadingFooter newInstance() {
            // Gathers every missing required property into one message, for example "Missing
            // required properties: atom showLoading".
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (showLoading == null) {
                missing += " showLoading";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Builds the Parcelable subclass, so every footer from this builder can be written to
            // a Parcel.
            return new ParcelableLoadingFooter(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.showLoading,
                    this.footerMessage);
        }
    }
}
