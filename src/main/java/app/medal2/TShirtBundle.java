/*
 * Defines an abstract MedalTShirtValue subtype whose constructor passes ten fields straight
 * through. It also holds a Gson TypeAdapter that converts MedalTShirt objects to and from JSON.
 * write emits every field under a short key and writes an explicit null for each null field. read
 * accepts both a long and a short key for most fields, skips unknown keys and null values, and
 * uses configurable defaults for anything not read before building a MedalTShirtItem. Field
 * adapters are looked up from the Gson instance on first use and cached, so read and write share
 * them.
 */
package app.medal2;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;

import java.io.IOException;
import java.util.List;

abstract class TShirtBundle extends MedalTShirtValue {

    /**
     * Arguments go to the superclass in the same order in which they are declared here.
     */
    TShirtBundle(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ColorValue backColor, ImageSpec background, DeletableTShirt tShirt1, DeletableTShirt tShirt2) {
        super(ads, atom, id, target, flags, options, backColor, background, tShirt1, tShirt2);
    }

    /**
     * Writes any MedalTShirt through its accessors, but read always builds a MedalTShirtItem,
     * whatever type was written.
     */
    public static final class TShirtBundleAdapter extends TypeAdapter<MedalTShirt> {
        /**
         * Source of the per-field adapters, which are fetched from it lazily.
         */
        private final Gson gson;
        /**
         * Each cache is read into a local, filled from gson if it is null, and then used. volatile
         * makes a filled cache visible to other threads. If two threads race, both fetch an
         * adapter and the later store overwrites the earlier one.
         */
        private volatile TypeAdapter<ImageSpec> backgroundAdapter;
        /**
         * Shared by tShirt1 and tShirt2, which have the same type.
         */
        private volatile TypeAdapter<DeletableTShirt> tShirtAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<ColorValue> backColorAdapter;
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Fallbacks that read uses when a key is missing or its value is null; write never looks
         * at them.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ColorValue defaultBackColor = null;
        private ImageSpec defaultBackground = null;
        private DeletableTShirt defaultTShirt1 = null;
        private DeletableTShirt defaultTShirt2 = null;

        public TShirtBundleAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MedalTShirt object) throws IOException {
            // A null object becomes a JSON null, not an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in a fixed order: ads, e_a, e_i, e_t, e_f, e_o, bc, bg, t1, t2.
            // Every key is present even when its value is null, so the output always has ten
            // entries.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AdLoader> adapter = adsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(AdLoader.class);
                    adsAdapter = adapter;
                }
                // The AdLoader adapter decides the shape of the ads value; this adapter only
                // supplies the key.
                adapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> adapter = atomAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Atom.class);
                    atomAdapter = adapter;
                }
                adapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = idAdapter;
                if (adapter == null) {
                    // Even plain strings go through gson's String adapter, which handles escaping.
                    adapter = gson.getAdapter(String.class);
                    idAdapter = adapter;
                }
                adapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter = targetAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter;
                }
                adapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> adapter = flagsAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Flags.class);
                    flagsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                if (adapter == null) {
                    // List.class alone loses the element type, so a parameterized TypeToken is
                    // needed to get an adapter for a List of PageElement. The cast is unchecked.
                    adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    optionsAdapter = adapter;
                }
                adapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("bc");
            if (object.backColor() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> adapter = backColorAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ColorValue.class);
                    backColorAdapter = adapter;
                }
                adapter.write(jsonWriter, object.backColor());
            }
            jsonWriter.name("bg");
            if (object.background() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ImageSpec> adapter = backgroundAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(ImageSpec.class);
                    backgroundAdapter = adapter;
                }
                adapter.write(jsonWriter, object.background());
            }
            jsonWriter.name("t1");
            if (object.tShirt1() == null) {
                jsonWriter.nullValue();
            } else {
                // Whichever shirt is written first fills the shared cache, and the second one
                // reuses it.
                TypeAdapter<DeletableTShirt> adapter = tShirtAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(DeletableTShirt.class);
                    tShirtAdapter = adapter;
                }
                adapter.write(jsonWriter, object.tShirt1());
            }
            jsonWriter.name("t2");
            if (object.tShirt2() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<DeletableTShirt> adapter = tShirtAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(DeletableTShirt.class);
                    tShirtAdapter = adapter;
                }
                adapter.write(jsonWriter, object.tShirt2());
            }
            jsonWriter.endObject();
        }

        @Override
        public MedalTShirt read(JsonReader jsonReader) throws IOException {
            // A JSON null gives a null MedalTShirt. The token is consumed so the reader stays in
            // position for the caller.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Defaults are copied into locals once per call. Each key that is read overwrites only
            // this call's copy, and the shared defaults stay unchanged for later reads.
            AdLoader localDefaultAds = defaultAds;
            Atom localDefaultAtom = defaultAtom;
            String localDefaultId = defaultId;
            PageElement localDefaultTarget = defaultTarget;
            Flags localDefaultFlags = defaultFlags;
            List<PageElement> localDefaultOptions = defaultOptions;
            ColorValue localDefaultBackColor = defaultBackColor;
            ImageSpec localDefaultBackground = defaultBackground;
            DeletableTShirt localDefaultTShirt1 = defaultTShirt1;
            DeletableTShirt localDefaultTShirt2 = defaultTShirt2;
            // Names may come in any order, and each pair is handled as it arrives.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value under any key, known or not, is consumed and ignored, so the field
                // keeps its default. With setDefaultId("a"), the input {"e_i": null} reads back
                // with id "a".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Every field except ads accepts a long name as well as the short name that write
                // emits. If both keys appear, the later one wins: {"id": "a", "e_i": "b"} reads
                // back with id "b".
                switch (_name) {
                    case "ads": {
                        TypeAdapter<AdLoader> adapter = adsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(AdLoader.class);
                            adsAdapter = adapter;
                        }
                        // ads has only this one key.
                        localDefaultAds = adapter.read(jsonReader);
                        break;
                    }
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> adapter = atomAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Atom.class);
                            atomAdapter = adapter;
                        }
                        localDefaultAtom = adapter.read(jsonReader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> adapter = idAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            idAdapter = adapter;
                        }
                        localDefaultId = adapter.read(jsonReader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> adapter = targetAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(PageElement.class);
                            targetAdapter = adapter;
                        }
                        localDefaultTarget = adapter.read(jsonReader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> adapter = flagsAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(Flags.class);
                            flagsAdapter = adapter;
                        }
                        localDefaultFlags = adapter.read(jsonReader);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> adapter = optionsAdapter;
                        if (adapter == null) {
                            // Same parameterized lookup as in write; both paths fill and share
                            // optionsAdapter.
                            adapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            optionsAdapter = adapter;
                        }
                        localDefaultOptions = adapter.read(jsonReader);
                        break;
                    }
                    case "back_color":
                    case "bc": {
                        TypeAdapter<ColorValue> adapter = backColorAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ColorValue.class);
                            backColorAdapter = adapter;
                        }
                        localDefaultBackColor = adapter.read(jsonReader);
                        break;
                    }
                    case "background":
                    case "bg": {
                        TypeAdapter<ImageSpec> adapter = backgroundAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(ImageSpec.class);
                            backgroundAdapter = adapter;
                        }
                        localDefaultBackground = adapter.read(jsonReader);
                        break;
                    }
                    case "t_shirt1":
                    case "t1": {
                        TypeAdapter<DeletableTShirt> adapter = tShirtAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(DeletableTShirt.class);
                            tShirtAdapter = adapter;
                        }
                        localDefaultTShirt1 = adapter.read(jsonReader);
                        break;
                    }
                    case "t_shirt2":
                    case "t2": {
                        TypeAdapter<DeletableTShirt> adapter = tShirtAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(DeletableTShirt.class);
                            tShirtAdapter = adapter;
                        }
                        localDefaultTShirt2 = adapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Unknown keys are skipped whole, nested objects and arrays included, so
                        // extra fields do not break parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            // Consumes the closing brace of the object opened above.
            jsonReader.endObject();
            // Arguments are passed in the same order as the TShirtBundle constructor's parameters.
            // Any field neither read nor given a default is null here.
            return new MedalTShirtItem(localDefaultAds, localDefaultAtom, localDefaultId, localDefaultTarget, localDefaultFlags, localDefaultOptions, localDefaultBackColor, localDefaultBackground, localDefaultTShirt1, localDefaultTShirt2);
        }

        /**
         * Sets the default value for ads if it null in the JSON string.
         */
        public TShirtBundleAdapter setDefaultAds(AdLoader ads) {
            // Only later read calls see the new default. The setter returns this so that defaults
            // can be chained after construction.
            defaultAds = ads;
            return this;
        }

        /**
         * Sets the default value for atom if it null in the JSON string.
         */
        public TShirtBundleAdapter setDefaultAtom(Atom atom) {
            defaultAtom = atom;
            return this;
        }

        /**
         * Sets the default value for id if it null in the JSON string.
         */
        public TShirtBundleAdapter setDefaultId(String id) {
            defaultId = id;
            return this;
        }

        /**
         * Sets the default value for target if it null in the JSON string.
         */
        public TShirtBundleAdapter setDefaultTarget(PageElement target) {
            defaultTarget = target;
            return this;
        }

        /**
         * Sets the default value for flags if it null in the JSON string.
         */
        public TShirtBundleAdapter setDefaultFlags(Flags flags) {
            defaultFlags = flags;
            return this;
        }

        /**
         * Sets the default value for options if it null in the JSON string.
         */
        public TShirtBundleAdapter setDefaultOptions(List<PageElement> options) {
            // The same list instance is passed to every item read without an options value.
            defaultOptions = options;
            return this;
        }

        /**
         * Sets the default value for backColor if it null in the JSON string.
         */
        public TShirtBundleAdapter setDefaultBackColor(ColorValue backColor) {
            defaultBackColor = backColor;
            return this;
        }

        /**
         * Sets the default value for background if it null in the JSON string.
         */
        public TShirtBundleAdapter setDefaultBackground(ImageSpec background) {
            defaultBackground = background;
            return this;
        }

        /**
         * Sets the default value for tShirt1 if it null in the JSON string.
         */
        public TShirtBundleAdapter setDefaultTShirt1(DeletableTShirt tShirt1) {
            // tShirt1 and tShirt2 have separate defaults even though they share one adapter.
            defaultTShirt1 = tShirt1;
            return this;
        }

        /**
         * Sets the default value for tShirt2 if it null in the JSON string.
         */
        public TShirtBundleAdapter setDefaultTShirt2(DeletableTShirt tShirt2) {
            defaultTShirt2 = tShirt2;
            return this;
        }
    }
}
