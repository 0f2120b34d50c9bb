/*
 * Holds one menu entry's six fields as an immutable value: atom, flags and text are required and
 * checked for null on construction, while id, target and options may be null. Equality and hashing
 * compare every field through the OptionItem accessors, so this item equals any OptionItem with
 * the same values. The nested builder collects fields through chained setters and creates a
 * ParcelableMenuItem only once all required fields are set. The accessors carry Gson names whose
 * short forms match the keys written by the adapter in MenuItemValueBase.
 */
package app.menu2;

import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class MenuItemValue extends OptionItem {

    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String text;

    /**
     * Checks are interleaved with the assignments, so when several required arguments are null,
     * the first in the order atom, flags, text is the one reported.
     */
    MenuItemValue(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            String text) {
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
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.text = text;
    }

    /**
     * The short value is the key the adapter writes, and the long alternate is also accepted on
     * input, matching the two case labels per field in MenuItemGsonAdapter.read.
     */
    @com.google.gson.annotations.SerializedName(value = ("e_a"), alternate = ("atom"))
    @Override
    public Atom atom() {
        return atom;
    }

    @com.google.gson.annotations.SerializedName(value = ("e_i"), alternate = ("id"))
    @Override
    public String id() {
        return id;
    }

    @com.google.gson.annotations.SerializedName(value = ("e_t"), alternate = ("target"))
    @Override
    public PageElement target() {
        return target;
    }

    @com.google.gson.annotations.SerializedName(value = ("e_f"), alternate = ("flags"))
    @Override
    public Flags flags() {
        return flags;
    }

    @com.google.gson.annotations.SerializedName(value = ("e_o"), alternate = ("options"))
    @Override
    public List<PageElement> options() {
        return options;
    }

    @com.google.gson.annotations.SerializedName(value = ("tx"), alternate = ("text"))
    @Override
    public String text() {
        return text;
    }

    @Override
    public String toString() {
        return "MenuItem{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "text=" + text
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any OptionItem, not only this class, can compare equal, because its fields are read
        // through its accessors; the nullable id, target and options are compared with null-safe
        // checks.
        if (o instanceof OptionItem) {
            OptionItem that = (OptionItem) o;
            return this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && this.text.equals(that.text());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, with a null field
        // contributing 0; for example, after the first step h$ is 1000003 ^ atom.hashCode(). Equal
        // items therefore produce equal hashes, consistent with equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : target.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : options.hashCode();
        h$ *= 1000003;
        h$ ^= text.hashCode();
        return h$;
    }

    /**
     * Mutable builder: setters for required fields throw at call time on null, while setters for
     * nullable fields accept anything.
     */
    static final class MenuItemValueBuilder extends OptionItemBuilder {
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String text;

        @Override
        public OptionItemBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public OptionItemBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public OptionItemBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public OptionItemBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public OptionItemBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public OptionItemBuilder text(String text) {
            if (text == null) {
                throw new NullPointerException("Null text");
            }
            this.text = text;
            return this;
        }

        /**
         * Collects the names of every unset required field so one exception lists all of them;
         * with atom and text unset the message is "Missing required properties: atom text". The
         * result is a ParcelableMenuItem, so built items can be parcelled.
         */
        @Override
        protected OptionItem newInstance() {
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (text == null) {
                missing += " text";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableMenuItem(
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    text);
        }

    }

}
