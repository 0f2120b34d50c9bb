/*
 * Holds one reward-list row as an immutable set of sixteen values, read through accessors that
 * carry Gson JSON names. Values are checked for null when the constructor runs, and again in the
 * nested builder's setters and in its build step. The builder collects values through chained
 * setters, then newInstance checks that every required value is present before constructing the
 * concrete row. The equals and hashCode methods agree on all sixteen values, so two rows with the
 * same content are interchangeable as map keys or in sets.
 */
package app.winner;

import com.google.gson.annotations.SerializedName;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Abstract with a package-private constructor, so only subclasses in this package can create rows;
 * here the builder's newInstance creates them as InterstitialAds.
 */
abstract class WinnerRow extends RewardItem {

    /**
     * The fields are final and set once; the six without null checks in the constructor (ads, id,
     * target, options, date, packageTitle and the four s-prefixed elements) may legitimately be
     * null.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String logo;
    private final String title;
    private final String subTitle;
    private final Long date;
    private final String rewardTitle;
    private final String packageTitle;
    private final PageElement sMedal;
    private final PageElement sTwitter;
    private final PageElement sAparat;
    private final PageElement sInstagram;

    /**
     * Rejects null for atom, flags, logo, title, subTitle and rewardTitle with a
     * NullPointerException naming the value, so every accessor for those six returns a non-null
     * value for the row's lifetime; the other ten are stored as given, null included.
     */
    WinnerRow(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String logo, String title, String subTitle, Long date, String rewardTitle, String packageTitle, PageElement sMedal, PageElement sTwitter, PageElement sAparat, PageElement sInstagram) {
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
        // The list reference is stored as passed, so a caller that later changes that list also
        // changes what options() returns.
        this.options = options;
        if (logo == null) {
            throw new NullPointerException("Null logo");
        }
        this.logo = logo;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (subTitle == null) {
            throw new NullPointerException("Null subTitle");
        }
        this.subTitle = subTitle;
        this.date = date;
        if (rewardTitle == null) {
            throw new NullPointerException("Null rewardTitle");
        }
        this.rewardTitle = rewardTitle;
        this.packageTitle = packageTitle;
        this.sMedal = sMedal;
        this.sTwitter = sTwitter;
        this.sAparat = sAparat;
        this.sInstagram = sInstagram;
    }

    /**
     * Only ads has a single JSON name; the five e-prefixed names below also accept their long
     * form, such as "atom", through Gson's alternate names when reading JSON.
     */
    @SerializedName("ads")
    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * Gson writes "e_a" and, when reading, also accepts "atom" in place of it.
     */
    @SerializedName(value = "e_a", alternate = "atom")
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(value = "e_i", alternate = "id")
    @Override
    public String id() {
        return id;
    }

    @SerializedName(value = "e_t", alternate = "target")
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(value = "e_f", alternate = "flags")
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(value = "e_o", alternate = "options")
    @Override
    public List<PageElement> options() {
        return options;
    }

    /**
     * The accessor name and the JSON name differ here: logo() maps to "logo_url".
     */
    @SerializedName("logo_url")
    @Override
    public String logo() {
        return logo;
    }

    @SerializedName("title")
    @Override
    public String title() {
        return title;
    }

    @SerializedName("sub_title")
    @Override
    public String subTitle() {
        return subTitle;
    }

    /**
     * Boxed Long, so a row with no date holds null rather than zero.
     */
    @SerializedName("date")
    @Override
    public Long date() {
        return date;
    }

    @SerializedName("reward_title")
    @Override
    public String rewardTitle() {
        return rewardTitle;
    }

    @SerializedName("package_title")
    @Override
    public String packageTitle() {
        return packageTitle;
    }

    @SerializedName("s_medal")
    @Override
    public PageElement sMedal() {
        return sMedal;
    }

    @SerializedName("s_twitter")
    @Override
    public PageElement sTwitter() {
        return sTwitter;
    }

    @SerializedName("s_aparat")
    @Override
    public PageElement sAparat() {
        return sAparat;
    }

    @SerializedName("s_instagram")
    @Override
    public PageElement sInstagram() {
        return sInstagram;
    }

    /**
     * Lists all sixteen values in declaration order; null values print as the text "null" through
     * string concatenation.
     */
    @Override
    public String toString() {
        return "WinnerRow{"
                + "ads=" + ads
                + ", atom=" + atom
                + ", id=" + id
                + ", target=" + target
                + ", flags=" + flags
                + ", options=" + options
                + ", logo=" + logo
                + ", title=" + title
                + ", subTitle=" + subTitle
                + ", date=" + date
                + ", rewardTitle=" + rewardTitle
                + ", packageTitle=" + packageTitle
                + ", sMedal=" + sMedal
                + ", sTwitter=" + sTwitter
                + ", sAparat=" + sAparat
                + ", sInstagram=" + sInstagram
                + "}";
    }

    /**
     * Accepts any RewardItem, not only WinnerRow, and compares through the other object's
     * accessors rather than its fields.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RewardItem) {
            RewardItem that = (RewardItem) o;
            // Nullable values count as equal when both are null, otherwise through equals; the six
            // required values call equals directly because the constructor guarantees they are
            // non-null.
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && (this.logo.equals(that.logo()))
                    && (this.title.equals(that.title()))
                    && (this.subTitle.equals(that.subTitle()))
                    && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
                    && (this.rewardTitle.equals(that.rewardTitle()))
                    && ((this.packageTitle == null) ? (that.packageTitle() == null) : this.packageTitle.equals(that.packageTitle()))
                    && ((this.sMedal == null) ? (that.sMedal() == null) : this.sMedal.equals(that.sMedal()))
                    && ((this.sTwitter == null) ? (that.sTwitter() == null) : this.sTwitter.equals(that.sTwitter()))
                    && ((this.sAparat == null) ? (that.sAparat() == null) : this.sAparat.equals(that.sAparat()))
                    && ((this.sInstagram == null) ? (that.sInstagram() == null) : this.sInstagram.equals(that.sInstagram()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each value's hash, in the same order equals
        // compares them, so any two equal rows get the same result; null values add 0.
        int h$ = 1;
        // Worked example: after the first multiply h$ is 1000003, and if ads is null the XOR
        // leaves it there; the next multiply gives 1000006000009, which wraps in int arithmetic to
        // -721379959 before atom's hash is XORed in.
        h$ *= 1000003;
        h$ ^= (this.ads == null) ? 0 : this.ads.hashCode();
        h$ *= 1000003;
        h$ ^= this.atom.hashCode();
        h$ *= 1000003;
        h$ ^= (this.id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (this.target == null) ? 0 : this.target.hashCode();
        h$ *= 1000003;
        h$ ^= this.flags.hashCode();
        h$ *= 1000003;
        h$ ^= (this.options == null) ? 0 : this.options.hashCode();
        h$ *= 1000003;
        h$ ^= this.logo.hashCode();
        h$ *= 1000003;
        h$ ^= this.title.hashCode();
        h$ *= 1000003;
        h$ ^= this.subTitle.hashCode();
        h$ *= 1000003;
        h$ ^= (this.date == null) ? 0 : this.date.hashCode();
        h$ *= 1000003;
        h$ ^= this.rewardTitle.hashCode();
        h$ *= 1000003;
        h$ ^= (this.packageTitle == null) ? 0 : this.packageTitle.hashCode();
        h$ *= 1000003;
        h$ ^= (this.sMedal == null) ? 0 : this.sMedal.hashCode();
        h$ *= 1000003;
        h$ ^= (this.sTwitter == null) ? 0 : this.sTwitter.hashCode();
        h$ *= 1000003;
        h$ ^= (this.sAparat == null) ? 0 : this.sAparat.hashCode();
        h$ *= 1000003;
        h$ ^= (this.sInstagram == null) ? 0 : this.sInstagram.hashCode();
        return h$;
    }

    /**
     * Every setter returns the builder so calls can be chained, and any value can be set again
     * before the build step, with the last call winning.
     */
    static final class Builder extends RewardItem.RewardItemBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String logo;
        private String title;
        private String subTitle;
        private Long date;
        private String rewardTitle;
        private String packageTitle;
        private PageElement sMedal;
        private PageElement sTwitter;
        private PageElement sAparat;
        private PageElement sInstagram;

        /**
         * Optional values, ads here, take null without complaint, unlike the required setters
         * below.
         */
        @Override
        public RewardItemBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Rejects null at the moment of the call, so the builder's own field can only be null
         * while atom has never been set.
         */
        @Override
        public RewardItemBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public RewardItemBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public RewardItemBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public RewardItemBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public RewardItemBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public RewardItemBuilder logo(String logo) {
            if (logo == null) {
                throw new NullPointerException("Null logo");
            }
            this.logo = logo;
            return this;
        }

        @Override
        public RewardItemBuilder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public RewardItemBuilder subTitle(String subTitle) {
            if (subTitle == null) {
                throw new NullPointerException("Null subTitle");
            }
            this.subTitle = subTitle;
            return this;
        }

        @Override
        public RewardItemBuilder date(Long date) {
            this.date = date;
            return this;
        }

        @Override
        public RewardItemBuilder rewardTitle(String rewardTitle) {
            if (rewardTitle == null) {
                throw new NullPointerException("Null rewardTitle");
            }
            this.rewardTitle = rewardTitle;
            return this;
        }

        @Override
        public RewardItemBuilder packageTitle(String packageTitle) {
            this.packageTitle = packageTitle;
            return this;
        }

        @Override
        public RewardItemBuilder sMedal(PageElement sMedal) {
            this.sMedal = sMedal;
            return this;
        }

        @Override
        public RewardItemBuilder sTwitter(PageElement sTwitter) {
            this.sTwitter = sTwitter;
            return this;
        }

        @Override
        public RewardItemBuilder sAparat(PageElement sAparat) {
            this.sAparat = sAparat;
            return this;
        }

        @Override
        public RewardItemBuilder sInstagram(PageElement sInstagram) {
            this.sInstagram = sInstagram;
            return this;
        }

        @Override
        protected RewardItem newInstance() {
            // Gathers the names of all unset required values before failing, so one exception
            // reports every gap instead of only the first.
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (logo == null) {
                missing += " logo";
            }
            if (title == null) {
                missing += " title";
            }
            if (subTitle == null) {
                missing += " subTitle";
            }
            if (rewardTitle == null) {
                missing += " rewardTitle";
            }
            // Worked example: with logo and title unset, the message is "Missing required
            // properties: logo title", because names are appended in the order checked, each with
            // a leading space.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the values in the same order as the WinnerRow constructor's parameters, so
            // its null checks pass for the six required values already verified above.
            return new InterstitialAds(ads, atom, id, target, flags, options, logo, title, subTitle, date, rewardTitle, packageTitle, sMedal, sTwitter, sAparat, sInstagram);
        }
    }
}
