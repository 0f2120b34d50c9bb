/*
 * Holds the eleven properties of a tab style as an immutable value and builds it through a fluent
 * builder. The constructor and the builder both reject null for atom, flags and content, while the
 * other eight properties may be null. Accessors expose the fields through the TabStyle methods,
 * and equals and hashCode compare by all eleven values. The nested builder collects values one
 * call at a time, then newInstance checks the three required ones and hands everything to
 * ParcelableTab. Each accessor carries a short JSON key plus a long alternate, matching the keys
 * the Gson adapter writes and reads.
 */
package app.icon;

import com.google.gson.annotations.SerializedName;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class BasicTab extends TabStyle {
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final TextEntity title;
    private final PageElement content;
    private final TabStyle activeTab;
    private final StyleIcon icon;
    private final ColorValue backColor;
    private final ColorValue borderColor;

    /**
     * Checks run in parameter order between the assignments, so a null atom fails before flags or
     * content are looked at; null for any of the other eight parameters is stored as given.
     */
    BasicTab(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity title, PageElement content, TabStyle activeTab, StyleIcon icon, ColorValue backColor, ColorValue borderColor) {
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
        // The list reference is kept as passed, so later changes the caller makes to that same
        // list show through options().
        this.options = options;
        this.title = title;
        if (content == null) {
            throw new NullPointerException("Null content");
        }
        this.content = content;
        this.activeTab = activeTab;
        this.icon = icon;
        this.backColor = backColor;
        this.borderColor = borderColor;
    }

    /**
     * The short key e_a is the primary name and atom the accepted alternate; the adapter writes
     * the short one and reads either.
     */
    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return this.flags;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return this.options;
    }

    @Override
    @SerializedName(alternate = "title", value = "t")
    public TextEntity title() {
        return this.title;
    }

    @Override
    @SerializedName(alternate = "content", value = "c")
    public PageElement content() {
        return this.content;
    }

    @Override
    @SerializedName(alternate = "active_tab", value = "at")
    public TabStyle activeTab() {
        return this.activeTab;
    }

    @Override
    @SerializedName(alternate = "icon", value = "i")
    public StyleIcon icon() {
        return this.icon;
    }

    @Override
    @SerializedName(alternate = "back_color", value = "bc")
    public ColorValue backColor() {
        return this.backColor;
    }

    @Override
    @SerializedName(alternate = "border", value = "b")
    public ColorValue borderColor() {
        return this.borderColor;
    }

    @Override
    public String toString() {
        return "BasicTab{atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", title=" + this.title + ", content=" + this.content + ", activeTab=" + this.activeTab + ", icon=" + this.icon + ", backColor=" + this.backColor + ", borderColor=" + this.borderColor + "}";
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        // Any TabStyle implementation can compare equal, because the other side is read only
        // through its accessors and never through its fields.
        if (o instanceof TabStyle) {
            TabStyle that = (TabStyle) o;
            // Atom, flags and content need no null guard on this side because the constructor
            // never lets them be null; every other property counts two nulls as equal and one null
            // as a mismatch.
            if (!this.atom.equals(that.atom()) || (this.id == null ? that.id() != null : !this.id.equals(that.id())) || (this.target == null ? that.target() != null : !this.target.equals(that.target())) || !this.flags.equals(that.flags()) || (this.options == null ? that.options() != null : !this.options.equals(that.options())) || (this.title == null ? that.title() != null : !this.title.equals(that.title())) || !this.content.equals(that.content()) || (this.activeTab == null ? that.activeTab() != null : !this.activeTab.equals(that.activeTab())) || (this.icon == null ? that.icon() != null : !this.icon.equals(that.icon())) || (this.backColor == null ? that.backColor() != null : !this.backColor.equals(that.backColor()))) {
                return false;
            }
            // The last property is handled apart and leaves its result in z, which stays true only
            // when both border colors are null or both are equal.
            if (this.borderColor == null) {
                if (that.borderColor() != null) {
                    z = false;
                }
            } else if (!this.borderColor.equals(that.borderColor())) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds in one property at a time, multiplying the running value by 1000003 and XOR-ing in
        // the next hash, in the same order that equals compares them; a null property adds 0. For
        // example, with atom hashing to 5 this step gives (1000003 ^ 5) * 1000003, which is
        // 1000006 * 1000003, wrapping on int overflow.
        int hashCode = ((1 * 1000003) ^ this.atom.hashCode()) * 1000003;
        int hashCode2 = this.id == null ? 0 : this.id.hashCode();
        int hashCode3 = ((((((hashCode2 ^ hashCode) * 1000003) ^ (this.target == null ? 0 : this.target.hashCode())) * 1000003) ^ this.flags.hashCode()) * 1000003) ^ (this.options == null ? 0 : this.options.hashCode());
        int hashCode4 = ((((((hashCode3 * 1000003) ^ (this.title == null ? 0 : this.title.hashCode())) * 1000003) ^ this.content.hashCode()) * 1000003) ^ (this.activeTab == null ? 0 : this.activeTab.hashCode())) * 1000003;
        int hashCode5 = this.icon == null ? 0 : this.icon.hashCode();
        int hashCode6 = ((hashCode4 ^ hashCode5) * 1000003) ^ (this.backColor == null ? 0 : this.backColor.hashCode());
        int hashCode7 = (hashCode6 * 1000003) ^ (this.borderColor == null ? 0 : this.borderColor.hashCode());
        return hashCode7;
    }

    /**
     * Mutable collector of tab properties; each setter returns the builder so calls can be
     * chained, and the set is only checked as a whole in newInstance.
     */
    static final class BasicTabBuilder extends TabStyleBuilder {
        private TabStyle activeTab;
        private StyleIcon icon;
        private Flags flags;
        private ColorValue borderColor;
        private ColorValue backColor;
        private String id;
        private Atom atom;
        private PageElement target;
        private PageElement content;
        private TextEntity title;
        private List<PageElement> options;

        BasicTabBuilder() {
        }

        /**
         * Required properties fail fast here with the same message the constructor uses, without
         * waiting for newInstance.
         */
        @Override
        public TabStyleBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * Optional setters store whatever is passed, so null clears a value that was set earlier.
         */
        @Override
        public TabStyleBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public TabStyleBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public TabStyleBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public TabStyleBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public TabStyleBuilder title(TextEntity title) {
            this.title = title;
            return this;
        }

        @Override
        public TabStyleBuilder content(PageElement content) {
            if (content == null) {
                throw new NullPointerException("Null content");
            }
            this.content = content;
            return this;
        }

        @Override
        public TabStyleBuilder activeTab(TabStyle activeTab) {
            this.activeTab = activeTab;
            return this;
        }

        @Override
        public TabStyleBuilder icon(StyleIcon icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public TabStyleBuilder backColor(ColorValue backColor) {
            this.backColor = backColor;
            return this;
        }

        @Override
        public TabStyleBuilder borderColor(ColorValue borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        /**
         * Names every unset required property in one message instead of stopping at the first one.
         * With only flags set, missing becomes " atom content" and the exception reads "Missing
         * required properties: atom content".
         */
        @Override
        protected TabStyle newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }
            if (this.flags == null) {
                missing = missing + " flags";
            }
            if (this.content == null) {
                missing = missing + " content";
            }
            if (missing.isEmpty()) {
                // The builder's output is the concrete ParcelableTab, because BasicTab itself is
                // abstract.
                return new ParcelableTab(this.atom, this.id, this.target, this.flags, this.options, this.title, this.content, this.activeTab, this.icon, this.backColor, this.borderColor);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
