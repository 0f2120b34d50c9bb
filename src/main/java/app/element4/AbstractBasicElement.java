/*
 * Serializes BasicElement values to and from JSON with Gson. Each field has its own delegate
 * adapter, which is obtained from the supplied Gson instance. Writing emits the short keys ads,
 * e_a, e_i, e_t, e_f and e_o in a fixed order. Reading accepts those short keys and also the long
 * names atom, id, target, flags and options, so JSON that uses either naming parses. Per-field
 * defaults are set through chained setters and seed each read. A default is kept when its key is
 * absent or holds JSON null. The enclosing abstract class only forwards its six constructor
 * arguments to BasicElementValue.
 */
package app.element4;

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
 * Adds no state of its own: subclasses pass the six element fields straight to the value class,
 * whose constructor rejects a null atom or null flags.
 */
abstract class AbstractBasicElement extends BasicElementValue {

    AbstractBasicElement(AdLoader adsValue,
                         final Atom atomValue,
                         final String idValue,
                         final PageElement targetValue,
                         final Flags flagsValue,
                         final List<PageElement> optionsValue) {
        super(adsValue, atomValue, idValue, targetValue, flagsValue, optionsValue);
    }

    /**
     * Resolves all six delegate adapters once, at construction, so each read and write reuses them
     * instead of looking them up per call.
     */
    public static final class BasicElementTypeAdapter extends TypeAdapter<BasicElement> {

        private final TypeAdapter<AdLoader> adsAdapter;
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;

        /**
         * These defaults seed every read made through this adapter instance, so changing them
         * later affects all subsequent parsing done by it.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;

        @SuppressWarnings("unchecked")
        public BasicElementTypeAdapter(Gson gson) {
            this.adsAdapter = gson.getAdapter(AdLoader.class);
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // The list adapter is looked up through a parameterized type token so that Gson builds
            // it for PageElement entries. The cast is unchecked because getAdapter on a wildcard
            // token returns a wildcard adapter type.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
        }

        /**
         * Each setter returns this so that defaults can be chained, for example new
         * BasicElementTypeAdapter(gson).setDefaultFlags(f).setDefaultAtom(a).
         */
        public BasicElementTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public BasicElementTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public BasicElementTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public BasicElementTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public BasicElementTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public BasicElementTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        @Override
        public void write(JsonWriter out, BasicElement value) throws IOException {
            // A null element becomes JSON null rather than an object, which matches the null check
            // at the start of read.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Every field is handed to its adapter, including null ones. The keys written are the
            // short names, which read also accepts.
            out.beginObject();
            out.name("ads");
            adsAdapter.write(out, value.ads());
            out.name("e_a");
            atomAdapter.write(out, value.atom());
            out.name("e_i");
            idAdapter.write(out, value.id());
            out.name("e_t");
            targetAdapter.write(out, value.target());
            out.name("e_f");
            flagsAdapter.write(out, value.flags());
            out.name("e_o");
            optionsAdapter.write(out, value.options());
            out.endObject();
        }

        @Override
        public BasicElement read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Locals start from the configured defaults, so a key missing from the input leaves
            // its default in place.
            AdLoader _ads = defaultAds;
            Atom _atom = defaultAtom;
            String _id = defaultId;
            PageElement _target = defaultTarget;
            Flags _flags = defaultFlags;
            List<PageElement> _options = defaultOptions;
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit JSON null is consumed and ignored instead of overwriting the local;
                // for example, {"e_i":null} yields the default id.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // A long name and its short name set the same local. If both appear, the later one
                // in the stream wins, because each case simply overwrites the value.
                switch (_name) {
                    case "ads":
                        _ads = adsAdapter.read(in);
                        break;
                    case "atom":
                    case "e_a":
                        _atom = atomAdapter.read(in);
                        break;
                    case "id":
                    case "e_i":
                        _id = idAdapter.read(in);
                        break;
                    case "target":
                    case "e_t":
                        _target = targetAdapter.read(in);
                        break;
                    case "flags":
                    case "e_f":
                        _flags = flagsAdapter.read(in);
                        break;
                    case "options":
                    case "e_o":
                        _options = optionsAdapter.read(in);
                        break;
                    default:
                        // Unknown keys are skipped so that extra properties do not stop parsing.
                        in.skipValue();
                }
            }
            in.endObject();
            // Defaulted and parsed values go to the concrete constructor in the same order as the
            // accessors.
            return new ParcelableUrlElement(_ads, _atom, _id, _target, _flags, _options);
        }
    }
}
