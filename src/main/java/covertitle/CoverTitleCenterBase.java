/*
 * Converts CoverTitleCenter values to and from JSON with Gson, field by field, and supplies the
 * constructor step between AutoValueCoverTitleCenter and ParcelableCoverTitleCenter. Writing emits
 * all seven fields under their short names in a fixed order, writing JSON null for absent ones.
 * Reading accepts the short or long name of each field, ignores null values and unknown names, and
 * starts from per-field defaults that the setters can change. Delegate adapters for each field
 * type are fetched from the supplied Gson on first use and cached, so writing and reading share
 * them.
 */
package covertitle;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Only forwards its arguments; the null checks happen in AutoValueCoverTitleCenter.
 */
abstract class CoverTitleCenterBase extends AutoValueCoverTitleCenter {

    CoverTitleCenterBase(Atom atom, String id, Flags flags, List<PageElement> options, ImageSpec cover, TextEntity title, PageElement target) {
        super(atom, id, flags, options, cover, title, target);
    }


    /**
     * Defaults start null and change only through the setDefault methods; read copies them at the
     * start of each object, so a change affects only later reads.
     */
    public static final class CoverTitleCenterGsonAdapter extends TypeAdapter<CoverTitleCenter> {
        private Atom defaultAtom = null;
        private String defaultId = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultCover = null;
        private TextEntity defaultTitle = null;
        private PageElement defaultTarget = null;
        /**
         * Lazily filled caches: two threads may both look up the same adapter, which only repeats
         * the Gson lookup, and volatile makes a stored adapter visible to other threads.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ImageSpec> coverAdapter;
        private volatile TypeAdapter<TextEntity> titleAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private final Gson gson;

        public CoverTitleCenterGsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, CoverTitleCenter object) throws IOException {
            // A null object becomes JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys always use the short forms; whether a null field's key and JSON null actually
            // appear depends on the writer's serializeNulls setting.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local so the null check and the write use
                // the same adapter.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    idAdapter = this.gson.getAdapter(String.class);
                    this.idAdapter = idAdapter;
                }
                idAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // A generic list needs a parameterized TypeToken, and the cast from the
                    // wildcard adapter it returns is what the unchecked suppression covers.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(java.util.List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("c");
            if (object.cover() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> coverAdapter = this.coverAdapter;
                if (coverAdapter == null) {
                    coverAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.coverAdapter = coverAdapter;
                }
                coverAdapter.write(jsonWriter, object.cover());
            }
            jsonWriter.name("tt");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> titleAdapter = this.titleAdapter;
                if (titleAdapter == null) {
                    titleAdapter = this.gson.getAdapter(TextEntity.class);
                    this.titleAdapter = titleAdapter;
                }
                titleAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public CoverTitleCenter read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null CoverTitleCenter instead of an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each field starts from its default, so a key missing from the JSON keeps it; with no
            // defaults set, JSON lacking a cover ends in the constructor's
            // NullPointerException("Null cover").
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            ImageSpec cover = this.defaultCover;
            TextEntity title = this.defaultTitle;
            PageElement target = this.defaultTarget;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is JSON null is consumed and skipped, leaving the field at its
                // default or at an earlier value for the same field instead of setting null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Short and long names land on the same field and a repeated key overwrites, so
                // {"c":A,"cover":B} ends with cover B.
                switch (_name) {
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            idAdapter = this.gson.getAdapter(String.class);
                            this.idAdapter = idAdapter;
                        }
                        id = idAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(java.util.List.class, PageElement.class));
                            this.optionsAdapter = optionsAdapter;
                        }
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "c":
                    case "cover": {
                        TypeAdapter<ImageSpec> coverAdapter = this.coverAdapter;
                        if (coverAdapter == null) {
                            coverAdapter = this.gson.getAdapter(ImageSpec.class);
                            this.coverAdapter = coverAdapter;
                        }
                        cover = coverAdapter.read(jsonReader);
                        continue;
                    }
                    case "tt":
                    case "title": {
                        TypeAdapter<TextEntity> titleAdapter = this.titleAdapter;
                        if (titleAdapter == null) {
                            titleAdapter = this.gson.getAdapter(TextEntity.class);
                            this.titleAdapter = titleAdapter;
                        }
                        title = titleAdapter.read(jsonReader);
                        continue;
                    }
                    case "t":
                    case "target": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(jsonReader);
                        continue;
                    }
                    // An unknown name has its whole value skipped, nested objects included, so
                    // extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();

            // Required-field checks run in this constructor, so incomplete JSON fails here after
            // the whole object has already been consumed from the reader.
            return new ParcelableCoverTitleCenter(atom, id, flags, options, cover, title, target);
        }

        /**
         * Each setter returns this for chaining; write ignores these defaults.
         */
        public CoverTitleCenterGsonAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public CoverTitleCenterGsonAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public CoverTitleCenterGsonAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public CoverTitleCenterGsonAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public CoverTitleCenterGsonAdapter setDefaultCover(ImageSpec cover) {
            this.defaultCover = cover;
            return this;
        }

        public CoverTitleCenterGsonAdapter setDefaultTitle(TextEntity title) {
            this.defaultTitle = title;
            return this;
        }

        public CoverTitleCenterGsonAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }
    }
}
