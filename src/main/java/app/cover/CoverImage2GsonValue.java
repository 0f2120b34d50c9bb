/*
 * Converts cover-with-logo models to and from JSON with Gson, field by field. write emits an
 * object with nine keys under short names, writing an explicit JSON null for any absent value.
 * read accepts each key under either its short name or a long one, ignores null values and unknown
 * keys, and builds a ParcelableCoverLogo from what it found. Adapters for each part type are
 * fetched from the Gson instance on first use and cached, and title and subtitle share one text
 * adapter. Per-field defaults, set through chained setters, fill any key the input leaves out or
 * sets to null.
 */
package app.cover;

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
import app.image.ImageModel;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class CoverImage2GsonValue extends CoverImage2Value {

    /**
     * Only passes all nine values up to CoverImage2Value, whose constructor does the null checks
     * on atom, flags and cover.
     */
    CoverImage2GsonValue(Atom atom, String id, Flags flags, List<PageElement> options, ImageSpec cover, ImageModel logo, TextEntity title, TextEntity subtitle, PageElement target) {
        super(atom, id, flags, options, cover, logo, title, subtitle, target);
    }

    /**
     * Serializes the CoverLogo type as a whole; the Gson passed in is used only to look up
     * adapters for the nested parts.
     */
    public static final class CoverImage2GsonAdapter extends TypeAdapter<CoverLogo> {

        private final Gson gson;
        /**
         * Each cached adapter starts null and is filled the first time its field is written or
         * read. volatile makes a filled reference visible to other threads; two threads racing on
         * first use may both call getAdapter, and the last store simply wins.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ImageSpec> coverAdapter;
        private volatile TypeAdapter<ImageModel> logoAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;

        /**
         * Start values for read: a field whose key is absent or null in the JSON keeps the value
         * set here, which is null unless a setDefault method changed it.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultCover = null;
        private ImageModel defaultLogo = null;
        private TextEntity defaultTitle = null;
        private TextEntity defaultSubtitle = null;
        private PageElement defaultTarget = null;

        public CoverImage2GsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, CoverLogo model) throws IOException {
            // A null model becomes a JSON null rather than an object, and read turns that null
            // back into a null model.
            if (model == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Keys are always written in this order, and all nine appear even when values are
            // null; a model with no id, for example, writes "e_i":null.
            jsonWriter.name("e_a");
            if (model.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field into a local once, then looks up and stores the adapter
                // only if it was still null.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, model.atom());
            }
            jsonWriter.name("e_i");
            if (model.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    idAdapter = this.gson.getAdapter(String.class);
                    this.idAdapter = idAdapter;
                }
                idAdapter.write(jsonWriter, model.id());
            }
            jsonWriter.name("e_f");
            if (model.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, model.flags());
            }
            jsonWriter.name("e_o");
            if (model.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // The list's element type is erased at runtime, so a parameterized TypeToken
                    // for a List of PageElement is needed to get an adapter that treats the
                    // elements as PageElement; the cast to the generic type is unchecked.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, model.options());
            }
            jsonWriter.name("c");
            if (model.cover() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> coverAdapter = this.coverAdapter;
                if (coverAdapter == null) {
                    coverAdapter = this.gson.getAdapter(ImageSpec.class);
                    this.coverAdapter = coverAdapter;
                }
                coverAdapter.write(jsonWriter, model.cover());
            }
            jsonWriter.name("l");
            if (model.logo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageModel> logoAdapter = this.logoAdapter;
                if (logoAdapter == null) {
                    logoAdapter = this.gson.getAdapter(ImageModel.class);
                    this.logoAdapter = logoAdapter;
                }
                logoAdapter.write(jsonWriter, model.logo());
            }
            jsonWriter.name("tt");
            if (model.title() == null) {
                jsonWriter.nullValue();
            } else {
                // title and subtitle are both TextEntity, so they share one cached adapter, and
                // whichever is written first fills it.
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, model.title());
            }
            jsonWriter.name("s");
            if (model.subtitle() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = this.gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, model.subtitle());
            }
            jsonWriter.name("t");
            if (model.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, model.target());
            }
            jsonWriter.endObject();
        }

        @Override
        public CoverLogo read(JsonReader jsonReader) throws IOException {
            // Consumes a top-level null so the reader moves past it before returning.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each read starts from the current defaults, so changing a default affects only later
            // reads.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            ImageSpec cover = this.defaultCover;
            ImageModel logo = this.defaultLogo;
            TextEntity title = this.defaultTitle;
            TextEntity subtitle = this.defaultSubtitle;
            PageElement target = this.defaultTarget;
            while (jsonReader.hasNext()) {
                // A null value is consumed and skipped, so the field keeps its default instead of
                // becoming null; with a default id of "x", the input {"e_i":null} yields id "x".
                final String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    // Both long and short names map to the same field; if both appear, the later
                    // one in the object wins, since each case simply overwrites the local.
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            idAdapter = this.gson.getAdapter(String.class);
                            this.idAdapter = idAdapter;
                        }
                        id = idAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = optionsAdapter;
                        }
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "cover":
                    case "c": {
                        TypeAdapter<ImageSpec> coverAdapter = this.coverAdapter;
                        if (coverAdapter == null) {
                            coverAdapter = this.gson.getAdapter(ImageSpec.class);
                            this.coverAdapter = coverAdapter;
                        }
                        cover = coverAdapter.read(jsonReader);
                        continue;
                    }
                    case "logo":
                    case "l": {
                        TypeAdapter<ImageModel> logoAdapter = this.logoAdapter;
                        if (logoAdapter == null) {
                            logoAdapter = this.gson.getAdapter(ImageModel.class);
                            this.logoAdapter = logoAdapter;
                        }
                        logo = logoAdapter.read(jsonReader);
                        continue;
                    }
                    case "title":
                    case "tt": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        title = textAdapter.read(jsonReader);
                        continue;
                    }
                    case "subtitle":
                    case "s": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = this.gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        subtitle = textAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "t": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped whole, including any nested object or array, so
                    // extra data in the input does not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // hasNext is false at the object's closing brace, so endObject consumes it and leaves
            // the reader just after this value.
            jsonReader.endObject();
            // This method does no check for required values; the nine locals go to the constructor
            // in the same order as the model's accessors.
            return new ParcelableCoverLogo(atom, id, flags, options, cover, logo, title, subtitle, target);
        }

        /**
         * Each setter stores a default for read and returns this, so several can be chained on one
         * adapter.
         */
        public CoverImage2GsonAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public CoverImage2GsonAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public CoverImage2GsonAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        /**
         * The default list is stored by reference, so every model read without "e_o" or "options"
         * gets this same list instance.
         */
        public CoverImage2GsonAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public CoverImage2GsonAdapter setDefaultCover(ImageSpec cover) {
            this.defaultCover = cover;
            return this;
        }

        public CoverImage2GsonAdapter setDefaultLogo(ImageModel logo) {
            this.defaultLogo = logo;
            return this;
        }

        public CoverImage2GsonAdapter setDefaultTitle(TextEntity title) {
            this.defaultTitle = title;
            return this;
        }

        public CoverImage2GsonAdapter setDefaultSubtitle(TextEntity subtitle) {
            this.defaultSubtitle = subtitle;
            return this;
        }

        public CoverImage2GsonAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }
    }
}
