/*
 * Converts question-package tile targets to and from JSON with Gson, on top of an abstract tile
 * base whose constructor forwards fourteen values to QuizPackageTarget. TileTypeAdapter.write
 * emits one JSON object with fourteen keys in a fixed order, mostly short keys.
 * TileTypeAdapter.read accepts either the short or the long key for most fields and always builds
 * an AutoValuePackageTarget. Nested values go through adapters that are fetched from the supplied
 * Gson on first need and cached in volatile fields shared by write and read. The default fields,
 * filled through chained setters, seed each read and are copied at its start, so a setter only
 * affects later reads.
 */
package app.questions;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

/**
 * Base for question-package tiles. It adds no state of its own; every value is passed unchanged to
 * QuizPackageTarget.
 */
abstract class AutoTile extends QuizPackageTarget {

    /**
     * The parameter order here is the order the superclass constructor receives, and it matches
     * the argument order read uses for AutoValuePackageTarget, with title first and type last.
     */
    AutoTile(String title,
             String color,
             String bg,
             AdLoader adLoader,
             Atom atom,
             String id,
             PageElement target,
             Flags flags,
             List<PageElement> options,
             String url,
             Atom networkAtom,
             Integer refreshInterval,
             String options_selected,
             String type) {
        super(title, color, bg, adLoader, atom, id, target, flags, options, url, networkAtom, refreshInterval, options_selected, type);
    }

    /**
     * Writes any PackageTarget through its accessor methods, but read always produces an
     * AutoValuePackageTarget, so a round trip does not keep the runtime class of the written
     * object. It needs a Gson instance only to look up adapters for nested types.
     */
    public static final class TileTypeAdapter extends TypeAdapter<PackageTarget> {
        /**
         * Used only for getAdapter lookups of nested types. It is never used to serialize this
         * type itself.
         */
        private final Gson gson;
        /**
         * Each cached adapter starts null and is filled on first use. The null check and the store
         * are not atomic, so threads racing on first use may each fetch an adapter for the same
         * type. Volatile makes a stored reference visible to other threads.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        /**
         * Shared by the atom field and the networkAtom field, so whichever is handled first fills
         * the cache for both.
         */
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * A plain class literal cannot carry the PageElement element type, so this adapter is
         * looked up with TypeToken.getParameterized and cast.
         */
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;

        /**
         * Starting values for each read. They are all null until a setter runs, and write never
         * consults them. A key that is absent from the input, or present with a JSON null, leaves
         * the matching default in place.
         */
        private String defaultTitle = null;
        private String defaultColor = null;
        private String defaultBackColor = null;
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultUrl = null;
        private Atom defaultNetworkAtom = null;
        private Integer defaultRefreshInterval = null;
        /**
         * Filled by setDefaultSelectedPaackageId and used for the selected_package_id key.
         */
        private String defaultSelectedPackageId = null;
        private String defaultType = null;

        public TileTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PackageTarget object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Key order is tt, tc, t_bc, ads, e_a, e_i, e_t, e_f, e_o, u, na, ri,
            // selected_package_id, type. For example, a target with only title "Q" and
            // refreshInterval 30 writes {"tt":"Q","tc":null,...,"ri":30,...} when nulls are
            // serialized.
            jsonWriter.beginObject();
            jsonWriter.name("tt");
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local, filled from Gson if empty, and
                // then only the local is used. This avoids a second volatile read and works even
                // if another thread stores concurrently.
                TypeAdapter<String> typeAdapter6 = this.stringAdapter;
                if (typeAdapter6 == null) {
                    typeAdapter6 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter6;
                }
                typeAdapter6.write(jsonWriter, object.title());
            }
            jsonWriter.name("tc");
            if (object.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter5 = this.stringAdapter;
                if (typeAdapter5 == null) {
                    typeAdapter5 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter5;
                }
                typeAdapter5.write(jsonWriter, object.color());
            }
            jsonWriter.name("t_bc");
            if (object.backColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter11 = this.stringAdapter;
                if (typeAdapter11 == null) {
                    typeAdapter11 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter11;
                }
                typeAdapter11.write(jsonWriter, object.backColor());
            }
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AdLoader> typeAdapter7 = this.adsAdapter;
                if (typeAdapter7 == null) {
                    typeAdapter7 = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = typeAdapter7;
                }
                typeAdapter7.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                // The Atom adapter cached here is the same one the na key below uses.
                TypeAdapter<Atom> typeAdapter2 = this.atomAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter12 = this.stringAdapter;
                if (typeAdapter12 == null) {
                    typeAdapter12 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter12;
                }
                typeAdapter12.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> typeAdapter4 = this.targetAdapter;
                if (typeAdapter4 == null) {
                    typeAdapter4 = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = typeAdapter4;
                }
                typeAdapter4.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> typeAdapter10 = this.flagsAdapter;
                if (typeAdapter10 == null) {
                    typeAdapter10 = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = typeAdapter10;
                }
                typeAdapter10.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> typeAdapter8 = this.optionsAdapter;
                if (typeAdapter8 == null) {
                    // getAdapter returns an adapter typed by wildcard for a runtime TypeToken, so
                    // the cast is unchecked. It holds because the token was built from List and
                    // PageElement.
                    typeAdapter8 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = typeAdapter8;
                }
                typeAdapter8.write(jsonWriter, object.options());
            }
            jsonWriter.name("u");
            if (object.url() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter13 = this.stringAdapter;
                if (typeAdapter13 == null) {
                    typeAdapter13 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter13;
                }
                typeAdapter13.write(jsonWriter, object.url());
            }
            jsonWriter.name("na");
            if (object.networkAtom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> typeAdapter3 = this.atomAdapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, object.networkAtom());
            }
            jsonWriter.name("ri");
            if (object.refreshInterval() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> typeAdapter14 = this.integerAdapter;
                if (typeAdapter14 == null) {
                    typeAdapter14 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = typeAdapter14;
                }
                typeAdapter14.write(jsonWriter, object.refreshInterval());
            }
            // selected_package_id and type are written under their long names, and read recognises
            // only those names for them. ads is likewise written and read under a single name.
            jsonWriter.name("selected_package_id");
            if (object.selectedPaackageId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter15 = this.stringAdapter;
                if (typeAdapter15 == null) {
                    typeAdapter15 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter15;
                }
                typeAdapter15.write(jsonWriter, object.selectedPaackageId());
            }
            jsonWriter.name("type");
            if (object.type() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter16 = this.stringAdapter;
                if (typeAdapter16 == null) {
                    typeAdapter16 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter16;
                }
                typeAdapter16.write(jsonWriter, object.type());
            }
            // Closing the object only after all fourteen name and value pairs keeps the writer's
            // nesting balanced for the caller.
            jsonWriter.endObject();
        }

        @Override

        public PackageTarget read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields null, mirroring write's handling of a
            // null object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its default so that missing keys fall back to it. For
            // example, after setDefaultColor("red"), the input {"tt":"A"} produces title "A" and
            // color "red", and every other field takes its own default.
            String title = this.defaultTitle;
            String color = this.defaultColor;
            String bg = this.defaultBackColor;
            AdLoader adLoader = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            String url = this.defaultUrl;
            Atom networkAtom = this.defaultNetworkAtom;
            Integer refreshInterval = this.defaultRefreshInterval;
            String selectedPackageId = this.defaultSelectedPackageId;
            String type = this.defaultType;
            // Keys are handled in stream order. If a field appears twice, or under both its short
            // and long name, the later non-null value wins.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A JSON null is consumed here and the switch is skipped, so null never overrides
                // a default or an earlier value. For example, {"tt":"A","title":null} still yields
                // title "A".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // each field accepts its long name as well as its short one
                    switch (nextName) {
                        // Both names assign the same local, so {"title":"A","tt":"B"} ends with
                        // title "B" because the later key wins.
                        case "title":
                        case "tt": {
                            TypeAdapter<String> typeAdapter10 = this.stringAdapter;
                            if (typeAdapter10 == null) {
                                typeAdapter10 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter10;
                            }
                            title = typeAdapter10.read(jsonReader);
                            break;
                        }
                        case "color":
                        case "tc": {
                            TypeAdapter<String> typeAdapter7 = this.stringAdapter;
                            if (typeAdapter7 == null) {
                                typeAdapter7 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter7;
                            }
                            color = typeAdapter7.read(jsonReader);
                            break;
                        }
                        case "back_color":
                        case "t_bc": {
                            TypeAdapter<String> typeAdapter8 = this.stringAdapter;
                            if (typeAdapter8 == null) {
                                typeAdapter8 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter8;
                            }
                            bg = typeAdapter8.read(jsonReader);
                            break;
                        }
                        // ads has only this one name, the same one write uses.
                        case "ads": {
                            TypeAdapter<AdLoader> typeAdapter4 = this.adsAdapter;
                            if (typeAdapter4 == null) {
                                typeAdapter4 = this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter = typeAdapter4;
                            }
                            adLoader = typeAdapter4.read(jsonReader);
                            break;
                        }
                        // The atom key and the network_atom key below both read through
                        // atomAdapter, but each assigns its own local.
                        case "atom":
                        case "e_a": {
                            TypeAdapter<Atom> typeAdapter11 = this.atomAdapter;
                            if (typeAdapter11 == null) {
                                typeAdapter11 = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = typeAdapter11;
                            }
                            atom = typeAdapter11.read(jsonReader);
                            break;
                        }
                        case "id":
                        case "e_i": {
                            TypeAdapter<String> typeAdapter12 = this.stringAdapter;
                            if (typeAdapter12 == null) {
                                typeAdapter12 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter12;
                            }
                            id = typeAdapter12.read(jsonReader);
                            break;
                        }
                        case "target":
                        case "e_t": {
                            TypeAdapter<PageElement> typeAdapter = this.targetAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = typeAdapter;
                            }
                            target = typeAdapter.read(jsonReader);
                            break;
                        }
                        case "flags":
                        case "e_f": {
                            TypeAdapter<Flags> typeAdapter5 = this.flagsAdapter;
                            if (typeAdapter5 == null) {
                                typeAdapter5 = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = typeAdapter5;
                            }
                            flags = typeAdapter5.read(jsonReader);
                            break;
                        }
                        case "options":
                        case "e_o": {
                            TypeAdapter<List<PageElement>> typeAdapter14 = this.optionsAdapter;
                            if (typeAdapter14 == null) {
                                // The same unchecked cast as in write. The adapter parses a JSON
                                // array into a list of PageElement.
                                typeAdapter14 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = typeAdapter14;
                            }
                            options = typeAdapter14.read(jsonReader);
                            break;
                        }
                        case "url":
                        case "u": {
                            TypeAdapter<String> typeAdapter2 = this.stringAdapter;
                            if (typeAdapter2 == null) {
                                typeAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter2;
                            }
                            url = typeAdapter2.read(jsonReader);
                            break;
                        }
                        case "network_atom":
                        case "na": {
                            TypeAdapter<Atom> typeAdapter6 = this.atomAdapter;
                            if (typeAdapter6 == null) {
                                typeAdapter6 = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = typeAdapter6;
                            }
                            networkAtom = typeAdapter6.read(jsonReader);
                            break;
                        }
                        // An integer that is not a valid Integer, or a wrong token type, fails
                        // inside the Integer adapter, and that exception leaves read without
                        // building a result.
                        case "refresh_interval":
                        case "ri": {
                            TypeAdapter<Integer> typeAdapter13 = this.integerAdapter;
                            if (typeAdapter13 == null) {
                                typeAdapter13 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter13;
                            }
                            refreshInterval = typeAdapter13.read(jsonReader);
                            break;
                        }
                        // selected_package_id and type have no short alias, matching the names
                        // write uses for them.
                        case "selected_package_id": {
                            TypeAdapter<String> typeAdapter9 = this.stringAdapter;
                            if (typeAdapter9 == null) {
                                typeAdapter9 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter9;
                            }
                            selectedPackageId = typeAdapter9.read(jsonReader);
                            break;
                        }
                        case "type": {
                            TypeAdapter<String> typeAdapter3 = this.stringAdapter;
                            if (typeAdapter3 == null) {
                                typeAdapter3 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter3;
                            }
                            type = typeAdapter3.read(jsonReader);
                            break;
                        }
                        // Unknown keys have their whole value skipped, including nested objects or
                        // arrays, so extra fields in the input do not fail the parse.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // endObject requires that every name and value in the object was consumed. The
            // skipValue default above guarantees this for unknown keys.
            jsonReader.endObject();
            // The type string is passed through as a plain value and does not choose which class
            // is built. The arguments follow the order the fourteen locals were declared in.
            return new AutoValuePackageTarget(
                    title,
                    color,
                    bg,
                    adLoader,
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    url,
                    networkAtom,
                    refreshInterval,
                    selectedPackageId,
                    type);
        }

        /**
         * Each setter stores one default and returns this for chaining, for example new
         * TileTypeAdapter(gson).setDefaultTitle("T").setDefaultRefreshInterval(30). The default
         * fields are not volatile and the setters are not synchronized.
         */
        public TileTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public TileTypeAdapter setDefaultColor(String defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        /**
         * Used when neither back_color nor t_bc carries a non-null value.
         */
        public TileTypeAdapter setDefaultBackColor(String defaultBackColor) {
            this.defaultBackColor = defaultBackColor;
            return this;
        }

        public TileTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        /**
         * Used when neither atom nor e_a carries a non-null value. It is independent of the
         * network atom default.
         */
        public TileTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public TileTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        /**
         * Used when neither target nor e_t carries a non-null value.
         */
        public TileTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public TileTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The list reference is stored as given. Every read whose input lacks non-null options
         * passes this same reference to the AutoValuePackageTarget constructor.
         */
        public TileTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public TileTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

        /**
         * Used when neither network_atom nor na carries a non-null value.
         */
        public TileTypeAdapter setDefaultNetworkAtom(Atom defaultNetworkAtom) {
            this.defaultNetworkAtom = defaultNetworkAtom;
            return this;
        }

        /**
         * Used when neither refresh_interval nor ri carries a non-null value. Null is accepted and
         * is the initial state.
         */
        public TileTypeAdapter setDefaultRefreshInterval(Integer defaultRefreshInterval) {
            this.defaultRefreshInterval = defaultRefreshInterval;
            return this;
        }

        /**
         * Sets the default that read uses when selected_package_id is missing or null.
         */
        public TileTypeAdapter setDefaultSelectedPaackageId(String selected) {
            this.defaultSelectedPackageId = selected;
            return this;
        }

        /**
         * Sets the default that read uses when the type key is missing or null.
         */
        public TileTypeAdapter setDefaultType(String type) {
            this.defaultType = type;
            return this;
        }
    }
}
