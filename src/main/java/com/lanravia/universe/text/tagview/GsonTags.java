/*
 * Converts tag data to and from JSON with Gson, and is the class that ParcelableTags extends.
 * write emits one object with six keys: "e_a", "e_i", "e_t", "e_f", "e_o" and "t". read accepts
 * those keys or their longer alternates and always returns a ParcelableTags. Each per-field Gson
 * adapter is fetched on first use by either method and cached in a volatile field that both share.
 * Defaults set through the chained setters seed any field the input leaves out.
 */
package com.lanravia.universe.text.tagview;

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

import java.io.IOException;
import java.util.List;

abstract class GsonTags extends Tags {

    /**
     * Forwards to Tags, whose constructor throws NullPointerException when atom or flags is null.
     */
    GsonTags(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<TextEntity> tags) {
        super(atom, id, target, flags, options, tags);
    }

    public static final class GsonTagsTypeAdapter extends TypeAdapter<TagView2> {

        /**
         * Each cache is filled by a plain read-then-store, so two threads may both fetch an
         * adapter before either stores it; the last store wins and both adapters are used for the
         * same type.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<List<TextEntity>> tagsAdapter;
        private final Gson gson;
        /**
         * Only read uses these defaults; write ignores them. Since they start as null, a field
         * missing from the input stays null unless a setter supplied a value.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private List<TextEntity> defaultTags = null;

        public GsonTagsTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, TagView2 object) throws IOException {
            // A null object becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // These short key names equal the @SerializedName values on the accessors in Tags.
            jsonWriter.name("e_a");
            // A null value is written as an explicit JSON null, so every key is always present; a
            // TagView2 with a null id gives "e_i":null.
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                if (atomTypeAdapter == null) {
                    atomTypeAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = atomTypeAdapter;
                }
                atomTypeAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idTypeAdapter = this.idAdapter;
                if (idTypeAdapter == null) {
                    idTypeAdapter = gson.getAdapter(String.class);
                    this.idAdapter = idTypeAdapter;
                }
                idTypeAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetTypeAdapter = this.targetAdapter;
                if (targetTypeAdapter == null) {
                    targetTypeAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetTypeAdapter;
                }
                targetTypeAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                if (flagsTypeAdapter == null) {
                    flagsTypeAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsTypeAdapter;
                }
                flagsTypeAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsTypeAdapter = this.optionsAdapter;
                if (optionsTypeAdapter == null) {
                    // getAdapter with a parameterized TypeToken returns a wildcard adapter, so a
                    // cast is needed; the token carries List<PageElement>, so the list elements
                    // are converted as PageElement.
                    optionsTypeAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsTypeAdapter;
                }
                optionsTypeAdapter.write(jsonWriter, object.options());
            }
            // Unlike the other five keys, the tag list is written under "t", with no "e_" prefix.
            jsonWriter.name("t");
            if (object.tags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<TextEntity>> tagsTypeAdapter = this.tagsAdapter;
                if (tagsTypeAdapter == null) {
                    tagsTypeAdapter = (TypeAdapter<List<TextEntity>>) gson.getAdapter(TypeToken.getParameterized(List.class, TextEntity.class));
                    this.tagsAdapter = tagsTypeAdapter;
                }
                tagsTypeAdapter.write(jsonWriter, object.tags());
            }
            jsonWriter.endObject();
        }

        @Override
        public TagView2 read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads back as null, matching what write emits for a null
            // object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every field starts from its default, and each recognized key then overwrites it.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            List<TextEntity> tags = defaultTags;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and skipped, so the field keeps its default. With a
                // default id of "x", {"e_i":null} yields id "x", not null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case pairs a short key with a long alternate. If both appear, the one read
                // later wins.
                switch (_name) {
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                        if (atomTypeAdapter == null) {
                            atomTypeAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomTypeAdapter;
                        }
                        atom = atomTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> idTypeAdapter = this.idAdapter;
                        if (idTypeAdapter == null) {
                            idTypeAdapter = gson.getAdapter(String.class);
                            this.idAdapter = idTypeAdapter;
                        }
                        id = idTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> targetTypeAdapter = this.targetAdapter;
                        if (targetTypeAdapter == null) {
                            targetTypeAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetTypeAdapter;
                        }
                        target = targetTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                        if (flagsTypeAdapter == null) {
                            flagsTypeAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsTypeAdapter;
                        }
                        flags = flagsTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> optionsTypeAdapter = this.optionsAdapter;
                        if (optionsTypeAdapter == null) {
                            optionsTypeAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = optionsTypeAdapter;
                        }
                        options = optionsTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "t":
                    // The long form is the singular "tag", the same as the alternate on
                    // Tags.tags().
                    case "tag": {
                        TypeAdapter<List<TextEntity>> tagsTypeAdapter = this.tagsAdapter;
                        if (tagsTypeAdapter == null) {
                            tagsTypeAdapter = (TypeAdapter<List<TextEntity>>) gson.getAdapter(TypeToken.getParameterized(List.class, TextEntity.class));
                            this.tagsAdapter = tagsTypeAdapter;
                        }
                        tags = tagsTypeAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped so that extra fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // If atom or flags is still null here, for example because the input had neither "e_a"
            // nor "atom" and no default atom was set, the Tags constructor throws
            // NullPointerException.
            return new ParcelableTags(atom, id, target, flags, options, tags);
        }

        /**
         * The setters return this so they can be chained; they affect only later calls to read.
         */
        public GsonTagsTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public GsonTagsTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTagsTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public GsonTagsTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public GsonTagsTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public GsonTagsTypeAdapter setDefaultTags(List<TextEntity> defaultTags) {
            this.defaultTags = defaultTags;
            return this;
        }

    }
}
