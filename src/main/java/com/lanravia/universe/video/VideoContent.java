/*
 * Defines the Gson TypeAdapter that turns a Video into a JSON object and back. Writing emits all
 * sixteen fields under short keys such as "e_a" or "du". Reading accepts each field under that
 * short key or under a longer descriptive key, starts every field from a per-adapter default, and
 * always builds a ParcelableVideoContent, so objects read from JSON also get that class's Parcel
 * support. The default setters mutate the adapter, so they must be called before reading, and they
 * then affect every later read through that adapter instance.
 */
package com.lanravia.universe.video;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import video.download.VideoDownload;
import app.flag.Flags;
import com.google.gson.reflect.TypeToken;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("WeakerAccess")
abstract class VideoContent extends AutoVideo {

    /**
     * Forwards all sixteen values unchanged to AutoVideo; VideoContentAdapter.read and the Parcel
     * CREATOR reach this constructor through ParcelableVideoContent.
     */
    VideoContent(final Atom atom,
                 final String id,
                 final List<Event> events,
                 final PageElement target,
                 final Flags flags,
                 final List<PageElement> options,
                 final Long duration,
                 final String videoUrl,
                 final String reason,
                 final ImageSpec errorImage,
                 final String playCountUrl,
                 final boolean available,
                 final Boolean autoPlay,
                 final VideoDownload videoDownload,
                 final String aparatViewCountUrl,
                 final String errorMessage) {
        super(atom, id, events, target, flags, options, duration, videoUrl, reason, errorImage, playCountUrl, available, autoPlay, videoDownload, aparatViewCountUrl, errorMessage);
    }

    /**
     * Each field's delegate adapter is resolved once in the constructor, so nested types such as
     * Atom, Flags or ImageSpec are serialized by whatever adapters the supplied Gson instance
     * provides for them.
     */
    public static final class VideoContentAdapter extends TypeAdapter<Video> {
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<List<Event>> eventsAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<Long> durationAdapter;
        private final TypeAdapter<String> videoUrlAdapter;
        private final TypeAdapter<String> reasonAdapter;
        private final TypeAdapter<ImageSpec> errorImageAdapter;
        private final TypeAdapter<String> playCountUrlAdapter;
        private final TypeAdapter<Boolean> availableAdapter;
        private final TypeAdapter<Boolean> autoPlayAdapter;
        private final TypeAdapter<VideoDownload> videoDownloadAdapter;
        private final TypeAdapter<String> aparatViewCountUrlAdapter;
        private final TypeAdapter<String> errorMessageAdapter;
        /**
         * Defaults start as null, or false for the primitive available, and are copied into locals
         * at the start of every read. A default object, such as a list, is therefore the same
         * reference in every Video built without that key.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private List<Event> defaultEvents = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private Long defaultDuration = null;
        private String defaultVideoUrl = null;
        private String defaultReason = null;
        private ImageSpec defaultErrorImage = null;
        private String defaultPlayCountUrl = null;
        private boolean defaultAvailable = false;
        private Boolean defaultAutoPlay = null;
        private VideoDownload defaultVideoDownload = null;
        private String defaultAparatViewCountUrl = null;
        private String defaultErrorMessage = null;

        /**
         * Several String and Boolean fields come from identical getAdapter calls, giving one
         * delegate per model field. The list adapters are obtained through
         * TypeToken.getParameterized so that Gson knows the element types Event and PageElement,
         * and the result is cast to the generic list adapter type.
         */
        public VideoContentAdapter(final Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.eventsAdapter = (TypeAdapter<List<Event>>) gson.getAdapter(TypeToken.getParameterized(List.class, Event.class));
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.durationAdapter = gson.getAdapter(Long.class);
            this.videoUrlAdapter = gson.getAdapter(String.class);
            this.reasonAdapter = gson.getAdapter(String.class);
            this.errorImageAdapter = gson.getAdapter(ImageSpec.class);
            this.playCountUrlAdapter = gson.getAdapter(String.class);
            this.availableAdapter = gson.getAdapter(Boolean.class);
            this.autoPlayAdapter = gson.getAdapter(Boolean.class);
            this.videoDownloadAdapter = gson.getAdapter(VideoDownload.class);
            this.aparatViewCountUrlAdapter = gson.getAdapter(String.class);
            this.errorMessageAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter stores its value and returns this, so calls can be chained after
         * construction, e.g. new
         * VideoContentAdapter(gson).setDefaultAvailable(true).setDefaultAutoPlay(false).
         */
        public VideoContentAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public VideoContentAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public VideoContentAdapter setDefaultEvents(List<Event> events) {
            this.defaultEvents = events;
            return this;
        }

        public VideoContentAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public VideoContentAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public VideoContentAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public VideoContentAdapter setDefaultDuration(Long duration) {
            this.defaultDuration = duration;
            return this;
        }

        public VideoContentAdapter setDefaultVideoUrl(String videoUrl) {
            this.defaultVideoUrl = videoUrl;
            return this;
        }

        public VideoContentAdapter setDefaultReason(String reason) {
            this.defaultReason = reason;
            return this;
        }

        public VideoContentAdapter setDefaultErrorImage(ImageSpec errorImage) {
            this.defaultErrorImage = errorImage;
            return this;
        }

        public VideoContentAdapter setDefaultPlayCountUrl(String playCountUrl) {
            this.defaultPlayCountUrl = playCountUrl;
            return this;
        }

        /**
         * Takes a primitive, so the default for available can be true or false but never null,
         * matching the primitive local in read.
         */
        public VideoContentAdapter setDefaultAvailable(boolean available) {
            this.defaultAvailable = available;
            return this;
        }

        public VideoContentAdapter setDefaultAutoPlay(Boolean autoPlay) {
            this.defaultAutoPlay = autoPlay;
            return this;
        }

        public VideoContentAdapter setDefaultVideoDownload(VideoDownload videoDownload) {
            this.defaultVideoDownload = videoDownload;
            return this;
        }

        public VideoContentAdapter setDefaultAparatViewCountUrl(String aparatViewCountUrl) {
            this.defaultAparatViewCountUrl = aparatViewCountUrl;
            return this;
        }

        public VideoContentAdapter setDefaultErrorMessage(String errorMessage) {
            this.defaultErrorMessage = errorMessage;
            return this;
        }

        @Override
        public void write(JsonWriter out, Video object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // Only the short keys are written; read accepts them alongside the long forms, so
            // output from write reads back into an equivalent object.
            out.name("e_a");
            this.atomAdapter.write(out, object.atom());
            out.name("e_i");
            this.idAdapter.write(out, object.id());
            out.name("e_e");
            this.eventsAdapter.write(out, object.events());
            out.name("e_t");
            this.targetAdapter.write(out, object.target());
            out.name("e_f");
            this.flagsAdapter.write(out, object.flags());
            out.name("e_o");
            this.optionsAdapter.write(out, object.options());
            out.name("du");
            this.durationAdapter.write(out, object.duration());
            out.name("vu");
            this.videoUrlAdapter.write(out, object.videoUrl());
            out.name("r");
            this.reasonAdapter.write(out, object.reason());
            out.name("ei");
            this.errorImageAdapter.write(out, object.errorImage());
            out.name("pcu");
            this.playCountUrlAdapter.write(out, object.playCountUrl());
            out.name("av");
            // The primitive available() is autoboxed to pass through the Boolean adapter.
            this.availableAdapter.write(out, object.available());
            out.name("ap");
            this.autoPlayAdapter.write(out, object.autoPlay());
            out.name("vd");
            this.videoDownloadAdapter.write(out, object.videoDownload());
            out.name("ac");
            this.aparatViewCountUrlAdapter.write(out, object.aparatViewCountUrl());
            out.name("em");
            this.errorMessageAdapter.write(out, object.errorMessage());
            out.endObject();
        }

        @Override
        public Video read(JsonReader in) throws IOException {
            // A top-level JSON null yields null without building a Video, mirroring the null case
            // in write.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Every local starts from its default, so a field whose key is absent or holds JSON
            // null keeps that default. With no defaults set, {"vu":"a"} yields videoUrl "a",
            // available false and null for every other reference.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            List<Event> events = this.defaultEvents;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            Long duration = this.defaultDuration;
            String videoUrl = this.defaultVideoUrl;
            String reason = this.defaultReason;
            ImageSpec errorImage = this.defaultErrorImage;
            String playCountUrl = this.defaultPlayCountUrl;
            boolean available = this.defaultAvailable;
            Boolean autoPlay = this.defaultAutoPlay;
            VideoDownload videoDownload = this.defaultVideoDownload;
            String aparatViewCountUrl = this.defaultAparatViewCountUrl;
            String errorMessage = this.defaultErrorMessage;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Null values are consumed here before the switch, so the delegate adapters only
                // ever see non-null tokens and the Boolean assigned to the primitive available
                // comes from a real value.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Matching is case-sensitive, and both spellings of a key assign the same local,
                // so when a payload has both the later one wins: {"video_url":"a","vu":"b"} gives
                // videoUrl "b". A continue inside a case jumps straight to the next name in the
                // while loop.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        atom = this.atomAdapter.read(in);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        id = this.idAdapter.read(in);
                        continue;
                    }
                    case "events":
                    case "e_e": {
                        events = this.eventsAdapter.read(in);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        target = this.targetAdapter.read(in);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        flags = this.flagsAdapter.read(in);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        options = this.optionsAdapter.read(in);
                        continue;
                    }
                    case "duration":
                    case "du": {
                        duration = this.durationAdapter.read(in);
                        continue;
                    }
                    case "video_url":
                    case "vu": {
                        videoUrl = this.videoUrlAdapter.read(in);
                        continue;
                    }
                    case "reason":
                    case "r": {
                        reason = this.reasonAdapter.read(in);
                        continue;
                    }
                    case "error_image":
                    case "ei": {
                        errorImage = this.errorImageAdapter.read(in);
                        continue;
                    }
                    case "play_count_url":
                    case "pcu": {
                        playCountUrl = this.playCountUrlAdapter.read(in);
                        continue;
                    }
                    case "available":
                    case "av": {
                        available = this.availableAdapter.read(in);
                        continue;
                    }
                    case "auto_play":
                    case "ap": {
                        autoPlay = this.autoPlayAdapter.read(in);
                        continue;
                    }
                    // The long key matches only "video_Download" with a capital D;
                    // "video_download" falls to default and is skipped.
                    case "video_Download":
                    case "vd": {
                        videoDownload = this.videoDownloadAdapter.read(in);
                        continue;
                    }
                    case "aparat_view_count":
                    case "ac": {
                        aparatViewCountUrl = this.aparatViewCountUrlAdapter.read(in);
                        continue;
                    }
                    case "error_message":
                    case "em": {
                        errorMessage = this.errorMessageAdapter.read(in);
                        continue;
                    }
                    // An unknown name has its whole value skipped, nested objects or arrays
                    // included, so the reader lands on the next name.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // The adapter is declared for Video, but read always returns a ParcelableVideoContent,
            // which carries that class's Parcel support.
            return new ParcelableVideoContent(atom, id, events, target, flags, options, duration, videoUrl, reason, errorImage, playCountUrl, available, autoPlay, videoDownload, aparatViewCountUrl, errorMessage);
        }
    }
}
