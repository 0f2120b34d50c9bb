/*
 * Holds an immutable list-level record of seven values: an AdLoader, an Atom, an id, a target
 * PageElement, Flags, a list of option PageElements and a list of Subscription channels. Only atom
 * and flags are required; the constructor and the Builder setters throw NullPointerException on a
 * null for either, and every other value may be null. The Builder collects values through chained
 * setters, and newInstance validates the two required ones before constructing a
 * ChannelListInsert. equals and hashCode compare and hash all seven values, treating a null as
 * equal only to null.
 */
package app.message.json;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class ChannelsValue extends ChannelList {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final List<Subscription> channels;

    /**
     * Required values are checked in parameter order, so with both null the exception names atom.
     */
    ChannelsValue(
            AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<Subscription> channels) {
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
        // Both lists are kept by reference, not copied, so later changes to the caller's list show
        // up in channels(), toString, equals and hashCode.
        this.options = options;
        this.channels = channels;
    }

    /**
     * This accessor has no alternate name; the element accessors below use e_ short names and
     * channels uses c, each with the long name as alternate.
     */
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

    @Override
    @com.google.gson.annotations.SerializedName(value = "c", alternate = "channels")
    public List<Subscription> channels() {
        return channels;
    }

    @Override
    public String toString() {
        return "Channels{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "channels=" + channels
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching on ChannelList rather than this class lets any ChannelList with the same seven
        // values, read through its accessors, compare equal; List.equals compares lists element by
        // element in order.
        if (o instanceof ChannelList) {
            ChannelList that = (ChannelList) o;
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && this.atom.equals(that.atom())
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && ((this.channels == null) ? (that.channels() == null) : this.channels.equals(that.channels()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme over seven fields, with null counting
        // as 0; two lists with equal elements in the same order hash alike, per List.hashCode.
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
        h ^= (channels == null) ? 0 : this.channels.hashCode();
        return h;
    }

    /**
     * Every field starts null; only atom and flags must be set before newInstance succeeds.
     */
    static final class Builder extends ChannelList.Builder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private List<Subscription> channels;

        @Override
        public ChannelList.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public ChannelList.Builder atom(Atom atom) {
            // Null is rejected at set time, so a later newInstance failure naming atom means this
            // setter was never called.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public ChannelList.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ChannelList.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public ChannelList.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public ChannelList.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ChannelList.Builder channels(List<Subscription> channels) {
            this.channels = channels;
            return this;
        }


        @Override
        protected ChannelList newInstance() {
            // Missing names are gathered before failing; with neither atom nor flags set, the
            // message is "Missing required properties: atom flags".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ChannelListInsert(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.channels);
        }

    }
}
