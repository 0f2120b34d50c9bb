/*
 * Converts ExpandItem to and from JSON with Gson; the adapter sits inside the abstract class
 * between ExpandCardItemValue and ParcelableExpandCardItem. The constructor asks the Gson instance
 * for one delegate adapter per property. write puts each property under a short key, and read
 * accepts either that short key or a longer alternate name. A property that is absent or null in
 * the JSON falls back to the default set through the chained setters. read always builds a
 * ParcelableExpandCardItem, whose constructor throws if atom, flags or expand is still null.
 */
package expandable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.color2.Background;
import app.expand.ExpandableElement;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class ExpandCardItemBase extends ExpandCardItemValue {
    /**
     * Passes every property straight through to ExpandCardItemValue, which does the required-field
     * null checks.
     */
    ExpandCardItemBase(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Background backgroundColor, ExpandableElement expand) {
        super(atom, id, target, flags, options, backgroundColor, expand);
    }

    public static final class ExpandCardItemTypeAdapter extends TypeAdapter<ExpandItem> {
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<Background> backgroundColorAdapter;
        private final TypeAdapter<ExpandableElement> expandAdapter;
        /**
         * Every default starts null, so unless a setter is called, a JSON object lacking the atom,
         * flags or expand key makes read end in a NullPointerException.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private Background defaultBackgroundColor = null;
        private ExpandableElement defaultExpand = null;

        public ExpandCardItemTypeAdapter(Gson gson) {
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // getAdapter for a parameterized TypeToken is typed with a wildcard, so the result has
            // to be cast to the List<PageElement> adapter type.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.backgroundColorAdapter = gson.getAdapter(Background.class);
            this.expandAdapter = gson.getAdapter(ExpandableElement.class);
        }

        /**
         * Each default setter returns this so the setters can be chained, and it affects only read
         * calls made afterward.
         */
        public ExpandCardItemTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ExpandCardItemTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ExpandCardItemTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ExpandCardItemTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public ExpandCardItemTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ExpandCardItemTypeAdapter setDefaultBackgroundColor(Background defaultBackgroundColor) {
            this.defaultBackgroundColor = defaultBackgroundColor;
            return this;
        }

        public ExpandCardItemTypeAdapter setDefaultExpand(ExpandableElement defaultExpand) {
            this.defaultExpand = defaultExpand;
            return this;
        }

        @Override
        public void write(JsonWriter writer, ExpandItem object) throws IOException {
            // A null item becomes JSON null. Otherwise all seven properties are written under
            // their short keys in a fixed order, which read does not rely on.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("e_a");
            atomAdapter.write(writer, object.atom());
            writer.name("e_i");
            idAdapter.write(writer, object.id());
            writer.name("e_t");
            targetAdapter.write(writer, object.target());
            writer.name("e_f");
            flagsAdapter.write(writer, object.flags());
            writer.name("e_o");
            optionsAdapter.write(writer, object.options());
            writer.name("bc");
            backgroundColorAdapter.write(writer, object.backgroundColor());
            writer.name("e");
            expandAdapter.write(writer, object.expand());
            writer.endObject();
        }

        @Override
        public ExpandItem read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Each local starts at its configured default, so a key that never appears leaves the
            // default in place.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            Background backgroundColor = defaultBackgroundColor;
            ExpandableElement expand = defaultExpand;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // An explicit JSON null is consumed and skipped, so it also keeps the default
                // instead of storing null; for example, {"e_i": null} yields defaultId.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Both spellings of a key set the same local. If both appear, for example "id"
                // followed by "e_i", the later value wins.
                switch (_name) {
                    case "atom":
                    case "e_a":
                        atom = this.atomAdapter.read(reader);
                        continue;
                    case "id":
                    case "e_i":
                        id = this.idAdapter.read(reader);
                        continue;
                    case "target":
                    case "e_t":
                        target = this.targetAdapter.read(reader);
                        continue;
                    case "flags":
                    case "e_f":
                        flags = this.flagsAdapter.read(reader);
                        continue;
                    case "options":
                    case "e_o":
                        options = optionsAdapter.read(reader);
                        continue;
                    case "back_color":
                    case "bc":
                        backgroundColor = backgroundColorAdapter.read(reader);
                        continue;
                    case "expand":
                    case "e":
                        expand = expandAdapter.read(reader);
                        continue;
                    default:
                        // For an unrecognised key the value is skipped, and the loop moves on to
                        // the next name.
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // The constructor throws NullPointerException if atom, flags or expand is still null
            // at this point.
            return new ParcelableExpandCardItem(atom, id, target, flags, options, backgroundColor, expand);
        }
    }
}
