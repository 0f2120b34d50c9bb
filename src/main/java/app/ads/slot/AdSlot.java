/*
 * Declares an abstract package-private row type that passes eleven values straight to
 * BasicCupRowImpl, plus a nested Gson TypeAdapter that turns a Match into a JSON object and back.
 * Writing asks the Match for each of the eleven values through its accessors and emits them in a
 * fixed order. Reading starts from per-adapter defaults, overwrites the values whose keys appear,
 * and builds a ParcelableMatchDetail from the result. The delegate adapter for each value type
 * comes from the Gson instance given at construction and is cached in a field on first use, shared
 * by write and read. Defaults take effect only for reads made after the setters are called.
 */
package app.ads.slot;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;
import app.color2.ColorValue;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behaviour of its own; subclasses reach the BasicCupRowImpl fields only through
 * this constructor.
 */
abstract class AdSlot extends BasicCupRowImpl {

    /**
     * Forwards every argument to the BasicCupRowImpl constructor unchanged and in the same order,
     * so this parameter order must stay in step with that constructor and with the argument order
     * of the call that ends AdSlotTypeAdapter.read.
     */
    AdSlot(AdLoader ads, Atom atom, String id, PageElement target, Flags flags,
           List<PageElement> options, List<PageElement> elements,
           ColorValue colorLine, Integer strokeWidthLine, String linePosition, Boolean isChampion) {

        super(ads, atom, id, target, flags, options, elements, colorLine, strokeWidthLine, linePosition, isChampion);
    }

    /**
     * Gson adapter for Match. write emits only the short keys, and read accepts both the
     * short and the long keys, so output written here reads back through the same adapter. Fields
     * the input leaves out fall back to the defaults set through the setDefault methods.
     */
    public static final class AdSlotTypeAdapter extends TypeAdapter<Match> {

        /**
         * Source of every delegate adapter, so the adapters registered on it decide how each
         * nested value is encoded and decoded.
         */
        private final Gson gson;
        /**
         * Delegate adapters, each null until the first write or read that needs it, then reused in
         * both directions. Each is volatile and is copied into a local before the null check, so
         * one call works with a single value even if another thread stores to the field meanwhile.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<PageElement> pageElementAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adLoaderAdapter;
        /**
         * Shared by id and linePosition, which are both Strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<ColorValue> colorValueAdapter;
        /**
         * Serves both options and elements, since both have the type List<PageElement>; whichever
         * is handled first fills it for the other.
         */
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Starting values for read. A key that is absent or holds JSON null leaves its value at
         * the default, which stays null unless a setter changes it.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private List<PageElement> defaultElements = null;
        private ColorValue defaultColorLine = null;
        private Integer defaultStrokeWidthLine = null;
        private String defaultLinePosition = null;
        private Boolean defaultIsChampion = null;

        /**
         * Stores the Gson instance only; no delegate adapter is looked up until write or read
         * first needs one.
         */
        public AdSlotTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Match object) throws IOException {
            // A null Match becomes a JSON null rather than an empty object, and read turns that
            // back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is named even when its value is null; with a JsonWriter that does not
            // serialize nulls, nullValue drops the pending name as well, so such keys vanish from
            // the output.
            jsonWriter.beginObject();
            // The ads value has no short form, and read accepts only this name for it.
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Copies the cached field to a local, asks Gson only while the field is still
                // null, and stores the result for later calls; every value below follows the same
                // pattern.
                TypeAdapter<AdLoader> adapter = this.adLoaderAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(AdLoader.class);
                    this.adLoaderAdapter = adapter;
                }
                adapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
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
                TypeAdapter<PageElement> adapter = this.pageElementAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(PageElement.class);
                    this.pageElementAdapter = adapter;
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
                TypeAdapter<List<PageElement>> adapter = this.listAdapter;
                if (adapter == null) {
                    // Gson returns TypeAdapter<?> for a TypeToken built at run time, so the
                    // unchecked cast is needed; the token stands for List<PageElement>, matching
                    // the field type.
                    adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = adapter;
                }
                adapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("e_s");
            if (object.elements() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = this.listAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = adapter;
                }
                adapter.write(jsonWriter, object.elements());
            }
            jsonWriter.name("c_l");
            if (object.colorLine() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> adapter = this.colorValueAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(ColorValue.class);
                    this.colorValueAdapter = adapter;
                }
                adapter.write(jsonWriter, object.colorLine());
            }
            // Written under s_w_l; read also accepts stroke_with_line for this value.
            jsonWriter.name("s_w_l");
            if (object.strokeWidthLine() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> adapter = this.integerAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = adapter;
                }
                adapter.write(jsonWriter, object.strokeWidthLine());
            }
            jsonWriter.name("l_p");
            if (object.linePosition() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.linePosition());
            }
            jsonWriter.name("i_c");
            if (object.isChampion() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> adapter = this.booleanAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Boolean.class);
                    this.booleanAdapter = adapter;
                }
                adapter.write(jsonWriter, object.isChampion());
            }
            // Closes the object opened above; the names always come out in this order, which read
            // does not rely on.
            jsonWriter.endObject();
        }

        @Override
        public Match read(JsonReader jsonReader) throws IOException {
            // Consumes a top-level JSON null and returns null, matching what write emits for a
            // null Match; any other token must start an object, or beginObject throws.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts at its default, so absent keys need no separate handling after the
            // loop.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            List<PageElement> elements = this.defaultElements;
            ColorValue colorLine = this.defaultColorLine;
            Integer strokeWidthLine = this.defaultStrokeWidthLine;
            String linePosition = this.defaultLinePosition;
            Boolean isChampion = this.defaultIsChampion;
            // Keys may come in any order. If a key repeats, or both its long and short names
            // appear, the later one wins: {"id":"a","e_i":"b"} yields id b.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // An explicit JSON null is consumed but not assigned, so the value keeps its
                // default: after setDefaultId("x"), the input {"e_i":null} reads back with id x,
                // not null. The check runs before the switch, so unknown keys holding null are
                // consumed here too.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "ads": {
                            TypeAdapter<AdLoader> adapter = this.adLoaderAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(AdLoader.class);
                                this.adLoaderAdapter = adapter;
                            }
                            ads = adapter.read(jsonReader);
                            break;
                        }
                        // The long and short names share one case through fall-through, so both go
                        // through the same delegate adapter.
                        case "atom":
                        case "e_a": {
                            TypeAdapter<Atom> adapter = this.atomAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = adapter;
                            }
                            atom = adapter.read(jsonReader);
                            break;
                        }
                        case "id":
                        case "e_i": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            id = adapter.read(jsonReader);
                            break;
                        }
                        case "target":
                        case "e_t": {
                            TypeAdapter<PageElement> adapter = this.pageElementAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(PageElement.class);
                                this.pageElementAdapter = adapter;
                            }
                            target = adapter.read(jsonReader);
                            break;
                        }
                        case "flags":
                        case "e_f": {
                            TypeAdapter<Flags> adapter = this.flagsAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = adapter;
                            }
                            flags = adapter.read(jsonReader);
                            break;
                        }
                        case "options":
                        case "e_o": {
                            TypeAdapter<List<PageElement>> adapter = this.listAdapter;
                            if (adapter == null) {
                                adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.listAdapter = adapter;
                            }
                            options = adapter.read(jsonReader);
                            break;
                        }
                        case "elements":
                        case "e_s": {
                            TypeAdapter<List<PageElement>> adapter = this.listAdapter;
                            if (adapter == null) {
                                adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.listAdapter = adapter;
                            }
                            elements = adapter.read(jsonReader);
                            break;
                        }
                        case "color_line":
                        case "c_l": {
                            TypeAdapter<ColorValue> adapter = this.colorValueAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(ColorValue.class);
                                this.colorValueAdapter = adapter;
                            }
                            colorLine = adapter.read(jsonReader);
                            break;
                        }
                        // Matched exactly as spelled here; a key spelled any other way falls to
                        // the default case and is skipped, leaving strokeWidthLine at its default.
                        case "stroke_with_line":
                        case "s_w_l": {
                            TypeAdapter<Integer> adapter = this.integerAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = adapter;
                            }
                            strokeWidthLine = adapter.read(jsonReader);
                            break;
                        }
                        case "line_position":
                        case "l_p": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            linePosition = adapter.read(jsonReader);
                            break;
                        }
                        case "is_champion":
                        case "i_c": {
                            TypeAdapter<Boolean> adapter = this.booleanAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = adapter;
                            }
                            isChampion = adapter.read(jsonReader);
                            break;
                        }
                        // Skips an unknown key's whole value, nested objects and arrays included,
                        // so extra fields do not fail the read.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // Consumes the closing brace so the reader is left after this object for whatever
            // reads next.
            jsonReader.endObject();
            // The declared result type is Match, but the object built is always a
            // ParcelableMatchDetail, with the arguments in the same order as the AdSlot
            // constructor.
            return new ParcelableMatchDetail(ads, atom, id, target, flags, options, elements, colorLine, strokeWidthLine, linePosition, isChampion);
        }

        /**
         * Each setter stores its value and returns this adapter so calls can be chained, as in new
         * AdSlotTypeAdapter(gson).setDefaultId("x").setDefaultFlags(f). The same default reference
         * is passed to the constructor in every read that lacks the key.
         */
        public AdSlotTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public AdSlotTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public AdSlotTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public AdSlotTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public AdSlotTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The list given here is handed on as is to each read that lacks an options key; no copy
         * is made in this class.
         */
        public AdSlotTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        /**
         * Like the options default, this list is also the value of elements in every read where
         * the key is missing or null.
         */
        public AdSlotTypeAdapter setDefaultElements(List<PageElement> defaultElements) {
            this.defaultElements = defaultElements;
            return this;
        }

        public AdSlotTypeAdapter setDefaultColorLine(ColorValue defaultColorLine) {
            this.defaultColorLine = defaultColorLine;
            return this;
        }

        public AdSlotTypeAdapter setDefaultStrokeWidthLine(Integer defaultStrokeWidthLine) {
            this.defaultStrokeWidthLine = defaultStrokeWidthLine;
            return this;
        }

        public AdSlotTypeAdapter setDefaultLinePosition(String defaultLinePosition) {
            this.defaultLinePosition = defaultLinePosition;
            return this;
        }

        /**
         * The default is a Boolean and may stay null; read then passes null on when neither i_c
         * nor is_champion holds a value.
         */
        public AdSlotTypeAdapter setDefaultIsChampion(Boolean defaultIsChampion) {
            this.defaultIsChampion = defaultIsChampion;
            return this;
        }
    }
}
