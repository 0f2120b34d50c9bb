/*
 * Carries one match row for a cover-style forecast list: an atom, an optional id, target and
 * options, flags, a cover image, date and result texts, a status element, and names and icons for
 * both teams. The constructor and the builder refuse null for every field except id, target and
 * options. Accessors return the stored values. Equality and hashing cover all thirteen fields. The
 * nested builder is the usual way to create rows: setters record values, and newInstance checks
 * that every required field was set before it creates a ParcelableCoverForecastMatchRow.
 */
package app.forecast.view;

import com.google.gson.annotations.SerializedName;

import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class CoverForecastMatchRow extends CoverForecastMatchRowBase {
    /**
     * Once construction succeeds, atom, flags, cover, date, result, status, homeName, awayName,
     * homeIcon and awayIcon are non-null, so later code can call methods on them without checks;
     * id, target and options may be null.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageSpec cover;
    private final TextEntity date;
    private final TextEntity result;
    private final PageElement status;
    private final TextEntity homeName;
    private final TextEntity awayName;
    private final ImageSpec homeIcon;
    private final ImageSpec awayIcon;

    /**
     * Checks run in parameter order and stop at the first null, so if both cover and date are null
     * the message is "Null cover". Nullable fields are stored as given, with no check.
     */
    CoverForecastMatchRow(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec cover, TextEntity date, TextEntity result, PageElement status, TextEntity homeName, TextEntity awayName, ImageSpec homeIcon, ImageSpec awayIcon) {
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
    }

    /**
     * Each accessor is annotated with a short serialized key and its readable name as an
     * alternate. The eight row-specific keys match those on the abstract methods in
     * CoverForecastMatchRowBase; the five keys prefixed "e_" belong to members declared above that
     * class.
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
        // Returns the stored list reference as is; it may be null.
        return this.options;
    }

    @Override
    @SerializedName(alternate = "cover", value = "c")
    public ImageSpec cover() {
        return this.cover;
    }

    @Override
    @SerializedName(alternate = "date", value = "d")
    public TextEntity date() {
        return this.date;
    }

    @Override
    @SerializedName(alternate = "result", value = "r")
    public TextEntity result() {
        return this.result;
    }

    @Override
    @SerializedName(alternate = "status", value = "s")
    public PageElement status() {
        return this.status;
    }

    @Override
    @SerializedName(alternate = "home_name", value = "hn")
    public TextEntity homeName() {
        return this.homeName;
    }

    @Override
    @SerializedName(alternate = "away_name", value = "an")
    public TextEntity awayName() {
        return this.awayName;
    }

    @Override
    @SerializedName(alternate = "home_icon", value = "hi")
    public ImageSpec homeIcon() {
        return this.homeIcon;
    }

    @Override
    @SerializedName(alternate = "away_icon", value = "ai")
    public ImageSpec awayIcon() {
        return this.awayIcon;
    }

    /**
     * The text always starts with "CoverForecastMatchRow", even when called on a subclass
     * instance, and prints nulls for unset optional fields.
     */
    @Override
    public String toString() {
        return "CoverForecastMatchRow{atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", cover=" + this.cover + ", date=" + this.date + ", result=" + this.result + ", status=" + this.status + ", homeName=" + this.homeName + ", awayName=" + this.awayName + ", homeIcon=" + this.homeIcon + ", awayIcon=" + this.awayIcon + "}";
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        // Matches any CoverForecastMatchRowBase and reads the other side only through its
        // accessors, so a different implementation holding equal values compares equal.
        if (o instanceof CoverForecastMatchRowBase) {
            CoverForecastMatchRowBase that = (CoverForecastMatchRowBase) o;
            // id, target and options are compared null-aware, where two nulls count as equal; the
            // other fields call equals directly, which relies on the non-null rule set in the
            // constructor.
            if (!this.atom.equals(that.atom()) || (this.id == null ? that.id() != null : !this.id.equals(that.id())) || (this.target == null ? that.target() != null : !this.target.equals(that.target())) || !this.flags.equals(that.flags()) || (this.options == null ? that.options() != null : !this.options.equals(that.options())) || !this.cover.equals(that.cover()) || !this.date.equals(that.date()) || !this.result.equals(that.result()) || !this.status.equals(that.status()) || !this.homeName.equals(that.homeName()) || !this.awayName.equals(that.awayName()) || !this.homeIcon.equals(that.homeIcon()) || !this.awayIcon.equals(that.awayIcon())) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order equals checks them: XOR with the next field's hash,
        // then multiply by 1000003, letting int overflow wrap. The first step gives (atom hash ^
        // 1000003) * 1000003.
        int hashCode = (this.atom.hashCode() ^ 1000003) * 1000003;
        // A null optional field contributes 0, so a null id and an id whose hashCode is 0 mix in
        // the same way.
        hashCode = (hashCode ^ (this.id == null ? 0 : this.id.hashCode())) * 1000003;
        hashCode = ((hashCode ^ (this.target == null ? 0 : this.target.hashCode())) * 1000003 ^ this.flags.hashCode()) * 1000003;
        return ((((((((hashCode ^ (this.options != null ? this.options.hashCode() : 0)) * 1000003 ^ this.cover.hashCode()) * 1000003 ^ this.date.hashCode()) * 1000003 ^ this.result.hashCode()) * 1000003 ^ this.status.hashCode()) * 1000003 ^ this.homeName.hashCode()) * 1000003 ^ this.awayName.hashCode()) * 1000003 ^ this.homeIcon.hashCode()) * 1000003 ^ this.awayIcon.hashCode();
    }

    /**
     * Mutable, and used by one caller at a time. Required fields start null and are filled by
     * setters that throw at once on null. The optional setters accept null.
     */
    static final class CoverForecastMatchRowBuilder extends BaseBuilder {
        private Atom atom;
        private Flags flags;
        private TextEntity result;
        private TextEntity homeName;
        private TextEntity awayName;
        private ImageSpec homeIcon;
        private ImageSpec awayIcon;
        private String id;
        private PageElement target;
        private List<PageElement> options;
        private ImageSpec cover;
        private TextEntity date;
        private PageElement status;

        @Override
        public BaseBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * Optional: null is stored and passed through to the built row.
         */
        @Override
        public BaseBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public BaseBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public BaseBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public BaseBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public BaseBuilder cover(ImageSpec cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }

        @Override
        public BaseBuilder date(TextEntity date) {
            if (date == null) {
                throw new NullPointerException("Null date");
            }
            this.date = date;
            return this;
        }

        @Override
        public BaseBuilder result(TextEntity result) {
            if (result == null) {
                throw new NullPointerException("Null result");
            }
            this.result = result;
            return this;
        }

        @Override
        public BaseBuilder status(PageElement status) {
            if (status == null) {
                throw new NullPointerException("Null status");
            }
            this.status = status;
            return this;
        }

        @Override
        public BaseBuilder homeName(TextEntity homeName) {
            if (homeName == null) {
                throw new NullPointerException("Null homeName");
            }
            this.homeName = homeName;
            return this;
        }

        @Override
        public BaseBuilder awayName(TextEntity awayName) {
            if (awayName == null) {
                throw new NullPointerException("Null awayName");
            }
            this.awayName = awayName;
            return this;
        }

        @Override
        public BaseBuilder homeIcon(ImageSpec homeIcon) {
            if (homeIcon == null) {
                throw new NullPointerException("Null homeIcon");
            }
            this.homeIcon = homeIcon;
            return this;
        }

        @Override
        public BaseBuilder awayIcon(ImageSpec awayIcon) {
            if (awayIcon == null) {
                throw new NullPointerException("Null awayIcon");
            }
            this.awayIcon = awayIcon;
            return this;
        }

        /**
         * Names each required field still unset, in a fixed order and each with a leading space.
         * For example, if cover and status were never set, the error reads "Missing required
         * properties: cover status". All missing fields are reported at once, not just the first.
         */
        @Override
        protected CoverForecastMatchRowBase newInstance() {
            String str = "";
            if (this.atom == null) {
                str = str + " atom";
            }
            if (this.flags == null) {
                str = str + " flags";
            }
            if (this.cover == null) {
                str = str + " cover";
            }
            if (this.date == null) {
                str = str + " date";
            }
            if (this.result == null) {
                str = str + " result";
            }
            if (this.status == null) {
                str = str + " status";
            }
            if (this.homeName == null) {
                str = str + " homeName";
            }
            if (this.awayName == null) {
                str = str + " awayName";
            }
            if (this.homeIcon == null) {
                str = str + " homeIcon";
            }
            if (this.awayIcon == null) {
                str = str + " awayIcon";
            }
            // An empty string means every required field was set, so the concrete row can be
            // constructed without its own null checks failing.
            if (str.isEmpty()) {
                return new ParcelableCoverForecastMatchRow(this.atom, this.id, this.target, this.flags, this.options, this.cover, this.date, this.result, this.status, this.homeName, this.awayName, this.homeIcon, this.awayIcon);
            }
            throw new IllegalStateException("Missing required properties:" + str);
        }
    }
}
