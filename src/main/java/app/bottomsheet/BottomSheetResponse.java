/*
 * An immutable value for an item that carries a single optional element, a required list of
 * subscription channels and an optional team-follows element. These sit beside the shared ad,
 * identity, flags and options values. The constructor rejects null for atom, flags and channels.
 * equals and hashCode compare and hash the nine values, and the accessors carry Gson
 * @SerializedName keys with alternates. The nested builder either starts empty or copies an item
 * through toBuilder. Its newInstance checks the three required values before it constructs a
 * ParcelableElement.
 */
package app.bottomsheet;

import com.google.gson.annotations.SerializedName;
import app.message.json.Subscription;
import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class BottomSheetResponse extends TeamFollowItem {

    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    /**
     * One optional PageElement, unlike the required list in the list-style item. It may be null.
     */
    private final PageElement element;
    /**
     * Required. The constructor and the builder both reject null, although an empty list is
     * allowed.
     */
    private final List<Subscription> channels;
    private final PageElement teamFollows;

    /**
     * atom, flags and channels are checked in that order, and the first null among them raises the
     * exception. The other six arguments are stored unchecked.
     */
    BottomSheetResponse(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            PageElement element,
            List<Subscription> channels,
            PageElement teamFollows) {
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
        this.element = element;
        if (channels == null) {
            throw new NullPointerException("Null channels");
        }
        this.channels = channels;
        this.teamFollows = teamFollows;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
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
    @SerializedName(value = "e", alternate = "element")
    public PageElement element() {
        return element;
    }

    @Override
    @SerializedName(value = "c", alternate = "channels")
    public List<Subscription> channels() {
        return channels;
    }

    /**
     * The accessor is named team_follows while the value is teamFollows, and the builder setter
     * uses the same snake_case name as the accessor.
     */
    @Override
    @SerializedName(value = "tf", alternate = "team_follows")
    public PageElement team_follows() {
        return teamFollows;
    }

    @Override
    public String toString() {
        return "BottomSheetResponse{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "element=" + element + ", "
                + "channels=" + channels + ", "
                + "team_follows=" + teamFollows
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any TeamFollowItem and reads it through its accessors, so items of different
        // concrete classes are equal when all nine values match. Only atom, flags and channels are
        // compared without a null guard.
        if (o instanceof TeamFollowItem) {
            TeamFollowItem that = (TeamFollowItem) o;
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.element == null ? that.element() == null : this.element.equals(that.element()))
                    && this.channels.equals(that.channels())
                    && (this.teamFollows == null ? that.team_follows() == null : this.teamFollows.equals(that.team_follows()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-by-1000003-then-XOR scheme as the list item, over nine values, with null
        // contributing 0. Because the step order follows the value order, swapping two values
        // usually changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (ads == null) ? 0 : this.ads.hashCode();
        h$ *= 1000003;
        h$ ^= this.atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : this.target.hashCode();
        h$ *= 1000003;
        h$ ^= this.flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : this.options.hashCode();
        h$ *= 1000003;
        h$ ^= (element == null) ? 0 : this.element.hashCode();
        h$ *= 1000003;
        h$ ^= this.channels.hashCode();
        h$ *= 1000003;
        h$ ^= (teamFollows == null) ? 0 : this.teamFollows.hashCode();
        return h$;
    }

    /**
     * Pre-fills a builder from this item, so a copy can change a few values and keep the rest.
     */
    @Override
    public TeamFollowItemBuilder toBuilder() {
        return new BottomSheetResponseBuilderImpl(this);
    }

    static final class BottomSheetResponseBuilderImpl extends TeamFollowItemBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private PageElement element;
        private List<Subscription> channels;
        private PageElement teamFollows;

        BottomSheetResponseBuilderImpl() {
        }

        /**
         * Assigns each value by reference, so the channels and options lists are shared with the
         * source item.
         */
        private BottomSheetResponseBuilderImpl(TeamFollowItem source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.element = source.element();
            this.channels = source.channels();
            this.teamFollows = source.team_follows();
        }

        @Override
        public TeamFollowItemBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public TeamFollowItemBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public TeamFollowItemBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public TeamFollowItemBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public TeamFollowItemBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public TeamFollowItemBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public TeamFollowItemBuilder element(PageElement element) {
            this.element = element;
            return this;
        }

        @Override
        public TeamFollowItemBuilder channels(List<Subscription> channels) {
            // Rejects null at once, so a bad call fails where it is made rather than later in
            // newInstance.
            if (channels == null) {
                throw new NullPointerException("Null channels");
            }
            this.channels = channels;
            return this;
        }

        @Override
        public TeamFollowItemBuilder team_follows(PageElement teamFollows) {
            this.teamFollows = teamFollows;
            return this;
        }

        /**
         * Collects every missing required name before throwing. For example, if only atom is set,
         * the message ends with " flags channels". element and teamFollows may be left null.
         */
        @Override
        protected TeamFollowItem newInstance() {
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
            // The arguments are passed in the constructor's parameter order, with teamFollows
            // last.
            return new ParcelableElement(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.element,
                    this.channels,
                    this.teamFollows
            );
        }
    }
}
