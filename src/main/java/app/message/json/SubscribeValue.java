/*
 * Holds an immutable Subscribe record of eight values: an AdLoader, an Atom, an id, a target and
 * an element PageElement, Flags, a list of option PageElements and a list of Subscription
 * channels. Atom, flags and channels are required: the constructor and their Builder setters throw
 * NullPointerException on null, while the other five may be null. The Builder gathers values
 * through chained setters, and newInstance checks the three required ones before constructing a
 * ChannelElementInsert. equals and hashCode cover all eight values, and equals accepts any
 * Subscribe whose accessors match.
 */
package app.message.json;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class SubscribeValue extends Subscribe {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final PageElement element;
    private final List<Subscription> channels;

    SubscribeValue(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            PageElement element,
            List<Subscription> channels) {
        this.ads = ads;
        // Checks run in parameter order (atom, flags, channels), so the first null among them
        // names the exception.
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
        // Lists are stored by reference, not copied, so later changes to the caller's options or
        // channels alter equals, hashCode and toString here.
        this.options = options;
        this.element = element;
        // Unlike in ChannelsValue, channels is required here, so channels() never returns null,
        // and equals and hashCode use it without a null test.
        if (channels == null) {
            throw new NullPointerException("Null channels");
        }
        this.channels = channels;
    }

    @Override
    @com.google.gson.annotations.SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    @Override
    @com.google.gson.annotations.SerializedName(value = "e_a", alternate = "atom")
    public Atom atom() {
        return atom;
    }

    @Override
    @com.google.gson.annotations.SerializedName(value = "e_i", alternate = "id")
    public String id() {
        return id;
    }

    @Override
    @com.google.gson.annotations.SerializedName(value = "e_t", alternate = "target")
    public PageElement target() {
        return target;
    }

    @Override
    @com.google.gson.annotations.SerializedName(value = "e_f", alternate = "flags")
    public Flags flags() {
        return flags;
    }

    @Override
    @com.google.gson.annotations.SerializedName(value = "e_o", alternate = "options")
    public List<PageElement> options() {
        return options;
    }

    /**
     * Short name e with element as the alternate, alongside the e_ and c names used by the values
     * shared with ChannelsValue.
     */
    @Override
    @com.google.gson.annotations.SerializedName(value = "e", alternate = "element")
    public PageElement element() {
        return element;
    }

    @Override
    @com.google.gson.annotations.SerializedName(value = "c", alternate = "channels")
    public List<Subscription> channels() {
        return channels;
    }

    @Override
    public String toString() {
        return "Subscribe{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "element=" + element + ", "
                + "channels=" + channels
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching on Subscribe lets any Subscribe implementation with equal values compare equal;
        // channels is compared directly because construction rejects a null list.
        if (o instanceof Subscribe) {
            Subscribe that = (Subscribe) o;
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && this.atom.equals(that.atom())
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && ((this.element == null) ? (that.element() == null) : this.element.equals(that.element()))
                    && this.channels.equals(that.channels());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR pattern over eight fields, with null counting
        // as 0; for example, with every optional value null, the steps for ads, id, target,
        // options and element each XOR in 0, so only the multiplication changes h.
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
        h ^= (element == null) ? 0 : this.element.hashCode();
        h *= 1000003;
        h ^= this.channels.hashCode();
        return h;
    }

    /**
     * Every field starts null; only atom, flags and channels must be set before newInstance
     * succeeds, and each of their setters rejects null at once.
     */
    static final class Builder extends Subscribe.Builder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private PageElement element;
        private List<Subscription> channels;

        /**
         * Setters return this so calls chain; ads, id, target, options and element accept null.
         */
        @Override
        public Subscribe.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public Subscribe.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public Subscribe.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Subscribe.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Subscribe.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public Subscribe.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Subscribe.Builder element(PageElement element) {
            this.element = element;
            return this;
        }

        @Override
        public Subscribe.Builder channels(List<Subscription> channels) {
            // An empty list passes this check; only null is rejected.
            if (channels == null) {
                throw new NullPointerException("Null channels");
            }
            this.channels = channels;
            return this;
        }

        @Override
        protected Subscribe newInstance() {
            // Gathers all missing required names first; if only flags and channels are unset, the
            // message reads "Missing required properties: flags channels".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.channels == null) {
                missing += " channels";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ChannelElementInsert(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.element,
                    this.channels);
        }
    }
}
