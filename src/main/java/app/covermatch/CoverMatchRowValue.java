/*
 * Holds an immutable match card and builds one. The constructor and the Builder setters both
 * reject null for every part except id, options and target. The no-argument Builder starts with
 * all fields null, so newInstance() collects the names of unset required parts and fails before it
 * creates a ParcelableCoverMatchRow. toBuilder() copies every field of an existing card into a
 * fresh Builder, so one part can be changed and a new card built while the original's final fields
 * stay as they were. equals() and hashCode() cover the same thirteen fields in the same order and
 * treat two nulls in a nullable field as a match.
 */
package app.covermatch;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class CoverMatchRowValue extends BaseMatch {
    /**
     * Checks run in parameter order, so when several arguments are null the message names only the
     * first; for example, a null atom and a null cover throw "Null atom".
     */
    CoverMatchRowValue(Atom atom, String id, Flags flags, List<PageElement> options, ImageSpec cover, TextEntity date, TextEntity result, TextEntity status, TextEntity homeName, TextEntity awayName, ImageSpec homeIcon, ImageSpec awayIcon, PageElement target) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        // options is stored as passed, so if its owner later changes the list, this card's
        // options, equals and hashCode results change with it.
        this.options = options;
        if (cover == null) {
            throw new NullPointerException("Null cover");
        }
        this.cover = cover;
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        if (result == null) {
            throw new NullPointerException("Null result");
        }
        this.result = result;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        if (homeName == null) {
            throw new NullPointerException("Null homeName");
        }
        this.homeName = homeName;
        if (awayName == null) {
            throw new NullPointerException("Null awayName");
        }
        this.awayName = awayName;
        if (homeIcon == null) {
            throw new NullPointerException("Null homeIcon");
        }
        this.homeIcon = homeIcon;
        if (awayIcon == null) {
            throw new NullPointerException("Null awayIcon");
        }
        this.awayIcon = awayIcon;
        // target is not checked, so a card without a target is allowed.
        this.target = target;
    }

    /**
     * All fields are final; id, options and target may be null, and the rest are non-null once the
     * constructor returns.
     */
    private final Atom atom;
    private final String id;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageSpec cover;
    private final TextEntity date;
    private final TextEntity result;
    private final TextEntity status;
    private final TextEntity homeName;
    private final TextEntity awayName;
    private final ImageSpec homeIcon;
    private final ImageSpec awayIcon;
    private final PageElement target;

    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(alternate = "cover", value = "c")
    public ImageSpec cover() {
        return cover;
    }

    @Override
    @SerializedName(alternate = "date", value = "d")
    public TextEntity date() {
        return date;
    }

    @Override
    @SerializedName(alternate = "result", value = "r")
    public TextEntity result() {
        return result;
    }

    @Override
    @SerializedName(alternate = "status", value = "s")
    public TextEntity status() {
        return status;
    }

    @Override
    @SerializedName(alternate = "home_name", value = "hn")
    public TextEntity homeName() {
        return homeName;
    }

    @Override
    @SerializedName(alternate = "away_name", value = "an")
    public TextEntity awayName() {
        return awayName;
    }

    @Override
    @SerializedName(alternate = "home_icon", value = "hi")
    public ImageSpec homeIcon() {
        return homeIcon;
    }

    @Override
    @SerializedName(alternate = "away_icon", value = "ai")
    public ImageSpec awayIcon() {
        return awayIcon;
    }

    @Override
    @SerializedName(alternate = "target", value = "t")
    public PageElement target() {
        return target;
    }

    /**
     * Uses the label CoverMatchRow and prints all thirteen fields, with null values shown as the
     * text null.
     */
    @Override
    public String toString() {
        return "CoverMatchRow{" + "atom=" + atom + ", id=" + id + ", flags=" + flags + ", options=" + options + ", cover=" + cover + ", date=" + date + ", result=" + result + ", status=" + status + ", homeName=" + homeName + ", awayName=" + awayName + ", homeIcon=" + homeIcon + ", awayIcon=" + awayIcon + ", target=" + target + "}";
    }

    /**
     * Accepts any BaseMatch, not only this class, and compares through its accessors, so a card of
     * another BaseMatch subclass with equal parts counts as equal. Non-null fields call equals
     * directly; id, options and target are checked for null on this side first, and two nulls
     * match.
     */
    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof BaseMatch) {
            BaseMatch that = (BaseMatch) object;
            return this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && this.cover.equals(that.cover())
                    && this.date.equals(that.date())
                    && this.result.equals(that.result())
                    && this.status.equals(that.status())
                    && this.homeName.equals(that.homeName())
                    && this.awayName.equals(that.awayName())
                    && this.homeIcon.equals(that.homeIcon())
                    && this.awayIcon.equals(that.awayIcon())
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()));
        }
        // Anything that is not a BaseMatch, including null, is unequal.
        return false;
    }

    /**
     * Starts at 1 and, for each field in the order equals uses, multiplies by 1000003 and XORs in
     * the field's hash, using 0 for a null id, options or target. After the first step the value
     * is 1000003 XOR the atom's hash, and overflow wraps as int arithmetic does. Any field added
     * to equals has to be added here too, or equal cards could hash differently.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.atom.hashCode();
        h$ *= 1000003;
        h$ ^= (this.id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= this.flags.hashCode();
        h$ *= 1000003;
        h$ ^= (this.options == null) ? 0 : this.options.hashCode();
        h$ *= 1000003;
        h$ ^= this.cover.hashCode();
        h$ *= 1000003;
        h$ ^= this.date.hashCode();
        h$ *= 1000003;
        h$ ^= this.result.hashCode();
        h$ *= 1000003;
        h$ ^= this.status.hashCode();
        h$ *= 1000003;
        h$ ^= this.homeName.hashCode();
        h$ *= 1000003;
        h$ ^= this.awayName.hashCode();
        h$ *= 1000003;
        h$ ^= this.homeIcon.hashCode();
        h$ *= 1000003;
        h$ ^= this.awayIcon.hashCode();
        h$ *= 1000003;
        h$ ^= (this.target == null) ? 0 : this.target.hashCode();
        return h$;
    }

    /**
     * The copy holds the same part objects as this card, including the same options list, rather
     * than clones of them.
     */
    @Override
    public MatchBinderBuilder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable builder behind BaseMatch.builder() and toBuilder(). Setters for required parts throw
     * NullPointerException at once; id, options and target accept null and can also clear an
     * earlier value.
     */
    static final class Builder extends MatchBinderBuilder {
        private Atom atom;
        private String id;
        private Flags flags;
        private List<PageElement> options;
        private ImageSpec cover;
        private TextEntity date;
        private TextEntity result;
        private TextEntity status;
        private TextEntity homeName;
        private TextEntity awayName;
        private ImageSpec homeIcon;
        private ImageSpec awayIcon;
        private PageElement target;

        /**
         * Leaves every field null, so each required part has to be set before newInstance() can
         * succeed.
         */
        Builder() {
        }

        /**
         * Reads every part through the source's accessors; only toBuilder() calls it, passing the
         * card itself.
         */
        private Builder(BaseMatch source) {
            this.atom = source.atom();
            this.id = source.id();
            this.flags = source.flags();
            this.options = source.options();
            this.cover = source.cover();
            this.date = source.date();
            this.result = source.result();
            this.status = source.status();
            this.homeName = source.homeName();
            this.awayName = source.awayName();
            this.homeIcon = source.homeIcon();
            this.awayIcon = source.awayIcon();
            this.target = source.target();
        }

        @Override
        public MatchBinderBuilder atom(Atom atom) {
            // Rejecting null here reports the bad value at the call that passed it, rather than
            // later in newInstance().
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public MatchBinderBuilder id(String id) {
            // No null check, because id is optional; a null is stored as it is.
            this.id = id;
            return this;
        }

        @Override
        public MatchBinderBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public MatchBinderBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public MatchBinderBuilder cover(ImageSpec cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }

        @Override
        public MatchBinderBuilder date(TextEntity date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }

        @Override
        public MatchBinderBuilder result(TextEntity result) {
            if (result == null) {
                throw new NullPointerException("Null result");
            }
            this.result = result;
            return this;
        }

        @Override
        public MatchBinderBuilder status(TextEntity status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        @Override
        public MatchBinderBuilder homeName(TextEntity homeName) {
            if (homeName == null) {
                throw new NullPointerException("Null homeName");
            }
            this.homeName = homeName;
            return this;
        }

        @Override
        public MatchBinderBuilder awayName(TextEntity awayName) {
            if (awayName == null) {
                throw new NullPointerException("Null awayName");
            }
            this.awayName = awayName;
            return this;
        }

        @Override
        public MatchBinderBuilder homeIcon(ImageSpec homeIcon) {
            if (homeIcon == null) {
                throw new NullPointerException("Null homeIcon");
            }
            this.homeIcon = homeIcon;
            return this;
        }

        @Override
        public MatchBinderBuilder awayIcon(ImageSpec awayIcon) {
            if (awayIcon == null) {
                throw new NullPointerException("Null awayIcon");
            }
            this.awayIcon = awayIcon;
            return this;
        }

        /**
         * target is optional; a null is stored and becomes a null target on the built card.
         */
        @Override
        public MatchBinderBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        /**
         * Gathers every unset required part into one message instead of failing at the first one.
         * For example, a builder with only atom, flags and cover set throws "Missing required
         * properties: date result status homeName awayName homeIcon awayIcon", because each name
         * carries its own leading space after the colon.
         */
        @Override
        protected BaseMatch newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.cover == null) {
                missing += " cover";
            }
            if (this.date == null) {
                missing += " date";
            }
            if (this.result == null) {
                missing += " result";
            }
            if (this.status == null) {
                missing += " status";
            }
            if (this.homeName == null) {
                missing += " homeName";
            }
            if (this.awayName == null) {
                missing += " awayName";
            }
            if (this.homeIcon == null) {
                missing += " homeIcon";
            }
            if (this.awayIcon == null) {
                missing += " awayIcon";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Returns the Parcelable subclass, so cards made by the builder can be written to and
            // read from an Android Parcel.
            return new ParcelableCoverMatchRow(
                    this.atom,
                    this.id,
                    this.flags,
                    this.options,
                    this.cover,
                    this.date,
                    this.result,
                    this.status,
                    this.homeName,
                    this.awayName,
                    this.homeIcon,
                    this.awayIcon,
                    this.target);
        }
    }

}
