/*
 * Holds the fourteen properties of an article share slider as an immutable value, with value-based
 * equality, hashing and a readable string form. Three properties, atom, flags and viewCount, must
 * be non-null; the others may be null. That rule is enforced at three points: the constructor, the
 * nested builder's setters for those three, and the builder's newInstance check. toBuilder copies
 * a value into the nested builder, the caller changes some properties, and newInstance checks the
 * required ones before creating a ShareableSlider.
 */
package ads.entry;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Abstract, so it is only instantiated through a subclass such as the ShareableSlider created by
 * the builder; the fields are final and have no setters.
 */
abstract class ArticleInfoValue extends ShareSlider {

    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final List<PageElement> images;
    private final Long timeStamp;
    private final String title;
    private final String shareTitle;
    private final String subtitle;
    private final String shareDescription;
    private final String shareSubtitle;
    private final String viewCount;

    /**
     * Rejects a null atom, flags or viewCount with a NullPointerException naming the property.
     * Every other argument, including the two lists, is stored by reference as given, null
     * included.
     */
    ArticleInfoValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> images, Long timeStamp, String title, String shareTitle, String subtitle, String shareDescription, String shareSubtitle, String viewCount) {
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
        this.images = images;
        this.timeStamp = timeStamp;
        this.title = title;
        this.shareTitle = shareTitle;
        this.subtitle = subtitle;
        this.shareDescription = shareDescription;
        this.shareSubtitle = shareSubtitle;
        if (viewCount == null) {
            throw new NullPointerException("Null viewCount");
        }
        this.viewCount = viewCount;
    }

    /**
     * Only ads has a single key with no alternates; the other annotated accessors pair a short key
     * with a longer alternate name.
     */
    @SerializedName("ads")
    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * The short key e_a is the primary name and atom is listed as an accepted alternate; the e_i,
     * e_t, e_f and e_o accessors below follow the same pattern.
     */
    @SerializedName(value = "e_a", alternate = {"atom"})
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(value = "e_i", alternate = {"id"})
    @Override
    public String id() {
        return id;
    }

    @SerializedName(value = "e_t", alternate = {"target"})
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(value = "e_f", alternate = {"flags"})
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(value = "e_o", alternate = "options")
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(value = "is", alternate = "images")
    @Override
    public List<PageElement> images() {
        return images;
    }

    @SerializedName(value = "ts", alternate = "timeStamp")
    @Override
    public Long timeStamp() {
        return timeStamp;
    }

    @SerializedName(value = "ti", alternate = "title")
    @Override
    public String title() {
        return title;
    }

    /**
     * No SerializedName here or on shareSubtitle, unlike the other accessors.
     */
    @Override
    public String shareTitle() {
        return shareTitle;
    }

    @SerializedName(value = "st", alternate = "subtitle")
    @Override
    public String subtitle() {
        return subtitle;
    }

    @SerializedName(value = "sd", alternate = "share_description")
    @Override
    public String shareDescription() {
        return shareDescription;
    }

    @Override
    public String shareSubtitle() {
        return shareSubtitle;
    }

    @SerializedName(value = "vc", alternate = "viewCount")
    @Override
    public String viewCount() {
        return viewCount;
    }

    /**
     * Concatenates every property in declaration order; null values appear as the text null, and
     * lists print through their own toString.
     */
    @Override
    public String toString() {
        return "ArticleInfo{" +
                "ads=" + ads +
                ", atom=" + atom +
                ", id=" + id +
                ", target=" + target +
                ", flags=" + flags +
                ", options=" + options +
                ", images=" + images +
                ", timeStamp=" + timeStamp +
                ", title=" + title +
                ", shareTitle=" + shareTitle +
                ", subtitle=" + subtitle +
                ", shareDescription=" + shareDescription +
                ", shareSubtitle=" + shareSubtitle +
                ", viewCount=" + viewCount +
                "}";
    }

    /**
     * Compares against any ShareSlider through its accessors rather than its fields, so another
     * implementation holding equal values is equal to this one.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ShareSlider) {
            ShareSlider that = (ShareSlider) o;
            // Optional properties use a null-safe check where null equals only null. atom, flags
            // and viewCount call equals directly because the constructor guarantees they are
            // non-null. Lists compare with List.equals, so element order matters.
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && ((this.images == null) ? (that.images() == null) : this.images.equals(that.images()))
                    && ((this.timeStamp == null) ? (that.timeStamp() == null) : this.timeStamp.equals(that.timeStamp()))
                    && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && ((this.shareTitle == null) ? (that.shareTitle() == null) : this.shareTitle.equals(that.shareTitle()))
                    && ((this.subtitle == null) ? (that.subtitle() == null) : this.subtitle.equals(that.subtitle()))
                    && ((this.shareDescription == null) ? (that.shareDescription() == null) : this.shareDescription.equals(that.shareDescription()))
                    && ((this.shareSubtitle == null) ? (that.shareSubtitle() == null) : this.shareSubtitle.equals(that.shareSubtitle()))
                    && (this.viewCount.equals(that.viewCount()));
        }
        return false;
    }

    /**
     * Starts from 1 and, for each property in the same order as equals, multiplies by 1000003 and
     * XORs in that property's hash, using 0 for null. For example, if ads is null, the first two
     * steps give 1 * 1000003 = 1000003, then 1000003 ^ 0 = 1000003. Later multiplications overflow
     * and wrap silently as int arithmetic. Every property compared in equals also feeds the hash,
     * so equal values hash alike.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (ads == null) ? 0 : this.ads.hashCode();
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : this.target.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : this.options.hashCode();
        h$ *= 1000003;
        h$ ^= (images == null) ? 0 : this.images.hashCode();
        h$ *= 1000003;
        h$ ^= (timeStamp == null) ? 0 : this.timeStamp.hashCode();
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : this.title.hashCode();
        h$ *= 1000003;
        h$ ^= (shareTitle == null) ? 0 : this.shareTitle.hashCode();
        h$ *= 1000003;
        h$ ^= (subtitle == null) ? 0 : this.subtitle.hashCode();
        h$ *= 1000003;
        h$ ^= (shareDescription == null) ? 0 : this.shareDescription.hashCode();
        h$ *= 1000003;
        h$ ^= (shareSubtitle == null) ? 0 : this.shareSubtitle.hashCode();
        h$ *= 1000003;
        h$ ^= viewCount.hashCode();
        return h$;
    }

    /**
     * Returns a builder preloaded with this value's properties, so a caller can change a few and
     * build a new value while this one stays unchanged.
     */
    @Override
    public ShareSliderBuilder toBuilder() {
        return new ArticleInfoValueBuilder(this);
    }

    /**
     * Mutable counterpart of the value class. Each setter returns the same builder so calls can be
     * chained, and nothing is validated as a whole until newInstance runs.
     */
    static final class ArticleInfoValueBuilder extends ShareSliderBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private List<PageElement> images;
        private Long timeStamp;
        private String title;
        private String shareTitle;
        private String subtitle;
        private String shareDescription;
        private String shareSubtitle;
        private String viewCount;

        /**
         * Leaves every property null, so atom, flags and viewCount must each be set before
         * newInstance succeeds.
         */
        ArticleInfoValueBuilder() {
        }

        /**
         * Reads each property through the source's accessors, so any ShareSlider can seed the
         * builder. The lists are assigned by reference, so the new builder shares the source's
         * List objects.
         */
        private ArticleInfoValueBuilder(ShareSlider source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.images = source.images();
            this.timeStamp = source.timeStamp();
            this.title = source.title();
            this.shareTitle = source.shareTitle();
            this.subtitle = source.subtitle();
            this.shareDescription = source.shareDescription();
            this.shareSubtitle = source.shareSubtitle();
            this.viewCount = source.viewCount();
        }

        @Override
        public ShareSliderBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Fails immediately on null instead of waiting for newInstance; flags and viewCount below
         * behave the same way, while the other setters accept null.
         */
        @Override
        public ShareSliderBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public ShareSliderBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ShareSliderBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public ShareSliderBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public ShareSliderBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ShareSliderBuilder images(List<PageElement> images) {
            this.images = images;
            return this;
        }

        @Override
        public ShareSliderBuilder timeStamp(Long timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        @Override
        public ShareSliderBuilder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public ShareSliderBuilder shareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
            return this;
        }

        @Override
        public ShareSliderBuilder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public ShareSliderBuilder shareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
            return this;
        }

        @Override
        public ShareSliderBuilder shareSubtitle(String shareSubtitle) {
            this.shareSubtitle = shareSubtitle;
            return this;
        }

        @Override
        public ShareSliderBuilder viewCount(String viewCount) {
            if (viewCount == null) {
                throw new NullPointerException("Null viewCount");
            }
            this.viewCount = viewCount;
            return this;
        }

        /**
         * Checks all three required properties before building, so a builder created with the
         * no-argument constructor fails here unless atom, flags and viewCount have been set.
         */
        @Override
        protected ShareSlider newInstance() {
            // Accumulates the name of every unset required property instead of stopping at the
            // first. For example, if atom and viewCount are unset, the message becomes "Missing
            // required properties: atom viewCount".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.viewCount == null) {
                missing += " viewCount";
            }
            // Throws IllegalStateException rather than NullPointerException, because this reports
            // an incomplete builder, not a bad argument.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the properties in the constructor's parameter order. The constructor repeats
            // the null checks, and the check above has already ruled those out.
            return new ShareableSlider(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.images,
                    this.timeStamp,
                    this.title,
                    this.shareTitle,
                    this.subtitle,
                    this.shareDescription,
                    this.shareSubtitle,
                    this.viewCount);
        }
    }
}
