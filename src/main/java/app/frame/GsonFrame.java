/*
 * Adds a Gson TypeAdapter that turns a Frame into a JSON object and back. On write, each of the
 * nine properties goes to its own delegate adapter under its short key. On read, the short and
 * long names are both accepted, unknown keys are skipped, and an absent or null key keeps a
 * per-adapter default. The result is built directly as a ParcelableFrame, so a missing atom, flags
 * or elements without a default fails in the constructor.
 */
package app.frame;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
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

abstract class GsonFrame extends AutoValueFrame {

    /**
     * Passes every property through unchanged; the null checks for atom, flags and elements happen
     * in the superclass constructor.
     */
    GsonFrame(Atom atom, String id, List<Event> events, PageElement target, Flags flags, List<PageElement> options, ColorValue backgroundColor, Rect2 padding, List<PageElement> elements) {
        super(atom, id, events, target, flags, options, backgroundColor, padding, elements);
    }

    /**
     * Reads and writes {@link Frame} as json. Short keys are written; both the long and the short keys are read.
     */
    public final static class FrameTypeAdapter extends TypeAdapter<Frame> {

        /**
         * The delegate adapters are looked up once from the given Gson and reused for every read
         * and write.
         */
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<List<Event>> eventsAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter; // frames can be flagged
        private final TypeAdapter<List<PageElement>> optionsAdapter; // frames can have options
        private final TypeAdapter<ColorValue> backgroundColorAdapter; // frame's background color
        private final TypeAdapter<Rect2> paddingAdapter; // frame's padding around its elements
        private final TypeAdapter<List<PageElement>> elementsAdapter; // frame's sub elements


        /**
         * Starting values used by read for keys that are absent or whose value is JSON null. They
         * stay null unless a setter below is called.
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


        @SuppressWarnings("unchecked")
        public FrameTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            // The cast is unchecked because TypeToken.getParameterized yields a wildcard token,
            // though Gson returns the adapter for List<Event>.
            this.eventsAdapter = (TypeAdapter<List<Event>>) gson.getAdapter(TypeToken.getParameterized(List.class, Event.class));
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.backgroundColorAdapter = gson.getAdapter(ColorValue.class);
            this.paddingAdapter = gson.getAdapter(Rect2.class);
            // Options and elements share the List<PageElement> type, so both get the same kind of
            // adapter from Gson.
            this.elementsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));


        }

        /**
         * Each default setter returns this, so several can be chained after the constructor; they
         * affect only later read calls.
         */
        public FrameTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public FrameTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public FrameTypeAdapter setDefaultEvents(List<Event> defaultEvents) {
            this.defaultEvents = defaultEvents;
            return this;
        }

        public FrameTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public FrameTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public FrameTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public FrameTypeAdapter setDefaultBackgroundColor(ColorValue defaultBackgroundColor) {
            this.defaultBackgroundColor = defaultBackgroundColor;
            return this;
        }

        public FrameTypeAdapter setDefaultPadding(Rect2 defaultPadding) {
            this.defaultPadding = defaultPadding;
            return this;
        }

        public FrameTypeAdapter setDefaultElements(List<PageElement> defaultElements) {
            this.defaultElements = defaultElements;
            return this;
        }


        @SuppressWarnings("ConstantConditions")
        @Override
        public void write(JsonWriter out, Frame instance) throws IOException {
            // A null frame is written as a JSON null instead of an object.
            if (instance == null) {
                out.nullValue();
                return;
            }
            // All nine keys are written in a fixed order, using short keys only. A null property
            // is handed to its adapter as null, so whether its key appears depends on the writer's
            // null serialization setting.
            out.beginObject();
            out.name("e_a");
            atomAdapter.write(out, instance.atom());
            out.name("e_i");
            idAdapter.write(out, instance.id());
            out.name("e_e");
            eventsAdapter.write(out, instance.events());
            out.name("e_t");
            targetAdapter.write(out, instance.target());
            out.name("e_f");
            flagsAdapter.write(out, instance.flags());
            out.name("e_o");
            optionsAdapter.write(out, instance.options());
            out.name("bc");
            backgroundColorAdapter.write(out, instance.backgroundColor());
            out.name("p");
            paddingAdapter.write(out, instance.padding());
            out.name("e");
            elementsAdapter.write(out, instance.elements());
            out.endObject();
        }

        @SuppressWarnings({"UnnecessaryLocalVariable", "ConstantConditions"})
        @Override
        public Frame read(JsonReader in) throws IOException {
            // A JSON null in place of the object reads as a null frame without consuming anything
            // else.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each local starts at its configured default, so a key missing from the input leaves
            // that default in the result.
            Atom atom_e_a = this.defaultAtom;
            String id_e_i = this.defaultId;
            List<Event> events_e_e = this.defaultEvents;
            PageElement target_e_t = this.defaultTarget;
            Flags flags_e_f = this.defaultFlags;
            List<PageElement> options_e_o = this.defaultOptions;
            ColorValue backgroundColor_bc = this.defaultBackgroundColor;
            Rect2 padding_p = this.defaultPadding;
            List<PageElement> elements_e = this.defaultElements;


            while (in.hasNext()) {
                String _name = in.nextName();
                // A key with an explicit JSON null is consumed and ignored, leaving the default or
                // an earlier value for that property in place.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each property accepts its long and short name. If both appear, the later one
                // wins: for "atom" followed by "e_a", the value under "e_a" is kept.
                switch (_name) {
                    case "atom":
                    case "e_a":
                        atom_e_a = this.atomAdapter.read(in);
                        continue;
                    case "id":
                    case "e_i":
                        id_e_i = this.idAdapter.read(in);
                        continue;
                    case "events":
                    case "e_e":
                        events_e_e = this.eventsAdapter.read(in);
                        continue;
                    case "target":
                    case "e_t":
                        target_e_t = this.targetAdapter.read(in);
                        continue;
                    case "flags":
                    case "e_f":
                        flags_e_f = this.flagsAdapter.read(in);
                        continue;
                    case "options":
                    case "e_o":
                        options_e_o = this.optionsAdapter.read(in);
                        continue;
                    case "background_color":
                    case "bc":
                        backgroundColor_bc = this.backgroundColorAdapter.read(in);
                        continue;
                    case "padding":
                    case "p":
                        padding_p = this.paddingAdapter.read(in);
                        continue;
                    case "elements":
                    case "e":
                        elements_e = this.elementsAdapter.read(in);
                        continue;

                    default:
                        // Unknown keys are skipped whole, including any nested object or array, so
                        // the reader stays aligned for the next name.
                        in.skipValue();
                }
            }
            in.endObject();

            // The constructor throws NullPointerException if atom, flags or elements is still
            // null. For example, {"e_f":{},"e":[]} with no default atom fails with "Null atom".
            return new ParcelableFrame(atom_e_a, id_e_i, events_e_e, target_e_t, flags_e_f, options_e_o, backgroundColor_bc, padding_p, elements_e);
        }
    }
}
