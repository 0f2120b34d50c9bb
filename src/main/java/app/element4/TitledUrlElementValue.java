/*
 * Gson conversion for titled elements. TitledElementAdapter looks up one delegate adapter per
 * property from the Gson instance and writes each element as a JSON object with short keys. On
 * reading it starts from configurable defaults, overwrites each property found under either its
 * long or short key, and builds a TitleElementParcel from the result. The setDefault methods must
 * be called before read to take effect, since read copies the defaults at its start.
 */
package app.element4;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;
import com.google.gson.reflect.TypeToken;

abstract class TitledUrlElementValue extends TitleElementValue {
    TitledUrlElementValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String title) {
        super(ads, atom, id, target, flags, options, title);
    }

    /**
     * Reads and writes TitledElement objects; the seven default fields are state shared by every
     * read made with this adapter instance.
     */
    public static final class TitledElementAdapter extends TypeAdapter<TitledElement> {
        private final TypeAdapter<AdLoader> adsAdapter;
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<String> titleAdapter;
        /**
         * Each default stands in for a property that the JSON omits or gives as null; all of them
         * start as null.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultTitle = null;

        public TitledElementAdapter(Gson gson) {
            this.adsAdapter = gson.getAdapter(AdLoader.class);
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // A List<PageElement> adapter needs a parameterized TypeToken because the class
            // literal alone loses the element type, hence the unchecked cast.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.titleAdapter = gson.getAdapter(String.class);
        }

        /**
         * Returns this adapter so several defaults can be chained in one expression.
         */
        public TitledUrlElementValue.TitledElementAdapter setDefaultAds(AdLoader ads) {
            this.defaultAds = ads;
            return this;
        }

        public TitledUrlElementValue.TitledElementAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public TitledUrlElementValue.TitledElementAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public TitledUrlElementValue.TitledElementAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public TitledUrlElementValue.TitledElementAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public TitledUrlElementValue.TitledElementAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public TitledUrlElementValue.TitledElementAdapter setDefaultTitle(String title) {
            this.defaultTitle = title;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, TitledElement object) throws IOException {
            // A null element becomes a JSON null instead of an object.
            if(object   == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                // Properties are written under the short keys e_a, e_i, e_t, e_f and e_o, while
                // ads and title have only one key; read accepts these as well as the long names.
                jsonWriter.name("ads");
                this.adsAdapter.write(jsonWriter, object.ads());
                jsonWriter.name("e_a");
                this.atomAdapter.write(jsonWriter, object.atom());
                jsonWriter.name("e_i");
                this.idAdapter.write(jsonWriter, object.id());
                jsonWriter.name("e_t");
                this.targetAdapter.write(jsonWriter, object.target());
                jsonWriter.name("e_f");
                this.flagsAdapter.write(jsonWriter, object.flags());
                jsonWriter.name("e_o");
                this.optionsAdapter.write(jsonWriter, object.options());
                jsonWriter.name("title");
                this.titleAdapter.write(jsonWriter, object.title());
                jsonWriter.endObject();
            }

        }

        @Override
        public TitledElement read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null element; nextNull must consume it so the reader moves past
            // the token.
            if(jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                jsonReader.beginObject();
                // Properties start from the configured defaults, so an object such as
                // {"title":"Home"} produces an element with the default ads, atom, id, target,
                // flags and options and the title Home.
                AdLoader ads = this.defaultAds;
                Atom atom = this.defaultAtom;
                String id = this.defaultId;
                PageElement target = this.defaultTarget;
                Flags flags = this.defaultFlags;
                List<PageElement> options = this.defaultOptions;
                String title = this.defaultTitle;

                // Keys may arrive in any order, and a repeated key overwrites the earlier value,
                // since each case just reassigns its local.
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    // An explicit null value is consumed and ignored, keeping whatever default the
                    // property already held rather than setting it to null.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        // both the long and the short key of each property are accepted
                        switch (name) {
                            case "ads":
                                ads = this.adsAdapter.read(jsonReader);
                                break;
                            case "atom":
                            case "e_a":
                                atom = this.atomAdapter.read(jsonReader);
                                break;
                            case "id":
                            case "e_i":
                                id = this.idAdapter.read(jsonReader);
                                break;
                            case "target":
                            case "e_t":
                                target = this.targetAdapter.read(jsonReader);
                                break;
                            case "flags":
                            case "e_f":
                                flags = this.flagsAdapter.read(jsonReader);
                                break;
                            case "options":
                            case "e_o":
                                options = this.optionsAdapter.read(jsonReader);
                                break;
                            case "title":
                                title = this.titleAdapter.read(jsonReader);
                                break;
                            default:
                                // Unknown keys are skipped value and all, so extra fields in the
                                // JSON do not break reading.
                                jsonReader.skipValue();
                        }
                    }
                }

                jsonReader.endObject();
                // read itself performs no required-property check; endObject has consumed the
                // closing brace before the element is built.
                return new TitleElementParcel(ads, atom, id, target, flags, options, title);
            }
        }
    }
}
