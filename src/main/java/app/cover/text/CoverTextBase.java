/*
 * Converts CoverText values to and from JSON with a streaming Gson adapter. Writing emits six
 * keys: the five shared element fields under short names and the text under "cover_text". Reading
 * accepts short or long names, skips unknown keys and starts every field from a configurable
 * default. Sub-adapters for each field type are fetched from the Gson instance on first use and
 * cached in volatile fields shared by write and read.
 */
package app.cover.text;

import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;

/**
 * Only forwards all six values to the CoverTextImpl constructor, which rejects a null atom, flags
 * or text.
 */
abstract class CoverTextBase extends CoverTextImpl {

    CoverTextBase(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity text) {
        super(atom, id, target, flags, options, text);
    }

    public final static class GsonAdapter extends TypeAdapter<CoverText> {

        private final Gson gson;
        /**
         * Each adapter is looked up from gson on first use and then reused. volatile lets other
         * threads see the stored reference, and a race at worst looks it up twice.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        /**
         * Start values for each read, kept when a key is absent or null in the JSON. They are set
         * through the setters below and are not volatile.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultText = null;

        public GsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, CoverText object) throws IOException {
            // A null CoverText is written as a JSON null rather than as an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is named even when its value is null; whether such a name-null pair
            // reaches the output depends on the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // Reading the volatile field once into a local keeps the null check and the call
                // on the same reference.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    this.atomAdapter = atomAdapter = gson.getAdapter(Atom.class);
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    this.flagsAdapter = flagsAdapter = gson.getAdapter(Flags.class);
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // The cast is unchecked because getParameterized yields an untyped token; it
                    // matches the List<PageElement> type built here.
                    this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            // The text uses its full name as its only key, which matches what read accepts.
            jsonWriter.name("cover_text");
            if (object.text() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    this.textAdapter = textAdapter = gson.getAdapter(TextEntity.class);
                }
                textAdapter.write(jsonWriter, object.text());
            }
            jsonWriter.endObject();
        }

        @Override
        public CoverText read(JsonReader jsonReader) throws IOException {
            // A JSON null gives a null CoverText, not an object built from defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every field starts from its configured default, so a key absent from the JSON leaves
            // that default in the result.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            TextEntity text = this.defaultText;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null keeps the default value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Short and long names map to the same field, and if both appear the later one
                // wins; for example, {"e_i":"a","id":"b"} yields id "b".
                switch (_name) {
                    case "e_a":
                    case "atom":
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            this.atomAdapter = atomAdapter = gson.getAdapter(Atom.class);
                        }
                        atom = atomAdapter.read(jsonReader);
                        break;
                    case "e_i":
                    case "id":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        id = stringAdapter.read(jsonReader);
                        break;
                    case "e_t":
                    case "target":
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            this.targetAdapter = targetAdapter = gson.getAdapter(PageElement.class);
                        }
                        target = targetAdapter.read(jsonReader);
                        break;
                    case "e_f":
                    case "flags":
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            this.flagsAdapter = flagsAdapter = gson.getAdapter(Flags.class);
                        }
                        flags = flagsAdapter.read(jsonReader);
                        break;
                    case "e_o":
                    case "options":
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        options = optionsAdapter.read(jsonReader);
                        break;
                    // Only "cover_text" is accepted for the text; a "text" key falls to the
                    // default branch and is skipped.
                    case "cover_text":
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            this.textAdapter = textAdapter = gson.getAdapter(TextEntity.class);
                        }
                        text = textAdapter.read(jsonReader);
                        break;
                    default:
                        // Skipping an unknown value keeps the reader positioned at the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // The six collected values, defaults included, go to ParcelableCoverBadgeText; an
            // atom, flags or text still null from its default reaches that constructor as null.
            return new ParcelableCoverBadgeText(atom, id, target, flags, options, text);
        }

        /**
         * Each setter returns this for chaining and affects only later reads. A default object is
         * shared by reference with every value read afterwards.
         */
        public GsonAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public GsonAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public GsonAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public GsonAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public GsonAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public GsonAdapter setDefaultText(TextEntity text) {
            this.defaultText = text;
            return this;
        }
    }

}
