/*
 * Converts GoogleNativeAd values to and from JSON with a hand-written Gson TypeAdapter, nested in
 * a package-private base class for the parcelable ad item. Writing emits one object with nine
 * fixed keys and writes each null field as a JSON null. Reading accepts those keys plus long
 * aliases for five of them, starts every field from a configurable default, and always builds an
 * AdItemParcel. Write and read share delegate adapters for the field types, which are fetched from
 * the Gson instance on first need and cached in volatile fields. The default setters take effect
 * only if called before a read, because read copies the defaults once at its start.
 */
package ads.element2;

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

/**
 * Holds only the shared constructor, which passes the nine values to NativeAdElement, and the
 * nested adapter; AdItemParcel extends it to build the instances this adapter returns.
 */
abstract class AdItemBase extends NativeAdElement {

    AdItemBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String type, String adsType, String adUnitId) {
        super(ads, atom, id, target, flags, options, type, adsType, adUnitId);
    }

    /**
     * Gson type adapter for GoogleNativeAd values
     *
     */

    public final static class AdItemTypeAdapter extends TypeAdapter<GoogleNativeAd> {

        /**
         * Used to look up delegate adapters for the nested field types, so AdLoader, Atom,
         * PageElement, Flags and list values are handled by whatever adapters this instance has
         * registered.
         */
        private final Gson gson;
        /**
         * Lazily filled caches; volatile makes a stored adapter visible to other threads, and a
         * race on first use at most repeats the lookup.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;

        /**
         * Fallback values for read when a key is absent or holds JSON null; all start as null, so
         * without setters a missing field stays null in the built object.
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

        public AdItemTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, GoogleNativeAd value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("ads");
            // A null field is written as an explicit JSON null rather than an omitted key; read
            // treats both the same and keeps the default.
            if (value.ads() == null) {
                out.nullValue();
            } else {
                // The volatile field is copied to a local so it is read once; on a miss the
                // adapter is looked up and cached for later calls.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsAdapter;
                }
                adsAdapter.write(out, value.ads());
            }
            out.name("e_a");
            if (value.atom() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(out, value.atom());
            }
            out.name("e_i");
            if (value.id() == null) {
                out.nullValue();
            } else {
                // All four String fields share this one cached stringAdapter, so whichever field
                // is handled first fills the cache for the others.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.id());
            }
            out.name("e_t");
            if (value.target() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(out, value.target());
            }
            out.name("e_f");
            if (value.flags() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(out, value.flags());
            }
            out.name("e_o");
            if (value.options() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // TypeToken.getParameterized returns a wildcard token, so this cast is
                    // unchecked; keeping the element type in the token makes each list entry go
                    // through the PageElement adapter.
                    TypeToken<List<PageElement>> optionsTypeToken = (TypeToken<List<PageElement>>) TypeToken.getParameterized(List.class, PageElement.class);
                    optionsAdapter = gson.getAdapter(optionsTypeToken);
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(out, value.options());
            }

            // The key "type" carries providerName, and read maps it back to providerName.
            out.name("type");
            if (value.providerName() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.providerName());
            }

            out.name("ads_type");
            if (value.adsType() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.adsType());
            }

            out.name("ad_unit_id");
            if (value.adUnitId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.adUnitId());
            }

            out.endObject();
        }

        @Override
        public GoogleNativeAd read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // beginObject throws on any other non-null token, so arrays or bare values are
            // rejected.
            in.beginObject();
            // Each field starts at its default and is overwritten only by a non-null JSON value
            // for its key.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            String providerName = this.defaultProviderName;
            String adsType = this.defaultAdsType;
            String adUnitId = this.defaultAdUnitId;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null is consumed and ignored, so {"type":null} leaves providerName at
                // defaultProviderName instead of setting it to null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "ads": {
                        TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                        if (adsAdapter == null) {
                            adsAdapter = gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adsAdapter;
                        }
                        ads = adsAdapter.read(in);
                        continue;
                    }
                    // The short key that write produces and the long alias accepted only here fill
                    // the same field.
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(in);
                        continue;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        id = stringAdapter.read(in);
                        continue;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(in);
                        continue;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(in);
                        continue;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            TypeToken<List<PageElement>> optionsTypeToken = (TypeToken<List<PageElement>>) TypeToken.getParameterized(List.class, PageElement.class);
                            optionsAdapter = gson.getAdapter(optionsTypeToken);
                            this.optionsAdapter = optionsAdapter;
                        }
                        options = optionsAdapter.read(in);
                        continue;
                    }
                    case "type": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        providerName = stringAdapter.read(in);
                        continue;
                    }
                    case "ads_type": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        adsType = stringAdapter.read(in);
                        continue;
                    }
                    case "ad_unit_id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        adUnitId = stringAdapter.read(in);
                        continue;
                    }
                    default:
                        // Skips the whole value of an unknown key, nested objects and arrays
                        // included, so the reader is positioned at the next name.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // Always constructs AdItemParcel, whichever GoogleNativeAd subtype was written, so a
            // round trip returns this parcelable class.
            return new AdItemParcel(ads, atom, id, target, flags, options, providerName, adsType, adUnitId);
        }

        /**
         * Each setter returns this adapter, so several defaults can be set in one chained
         * expression before the adapter reads anything.
         */
        public AdItemTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public AdItemTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public AdItemTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public AdItemTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public AdItemTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public AdItemTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public AdItemTypeAdapter setDefaultProviderName(String defaultProviderName) {
            this.defaultProviderName = defaultProviderName;
            return this;
        }

        public AdItemTypeAdapter setDefaultAdsType(String defaultAdsType) {
            this.defaultAdsType = defaultAdsType;
            return this;
        }

        public AdItemTypeAdapter setDefaultAdUnitId(String defaultAdUnitId) {
            this.defaultAdUnitId = defaultAdUnitId;
            return this;
        }
    }
}
