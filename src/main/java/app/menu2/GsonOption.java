/*
 * Serializes and deserializes Option values to and from a JSON object whose keys are short codes,
 * and also accepts longer alternate key names on input. GsonOption itself only forwards its nine
 * values to the ValueOption constructor; the nested adapter does the JSON work. write emits every
 * key in a fixed order and hands each non-null value to an adapter fetched from the shared Gson
 * instance, which is cached in a field on first use. read starts from the configurable defaults,
 * overwrites them with the non-null values the object contains, and builds a
 * ParcelableExtendedMenuItem from the result. Option.adapter constructs this adapter with a Gson
 * instance.
 */
package app.menu2;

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
 * Abstract base whose constructor passes all nine values straight to ValueOption, so the null
 * checks on atom and flags made there apply to every subclass too.
 */
abstract class GsonOption extends ValueOption {
    GsonOption(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ImageSpec icon, TextEntity text, String type, List<OptionItem> items) {
        super(atom, id, target, flags, options, icon, text, type, items);
    }

    /**
     * Gson TypeAdapter for the Option hierarchy with hand-written key handling instead of
     * reflection. It carries state: the adapter caches and the default values live on the
     * instance, so defaults set through the setters affect every later read done by this instance.
     */
    public static final class GsonOptionTypeAdapter extends TypeAdapter<Option> {
        /**
         * Lazily filled adapter cache; volatile so that a value stored by one thread is seen by
         * others. Two threads may both find a field null and each fetch from Gson, in which case
         * the later store simply replaces the earlier one.
         */
        private volatile TypeAdapter<List<OptionItem>> itemsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Shared by both the id and the type keys, since both values are plain strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<TextEntity> textAdapter;
        private volatile TypeAdapter<ImageSpec> iconAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private final Gson gson;
        /**
         * Starting values for read: a key that is missing, or present with a JSON null, leaves the
         * matching default in the result. All start null and change only through the chained
         * setters below.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ImageSpec defaultIcon = null;
        private TextEntity defaultText = null;
        private String defaultType = null;
        private List<OptionItem> defaultItems = null;

        /**
         * The Gson instance supplies the nested adapters for every property type, and nothing is
         * looked up until the first write or read needs it.
         */
        public GsonOptionTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Option object) throws IOException {
            // A null Option becomes a JSON null rather than an empty object, and read turns a JSON
            // null back into null.
            if (object == null) {
                jsonWriter.nullValue();
            } else {
                // All nine keys are written, always under their short names, in the order e_a,
                // e_i, e_t, e_f, e_o, i, t, tp, it; read accepts them in any order.
                jsonWriter.beginObject();
                jsonWriter.name("e_a");
                // A null value is written with nullValue; on a JsonWriter whose serializeNulls is
                // off, the library also drops the pending name, so the key disappears from the
                // output entirely.
                if (object.atom() == null) {
                    jsonWriter.nullValue();
                } else {
                    // The Atom adapter is fetched once and kept in the field, so later writes and
                    // reads reuse it.
                    TypeAdapter<Atom> adapter = this.atomAdapter;
                    if (adapter == null) {
                        adapter = this.gson.getAdapter(Atom.class);
                        this.atomAdapter = adapter;
                    }
                    adapter.write(jsonWriter, object.atom());
                }
                jsonWriter.name("e_i");
                if (object.id() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> adapter = this.stringAdapter;
                    if (adapter == null) {
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = adapter;
                    }
                    adapter.write(jsonWriter, object.id());
                }
                jsonWriter.name("e_t");
                if (object.target() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<PageElement> adapter = this.targetAdapter;
                    if (adapter == null) {
                        adapter = this.gson.getAdapter(PageElement.class);
                        this.targetAdapter = adapter;
                    }
                    adapter.write(jsonWriter, object.target());
                }
                jsonWriter.name("e_f");
                if (object.flags() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<Flags> adapter = this.flagsAdapter;
                    if (adapter == null) {
                        adapter = this.gson.getAdapter(Flags.class);
                        this.flagsAdapter = adapter;
                    }
                    adapter.write(jsonWriter, object.flags());
                }
                jsonWriter.name("e_o");
                if (object.options() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
                    if (adapter == null) {
                        // A generic list needs a TypeToken built from List and PageElement so that
                        // Gson picks the element adapter; the unchecked cast restores the concrete
                        // type that the wildcard result of getAdapter loses.
                        adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                        this.optionsAdapter = adapter;
                    }
                    adapter.write(jsonWriter, object.options());
                }
                jsonWriter.name("i");
                if (object.icon() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<ImageSpec> adapter = this.iconAdapter;
                    if (adapter == null) {
                        adapter = this.gson.getAdapter(ImageSpec.class);
                        this.iconAdapter = adapter;
                    }
                    adapter.write(jsonWriter, object.icon());
                }
                jsonWriter.name("t");
                if (object.text() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<TextEntity> adapter = this.textAdapter;
                    if (adapter == null) {
                        adapter = this.gson.getAdapter(TextEntity.class);
                        this.textAdapter = adapter;
                    }
                    adapter.write(jsonWriter, object.text());
                }
                // Reuses the same cached string adapter as the id key above.
                jsonWriter.name("tp");
                if (object.type() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> adapter = this.stringAdapter;
                    if (adapter == null) {
                        adapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = adapter;
                    }
                    adapter.write(jsonWriter, object.type());
                }
                jsonWriter.name("it");
                if (object.items() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<List<OptionItem>> adapter = this.itemsAdapter;
                    if (adapter == null) {
                        // Uses the same TypeToken approach as the options list, here with
                        // OptionItem elements.
                        adapter = (TypeAdapter<List<OptionItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, OptionItem.class));
                        this.itemsAdapter = adapter;
                    }
                    adapter.write(jsonWriter, object.items());
                }
                jsonWriter.endObject();
            }
        }

        @Override
        public Option read(JsonReader jsonReader) throws IOException {
            // A JSON null at the top level consumes the token and yields null, which matches what
            // write produces for a null Option.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                jsonReader.beginObject();
                // Each local starts at the configured default; for example, after
                // setDefaultType("menu") an object lacking both "tp" and "type" reads back with
                // type "menu".
                Atom atom = defaultAtom;
                String id = defaultId;
                PageElement target = defaultTarget;
                Flags flags = defaultFlags;
                List<PageElement> option = defaultOptions;
                ImageSpec icon = defaultIcon;
                TextEntity text = defaultText;
                String type = defaultType;
                List<OptionItem> item = defaultItems;
                // Keys are handled one at a time in document order, so if an object carries both
                // forms of a name, such as "e_a" and "atom", the one that comes last wins.
                while (jsonReader.hasNext()) {
                    String _name = jsonReader.nextName();
                    // A null value is consumed and ignored, which keeps the default rather than
                    // storing null; an unknown key with a null value is also consumed here, before
                    // it reaches the switch.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        // Both the short keys and their long alternates are accepted.
                        switch (_name) {
                            case "atom":
                            case "e_a":
                                TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                                if (atomTypeAdapter == null) {
                                    atomTypeAdapter = this.gson.getAdapter(Atom.class);
                                    this.atomAdapter = atomTypeAdapter;
                                }
                                atom = atomTypeAdapter.read(jsonReader);
                                break;
                            case "id":
                            case "e_i":
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                // Reading id fills the string adapter cache that type also uses.
                                id = stringAdapter.read(jsonReader);
                                break;
                            case "target":
                            case "e_t":
                                TypeAdapter<PageElement> targetTypeAdapter = this.targetAdapter;
                                if (targetTypeAdapter == null) {
                                    targetTypeAdapter = this.gson.getAdapter(PageElement.class);
                                    this.targetAdapter = targetTypeAdapter;
                                }
                                target = targetTypeAdapter.read(jsonReader);
                                break;
                            case "flags":
                            case "e_f":
                                TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                                if (flagsTypeAdapter == null) {
                                    flagsTypeAdapter = this.gson.getAdapter(Flags.class);
                                    this.flagsAdapter = flagsTypeAdapter;
                                }
                                flags = flagsTypeAdapter.read(jsonReader);
                                break;
                            case "options":
                            case "e_o":
                                TypeAdapter<List<PageElement>> optionsTypeAdapter = this.optionsAdapter;
                                if (optionsTypeAdapter == null) {
                                    optionsTypeAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                    this.optionsAdapter = optionsTypeAdapter;
                                }
                                option = optionsTypeAdapter.read(jsonReader);
                                break;
                            case "icon":
                            case "i":
                                TypeAdapter<ImageSpec> iconadapter = this.iconAdapter;
                                if (iconadapter == null) {
                                    iconadapter = this.gson.getAdapter(ImageSpec.class);
                                    this.iconAdapter = iconadapter;
                                }
                                icon = iconadapter.read(jsonReader);
                                break;
                            case "text":
                            case "t":
                                TypeAdapter<TextEntity> cardTypeAdapter = this.textAdapter;
                                if (cardTypeAdapter == null) {
                                    cardTypeAdapter = this.gson.getAdapter(TextEntity.class);
                                    this.textAdapter = cardTypeAdapter;
                                }
                                text = cardTypeAdapter.read(jsonReader);
                                break;
                            case "type":
                            case "tp":
                                TypeAdapter<String> typestringadapter = this.stringAdapter;
                                if (typestringadapter == null) {
                                    typestringadapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = typestringadapter;
                                }
                                type = typestringadapter.read(jsonReader);
                                break;
                            case "items":
                            case "it":
                                TypeAdapter<List<OptionItem>> takeit = this.itemsAdapter;
                                if (takeit == null) {
                                    takeit = (TypeAdapter<List<OptionItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, OptionItem.class));
                                    this.itemsAdapter = takeit;
                                }
                                item = takeit.read(jsonReader);
                                break;
                            // Unrecognized keys are skipped whole, including nested objects and
                            // arrays, so extra fields do not break parsing.
                            default:
                                jsonReader.skipValue();
                                break;
                        }
                    }
                }
                // Reached only once hasNext reports no more names; the reader then moves past the
                // closing brace.
                jsonReader.endObject();
                // read makes no check for required fields, so an object without atom or flags,
                // with no defaults set for them, passes null for those values to this constructor.
                return new ParcelableExtendedMenuItem(atom, id, target, flags, option, icon, text, type, item);
            }
        }

        /**
         * Setters return this so that defaults can be chained, as in
         * setDefaultType("menu").setDefaultFlags(f); each replaces one default and affects only
         * reads that start afterwards, because read copies the defaults into locals at its start.
         */
        public GsonOptionTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public GsonOptionTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonOptionTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public GsonOptionTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public GsonOptionTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public GsonOptionTypeAdapter setDefaultIcon(ImageSpec defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public GsonOptionTypeAdapter setDefaultText(TextEntity defaultText) {
            this.defaultText = defaultText;
            return this;
        }

        public GsonOptionTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        /**
         * The default list is handed out as-is to every object read without items, so all such
         * objects share one list instance; the default options list behaves the same way.
         */
        public GsonOptionTypeAdapter setDefaultItems(List<OptionItem> defaultItems) {
            this.defaultItems = defaultItems;
            return this;
        }
    }
}
