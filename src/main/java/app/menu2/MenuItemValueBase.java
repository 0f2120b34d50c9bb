/*
 * Adds a streaming Gson TypeAdapter for OptionItem on top of the menu item value. write emits a
 * JSON object with the six short keys in a fixed order and writes nullValue for absent fields.
 * read accepts either short or long keys in any order and builds a ParcelableMenuItem. Per-field
 * default values, set through chained setters before reading, fill in any field that the JSON
 * omits or gives as null. Delegate adapters for each field type are fetched from the supplied Gson
 * on first use and reused by both directions, with the string adapter shared by id and text.
 */
package app.menu2;

import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

/**
 * Only passes the fields through, giving ParcelableMenuItem a superclass that carries the adapter.
 */
abstract class MenuItemValueBase extends MenuItemValue {

    MenuItemValueBase(Atom atom, String id,
                      PageElement target, Flags flags,
                      List<PageElement> options, String text) {
        super(atom, id, target, flags, options, text);
    }

    /**
     * Converts OptionItem to and from JSON; the Gson instance passed in supplies the adapters for
     * Atom, PageElement, Flags, String and List of PageElement.
     */
    public static final class MenuItemGsonAdapter extends TypeAdapter<OptionItem> {
        private final Gson gson;
        // Delegate adapters are looked up lazily and cached.
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;

        /**
         * Starting values for read; all are null until a setter changes them, and they apply to
         * every later call of read on this adapter.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultText = null;

        public MenuItemGsonAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null item becomes JSON null. Each of the six names is written for every item, followed
         * by nullValue when that field is null.
         */
        @Override
        public void write(JsonWriter writer, OptionItem object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            // Keys are written in the order e_a, e_i, e_t, e_f, e_o, tx; read does not depend on
            // this order.
            writer.beginObject();
            writer.name("e_a");
            if (object.atom() == null) {
                writer.nullValue();
            } else {
                // The cached adapter is copied into a local first, so the volatile field is read
                // once; if two threads race, each may look it up and store it, which only repeats
                // the lookup.
                TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                if (atomTypeAdapter == null) {
                    atomTypeAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomTypeAdapter;
                }
                atomTypeAdapter.write(writer, object.atom());
            }
            writer.name("e_i");
            if (object.id() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(writer, object.id());
            }
            writer.name("e_t");
            if (object.target() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PageElement> pageElementTypeAdapter = this.targetAdapter;
                if (pageElementTypeAdapter == null) {
                    pageElementTypeAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = pageElementTypeAdapter;
                }
                pageElementTypeAdapter.write(writer, object.target());
            }
            writer.name("e_f");
            if (object.flags() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                if (flagsTypeAdapter == null) {
                    flagsTypeAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsTypeAdapter;
                }
                flagsTypeAdapter.write(writer, object.flags());
            }
            writer.name("e_o");
            if (object.options() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<PageElement>> listTypeAdapter = this.optionsAdapter;
                if (listTypeAdapter == null) {
                    // getAdapter on a parameterized TypeToken returns a wildcard-typed adapter, so
                    // this cast is unchecked but matches the List of PageElement token built here.
                    listTypeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = listTypeAdapter;
                }
                listTypeAdapter.write(writer, object.options());
            }
            // text shares stringAdapter with id, so whichever field is written or read first fills
            // the cache for both.
            writer.name("tx");
            if (object.text() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(writer, object.text());
            }
            writer.endObject();
        }

        /**
         * JSON null at the top level yields a null item rather than an exception.
         */
        @Override
        public OptionItem read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Fields start from the defaults, so a key that never appears keeps its default value.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            String text = defaultText;

            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A JSON null value is consumed and ignored, which leaves the field at its default
                // instead of setting it to null; with defaultText set to "x", {"tx":null} reads
                // back text "x".
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Each field accepts its short key or its long name; if both appear, the later one
                // wins, so {"e_i":"a","id":"b"} gives id "b".
                switch (_name) {
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                        if (atomTypeAdapter == null) {
                            atomTypeAdapter = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = atomTypeAdapter;
                        }
                        atom = atomTypeAdapter.read(reader);
                        continue;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        id = stringTypeAdapter.read(reader);
                        continue;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> pageElementTypeAdapter = this.targetAdapter;
                        if (pageElementTypeAdapter == null) {
                            pageElementTypeAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = pageElementTypeAdapter;
                        }
                        target = pageElementTypeAdapter.read(reader);
                        continue;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                        if (flagsTypeAdapter == null) {
                            flagsTypeAdapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsTypeAdapter;
                        }
                        flags = flagsTypeAdapter.read(reader);
                        continue;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> listTypeAdapter = this.optionsAdapter;
                        if (listTypeAdapter == null) {
                            listTypeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = listTypeAdapter;
                        }
                        options = listTypeAdapter.read(reader);
                        continue;
                    }
                    case "tx":
                    case "text": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        text = stringTypeAdapter.read(reader);
                        continue;
                    }
                    // Unknown keys are skipped together with their whole value, so extra fields,
                    // including nested objects, do not break reading.
                    default: {
                        reader.skipValue();
                        continue;
                    }
                }
            }
            // endObject checks that the object closes here, after every name and value has been
            // consumed.
            reader.endObject();
            // The constructor chain enforces the required fields: if atom, flags or text is still
            // null after reading and no default was set, this throws NullPointerException, for
            // example "Null atom" for an object with no e_a or atom key.
            return new ParcelableMenuItem(
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    text);
        }

        /**
         * Each setter returns this so defaults can be chained right after construction, before the
         * adapter is used for reading; write ignores the defaults.
         */
        public MenuItemGsonAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public MenuItemGsonAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public MenuItemGsonAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public MenuItemGsonAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public MenuItemGsonAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public MenuItemGsonAdapter setDefaultText(String defaultText) {
            this.defaultText = defaultText;
            return this;
        }
    }
}
