/*
 * Converts a slider value to and from a JSON object through Gson, and adds a package-private base
 * class that passes fourteen slider fields straight to its superclass. The nested adapter's write
 * method emits every field under a short key in a fixed order. Its read method accepts either that
 * short key or, for all fields but "ads", a longer alias, skips unknown keys and builds a
 * CountedSlider. Delegate adapters for each field type are fetched from the Gson instance on first
 * use and cached in volatile fields shared by both directions. Fallback values for absent or null
 * keys are set through chained setDefault calls, which must run before read to take effect.
 */
package ads.entry;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.slider.SliderSize;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behavior beyond its constructor; each argument goes to the superclass in the
 * order it is received.
 */
abstract class AbstractSliderItem extends RichNewsSliderValue {

    AbstractSliderItem(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, Long swipeDuration, Integer sliderType, ColorValue counterColor, SliderSize dimension, Integer heightStyle, Integer currentPosition, String title) {
        super(ads, atom, id, target, flags, options, elements, swipeDuration, sliderType, counterColor, dimension, heightStyle, currentPosition, title);
    }


    /**
     * Gson adapter for Slider values. One instance holds both the lazily cached delegates and the
     * read defaults, so defaults set on it apply to every read it performs.
     */
    public static final class SliderTypeAdapter extends TypeAdapter<Slider> {

        /**
         * Source of all delegate adapters; the adapters registered on it decide how nested types
         * such as AdLoader or PageElement are encoded.
         */
        private final Gson gson;
        /**
         * Delegates start null and are filled on first use by write or read. Volatile makes a
         * delegate stored by one thread visible to others; if two threads race, both fetch one and
         * the later store wins.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Shared by the options and elements fields, since both have the type List<PageElement>.
         */
        private volatile TypeAdapter<List<PageElement>> listAdapter;
        private volatile TypeAdapter<Long> swipeDurationAdapter;
        /**
         * Shared by sliderType, heightStyle and currentPosition; stringAdapter likewise serves
         * both id and title.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<ColorValue> counterColorAdapter;
        private volatile TypeAdapter<SliderSize> dimensionAdapter;

        /**
         * Starting values for read; each stays null until its setter is called, and a key missing
         * from the JSON or given as null leaves the field at this value. The stored object itself
         * is passed on, so every slider read without that key receives the same instance, for
         * example the same list for defaultOptions.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private List<PageElement> defaultElements = null;
        private Long defaultSwipeDuration = null;
        private Integer defaultSliderType = null;
        private ColorValue defaultCounterColor = null;
        private SliderSize defaultDimension = null;
        private Integer defaultHeightStyle = null;
        private Integer defaultCurrentPosition = null;
        private String defaultTitle = null;

        /**
         * No delegates are fetched here; each is looked up the first time a non-null value of its
         * type is written or read.
         */
        public SliderTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes all fourteen keys in a fixed order whether or not their values are set. A null
         * field is written as JSON null, which JsonWriter drops together with its name when its
         * serializeNulls setting is off. The short keys written here are the first ones read
         * accepts, so output of this method reads back into the same fields.
         */
        @Override
        public void write(JsonWriter writer, Slider object) throws IOException {
            // A null slider becomes a bare JSON null rather than an empty object, matching the
            // null check at the start of read.
            if (object == null) {
                writer.nullValue();
                return;
            }
            // The object opened here is closed after the t key; every field in between writes a
            // name followed by exactly one value, either null or the delegate's output.
            writer.beginObject();
            writer.name("ads");
            if (object.ads() == null) {
                writer.nullValue();
            } else {
                // Copies the volatile field into a local once, so the null check and the call use
                // the same reference; the same lookup-then-store pattern repeats for every field
                // below.
                TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                if (adsAdapter == null) {
                    adsAdapter = gson.getAdapter(AdLoader.class);
                    this.adsAdapter = adsAdapter;
                }
                adsAdapter.write(writer, object.ads());
            }
            // The atom, id, target, flags and options keys carry an e_ prefix, while elements uses
            // the bare key e.
            writer.name("e_a");
            if (object.atom() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                if (atomAdapter == null) {
                    atomAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = atomAdapter;
                }
                atomAdapter.write(writer, object.atom());
            }
            writer.name("e_i");
            if (object.id() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.id());
            }
            writer.name("e_t");
            if (object.target() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                if (targetAdapter == null) {
                    targetAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = targetAdapter;
                }
                targetAdapter.write(writer, object.target());
            }
            writer.name("e_f");
            if (object.flags() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                if (flagsAdapter == null) {
                    flagsAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = flagsAdapter;
                }
                flagsAdapter.write(writer, object.flags());
            }
            writer.name("e_o");
            if (object.options() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    // getParameterized builds the runtime type List<PageElement> but returns a
                    // wildcard token, hence the unchecked cast; passing the element type lets Gson
                    // encode each item with its PageElement adapter rather than as a plain object.
                    listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = listAdapter;
                }
                listAdapter.write(writer, object.options());
            }
            writer.name("e");
            if (object.elements() == null) {
                writer.nullValue();
            } else {
                // Reuses the list delegate that options may already have cached; whichever of the
                // two runs first does the lookup.
                TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.listAdapter = listAdapter;
                }
                listAdapter.write(writer, object.elements());
            }
            // swipeDuration is the only Long field and has its own delegate.
            writer.name("sd");
            if (object.swipeDuration() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Long> swipeDurationAdapter = this.swipeDurationAdapter;
                if (swipeDurationAdapter == null) {
                    swipeDurationAdapter = gson.getAdapter(Long.class);
                    this.swipeDurationAdapter = swipeDurationAdapter;
                }
                swipeDurationAdapter.write(writer, object.swipeDuration());
            }
            writer.name("st");
            if (object.sliderType() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, object.sliderType());
            }
            writer.name("cc");
            if (object.counterColor() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<ColorValue> counterColorAdapter = this.counterColorAdapter;
                if (counterColorAdapter == null) {
                    counterColorAdapter = gson.getAdapter(ColorValue.class);
                    this.counterColorAdapter = counterColorAdapter;
                }
                counterColorAdapter.write(writer, object.counterColor());
            }
            writer.name("d");
            if (object.dimension() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<SliderSize> dimensionAdapter = this.dimensionAdapter;
                if (dimensionAdapter == null) {
                    dimensionAdapter = gson.getAdapter(SliderSize.class);
                    this.dimensionAdapter = dimensionAdapter;
                }
                dimensionAdapter.write(writer, object.dimension());
            }
            // heightStyle and currentPosition reuse the Integer delegate cached for sliderType.
            writer.name("hs");
            if (object.heightStyle() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, object.heightStyle());
            }
            writer.name("cp");
            if (object.currentPosition() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, object.currentPosition());
            }
            writer.name("t");
            if (object.title() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.title());
            }
            writer.endObject();
        }

        /**
         * Reads one JSON object into a CountedSlider: locals start at the configured defaults,
         * each recognized key overwrites its local, and the constructor receives all fourteen
         * values once the object closes. Example: with setDefaultTitle("Top") called and input
         * {"e_i":"a1","title":null,"x":5}, id becomes "a1", title stays "Top", x is skipped and
         * every other field is its default, null unless set.
         */
        @Override
        public Slider read(JsonReader reader) throws IOException {
            // A top-level JSON null yields a null slider; nextNull consumes the token so the
            // reader stays positioned after it.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            AdLoader ads = this.defaultAds;
            Atom atom = this.defaultAtom;
            String id = this.defaultId;
            PageElement target = this.defaultTarget;
            Flags flags = this.defaultFlags;
            List<PageElement> options = this.defaultOptions;
            List<PageElement> elements = this.defaultElements;
            Long swipeDuration = this.defaultSwipeDuration;
            Integer sliderType = this.defaultSliderType;
            ColorValue counterColor = this.defaultCounterColor;
            SliderSize dimension = this.defaultDimension;
            Integer heightStyle = this.defaultHeightStyle;
            Integer currentPosition = this.defaultCurrentPosition;
            String title = this.defaultTitle;
            // Keys may come in any order. If a key or its alias appears twice, the later value
            // replaces the earlier one, e.g. {"t":"A","title":"B"} ends with title "B".
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value is consumed and ignored here, before the switch, so it never
                // overwrites a default and no delegate is asked to read a null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Each field accepts its short key as emitted by write and, apart from ads, a
                // longer alias; the two labels share one case body.
                switch (_name) {
                    case "ads": {
                        TypeAdapter<AdLoader> adsAdapter = this.adsAdapter;
                        if (adsAdapter == null) {
                            adsAdapter = gson.getAdapter(AdLoader.class);
                            this.adsAdapter = adsAdapter;
                        }
                        ads = adsAdapter.read(reader);
                        break;
                    }
                    case "e_a":
                    case "atom": {
                        TypeAdapter<Atom> atomAdapter = this.atomAdapter;
                        if (atomAdapter == null) {
                            atomAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = atomAdapter;
                        }
                        atom = atomAdapter.read(reader);
                        break;
                    }
                    case "e_i":
                    case "id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        id = stringAdapter.read(reader);
                        break;
                    }
                    case "e_t":
                    case "target": {
                        TypeAdapter<PageElement> targetAdapter = this.targetAdapter;
                        if (targetAdapter == null) {
                            targetAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetAdapter;
                        }
                        target = targetAdapter.read(reader);
                        break;
                    }
                    case "e_f":
                    case "flags": {
                        TypeAdapter<Flags> flagsAdapter = this.flagsAdapter;
                        if (flagsAdapter == null) {
                            flagsAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = flagsAdapter;
                        }
                        flags = flagsAdapter.read(reader);
                        break;
                    }
                    // options and elements both decode through the shared List<PageElement>
                    // delegate, so each gets a list built by that delegate.
                    case "e_o":
                    case "options": {
                        TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.listAdapter = listAdapter;
                        }
                        options = listAdapter.read(reader);
                        break;
                    }
                    case "e":
                    case "elements": {
                        TypeAdapter<List<PageElement>> listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            listAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.listAdapter = listAdapter;
                        }
                        elements = listAdapter.read(reader);
                        break;
                    }
                    // With Gson's built-in Long adapter, a value that is not a valid long fails
                    // the whole read instead of being skipped.
                    case "sd":
                    case "swipe_duration": {
                        TypeAdapter<Long> swipeDurationAdapter = this.swipeDurationAdapter;
                        if (swipeDurationAdapter == null) {
                            swipeDurationAdapter = gson.getAdapter(Long.class);
                            this.swipeDurationAdapter = swipeDurationAdapter;
                        }
                        swipeDuration = swipeDurationAdapter.read(reader);
                        break;
                    }
                    case "st":
                    case "slider_type": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        sliderType = integerAdapter.read(reader);
                        break;
                    }
                    case "cc":
                    case "counter_color": {
                        TypeAdapter<ColorValue> counterColorAdapter = this.counterColorAdapter;
                        if (counterColorAdapter == null) {
                            counterColorAdapter = gson.getAdapter(ColorValue.class);
                            this.counterColorAdapter = counterColorAdapter;
                        }
                        counterColor = counterColorAdapter.read(reader);
                        break;
                    }
                    case "d":
                    case "dimension": {
                        TypeAdapter<SliderSize> dimensionAdapter = this.dimensionAdapter;
                        if (dimensionAdapter == null) {
                            dimensionAdapter = gson.getAdapter(SliderSize.class);
                            this.dimensionAdapter = dimensionAdapter;
                        }
                        dimension = dimensionAdapter.read(reader);
                        break;
                    }
                    case "hs":
                    case "height_style": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        heightStyle = integerAdapter.read(reader);
                        break;
                    }
                    case "cp":
                    case "current_position": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        currentPosition = integerAdapter.read(reader);
                        break;
                    }
                    case "t":
                    case "title": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        title = stringAdapter.read(reader);
                        break;
                    }
                    // Any key not listed above has its whole value skipped, nested objects or
                    // arrays included, so extra fields in the input do not break reading.
                    default: {
                        reader.skipValue();
                        break;
                    }
                }
            }
            // The object is closed only after the loop has consumed every name and value, and the
            // slider is built after that, so a malformed or truncated object throws before any
            // CountedSlider exists.
            reader.endObject();
            return new CountedSlider(ads, atom, id, target, flags, options, elements, swipeDuration, sliderType, counterColor, dimension, heightStyle, currentPosition, title);
        }

        /**
         * Each setter stores a default used only by read and returns this so calls can be chained.
         * Calling one after reads have started affects only later reads, and passing null restores
         * the unset state; write always emits the slider's own values.
         */
        public SliderTypeAdapter setDefaultAds(AdLoader ads) {
            this.defaultAds = ads;
            return this;
        }

        public SliderTypeAdapter setDefaultAtom(Atom atom) {
            this.defaultAtom = atom;
            return this;
        }

        public SliderTypeAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        public SliderTypeAdapter setDefaultTarget(PageElement target) {
            this.defaultTarget = target;
            return this;
        }

        public SliderTypeAdapter setDefaultFlags(Flags flags) {
            this.defaultFlags = flags;
            return this;
        }

        public SliderTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.defaultOptions = options;
            return this;
        }

        public SliderTypeAdapter setDefaultElements(List<PageElement> elements) {
            this.defaultElements = elements;
            return this;
        }

        public SliderTypeAdapter setDefaultSwipeDuration(Long swipeDuration) {
            this.defaultSwipeDuration = swipeDuration;
            return this;
        }

        public SliderTypeAdapter setDefaultSliderType(Integer sliderType) {
            this.defaultSliderType = sliderType;
            return this;
        }

        public SliderTypeAdapter setDefaultCounterColor(ColorValue counterColor) {
            this.defaultCounterColor = counterColor;
            return this;
        }

        public SliderTypeAdapter setDefaultDimension(SliderSize dimension) {
            this.defaultDimension = dimension;
            return this;
        }

        public SliderTypeAdapter setDefaultHeightStyle(Integer heightStyle) {
            this.defaultHeightStyle = heightStyle;
            return this;
        }

        public SliderTypeAdapter setDefaultCurrentPosition(Integer currentPosition) {
            this.defaultCurrentPosition = currentPosition;
            return this;
        }

        public SliderTypeAdapter setDefaultTitle(String title) {
            this.defaultTitle = title;
            return this;
        }
    }
}
