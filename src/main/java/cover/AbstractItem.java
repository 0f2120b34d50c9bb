/*
 * Gives cover values a common base and a Gson adapter that turns a Cover into a JSON object and
 * reads one back. Writing emits all nine properties under short keys, writing null for any missing
 * value; reading accepts the short key or a long name for each property, in any order, skips
 * unknown keys, and builds a ParcelableCover. Nested values go through adapters fetched from the
 * Gson instance on first use and cached in fields. Properties absent from the input, or present as
 * JSON null, take defaults set through the chainable setters, which start out null.
 */
package cover;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.color2.Background;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class AbstractItem extends CoverValue {


    /**
     * Passes every value to CoverValue unchanged; the type adds only the nested adapter.
     */
    AbstractItem(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec cover, Background backgroundColor, PageElement element, String gravity) {
        super(atom, id, target, flags, options, cover, backgroundColor, element, gravity);
    }


    /**
     * Writes the short JSON keys and reads both the short and the long ones.
     */
    public static final class ItemTypeAdapter extends TypeAdapter<Cover> {

        /**
         * Source of every nested adapter, so nested types use this Gson's registered adapters and
         * settings.
         */
        private final Gson gson;
        /**
         * Cached nested adapters start null and are filled on first use; volatile makes a filled
         * cache visible to other threads, and two threads racing may both fetch, the later store
         * winning.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Shared by the id and gravity properties.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Shared by the target and element properties, which are both PageElement.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Holds the adapter for List<PageElement>, looked up through a parameterized TypeToken so
         * the element type is kept.
         */
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ImageSpec> coverAdapter;
        private volatile TypeAdapter<Background> backgroundColorAdapter;
        /**
         * These defaults seed each local in read(); write() never consults them.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultCover = null;
        private Background defaultBackgroundColor = null;
        private PageElement defaultElement = null;
        private String defaultGravity = null;


        public ItemTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final Cover object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in a fixed order (e_a, e_i, e_t, e_f, e_o, c, bc, e, g) and every
            // key appears even when its value is null.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the field once into a local so the null check and the call use the same
                // adapter even if another thread fills the cache between them.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    this.atomAdapter = atomAdapter = this.gson.getAdapter(Atom.class);
                }
                // The delegated adapter writes the nested value in place right after the name.
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    this.targetAdapter = targetAdapter = this.gson.getAdapter(PageElement.class);
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    this.flagsAdapter = flagsAdapter = this.gson.getAdapter(Flags.class);
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // The unchecked cast is needed because a TypeToken built at runtime carries no
                    // static type, so getAdapter returns a wildcard adapter.
                    this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class,PageElement.class));
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("c");
            if (object.cover() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> coverAdapter = this.coverAdapter;
                if (coverAdapter == null) {
                    this.coverAdapter = coverAdapter = this.gson.getAdapter(ImageSpec.class);
                }
                coverAdapter.write(jsonWriter, object.cover());
            }
            jsonWriter.name("bc");
            if (object.backgroundColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Background> backgroundColorAdapter = this.backgroundColorAdapter;
                if (backgroundColorAdapter == null) {
                    this.backgroundColorAdapter = backgroundColorAdapter = this.gson.getAdapter(Background.class);
                }
                backgroundColorAdapter.write(jsonWriter, object.backgroundColor());
            }
            jsonWriter.name("e");
            if (object.element() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    this.targetAdapter = targetAdapter = this.gson.getAdapter(PageElement.class);
                }
                targetAdapter.write(jsonWriter, object.element());
            }
            jsonWriter.name("g");
            if (object.gravity() == null) {
                // Id and gravity both go through the shared String adapter, which writes a JSON
                // string.
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.gravity());
            }
            jsonWriter.endObject();
        }

        @Override
        public Cover read(final JsonReader jsonReader) throws IOException {
            // A JSON null input yields a null Cover, mirroring write().
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            String jsonField;
            jsonReader.beginObject();
            // Each property starts from its default, so keys missing from the object leave the
            // default in place.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            ImageSpec cover = this.defaultCover;
            Background backgroundColor = this.defaultBackgroundColor;
            PageElement element = this.defaultElement;
            String gravity = this.defaultGravity;
            // Loops once per name/value pair until the object ends; each handled case reads
            // exactly one value and continues.
            while (jsonReader.hasNext()) {
                jsonField = jsonReader.nextName();
                // A JSON null value is consumed and ignored, so it keeps the default instead of
                // clearing it: {"g": null} with default gravity "center" reads gravity as
                // "center".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each property matches its long name or its short key; if both appear, or a key
                // repeats, the value read last wins.
                switch (jsonField) {
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            this.atomAdapter = atomAdapter = this.gson.getAdapter(Atom.class);
                        }
                        // The atom adapter consumes the whole nested value, leaving the reader at
                        // the next name.
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        id = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            this.targetAdapter = targetAdapter = this.gson.getAdapter(PageElement.class);
                        }
                        target = targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            this.flagsAdapter = flagsAdapter = this.gson.getAdapter(Flags.class);
                        }
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            // Uses the same parameterized lookup as write(), so both directions
                            // share one cached list adapter.
                            this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class,PageElement.class));
                        }
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "cover":
                    case "c": {
                        TypeAdapter<ImageSpec> coverAdapter = this.coverAdapter;
                        if (coverAdapter == null) {
                            this.coverAdapter = coverAdapter = this.gson.getAdapter(ImageSpec.class);
                        }
                        cover = coverAdapter.read(jsonReader);
                        continue;
                    }
                    case "back_color":
                    case "bc": {
                        TypeAdapter<Background> backgroundColorAdapter = this.backgroundColorAdapter;
                        if (backgroundColorAdapter == null) {
                            this.backgroundColorAdapter = backgroundColorAdapter = this.gson.getAdapter(Background.class);
                        }
                        backgroundColor = backgroundColorAdapter.read(jsonReader);
                        continue;
                    }
                    case "element":
                    case "e": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            this.targetAdapter = targetAdapter = this.gson.getAdapter(PageElement.class);
                        }
                        element = targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "gravity":
                    case "g": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        gravity = stringAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped whole, nested objects included, so extra fields
                        // in the input do not break reading.
                        jsonReader.skipValue();
                        // break exits only the switch; the while loop then reads the next name.
                        break;
                    }
                }
            }
            // Consumes the closing brace so the reader sits after this object for any enclosing
            // adapter.
            jsonReader.endObject();
            // For example {"cover": {...}, "bc": {...}} yields a ParcelableCover with cover and
            // background set and every other property at its default.
            return new ParcelableCover(atom, id, target, flags, options, cover, backgroundColor, element, gravity);
        }

        /**
         * Setters return this so defaults can be chained; they affect only later read() calls.
         */
        public ItemTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ItemTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ItemTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ItemTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public ItemTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ItemTypeAdapter setDefaultCover(ImageSpec defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        public ItemTypeAdapter setDefaultBackgroundColor(Background defaultBackgroundColor) {
            this.defaultBackgroundColor = defaultBackgroundColor;
            return this;
        }

        public ItemTypeAdapter setDefaultElement(PageElement defaultElement) {
            this.defaultElement = defaultElement;
            return this;
        }

        public ItemTypeAdapter setDefaultGravity(String defaultGravity) {
            this.defaultGravity = defaultGravity;
            return this;
        }
    }
}
