/*
 * Converts CoverBadgeText values to and from JSON with Gson, member by member instead of by
 * reflection. write emits one object whose first five keys are short codes (e_a, e_i, e_t, e_f,
 * e_o) and whose other four are plain names; read accepts both the short codes and the long names.
 * Each member's Gson adapter is looked up on first use and cached in a volatile field that read
 * and write share, with one String adapter serving both id and gravity. Optional per-member
 * defaults, set through chained setters, seed read before any key is seen.
 */
package app.cover.text;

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

/**
 * Adds no state; its constructor hands all nine members unchanged to the value class, which
 * enforces the non-null ones.
 */
@SuppressWarnings("all")
abstract class CoverBadgeTextGson extends CoverBadgeTextValue {

    CoverBadgeTextGson(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ImageModel coverBadge,
            TextEntity text,
            ImageSpec icon,
            String gravity) {
        super(atom, id, target, flags, options, coverBadge, text, icon, gravity);
    }

    /**
     * Each adapter instance keeps its own cached member adapters and its own defaults, so changing
     * a default affects only reads through this instance.
     */
    public static final class CoverBadgeTextTypeAdapter extends TypeAdapter<CoverBadgeText> {

        private final Gson gson;
        /**
         * Filled lazily from the Gson instance; volatile so a thread that sees a non-null
         * reference sees the published adapter. If two threads race, both may look the adapter up
         * and the later store replaces the earlier one.
         */
        private volatile TypeAdapter<ImageSpec> iconAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<ImageModel> coverBadgeAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        /**
         * Starting values for read. A key that is absent or JSON null leaves its member at these
         * values, which are null until a setter changes them.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageModel defaultCoverBadge = null;
        private TextEntity defaultText = null;
        private ImageSpec defaultIcon = null;
        private String defaultGravity = null;

        public CoverBadgeTextTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, CoverBadgeText object) throws IOException {
            // A null value becomes JSON null rather than an empty object, which read turns back
            // into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Every key is written, with null members written as JSON null; whether those null
            // entries reach the output depends on the writer's serializeNulls setting.
            jsonWriter.name("e_a");
            if (object.atom()  == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local so the null check and the write use
                // the same reference; the same pattern repeats for each member below.
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter  == null) {
                    this.atomAdapter = atomAdapter = this.gson.getAdapter(Atom.class);
                }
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
                // List<PageElement> needs a parameterized TypeToken because List.class alone would
                // lose the element type. The cast is needed because getAdapter on a wildcard token
                // returns a wildcard-typed adapter.
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, PageElement.class));
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("cover_badge");
            if (object.coverBadge() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageModel> coverBadgeAdapter = this.coverBadgeAdapter;
                if (coverBadgeAdapter == null) {
                    this.coverBadgeAdapter = coverBadgeAdapter = this.gson.getAdapter(ImageModel.class);
                }
                coverBadgeAdapter.write(jsonWriter, object.coverBadge());
            }
            jsonWriter.name("text");
            if (object.text() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                if (textAdapter == null) {
                    this.textAdapter = textAdapter = this.gson.getAdapter(TextEntity.class);
                }
                textAdapter.write(jsonWriter, object.text());
            }
            jsonWriter.name("icon");
            if (object.icon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> iconAdapter = this.iconAdapter;
                if (iconAdapter == null) {
                    this.iconAdapter = iconAdapter = this.gson.getAdapter(ImageSpec.class);
                }
                iconAdapter.write(jsonWriter, object.icon());
            }
            jsonWriter.name("gravity");
            if (object.gravity() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the String adapter cached for id, so whichever of id or gravity is
                // handled first fills it for both.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.gravity());
            }
            jsonWriter.endObject();
        }

        @Override
        public CoverBadgeText read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null CoverBadgeText and consumes the token so the enclosing
            // reader can continue.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the configured defaults, and each matched key overwrites one of
            // them; if a key is repeated, its last value is kept.
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            ImageModel coverBadge = this.defaultCoverBadge;
            TextEntity text = this.defaultText;
            ImageSpec icon = this.defaultIcon;
            String gravity = this.defaultGravity;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null-valued key is consumed and ignored, so JSON null never overrides a
                // default. With setDefaultId("x") in place, {"e_i":null} still reads id as x.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    // The short code and the long name share one branch, so either spelling fills
                    // the same member; if both are present, the one later in the object wins.
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            this.atomAdapter = atomAdapter = this.gson.getAdapter(Atom.class);
                        }
                        atom = atomAdapter.read(jsonReader);
                        break;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        id = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            this.targetAdapter = targetAdapter = this.gson.getAdapter(PageElement.class);
                        }
                        target = targetAdapter.read(jsonReader);
                        break;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            this.flagsAdapter = flagsAdapter = this.gson.getAdapter(Flags.class);
                        }
                        flags = flagsAdapter.read(jsonReader);
                        break;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(
                                    TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        options = optionsAdapter.read(jsonReader);
                        break;
                    }
                    // Unlike the first five members, cover_badge, text, icon and gravity are
                    // matched by a single plain name only.
                    case "cover_badge": {
                        TypeAdapter<ImageModel> coverBadgeAdapter = this.coverBadgeAdapter;
                        if (coverBadgeAdapter == null) {
                            this.coverBadgeAdapter = coverBadgeAdapter = this.gson.getAdapter(ImageModel.class);
                        }
                        coverBadge = coverBadgeAdapter.read(jsonReader);
                        break;
                    }
                    case "text": {
                        TypeAdapter<TextEntity> textAdapter = this.textAdapter;
                        if (textAdapter == null) {
                            this.textAdapter = textAdapter = this.gson.getAdapter(TextEntity.class);
                        }
                        text = textAdapter.read(jsonReader);
                        break;
                    }
                    case "icon": {
                        TypeAdapter<ImageSpec> iconAdapter = this.iconAdapter;
                        if (iconAdapter == null) {
                            this.iconAdapter = iconAdapter = this.gson.getAdapter(ImageSpec.class);
                        }
                        icon = iconAdapter.read(jsonReader);
                        break;
                    }
                    case "gravity": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        gravity = stringAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // fields don't break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Built only after endObject has consumed the closing brace. Members whose keys were
            // missing and had no default arrive here as null.
            return new ForecastMatch(
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    coverBadge,
                    text,
                    icon,
                    gravity);
        }

        /**
         * Each setter changes this adapter's state for later reads and returns the adapter so
         * calls can be chained; write never consults these defaults.
         */
        public CoverBadgeTextTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public CoverBadgeTextTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public CoverBadgeTextTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public CoverBadgeTextTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public CoverBadgeTextTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public CoverBadgeTextTypeAdapter setDefaultCoverBadge(ImageModel coverBadge) {
            this.defaultCoverBadge = coverBadge;
            return this;
        }

        public CoverBadgeTextTypeAdapter setDefaultText(TextEntity text) {
            this.defaultText = text;
            return this;
        }

        public CoverBadgeTextTypeAdapter setDefaultIcon(ImageSpec icon) {
            this.defaultIcon = icon;
            return this;
        }

        public CoverBadgeTextTypeAdapter setDefaultGravity(String gravity) {
            this.defaultGravity = gravity;
            return this;
        }

    }

}
