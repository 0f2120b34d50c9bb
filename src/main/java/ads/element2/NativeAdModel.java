/*
 * Abstract native ad model built on the banner ad element, adding no state of its own, with a
 * nested Gson TypeAdapter for BannerAd values. write emits one JSON object with ten fields in a
 * fixed order, fetching each sub-adapter from Gson on first use and caching it in a volatile
 * field. read starts every property from a configurable default, overwrites it with each
 * recognised key that appears, and builds the concrete ParcelableNativeAdModel subclass. The
 * default setters must be called before the reads that should see them, because read copies the
 * defaults at the start of each object.
 */
package ads.element2;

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

abstract class NativeAdModel extends GoogleBannerAdElement {

    /**
     * Passes all ten properties straight to GoogleBannerAdElement; ParcelableNativeAdModel only
     * adds parceling on top.
     */
    NativeAdModel(AdLoader ads, Atom atom, String id, PageElement target, final Flags flags, List<PageElement> options, String providerName, String adsType, String adUnitId, String bannerSize) {
        super(ads, atom, id, target, flags, options, providerName, adsType, adUnitId, bannerSize);
    }

    /**
     * Gson adapter for BannerAd. It writes short keys ("e_a", "e_i", "e_t", "e_f", "e_o") and
     * reads both those and the long names. Reading always produces a ParcelableNativeAdModel.
     */
    public static final class NativeAdModelAdapter extends TypeAdapter<BannerAd> {

        /**
         * Source of the nested adapters; each is requested once and then reused from the fields
         * below.
         */
        private final Gson gson;
        /**
         * Volatile so that an adapter cached by one thread is visible to others; two threads may
         * still both fetch it on first use, and one store then overwrites the other.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Shared by every String property (id, providerName, adsType, adUnitId and bannerSize), so
         * the first of them to be written or read fills it for the rest.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * Starting values for read: a key that is absent, or present with a JSON null, leaves the
         * default in the result.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultProviderName = null;
        private String defaultAdsType = null;
        private String defaultAdUnitId = null;
        private String defaultBannerSize = null;


        /**
         * Nothing is fetched here; all sub-adapters stay null until write or read first needs
         * them.
         */
        public NativeAdModelAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, BannerAd object) throws IOException {
            // A null model becomes a bare JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The ads field keeps its long name on output, and it has no short alias on input
            // either.
            jsonWriter.name("ads");
            // Each property is named first and then given either null or its value, so the key
            // order in the output is fixed: ads, e_a, e_i, e_t, e_f, e_o, type, ads_type,
            // ad_unit_id, size.
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Lazy lookup: the cached adapter is read into a local, fetched from Gson only if
                // it is still null, and stored back for later calls.
                TypeAdapter<AdLoader> adapter = this.adsAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter2 = this.atomAdapter;
                if (adapter2 == null) {
                    adapter2 = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = adapter2;
                }
                adapter2.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter3 = this.stringAdapter;
                if (adapter3 == null) {
                    adapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter3;
                }
                adapter3.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter4 = this.targetAdapter;
                if (adapter4 == null) {
                    adapter4 = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = adapter4;
                }
                adapter4.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter5 = this.flagsAdapter;
                if (adapter5 == null) {
                    adapter5 = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = adapter5;
                }
                adapter5.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            // A null options list is written as null, while an empty list goes through the list
            // adapter and comes out as [].
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                // List<PageElement> needs a parameterized TypeToken because List.class alone would
                // lose the element type; the cast narrows Gson's wildcard result.
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            // providerName is written under the key type, and bannerSize further down under size;
            // read maps both back from the same keys.
            jsonWriter.name("type");
            if (object.providerName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter6 = this.stringAdapter;
                if (adapter6 == null) {
                    adapter6 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter6;
                }
                adapter6.write(jsonWriter, object.providerName());
            }
            jsonWriter.name("ads_type");
            if (object.adsType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter7 = this.stringAdapter;
                if (adapter7 == null) {
                    adapter7 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter7;
                }
                adapter7.write(jsonWriter, object.adsType());
            }
            jsonWriter.name("ad_unit_id");
            if (object.adUnitId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter8 = this.stringAdapter;
                if (adapter8 == null) {
                    adapter8 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter8;
                }
                adapter8.write(jsonWriter, object.adUnitId());
            }
            jsonWriter.name("size");
            if (object.bannerSize() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter9 = this.stringAdapter;
                if (adapter9 == null) {
                    adapter9 = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter9;
                }
                adapter9.write(jsonWriter, object.bannerSize());
            }
            jsonWriter.endObject();
        }

        @Override
        public BannerAd read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields a null BannerAd, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the adapter's defaults, so properties missing from the JSON come
            // back as the configured default, which is null unless a setter was called.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            String providerName = this.defaultProviderName;
            String adsType = this.defaultAdsType;
            String adUnitId = this.defaultAdUnitId;
            String bannerSize = this.defaultBannerSize;
            // Loops until the object's closing brace; each pass consumes one name and its value.
            while (jsonReader.hasNext()) {
                // Keys are matched case-sensitively, and when a property appears twice under
                // either alias the later value wins, e.g. {"e_i":"a","id":"b"} reads id as b.
                String nextName = jsonReader.nextName();
                // A JSON null is consumed here before the switch, so it never reaches a property
                // adapter and the property keeps its default instead of becoming null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Keys that carry a value go to the adapter for that property's type; each
                    // case fetches and caches its adapter exactly as write does.
                    switch (nextName) {
                        case "ads": {
                            TypeAdapter<AdLoader> adapter = this.adsAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(AdLoader.class);
                                this.adsAdapter = adapter;
                            }
                            ads = adapter.read(jsonReader);
                            break;
                        }
                        case "e_a":
                        case "atom": {
                            TypeAdapter<Atom> adapter2 = this.atomAdapter;
                            if (adapter2 == null) {
                                adapter2 = this.gson.getAdapter(Atom.class);
                                this.atomAdapter = adapter2;
                            }
                            atom = adapter2.read(jsonReader);
                            break;
                        }
                        case "e_i":
                        case "id": {
                            TypeAdapter<String> adapter3 = this.stringAdapter;
                            if (adapter3 == null) {
                                adapter3 = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter3;
                            }
                            id = adapter3.read(jsonReader);
                            break;
                        }
                        case "e_t":
                        case "target": {
                            TypeAdapter<PageElement> adapter4 = this.targetAdapter;
                            if (adapter4 == null) {
                                adapter4 = this.gson.getAdapter(PageElement.class);
                                this.targetAdapter = adapter4;
                            }
                            target = adapter4.read(jsonReader);
                            break;
                        }
                        case "e_f":
                        case "flags": {
                            TypeAdapter<Flags> adapter5 = this.flagsAdapter;
                            if (adapter5 == null) {
                                adapter5 = this.gson.getAdapter(Flags.class);
                                this.flagsAdapter = adapter5;
                            }
                            flags = adapter5.read(jsonReader);
                            break;
                        }
                        case "e_o":
                        case "options": {
                            // Reading uses the same parameterized list adapter as writing, so each
                            // element is parsed as a PageElement.
                            TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                            if (optionsAdapter == null) {
                                optionsAdapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                                this.optionsAdapter = optionsAdapter;
                            }
                            options = optionsAdapter.read(jsonReader);
                            break;
                        }
                        // type holds the provider name, matching the key write uses for
                        // providerName().
                        case "type": {
                            TypeAdapter<String> adapter6 = this.stringAdapter;
                            if (adapter6 == null) {
                                adapter6 = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter6;
                            }
                            providerName = adapter6.read(jsonReader);
                            break;
                        }
                        case "ads_type": {
                            TypeAdapter<String> adapter7 = this.stringAdapter;
                            if (adapter7 == null) {
                                adapter7 = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter7;
                            }
                            adsType = adapter7.read(jsonReader);
                            break;
                        }
                        // Both add_unit_id and ad_unit_id fill adUnitId; write only ever emits
                        // ad_unit_id.
                        case "add_unit_id":
                        case "ad_unit_id": {
                            TypeAdapter<String> adapter8 = this.stringAdapter;
                            if (adapter8 == null) {
                                adapter8 = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter8;
                            }
                            adUnitId = adapter8.read(jsonReader);
                            break;
                        }
                        // size holds the banner size string that write emits from bannerSize().
                        case "size": {
                            TypeAdapter<String> adapter9 = this.stringAdapter;
                            if (adapter9 == null) {
                                adapter9 = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter9;
                            }
                            bannerSize = adapter9.read(jsonReader);
                            break;
                        }
                        default:
                            // Unrecognised keys are skipped whole, including nested objects or
                            // arrays, so extra fields do not break reading.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // Nothing checks that any property was present; missing ones are passed on as their
            // defaults.
            jsonReader.endObject();
            return new ParcelableNativeAdModel(ads, atom, id, target, flags, options, providerName, adsType, adUnitId, bannerSize);
        }

        /**
         * Each setter stores one default and returns this for chaining. The value applies to every
         * later read from this adapter instance, and setDefaultOptions passes the same list
         * reference to the constructor of each model that lacks options.
         */
        public NativeAdModelAdapter setDefaultAds(AdLoader ads) {
            this.defaultAds = ads;
            return this;
        }

        public NativeAdModelAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public NativeAdModelAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public NativeAdModelAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public NativeAdModelAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public NativeAdModelAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public NativeAdModelAdapter setDefaultProviderName(String providerName) {
            this.defaultProviderName = providerName;
            return this;
        }

        public NativeAdModelAdapter setDefaultAdsType(String adsType) {
            this.defaultAdsType = adsType;
            return this;
        }

        public NativeAdModelAdapter setDefaultAdUnitId(String adUnitId) {
            this.defaultAdUnitId = adUnitId;
            return this;
        }

        public NativeAdModelAdapter setDefaultBannerSize(String bannerSize) {
            this.defaultBannerSize = bannerSize;
            return this;
        }
    }
}
