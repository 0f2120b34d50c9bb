/*
 * Holds the Gson adapter for VideoItem, placed between PlayerValue, which holds the fields, and
 * ParcelablePlayer, the concrete class it creates. Writing uses only the short keys; reading
 * accepts the short or the long key of each property. Default values, set through chained setters,
 * seed each property, so a key that is absent or null in the JSON keeps its default. The eight
 * field adapters are fetched from the Gson instance once, in the constructor.
 */
package app.video.player;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.video.Video;

import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class PlayerBase extends PlayerValue {

    PlayerBase(
            Atom atom,
            String id,
            List<Event> events,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            Video video,
            PageElement detail) {
        super(atom, id, events, target, flags, options, video, detail);
    }

    /**
     * One instance serves every read and write. Its defaults are mutable state shared by all of
     * them.
     */
    public static final class PlayerTypeAdapter extends TypeAdapter<VideoItem> {
        /**
         * Resolved once per adapter instance, so reading or writing never looks them up again.
         */
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<List<Event>> eventsAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<Video> videoAdapter;
        private final TypeAdapter<PageElement> detailAdapter;
        /**
         * All defaults start null. A property missing from the JSON stays null unless its default
         * was set.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private List<Event> defaultEvents = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private Video defaultVideo = null;
        private PageElement defaultDetail = null;

        /**
         * The casts are needed because getAdapter with a parameterized TypeToken returns a
         * wildcard-typed adapter.
         */
        @SuppressWarnings("unchecked")
        public PlayerTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.eventsAdapter = (TypeAdapter<List<Event>>) gson.getAdapter(
                    TypeToken.getParameterized(List.class, Event.class));
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(
                    TypeToken.getParameterized(List.class, PageElement.class));
            this.videoAdapter = gson.getAdapter(Video.class);
            this.detailAdapter = gson.getAdapter(PageElement.class);
        }

        /**
         * Each default setter returns this for chaining. It changes what every later read starts
         * from, so configure the adapter before it is shared.
         */
        public PlayerTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public PlayerTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public PlayerTypeAdapter setDefaultEvents(List<Event> events) {
            this.defaultEvents = events;
            return this;
        }

        public PlayerTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public PlayerTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public PlayerTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public PlayerTypeAdapter setDefaultVideo(Video video) {
            this.defaultVideo = video;
            return this;
        }

        public PlayerTypeAdapter setDefaultDetail(PageElement detail) {
            this.defaultDetail = detail;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, VideoItem object) throws IOException {
            // A null item is written as JSON null, not as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Writes all eight properties under their short keys. For example, an item with id "x"
            // gives an object beginning {"e_a":…,"e_i":"x". The reader accepts these keys, so
            // output written here parses back.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            atomAdapter.write(jsonWriter, object.atom());
            jsonWriter.name("e_i");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("e_e");
            eventsAdapter.write(jsonWriter, object.events());
            jsonWriter.name("e_t");
            targetAdapter.write(jsonWriter, object.target());
            jsonWriter.name("e_f");
            flagsAdapter.write(jsonWriter, object.flags());
            jsonWriter.name("e_o");
            optionsAdapter.write(jsonWriter, object.options());
            jsonWriter.name("v");
            videoAdapter.write(jsonWriter, object.video());
            jsonWriter.name("d");
            detailAdapter.write(jsonWriter, object.detail());
            jsonWriter.endObject();
        }

        @Override
        public VideoItem read(JsonReader jsonReader) throws IOException {
            // JSON null yields a null item.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The defaults are copied into locals, so reading never changes the adapter's own
            // state.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            List<Event> events = this.defaultEvents;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            Video video = this.defaultVideo;
            PageElement detail = this.defaultDetail;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // An explicit null is skipped and leaves the current value. With defaultId "a",
                // {"id":null} still gives id "a".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Both the long and the short key of each property are accepted
                switch (name) {
                    case "atom":
                    case "e_a": {
                        atom = atomAdapter.read(jsonReader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "events":
                    case "e_e": {
                        events = eventsAdapter.read(jsonReader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        target = targetAdapter.read(jsonReader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        flags = flagsAdapter.read(jsonReader);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        options = optionsAdapter.read(jsonReader);
                        break;
                    }
                    case "video":
                    case "v": {
                        video = videoAdapter.read(jsonReader);
                        break;
                    }
                    case "detail":
                    case "d": {
                        detail = detailAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped, so extra JSON fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The constructor throws NullPointerException if atom, flags or video is still null.
            // For example, JSON with neither "v" nor "video" and no default video fails here.
            return new ParcelablePlayer(
                    atom,
                    id,
                    events,
                    target,
                    flags,
                    options,
                    video,
                    detail
            );
        }
    }
}
