/*
 * Immutable PackageDetail value with ten properties, three of which are required: atom, flags and
 * predictionPackage. The constructor rejects a null required value with NullPointerException. Each
 * accessor carries a serialized key, some short with a longer alternate. equals and hashCode cover
 * all ten properties, and null optional values are allowed. The nested Builder, reached through
 * toBuilder, creates modified copies such as the ones the detail controller makes when it clears
 * the scroll index or changes the notification.
 */
package app.prediction.detail;

import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import com.lanravia.medal.universe.rewardpackages.RewardPackage;

import java.util.List;

abstract class PredictionDetailValue extends PackageDetail {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final PackageDetail.Notification notification;
    private final String help;
    private final RewardPackage predictionPackage;
    private final Integer selectedMatchIndex;

    /**
     * Optional properties are stored as given, including null. Only the three required ones are
     * checked, in the order atom, flags, predictionPackage.
     */
    PredictionDetailValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, PackageDetail.Notification notification, String help, RewardPackage predictionPackage, Integer selectedMatchIndex) {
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
        this.notification = notification;
        this.help = help;
        if (predictionPackage == null) {
            throw new NullPointerException("Null predictionPackage");
        }
        this.predictionPackage = predictionPackage;
        this.selectedMatchIndex = selectedMatchIndex;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * The primary key is the short name, and the alternate lists the longer property name for the
     * same value.
     */
    @Override
    @SerializedName(
        value = "e_a",
        alternate = {"atom"}
    )
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(
        value = "e_i",
        alternate = {"id"}
    )
    public String id() {
        return id;
    }

    @Override
    @SerializedName(
        value = "e_t",
        alternate = {"target"}
    )
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(
        value = "e_f",
        alternate = {"flags"}
    )
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(
        value = "e_o",
        alternate = {"options"}
    )
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName("notification")
    public PackageDetail.Notification notification() {
        return notification;
    }

    @Override
    @SerializedName("help")
    public String help() {
        return help;
    }

    @Override
    @SerializedName("package")
    public RewardPackage predictionPackage() {
        return predictionPackage;
    }

    @Override
    @SerializedName("selected_match_index")
    public Integer selectedMatchIndex() {
        return selectedMatchIndex;
    }

    @Override
    public String toString() {
        return "RewardPackageDetail{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "notification=" + notification + ", "
                + "help=" + help + ", "
                + "predictionPackage=" + predictionPackage + ", "
                + "selectedMatchIndex=" + selectedMatchIndex
                + "}";
    }

    /**
     * Accepts any PackageDetail and compares through its accessors. Optional properties are equal
     * when both are null or both are equal. Required ones are compared directly, since the
     * constructor guarantees they are not null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PackageDetail) {
            PackageDetail that = (PackageDetail) o;
            // The comparison stops at the first property that differs, because the terms are
            // joined with short-circuit and.
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                && this.atom.equals(that.atom())
                && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                && this.flags.equals(that.flags())
                && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                && (this.notification == null ? that.notification() == null : this.notification.equals(that.notification()))
                && (this.help == null ? that.help() == null : this.help.equals(that.help()))
                && this.predictionPackage.equals(that.predictionPackage())
                && (this.selectedMatchIndex == null ? that.selectedMatchIndex() == null : this.selectedMatchIndex.equals(that.selectedMatchIndex()));
        }
        return false;
    }

    /**
     * A null optional property adds 0. Each step multiplies by the constant and then XORs in the
     * next property, in the same order equals uses, so equal values hash the same.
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
        h ^= (notification == null) ? 0 : this.notification.hashCode();
        h *= 1000003;
        h ^= (help == null) ? 0 : this.help.hashCode();
        h *= 1000003;
        h ^= this.predictionPackage.hashCode();
        h *= 1000003;
        h ^= (selectedMatchIndex == null) ? 0 : this.selectedMatchIndex.hashCode();
        return h;
    }

    /**
     * Starts a builder that already holds every property of this value, so changing one setter
     * keeps the other nine.
     */
    @Override
    public PackageDetail.PackageDetailBuilder toBuilder() {
        return new Builder(this);
    }

    /**
     * Collects properties for a new PackageDetail. Setters for required properties reject null at
     * once, and newInstance catches required ones that were never set.
     */
    static final class Builder extends PackageDetail.PackageDetailBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private PackageDetail.Notification notification;
        private String help;
        private RewardPackage predictionPackage;
        private Integer selectedMatchIndex;

        /**
         * An empty builder: atom, flags and predictionPackage must all be set before building.
         */
        Builder() {
        }

        /**
         * Copies each property from any PackageDetail through its accessors.
         */
        private Builder(PackageDetail source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.notification = source.notification();
            this.help = source.help();
            this.predictionPackage = source.predictionPackage();
            this.selectedMatchIndex = source.selectedMatchIndex();
        }

        @Override
        public PackageDetail.PackageDetailBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Null is refused here, so a builder copied from a valid value can never lose its atom.
         */
        @Override
        public PackageDetail.PackageDetailBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public PackageDetail.PackageDetailBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public PackageDetail.PackageDetailBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public PackageDetail.PackageDetailBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public PackageDetail.PackageDetailBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public PackageDetail.PackageDetailBuilder notification(PackageDetail.Notification notification) {
            this.notification = notification;
            return this;
        }

        @Override
        public PackageDetail.PackageDetailBuilder help(String help) {
            this.help = help;
            return this;
        }

        @Override
        public PackageDetail.PackageDetailBuilder predictionPackage(RewardPackage predictionPackage) {
            if (predictionPackage == null) {
                throw new NullPointerException("Null predictionPackage");
            }
            this.predictionPackage = predictionPackage;
            return this;
        }

        @Override
        public PackageDetail.PackageDetailBuilder selectedMatchIndex(Integer selectedMatchIndex) {
            this.selectedMatchIndex = selectedMatchIndex;
            return this;
        }

        /**
         * Adds the name of each missing required property to a list. If atom and flags were never
         * set, the message reads "Missing required properties: atom flags".
         */
        @Override
        protected PackageDetail newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.predictionPackage == null) {
                missing += " predictionPackage";
            }
            // Throws IllegalStateException instead of building when any required property is still
            // null.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the properties in the same order as the value constructor, which runs the
            // null checks again.
            return new ParcelableRewardPackage(
                this.ads,
                this.atom,
                this.id,
                this.target,
                this.flags,
                this.options,
                this.notification,
                this.help,
                this.predictionPackage,
                this.selectedMatchIndex);
        }
    }
}
