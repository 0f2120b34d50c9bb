/*
 * Immutable holder for the eight VideoDownload properties, with value-based equals, hashCode and
 * toString, plus the Builder behind VideoDownload.builder(). atom and flags are required. The
 * constructor and the builder setters throw NullPointerException for null values, and newInstance
 * throws IllegalStateException listing any that were never set. The other six properties may be
 * null. Lists are stored as the references passed in.
 */
package video.download;

import com.google.gson.annotations.SerializedName;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class VideoDownloadValue extends VideoDownload {
    private final Atom atom;
    private final String id;
    private final List<Event> events;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String videoDownloadUrl;
    private final String videoTitle;

    VideoDownloadValue(
            Atom atom,
            String id,
            List<Event> events,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            String videoDownloadUrl,
            String videoTitle) {
        // The checks run in order, so when both atom and flags are null the message is "Null
        // atom".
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
        this.videoDownloadUrl = videoDownloadUrl;
        this.videoTitle = videoTitle;
    }

    /**
     * The short value matches the key GsonTypeAdapter writes, and the alternate matches the long
     * name it also reads.
     */
    @SerializedName(alternate = "atom", value = "e_a")
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(alternate = "id", value = "e_i")
    @Override
    public String id() {
        return id;
    }

    @SerializedName(alternate = "events", value = "e_e")
    @Override
    public List<Event> events() {
        return events;
    }

    @SerializedName(alternate = "target", value = "e_t")
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(alternate = "flags", value = "e_f")
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(alternate = "options", value = "e_o")
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(alternate = "video_download_url", value = "vdu")
    @Override
    public String videoDownloadUrl() {
        return videoDownloadUrl;
    }

    @SerializedName(alternate = "video_title", value = "vt")
    @Override
    public String videoTitle() {
        return videoTitle;
    }

    @Override
    public String toString() {
        return "VideoDownload{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "events=" + events + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "videoDownloadUrl=" + videoDownloadUrl + ", "
                + "videoTitle=" + videoTitle
                + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any VideoDownload through its accessors, not only this class. atom and
        // flags are compared directly because they are never null here; for the other properties,
        // two nulls count as equal.
        if (obj instanceof VideoDownload) {
            VideoDownload that = (VideoDownload) obj;
            return (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.events == null) ? (that.events() == null) : this.events.equals(that.events()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && ((this.videoDownloadUrl == null) ? (that.videoDownloadUrl() == null) : this.videoDownloadUrl.equals(that.videoDownloadUrl()))
                    && ((this.videoTitle == null) ? (that.videoTitle() == null) : this.videoTitle.equals(that.videoTitle()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-and-xor over the same eight properties that equals compares, with a null
        // contributing 0. The first step gives 1 × 1000003 = 1000003, which is then xored with
        // atom's hash. int overflow simply wraps, and the result stays consistent with equals.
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
        h ^= (videoDownloadUrl == null) ? 0 : videoDownloadUrl.hashCode();
        h *= 1000003;
        h ^= (videoTitle == null) ? 0 : videoTitle.hashCode();
        return h;
    }

    /**
     * Fields start as null. atom and flags are rejected when a null is passed, and newInstance
     * checks them again to catch setters that were never called.
     */
    static final class Builder extends VideoDownload.Builder {
        private Atom atom;
        private String id;
        private List<Event> events;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String videoDownloadUrl;
        private String videoTitle;

        @Override
        public VideoDownload.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public VideoDownload.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public VideoDownload.Builder events(List<Event> events) {
            this.events = events;
            return this;
        }

        /**
         * Returns the events set so far, or null if none were set.
         */
        protected List<Event> events() {
            return this.events;
        }

        @Override
        public VideoDownload.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public VideoDownload.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public VideoDownload.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public VideoDownload.Builder videoDownloadUrl(String videoDownloadUrl) {
            this.videoDownloadUrl = videoDownloadUrl;
            return this;
        }

        @Override
        public VideoDownload.Builder videoTitle(String videoTitle) {
            this.videoTitle = videoTitle;
            return this;
        }

        @Override
        protected VideoDownload newInstance() {
            // Collects the missing names, each with a leading space. With neither set, the message
            // is "Missing required properties: atom flags".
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
            // The builder yields the same Parcelable class that GsonTypeAdapter.read creates.
            return new ParcelableVideoDownload(this.atom,
                    this.id,
                    this.events,
                    this.target,
                    this.flags,
                    this.options,
                    this.videoDownloadUrl,
                    this.videoTitle);
        }
    }
}
