/*
 * Holds the seven properties of a TextButton plus a separately set AdLoader, and supplies its
 * equals, hashCode, toString and builder. The constructor requires atom, flags, title and button
 * to be non-null, while id, target and options may be null. Builder collects values, checks the
 * required ones in newInstance and creates a ParcelableTextButtonValue. Its build override then
 * attaches the ads value, which stays outside the constructor, equality, hashing and toString.
 */
package app.button.text;

import app.ads4.AdLoader;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.logobutton.ButtonLogoTitle;
import app.target.PageElement;

import java.util.List;

abstract class TextButtonValue extends TextButton {

    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final TextEntity title;
    private final ButtonLogoTitle button;

    /**
     * The null checks run in field order, so with both atom and title null the exception message
     * is "Null atom".
     */
    TextButtonValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity title, ButtonLogoTitle button) {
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
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (button == null) {
            throw new NullPointerException("Null button");
        }
        this.button = button;
    }

    /**
     * Not final and not a constructor argument: only Builder.build assigns it, after the instance
     * exists, so instances made directly through a constructor keep it null.
     */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * These names match the keys that TextButtonValueBase.Adapter writes and accepts, short names
     * first and long names as alternates.
     */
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
    @SerializedName(value = "t", alternate = "title")
    public TextEntity title() {
        return title;
    }

    @Override
    @SerializedName(value = "b", alternate = "button")
    public ButtonLogoTitle button() {
        return button;
    }

    @Override
    public String toString() {
        return "TextButton{atom=" + atom + ", id=" + id + ", target=" + target + ", flags=" + flags
                + ", options=" + options + ", title=" + title + ", button=" + button + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TextButton) {
            TextButton that = (TextButton) o;
            // Compares against any TextButton through its accessors; nullable fields count as
            // equal when both are null, and ads is not compared.
            return atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()))
                    && title.equals(that.title())
                    && button.equals(that.button());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: a null id, target or options contributes 0, so elements that compare
        // equal hash alike.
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
        h ^= title.hashCode();
        h *= 1000003;
        h ^= button.hashCode();
        return h;
    }

    @Override
    public TextButton.Builder toBuilder() {
        // The returned builder starts from every property of this element, ads included.
        return new Builder(this);
    }

    static final class Builder extends TextButton.Builder {
        /**
         * Kept alongside the other properties but applied in build rather than passed to
         * newInstance.
         */
        private AdLoader ads;

        @Override
        public TextButton.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Casts what the parent builder's build returns to TextButtonValue, then sets ads on it,
         * since no constructor takes that value.
         */
        @Override
        public TextButton build() {
            TextButtonValue element = (TextButtonValue) super.build();
            element.ads = ads;
            return element;
        }

        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private TextEntity title;
        private ButtonLogoTitle button;

        Builder() {
        }

        /**
         * Copies each property straight from the accessors without null checks, so the source's
         * values pass through as they are.
         */
        private Builder(TextButton source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.title = source.title();
            this.button = source.button();
            this.ads = source.ads();
        }

        @Override
        public TextButton.Builder atom(Atom atom) {
            // Required properties reject null at once; id, target and options accept null.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public TextButton.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public TextButton.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public TextButton.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public TextButton.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public TextButton.Builder title(TextEntity title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public TextButton.Builder button(ButtonLogoTitle button) {
            if (button == null) {
                throw new NullPointerException("Null button");
            }
            this.button = button;
            return this;
        }

        @Override
        protected TextButton newInstance() {
            // Lists every missing required property before failing; with flags and title unset the
            // message is "Missing required properties: flags title".
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (title == null) {
                missing += " title";
            }
            if (button == null) {
                missing += " button";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The ParcelableTextButtonValue constructor repeats the null checks, which cannot fail
            // after the test above.
            return new ParcelableTextButtonValue(atom, id, target, flags, options, title, button);
        }
    }
}
