/*
 * Converts cover-title models to and from JSON through Gson, and gives the generated
 * AutoValueCoverTitle base a constructor that passes all ten properties straight up. The nested
 * ItemTypeAdapter writes each property under a short key in a fixed order. It reads back either
 * that short key or a longer alias, in any order, and builds a ParcelableCoverTitle at the end.
 * Delegate adapters for the property types are looked up from the Gson instance on first use and
 * cached in fields that write and read share. Per-property defaults, set through chained setters
 * before reading, fill in whatever a JSON object leaves out or sets to null.
 */
package app.covertitle;

import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.io.IOException;
import java.util.List;

/**
 * The constructor forwards its arguments in the exact order the superclass takes them. Reordering
 * parameters here would still compile but would silently swap same-typed values, such as cover and
 * icon or the three text entities.
 */
abstract class BaseItem extends AutoValueCoverTitle {
    BaseItem(Atom atom, String id, Flags flags, List<PageElement> options, ImageSpec cover,  ImageSpec icon, TextEntity title, TextEntity infoEnd, TextEntity infoStart, PageElement target) {
        super(atom, id, flags, options, cover, icon, title, infoEnd, infoStart, target);
    }

    /**
     * Holds one Gson instance for resolving nested adapters, a lazily filled cache of those
     * adapters, and mutable defaults used only by read; write never looks at the defaults.
     */
    public static final class ItemTypeAdapter extends TypeAdapter<CoverTitleModel> {
        private final Gson gson;
        /**
         * Cached delegates start null and are filled on first use by either write or read;
         * volatile makes a stored adapter visible to other threads, and a race at worst repeats
         * the Gson lookup.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        /**
         * One image adapter serves both cover and icon, and one text adapter serves title, infoEnd
         * and infoStart, since each group shares a declared type.
         */
        private volatile TypeAdapter<ImageSpec> imageAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        /**
         * Defaults are the starting value of each property in read; they stay null unless a setter
         * below changes them, so an absent key normally yields a null property.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultCover = null;
        private ImageSpec defaultIcon = null;
        private TextEntity defaultTitle = null;
        private TextEntity defaultInfoEnd = null;
        private TextEntity defaultInfoStart = null;
        private PageElement defaultTarget = null;


        public ItemTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, CoverTitleModel object) throws IOException {
            // A null model becomes a JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            //ATOM
            jsonWriter.beginObject();
            // Each property gets its short key followed by either a null value or the delegate's
            // output; read accepts these keys in any order, so the order here is not load-bearing.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // Copy the volatile field to a local so the null check and the use see the same
                // adapter, then store a freshly looked-up one for later calls; every property
                // below repeats this pattern.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            //ID
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    idAdapter = gson.getAdapter(String.class);
                    this.idAdapter = idAdapter;
                }
                idAdapter.write(jsonWriter, object.id());
            }
            //FLAGS
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            //OPTIONS
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // getParameterized returns a wildcard token, hence the unchecked cast; asking
                    // Gson for List of PageElement rather than the raw List class lets it delegate
                    // each element to the PageElement adapter.
                    final TypeToken<List<PageElement>> typeToken = (TypeToken<List<PageElement>>) TypeToken.getParameterized(List.class, PageElement.class);
                    optionsAdapter = gson.getAdapter(typeToken);
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }

            jsonWriter.name("c");
            if (object.cover() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(jsonWriter, object.cover());
            }

            jsonWriter.name("i");
            if (object.icon() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the image adapter that the cover branch may already have cached.
                TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                if (imageAdapter == null) {
                    imageAdapter = gson.getAdapter(ImageSpec.class);
                    this.imageAdapter = imageAdapter;
                }
                imageAdapter.write(jsonWriter, object.icon());
            }

//TITLE
            jsonWriter.name("tt");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                // Whichever of title, infoEnd or infoStart is first non-null fills the shared text
                // adapter cache for the other two.
                if (textAdapter == null) {
                    textAdapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.title());
            }
//INFO_END
            jsonWriter.name("ie");
            if (object.infoEnd() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.infoEnd());
            }
//INFO_START
            jsonWriter.name("is");
            if (object.infoStart() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    textAdapter = gson.getAdapter(TextEntity.class);
                    this.textAdapter = textAdapter;
                }
                textAdapter.write(jsonWriter, object.infoStart());
            }


            jsonWriter.name("t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.target());
            }

            jsonWriter.endObject();
        }

        @Override
        public CoverTitleModel read(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and returned as null instead of a model; any other
            // non-object token makes beginObject throw.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its configured default and is overwritten only when a
            // matching key with a non-null value appears; the local named logo carries the icon
            // property.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            ImageSpec cover = this.defaultCover;
            ImageSpec logo = this.defaultIcon;
            TextEntity title = this.defaultTitle;
            TextEntity infoEnd = this.defaultInfoEnd;
            TextEntity infoStart = this.defaultInfoStart;

            PageElement target = this.defaultTarget;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and skipped, so it never clears a default: after
                // setDefaultTitle(x), the object {"tt": null} still yields title x.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case accepts a long name and the short key that write emits, so either form
                // parses; if both appear the later one wins, e.g. {"cover": A, "c": B} gives cover
                // B.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            idAdapter = gson.getAdapter(String.class);
                            this.idAdapter = idAdapter;
                        }
                        id = idAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            // Same wildcard cast as in write; both paths share the cached
                            // optionsAdapter.
                            final TypeToken<List<PageElement>> typeToken = (TypeToken<List<PageElement>>) TypeToken.getParameterized(List.class, PageElement.class);
                            optionsAdapter = gson.getAdapter(typeToken);
                            this.optionsAdapter = optionsAdapter;
                        }
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    }

                    case "cover":
                    case "c":{
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            imageAdapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = imageAdapter;
                        }
                        cover = imageAdapter.read(jsonReader);
                        continue;
                    }

                    // The long alias for the icon is logo, not icon; a key named icon falls to the
                    // default branch and is skipped.
                    case "logo":
                    case "i":{
                        TypeAdapter<ImageSpec> imageAdapter = this.imageAdapter;
                        if (imageAdapter == null) {
                            imageAdapter = gson.getAdapter(ImageSpec.class);
                            this.imageAdapter = imageAdapter;
                        }
                        logo = imageAdapter.read(jsonReader);
                        continue;
                    }

                    case "title":
                    case "tt":{
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        title = textAdapter.read(jsonReader);
                        continue;
                    }
                    case "info_end":
                    case "ie":{
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        infoEnd = textAdapter.read(jsonReader);
                        continue;
                    }
                    case "info_start":
                    case "is":{
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            textAdapter = gson.getAdapter(TextEntity.class);
                            this.textAdapter = textAdapter;
                        }
                        infoStart = textAdapter.read(jsonReader);
                        continue;
                    }

                    case "target":
                    case "t":{
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(jsonReader);
                        continue;
                    }

                    default:
                        // An unknown key has its whole value consumed, nested or not, so the loop
                        // stays aligned on the next name.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // A non-null result is always a ParcelableCoverTitle, whatever concrete model was
            // written; missing keys keep their defaults, so an empty object {} yields a model
            // built entirely from defaults.
            return new ParcelableCoverTitle(atom, id, flags, options,  cover, logo, title,infoEnd,infoStart, target);
        }

        /**
         * Setters mutate this adapter and return it for chaining; they affect every later read
         * through this instance, and the same default object is passed to each model built from
         * input that lacks that key.
         */
        public ItemTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public ItemTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public ItemTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public ItemTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public ItemTypeAdapter setDefaultCover(ImageSpec defaultCover) {
            this.defaultCover = defaultCover;
            return this;
        }

        public ItemTypeAdapter setDefaultIcon(ImageSpec defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public ItemTypeAdapter setDefaultTitle(TextEntity defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }


        public ItemTypeAdapter setDefaultInfoEnd(TextEntity infoEnd) {
            this.defaultInfoEnd = infoEnd;
            return this;
        }

        public ItemTypeAdapter setDefaultInfoStart(TextEntity infoStart) {
            this.defaultInfoStart = infoStart;
            return this;
        }

        public ItemTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }
    }
}
