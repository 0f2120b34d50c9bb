/*
 * Gson adapter that writes a reply as a JSON object with eight short keys and reads it back,
 * accepting either the short or the long key for each field. Writing and reading share per-field
 * adapters, which are fetched from Gson on first use and cached in volatile fields. Reading starts
 * each field from a configurable default, overrides it with any non-null JSON value and builds a
 * ParcelableReply at the end. ReplyBase itself only passes its constructor arguments up to
 * ReplyValue.
 */
package app.reply;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.flag.Flags;
import app.target.PageElement;
import input.InputText;

import java.io.IOException;
import java.util.List;

abstract class ReplyBase extends ReplyValue {


    /**
     * Only forwards to ReplyValue, where the null checks for atom, flags, icon and input live.
     */
    ReplyBase(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec icon, ImageSpec avatar, InputText input) {
        super(atom, id, target, flags, options, icon, avatar, input);
    }

    public static final class ReplyTypeAdapter extends TypeAdapter<Reply> {
        /**
         * Source of the per-field adapters; getAdapter is called only when a cached field is still
         * null.
         */
        private final Gson gson;

        public ReplyTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Cached per-field adapters stay null until first needed. Each use copies the field into a
         * local, checks that local and uses it, so a concurrent store cannot change the value
         * between the check and the call. No avatar adapter exists because avatar reuses
         * iconAdapter.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ImageSpec> iconAdapter;
        private volatile TypeAdapter<InputText> inputAdapter;
        /**
         * Starting values for each field in read; a key that is absent or holds null leaves its
         * default in place. These fields are not volatile and are set through the chained setters,
         * so configure them before reading.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultIcon = null;
        private ImageSpec defaultAvatar = null;
        private InputText defaultInput = null;

        @Override
        public void write(JsonWriter jsonWriter, Reply object) throws IOException {
            // A null reply becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are always written in the short form, in the order e_a, e_i, e_t, e_f, e_o, i,
            // av, in. A null field goes through nullValue, which either writes the key with null
            // or drops it, depending on the writer's serializeNulls setting.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomTypeAdapter = atomAdapter;
                // The first write of a non-null atom fetches the adapter and caches it; later
                // writes and reads reuse it.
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
                TypeAdapter<String> idTypeAdapter = idAdapter;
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
                TypeAdapter<PageElement> targetTypeAdapter = targetAdapter;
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
                TypeAdapter<Flags> flagsTypeAdapter = flagsAdapter;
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
                TypeAdapter<List<PageElement>> optionTypeAdapter = optionsAdapter;
                if (optionTypeAdapter == null) {
                    // The list type is built with TypeToken.getParameterized so that Gson picks an
                    // adapter for a List of PageElement. getAdapter returns an unparameterized
                    // TypeAdapter here, hence the unchecked cast.
                    optionTypeAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = optionTypeAdapter;
                }
                optionTypeAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("i");
            if (object.icon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> iconTypeAdapter = iconAdapter;
                if (iconTypeAdapter == null) {
                    iconTypeAdapter = gson.getAdapter(ImageSpec.class);
                    iconAdapter = iconTypeAdapter;
                }
                iconTypeAdapter.write(jsonWriter, object.icon());
            }
            // avatar shares the image adapter with icon
            jsonWriter.name("av");
            if (object.avatar() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> avatarTypeAdapter = iconAdapter;
                if (avatarTypeAdapter == null) {
                    avatarTypeAdapter = gson.getAdapter(ImageSpec.class);
                    iconAdapter = avatarTypeAdapter;
                }
                avatarTypeAdapter.write(jsonWriter, object.avatar());
            }
            jsonWriter.name("in");
            if (object.input() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<InputText> inputTypeAdapter = inputAdapter;
                if (inputTypeAdapter == null) {
                    inputTypeAdapter = gson.getAdapter(InputText.class);
                    inputAdapter = inputTypeAdapter;
                }
                inputTypeAdapter.write(jsonWriter, object.input());
            }
            jsonWriter.endObject();
        }

        @Override
        public Reply read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null reply without touching any default.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its configured default. For example, after setDefaultIcon(x),
            // an object lacking both i and icon still gets icon x instead of failing in the
            // constructor.
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            ImageSpec icon = defaultIcon;
            ImageSpec avatar = defaultAvatar;
            InputText input = defaultInput;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is null is consumed and ignored, so {"e_i": null} keeps the
                // default id instead of clearing it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case accepts the short key that write produces and the long accessor name,
                // so both {"i": …} and {"icon": …} fill icon. If both keys appear, the later one
                // wins.
                switch (_name) {
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> atomTypeAdapter = atomAdapter;
                        if (atomTypeAdapter == null) {
                            atomTypeAdapter = gson.getAdapter(Atom.class);
                            atomAdapter = atomTypeAdapter;
                        }
                        atom = atomTypeAdapter.read(jsonReader);
                        // continue goes back to the while loop; without it, control would fall
                        // into the next case's body and read another value for the wrong field.
                        continue;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> idTypeAdapter = idAdapter;
                        if (idTypeAdapter == null) {
                            idTypeAdapter = gson.getAdapter(String.class);
                            idAdapter = idTypeAdapter;
                        }
                        id = idTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> targetTypeAdapter = targetAdapter;
                        if (targetTypeAdapter == null) {
                            targetTypeAdapter = gson.getAdapter(PageElement.class);
                            targetAdapter = targetTypeAdapter;
                        }
                        target = targetTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> flagsTypeAdapter = flagsAdapter;
                        if (flagsTypeAdapter == null) {
                            flagsTypeAdapter = gson.getAdapter(Flags.class);
                            flagsAdapter = flagsTypeAdapter;
                        }
                        flags = flagsTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> optionTypeAdapter = optionsAdapter;
                        if (optionTypeAdapter == null) {
                            optionTypeAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = optionTypeAdapter;
                        }
                        options = optionTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "i":
                    case "icon": {
                        TypeAdapter<ImageSpec> iconTypeAdapter = iconAdapter;
                        if (iconTypeAdapter == null) {
                            iconTypeAdapter = gson.getAdapter(ImageSpec.class);
                            iconAdapter = iconTypeAdapter;
                        }
                        icon = iconTypeAdapter.read(jsonReader);
                        continue;
                    }
                    // avatar shares the image adapter with icon
                    case "av":
                    case "avatar": {
                        TypeAdapter<ImageSpec> avatarTypeAdapter = iconAdapter;
                        if (avatarTypeAdapter == null) {
                            avatarTypeAdapter = gson.getAdapter(ImageSpec.class);
                            iconAdapter = avatarTypeAdapter;
                        }
                        avatar = avatarTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "in":
                    case "input": {
                        TypeAdapter<InputText> inputTypeAdapter = inputAdapter;
                        if (inputTypeAdapter == null) {
                            inputTypeAdapter = gson.getAdapter(InputText.class);
                            inputAdapter = inputTypeAdapter;
                        }
                        input = inputTypeAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped together with their value, so extra fields in the
                    // input don't break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Construction checks the required fields. For example, an object with atom, flags and
            // input but no icon key and no default icon throws NullPointerException("Null icon")
            // here.
            return new ParcelableReply(atom, id, target, flags, options, icon, avatar, input);
        }

        /**
         * Setters return the adapter itself so defaults can be chained, e.g. new
         * ReplyTypeAdapter(gson).setDefaultFlags(f).setDefaultInput(t).
         */
        public ReplyTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ReplyTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ReplyTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ReplyTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public ReplyTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ReplyTypeAdapter setDefaultIcon(ImageSpec defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public ReplyTypeAdapter setDefaultAvatar(ImageSpec defaultAvatar) {
            this.defaultAvatar = defaultAvatar;
            return this;
        }

        public ReplyTypeAdapter setDefaultInput(InputText defaultInput) {
            this.defaultInput = defaultInput;
            return this;
        }

    }
}
