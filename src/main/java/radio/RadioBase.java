/*
 * Converts Radio to and from JSON with Gson. RadioTypeAdapter gets one delegate adapter per
 * property from Gson when it is built. write emits a JSON object with the short keys in a fixed
 * order. read starts from configurable default values, replaces each property whose key appears,
 * skips unknown keys and JSON nulls, and finally builds a ParcelableRadio. RadioBase adds only a
 * constructor that forwards to RadioValue.
 */
package radio;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.factory2.ParcelableValue;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class RadioBase extends RadioValue {

    RadioBase(Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, TextEntity text, ParcelableValue<Boolean> checked) {
        super(atom, id, events, target, flags, options, text, checked);
    }


    public static final class RadioTypeAdapter extends TypeAdapter<Radio> {
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<List<Event>> eventsAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<TextEntity> textAdapter;
        private final TypeAdapter<ParcelableValue<Boolean>> checkedAdapter;

        /**
         * Defaults start as null and are used by read for any property whose key is absent or
         * holds JSON null; with no default set, a JSON object lacking "t" or "text" ends with a
         * null text and the RadioValue constructor throws NullPointerException "Null text".
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private List<Event> defaultEvents = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultText = null;
        private ParcelableValue<Boolean> defaultChecked = null;

        /**
         * Delegates are resolved once here and reused by every read and write. The parameterized
         * tokens keep the element types of the lists and of ParcelableValue, so Gson picks
         * adapters for Event, PageElement and Boolean rather than for raw types. The raw casts are
         * needed because getParameterized returns an untyped TypeToken.
         */
        public RadioTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.eventsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, Event.class));
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            this.optionsAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.textAdapter = gson.getAdapter(TextEntity.class);
            this.checkedAdapter = (TypeAdapter<ParcelableValue<Boolean>>) gson.getAdapter(TypeToken.getParameterized(ParcelableValue.class, Boolean.class));
        }

        /**
         * Each setter returns this so defaults can be chained, and it affects only later read
         * calls, never write. A default object is not copied, so the same instance goes into every
         * Radio that is read without that key.
         */
        public RadioTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public RadioTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public RadioTypeAdapter setDefaultEvents(List<Event> events) {
            this.defaultEvents = events;
            return this;
        }

        public RadioTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public RadioTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public RadioTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public RadioTypeAdapter setDefaultText(TextEntity text) {
            this.defaultText = text;
            return this;
        }

        public RadioTypeAdapter setDefaultChecked(ParcelableValue<Boolean> checked) {
            this.defaultChecked = checked;
            return this;
        }


        /**
         * A null Radio becomes JSON null. Otherwise the eight keys are written in a fixed order
         * under their short names, each of which read accepts.
         */
        @Override
        public void write(JsonWriter out, Radio value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("e_a");
            this.atomAdapter.write(out, value.atom());
            out.name("e_i");
            this.idAdapter.write(out, value.id());
            out.name("e_e");
            this.eventsAdapter.write(out, value.events());
            out.name("e_t");
            this.targetAdapter.write(out, value.target());
            out.name("e_f");
            this.flagsAdapter.write(out, value.flags());
            out.name("e_o");
            this.optionsAdapter.write(out, value.options());
            out.name("t");
            this.textAdapter.write(out, value.text());
            out.name("c");
            this.checkedAdapter.write(out, value.checked());
            out.endObject();
        }

        @Override
        public Radio read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // The locals begin at the defaults, so a key that never appears leaves its default in
            // place.
            in.beginObject();
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            List<Event> events = this.defaultEvents;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            TextEntity text = this.defaultText;
            ParcelableValue<Boolean> checked = this.defaultChecked;

            // Each property accepts both its long name and its short serialized name.
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and ignored, so the property keeps its default instead
                // of becoming null; for example, {"t": null} with a default text set yields that
                // default text.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // When a key repeats, or both its long and short names appear, the value read last
                // wins; for example, {"t": A, "text": B} ends with text B.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        atom = this.atomAdapter.read(in);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        id = this.idAdapter.read(in);
                        break;
                    }
                    case "events":
                    case "e_e": {
                        events = this.eventsAdapter.read(in);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        target = this.targetAdapter.read(in);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        flags = this.flagsAdapter.read(in);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        options = this.optionsAdapter.read(in);
                        break;
                    }
                    case "text":
                    case "t": {
                        text = this.textAdapter.read(in);
                        break;
                    }
                    case "checked":
                    case "c": {
                        checked = this.checkedAdapter.read(in);
                        break;
                    }
                    // Unknown keys have their whole value skipped, so extra or nested fields do
                    // not break parsing of the rest of the object.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Construction runs the RadioValue null checks, so a missing atom, flags, text or
            // checked with no default surfaces here as a NullPointerException.
            return new ParcelableRadio(atom, id, events, target, flags, options, text, checked);
        }
    }
}
