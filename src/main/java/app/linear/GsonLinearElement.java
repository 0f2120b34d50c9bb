/*
 * Reads and writes a LinearElement as a JSON object through Gson's streaming API. The TypeAdapter
 * looks up one delegate adapter per property from the Gson instance when it is constructed; write
 * then emits all nine properties under their short keys, while read accepts either the short or
 * the long key and starts from per-property defaults. The defaults are mutable fields on the
 * adapter, set through chained setters, and they affect every later read by that adapter instance.
 * Reading always ends by building a ParcelableLinearElement, whose constructor throws
 * NullPointerException if atom, flags or elements is still null after the JSON and the defaults
 * are applied.
 */
package app.linear;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.color2.Rect2;

import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("unused")
abstract class GsonLinearElement extends AbstractLinearElement {

    GsonLinearElement(
            Atom atom,
            String id,
            List<Event> events,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ColorValue backgroundColor,
            Rect2 padding,
            List<PageElement> elements) {
        super(atom, id, events, target, flags, options, backgroundColor, padding, elements);
    }

    /**
     * One instance can serve many reads and writes, and all of them share the same defaults.
     */
    public static final class TypeAdapter extends com.google.gson.TypeAdapter<LinearElement> {
        /**
         * Each default seeds the matching local in read and stays in place whenever the JSON omits
         * the key or gives it an explicit null; all nine start as null.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private List<Event> defaultEvents = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ColorValue defaultBackgroundColor = null;
        private Rect2 defaultPadding = null;
        private List<PageElement> defaultElements = null;
        private final com.google.gson.TypeAdapter<Atom> atomAdapter;
        private final com.google.gson.TypeAdapter<String> idAdapter;
        private final com.google.gson.TypeAdapter<List<Event>> eventsAdapter;
        private final com.google.gson.TypeAdapter<PageElement> targetAdapter;
        private final com.google.gson.TypeAdapter<Flags> flagsAdapter;
        private final com.google.gson.TypeAdapter<List<PageElement>> optionsAdapter;
        private final com.google.gson.TypeAdapter<ColorValue> backgroundColorAdapter;
        private final com.google.gson.TypeAdapter<Rect2> paddingAdapter;
        private final com.google.gson.TypeAdapter<List<PageElement>> elementsAdapter;
        /**
         * List properties need parameterized type tokens because List.class alone loses the
         * element type, and the casts are unchecked because getAdapter on such a token returns an
         * adapter of a wildcard type. Options and elements ask for the same List of PageElement
         * type.
         */
        @SuppressWarnings("unchecked")
        public TypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.eventsAdapter = (com.google.gson.TypeAdapter<List<Event>>) gson.getAdapter(TypeToken.getParameterized(List.class, Event.class));
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            this.optionsAdapter = (com.google.gson.TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.backgroundColorAdapter = gson.getAdapter(ColorValue.class);
            this.paddingAdapter = gson.getAdapter(Rect2.class);
            this.elementsAdapter = (com.google.gson.TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
        }
        /**
         * Each setter returns the adapter itself so defaults can be chained after construction; a
         * default for atom, flags or elements lets JSON that lacks that key still build an
         * element.
         */
        public TypeAdapter setDefaultAtom(Atom defaultValue) {
            this.defaultAtom = defaultValue;
            return this;
        }
        public TypeAdapter setDefaultId(String defaultValue) {
            this.defaultId = defaultValue;
            return this;
        }
        public TypeAdapter setDefaultEvents(List<Event> defaultValue) {
            this.defaultEvents = defaultValue;
            return this;
        }
        public TypeAdapter setDefaultTarget(PageElement defaultValue) {
            this.defaultTarget = defaultValue;
            return this;
        }
        public TypeAdapter setDefaultFlags(Flags defaultValue) {
            this.defaultFlags = defaultValue;
            return this;
        }
        public TypeAdapter setDefaultOptions(List<PageElement> defaultValue) {
            this.defaultOptions = defaultValue;
            return this;
        }
        public TypeAdapter setDefaultBackgroundColor(ColorValue defaultValue) {
            this.defaultBackgroundColor = defaultValue;
            return this;
        }
        public TypeAdapter setDefaultPadding(Rect2 defaultValue) {
            this.defaultPadding = defaultValue;
            return this;
        }
        public TypeAdapter setDefaultElements(List<PageElement> defaultValue) {
            this.defaultElements = defaultValue;
            return this;
        }
        /**
         * A null element is written as JSON null rather than as an empty object. Otherwise every
         * property is written under its short key in constructor order, each value handed to its
         * delegate adapter, null values included.
         */
        @SuppressWarnings("ALL")
        @Override
        public void write(JsonWriter jsonWriter, LinearElement object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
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
            jsonWriter.name("bc");
            backgroundColorAdapter.write(jsonWriter, object.backgroundColor());
            jsonWriter.name("p");
            paddingAdapter.write(jsonWriter, object.padding());
            jsonWriter.name("e");
            elementsAdapter.write(jsonWriter, object.elements());
            jsonWriter.endObject();
        }
        @SuppressWarnings("ALL")
        @Override
        public LinearElement read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null element, and the null is consumed so the reader ends up
            // past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the defaults, so a key absent from the JSON keeps its default
            // value.
            Atom atomName = this.defaultAtom;
            String idName = this.defaultId;
            List<Event> eventsName = this.defaultEvents;
            PageElement targetName = this.defaultTarget;
            Flags flagsName = this.defaultFlags;
            List<PageElement> optionsName = this.defaultOptions;
            ColorValue backgroundColorName = this.defaultBackgroundColor;
            Rect2 paddingName = this.defaultPadding;
            List<PageElement> elementsName = this.defaultElements;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and skipped, which leaves the default in place
                // rather than clearing it; for a required property with no default this still ends
                // in the constructor's NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each property answers to a short and a long key, and when both appear the one
                // read last wins. Example: {"e_a": A, "id": "x", "zz": 1} sets atom from e_a and
                // id from the long key, and zz goes to the default branch.
                switch (_name) {
                
                    case "e_a":
                    case "atom": {
                        atomName = atomAdapter.read(jsonReader);
                        continue;
                    }
                    
                    case "e_i":
                    case "id": {
                        idName = idAdapter.read(jsonReader);
                        continue;
                    }
                    
                    case "e_e":
                    case "events": {
                        eventsName = eventsAdapter.read(jsonReader);
                        continue;
                    }
                    
                    case "e_t":
                    case "target": {
                        targetName = targetAdapter.read(jsonReader);
                        continue;
                    }
                    
                    case "e_f":
                    case "flags": {
                        flagsName = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    
                    case "e_o":
                    case "options": {
                        optionsName = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    
                    case "bc":
                    case "background_color": {
                        backgroundColorName = backgroundColorAdapter.read(jsonReader);
                        continue;
                    }
                    
                    case "p":
                    case "padding": {
                        paddingName = paddingAdapter.read(jsonReader);
                        continue;
                    }
                    
                    case "e":
                    case "elements": {
                        elementsName = elementsAdapter.read(jsonReader);
                        continue;
                    }

                    // Unknown keys are skipped whole, nested objects included, so extra fields do
                    // not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader is positioned after this object for
            // whatever reads next; the element is built only once the whole object has been read.
            jsonReader.endObject();
            return new ParcelableLinearElement(
                    atomName,
                    idName,
                    eventsName,
                    targetName,
                    flagsName,
                    optionsName,
                    backgroundColorName,
                    paddingName,
                    elementsName);
        }
    }
}
