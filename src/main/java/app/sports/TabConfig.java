/*
 * Gson adapter for MatchPage, a page with thirteen values: title, colors, ads, two Atoms, id,
 * target, flags, options, url, refresh interval and selected tab. write always emits all thirteen
 * keys under short names such as "tt" or "e_a", with JSON null for missing values. read accepts
 * those names and longer ones such as "title", starts each field at a configurable default and
 * builds a DetailPageTargetParcel. The Gson adapter for each value type is fetched on first use
 * and cached in a volatile field shared by all fields of that type.
 */
package app.sports;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.reflect.TypeToken;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class TabConfig extends DetailPageTarget {
    /**
     * Passes its thirteen arguments unchanged to the DetailPageTarget constructor.
     */
    TabConfig(String str, String str2, String str3, AdLoader adLoader, Atom atom, String str4, PageElement pageElement, Flags flags, List<PageElement> list, String str5, Atom atom2, Integer num, String str6) {
        super(str, str2, str3, adLoader, atom, str4, pageElement, flags, list, str5, atom2, num, str6);
    }

    public static final class DetailPageTargetTypeAdapter extends TypeAdapter<MatchPage> {
        /**
         * Lazily filled adapter caches. volatile makes a stored adapter visible to other threads,
         * and a race only repeats a getAdapter call. atomAdapter serves both Atom fields, and
         * stringAdapter serves all six string fields.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private final Gson gson;
        /**
         * Starting values for read; a key that is missing or JSON null leaves its default in
         * place. All of them are null until a setter changes them.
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
        private String defaultSelectedTab = null;

        /**
         * Only stores the Gson instance; no adapter is fetched until the first field of that type
         * is written or read.
         */
        public DetailPageTargetTypeAdapter(Gson gson2) {
            this.gson = gson2;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchPage matchPage) throws IOException {
            // A null page is written as JSON null, not as an empty object.
            if (matchPage == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Every key written here is one that read recognises, so this output can be fed back
            // into read.
            jsonWriter.name("tt");
            // Each field follows the same pattern: write the name, then either JSON null when the
            // accessor returns null or the value through the cached adapter.
            if (matchPage.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, matchPage.title());
            }
            jsonWriter.name("tc");
            if (matchPage.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter2 = this.stringAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, matchPage.color());
            }
            jsonWriter.name("t_bc");
            if (matchPage.backColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter3 = this.stringAdapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, matchPage.backColor());
            }
            // "ads" has no alternate name in read, so this is the only ad key that read accepts.
            jsonWriter.name("ads");
            if (matchPage.ads() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AdLoader> typeAdapter4 = this.adsAdapter;
                if (typeAdapter4 == null) {
                    typeAdapter4 = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = typeAdapter4;
                }
                typeAdapter4.write(jsonWriter, matchPage.ads());
            }
            // The Atom adapter is shared with the "na" field below, so whichever field is written
            // first fills the cache.
            jsonWriter.name("e_a");
            if (matchPage.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> typeAdapter5 = this.atomAdapter;
                if (typeAdapter5 == null) {
                    typeAdapter5 = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = typeAdapter5;
                }
                typeAdapter5.write(jsonWriter, matchPage.atom());
            }
            jsonWriter.name("e_i");
            if (matchPage.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter6 = this.stringAdapter;
                if (typeAdapter6 == null) {
                    typeAdapter6 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter6;
                }
                typeAdapter6.write(jsonWriter, matchPage.id());
            }
            // PageElement goes through Gson's own adapter for that type, looked up once and then
            // kept in targetAdapter.
            jsonWriter.name("e_t");
            if (matchPage.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> typeAdapter7 = this.targetAdapter;
                if (typeAdapter7 == null) {
                    typeAdapter7 = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = typeAdapter7;
                }
                typeAdapter7.write(jsonWriter, matchPage.target());
            }
            jsonWriter.name("e_f");
            if (matchPage.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> typeAdapter8 = this.flagsAdapter;
                if (typeAdapter8 == null) {
                    typeAdapter8 = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = typeAdapter8;
                }
                typeAdapter8.write(jsonWriter, matchPage.flags());
            }
            jsonWriter.name("e_o");
            if (matchPage.options() == null) {
                jsonWriter.nullValue();
            } else {
                // The adapter is looked up with a parameterized List<PageElement> type so that
                // Gson's collection adapter handles each element as a PageElement. The cast is
                // needed because getAdapter with that TypeToken returns an untyped adapter.
                TypeAdapter<List<PageElement>> typeAdapter9 = this.optionsAdapter;
                if (typeAdapter9 == null) {
                    typeAdapter9 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = typeAdapter9;
                }
                typeAdapter9.write(jsonWriter, matchPage.options());
            }
            jsonWriter.name("u");
            if (matchPage.url() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter10 = this.stringAdapter;
                if (typeAdapter10 == null) {
                    typeAdapter10 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter10;
                }
                typeAdapter10.write(jsonWriter, matchPage.url());
            }
            // Uses the same atomAdapter as "e_a", although it holds a separate value.
            jsonWriter.name("na");
            if (matchPage.networkAtom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> typeAdapter11 = this.atomAdapter;
                if (typeAdapter11 == null) {
                    typeAdapter11 = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = typeAdapter11;
                }
                typeAdapter11.write(jsonWriter, matchPage.networkAtom());
            }
            jsonWriter.name("ri");
            // The interval is boxed, so null here means unset rather than zero.
            if (matchPage.refreshInterval() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> typeAdapter12 = this.integerAdapter;
                if (typeAdapter12 == null) {
                    typeAdapter12 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = typeAdapter12;
                }
                typeAdapter12.write(jsonWriter, matchPage.refreshInterval());
            }
            // Written in its long form; like "ads", it has only one accepted name in read.
            jsonWriter.name("selected_tab");
            if (matchPage.selectedTab() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter13 = this.stringAdapter;
                if (typeAdapter13 == null) {
                    typeAdapter13 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter13;
                }
                typeAdapter13.write(jsonWriter, matchPage.selectedTab());
            }
            jsonWriter.endObject();
        }

        @Override
        public MatchPage read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null MatchPage rather than one built from the defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start at the configured defaults; each recognised non-null key overwrites one
            // of them, and the final values go to the constructor after the loop.
            String str = this.defaultTitle;
            String str2 = this.defaultColor;
            String str3 = this.defaultBackColor;
            AdLoader adLoader = this.defaultAds;
            Atom atom = this.defaultAtom;
            String str4 = this.defaultId;
            PageElement pageElement = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> list = this.defaultOptions;
            String str5 = this.defaultUrl;
            Atom atom2 = this.defaultNetworkAtom;
            Integer num = this.defaultRefreshInterval;
            String str6 = this.defaultSelectedTab;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // An explicit null is consumed and ignored, so {"ri":null} leaves the refresh
                // interval at defaultRefreshInterval.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Most fields accept a long and a short key. If both appear, the later one
                    // wins, so {"title":"A","tt":"B"} gives the title "B".
                    switch (nextName) {
                        case "title":
                        case "tt":
                            TypeAdapter<String> typeAdapter = this.stringAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter;
                            }
                            str = typeAdapter.read(jsonReader);
                            break;
                        case "color":
                        case "tc":
                            TypeAdapter<String> typeAdapter2 = this.stringAdapter;
                            if (typeAdapter2 == null) {
                                typeAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter2;
                            }
                            str2 = typeAdapter2.read(jsonReader);
                            break;
                        // "ads" has a single name, so a variant spelling falls to the default
                        // branch and is skipped.
                        case "ads":
                            TypeAdapter<AdLoader> typeAdapter3 = this.adsAdapter;
                            if (typeAdapter3 == null) {
                                typeAdapter3 = this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter = typeAdapter3;
                            }
                            adLoader = typeAdapter3.read(jsonReader);
                            break;
                        // "atom" and "network_atom" decode with the same cached Atom adapter but
                        // land in different locals.
                        case "atom":
                        case "e_a":
                            TypeAdapter<Atom> typeAdapter4 = this.atomAdapter;
                            if (typeAdapter4 == null) {
                                typeAdapter4 = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = typeAdapter4;
                            }
                            atom = typeAdapter4.read(jsonReader);
                            break;
                        // Fills the third constructor value, between color and ads.
                        case "back_color":
                        case "t_bc":
                            TypeAdapter<String> typeAdapter5 = this.stringAdapter;
                            if (typeAdapter5 == null) {
                                typeAdapter5 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter5;
                            }
                            str3 = typeAdapter5.read(jsonReader);
                            break;
                        case "e_f":
                        case "flags":
                            TypeAdapter<Flags> typeAdapter6 = this.flagsAdapter;
                            if (typeAdapter6 == null) {
                                typeAdapter6 = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = typeAdapter6;
                            }
                            flags = typeAdapter6.read(jsonReader);
                            break;
                        // "e_i" and "id" both fill the sixth constructor value.
                        case "e_i":
                        case "id":
                            TypeAdapter<String> typeAdapter7 = this.stringAdapter;
                            if (typeAdapter7 == null) {
                                typeAdapter7 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter7;
                            }
                            str4 = typeAdapter7.read(jsonReader);
                            break;
                        case "e_o":
                        case "options":
                            TypeAdapter<List<PageElement>> typeAdapter8 = this.optionsAdapter;
                            if (typeAdapter8 == null) {
                                typeAdapter8 = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = typeAdapter8;
                            }
                            // The raw List cast only drops generics, because the element type
                            // already comes from the parameterized adapter.
                            list = (List) typeAdapter8.read(jsonReader);
                            break;
                        case "e_t":
                        case "target":
                            TypeAdapter<PageElement> typeAdapter9 = this.targetAdapter;
                            if (typeAdapter9 == null) {
                                typeAdapter9 = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = typeAdapter9;
                            }
                            pageElement = typeAdapter9.read(jsonReader);
                            break;
                        case "na":
                        case "network_atom":
                            TypeAdapter<Atom> typeAdapter10 = this.atomAdapter;
                            if (typeAdapter10 == null) {
                                typeAdapter10 = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = typeAdapter10;
                            }
                            atom2 = typeAdapter10.read(jsonReader);
                            break;
                        // Example: {"refresh_interval":30} sets num to 30 through the Integer
                        // adapter.
                        case "ri":
                        case "refresh_interval":
                            TypeAdapter<Integer> typeAdapter11 = this.integerAdapter;
                            if (typeAdapter11 == null) {
                                typeAdapter11 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter11;
                            }
                            num = typeAdapter11.read(jsonReader);
                            break;
                        // Single-name key, matching the name that write emits.
                        case "selected_tab":
                            TypeAdapter<String> typeAdapter12 = this.stringAdapter;
                            if (typeAdapter12 == null) {
                                typeAdapter12 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter12;
                            }
                            str6 = typeAdapter12.read(jsonReader);
                            break;
                        // url is the tenth constructor value even though its case comes last in
                        // the switch.
                        case "u":
                        case "url":
                            TypeAdapter<String> typeAdapter13 = this.stringAdapter;
                            if (typeAdapter13 == null) {
                                typeAdapter13 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter13;
                            }
                            str5 = typeAdapter13.read(jsonReader);
                            break;
                        // Unrecognised keys are skipped whole, nested objects included, so the
                        // reader stays at the next name.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Values are passed in the order write emits them: title, color, back color, ads,
            // atom, id, target, flags, options, url, network atom, refresh interval, selected tab.
            return new DetailPageTargetParcel(str, str2, str3, adLoader, atom, str4, pageElement, flags, list, str5, atom2, num, str6);
        }

        /**
         * Default setters return this for chaining and only affect read calls made after them;
         * write ignores the defaults.
         */
        public DetailPageTargetTypeAdapter setDefaultTitle(String str) {
            this.defaultTitle = str;
            return this;
        }

        public DetailPageTargetTypeAdapter setDefaultColor(String str) {
            this.defaultColor = str;
            return this;
        }

        public DetailPageTargetTypeAdapter setDefaultBackColor(String str) {
            this.defaultBackColor = str;
            return this;
        }

        public DetailPageTargetTypeAdapter setDefaultAds(AdLoader adLoader) {
            this.defaultAds = adLoader;
            return this;
        }

        public DetailPageTargetTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public DetailPageTargetTypeAdapter setDefaultId(String str) {
            this.defaultId = str;
            return this;
        }

        public DetailPageTargetTypeAdapter setDefaultTarget(PageElement pageElement) {
            this.defaultTarget = pageElement;
            return this;
        }

        public DetailPageTargetTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        /**
         * The list reference is stored as given and handed to every page that omits options.
         */
        public DetailPageTargetTypeAdapter setDefaultOptions(List<PageElement> list) {
            this.defaultOptions = list;
            return this;
        }

        public DetailPageTargetTypeAdapter setDefaultUrl(String str) {
            this.defaultUrl = str;
            return this;
        }

        public DetailPageTargetTypeAdapter setDefaultNetworkAtom(Atom atom) {
            this.defaultNetworkAtom = atom;
            return this;
        }

        /**
         * With a null default, pages without a refresh interval carry null rather than zero.
         */
        public DetailPageTargetTypeAdapter setDefaultRefreshInterval(Integer num) {
            this.defaultRefreshInterval = num;
            return this;
        }

        /**
         * Like the other setters, this changes nothing that an earlier read call has already
         * built.
         */
        public DetailPageTargetTypeAdapter setDefaultSelectedTab(String str) {
            this.defaultSelectedTab = str;
            return this;
        }
    }
}
