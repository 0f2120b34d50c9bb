/*
 * Converts Divider objects to and from JSON with Gson, and passes the shared constructor through
 * to ParcelableDivider. DividerTypeAdapter gets one delegate adapter per field from the Gson
 * instance when it is built. It writes each field under a short key and reads either the short key
 * or the long alias back into a ParcelableDivider. Optional defaults, set through chained setters
 * before reading, seed every field, so fields whose members are absent or null keep those values.
 */
package divider;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

abstract class AbstractDivider extends DividerValue {
    AbstractDivider(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ColorValue color) {
        super(atom, id, target, flags, options, color);
    }

    /**
     * Holds one delegate adapter per field, resolved once in the constructor, plus per-field
     * fallback values that only read uses; write ignores the defaults.
     */
    public static final class DividerTypeAdapter extends TypeAdapter<Divider> {

        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<ColorValue> colorAdapter;

        /**
         * All defaults start null, so unless setDefaultAtom and setDefaultFlags are called, a JSON
         * object lacking those members reaches the DividerValue constructor with null and fails
         * there with NullPointerException.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ColorValue defaultColor = null;

        @SuppressWarnings("unchecked")
        public DividerTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // The list adapter is looked up with a parameterized token so the element type
            // PageElement is known; the unchecked cast is needed because that lookup returns a
            // wildcard-typed adapter.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.colorAdapter = gson.getAdapter(ColorValue.class);
        }

        public DividerTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public DividerTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public DividerTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public DividerTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public DividerTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public DividerTypeAdapter setDefaultColor(ColorValue defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        /**
         * Writes a null Divider as JSON null; otherwise emits all six fields in a fixed order,
         * always under the short keys, and passes each value, null or not, to that field's
         * adapter, so output never uses the long aliases.
         */
        @Override
        public void write(JsonWriter writer, Divider value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("e_a");
            atomAdapter.write(writer, value.atom());
            writer.name("e_i");
            idAdapter.write(writer, value.id());
            writer.name("e_t");
            targetAdapter.write(writer, value.target());
            writer.name("e_f");
            flagsAdapter.write(writer, value.flags());
            writer.name("e_o");
            optionsAdapter.write(writer, value.options());
            writer.name("c");
            colorAdapter.write(writer, value.color());
            writer.endObject();
        }

        /**
         * Reads members in any order; each field starts from its default and is overwritten by the
         * last non-null member naming it. Example: {"e_i":"a","id":"b"} yields id "b", while
         * {"id":null} leaves id at defaultId.
         */
        @Override
        public Divider read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            ColorValue color = defaultColor;
            while (reader.hasNext()) {
                final String _key = reader.nextName();
                // A JSON null is consumed and ignored, so it never replaces a default with null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Each field accepts both its long name and its short key, matching the
                // SerializedName alternates declared on DividerValue.
                switch (_key) {
                    case "atom":
                    case "e_a":
                        atom = atomAdapter.read(reader);
                        continue;
                    case "id":
                    case "e_i":
                        id = idAdapter.read(reader);
                        continue;
                    case "target":
                    case "e_t":
                        target = targetAdapter.read(reader);
                        continue;
                    case "flags":
                    case "e_f":
                        flags = flagsAdapter.read(reader);
                        continue;
                    case "options":
                    case "e_o":
                        options = optionsAdapter.read(reader);
                        continue;
                    case "color":
                    case "c":
                        color = colorAdapter.read(reader);
                        continue;
                    // Unknown members are skipped whole, nested objects included, so extra keys do
                    // not break parsing.
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            // The result is always a ParcelableDivider, whose constructor rejects a null atom or
            // flags.
            return new ParcelableDivider(atom, id, target, flags, options, color);
        }
    }
}
