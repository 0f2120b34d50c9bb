/*
 * Holds an immutable upload element (title, atom, id, events, target, flags, options, url, network
 * atom, refresh interval, loading settings and an operation listener), with equality, hashing and
 * a readable toString over those values. Three extra values, ads, color and backColor, stay
 * outside the constructor and are written onto the built object by UploadElementImplBuilder.build.
 * The builder can start empty or be seeded from an existing UploadImage through toBuilder. Before
 * constructing, its newInstance checks that atom, flags and url are set, and it reports all
 * missing ones together.
 */
package app.action;

import com.lanravia.universe.operation.WebserviceElement;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.loading.LoadingModel;
import app.target.PageElement;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.operation.OperationHolder;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the image action, loading is optional here; only atom, flags and url are required.
 */
abstract class UploadElementImpl extends UploadImage {

    private final String title;
    private final Atom atom;
    private final String id;
    private final List<Event> events;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String url;
    private final Atom networkAtom;
    private final Integer refreshInterval;
    private final LoadingModel loading;
    private final Boolean hasLoading;
    private final OperationHolder listener;

    /**
     * Throws NullPointerException naming atom, flags or url when any of them is null. Every other
     * argument, including loading and listener, may be null.
     */
    UploadElementImpl(String title, Atom atom, String id, List<Event> events, PageElement target, Flags flags,
                      List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval, LoadingModel loading,
                      Boolean hasLoading, OperationHolder listener) {
        this.title = title;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        this.events = events;
        this.target = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.networkAtom = networkAtom;
        this.refreshInterval = refreshInterval;
        this.loading = loading;
        this.hasLoading = hasLoading;
        this.listener = listener;
    }

    /**
     * These three are non-final and set only by the builder after construction. None of them
     * enters equals, hashCode or toString, so elements differing only in colors or ads compare
     * equal.
     */
    private AdLoader ads;
    private String color;
    private String backColor;

    @Override
    public AdLoader ads() {
        return ads;
    }

    @Override
    public String color() {
        return color;
    }

    @Override
    public String backColor() {
        return backColor;
    }

    /**
     * Declares tt as the JSON name with title as an alternate. The accessors below use short names
     * the same way, for example na for network_atom and ri for refresh_interval.
     */
    @Override
    @SerializedName(value = "tt", alternate = "title")
    public String title() {
        return title;
    }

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
    @SerializedName(value = "e_e", alternate = "events")
    public List<Event> events() {
        return events;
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
    @SerializedName(value = "u", alternate = "url")
    public String url() {
        return url;
    }

    @Override
    @SerializedName(value = "na", alternate = "network_atom")
    public Atom networkAtom() {
        return networkAtom;
    }

    /**
     * Boxed, so null is possible and distinct from 0; equals and hashCode treat null as its own
     * value.
     */
    @Override
    @SerializedName(value = "ri", alternate = "refresh_interval")
    public Integer refreshInterval() {
        return refreshInterval;
    }

    @Override
    @SerializedName(value = "l", alternate = "loading")
    public LoadingModel loading() {
        return loading;
    }

    /**
     * Boxed, so three states are possible: true, false and null.
     */
    @Override
    @SerializedName(value = "hl", alternate = "has_loading")
    public Boolean hasLoading() {
        return hasLoading;
    }

    /**
     * Unlike the accessors above, no serialized name is declared here.
     */
    @Override
    public OperationHolder listener() {
        return listener;
    }

    /**
     * Prints every constructor field, but not ads, color or backColor.
     */
    @Override
    public String toString() {
        return "UploadElement{" +
                "title=" + title + ", " +
                "atom=" + atom + ", " +
                "id=" + id + ", " +
                "events=" + events + ", " +
                "target=" + target + ", " +
                "flags=" + flags + ", " +
                "options=" + options + ", " +
                "url=" + url + ", " +
                "networkAtom=" + networkAtom + ", " +
                "refreshInterval=" + refreshInterval + ", " +
                "loading=" + loading + ", " +
                "hasLoading=" + hasLoading + ", " +
                "listener=" + listener +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any UploadImage and reads the other side through its accessors. Title and the
        // optional fields compare null-safely, while atom, flags and url are compared directly
        // because the constructor forbids null for them.
        if (o instanceof UploadImage) {
            UploadImage that = (UploadImage) o;
            return ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.events == null) ? (that.events() == null) : this.events.equals(that.events()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && (this.url.equals(that.url()))
                    && ((this.networkAtom == null) ? (that.networkAtom() == null) : this.networkAtom.equals(that.networkAtom()))
                    && ((this.refreshInterval == null) ? (that.refreshInterval() == null) : this.refreshInterval.equals(that.refreshInterval()))
                    && ((this.loading == null) ? (that.loading() == null) : this.loading.equals(that.loading()))
                    && ((this.hasLoading == null) ? (that.hasLoading() == null) : this.hasLoading.equals(that.hasLoading()))
                    && ((this.listener == null) ? (that.listener() == null) : this.listener.equals(that.listener()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same field order as equals: multiply by 1000003, then XOR the field's hash, or 0 for
        // null. If two elements differ only in listener, every earlier round matches and only the
        // final XOR differs.
        int h = 1;
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (events == null) ? 0 : this.events.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.url.hashCode();
        h *= 1000003;
        h ^= (networkAtom == null) ? 0 : this.networkAtom.hashCode();
        h *= 1000003;
        h ^= (refreshInterval == null) ? 0 : this.refreshInterval.hashCode();
        h *= 1000003;
        h ^= (loading == null) ? 0 : this.loading.hashCode();
        h *= 1000003;
        h ^= (hasLoading == null) ? 0 : this.hasLoading.hashCode();
        h *= 1000003;
        h ^= (listener == null) ? 0 : this.listener.hashCode();
        return h;
    }

    /**
     * Copies every value, including ads, color and backColor, into a new builder. The transient
     * file bytes kept by UploadImage are not part of the copy.
     */
    @Override
    public UploadImageBuilder toBuilder() {
        return new UploadElementImplBuilder(this);
    }

    /**
     * Setters for atom, flags and url reject null immediately; the other setters store whatever
     * they receive, null included.
     */
    static final class UploadElementImplBuilder extends UploadImageBuilder {
        private AdLoader ads;
        private String color;
        private String backColor;

        @Override
        public UploadImageBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public UploadImageBuilder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public UploadImageBuilder backColor(String backColor) {
            this.backColor = backColor;
            return this;
        }

        /**
         * Takes the object from super.build and casts it to UploadElementImpl. It then writes ads,
         * color and backColor onto it, since the constructor has no parameters for them. The
         * declared return type is the wider WebserviceElement.
         */
        @Override
        public WebserviceElement build() {
            UploadElementImpl element = (UploadElementImpl) super.build();
            element.ads = ads;
            element.color = color;
            element.backColor = backColor;
            return element;
        }

        private String title;
        private Atom atom;
        private String id;
        private List<Event> events;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String url;
        private Atom networkAtom;
        private Integer refreshInterval;
        private LoadingModel loading;
        private Boolean hasLoading;
        private OperationHolder listener;

        /**
         * Starts with every property null. Atom, flags and url must be set before building, or
         * newInstance throws IllegalStateException.
         */
        UploadElementImplBuilder() {
        }

        /**
         * Reads from any UploadImage through its accessors, so the source need not be this class.
         */
        private UploadElementImplBuilder(UploadImage source) {
            this.title = source.title();
            this.atom = source.atom();
            this.id = source.id();
            this.events = source.events();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.url = source.url();
            this.networkAtom = source.networkAtom();
            this.refreshInterval = source.refreshInterval();
            this.ads = source.ads();
            this.color = source.color();
            this.backColor = source.backColor();
            this.loading = source.loading();
            this.hasLoading = source.hasLoading();
            this.listener = source.listener();
        }

        @Override
        public UploadImageBuilder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public UploadImageBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public UploadImageBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public UploadImageBuilder events(List<Event> events) {
            this.events = events;
            return this;
        }

        /**
         * Gives UploadImageBuilder code access to the pending events list before build.
         */
        @Override
        protected List<Event> events() {
            return events;
        }

        @Override
        public UploadImageBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public UploadImageBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public UploadImageBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public UploadImageBuilder url(String url) {
            if (url == null) {
                throw new NullPointerException("Null url");
            }
            this.url = url;
            return this;
        }

        @Override
        public UploadImageBuilder networkAtom(Atom networkAtom) {
            this.networkAtom = networkAtom;
            return this;
        }

        @Override
        public UploadImageBuilder refreshInterval(Integer refreshInterval) {
            this.refreshInterval = refreshInterval;
            return this;
        }

        /**
         * Accepts null, matching the constructor, which also leaves loading optional.
         */
        @Override
        public UploadImageBuilder loading(LoadingModel loading) {
            this.loading = loading;
            return this;
        }

        @Override
        public UploadImageBuilder hasLoading(Boolean hasLoading) {
            this.hasLoading = hasLoading;
            return this;
        }

        @Override
        public UploadImageBuilder listener(OperationHolder listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Joins the names of every unset required property so one exception reports them all. For
         * example, with flags and url missing the message reads "Missing required properties:
         * flags url". Loading is not checked here.
         */
        @Override
        protected UploadImage newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.url == null) {
                missing += " url";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments go in constructor order. Title, id and url are all String, so a swap among
            // them would still compile.
            return new ParcelAction(
                    this.title,
                    this.atom,
                    this.id,
                    this.events,
                    this.target,
                    this.flags,
                    this.options,
                    this.url,
                    this.networkAtom,
                    this.refreshInterval,
                    this.loading,
                    this.hasLoading,
                    this.listener);
        }
    }

}
