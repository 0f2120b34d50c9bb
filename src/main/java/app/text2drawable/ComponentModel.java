/*
 * Converts Text2Drawable values to and from JSON with Gson through the nested
 * ComponentModelTypeAdapter. Writing emits seven fields under the short keys e_a, e_i, e_t, e_f,
 * e_o, t and dt, using a JSON null for each absent value. Reading starts from configurable
 * defaults, replaces each one with any non-null value it finds, and returns a Text2DrawableParcel.
 * Each field's delegate adapter is fetched from Gson on first use and then cached for both
 * directions.
 */
package app.text2drawable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;
import app.text.element.DrawableText;

import java.io.IOException;
import java.util.List;

/**
 * Abstract base that only forwards its seven constructor values to Text2DrawableValue; the
 * parameter names match the short JSON keys the adapter uses.
 */
abstract class ComponentModel extends Text2DrawableValue {

    ComponentModel(Atom e_a, String e_i, PageElement e_t, Flags e_f, List<PageElement> e_o, TextEntity t, DrawableText dt) {
        super(e_a, e_i, e_t, e_f, e_o, t, dt);
    }

    /**
     * Configure the defaults with the chained setDefault methods before reading; every later read
     * uses them.
     */
    public static final class ComponentModelTypeAdapter extends TypeAdapter<Text2Drawable> {

        /**
         * Supplies the delegate adapter for each field type; it is never asked for a Text2Drawable
         * adapter.
         */
        private final Gson gson;
        /**
         * A read returns these values for fields that are missing from the JSON or given as null;
         * all of them start as null.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private TextEntity defaultText = null;
        private DrawableText defaultDrawableText = null;

        /**
         * Caches filled lazily and marked volatile, so an adapter cached by one thread is visible
         * to others. Two threads on first use may both call gson.getAdapter, and the last store
         * wins.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<DrawableText> drawableTextAdapter;

        public ComponentModelTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each setter returns this so calls can be chained; a default set here is also what a read
         * keeps when the JSON gives that key a null value.
         */
        public ComponentModelTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ComponentModelTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ComponentModelTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ComponentModelTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public ComponentModelTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ComponentModelTypeAdapter setDefaultText(TextEntity defaultText) {
            this.defaultText = defaultText;
            return this;
        }

        public ComponentModelTypeAdapter setDefaultDrawableText(DrawableText defaultDrawableText) {
            this.defaultDrawableText = defaultDrawableText;
            return this;
        }

        /**
         * Writes a null object as JSON null; otherwise the keys come in the fixed order e_a, e_i,
         * e_t, e_f, e_o, t, dt. Whether a null field's entry appears depends on the writer's
         * serializeNulls setting: when it is off, JsonWriter drops a pending name that is followed
         * by nullValue.
         */
        @Override
        public void write(JsonWriter jsonWriter, Text2Drawable object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local so the null check and the write use
                // the same adapter.
                TypeAdapter atomTypeAdapter = atomAdapter;
                if (atomTypeAdapter == null) {
                    atomTypeAdapter = gson.getAdapter(Atom.class);
                    atomAdapter = atomTypeAdapter;
                }
                atomTypeAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter idTypeAdapter = idAdapter;
                if (idTypeAdapter == null) {
                    idTypeAdapter = gson.getAdapter(String.class);
                    idAdapter = idTypeAdapter;
                }
                idTypeAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter targetTypeAdapter = targetAdapter;
                if (targetTypeAdapter == null) {
                    targetTypeAdapter = gson.getAdapter(PageElement.class);
                    targetAdapter = targetTypeAdapter;
                }
                targetTypeAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter flagsTypeAdapter = flagsAdapter;
                if (flagsTypeAdapter == null) {
                    flagsTypeAdapter = gson.getAdapter(Flags.class);
                    flagsAdapter = flagsTypeAdapter;
                }
                flagsTypeAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter optionsTypeAdapter = optionsAdapter;
                if (optionsTypeAdapter == null) {
                    // A parameterized TypeToken is needed because List.class alone drops the
                    // element type, and Gson would then not treat the elements as PageElement.
                    optionsTypeAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = optionsTypeAdapter;
                }
                optionsTypeAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("t");
            if (object.text() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter textTypeAdapter = textAdapter;
                if (textTypeAdapter == null) {
                    textTypeAdapter = gson.getAdapter(TextEntity.class);
                    textAdapter = textTypeAdapter;
                }
                textTypeAdapter.write(jsonWriter, object.text());
            }
            jsonWriter.name("dt");
            if (object.drawableText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter drawableTextTypeAdapter = drawableTextAdapter;
                if (drawableTextTypeAdapter == null) {
                    drawableTextTypeAdapter = gson.getAdapter(DrawableText.class);
                    drawableTextAdapter = drawableTextTypeAdapter;
                }
                drawableTextTypeAdapter.write(jsonWriter, object.drawableText());
            }
            jsonWriter.endObject();
        }

        @Override
        public Text2Drawable read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every field starts from its default, so a key that never appears keeps the
            // configured value.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            TextEntity text = this.defaultText;
            DrawableText drawableText = this.defaultDrawableText;
            // A key that appears twice, or both "id" and "e_i" given together, resolves to
            // whichever comes later, since each case overwrites the local.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null leaves the field at its default instead of setting it to null.
                // For example, after setDefaultId("d"), {"e_i":null} reads id as "d".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Both the long and the short key are accepted for each field.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        TypeAdapter atomTypeAdapter = atomAdapter;
                        if (atomTypeAdapter == null) {
                            atomTypeAdapter = gson.getAdapter(Atom.class);
                            atomAdapter = atomTypeAdapter;
                        }
                        atom = (Atom) atomTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter idTypeAdapter = idAdapter;
                        if (idTypeAdapter == null) {
                            idTypeAdapter = gson.getAdapter(String.class);
                            idAdapter = idTypeAdapter;
                        }
                        id = (String) idTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter targetTypeAdapter = targetAdapter;
                        if (targetTypeAdapter == null) {
                            targetTypeAdapter = gson.getAdapter(PageElement.class);
                            targetAdapter = targetTypeAdapter;
                        }
                        target = (PageElement) targetTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter flagsTypeAdapter = flagsAdapter;
                        if (flagsTypeAdapter == null) {
                            flagsTypeAdapter = gson.getAdapter(Flags.class);
                            flagsAdapter = flagsTypeAdapter;
                        }
                        flags = (Flags) flagsTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter optionsTypeAdapter = optionsAdapter;
                        if (optionsTypeAdapter == null) {
                            optionsTypeAdapter = gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = optionsTypeAdapter;
                        }
                        // Unchecked cast; the runtime value is whatever list the List<PageElement>
                        // adapter builds.
                        options = (List<PageElement>) optionsTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "text":
                    case "t": {
                        TypeAdapter textTypeAdapter = textAdapter;
                        if (textTypeAdapter == null) {
                            textTypeAdapter = gson.getAdapter(TextEntity.class);
                            textAdapter = textTypeAdapter;
                        }
                        text = (TextEntity) textTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "drawable_text":
                    case "dt": {
                        TypeAdapter drawableTextTypeAdapter = drawableTextAdapter;
                        if (drawableTextTypeAdapter == null) {
                            drawableTextTypeAdapter = gson.getAdapter(DrawableText.class);
                            drawableTextAdapter = drawableTextTypeAdapter;
                        }
                        drawableText = (DrawableText) drawableTextTypeAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are consumed with skipValue so the reader moves on to the next
                    // name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The result is always the parcel type, whichever Text2Drawable type was written; no
            // field is required, so all seven may be null.
            return new Text2DrawableParcel(atom, id, target, flags, options, text, drawableText);
        }
    }

}
