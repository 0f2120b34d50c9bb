/*
 * Converts ColorTransition values to and from JSON objects through a Gson TypeAdapter, next to an
 * abstract base whose constructor only forwards all eleven properties. write emits every property
 * under a short key in a fixed order. read accepts that short key and, for every property but ads,
 * a longer spelled-out name as well, so anything write produces can be read back. Delegate
 * adapters for each property type are fetched from the Gson instance on first use and cached in
 * fields that both directions share. Optional defaults, set through chained setters, fill any
 * property the JSON leaves out or sets to null.
 */
package com.lanravia.universe.medal.animation.colortransition;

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

import java.io.IOException;
import java.util.List;

/**
 * Adds no behaviour of its own; the constructor hands all eleven values to AbstractColorTransition
 * in the same order that read passes them to ParcelableColorTransition.
 */
abstract class AutoValue_ColorTransition extends AbstractColorTransition {

    AutoValue_ColorTransition(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ColorValue color1, ColorValue color2, Integer duration, Float radius, PageElement element) {
        super(ads, atom, id, target, flags, options, color1, color2, duration, radius, element);
    }

    /**
     * One instance serves both directions and holds mutable state: the cached delegate adapters
     * and the defaults. Each read call copies the defaults at its start, so a setter call affects
     * only reads that begin after it.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<ColorTransition> {

        /**
         * The source of every delegate adapter; it is consulted only while the matching cache
         * field below is still null.
         */
        private final Gson gson;
        /**
         * The delegate caches start null and are filled lazily by write or read. They are volatile
         * so one thread sees an adapter another thread stored; if two threads race, each may fetch
         * one, and the later store simply overwrites the earlier.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> idAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Filled through a parameterized TypeToken, because a lookup by List.class alone would
         * lose the PageElement element type that Gson needs.
         */
        private volatile TypeAdapter<List<PageElement>> listPageElementAdapter;
        /**
         * Shared by color1 and color2, so the first of them to be handled fills it for the other.
         */
        private volatile TypeAdapter<ColorValue> colorValueAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Float> floatAdapter;
        /**
         * Shared by target and element, which are both PageElement, so whichever is handled first
         * fills it for the other.
         */
        private volatile TypeAdapter<PageElement> pageElementAdapter;
        /**
         * Every default starts null, so without setters an absent or null key leaves its property
         * null. The reference stored here is handed as is to every object read afterwards, and
         * read makes no copy.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private ColorValue defaultColor1 = null;
        private ColorValue defaultColor2 = null;
        private Integer defaultDuration = null;
        private Float defaultRadius = null;
        private PageElement defaultElement = null;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each setter stores one default and returns this, so the calls chain right after
         * construction, for example new
         * GsonTypeAdapter(gson).setDefaultDuration(1000).setDefaultRadius(0f).
         */
        public GsonTypeAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public GsonTypeAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public GsonTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public GsonTypeAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        public GsonTypeAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public GsonTypeAdapter setDefaultColor1(ColorValue defaultColor1) {
            this.defaultColor1 = defaultColor1;
            return this;
        }

        public GsonTypeAdapter setDefaultColor2(ColorValue defaultColor2) {
            this.defaultColor2 = defaultColor2;
            return this;
        }

        public GsonTypeAdapter setDefaultDuration(Integer defaultDuration) {
            this.defaultDuration = defaultDuration;
            return this;
        }

        public GsonTypeAdapter setDefaultRadius(Float defaultRadius) {
            this.defaultRadius = defaultRadius;
            return this;
        }

        public GsonTypeAdapter setDefaultElement(PageElement defaultElement) {
            this.defaultElement = defaultElement;
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, ColorTransition object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys go out in the order ads, e_a, e_i, e_t, e_f, e_o, c1, c2, d, r, e. Renaming one
            // here without adding the new name to the matching case in read would break reading
            // written data back.
            jsonWriter.beginObject();
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is read once into a local, so the null check and the write
                // use the same adapter; a freshly fetched adapter is stored back for later calls.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    this.adsAdapter = adsAdapter = this.gson.getAdapter(AdLoader.class);
                }
                adsAdapter.write(jsonWriter, object.ads());
            }
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    this.atomAdapter = atomAdapter = this.gson.getAdapter(Atom.class);
                }
                atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> idAdapter = this.idAdapter;
                if (idAdapter == null) {
                    this.idAdapter = idAdapter = this.gson.getAdapter(String.class);
                }
                idAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> pageElementAdapter = this.pageElementAdapter;
                if (pageElementAdapter == null) {
                    this.pageElementAdapter = pageElementAdapter = this.gson.getAdapter(PageElement.class);
                }
                pageElementAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    this.flagsAdapter = flagsAdapter = this.gson.getAdapter(Flags.class);
                }
                flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> listPageElementAdapter = this.listPageElementAdapter;
                if (listPageElementAdapter == null) {
                    // getParameterized yields a TypeToken of unknown type, so the result has to be
                    // cast; that cast is why the method suppresses unchecked warnings.
                    this.listPageElementAdapter = listPageElementAdapter = (TypeAdapter<List<PageElement>>) this.gson
                            .getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                }
                listPageElementAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("c1");
            if (object.color1() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ColorValue> colorValueAdapter = this.colorValueAdapter;
                if (colorValueAdapter == null) {
                    this.colorValueAdapter = colorValueAdapter = this.gson.getAdapter(ColorValue.class);
                }
                colorValueAdapter.write(jsonWriter, object.color1());
            }
            jsonWriter.name("c2");
            if (object.color2() == null) {
                jsonWriter.nullValue();
            } else {
                // Uses the same cache as color1 above, so after the first color has been written
                // this fetch is skipped.
                TypeAdapter<ColorValue> colorValueAdapter = this.colorValueAdapter;
                if (colorValueAdapter == null) {
                    this.colorValueAdapter = colorValueAdapter = this.gson.getAdapter(ColorValue.class);
                }
                colorValueAdapter.write(jsonWriter, object.color2());
            }
            jsonWriter.name("d");
            if (object.duration() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                }
                integerAdapter.write(jsonWriter, object.duration());
            }
            jsonWriter.name("r");
            if (object.radius() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(jsonWriter, object.radius());
            }
            jsonWriter.name("e");
            if (object.element() == null) {
                jsonWriter.nullValue();
            } else {
                // The cache may already hold the adapter from writing target, so element usually
                // reuses it.
                TypeAdapter<PageElement> pageElementAdapter = this.pageElementAdapter;
                if (pageElementAdapter == null) {
                    this.pageElementAdapter = pageElementAdapter = this.gson.getAdapter(PageElement.class);
                }
                pageElementAdapter.write(jsonWriter, object.element());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public ColorTransition read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Every property starts at its default and is replaced only by a key that is present
            // with a non-null value. For example, {"c1": <color>, "d": 500} gives color1 from that
            // value, duration 500, and every other property its default.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            ColorValue color1 = defaultColor1;
            ColorValue color2 = defaultColor2;
            Integer duration = defaultDuration;
            Float radius = defaultRadius;
            PageElement element = defaultElement;
            while (jsonReader.hasNext()) {
                // A key that appears twice keeps its last non-null value, because each case simply
                // reassigns its local.
                String _name = jsonReader.nextName();
                // Explicit nulls are consumed and skipped, so they never clear a value. With
                // defaultDuration 1000, the input {"d":null} leaves duration at 1000, and
                // {"d":500,"d":null} keeps 500.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    // Only the short key is recognised for ads; every case after this one also
                    // accepts a spelled-out name.
                    case "ads": {
                        TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                        if (adsAdapter == null) {
                            this.adsAdapter = adsAdapter = this.gson.getAdapter(AdLoader.class);
                        }
                        ads = adsAdapter.read(jsonReader);
                        break;
                    }
                    // Each of these cases matches both a spelled-out name and the short key that
                    // write emits, so either spelling fills the same local.
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            this.atomAdapter = atomAdapter = this.gson.getAdapter(Atom.class);
                        }
                        atom = atomAdapter.read(jsonReader);
                        break;
                    }
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> idAdapter = this.idAdapter;
                        if (idAdapter == null) {
                            this.idAdapter = idAdapter = this.gson.getAdapter(String.class);
                        }
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> pageElementAdapter = this.pageElementAdapter;
                        if (pageElementAdapter == null) {
                            this.pageElementAdapter = pageElementAdapter = this.gson.getAdapter(PageElement.class);
                        }
                        target = pageElementAdapter.read(jsonReader);
                        break;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            this.flagsAdapter = flagsAdapter = this.gson.getAdapter(Flags.class);
                        }
                        flags = flagsAdapter.read(jsonReader);
                        break;
                    }
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> listPageElementAdapter = this.listPageElementAdapter;
                        if (listPageElementAdapter == null) {
                            this.listPageElementAdapter = listPageElementAdapter = (TypeAdapter<List<PageElement>>) this.gson
                                    .getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                        }
                        options = listPageElementAdapter.read(jsonReader);
                        break;
                    }
                    case "color1":
                    case "c1": {
                        TypeAdapter<ColorValue> colorValueAdapter = this.colorValueAdapter;
                        if (colorValueAdapter == null) {
                            this.colorValueAdapter = colorValueAdapter = this.gson.getAdapter(ColorValue.class);
                        }
                        color1 = colorValueAdapter.read(jsonReader);
                        break;
                    }
                    case "color2":
                    case "c2": {
                        // Shares the ColorValue cache with color1, so reading either color first
                        // fills it for the other.
                        TypeAdapter<ColorValue> colorValueAdapter = this.colorValueAdapter;
                        if (colorValueAdapter == null) {
                            this.colorValueAdapter = colorValueAdapter = this.gson.getAdapter(ColorValue.class);
                        }
                        color2 = colorValueAdapter.read(jsonReader);
                        break;
                    }
                    case "duration":
                    case "d": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                        }
                        duration = integerAdapter.read(jsonReader);
                        break;
                    }
                    case "radius":
                    case "r": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                        }
                        radius = floatAdapter.read(jsonReader);
                        break;
                    }
                    case "element":
                    case "e": {
                        // Reuses the PageElement cache that target may already have filled.
                        TypeAdapter<PageElement> pageElementAdapter = this.pageElementAdapter;
                        if (pageElementAdapter == null) {
                            this.pageElementAdapter = pageElementAdapter = this.gson.getAdapter(PageElement.class);
                        }
                        element = pageElementAdapter.read(jsonReader);
                        break;
                    }
                    // An unrecognised key has its whole value skipped, nested objects included, so
                    // extra fields in the input are ignored instead of causing a failure.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Whatever keys were present, the result is always a ParcelableColorTransition built
            // from the eleven locals in constructor order.
            return new ParcelableColorTransition(ads, atom, id, target, flags, options, color1, color2, duration, radius, element);
        }

    }

}
