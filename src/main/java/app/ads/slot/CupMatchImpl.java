/*
 * Holds one immutable cup match value with eleven properties and a nested builder for making or
 * copying it. Seven properties (atom, flags, homeIcon, awayIcon, homeName, awayName, time) must be
 * non-null, and the constructor and the builder's setters reject null for them. The other four may
 * stay null. The accessors return the stored values, and equals and hashCode go over every
 * property in a fixed order. toBuilder and the builder's newInstance connect the value and the
 * builder both ways, with newInstance producing a ParcelableCupMatch.
 */
package app.ads.slot;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

/**
 * The class is abstract and every field is final, so a match keeps the references it was built
 * with.
 */
abstract class CupMatchImpl extends CupMatch {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final app.target.PageElement target;
    private final app.flag.Flags flags;
    private final List<PageElement> options;
    private final ImageSpec homeIcon;
    private final ImageSpec awayIcon;
    private final TextEntity homeName;
    private final TextEntity awayName;
    private final TextEntity time;

    /**
     * Each required argument is checked in declaration order, so the first null one found decides
     * the NullPointerException message. The options list is kept as the caller's own reference,
     * with no copy made.
     */
    CupMatchImpl(
            app.ads4.AdLoader ads,
            Atom atom,
            String id,
            app.target.PageElement target,
            app.flag.Flags flags,
            java.util.List<PageElement> options,
            ImageSpec homeIcon,
            ImageSpec awayIcon,
            TextEntity homeName,
            TextEntity awayName,
            TextEntity time) {
        this.ads = ads;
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
        if (homeIcon == null) {
            throw new NullPointerException("Null homeIcon");
        }
        this.homeIcon = homeIcon;
        if (awayIcon == null) {
            throw new NullPointerException("Null awayIcon");
        }
        this.awayIcon = awayIcon;
        if (homeName == null) {
            throw new NullPointerException("Null homeName");
        }
        this.homeName = homeName;
        if (awayName == null) {
            throw new NullPointerException("Null awayName");
        }
        this.awayName = awayName;
        if (time == null) {
            throw new NullPointerException("Null time");
        }
        this.time = time;
    }

    /**
     * The ads accessor is named just "ads", with no short key or alternate.
     */
    @SerializedName(value = "ads")
    @Override
    public AdLoader ads() {
        return ads;
    }

    @SerializedName(alternate = {"atom"}, value = "e_a")
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(alternate = {"id"}, value = "e_i")
    @Override
    public String id() {
        return id;
    }

    @SerializedName(alternate = {"target"}, value = "e_t")
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(alternate = {"flags"}, value = "e_f")
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(alternate = {"options"}, value = "e_o")
    @Override
    public List<PageElement> options() {
        return options;
    }

    /**
     * The home and away icons use the short keys "h_i" and "a_i", with the snake-case names
     * accepted as alternates.
     */
    @SerializedName(alternate = {"home_icon"}, value = "h_i")
    @Override
    public ImageSpec homeIcon() {
        return homeIcon;
    }

    @SerializedName(alternate = {"away_icon"}, value = "a_i")
    @Override
    public ImageSpec awayIcon() {
        return awayIcon;
    }

    @SerializedName(alternate = {"home_name"}, value = "h_n")
    @Override
    public TextEntity homeName() {
        return homeName;
    }

    @SerializedName(alternate = {"away_name"}, value = "a_n")
    @Override
    public TextEntity awayName() {
        return awayName;
    }

    /**
     * The time property uses the single-letter key "t", with "time" as its alternate.
     */
    @SerializedName(alternate = {"time"}, value = "t")
    @Override
    public TextEntity time() {
        return time;
    }

    /**
     * Lists every property, nulls included, under the label CupMatch.
     */
    @Override
    public String toString() {
        return "CupMatch{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "homeIcon=" + homeIcon + ", "
                + "awayIcon=" + awayIcon + ", "
                + "homeName=" + homeName + ", "
                + "awayName=" + awayName + ", "
                + "time=" + time
                + "}";
    }

    /**
     * Compares against any CupMatch through its accessors, so other implementations with the same
     * values count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CupMatch) {
            CupMatch that = (CupMatch) o;
            // The four optional properties use null-safe ternaries. The seven required ones call
            // equals directly, because construction guarantees they are non-null here.
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.homeIcon.equals(that.homeIcon()))
                    && (this.awayIcon.equals(that.awayIcon()))
                    && (this.homeName.equals(that.homeName()))
                    && (this.awayName.equals(that.awayName()))
                    && (this.time.equals(that.time()));
        }
        return false;
    }

    /**
     * Matches equals field by field and in the same order, so equal matches of this class hash
     * alike. Each step is a multiply by 1000003 followed by an XOR, and a null optional property
     * adds 0. For example, with ads null, h is still 1000003 after the first XOR, and later
     * multiplies wrap around int.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (ads == null) ? 0 : this.ads.hashCode();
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
        h ^= this.homeIcon.hashCode();
        h *= 1000003;
        h ^= this.awayIcon.hashCode();
        h *= 1000003;
        h ^= this.homeName.hashCode();
        h *= 1000003;
        h ^= this.awayName.hashCode();
        h *= 1000003;
        h ^= this.time.hashCode();
        return h;
    }

    /**
     * Gives a builder seeded with this match's values, which is the usual way to change one
     * property while keeping this instance as it is.
     */
    @Override
    public CupMatch.Builder toBuilder() {
        return new CupMatchBuilderImpl(this);
    }

    /**
     * The builder's fields start null and can change after every call, and validation of the whole
     * set happens only in newInstance.
     */
    static final class CupMatchBuilderImpl extends CupMatch.Builder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ImageSpec homeIcon;
        private ImageSpec awayIcon;
        private TextEntity homeName;
        private TextEntity awayName;
        private TextEntity time;

        /**
         * A new empty builder needs all seven required properties set before newInstance succeeds.
         */
        CupMatchBuilderImpl() {
        }

        /**
         * Takes each value from the source's accessors as returned, so a list obtained from
         * options() ends up shared between the source and the builder.
         */
        private CupMatchBuilderImpl(CupMatch source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.homeIcon = source.homeIcon();
            this.awayIcon = source.awayIcon();
            this.homeName = source.homeName();
            this.awayName = source.awayName();
            this.time = source.time();
        }

        @Override
        public CupMatch.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Required setters throw on null right away, so a required property can never be cleared
         * back to null once set.
         */
        @Override
        public CupMatch.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * The optional setters for ads, id, target and options accept null, which removes a value
         * copied from an existing match.
         */
        @Override
        public CupMatch.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public CupMatch.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public CupMatch.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public CupMatch.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public CupMatch.Builder homeIcon(ImageSpec homeIcon) {
            if (homeIcon == null) {
                throw new NullPointerException("Null homeIcon");
            }
            this.homeIcon = homeIcon;
            return this;
        }

        @Override
        public CupMatch.Builder awayIcon(ImageSpec awayIcon) {
            if (awayIcon == null) {
                throw new NullPointerException("Null awayIcon");
            }
            this.awayIcon = awayIcon;
            return this;
        }

        @Override
        public CupMatch.Builder homeName(TextEntity homeName) {
            if (homeName == null) {
                throw new NullPointerException("Null homeName");
            }
            this.homeName = homeName;
            return this;
        }

        @Override
        public CupMatch.Builder awayName(TextEntity awayName) {
            if (awayName == null) {
                throw new NullPointerException("Null awayName");
            }
            this.awayName = awayName;
            return this;
        }

        @Override
        public CupMatch.Builder time(TextEntity time) {
            if (time == null) {
                throw new NullPointerException("Null time");
            }
            this.time = time;
            return this;
        }

        /**
         * Appends the name of each unset required property, with a leading space, and throws only
         * after checking all seven. For example, with homeName and time unset, the message is
         * "Missing required properties: homeName time".
         */
        @Override
        protected CupMatch newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.homeIcon == null) {
                missing += " homeIcon";
            }
            if (this.awayIcon == null) {
                missing += " awayIcon";
            }
            if (this.homeName == null) {
                missing += " homeName";
            }
            if (this.awayName == null) {
                missing += " awayName";
            }
            if (this.time == null) {
                missing += " time";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The positional arguments must follow constructor order. The three TextEntity values
            // in particular would still compile if two were swapped.
            return new ParcelableCupMatch(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.homeIcon,
                    this.awayIcon,
                    this.homeName,
                    this.awayName,
                    this.time);
        }
    }

}
