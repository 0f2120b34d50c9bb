/*
 * Implements the Video accessors over sixteen final fields, with a constructor that rejects a null
 * atom, flags or videoUrl and lets the other object values be null. Each accessor carries a short
 * serialized name and a longer alternate. equals and hashCode are based on all sixteen values, and
 * equals accepts any Video by reading the other side through its accessors. The nested builder
 * stages values through chained setters, checks the four required ones together in newInstance,
 * and passes everything to ParcelableVideoContent.
 */
package com.lanravia.universe.video;

import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import video.download.VideoDownload;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import java.util.List;

abstract class AutoVideo extends Video {
    /**
     * Required, like flagSet and videoUrlValue: the constructor throws on null, so equals and
     * hashCode use these three without null guards.
     */
    private final Atom atomValue;
    private final String idValue;
    /**
     * Holds the caller's list itself rather than a copy, as optionList does.
     */
    private final List<Event> eventList2;
    private final PageElement targetValue;
    private final Flags flagSet;
    private final List<PageElement> optionList;
    private final Long durationValue;
    private final String videoUrlValue;
    private final String reasonText;
    private final ImageSpec errorImageValue;
    private final String playCountUrlValue;
    /**
     * A primitive, so it always holds a value; only the builder can see it as unset.
     */
    private final boolean availableFlag;
    /**
     * A nullable Boolean, so null, true and false are three distinct states for equals and
     * hashCode.
     */
    private final Boolean autoPlayFlag;
    private final VideoDownload videoDownloadValue;
    /**
     * Returned by aparatViewCountUrl and printed under that name in toString.
     */
    private final String aparatViewCountValue;
    private final String errorMessageText;

    /**
     * Stores the values in parameter order, each required one after its check passes. The checks
     * run from top to bottom, so with atom and flags both null only the atom error is thrown. The
     * class is abstract and this constructor is package-private, so only subclasses in this
     * package can call it.
     */
    AutoVideo(
        Atom atom,
        String id,
        List<Event> eventList2,
        PageElement targetValue,
        Flags flags,
        List<PageElement> options,
        Long duration,
        String videoUrl,
        String reason,
        ImageSpec errorImage,
        String playCountUrl,
        boolean available,
        Boolean autoPlay,
        VideoDownload videoDownload,
        String aparatViewCount,
        String errorMessage) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atomValue = atom;
        this.idValue = id;
        this.eventList2 = eventList2;
        this.targetValue = targetValue;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flagSet = flags;
        this.optionList = options;
        this.durationValue = duration;
        // videoUrl is the last required check; the values before it are already stored when it
        // throws, but no reference to the half-built object escapes the exception.
        if (videoUrl == null) {
            throw new NullPointerException("Null videoUrl");
        }
        this.videoUrlValue = videoUrl;
        this.reasonText = reason;
        this.errorImageValue = errorImage;
        this.playCountUrlValue = playCountUrl;
        this.availableFlag = available;
        this.autoPlayFlag = autoPlay;
        this.videoDownloadValue = videoDownload;
        this.aparatViewCountValue = aparatViewCount;
        this.errorMessageText = errorMessage;
    }
    /**
     * Under Gson's SerializedName rules, e_a is the primary name and atom an alternate accepted
     * only when reading; the other accessors follow the same pattern.
     */
    @SerializedName(alternate = {"atom"}, value ="e_a")
    @Override
    public Atom atom() {
        return atomValue;
    }
    @SerializedName(alternate = {"id"}, value = "e_i")
    @Override
    public String id() {
        return idValue;
    }

    @SerializedName(alternate = {"events"}, value ="e_e")
    @Override
    public List<Event> events() {
        return eventList2;
    }
    @SerializedName(alternate = {"target"}, value ="e_t")
    @Override
    public PageElement target() {
        return targetValue;
    }
    @SerializedName(alternate = {"flags"}, value ="e_f")
    @Override
    public Flags flags() {
        return flagSet;
    }
    @SerializedName(alternate = {"options"}, value ="e_o")
    @Override
    public List<PageElement> options() {
        return optionList;
    }
    /**
     * Kept as a Long, so a missing duration stays null rather than zero.
     */
    @SerializedName(alternate = {"duration"}, value ="du")
    @Override
    public Long duration() {
        return durationValue;
    }
    @SerializedName(alternate = {"video_url"}, value ="vu")
    @Override
    public String videoUrl() {
        return videoUrlValue;
    }
    @SerializedName(alternate = {"reason"}, value ="r")
    @Override
    public String reason() {
        return reasonText;
    }
    @SerializedName(alternate = {"error_image"}, value ="ei")
    @Override
    public ImageSpec errorImage() {
        return errorImageValue;
    }

    @SerializedName(alternate = {"play_count_url"},value = "pcu")
    @Override
    public String playCountUrl() {
        return playCountUrlValue;
    }
    @SerializedName(alternate = {"available"}, value = "av")
    @Override
    public boolean available() {
        return availableFlag;
    }
    @SerializedName(alternate = {"auto_play"}, value ="ap")
    @Override
    public Boolean autoPlay() {
        return autoPlayFlag;
    }

    /**
     * The alternate is video_Download with a capital D, the same as in Video; alternate names are
     * matched exactly as written.
     */
    @SerializedName(alternate = {"video_Download"}, value = "vd")
    @Override
    public VideoDownload videoDownload() {
        return videoDownloadValue;
    }
    /**
     * The short key ac pairs with the alternate aparat_view_count, while the accessor and the
     * builder both call this value a URL.
     */
    @SerializedName(alternate = {"aparat_view_count"}, value = "ac")
    @Override
    public String aparatViewCountUrl() {
        return aparatViewCountValue;
    }
    @SerializedName(alternate = {"error_message"}, value = "em")
    @Override
    public String errorMessage() {
        return errorMessageText;
    }

    /**
     * Labels the output Video rather than AutoVideo, and string concatenation prints null for each
     * unset optional value.
     */
    @Override
    public String toString() {
        return "Video{"
                + "atom=" + atomValue + ", "
                + "id=" + idValue + ", "
                + "events=" + eventList2 + ", "
                + "target=" + targetValue + ", "
                + "flags=" + flagSet + ", "
                + "options=" + optionList + ", "
                + "duration=" + durationValue + ", "
                + "videoUrl=" + videoUrlValue + ", "
                + "reason=" + reasonText + ", "
                + "errorImage=" + errorImageValue + ", "
                + "playCountUrl=" + playCountUrlValue + ", "
                + "available=" + availableFlag + ", "
                + "autoPlay=" + autoPlayFlag + ", "
                + "videoDownload=" + videoDownloadValue + ", "
                + "aparatViewCountUrl=" + aparatViewCountValue + ", "
                + "errorMessage=" + errorMessageText
                + "}";
    }

    /**
     * Accepts any Video, not only AutoVideo, and reads the other object through its accessors, so
     * two different Video implementations holding equal values compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Video) {
            Video that = (Video) o;
            // atom, flags and videoUrl are compared directly because the constructor forbids null
            // on this side. Every other object value uses a null-safe check in which two nulls
            // match, and the checks follow the constructor's order.
            return (this.atomValue.equals(that.atom()))
                    && (this.idValue == null ? that.id() == null : this.idValue.equals(that.id()))
                    && (this.eventList2 == null ? that.events() == null : this.eventList2.equals(that.events()))
                    && (this.targetValue == null ? that.target() == null : this.targetValue.equals(that.target()))
                    && (this.flagSet.equals(that.flags()))
                    && (this.optionList == null ? that.options() == null : this.optionList.equals(that.options()))
                    && (this.durationValue == null ? that.duration() == null : this.durationValue.equals(that.duration()))
                    && (this.videoUrlValue.equals(that.videoUrl()))
                    && (this.reasonText == null ? that.reason() == null : this.reasonText.equals(that.reason()))
                    && (this.errorImageValue == null ? that.errorImage() == null : this.errorImageValue.equals(that.errorImage()))
                    && (this.playCountUrlValue == null ? that.playCountUrl() == null : this.playCountUrlValue.equals(that.playCountUrl()))
                    && (this.availableFlag == that.available())
                    && (this.autoPlayFlag == null ? that.autoPlay() == null : this.autoPlayFlag.equals(that.autoPlay()))
                    && (this.videoDownloadValue == null ? that.videoDownload() == null : this.videoDownloadValue.equals(that.videoDownload()))
                    && (this.aparatViewCountValue == null ? that.aparatViewCountUrl() == null : this.aparatViewCountValue.equals(that.aparatViewCountUrl()))
                    && (this.errorMessageText == null ? that.errorMessage() == null : this.errorMessageText.equals(that.errorMessage()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each value multiplies by 1000003 and XORs in that value's hash,
        // using 0 for null, in the same order as equals. The first step turns 1 into 1000003
        // before atomValue's hash is folded in, and int overflow simply wraps around.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= atomValue.hashCode();
        h$ *= 1000003;
        h$ ^= (idValue == null) ? 0 : idValue.hashCode();
        h$ *= 1000003;
        h$ ^= (eventList2 == null) ? 0 : eventList2.hashCode();
        h$ *= 1000003;
        h$ ^= (targetValue == null) ? 0 : targetValue.hashCode();
        h$ *= 1000003;
        h$ ^= flagSet.hashCode();
        h$ *= 1000003;
        h$ ^= (optionList == null) ? 0 : optionList.hashCode();
        h$ *= 1000003;
        h$ ^= (durationValue == null) ? 0 : durationValue.hashCode();
        h$ *= 1000003;
        h$ ^= videoUrlValue.hashCode();
        h$ *= 1000003;
        h$ ^= (reasonText == null) ? 0 : reasonText.hashCode();
        h$ *= 1000003;
        h$ ^= (errorImageValue == null) ? 0 : errorImageValue.hashCode();
        h$ *= 1000003;
        h$ ^= (playCountUrlValue == null) ? 0 : playCountUrlValue.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h$ ^= availableFlag ? 1231 : 1237;
        h$ *= 1000003;
        // A null autoPlay adds 0, so it hashes differently from false, which adds 1237.
        h$ ^= (autoPlayFlag == null) ? 0 : autoPlayFlag.hashCode();
        h$ *= 1000003;
        h$ ^= (videoDownloadValue == null) ? 0 : videoDownloadValue.hashCode();
        h$ *= 1000003;
        h$ ^= (aparatViewCountValue == null) ? 0 : aparatViewCountValue.hashCode();
        h$ *= 1000003;
        h$ ^= (errorMessageText ==null)? 0: errorMessageText.hashCode();
        return h$;
    }

    /**
     * Stages the values for one Video; each setter overwrites its pending field and returns this
     * for chaining. The setters for atom, flags and videoUrl reject null at once and the rest
     * accept null. The four required values are checked together only in newInstance.
     */
    static final class AutoVideoBuilder extends VideoBuilder {
        private Atom pendingAtom;
        private String pendingId;
        private List<Event> pendingEvents;
        private PageElement pendingTarget;
        private Flags pendingFlags;
        private List<PageElement> pendingOptions;
        private Long pendingDuration;
        private String pendingVideoUrl;
        private String pendingReason;
        private ImageSpec pendingErrorImage;
        private String pendingPlayCountUrl;
        /**
         * Boxed so that newInstance can tell an available that was never called apart from
         * available(false).
         */
        private Boolean pendingAvailable;
        private Boolean pendingAutoPlay;
        private VideoDownload pendingVideoDownload;
        private String pendingAparatViewCount;
        private String pendingErrorMessage;

        /**
         * Throws at once on null, so pendingAtom stays null only when atom was never called, which
         * newInstance then reports.
         */
        @Override
        public VideoBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.pendingAtom = atom;
            return this;
        }

        @Override
        public VideoBuilder id(String id) {
            this.pendingId = id;
            return this;
        }

        @Override
        public VideoBuilder events(List<Event> eventList) {
            this.pendingEvents = eventList;
            return this;
        }

        /**
         * Reads back the staged events, or null if events was never called; it is protected, so
         * subclasses and this package can see it.
         */
        protected  List<Event> events(){
            return this.pendingEvents;
        }

        @Override
        public VideoBuilder target(PageElement target) {
            this.pendingTarget = target;
            return this;
        }

        @Override
        public VideoBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.pendingFlags = flags;
            return this;
        }

        @Override
        public VideoBuilder options(List<PageElement> options) {
            this.pendingOptions = options;
            return this;
        }

        @Override
        public VideoBuilder duration(Long duration) {
            this.pendingDuration = duration;
            return this;
        }

        @Override
        public VideoBuilder videoUrl(String videoUrl) {
            if (videoUrl == null) {
                throw new NullPointerException("Null videoUrl");
            }
            this.pendingVideoUrl = videoUrl;
            return this;
        }

        @Override
        public VideoBuilder reason(String reason) {
            this.pendingReason = reason;
            return this;
        }

        @Override
        public VideoBuilder errorImage(ImageSpec errorImage) {
            this.pendingErrorImage = errorImage;
            return this;
        }

        @Override
        public VideoBuilder playCountUrl(String playCountUrl) {
            this.pendingPlayCountUrl = playCountUrl;
            return this;
        }

        /**
         * Autoboxes into pendingAvailable, so available(false) counts as set.
         */
        @Override
        public VideoBuilder available(boolean available) {
            this.pendingAvailable = available;
            return this;
        }

        /**
         * Unlike available, null is a valid value here; it is staged as given, and newInstance
         * does not require it.
         */
        @Override
        public VideoBuilder autoPlay(Boolean autoPlay) {
            this.pendingAutoPlay = autoPlay;
            return this;
        }

        @Override
        public VideoBuilder videoDownload(VideoDownload download) {
            this.pendingVideoDownload = download;
            return this;
        }

        @Override
        public VideoBuilder aparatViewCountUrl(String aparatViewCountUrl) {
            this.pendingAparatViewCount = aparatViewCountUrl;
            return this;
        }

        @Override
        public VideoBuilder errorMessage(String errorMessage) {
            this.pendingErrorMessage = errorMessage;
            return this;
        }

        /**
         * Gathers every missing required name before throwing, so one exception lists all of them
         * rather than only the first.
         */
        @Override
        protected Video newInstance() {
            // Each missing name is added with a leading space, so a builder given only atom and
            // videoUrl fails with Missing required properties: flags available.
            String missing = "";
            if (this.pendingAtom == null) {
                missing += " atom";
            }
            if (this.pendingFlags == null) {
                missing += " flags";
            }
            if (this.pendingVideoUrl == null) {
                missing += " videoUrl";
            }
            if (this.pendingAvailable == null) {
                missing += " available";
            }
            // Optional values are not checked and are passed on as staged, null included.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments follow the order of AutoVideo's constructor parameters, and the built
            // type is always ParcelableVideoContent.
            return new ParcelableVideoContent(
                    this.pendingAtom,
                    this.pendingId,
                    this.pendingEvents,
                    this.pendingTarget,
                    this.pendingFlags,
                    this.pendingOptions,
                    this.pendingDuration,
                    this.pendingVideoUrl,
                    this.pendingReason,
                    this.pendingErrorImage,
                    this.pendingPlayCountUrl,
                    this.pendingAvailable,
                    this.pendingAutoPlay,
                    this.pendingVideoDownload,
                    this.pendingAparatViewCount,
                    this.pendingErrorMessage);
        }
    }
}
