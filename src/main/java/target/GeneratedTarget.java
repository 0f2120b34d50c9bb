/*
 * Converts targets to and from JSON with Gson, and passes constructor arguments up to TargetBase.
 * The nested adapter writes each of the six properties under a fixed key. When reading, it accepts
 * either the short key or the long name for every property except ads, which has a single key.
 * Values missing from the input, or given as JSON null, fall back to defaults that callers set on
 * the adapter beforehand. Every read builds a ParcelableTarget, so the required-field checks in
 * TargetBase apply to parsed data too.
 */
package target;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

abstract class GeneratedTarget extends TargetBase {

    GeneratedTarget(AdLoader ads,
                    Atom atom,
                    String id,
                    PageElement target,
                    Flags flags,
                    List<PageElement> options) {
        super(ads, atom, id, target, flags, options);
    }


    /**
     * Hand-written Gson adapter for Target2. Each property is delegated to the adapter Gson
     * already has for its type, fetched once in the constructor.
     */
    public static final class TargetTypeAdapter extends TypeAdapter<Target2> {
        private final TypeAdapter<AdLoader> adsAdapter;
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * Fallbacks used by read for absent or null keys. They start as null, and because the
         * adapter keeps them, a setter call affects every later read on this instance.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;

        public TargetTypeAdapter(final Gson gson) {

            this.adsAdapter = gson.getAdapter(AdLoader.class);
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);

            // TypeToken.getParameterized returns a wildcard token, so the List<PageElement>
            // adapter needs an unchecked cast; the element type lets Gson pick the PageElement
            // adapter for each entry.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
        }

        /**
         * Setters return this so defaults can be chained right after construction, e.g. new
         * TargetTypeAdapter(gson).setDefaultAtom(a).setDefaultFlags(f).
         */
        public TargetTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public TargetTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public TargetTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public TargetTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public TargetTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public TargetTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        /**
         * A null target becomes a JSON null; otherwise the six names are written in this fixed
         * order.
         */
        @Override
        public void write(final JsonWriter jsonWriter, final Target2 object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Only ads uses its plain name on output; the others use the short e_ keys, which read
            // also accepts.
            jsonWriter.name("ads");
            adsAdapter.write(jsonWriter, object.ads());
            jsonWriter.name("e_a");
            atomAdapter.write(jsonWriter, object.atom());
            jsonWriter.name("e_i");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("e_t");
            targetAdapter.write(jsonWriter, object.target());
            jsonWriter.name("e_f");
            flagsAdapter.write(jsonWriter, object.flags());
            jsonWriter.name("e_o");
            optionsAdapter.write(jsonWriter, object.options());
            jsonWriter.endObject();
        }

        @Override
        public Target2 read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads back as a null target, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local starts from its default, so a key missing from the object leaves the
            // configured fallback in place.
            AdLoader adsValue = defaultAds;
            Atom atomValue = defaultAtom;
            String idValue = defaultId;
            PageElement targetValue = defaultTarget;
            Flags flagsValue = defaultFlags;
            List<PageElement> optionsValue = defaultOptions;
            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                // explicit nulls keep the default value
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Both spellings of a key set the same local, and each read simply overwrites it,
                // so if a key appears twice the later value wins.
                switch (name) {
                    case "ads":
                        adsValue = adsAdapter.read(jsonReader);
                        continue;
                    case "atom":
                    case "e_a":
                        atomValue = atomAdapter.read(jsonReader);
                        continue;
                    case "id":
                    case "e_i":
                        idValue = idAdapter.read(jsonReader);
                        continue;
                    case "target":
                    case "e_t":
                        targetValue = targetAdapter.read(jsonReader);
                        continue;
                    case "flags":
                    case "e_f":
                        flagsValue = flagsAdapter.read(jsonReader);
                        continue;
                    case "options":
                    case "e_o":
                        optionsValue = optionsAdapter.read(jsonReader);
                        continue;
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // data does not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // If atom or flags is still null here, because the input lacked them and no default
            // was set, the TargetBase constructor throws NullPointerException instead of returning
            // a partial target.
            return new ParcelableTarget(adsValue, atomValue, idValue, targetValue, flagsValue, optionsValue);
        }
    }
}
