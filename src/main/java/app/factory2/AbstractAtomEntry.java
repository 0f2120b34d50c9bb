/*
 * Converts SelfUpdate objects to and from JSON through a Gson TypeAdapter nested in
 * AbstractAtomEntry, a thin base that passes its seven components up to SelfUpdateValue. Writing
 * emits seven fixed keys, most of them short such as "e_a", "t" and "s", and hands each component
 * to a Gson adapter fetched once for its type. Reading starts every component from a default set
 * through the chainable setters. It then overwrites a component with each non-null JSON field
 * found under either its short key or a longer alias, and builds a ParcelableAtomEntry. The
 * setters must run before read for their defaults to apply, and they change state that every later
 * read on the same adapter shares.
 */
package app.factory2;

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
 * Adds no state of its own; ParcelableAtomEntry extends it with the parcel code and is the type
 * the adapter below constructs.
 */
abstract class AbstractAtomEntry extends SelfUpdateValue {

	AbstractAtomEntry(AdLoader ads, Atom atom, String id, Flags flags, List<PageElement> options, PageElement target, List<Store> stores) {
		super(ads, atom, id, flags, options, target, stores);
	}

	public static final class AtomEntryTypeAdapter extends TypeAdapter<SelfUpdate> {

        /**
         * Fallback values for read: a component keeps its default when its key is absent, holds
         * JSON null, or appears only under an unrecognised name; all start null.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private PageElement defaultTarget = null;
        private List<Store> defaultStores = null;

        /**
         * Resolved once in the constructor so every write and read reuses them instead of asking
         * Gson per field.
         */
        private final TypeAdapter<AdLoader> adsAdapter;
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<List<Store>> storesAdapter;

        public AtomEntryTypeAdapter(Gson gson) {
            this.adsAdapter = gson.getAdapter(AdLoader.class);
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // getParameterized returns an untyped TypeToken, so the adapter comes back as
            // TypeAdapter<?> and needs this unchecked cast; the stores list is handled the same
            // way.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.storesAdapter = (TypeAdapter<List<Store>>) gson.getAdapter(TypeToken.getParameterized(List.class, Store.class));
        }

        /**
         * Each setter returns this so defaults can be chained onto the constructor call; passing
         * null removes that default again.
         */
        public AtomEntryTypeAdapter setDefaultAds(AdLoader defaultAtomAnnotatedInstance) {
            this.defaultAds = defaultAtomAnnotatedInstance;
            return this;
        }

        public AtomEntryTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public AtomEntryTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public AtomEntryTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public AtomEntryTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public AtomEntryTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public AtomEntryTypeAdapter setDefaultStores(List<Store> defaultStores) {
            this.defaultStores = defaultStores;
            return this;
        }

        @Override
        public void write(JsonWriter out, SelfUpdate instance) throws IOException {
            // A null instance becomes a JSON null, the same case read handles first.
            if (instance == null) {
                out.nullValue();
                return;
            }

            // Each component value, null included, goes to its adapter unchanged; read does not
            // depend on this key order.
            out.beginObject();
            out.name("ads");
            adsAdapter.write(out, instance.ads());
            out.name("e_a");
            atomAdapter.write(out, instance.atom());
            out.name("e_i");
            idAdapter.write(out, instance.id());
            out.name("e_f");
            flagsAdapter.write(out, instance.flags());
            out.name("e_o");
            optionsAdapter.write(out, instance.options());
            out.name("t");
            targetAdapter.write(out, instance.target());
            out.name("s");
            storesAdapter.write(out, instance.stores());
            out.endObject();
        }

        @Override
        public SelfUpdate read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            in.beginObject();

            // Locals start from the configured defaults, so an empty object {} yields an entry
            // built only from defaults, all null if no setter was called.
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            PageElement target = this.defaultTarget;
            List<Store> stores = this.defaultStores;

            while (in.hasNext()) {
                String name = in.nextName();
                // A field set to JSON null is consumed and skipped, leaving the default in place
                // rather than clearing it.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each component accepts a long name and the short name write uses, e.g. both
                // {"target": ...} and {"t": ...} fill target; if a component appears twice, the
                // last value read wins. "ads" has a single spelling.
                switch (name) {
                    case "ads":
                        ads = adsAdapter.read(in);
                        break;
                    case "atom":
                    case "e_a":
                        atom = atomAdapter.read(in);
                        break;
                    case "id":
                    case "e_i":
                        id = idAdapter.read(in);
                        break;
                    case "flags":
                    case "e_f":
                        flags = flagsAdapter.read(in);
                        break;
                    case "options":
                    case "e_o":
                        options = optionsAdapter.read(in);
                        break;
                    case "target":
                    case "t":
                        target = targetAdapter.read(in);
                        break;
                    case "stores":
                    case "s":
                        stores = storesAdapter.read(in);
                        break;
                    // Unknown keys are skipped whole, nested values included, so extra fields do
                    // not stop parsing.
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // Always produces the concrete ParcelableAtomEntry, whatever SelfUpdate subtype was
            // written.
            return new ParcelableAtomEntry(ads, atom, id, flags, options, target, stores);
        }
    }
}
