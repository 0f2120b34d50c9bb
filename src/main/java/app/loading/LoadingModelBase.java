/*
 * Converts loading models to and from JSON with Gson, and passes constructor arguments from the
 * concrete model up to the generated value class. GsonAdapter gets one delegate adapter per
 * property from the given Gson, and optional setDefault calls fix the values a read starts from.
 * read accepts either key spelling for each property, keeps the default when a key is absent or
 * its value is JSON null, and skips unknown keys before returning a ParcelableLoadingModel. write
 * always emits the short keys, which read accepts again.
 */
package app.loading;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.target.PageElement;
import app.flag.Flags;

import java.io.IOException;
import java.util.List;

abstract class LoadingModelBase extends AutoValue_LoadingModel {

    /**
     * Passes every argument unchanged; the null checks for atom and flags happen in the generated
     * superclass constructor.
     */
    LoadingModelBase(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
                     ColorValue backColor, Boolean hasCard, Boolean hasTransparentBack) {
        super(atom, id, target, flags, options, backColor, hasCard, hasTransparentBack);
    }

    public static final class GsonAdapter extends TypeAdapter<LoadingModel> {

        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<ColorValue> backColorAdapter;
        /**
         * Both Boolean properties keep separate fields, but each comes from
         * gson.getAdapter(Boolean.class).
         */
        private final TypeAdapter<Boolean> hasCardAdapter;
        private final TypeAdapter<Boolean> hasTransparentBackAdapter;

        /**
         * Defaults start as null and are read again on every read call, so setting one affects all
         * later reads with this adapter; atom and flags have no fallback unless one is set.
         */
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ColorValue defaultBackColor = null;
        private Boolean defaultHasCard = null;
        private Boolean defaultHasTransparentBack = null;

        public GsonAdapter(Gson gson) {
            atomAdapter = gson.getAdapter(Atom.class);
            idAdapter = gson.getAdapter(String.class);
            targetAdapter = gson.getAdapter(PageElement.class);
            flagsAdapter = gson.getAdapter(Flags.class);
            // getParameterized returns a wildcard TypeToken, so the adapter for List<PageElement>
            // needs an unchecked cast.
            optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            backColorAdapter = gson.getAdapter(ColorValue.class);
            hasCardAdapter = gson.getAdapter(Boolean.class);
            hasTransparentBackAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Each setter returns this, so defaults can be chained after construction, e.g. new
         * GsonAdapter(gson).setDefaultHasCard(false).
         */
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

        public GsonAdapter setDefaultBackColor(ColorValue defaultBackColor) {
            this.defaultBackColor = defaultBackColor;
            return this;
        }

        public GsonAdapter setDefaultHasCard(Boolean defaultHasCard) {
            this.defaultHasCard = defaultHasCard;
            return this;
        }

        public GsonAdapter setDefaultHasTransparentBack(Boolean defaultHasTransparentBack) {
            this.defaultHasTransparentBack = defaultHasTransparentBack;
            return this;
        }

        @Override
        public LoadingModel read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null model, not an exception.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            ColorValue backColor = defaultBackColor;
            Boolean hasCard = defaultHasCard;
            Boolean hasTransparentBack = defaultHasTransparentBack;
            // Keys are handled in the order they appear. When a property occurs twice, e.g.
            // has_card false and then h_c true, the later value wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null consumes the token and leaves the current value in place, so with
                // setDefaultHasCard(false) the input {"h_c": null} still gives hasCard false.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "atom":
                    case "e_a": {
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "id":
                    case "e_i": {
                        id = idAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        target = targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "options":
                    case "e_o": {
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "back_color":
                    case "b": {
                        backColor = backColorAdapter.read(jsonReader);
                        continue;
                    }
                    case "has_card":
                    case "h_c": {
                        hasCard = hasCardAdapter.read(jsonReader);
                        continue;
                    }
                    case "has_transparent_back":
                    case "h_t_b": {
                        hasTransparentBack = hasTransparentBackAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are consumed with skipValue so the reader stays aligned on the
                    // next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // If atom or flags is still null here, because it was absent or JSON null and had no
            // default set, the superclass constructor throws NullPointerException instead of
            // returning a model.
            return new ParcelableLoadingModel(atom, id, target, flags, options, backColor, hasCard, hasTransparentBack);
        }

        @Override
        public void write(JsonWriter jsonWriter, LoadingModel object) throws IOException {
            // A null model is written as JSON null, matching the null branch of read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Writes all eight properties in a fixed order under their short keys. name is called
            // for every property, including null ones, and null handling is left to each delegate
            // adapter and the writer.
            jsonWriter.beginObject();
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
            jsonWriter.name("b");
            backColorAdapter.write(jsonWriter, object.backColor());
            jsonWriter.name("h_c");
            hasCardAdapter.write(jsonWriter, object.hasCard());
            jsonWriter.name("h_t_b");
            hasTransparentBackAdapter.write(jsonWriter, object.hasTransparentBack());
            jsonWriter.endObject();
        }
    }
}
