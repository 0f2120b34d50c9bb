/*
 * Gson serialization for ad elements, on top of a thin SmallAdsElement subclass whose constructor
 * only forwards its six values. The nested adapter writes each property under a short JSON key and
 * reads either that key or a longer alias, then rebuilds the element as an AdRecord. Delegate
 * adapters for the property types are fetched lazily from the shared Gson and cached in the
 * adapter. Per-property defaults set through its chained setters seed every later read.
 */
package ads.element;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

abstract class AutoValueSmallAdsElement extends SmallAdsElement {
    /**
     * Forwards the values unchanged, so SmallAdsElement's constructor enforces the rule that a
     * null atom or flags throws NullPointerException.
     */
    AutoValueSmallAdsElement(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options) {
        super(ads, atom, id, target, flags, options);
    }

    /**
     * One instance serves both directions, and its cached delegate adapters and defaults persist
     * across every write and read call on it.
     */
    public static final class GsonAdapter extends TypeAdapter<AdsElement> {
        private final Gson gson;
        /**
         * Each delegate starts null and is looked up from gson the first time its property is
         * written or read. Volatile makes a stored adapter visible to other threads; two threads
         * racing here may both call getAdapter, and the later store is kept.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Values read() starts from for each property. A property missing from the JSON or given
         * as null keeps its default, which is null unless a setDefault method was called first.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;

        public GsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, AdsElement object) throws IOException {
            // A null element becomes a bare JSON null instead of an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are always written in the order ads, e_a, e_i, e_t, e_f, e_o. A null property
            // is written as an explicit null rather than left out, so every non-null element
            // yields all six keys.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local, so the null check and the write
                // use the same adapter.
                TypeAdapter<AdLoader> tmp = this.adsAdapter;
                if (tmp == null) {
                    this.adsAdapter = tmp = this.gson.getAdapter(AdLoader.class);
                }
                tmp.write(jsonWriter, object.ads());
            }

            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> tmp = this.atomAdapter;
                if (tmp == null) {
                    this.atomAdapter = tmp = this.gson.getAdapter(Atom.class);
                }
                tmp.write(jsonWriter, object.atom());
            }

            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> tmp = this.idAdapter;
                if (tmp == null) {
                    this.idAdapter = tmp = this.gson.getAdapter(String.class);
                }
                tmp.write(jsonWriter, object.id());
            }

            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> tmp = this.targetAdapter;
                if (tmp == null) {
                    this.targetAdapter = tmp = this.gson.getAdapter(PageElement.class);
                }
                tmp.write(jsonWriter, object.target());
            }

            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> tmp = this.flagsAdapter;
                if (tmp == null) {
                    this.flagsAdapter = tmp = this.gson.getAdapter(Flags.class);
                }
                tmp.write(jsonWriter, object.flags());
            }

            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> tmp = this.optionsAdapter;
                if (tmp == null) {
                    // List<PageElement> has no class literal, so the parameterized type token is
                    // built at runtime; the cast to the generic adapter type is unchecked.
                    this.optionsAdapter = tmp = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                }
                tmp.write(jsonWriter, (List) object.options());
            }

            jsonWriter.endObject();
        }

        @SuppressWarnings("incomplete-switch")
        @Override
        public AdsElement read(JsonReader jsonReader) throws IOException {
            // Peeking first lets a top-level JSON null map to a null element without opening an
            // object.
            JsonToken jsonToken = jsonReader.peek();
            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each property starts at its configured default and is overwritten only when its key
            // appears with a non-null value.
            AdLoader tmpPgtAds = defaultAds;
            Atom tmpPgtAtom = defaultAtom;
            String tmpPgtId = defaultId;
            PageElement tmpPgtTarget = defaultTarget;
            Flags tmpPgtFlags = defaultFlags;
            List<PageElement> tmpPgtOptions = defaultOptions;

            while (jsonReader.hasNext()) {
                String _name;
                _name = jsonReader.nextName();
                // A null value is consumed and skipped, so {"e_i": null} leaves the id at
                // defaultId instead of clearing it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Either the long name or the short e_ key selects a property, except ads, which
                // has a single key. If both keys for one property appear, the later one wins, so
                // {"id":"a","e_i":"b"} reads the id as b.
                switch (_name) {
                    case "ads": {
                        TypeAdapter<AdLoader> tmp = this.adsAdapter;
                        if (tmp == null) {
                            adsAdapter = tmp = this.gson.getAdapter(AdLoader.class);
                        }
                        tmpPgtAds = tmp.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> tmp = this.idAdapter;
                        if (tmp == null) {
                            this.idAdapter = tmp = this.gson.getAdapter(String.class);
                        }
                        tmpPgtId = tmp.read(jsonReader);
                        continue;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> tmp = this.atomAdapter;
                        if (tmp == null) {
                            this.atomAdapter = tmp = this.gson.getAdapter(Atom.class);
                        }
                        tmpPgtAtom = tmp.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> tmp = this.targetAdapter;
                        if (tmp == null) {
                            this.targetAdapter = tmp = this.gson.getAdapter(PageElement.class);
                        }
                        tmpPgtTarget = tmp.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> tmp = this.flagsAdapter;
                        if (tmp == null) {
                            this.flagsAdapter = tmp = this.gson.getAdapter(Flags.class);
                        }
                        tmpPgtFlags = tmp.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> tmp = this.optionsAdapter;
                        if (tmp == null) {
                            this.optionsAdapter = tmp = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        tmpPgtOptions = (List) tmp.read(jsonReader);
                        continue;
                    }
                }
                // Names matching no case fall through to here and their whole value, nested
                // content included, is skipped, so extra keys are ignored rather than rejected.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            // All six collected values go to AdRecord's constructor, including any that are still
            // null.
            return new AdRecord(tmpPgtAds, tmpPgtAtom, tmpPgtId, tmpPgtTarget, tmpPgtFlags, tmpPgtOptions);
        }

        /**
         * Each setter changes the default for every later read on this adapter and returns the
         * adapter for chaining. It has no effect on write.
         */
        public GsonAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public GsonAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public GsonAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public GsonAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public GsonAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }
    }
}
