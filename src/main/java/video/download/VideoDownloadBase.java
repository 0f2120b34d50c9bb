/*
 * Holds the Gson TypeAdapter for VideoDownload and sits between VideoDownloadValue and
 * ParcelableVideoDownload in the class chain. write emits a JSON object using short keys only.
 * read accepts either short or long keys, starts every property from a configurable default, and
 * builds a ParcelableVideoDownload. Each property's adapter is fetched from Gson once, in the
 * constructor.
 */
package video.download;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Only forwards to VideoDownloadValue, which performs the null checks on atom and flags.
 */
abstract class VideoDownloadBase extends VideoDownloadValue {
    VideoDownloadBase(
            Atom atom,
            String id,
            List<Event> events,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            String videoDownloadUrl,
            String videoTitle) {
        super(atom, id, events, target, flags, options, videoDownloadUrl, videoTitle);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<VideoDownload> {

        /**
         * Per-property adapters looked up once from the Gson instance passed in; the three String
         * adapters are separate fields but come from the same getAdapter(String.class) lookup.
         */
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<List<Event>> eventsAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<String> videoDownloadUrlAdapter;
        private final TypeAdapter<String> videoTitleAdapter;
        /**
         * Defaults that read uses for any property whose key is absent or whose value is JSON
         * null. All start as null, so an object without atom or flags fails unless a default is
         * set.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private List<Event> defaultEvents = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultVideoDownloadUrl = null;
        private String defaultVideoTitle = null;

        public GsonTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            // getParameterized builds the List<Event> type so Gson supplies a list adapter that
            // uses the Event adapter for elements; the cast is needed because that overload
            // returns a wildcard adapter.
            this.eventsAdapter =
                    (TypeAdapter<List<Event>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, Event.class));
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            this.optionsAdapter =
                    (TypeAdapter<List<PageElement>>) gson.getAdapter(
                            TypeToken.getParameterized(List.class, PageElement.class));
            this.videoDownloadUrlAdapter = gson.getAdapter(String.class);
            this.videoTitleAdapter = gson.getAdapter(String.class);
        }


        /**
         * Each setter returns this so defaults can be chained, and a default applies to every
         * later read on this adapter instance.
         */
        public GsonTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultEvents(List<Event> defaultEvents) {
            this.defaultEvents = defaultEvents;
            return this;
        }

        public GsonTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public GsonTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public GsonTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public GsonTypeAdapter setDefaultVideoDownloadUrl(String defaultVideoDownloadUrl) {
            this.defaultVideoDownloadUrl = defaultVideoDownloadUrl;
            return this;
        }

        public GsonTypeAdapter setDefaultVideoTitle(String defaultVideoTitle) {
            this.defaultVideoTitle = defaultVideoTitle;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, VideoDownload videoDownload) throws IOException {
            // A null object is written as JSON null, not as an empty object.
            if (videoDownload == null) {
                jsonWriter.nullValue();
                return;
            }
            // All eight properties are written in a fixed order under their short keys, such as
            // "vdu" and "vt". Because read accepts those keys, output from write reads back
            // through the same adapter.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            atomAdapter.write(jsonWriter, videoDownload.atom());
            jsonWriter.name("e_i");
            idAdapter.write(jsonWriter, videoDownload.id());
            jsonWriter.name("e_e");
            eventsAdapter.write(jsonWriter, videoDownload.events());
            jsonWriter.name("e_t");
            targetAdapter.write(jsonWriter, videoDownload.target());
            jsonWriter.name("e_f");
            flagsAdapter.write(jsonWriter, videoDownload.flags());
            jsonWriter.name("e_o");
            optionsAdapter.write(jsonWriter, videoDownload.options());
            jsonWriter.name("vdu");
            videoDownloadUrlAdapter.write(jsonWriter, videoDownload.videoDownloadUrl());
            jsonWriter.name("vt");
            videoTitleAdapter.write(jsonWriter, videoDownload.videoTitle());
            jsonWriter.endObject();
        }

        @Override
        public VideoDownload read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads as a null VideoDownload.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its default, so a key that never appears keeps that default.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            List<Event> events = this.defaultEvents;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            String videoDownloadUrl = this.defaultVideoDownloadUrl;
            String videoTitle = this.defaultVideoTitle;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null value is consumed and skipped, so it leaves the default in place
                // rather than setting null. For example, {"vt":null} with default title "x" yields
                // the title "x".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each property accepts its short key or its long name. If both appear, the later
                // one in the object wins: {"vt":"A","video_title":"B"} gives the title "B".
                switch (_name) {
                    case "e_a":
                    case "atom":
                        atom = atomAdapter.read(jsonReader);
                        break;
                    case "e_i":
                    case "id":
                        id = idAdapter.read(jsonReader);
                        break;
                    case "e_e":
                    case "events":
                        events = eventsAdapter.read(jsonReader);
                        break;
                    case "e_t":
                    case "target":
                        target = targetAdapter.read(jsonReader);
                        break;
                    case "e_f":
                    case "flags":
                        flags = flagsAdapter.read(jsonReader);
                        break;
                    case "e_o":
                    case "options":
                        options = optionsAdapter.read(jsonReader);
                        break;
                    case "vdu":
                    case "video_download_url":
                        videoDownloadUrl = videoDownloadUrlAdapter.read(jsonReader);
                        break;
                    case "vt":
                    case "video_title":
                        videoTitle = videoTitleAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are passed over with skipValue, which consumes a whole
                        // nested object or array.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // This construction runs VideoDownloadValue's checks, so a missing atom or flags with
            // a null default throws NullPointerException instead of returning.
            return new ParcelableVideoDownload(
                    atom,
                    id,
                    events,
                    target,
                    flags,
                    options,
                    videoDownloadUrl,
                    videoTitle);
        }
    }
}
