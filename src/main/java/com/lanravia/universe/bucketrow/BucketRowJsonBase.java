/*
 * Converts BucketRow values to and from JSON with Gson, through a TypeAdapter that hands each of
 * the nine fields to an adapter fetched from the Gson instance at construction. Writing always
 * uses the short keys, while reading accepts either the short key or the long name for each field.
 * Per-field defaults can be set on the adapter in advance and seed each read, so a missing or
 * JSON-null key keeps its default. Every read result is built as a BucketRowParcel, whose
 * constructor enforces the non-null fields.
 */
package com.lanravia.universe.bucketrow;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import divider.Divider;

import java.io.IOException;
import java.util.List;

/**
 * Sits between the value class and the parcel subclass and adds only the nested type adapter; the
 * constructor just forwards all nine fields.
 */
abstract class BucketRowJsonBase extends BucketRowValue {
    BucketRowJsonBase(
            Atom atom,
            String id,
            List<Event> events,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            List<PageElement> elements,
            ColorValue color,
            Divider divider) {
        super(atom, id, events, target, flags, options, elements, color, divider);
    }

    public static final class BucketRowTypeAdapter
            extends TypeAdapter<BucketRow> {

        /**
         * Each adapter is looked up once in the constructor and reused for every read and write.
         * The options and elements adapters come from the same List-of-PageElement type token.
         */
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<List<Event>> eventsAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<List<PageElement>> elementsAdapter;
        private final TypeAdapter<ColorValue> colorAdapter;
        private final TypeAdapter<Divider> dividerAdapter;
        /**
         * Defaults start as null, so a field absent from the JSON stays null unless its setter
         * below was called before reading.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private List<Event> defaultEvents = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private List<PageElement> defaultElements = null;
        private ColorValue defaultColor = null;
        private Divider defaultDivider = null;

        /**
         * The casts are unchecked because getAdapter with a parameterized TypeToken returns a
         * wildcard-typed adapter; the token fixes the element type that the adapter decodes.
         */
        @SuppressWarnings("unchecked")
        public BucketRowTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.eventsAdapter = (TypeAdapter<List<Event>>) gson.getAdapter(TypeToken.getParameterized(List.class, Event.class));
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.elementsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.colorAdapter = gson.getAdapter(ColorValue.class);
            this.dividerAdapter = gson.getAdapter(Divider.class);
        }

        /**
         * Each default setter returns the adapter so that calls can be chained. Defaults affect
         * only read; write never consults them.
         */
        public BucketRowTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public BucketRowTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public BucketRowTypeAdapter setDefaultEvents(List<Event> defaultEvents) {
            this.defaultEvents = defaultEvents;
            return this;
        }

        public BucketRowTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public BucketRowTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public BucketRowTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public BucketRowTypeAdapter setDefaultElements(List<PageElement> defaultElements) {
            this.defaultElements = defaultElements;
            return this;
        }

        public BucketRowTypeAdapter setDefaultColor(ColorValue defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public BucketRowTypeAdapter setDefaultDivider(Divider defaultDivider) {
            this.defaultDivider = defaultDivider;
            return this;
        }

        @Override
        public void write(
                JsonWriter jsonWriter, BucketRow object) throws IOException {
            // A null row becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Every field is written under its short key, including nullable fields whose value is
            // null. Read accepts these same keys, so output written here parses back through read.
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
            jsonWriter.name("e");
            elementsAdapter.write(jsonWriter, object.elements());
            jsonWriter.name("c");
            colorAdapter.write(jsonWriter, object.color());
            jsonWriter.name("d");
            dividerAdapter.write(jsonWriter, object.divider());
            jsonWriter.endObject();
        }

        @Override
        public BucketRow read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null row, and the null token is consumed so the reader stays
            // positioned after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the configured defaults and are overwritten only by keys
            // present in the object. If a key appears twice, or in both its spellings, the last
            // value read wins.
            Atom atom0 = defaultAtom;
            String id1 = defaultId;
            List<Event> events2 = defaultEvents;
            PageElement target3 = defaultTarget;
            Flags flags4 = defaultFlags;
            List<PageElement> options5 = defaultOptions;
            List<PageElement> elements6 = defaultElements;
            ColorValue color7 = defaultColor;
            Divider divider8 = defaultDivider;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null value is consumed and skipped, which leaves the field at its
                // default rather than clearing it. For example, with a default id set,
                // {"e_i":null} still yields that default id.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case pairs a long name with its short key, so both spellings fill the same
                // local.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        atom0 = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        id1 = idAdapter.read(jsonReader);
                        continue;
                    }
                    case "events":
                    case "e_e": {
                        events2 = eventsAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        target3 = targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        flags4 = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        options5 = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "elements":
                    case "e": {
                        elements6 = elementsAdapter.read(jsonReader);
                        continue;
                    }
                    case "color":
                    case "c": {
                        color7 = colorAdapter.read(jsonReader);
                        continue;
                    }
                    case "divider":
                    case "d": {
                        divider8 = dividerAdapter.read(jsonReader);
                        continue;
                    }
                    // An unknown key's value is skipped whole, including nested objects or arrays,
                    // so extra fields in the JSON are ignored.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Construction throws NullPointerException when atom, flags or elements is still null,
            // which happens when the key is absent or JSON null and no default was set.
            return new BucketRowParcel(
                    atom0,
                    id1,
                    events2,
                    target3,
                    flags4,
                    options5,
                    elements6,
                    color7,
                    divider8
            );
        }


    }
}
