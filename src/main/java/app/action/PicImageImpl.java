/*
 * Holds the immutable state of an image action (atom, id, events, target, flags, options, upload
 * URL and loading model), with equality, hashing and a readable toString over those values. The
 * nested builder collects the same properties and checks the required ones twice: once when they
 * are set, and again when newInstance runs. After construction, build attaches the ad loader, the
 * one property kept outside the constructor and left mutable. toBuilder seeds a builder from an
 * existing action, so a changed copy can be made without touching the original.
 */
package app.action;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.loading.LoadingModel;
import app.target.PageElement;
import com.google.gson.annotations.SerializedName;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Subclasses inherit all accessors and the equality rules, while the builder's newInstance decides
 * which concrete class is returned.
 */
abstract class PicImageImpl extends Action {

    private final Atom atom;
    private final String id;
    private final List<Event> events;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String uploadUrl;
    private final LoadingModel loading;

    /**
     * Atom, flags, uploadUrl and loading are required and throw NullPointerException naming the
     * field when null. Id, events, target and options may be null, and equals, hashCode and
     * toString handle that.
     */
    PicImageImpl(Atom atom, String id, List<Event> events, PageElement target, Flags flags,
                 List<PageElement> options, String uploadUrl, LoadingModel loading) {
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
        if (uploadUrl == null) {
            throw new NullPointerException("Null uploadUrl");
        }
        this.uploadUrl = uploadUrl;
        if (loading == null) {
            throw new NullPointerException("Null loading");
        }
        this.loading = loading;
    }

    /**
     * Not final and not a constructor argument: PicImageImplBuilder.build sets it after
     * construction. It takes no part in equals, hashCode or toString, so two actions that differ
     * only in ads compare equal.
     */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * Declares e_a as the JSON name, with atom accepted as an alternate. The other accessors
     * follow the same short-name pattern.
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
    @SerializedName(value = "u", alternate = "upload_url")
    public String uploadUrl() {
        return uploadUrl;
    }

    @Override
    @SerializedName(value = "l", alternate = "loading")
    public LoadingModel loading() {
        return loading;
    }

    @Override
    public String toString() {
        return "PicImage{" +
                "atom=" + atom + ", " +
                "id=" + id + ", " +
                "events=" + events + ", " +
                "target=" + target + ", " +
                "flags=" + flags + ", " +
                "options=" + options + ", " +
                "uploadUrl=" + uploadUrl + ", " +
                "loading=" + loading +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Action, not only this class, and compares through the other object's
        // accessors. Required fields are compared directly, while nullable ones need both sides
        // null or both equal.
        if (o instanceof Action) {
            Action that = (Action) o;
            return (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.events == null) ? (that.events() == null) : this.events.equals(that.events()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && (this.uploadUrl.equals(that.uploadUrl()))
                    && (this.loading.equals(that.loading()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in equals order multiplies by 1000003 and XORs in the
        // field's hash, with null counting as 0 and int overflow wrapping. After the first round h
        // is 1000003 XOR atom.hashCode(), so the order of fields changes the result.
        int h = 1;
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
        h ^= this.uploadUrl.hashCode();
        h *= 1000003;
        h ^= this.loading.hashCode();
        return h;
    }

    /**
     * Copies every property, ads included, into a new builder and leaves this action unchanged.
     */
    @Override
    public Builder toBuilder() {
        return new PicImageImplBuilder(this);
    }

    /**
     * Required properties are validated twice: their setters reject null at once, and newInstance
     * reports any that were never set.
     */
    static final class PicImageImplBuilder extends Builder {
        private AdLoader ads;

        @Override
        public Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Takes the object from super.build, casts it to PicImageImpl and only then stores ads on
         * it, because the constructor has no ads parameter.
         */
        @Override
        public Action build() {
            PicImageImpl element = (PicImageImpl) super.build();
            element.ads = ads;
            return element;
        }

        private Atom atom;
        private String id;
        private List<Event> events;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String uploadUrl;
        private LoadingModel loading;

        PicImageImplBuilder() {
        }

        /**
         * Reads each value through the source's accessors, so any Action can seed the builder, and
         * ads carries over as well.
         */
        private PicImageImplBuilder(Action source) {
            this.atom = source.atom();
            this.id = source.id();
            this.events = source.events();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.uploadUrl = source.uploadUrl();
            this.loading = source.loading();
            this.ads = source.ads();
        }

        @Override
        public Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Builder events(List<Event> events) {
            this.events = events;
            return this;
        }

        /**
         * Exposes the pending events list to Builder code before the action exists.
         */
        protected List<Event> events() {
            return events;
        }

        @Override
        public Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Builder uploadUrl(String uploadUrl) {
            if (uploadUrl == null) {
                throw new NullPointerException("Null uploadUrl");
            }
            this.uploadUrl = uploadUrl;
            return this;
        }

        @Override
        public Builder loading(LoadingModel loading) {
            if (loading == null) {
                throw new NullPointerException("Null loading");
            }
            this.loading = loading;
            return this;
        }

        @Override
        protected Action newInstance() {
            // Collects every unset required property before failing, so one exception lists them
            // all. For example, with atom and loading unset the message is "Missing required
            // properties: atom loading". The leading space on each name supplies the separator
            // after the colon.
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.uploadUrl == null) {
                missing += " uploadUrl";
            }
            if (this.loading == null) {
                missing += " loading";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments go in constructor order. Id and uploadUrl are both String, so swapping
            // them would still compile.
            return new SimpleAction(
                    this.atom,
                    this.id,
                    this.events,
                    this.target,
                    this.flags,
                    this.options,
                    this.uploadUrl,
                    this.loading);
        }
    }

}
