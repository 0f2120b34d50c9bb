/*
 * Immutable value holding the eight VideoItem properties, with equality, hashing, a text form and
 * a builder. atom, flags and video are required and checked for null in the constructor; id,
 * events, target, options and detail may be null. The SerializedName keys match the short and long
 * keys that PlayerTypeAdapter reads. toBuilder copies the current values into a
 * PlayerValueBuilder, whose newInstance creates a ParcelablePlayer, so edited copies can still be
 * parcelled.
 */
package app.video.player;

import com.google.gson.annotations.SerializedName;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.video.Video;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class PlayerValue extends VideoItem {
    private final Atom atom;
    private final String id;
    private final List<Event> events;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final Video video;
    private final PageElement detail;

    PlayerValue(
            Atom atom,
            String id,
            List<Event> events,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            Video video,
            PageElement detail) {
        // Each null check runs just before its assignment. A null atom therefore throws before any
        // field is stored, and a null flags throws after atom, id, events and target.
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
        if (video == null) {
            throw new NullPointerException("Null video");
        }
        this.video = video;
        this.detail = detail;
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
    @SerializedName(value = "v", alternate = "video")
    public Video video() {
        return video;
    }

    @Override
    @SerializedName(value = "d", alternate = "detail")
    public PageElement detail() {
        return detail;
    }

    @Override
    public String toString() {
        // The text form is labelled "Player" and prints every field, nulls included.
        return "Player{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "events=" + events + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "video=" + video + ", "
                + "detail=" + detail
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any VideoItem and compares through its accessors. Required fields are compared
        // directly, and each optional field is compared null-safely.
        if (o instanceof VideoItem) {
            VideoItem that = (VideoItem) o;
            return (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.events == null ? that.events() == null : this.events.equals(that.events()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.video.equals(that.video()))
                    && (this.detail == null ? that.detail() == null : this.detail.equals(that.detail()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same multiply-and-XOR scheme as PlayerBinder. After the first step h is 1000003, which
        // is then XORed with atom's hash. Nullable fields add 0 when null, keeping the hash
        // consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (events == null) ? 0 : events.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= video.hashCode();
        h *= 1000003;
        h ^= (detail == null) ? 0 : detail.hashCode();
        return h;
    }

    @Override
    public VideoItem.Builder toBuilder() {
        // The builder starts from this item's values. The same list objects are shared, not
        // copied.
        return new PlayerValueBuilder(this);
    }

    static final class PlayerValueBuilder extends VideoItem.Builder {
        private Atom atom;
        private String id;
        private List<Event> events;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private Video video;
        private PageElement detail;

        /**
         * Starts empty, so atom, flags and video must each be set before newInstance.
         */
        PlayerValueBuilder() {
        }

        /**
         * Takes every value from an existing item, as used by toBuilder.
         */
        private PlayerValueBuilder(VideoItem source) {
            this.atom = source.atom();
            this.id = source.id();
            this.events = source.events();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.video = source.video();
            this.detail = source.detail();
        }

        @Override
        public VideoItem.Builder atom(Atom atom) {
            // Required setters throw on null at once, so the error points at the caller rather
            // than at build time.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public VideoItem.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public VideoItem.Builder events(List<Event> events) {
            this.events = events;
            return this;
        }

        /**
         * Lets code working with the builder read the pending events list before building.
         */
        protected List<Event> events() {
            return events;
        }

        @Override
        public VideoItem.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public VideoItem.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public VideoItem.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public VideoItem.Builder video(Video video) {
            if (video == null) {
                throw new NullPointerException("Null video");
            }
            this.video = video;
            return this;
        }

        @Override
        public VideoItem.Builder detail(PageElement detail) {
            this.detail = detail;
            return this;
        }

        @Override
        protected VideoItem newInstance() {
            // Collects every missing required name into one message. A builder with only atom set
            // fails with "Missing required properties: flags video".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.video == null) {
                missing += " video";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Builds a ParcelablePlayer, so every VideoItem made by this builder can be written to
            // a Parcel.
            return new ParcelablePlayer(
                    this.atom,
                    this.id,
                    this.events,
                    this.target,
                    this.flags,
                    this.options,
                    this.video,
                    this.detail
            );
        }
    }
}
