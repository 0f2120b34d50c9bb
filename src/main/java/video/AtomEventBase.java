/*
 * Reads and writes VideoDetail values as JSON objects through Gson, on top of a package base class
 * that passes nine fields to VideoDetailValue. The adapter fetches one delegate adapter per field
 * from Gson when constructed and keeps a default value per field, set through chained setters.
 * write emits every field under a short key; read accepts a long or a short key per field, starts
 * each field at its default, ignores JSON nulls and unknown keys, and returns a
 * ParcelableVideoDetail.
 */
package video;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state of its own; besides the nested adapter its only member is a constructor handing
 * all nine values to VideoDetailValue.
 */
@SuppressWarnings({"WeakerAccess", "MissingJavadocMethod"})
abstract class AtomEventBase extends VideoDetailValue {
    AtomEventBase(Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, TextEntity title, TextEntity description, TextEntity viewCount) {
        super(atom, id, events, target, flags, options, title, description, viewCount);
    }

    @SuppressWarnings("unused")
    public static final class EventTypeAdapter extends TypeAdapter<VideoDetail> {

        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<List<Event>> eventsAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<TextEntity> titleAdapter;
        private final TypeAdapter<TextEntity> descriptionAdapter;
        private final TypeAdapter<TextEntity> viewCountAdapter;
        /**
         * Defaults start null and are read on every call to read, so setters take effect only for
         * reads made after them; a default object is passed by reference into each result whose
         * input lacks that key.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private List<Event> defaultEvents = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultTitle = null;
        private TextEntity defaultDescription = null;
        private TextEntity defaultViewCount = null;

        /**
         * Delegate adapters are looked up once here and reused by every read and write.
         */
        public EventTypeAdapter(Gson gson) {
            atomAdapter = gson.getAdapter(Atom.class);
            idAdapter = gson.getAdapter(String.class);
            // TypeToken.getParameterized builds the runtime type List<Event> so Gson chooses an
            // adapter for the element type; its result is typed with a wildcard, hence the
            // unchecked cast.
            eventsAdapter = (TypeAdapter<List<Event>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, Event.class
            ));
            targetAdapter = gson.getAdapter(PageElement.class);
            flagsAdapter = gson.getAdapter(Flags.class);
            optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class
            ));
            titleAdapter = gson.getAdapter(TextEntity.class);
            descriptionAdapter = gson.getAdapter(TextEntity.class);
            viewCountAdapter = gson.getAdapter(TextEntity.class);
        }

        /**
         * Each default setter returns this, so defaults can be chained onto the constructor call.
         */
        public EventTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public EventTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public EventTypeAdapter setDefaultEvents(List<Event> defaultEvents) {
            this.defaultEvents = defaultEvents;
            return this;
        }

        public EventTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public EventTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public EventTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public EventTypeAdapter setDefaultTitle(TextEntity defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public EventTypeAdapter setDefaultDescription(TextEntity defaultDescription) {
            this.defaultDescription = defaultDescription;
            return this;
        }

        public EventTypeAdapter setDefaultViewCount(TextEntity defaultViewCount) {
            this.defaultViewCount = defaultViewCount;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, VideoDetail object) throws IOException {
            // A null detail becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Only the short keys are written, in a fixed order, and read accepts them, so the
            // output reads back. How a null field comes out is left to its delegate adapter and
            // the writer's settings.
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
            jsonWriter.name("t");
            titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("d");
            descriptionAdapter.write(jsonWriter, object.description());
            jsonWriter.name("vc");
            viewCountAdapter.write(jsonWriter, object.viewCount());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings({"unchecked", "SimplifiableConditionalExpression"})
        public VideoDetail read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields null, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each field starts at its configured default, so a key absent from the input leaves
            // the default in the result.
            Atom atom = defaultAtom;
            String id = defaultId;
            List<Event> events = defaultEvents;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            TextEntity title = defaultTitle;
            TextEntity description = defaultDescription;
            TextEntity viewCount = defaultViewCount;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for a field is consumed and skipped, so the field keeps its default
                // instead of becoming null: {"t": null} leaves title equal to defaultTitle.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Both the long and the short key are accepted for each field.
                switch (_name) {
                    // When both keys for one field appear, the later one wins: {"title": A, "t":
                    // B} reads title as B.
                    case "atom":
                    case "e_a":
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    case "id":
                    case "e_i":
                        id = idAdapter.read(jsonReader);
                        continue;
                    case "events":
                    case "e_e":
                        events = eventsAdapter.read(jsonReader);
                        continue;
                    case "target":
                    case "e_t":
                        target = targetAdapter.read(jsonReader);
                        continue;
                    case "flags":
                    case "e_f":
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    case "options":
                    case "e_o":
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    case "title":
                    case "t":
                        title = titleAdapter.read(jsonReader);
                        continue;
                    case "description":
                    case "d":
                        description = descriptionAdapter.read(jsonReader);
                        continue;
                    case "view_count":
                    case "vc":
                        viewCount = viewCountAdapter.read(jsonReader);
                        continue;
                    default:
                        // skipValue discards the whole value, including nested arrays or objects,
                        // so unknown keys do not break reading.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Whatever subtype was written, reading always produces a ParcelableVideoDetail; a
            // field with neither a key in the input nor a default is passed as null.
            return new ParcelableVideoDetail(atom,
                    id,
                    events,
                    target,
                    flags,
                    options,
                    title,
                    description,
                    viewCount
            );
        }
    }
}
