/*
 * Gson conversion for URL elements. UrlElementAdapter fetches one delegate adapter per property
 * from Gson and writes an element as a JSON object under short keys, with u for the url. It reads
 * an object by starting from settable defaults, letting each present property under its long or
 * short name replace the default, and handing the results to UrlElementParcel. Defaults are taken
 * from the adapter's fields at the start of each read, so they apply only to reads made after the
 * setters are called.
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

abstract class UrlElementValue extends UrlElement2 {
    UrlElementValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url) {
        super(ads, atom, id, target, flags, options, url);
    }

    /**
     * Converts UrlElement values to and from JSON objects; one instance may be configured with
     * defaults and reused across reads.
     */
    public static final class UrlElementAdapter extends TypeAdapter<UrlElement> {
        private final TypeAdapter<AdLoader> adsAdapter;
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<String> urlAdapter;
        /**
         * All seven defaults start as null, so with none configured, a missing property reaches
         * the UrlElementParcel constructor as null.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private String defaultUrl = null;

        public UrlElementAdapter(Gson gson) {
            this.adsAdapter = gson.getAdapter(AdLoader.class);
            this.atomAdapter = gson.getAdapter(Atom.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.targetAdapter = gson.getAdapter(PageElement.class);
            this.flagsAdapter = gson.getAdapter(Flags.class);
            // The parameterized TypeToken keeps the PageElement element type of the list, which a
            // plain class literal cannot express; the cast narrows Gson's wildcard-typed result.
            this.optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            this.urlAdapter = gson.getAdapter(String.class);
        }

        /**
         * Each setter stores one default and returns this, so calls such as
         * setDefaultUrl(x).setDefaultFlags(f) can be chained on one adapter.
         */
        public UrlElementValue.UrlElementAdapter setDefaultAds(AdLoader ads) {
            this.defaultAds = ads;
            return this;
        }

        public UrlElementValue.UrlElementAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public UrlElementValue.UrlElementAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public UrlElementValue.UrlElementAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public UrlElementValue.UrlElementAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public UrlElementValue.UrlElementAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public UrlElementValue.UrlElementAdapter setDefaultUrl(String url) {
            this.defaultUrl = url;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, UrlElement object) throws IOException {
            // Null elements are written as a JSON null literal.
            if (object == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                // Output always uses the short keys, with ads under its single name, so written
                // JSON reads back through the switch below.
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
                jsonWriter.name("u");
                this.urlAdapter.write(jsonWriter, object.url());
                jsonWriter.endObject();
            }

        }

        @Override
        public UrlElement read(JsonReader jsonReader) throws IOException {
            // A null token is consumed and turned into a null element.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                jsonReader.beginObject();
                // Each local begins at its default, so {"u":"x"} yields an element with url x and
                // every other property taken from the defaults.
                AdLoader ads = this.defaultAds;
                Atom atom = this.defaultAtom;
                String id = this.defaultId;
                PageElement target = this.defaultTarget;
                Flags flags = this.defaultFlags;
                List<PageElement> options = this.defaultOptions;
                String url = this.defaultUrl;

                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    // A null value is consumed without assignment, so the property keeps its
                    // default instead of being cleared.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                    } else {
                        // both the long and the short key of each property are accepted
                        switch (name) {
                            // A later duplicate of a key wins, since each case reassigns its
                            // local, and keys may appear in any order.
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
                            case "url":
                            case "u":
                                url = this.urlAdapter.read(jsonReader);
                                break;
                            default:
                                // Values under unrecognized keys are skipped whole, including
                                // nested objects or arrays.
                                jsonReader.skipValue();
                        }
                    }
                }

                jsonReader.endObject();
                // read itself makes no check for required properties; endObject has already
                // consumed the closing brace before construction.
                return new UrlElementParcel(ads, atom, id, target, flags, options, url);
            }
        }
    }
}
