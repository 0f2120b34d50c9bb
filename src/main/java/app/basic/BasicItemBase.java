/*
 * Gson TypeAdapter that converts content items to and from JSON objects, declared inside an
 * abstract layer that passes its constructor straight to BasicItem. write emits the eleven fields
 * under their short keys in a fixed order. read accepts each field under either its short or its
 * long key, starts each field from a configurable default, and builds a ParcelableBasicItem.
 * Adapters for the field types are fetched lazily from the shared Gson and cached in volatile
 * fields, and the String and Atom adapters serve several fields. read copies the defaults at the
 * start of each object, so a setDefault call affects only reads that begin after it.
 */
package app.basic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Adds nothing to BasicItem beyond the nested adapter; its constructor passes all eleven values
 * through unchanged, null checks included.
 */
abstract class BasicItemBase extends BasicItem {
    BasicItemBase(String title, String color, String backColor, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval) {
        super(title, color, backColor, atom, id, target, flags, options, url, networkAtom, refreshInterval);
    }
    /**
     * Typed on ContentElementValue, so write accepts any implementation through its accessors.
     * read produces a ParcelableBasicItem for every non-null JSON object.
     */
    public static final class BasicItemTypeAdapter extends TypeAdapter<ContentElement.ContentElementValue> {
        /**
         * Source of the delegate adapters; the cached fields below are filled from it the first
         * time each is needed.
         */
        private final Gson gson;
        /**
         * Lazily filled caches, volatile so that a value one thread stores is seen by others. Two
         * threads may both fetch before either stores; each then stores an adapter from the same
         * Gson for the same type.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Integer> refreshIntervalAdapter;
        /**
         * Starting values for read. Each stays null unless its setDefault method was called, and
         * if atom, flags or url is left null, read fails when the item is constructed.
         */
        private String defaultTitle = null;
        private String defaultColor = null;
        private String defaultBackColor = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultUrl = null;
        private Atom defaultNetworkAtom = null;
        private Integer defaultRefreshInterval = null;
        public BasicItemTypeAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter writer, ContentElement.ContentElementValue object) throws IOException {
            // A null item becomes JSON null rather than an empty object.
            if (object == null) {
                writer.nullValue();
                return;
            }
            // Each field gets its short name followed by either null or the delegate's output.
            // Whether a name with a null value survives depends on the writer's null setting.
            writer.beginObject();
            writer.name("tt");
            if (object.title() == null) {
                writer.nullValue();
            } else {
                // Reads the cache into a local so the volatile field is read once per use; on a
                // miss it fetches the adapter and stores it for later calls. The same pattern
                // repeats for every field below.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.title());
            }
            writer.name("tc");
            if (object.color() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.color());
            }
            writer.name("t_bc");
            if (object.backColor() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.backColor());
            }
            // This null branch, like those for flags and url, is taken only by implementations
            // other than BasicItem, whose constructor forbids null there.
            writer.name("e_a");
            if (object.atom() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(writer, object.atom());
            }
            writer.name("e_i");
            if (object.id() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.id());
            }
            writer.name("e_t");
            if (object.target() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(writer, object.target());
            }
            writer.name("e_f");
            if (object.flags() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(writer, object.flags());
            }
            writer.name("e_o");
            if (object.options() == null) {
                writer.nullValue();
            } else {
                // Erasure hides the element type, so the adapter is requested with a parameterized
                // TypeToken for a List of PageElement and cast back. That cast is why the method
                // suppresses unchecked warnings.
                TypeAdapter<List<PageElement>> listAdapter = this.optionsAdapter;
                if (listAdapter == null) {
                    listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = listAdapter;
                }
                listAdapter.write(writer, object.options());
            }
            writer.name("u");
            if (object.url() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.url());
            }
            // networkAtom shares the Atom adapter cached for atom.
            writer.name("na");
            if (object.networkAtom() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(writer, object.networkAtom());
            }
            writer.name("ri");
            if (object.refreshInterval() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.refreshIntervalAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.refreshIntervalAdapter = integerAdapter;
                }
                integerAdapter.write(writer, object.refreshInterval());
            }
            writer.endObject();
        }
        @Override
        @SuppressWarnings("unchecked")
        public ContentElement.ContentElementValue read(JsonReader reader) throws IOException {
            // Consumes a JSON null and returns null instead of an item.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Each local starts from its configured default, so a key that is absent, or present
            // with a null value, leaves the default in place.
            String title = defaultTitle;
            String color = defaultColor;
            String backColor = defaultBackColor;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            String url = defaultUrl;
            Atom networkAtom = defaultNetworkAtom;
            Integer refreshInterval = defaultRefreshInterval;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value is consumed and ignored rather than stored, so an explicit null
                // never clears a default. Example: after setDefaultUrl, an object whose "u" is
                // null still yields that default.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Each property accepts both its short and its long key.
                switch (_name) {
                    // When both keys of one field appear, the one read last wins, because each
                    // case simply assigns the local.
                    case "title":
                    case "tt":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        title = stringAdapter.read(reader);
                        break;
                    case "color":
                    case "tc":
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter2;
                        }
                        color = stringAdapter2.read(reader);
                        break;
                    case "back_color":
                    case "t_bc":
                        TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                        if (stringAdapter3 == null) {
                            stringAdapter3 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter3;
                        }
                        backColor = stringAdapter3.read(reader);
                        break;
                    case "atom":
                    case "e_a":
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(reader);
                        break;
                    case "id":
                    case "e_i":
                        TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                        if (stringAdapter4 == null) {
                            stringAdapter4 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter4;
                        }
                        id = stringAdapter4.read(reader);
                        break;
                    case "target":
                    case "e_t":
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(reader);
                        break;
                    case "flags":
                    case "e_f":
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(reader);
                        break;
                    case "options":
                    case "e_o":
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = optionsAdapter;
                        }
                        options = optionsAdapter.read(reader);
                        break;
                    case "url":
                    case "u":
                        TypeAdapter<String> stringAdapter5 = this.stringAdapter;
                        if (stringAdapter5 == null) {
                            stringAdapter5 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter5;
                        }
                        url = stringAdapter5.read(reader);
                        break;
                    case "network_atom":
                    case "na":
                        TypeAdapter<Atom> atomAdapter2 = this.atomAdapter;
                        if (atomAdapter2 == null) {
                            atomAdapter2 = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter2;
                        }
                        networkAtom = atomAdapter2.read(reader);
                        break;
                    case "refresh_interval":
                    case "ri":
                        TypeAdapter<Integer> integerAdapter = this.refreshIntervalAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.refreshIntervalAdapter = integerAdapter;
                        }
                        refreshInterval = integerAdapter.read(reader);
                        break;
                    // An unknown key's value is skipped whole, nested objects and arrays included,
                    // so extra fields in the input do not break parsing.
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // The constructor throws NullPointerException if atom, flags or url is still null, and
            // this method does not catch it. Example: input with neither an "e_a" nor an "atom"
            // key, and no default atom set, fails here.
            return new ParcelableBasicItem(title, color, backColor, atom, id, target, flags, options, url, networkAtom, refreshInterval);
        }
        /**
         * Each setter changes the value later reads start from and returns the adapter for
         * chaining.
         */
        public BasicItemTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }
        public BasicItemTypeAdapter setDefaultColor(String defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }
        public BasicItemTypeAdapter setDefaultBackColor(String defaultBackColor) {
            this.defaultBackColor = defaultBackColor;
            return this;
        }
        /**
         * Defaults for atom, flags and url let input that omits those keys still build an item.
         */
        public BasicItemTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }
        public BasicItemTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }
        public BasicItemTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }
        public BasicItemTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }
        /**
         * The list instance itself, not a copy, goes to every item read without an options key, so
         * those items share it.
         */
        public BasicItemTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }
        public BasicItemTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }
        public BasicItemTypeAdapter setDefaultNetworkAtom(Atom defaultNetworkAtom) {
            this.defaultNetworkAtom = defaultNetworkAtom;
            return this;
        }
        public BasicItemTypeAdapter setDefaultRefreshInterval(Integer defaultRefreshInterval) {
            this.defaultRefreshInterval = defaultRefreshInterval;
            return this;
        }
    }
}
