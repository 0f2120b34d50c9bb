/*
 * Package-private base for parcelable ad elements that also hosts the Gson adapter for Ad.
 * AdAdapter writes each ad as one JSON object with six fixed keys and reads such objects back into
 * a new AdBundle. The first time write or read needs an adapter for a field type, it fetches one
 * from the shared Gson instance and keeps it in a volatile field, so write and read reuse one
 * another's lookups. Optional defaults, set through chained setters before reading, fill any field
 * that the input leaves out or gives as null.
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

/**
 * Only passes its six values up to BigAdsElement; the subclass AdBundle adds the Parcel format.
 */
abstract class AdBase extends BigAdsElement {
    AdBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options) {
        super(ads, atom, id, target, flags, options);
    }

    /**
     * Besides the cached adapters and the defaults, it keeps no state between calls, so one
     * instance serves many reads and writes; defaults set once apply to every later read.
     */
    public static final class AdAdapter extends TypeAdapter<Ad> {
        /**
         * Starting values for read; each stays null unless its setter is called, so a read with no
         * defaults set gives null for any absent key.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        /**
         * Source of every field adapter, so adapters registered on this Gson instance also apply
         * to nested values such as target and the options list.
         */
        private final Gson gson;
        /**
         * Filled lazily on first use. If two threads race here, each calls gson.getAdapter and the
         * later assignment wins; volatile makes the stored reference visible to other threads once
         * it is set.
         */
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;

        public AdAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null ad becomes JSON null. Otherwise all six keys are written in a fixed order, each
         * with an explicit null when its getter returns null, so a non-null ad always yields every
         * key, for example {"ads":null,"e_a":null,"e_i":"x",...}.
         */
        @Override
        public void write(JsonWriter writer, Ad ad) throws IOException {
            if (ad == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // "ads" is the only key written under a full name; the other five use the short e_
            // keys, which read also accepts.
            writer.name("ads");
            if (ad.ads() == null) writer.nullValue();
            else {
                TypeAdapter<AdLoader> adapter = this.adsAdapter;
                if (adapter == null) {
                    // Cached so later calls skip the Gson lookup; read uses the same field, so
                    // whichever runs first fills it for both.
                    adapter = this.gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adapter;
                }
                adapter.write(writer, ad.ads());
            }
            writer.name("e_a");
            if (ad.atom() == null) writer.nullValue();
            else {
                TypeAdapter<Atom> adapter = this.atomAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Atom.class);
                    this.atomAdapter = adapter;
                }
                adapter.write(writer, ad.atom());
            }
            writer.name("e_i");
            if (ad.id() == null) writer.nullValue();
            else {
                TypeAdapter<String> adapter = this.idAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.idAdapter = adapter;
                }
                adapter.write(writer, ad.id());
            }
            writer.name("e_t");
            if (ad.target() == null) writer.nullValue();
            else {
                TypeAdapter<PageElement> adapter = this.targetAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(PageElement.class);
                    this.targetAdapter = adapter;
                }
                adapter.write(writer, ad.target());
            }
            writer.name("e_f");
            if (ad.flags() == null) writer.nullValue();
            else {
                TypeAdapter<Flags> adapter = this.flagsAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(Flags.class);
                    this.flagsAdapter = adapter;
                }
                adapter.write(writer, ad.flags());
            }
            writer.name("e_o");
            if (ad.options() == null) writer.nullValue();
            else {
                TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
                if (adapter == null) {
                    // TypeToken.getParameterized returns a wildcard token, hence the unchecked
                    // cast; the resulting adapter handles each list element as a PageElement.
                    adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = adapter;
                }
                adapter.write(writer, ad.options());
            }
            writer.endObject();
        }

        /**
         * JSON null gives null. Otherwise keys may come in any order, each value replaces the
         * default for its field, and a non-null object always becomes a new AdBundle.
         */
        @Override
        public Ad read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Locals start from the defaults so that a key absent from the input keeps its default
            // value.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            // If a key appears twice, or both its short and full names appear, the later value
            // wins.
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value is consumed and ignored, so it never overwrites the default: after
                // setDefaultId("a"), the input {"e_i":null} still yields id "a".
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Each field is accepted under its short key and its full name
                switch (_name) {
                    // Unlike the other fields, ads has a single key, the same one write emits.
                    case "ads": {
                        TypeAdapter<AdLoader> adapter = this.adsAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adapter;
                        }
                        ads = adapter.read(reader);
                        continue;
                    }
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> adapter = this.atomAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Atom.class);
                            this.atomAdapter = adapter;
                        }
                        atom = adapter.read(reader);
                        continue;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> adapter = this.idAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(String.class);
                            this.idAdapter = adapter;
                        }
                        id = adapter.read(reader);
                        continue;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> adapter = this.targetAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(PageElement.class);
                            this.targetAdapter = adapter;
                        }
                        target = adapter.read(reader);
                        continue;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> adapter = this.flagsAdapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Flags.class);
                            this.flagsAdapter = adapter;
                        }
                        flags = adapter.read(reader);
                        continue;
                    }
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> adapter = this.optionsAdapter;
                        if (adapter == null) {
                            adapter = (TypeAdapter<List<PageElement>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = adapter;
                        }
                        options = adapter.read(reader);
                        continue;
                    }
                    default:
                        // Unknown keys are consumed whole, nested objects or arrays included, so
                        // the reader stays positioned on the next name.
                        reader.skipValue();
                }
            }
            reader.endObject();
            // Values are passed on as read and none is checked for presence, so an empty object {}
            // gives an AdBundle built from the defaults alone.
            return new AdBundle(ads, atom, id, target, flags, options);
        }

        /**
         * Each setter returns this so defaults can be chained, e.g. new
         * AdAdapter(gson).setDefaultId("a").setDefaultFlags(f).
         */
        public AdAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public AdAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public AdAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public AdAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public AdAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public AdAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }
    }
}
