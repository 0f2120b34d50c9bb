/*
 * Converts cover badge elements to and from JSON with Gson, and links the immutable value class to
 * its Parcelable concrete form. Writing reads every property of any CoverElement through its
 * accessor and emits one object with nine short keys, writing an explicit null for each absent
 * value. Reading starts from the configurable defaults and replaces each one whose key appears
 * under either its short or its long name. It then hands the result to the ParcelableCoverBadge
 * constructor, which rejects a missing atom, flags or cover badge. Nested values are encoded by
 * adapters fetched lazily from the shared Gson instance and cached on the adapter.
 */
package app.cover.element;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import app.flag.Flags;
import app.image.ImageModel;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Sits between the value class and its Parcelable subclass, adds no state and only forwards all
 * nine constructor arguments, so the null rules of the value constructor apply here unchanged.
 */
abstract class CoverBadgeBase extends CoverBadgeValue {

    CoverBadgeBase(
            Atom e_a,
            String e_i,
            PageElement e_t,
            Flags e_f,
            List<PageElement> e_o,
            ImageModel c_b,
            PageElement e,
            ImageSpec i,
            String g) {
        super(e_a, e_i, e_t, e_f, e_o, c_b, e, i, g);
    }
    /**
     * Holds the Gson used to resolve nested adapters, a lazily filled adapter cache and
     * per-property defaults used only by read.
     */
    public static final class CoverBadgeTypeAdapter extends TypeAdapter<CoverElement> {
        private final Gson gson;
        /**
         * Adapters are looked up on first use and then reused. The fields are volatile so an
         * adapter stored by one thread is seen by others, and two threads racing only cause a
         * repeated getAdapter lookup.
         */
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Shared by the target and element properties, since both are PageElement, just as the
         * string adapter serves both id and gravity.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<ImageSpec> iconAdapter;
        private volatile TypeAdapter<ImageModel> coverBadgeAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;

        /**
         * Starting values for read: a property whose key is missing or holds JSON null keeps its
         * default. All start null, so without the setters a payload lacking atom, flags or cover
         * badge fails when the object is built.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageModel defaultCoverBadge = null;
        private PageElement defaultElement = null;
        private ImageSpec defaultIcon = null;
        private String defaultGravity = null;

        public CoverBadgeTypeAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, CoverElement object) throws IOException {
            // A null element becomes JSON null rather than an empty object, which matches the null
            // check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written in this fixed order even when its value is null; for example,
            // an element with no id yields "e_i":null, which read treats like an absent key.
            jsonWriter.beginObject();
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied into a local once so the null check and the write
                // use the same adapter.
                TypeAdapter<Atom> atom_e_a_adapter = this.atomAdapter;
                if (atom_e_a_adapter == null) {
                    this.atomAdapter = atom_e_a_adapter = this.gson.getAdapter(Atom.class);
                }
                atom_e_a_adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> __e_i_adapter = this.stringAdapter;
                if (__e_i_adapter == null) {
                    this.stringAdapter = __e_i_adapter = this.gson.getAdapter(String.class);
                }
                __e_i_adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> _e_t_adapter = this.targetAdapter;
                if (_e_t_adapter == null) {
                    this.targetAdapter = _e_t_adapter = this.gson.getAdapter(PageElement.class);
                }
                _e_t_adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> _e_f_adapter = this.flagsAdapter;
                if (_e_f_adapter == null) {
                    this.flagsAdapter = _e_f_adapter = this.gson.getAdapter(Flags.class);
                }
                _e_f_adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> _e_o_adapter = this.optionsAdapter;
                if (_e_o_adapter == null) {
                    // A generic List needs a parameterized TypeToken so Gson picks an adapter for
                    // PageElement items, and the unchecked cast is needed because that lookup
                    // returns a wildcard-typed adapter.
                    this.optionsAdapter = _e_o_adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                }
                _e_o_adapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("c_b");
            if (object.coverBadge() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageModel> c_b_adapter = this.coverBadgeAdapter;
                if (c_b_adapter == null) {
                    this.coverBadgeAdapter = c_b_adapter = this.gson.getAdapter(ImageModel.class);
                }
                c_b_adapter.write(jsonWriter, object.coverBadge());
            }
            jsonWriter.name("e");
            if (object.element() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the PageElement adapter cached for the target key.
                TypeAdapter<PageElement> e_adapter = this.targetAdapter;
                if (e_adapter == null) {
                    this.targetAdapter = e_adapter = this.gson.getAdapter(PageElement.class);
                }
                e_adapter.write(jsonWriter, object.element());
            }
            jsonWriter.name("i");
            if (object.icon() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> i_adapter = this.iconAdapter;
                if (i_adapter == null) {
                    this.iconAdapter = i_adapter = this.gson.getAdapter(ImageSpec.class);
                }
                i_adapter.write(jsonWriter, object.icon());
            }
            jsonWriter.name("g");
            if (object.gravity() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> __g_adapter = this.stringAdapter;
                if (__g_adapter == null) {
                    this.stringAdapter = __g_adapter = this.gson.getAdapter(String.class);
                }
                __g_adapter.write(jsonWriter, object.gravity());
            }
            jsonWriter.endObject();
        }
        @Override
        @SuppressWarnings("unchecked")
        public CoverElement read(JsonReader jsonReader) throws IOException {
            // The null token is consumed so the reader sits after this value before returning.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each property is seeded with its default so keys that never appear still end up with
            // a value.
            Atom e_a = this.defaultAtom;
            String e_i = this.defaultId;
            PageElement e_t = this.defaultTarget;
            Flags e_f = this.defaultFlags;
            List<PageElement> e_o = this.defaultOptions;
            ImageModel c_b = this.defaultCoverBadge;
            PageElement e = this.defaultElement;
            ImageSpec i = this.defaultIcon;
            String g = this.defaultGravity;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null leaves the default in place instead of overwriting it, so
                // {"e_i":null} and a payload with no e_i read the same.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each property is accepted under its long name or its short key. If both appear,
                // the one read last wins; for example, {"id":"a","e_i":"b"} yields id b.
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> adapter = this.atomAdapter;
                        if (adapter == null) {
                            this.atomAdapter = adapter = this.gson.getAdapter(Atom.class);
                        }
                        e_a = adapter.read(jsonReader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                        }
                        e_i = adapter.read(jsonReader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> adapter = this.targetAdapter;
                        if (adapter == null) {
                            this.targetAdapter = adapter = this.gson.getAdapter(PageElement.class);
                        }
                        e_t = adapter.read(jsonReader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> adapter = this.flagsAdapter;
                        if (adapter == null) {
                            this.flagsAdapter = adapter = this.gson.getAdapter(Flags.class);
                        }
                        e_f = adapter.read(jsonReader);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
                        if (adapter == null) {
                            this.optionsAdapter = adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        e_o = adapter.read(jsonReader);
                        break;
                    }
                    case "cover_badge":
                    case "c_b": {
                        TypeAdapter<ImageModel> adapter = this.coverBadgeAdapter;
                        if (adapter == null) {
                            this.coverBadgeAdapter = adapter = this.gson.getAdapter(ImageModel.class);
                        }
                        c_b = adapter.read(jsonReader);
                        break;
                    }
                    case "element":
                    case "e": {
                        TypeAdapter<PageElement> adapter = this.targetAdapter;
                        if (adapter == null) {
                            this.targetAdapter = adapter = this.gson.getAdapter(PageElement.class);
                        }
                        e = adapter.read(jsonReader);
                        break;
                    }
                    case "icon":
                    case "i": {
                        TypeAdapter<ImageSpec> adapter = this.iconAdapter;
                        if (adapter == null) {
                            this.iconAdapter = adapter = this.gson.getAdapter(ImageSpec.class);
                        }
                        i = adapter.read(jsonReader);
                        break;
                    }
                    case "gravity":
                    case "g": {
                        TypeAdapter<String> adapter = this.stringAdapter;
                        if (adapter == null) {
                            this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                        }
                        g = adapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Unknown keys are skipped whole, including nested objects or arrays, so
                        // extra fields do not stop parsing.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Always builds the Parcelable form, whatever class was written. Its constructor
            // throws NullPointerException if atom, flags or cover badge are still null after the
            // defaults are applied.
            return new ParcelableCoverBadge(e_a, e_i, e_t, e_f, e_o, c_b, e, i, g);
        }

        /**
         * Fluent setters for the read defaults; each returns this so calls chain, as in new
         * CoverBadgeTypeAdapter(gson).setDefaultFlags(f).setDefaultAtom(a). They have no effect on
         * write.
         */
        public CoverBadgeTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public CoverBadgeTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public CoverBadgeTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public CoverBadgeTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public CoverBadgeTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public CoverBadgeTypeAdapter setDefaultCoverBadge(ImageModel defaultCoverBadge) {
            this.defaultCoverBadge = defaultCoverBadge;
            return this;
        }

        public CoverBadgeTypeAdapter setDefaultElement(PageElement defaultElement) {
            this.defaultElement = defaultElement;
            return this;
        }

        public CoverBadgeTypeAdapter setDefaultIcon(ImageSpec defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public CoverBadgeTypeAdapter setDefaultGravity(String defaultGravity) {
            this.defaultGravity = defaultGravity;
            return this;
        }

    }
}
