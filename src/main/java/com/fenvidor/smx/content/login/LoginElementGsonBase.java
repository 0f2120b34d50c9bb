/*
 * Converts login content to and from JSON with Gson, using a hand-written TypeAdapter nested in an
 * abstract subclass of AbstractLoginElement. Writing always emits all thirteen keys under their
 * short names (ads and loginFrom have only one name), with an explicit JSON null for each absent
 * value. Reading starts every value from a per-adapter default, accepts either the short or the
 * long key for most values, ignores JSON nulls and unknown keys, and builds a LoginConfig from the
 * result. Delegate adapters for each value type are fetched from the Gson instance on first use
 * and cached for later calls.
 */
package com.fenvidor.smx.content.login;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.login.source.LoginScene;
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
 * Adds no state of its own; apart from the constructor, which passes all thirteen arguments to
 * AbstractLoginElement, its only member is the nested type adapter.
 */
abstract class LoginElementGsonBase extends AbstractLoginElement {

    LoginElementGsonBase(String title, String color, String backColor, AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url, Atom networkAtom, Integer refreshInterval, LoginScene loginFrom) {
        super(title, color, backColor, ads, atom, id, target, flags, options, url, networkAtom, refreshInterval, loginFrom);
    }

    /**
     * One instance can serve any number of read and write calls. The cached delegates and
     * configured defaults persist across those calls, so a default set once applies to every later
     * read.
     */
    public static final class LoginElementTypeAdapter extends TypeAdapter<LoginContent> {
        private final Gson gson;
        /**
         * Caches of Gson delegates, filled lazily. They are volatile so a delegate cached on one
         * thread is visible to others. Each use copies the field into a local first, so the
         * volatile field is read once per use, and two racing threads at worst both fetch the
         * delegate. stringAdapter serves title, color, backColor, id and url; atomAdapter serves
         * atom and networkAtom.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<LoginScene> loginFromAdapter;
        /**
         * Starting values for read. All begin null and can be changed with the setDefault methods.
         * A key that is missing from the JSON, or sent only as null, leaves its value at this
         * default.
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
        private LoginScene defaultLoginFrom = null;

        /**
         * The Gson instance supplies the delegate adapters for every value type; nothing is
         * fetched from it until a write or read first needs that type.
         */
        public LoginElementTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes the keys in a fixed order: tt, tc, t_bc, ads, e_a, e_i, e_t, e_f, e_o, u, na, ri,
         * loginFrom. Every key is written even when its value is null, so the output always has
         * thirteen members, and the long alternate names are never written.
         */
        @Override
        public void write(JsonWriter jsonWriter, LoginContent object) throws IOException {
            // A null object becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("tt");
            // Each value is read through its accessor. A null is written as an explicit JSON null;
            // anything else is written by the delegate for its type.
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.title());
            }

            jsonWriter.name("tc");
            if (object.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.color());
            }

            jsonWriter.name("t_bc");
            if (object.backColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.backColor());
            }

            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    this.adsAdapter = adsAdapter = this.gson.getAdapter(AdLoader.class);
                }
                adsAdapter.write(jsonWriter, object.ads());
            }

            // atom, flags and url are null-checked here too, because object may be any
            // LoginContent, not only one built through the checking constructor.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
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
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // TypeToken.getParameterized keeps PageElement as the element type, so Gson
                    // supplies a list adapter that handles each element as a PageElement.
                    // getAdapter returns a wildcard-typed adapter, hence the unchecked cast.
                    this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                }
                optionsAdapter.write(jsonWriter, object.options());
            }

            jsonWriter.name("u");
            if (object.url() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.url());
            }

            jsonWriter.name("na");
            if (object.networkAtom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    this.atomAdapter = atomAdapter = this.gson.getAdapter(Atom.class);
                }
                atomAdapter.write(jsonWriter, object.networkAtom());
            }

            jsonWriter.name("ri");
            if (object.refreshInterval() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                }
                integerAdapter.write(jsonWriter, object.refreshInterval());
            }

            // loginFrom is written under its long name because it has no short key, and read
            // accepts only this name.
            jsonWriter.name("loginFrom");
            if (object.loginFrom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<LoginScene> loginFromAdapter = this.loginFromAdapter;
                if (loginFromAdapter == null) {
                    this.loginFromAdapter = loginFromAdapter = this.gson.getAdapter(LoginScene.class);
                }
                loginFromAdapter.write(jsonWriter, object.loginFrom());
            }

            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null. Otherwise it consumes exactly one JSON object and returns
         * a new LoginConfig built from the values found there or from the defaults.
         */
        @Override
        public LoginContent read(JsonReader jsonReader) throws IOException {
            // nextNull consumes the null token so the reader is left positioned after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The locals start from the configured defaults, so with no setDefault calls every
            // value absent from the JSON is null.
            String title = this.defaultTitle;
            String color = this.defaultColor;
            String backColor = this.defaultBackColor;
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            String url = this.defaultUrl;
            Atom networkAtom = this.defaultNetworkAtom;
            Integer refreshInterval = this.defaultRefreshInterval;
            LoginScene loginFrom = this.defaultLoginFrom;

            // Keys may arrive in any order. If a value appears more than once, including once
            // under its short name and once under its long name, the last non-null occurrence
            // wins; for example {"title":"A","tt":"B"} yields title "B".
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null is consumed and ignored: it neither clears an earlier value nor
                // replaces the default, so {"tt":null} leaves title at defaultTitle.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Both the short and the long key of a value map to the same branch, while ads
                    // and loginFrom each have one key. Delegates are looked up and cached exactly
                    // as in write.
                    switch (name) {
                        case "ads":
                            TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                            if (adsAdapter == null) {
                                this.adsAdapter = adsAdapter = this.gson.getAdapter(AdLoader.class);
                            }

                            ads = adsAdapter.read(jsonReader);
                            break;
                        case "atom":
                        case "e_a":
                            TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                            if (atomAdapter == null) {
                                this.atomAdapter = atomAdapter = this.gson.getAdapter(Atom.class);
                            }

                            atom = atomAdapter.read(jsonReader);
                            break;
                        case "back_color":
                        case "t_bc":
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }

                            backColor = stringAdapter.read(jsonReader);
                            break;
                        case "color":
                        case "tc":
                            stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }

                            color = stringAdapter.read(jsonReader);
                            break;
                        case "flags":
                        case "e_f":
                            TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                            if (flagsAdapter == null) {
                                this.flagsAdapter = flagsAdapter = this.gson.getAdapter(Flags.class);
                            }

                            flags = flagsAdapter.read(jsonReader);
                            break;
                        case "id":
                        case "e_i":
                            stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }

                            id = stringAdapter.read(jsonReader);
                            break;
                        case "loginFrom":
                            TypeAdapter<LoginScene> loginFromAdapter = this.loginFromAdapter;
                            if (loginFromAdapter == null) {
                                this.loginFromAdapter = loginFromAdapter = this.gson.getAdapter(LoginScene.class);
                            }

                            loginFrom = loginFromAdapter.read(jsonReader);
                            break;
                        case "network_atom":
                        case "na":
                            atomAdapter = this.atomAdapter;
                            if (atomAdapter == null) {
                                this.atomAdapter = atomAdapter = this.gson.getAdapter(Atom.class);
                            }

                            networkAtom = atomAdapter.read(jsonReader);
                            break;
                        case "options":
                        case "e_o":
                            TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                            if (optionsAdapter == null) {
                                this.optionsAdapter = optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            }

                            options = optionsAdapter.read(jsonReader);
                            break;
                        case "refresh_interval":
                        case "ri":
                            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                            if (integerAdapter == null) {
                                this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                            }

                            refreshInterval = integerAdapter.read(jsonReader);
                            break;
                        case "target":
                        case "e_t":
                            TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                            if (targetAdapter == null) {
                                this.targetAdapter = targetAdapter = this.gson.getAdapter(PageElement.class);
                            }

                            target = targetAdapter.read(jsonReader);
                            break;
                        case "title":
                        case "tt":
                            stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }

                            title = stringAdapter.read(jsonReader);
                            break;
                        case "u":
                        case "url":
                            stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                            }

                            url = stringAdapter.read(jsonReader);
                            break;
                        // An unknown key has its whole value skipped, including any nested object
                        // or array, so extra fields do not disturb parsing of the rest.
                        default:
                            jsonReader.skipValue();
                    }
                }
            }

            // Consumes the closing brace so the reader is positioned after this object for
            // whatever the caller reads next.
            jsonReader.endObject();
            // No required-value check happens here: atom, flags and url are passed on as null when
            // neither the JSON nor a default supplied them. Values taken from defaults, such as
            // the defaultOptions list, are passed as the same references, not as copies.
            return new LoginConfig(title, color, backColor, ads, atom, id, target, flags, options, url, networkAtom, refreshInterval, loginFrom);
        }

        /**
         * Each setDefault method replaces one starting value for later reads and returns this so
         * calls can be chained; passing null puts that value back to null.
         */
        public LoginElementGsonBase.LoginElementTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }

        public LoginElementGsonBase.LoginElementTypeAdapter setDefaultColor(String defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }

        public LoginElementGsonBase.LoginElementTypeAdapter setDefaultBackColor(String defaultBackColor) {
            this.defaultBackColor = defaultBackColor;
            return this;
        }

        public LoginElementGsonBase.LoginElementTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public LoginElementGsonBase.LoginElementTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public LoginElementGsonBase.LoginElementTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public LoginElementGsonBase.LoginElementTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public LoginElementGsonBase.LoginElementTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The list is stored as given, and read hands that same list to every LoginConfig it
         * builds from JSON without a non-null options value.
         */
        public LoginElementGsonBase.LoginElementTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public LoginElementGsonBase.LoginElementTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

        public LoginElementGsonBase.LoginElementTypeAdapter setDefaultNetworkAtom(Atom defaultNetworkAtom) {
            this.defaultNetworkAtom = defaultNetworkAtom;
            return this;
        }

        public LoginElementGsonBase.LoginElementTypeAdapter setDefaultRefreshInterval(Integer defaultRefreshInterval) {
            this.defaultRefreshInterval = defaultRefreshInterval;
            return this;
        }

        public LoginElementGsonBase.LoginElementTypeAdapter setDefaultLoginFrom(LoginScene defaultLoginFrom) {
            this.defaultLoginFrom = defaultLoginFrom;
            return this;
        }
    }
}
