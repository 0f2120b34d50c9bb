/*
 * Gson converts Forecast values to and from a JSON object through the nested adapter, and the
 * abstract class passes its constructor arguments straight to MedalForecast. Writing emits the
 * keys ads, e_a, e_i, e_t, e_f, e_o, mfl and ns in that fixed order. Reading accepts those keys or
 * their long spellings and always builds a ParcelableForecast. Each field's adapter is fetched
 * from the shared Gson instance on first use and then cached. The chained setDefault methods seed
 * the values a read falls back on when a key is absent or null.
 */
package app.forecast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Holds no fields of its own; all eight values go to the MedalForecast constructor in the order
 * they were received.
 */
abstract class AdsAtomBase extends MedalForecast {

    AdsAtomBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<MedalForecastItem> forecastList, Boolean needsSubscription) {
        super(ads, atom, id, target, flags, options, forecastList, needsSubscription);
    }

    /**
     * Typed as TypeAdapter<Forecast>, so it writes any Forecast through its accessor methods but
     * reads back only ParcelableForecast instances. An instance is tied to the Gson passed in,
     * which it asks for the adapters of the nested field types.
     */
    public static final class AdsAtomTypeAdapter extends TypeAdapter<Forecast> {
        private final Gson gson;
        /**
         * The eight adapter fields start null and are filled lazily by write or read. Volatile
         * makes a filled reference visible to other threads, and two threads racing on the same
         * field at most repeat the gson.getAdapter lookup.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<List<MedalForecastItem>> forecastListAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * Fallback values copied into the locals at the start of every read; changing one affects
         * only reads that start afterwards, and unlike the adapter fields these are not volatile.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private List<MedalForecastItem> defaultForecastList = null;
        private Boolean defaultNeedsSubscription = null;

        /**
         * No adapter is fetched here; each lookup waits until the first write or read that meets a
         * non-null value for that field.
         */
        public AdsAtomTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Forecast object) throws IOException {
            // A null Forecast becomes a JSON null rather than an empty object, mirroring the null
            // check at the start of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Every field follows the same pattern: write the key, then either nullValue or the
            // value through the cached adapter. A null field therefore reaches the JsonWriter as a
            // name plus null, which the writer emits or drops according to its serializeNulls
            // setting.
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the cached field once into a local, so the null check and the later use
                // see the same reference even if another thread fills the field meanwhile.
                TypeAdapter<AdLoader> adLoaderTypeAdapter = this.adsAdapter;
                if (adLoaderTypeAdapter == null) {
                    adLoaderTypeAdapter = gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adLoaderTypeAdapter;
                }
                adLoaderTypeAdapter.write(jsonWriter, object.ads());
            }

            jsonWriter.name("e_a");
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
                TypeAdapter<PageElement> pageElementTypeAdapter = this.targetAdapter;
                if (pageElementTypeAdapter == null) {
                    pageElementTypeAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = pageElementTypeAdapter;
                }
                pageElementTypeAdapter.write(jsonWriter, object.target());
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
                TypeAdapter<List<PageElement>> list_pageElementAdapter = this.optionsAdapter;
                if (list_pageElementAdapter == null) {
                    // TypeToken.getParameterized yields a TypeToken<?> describing
                    // List<PageElement>, so the adapter it returns must be cast. Passing the
                    // element type lets Gson's collection adapter handle each element as a
                    // PageElement.
                    list_pageElementAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = list_pageElementAdapter;
                }
                list_pageElementAdapter.write(jsonWriter, object.options());
            }

            jsonWriter.name("mfl");
            if (object.forecastList() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<MedalForecastItem>> forecastListAdapter = this.forecastListAdapter;
                if (forecastListAdapter == null) {
                    // Same parameterized lookup as for options, with MedalForecastItem as the
                    // element type.
                    forecastListAdapter = (TypeAdapter<List<MedalForecastItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, MedalForecastItem.class));
                    this.forecastListAdapter = forecastListAdapter;
                }
                forecastListAdapter.write(jsonWriter, object.forecastList());
            }

            jsonWriter.name("ns");
            // needsSubscription is a boxed Boolean, so a missing value goes through the null
            // branch rather than being written as false.
            if (object.needsSubscription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> aBoolean = this.booleanAdapter;
                if (aBoolean == null) {
                    aBoolean = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = aBoolean;
                }
                aBoolean.write(jsonWriter, object.needsSubscription());
            }
            jsonWriter.endObject();
        }

        @Override
        public Forecast read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object yields a null Forecast. nextNull consumes
            // the token so the enclosing reader stays positioned correctly.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the configured defaults, so a key absent from the input keeps its
            // default. For example, after setDefaultNeedsSubscription(false), an object lacking
            // both ns and needs_subscription reads as false.
            AdLoader _ads = defaultAds;
            Atom _atom = defaultAtom;
            String _id = defaultId;
            PageElement _target = defaultTarget;
            Flags _flags = defaultFlags;
            List<PageElement> _options = defaultOptions;
            List<MedalForecastItem> _forecastList = defaultForecastList;
            Boolean _needsSubscription = defaultNeedsSubscription;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and ignored, so it also leaves the default in
                // place instead of overriding it with null; {"ns":null} reads the same as {}.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Both the long and the short key are accepted for each field
                switch (_name) {
                    // Only the key ads is matched for this field, the same name write uses.
                    case "ads": {
                        TypeAdapter<AdLoader> adLoaderTypeAdapter = this.adsAdapter;
                        if (adLoaderTypeAdapter == null) {
                            adLoaderTypeAdapter = gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adLoaderTypeAdapter;
                        }
                        _ads = adLoaderTypeAdapter.read(jsonReader);
                        break;
                    }
                    // If a field appears twice, or in both its long and short form, the later
                    // value wins, because each case simply reassigns the local.
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomTypeAdapter = this.atomAdapter;
                        if (atomTypeAdapter == null) {
                            atomTypeAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomTypeAdapter;
                        }
                        _atom = atomTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> idTypeAdapter = this.idAdapter;
                        if (idTypeAdapter == null) {
                            idTypeAdapter = gson.getAdapter(String.class);
                            this.idAdapter = idTypeAdapter;
                        }
                        _id = idTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> pageElementTypeAdapter = this.targetAdapter;
                        if (pageElementTypeAdapter == null) {
                            pageElementTypeAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = pageElementTypeAdapter;
                        }
                        _target = pageElementTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsTypeAdapter = this.flagsAdapter;
                        if (flagsTypeAdapter == null) {
                            flagsTypeAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsTypeAdapter;
                        }
                        _flags = flagsTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> list_pageElementAdapter = this.optionsAdapter;
                        if (list_pageElementAdapter == null) {
                            list_pageElementAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = list_pageElementAdapter;
                        }
                        _options = list_pageElementAdapter.read(jsonReader);
                        break;
                    }
                    case "medal_forecast_list":
                    case "mfl": {
                        TypeAdapter<List<MedalForecastItem>> forecastListAdapter = this.forecastListAdapter;
                        if (forecastListAdapter == null) {
                            forecastListAdapter = (TypeAdapter<List<MedalForecastItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, MedalForecastItem.class));
                            this.forecastListAdapter = forecastListAdapter;
                        }
                        _forecastList = forecastListAdapter.read(jsonReader);
                        break;
                    }
                    case "needs_subscription":
                    case "ns": {
                        TypeAdapter<Boolean> aBoolean = this.booleanAdapter;
                        if (aBoolean == null) {
                            aBoolean = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = aBoolean;
                        }
                        _needsSubscription = aBoolean.read(jsonReader);
                        break;
                    }
                    // An unknown key has its whole value skipped, including any nested object or
                    // array, so extra fields in the input do not fail the read.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject requires every value in the object to have been consumed, which the loop
            // ensures by reading, nulling or skipping each one.
            jsonReader.endObject();
            // Values are passed positionally in the order ads, atom, id, target, flags, options,
            // forecast list, needs-subscription. The result is a ParcelableForecast whatever
            // concrete Forecast was originally written.
            return new ParcelableForecast(_ads, _atom, _id, _target, _flags, _options, _forecastList, _needsSubscription);
        }

        /**
         * Each setter stores one fallback and returns this so calls chain, as in new
         * AdsAtomTypeAdapter(gson).setDefaultId("x").setDefaultNeedsSubscription(false). Passing
         * null makes absent keys read as null again.
         */
        public AdsAtomBase.AdsAtomTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public AdsAtomBase.AdsAtomTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public AdsAtomBase.AdsAtomTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public AdsAtomBase.AdsAtomTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public AdsAtomBase.AdsAtomTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public AdsAtomBase.AdsAtomTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public AdsAtomBase.AdsAtomTypeAdapter setDefaultForecastList(List<MedalForecastItem> defaultForecastList) {
            this.defaultForecastList = defaultForecastList;
            return this;
        }

        public AdsAtomBase.AdsAtomTypeAdapter setDefaultNeedsSubscription(Boolean defaultNeedsSubscription) {
            this.defaultNeedsSubscription = defaultNeedsSubscription;
            return this;
        }
    }
}
