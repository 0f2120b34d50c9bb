/*
 * Forms the class layer between AutoBannerAdElement and ParcelableBannerAdElement, passing
 * constructor arguments straight up, and hosts a Gson TypeAdapter that turns BannerAdModel values
 * into JSON objects and back. Writing emits all ten properties in a fixed order under their short
 * keys, with null for absent ones. Reading starts every property at a configurable default and
 * overwrites it with each non-null value found under either its short or its long key. It skips
 * unknown keys and finally builds a ParcelableBannerAdElement, whose constructor enforces the
 * required properties. Delegate adapters are fetched from the Gson instance on first use and
 * cached in fields shared by write and read.
 */
package banner;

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
 * Adds no state or behavior beyond its constructor and the nested type adapter.
 */
abstract class BannerAdElementBase extends AutoBannerAdElement {
    BannerAdElementBase(AdLoader ads,
                        Atom atom,
                        String id,
                        PageElement target,
                        Flags flags,
                        List<PageElement> options,
                        String providerName,
                        String adsType,
                        String adUnitId,
                        String bannerSize) {
        // All null rules come from AutoBannerAdElement's constructor.
        super(ads, atom, id, target, flags, options, providerName, adsType, adUnitId, bannerSize);
    }

    /**
     * Gson type adapter for {@link BannerAdModel}; adapters are looked up lazily and cached.
     */
    public static final class BannerAdElementTypeAdapter extends TypeAdapter<BannerAdModel> {

        /**
         * Source of every delegate adapter; the instance given at construction is used for all
         * lookups.
         */
        private final Gson gson;
        /**
         * Each delegate cache is null until first needed, then filled by gson.getAdapter. volatile
         * makes a stored adapter visible to other threads; two threads may both find null and both
         * look it up, and either result is then kept. stringAdapter serves all five string
         * properties: id, providerName, adsType, adUnitId and bannerSize.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        /**
         * Adapter for the whole list type, distinct from targetAdapter, which handles a single
         * PageElement.
         */
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * Starting values for read; a key that is absent or null in the JSON leaves its property
         * at this value. All start as null, so unless a default is set, a JSON object lacking a
         * required key such as size makes read throw NullPointerException from the element
         * constructor.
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

        public BannerAdElementTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * The setDefault methods return this for chaining and affect only later read calls; write
         * ignores them.
         */
        public BannerAdElementTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public BannerAdElementTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public BannerAdElementTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public BannerAdElementTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public BannerAdElementTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public BannerAdElementTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public BannerAdElementTypeAdapter setDefaultProviderName(String defaultProviderName) {
            this.defaultProviderName = defaultProviderName;
            return this;
        }

        public BannerAdElementTypeAdapter setDefaultAdsType(String defaultAdsType) {
            this.defaultAdsType = defaultAdsType;
            return this;
        }

        public BannerAdElementTypeAdapter setDefaultAdUnitId(String defaultAdUnitId) {
            this.defaultAdUnitId = defaultAdUnitId;
            return this;
        }

        public BannerAdElementTypeAdapter setDefaultBannerSize(String defaultBannerSize) {
            this.defaultBannerSize = defaultBannerSize;
            return this;
        }

        /**
         * Passes key names to the writer in this order: ads, e_a, e_i, e_t, e_f, e_o, type,
         * ads_type, ad_unit_id, size. When a value is null, a JSON null is handed to the writer
         * instead of calling a delegate.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void write(final JsonWriter jsonWriter, final BannerAdModel object) throws IOException {
            // A null model becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();

            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the cache once into a local, so the null test and the use see the same
                // adapter; on a miss the adapter is fetched and stored for later calls.
                TypeAdapter<AdLoader> adapter = adsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
                    adsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.ads());
            }

            // Only short keys are written, such as e_a here; read also accepts the long names.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter = atomAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Atom.class);
                    atomAdapter = adapter;
                }
                adapter.write(jsonWriter, object.atom());
            }

            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.id());
            }

            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter;
                }
                adapter.write(jsonWriter, object.target());
            }

            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter = flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
                    flagsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.flags());
            }

            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                if (adapter == null) {
                    // TypeToken.getParameterized builds the List<PageElement> type so elements go
                    // through the PageElement adapter. getAdapter returns a wildcard-typed adapter
                    // for it, hence the unchecked cast.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.options());
            }

            jsonWriter.name("type");
            if (object.providerName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.providerName());
            }

            jsonWriter.name("ads_type");
            if (object.adsType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.adsType());
            }

            // The adapter writes ad_unit_id only; add_unit_id is recognised only when reading.
            jsonWriter.name("ad_unit_id");
            if (object.adUnitId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.adUnitId());
            }

            jsonWriter.name("size");
            if (object.bannerSize() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, object.bannerSize());
            }

            jsonWriter.endObject();
        }

        /**
         * Builds one element from a JSON object: each property starts at its default, recognised
         * keys overwrite it, and the element constructor then validates the result.
         */
        @SuppressWarnings("unchecked")
        @Override
        public BannerAdModel read(final JsonReader jsonReader) throws IOException {
            // A JSON null yields a null model and consumes the token, so the reader stays
            // positioned after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals rather than fields hold the values being read, so concurrent reads with one
            // adapter do not mix their results.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            String providerName = defaultProviderName;
            String adsType = defaultAdsType;
            String adUnitId = defaultAdUnitId;
            String bannerSize = defaultBannerSize;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so it never clears a property: with
                // defaultId set to a string s, the object {"e_i": null} still yields id s.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Short and long names share a case, so either spelling sets the same property; if
                // a property appears more than once, the last non-null value wins.
                switch (_name) {
                    case "ads": {
                        TypeAdapter<AdLoader> adapter = adsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(AdLoader.class);
                            adsAdapter = adapter;
                        }
                        ads = adapter.read(jsonReader);
                        continue;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> adapter = atomAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Atom.class);
                            atomAdapter = adapter;
                        }
                        atom = adapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        id = adapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> adapter = targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            targetAdapter = adapter;
                        }
                        target = adapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> adapter = flagsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Flags.class);
                            flagsAdapter = adapter;
                        }
                        flags = adapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = adapter;
                        }
                        options = adapter.read(jsonReader);
                        continue;
                    }
                    // type is the only key read into providerName; a JSON key literally named
                    // providerName falls to the default branch and is skipped.
                    case "type": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        providerName = adapter.read(jsonReader);
                        continue;
                    }
                    case "ads_type": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        adsType = adapter.read(jsonReader);
                        continue;
                    }
                    case "add_unit_id":
                    case "ad_unit_id": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        adUnitId = adapter.read(jsonReader);
                        continue;
                    }
                    case "size": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            stringAdapter = adapter;
                        }
                        bannerSize = adapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped along with any nested value, so extra fields in the
                    // input do not break parsing.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            // endObject requires that every member was consumed, which the switch ensures by
            // reading or skipping each value.
            jsonReader.endObject();
            // Required properties are checked only here, by the constructor chain, in the order
            // atom, flags, providerName, adsType, adUnitId, bannerSize. The first null one raises
            // a NullPointerException naming it, while optional ones may stay null.
            return new ParcelableBannerAdElement(ads, atom, id, target, flags, options, providerName, adsType, adUnitId, bannerSize);
        }

    }

}
