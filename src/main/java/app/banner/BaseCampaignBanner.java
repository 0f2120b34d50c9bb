/*
 * Passes seven banner fields up to BannerValue and carries a Gson TypeAdapter that turns a Banner
 * into a JSON object and back. write emits a fixed set of short keys in a fixed order, with
 * explicit JSON nulls. read accepts either the short key or a longer alias for most fields, and it
 * skips unknown keys. Each field starts from a configurable default, so an absent or null key
 * keeps that default. Delegate adapters are looked up from the Gson instance on first use and
 * cached, and read always returns a RewardItem, whatever Banner subtype was written.
 */
package app.banner;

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

abstract class BaseCampaignBanner extends BannerValue {
    /**
     * Adds no fields of its own; it only forwards every argument unchanged to BannerValue.
     */
    BaseCampaignBanner(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
            String imageUrl) {
        super(ads, atom, id, target, flags, options, imageUrl);
    }

    public static final class BaseCampaignBannerTypeAdapter extends TypeAdapter<Banner> {
        /**
         * Each cached adapter stays null until write or read first needs it, and is then reused;
         * volatile lets another thread see an adapter that has already been stored.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        /**
         * Shared by id and imageUrl, since both are plain strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        private final Gson gson;
        /**
         * Starting values for read, changed through the setDefault setters; they apply to every
         * later read on this adapter, not just the next one.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;

        private String defaultImageUrl = null;

        /**
         * The Gson instance is kept only so that delegate adapters for the nested types can be
         * resolved on demand.
         */
        public BaseCampaignBannerTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Banner object) throws IOException {
            // A null banner is written as JSON null, not as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // A null field is written as an explicit JSON null and is not left out. read treats
            // that null like an absent key, so after a round trip such a field comes back as the
            // configured default.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, then fills the cache on first use so
                // later writes skip the getAdapter lookup.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsAdapter;
                }
                adsAdapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                if (optionsAdapter == null) {
                    // TypeToken.getParameterized returns a wildcard-typed token, so the cast is
                    // what yields an adapter typed for List<PageElement>.
                    optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = optionsAdapter;
                }
                optionsAdapter.write(jsonWriter, object.options());
            }
            // The image URL is written as "u"; read also accepts "url".
            jsonWriter.name("u");
            if (object.imageUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.imageUrl());
            }
            jsonWriter.endObject();
        }

        @Override
        public Banner read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null returns null without entering the object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the defaults, so any key the JSON lacks leaves that default in the
            // result.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;

            String imageUrl = defaultImageUrl;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed and the field keeps its current value, e.g.
                // {"e_i":null} with setDefaultId("x") yields id "x".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Every matched case ends in continue, which jumps past skipValue; only the
                // default branch falls through to it. If a key repeats, the last occurrence wins.
                switch (nextName) {
                    // "ads" is the only key with no alternate spelling; every other field accepts
                    // two names.
                    case "ads": {
                        TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                        if (adsAdapter == null) {
                            adsAdapter = gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adsAdapter;
                        }
                        ads = adsAdapter.read(jsonReader);
                        continue;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        id = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> optionsAdapter = this.optionsAdapter;
                        if (optionsAdapter == null) {
                            optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = optionsAdapter;
                        }
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "url":
                    case "u": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        imageUrl = stringAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                    }
                }
                // Consumes the whole value of an unknown key, including nested objects or arrays,
                // so the next nextName stays aligned.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            // The concrete type is fixed at RewardItem, whatever Banner subclass was serialized.
            return new RewardItem(
                    ads,
                    atom,
                    id,
                    target,
                    flags,
                    options,
                    imageUrl
            );
        }

        /**
         * Each setter returns this so defaults can be chained when the adapter is configured;
         * these fields are not volatile.
         */
        public BaseCampaignBannerTypeAdapter setDefaultAds(AdLoader ads) {
            this.defaultAds = ads;
            return this;
        }

        public BaseCampaignBannerTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public BaseCampaignBannerTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public BaseCampaignBannerTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public BaseCampaignBannerTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        /**
         * The same list object is handed to the constructor of every item read without options.
         */
        public BaseCampaignBannerTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public BaseCampaignBannerTypeAdapter setDefaultImageUrl(String imageUrl) {
            this.defaultImageUrl = imageUrl;
            return this;
        }
    }
}
