/*
 * Gson TypeAdapter that turns a Slider into a JSON object and back, with per-adapter default
 * values for fields the JSON leaves out. The constructor fetches one delegate adapter from the
 * Gson instance for each of the twelve fields. write emits every field under a short key, while
 * read accepts either that short key or a longer snake_case name. Each read starts from the
 * configured defaults, overwrites them with non-null values found in the object and builds a
 * SliderParcel. Defaults must be set before a read begins, since read copies them at its start.
 */
package com.lanravia.universe.slider;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("ALL")
abstract class SliderModel extends SliderValue
{
    /**
     * Passes all twelve values straight through to SliderValue; SliderParcel is the concrete
     * subclass that read returns.
     */
    SliderModel(
            Atom atom,
            String id_,
            PageElement target_,
            Flags flags_,
            List<PageElement> options_,
            List<PageElement> elements_,
            Long swipeDuration_,
            int sliderType_,
            ColorValue counterColor_,
            SliderSize dimension_,
            int heightStyle_,
            Integer currentPosition) {
        super(atom, id_, target_, flags_, options_, elements_, swipeDuration_, sliderType_, counterColor_, dimension_, heightStyle_, currentPosition);

    }

    public static final class SliderModelTypeAdapter extends TypeAdapter<Slider> {
        private final TypeAdapter<Atom> atomAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<PageElement> targetAdapter;
        private final TypeAdapter<Flags> flagsAdapter;
        private final TypeAdapter<List<PageElement>> optionsAdapter;
        private final TypeAdapter<List<PageElement>> elementsAdapter;
        private final TypeAdapter<Long> swipeDurationAdapter;
        private final TypeAdapter<Integer> sliderTypeAdapter;
        private final TypeAdapter<ColorValue> counterColorAdapter;
        private final TypeAdapter<SliderSize> dimensionAdapter;
        private final TypeAdapter<Integer> heightStyleAdapter;
        private final TypeAdapter<Integer> currentPositionAdapter;
        /**
         * Defaults used when a key is absent or null in the JSON; the reference fields start as
         * null, and sliderType and heightStyle start as 0.
         */
        private Atom atom = null;
        private String id = null;
        private PageElement target = null;
        private Flags flags = null;
        private List<PageElement> options = null;
        private List<PageElement> elements = null;
        private Long swipeDuration = null;
        private int sliderType = 0;
        private ColorValue counterColor = null;
        private SliderSize dimension = null;
        private int heightStyle = 0;
        private Integer currentPosition = null;

        /**
         * Delegates are looked up once per adapter; options and elements both use the same
         * parameterized List<PageElement> type.
         */
        public SliderModelTypeAdapter(Gson gson) {
            atomAdapter = gson.getAdapter(Atom.class);
            idAdapter = gson.getAdapter(String.class);
            targetAdapter = gson.getAdapter(PageElement.class);
            flagsAdapter = gson.getAdapter(Flags.class);
            // getParameterized yields a TypeToken of unknown type, hence the unchecked cast to the
            // list adapter.
            optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            elementsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
            swipeDurationAdapter = gson.getAdapter(Long.class);
            sliderTypeAdapter = gson.getAdapter(Integer.class);
            counterColorAdapter = gson.getAdapter(ColorValue.class);
            dimensionAdapter = gson.getAdapter(SliderSize.class);
            heightStyleAdapter = gson.getAdapter(Integer.class);
            currentPositionAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Each setter returns this for chaining and changes the defaults used by every later read
         * on this adapter.
         */
        public SliderModelTypeAdapter setDefaultAtom(Atom atom) {
            this.atom = atom;
            return this;
        }

        public SliderModelTypeAdapter setDefaultId(String id) {
            this.id = id;
            return this;
        }

        public SliderModelTypeAdapter setDefaultTarget(PageElement target) {
            this.target = target;
            return this;
        }

        public SliderModelTypeAdapter setDefaultFlags(Flags flags) {
            this.flags = flags;
            return this;
        }

        public SliderModelTypeAdapter setDefaultOptions(List<PageElement> options) {
            this.options = options;
            return this;
        }

        public SliderModelTypeAdapter setDefaultElements(List<PageElement> elements) {
            this.elements = elements;
            return this;
        }

        public SliderModelTypeAdapter setDefaultSwipeDuration(Long swipeDuration) {
            this.swipeDuration = swipeDuration;
            return this;
        }

        public SliderModelTypeAdapter setDefaultSliderType(int sliderType) {
            this.sliderType = sliderType;
            return this;
        }

        public SliderModelTypeAdapter setDefaultCounterColor(ColorValue counterColor) {
            this.counterColor = counterColor;
            return this;
        }

        public SliderModelTypeAdapter setDefaultDimension(SliderSize dimension) {
            this.dimension = dimension;
            return this;
        }

        public SliderModelTypeAdapter setDefaultHeightStyle(int heightStyle) {
            this.heightStyle = heightStyle;
            return this;
        }

        public SliderModelTypeAdapter setDefaultCurrentPosition(Integer currentPosition) {
            this.currentPosition = currentPosition;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Slider object) throws IOException {
            // A null slider becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Always writes the short keys; long names such as swipe_duration are accepted by read
            // but never produced.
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
            jsonWriter.name("e");
            elementsAdapter.write(jsonWriter, object.elements());
            jsonWriter.name("sd");
            // A null value goes to the delegate, which writes a JSON null; whether the key then
            // appears depends on the writer's null-serialization setting.
            swipeDurationAdapter.write(jsonWriter, object.swipeDuration());
            jsonWriter.name("st");
            sliderTypeAdapter.write(jsonWriter, object.sliderType());
            jsonWriter.name("cc");
            counterColorAdapter.write(jsonWriter, object.counterColor());
            jsonWriter.name("d");
            dimensionAdapter.write(jsonWriter, object.dimension());
            jsonWriter.name("hs");
            heightStyleAdapter.write(jsonWriter, object.heightStyle());
            jsonWriter.name("cp");
            currentPositionAdapter.write(jsonWriter, object.currentPosition());
            jsonWriter.endObject();
        }

        @Override
        public Slider read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null reads back as a null Slider.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copying the defaults into locals keeps this read from changing the adapter's stored
            // defaults.
            Atom atom = this.atom;
            String id = this.id;
            PageElement target = this.target;
            Flags flags = this.flags;
            List<PageElement> options = this.options;
            List<PageElement> elements = this.elements;
            Long swipeDuration = this.swipeDuration;
            // sliderType and heightStyle are ints here, so the delegate's Integer is unboxed on
            // assignment.
            int sliderType = this.sliderType;
            ColorValue counterColor = this.counterColor;
            SliderSize dimension = this.dimension;
            int heightStyle = this.heightStyle;
            Integer currentPosition = this.currentPosition;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, keeping the field's default; this is also
                // what prevents unboxing a null into the int fields.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Example: {"sd":3000,"slider_type":2,"x":1} sets swipeDuration to 3000 and
                // sliderType to 2, skips x, and leaves the rest at defaults; if a key repeats, the
                // later value wins.
                switch (_name) {
                    case "e_a":
                    case "atom": {
                        atom = atomAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_i":
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_t":
                    case "target": {
                        target = targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_f":
                    case "flags": {
                        flags = flagsAdapter.read(jsonReader);
                        continue;
                    }
                    case "e_o":
                    case "options": {
                        options = optionsAdapter.read(jsonReader);
                        continue;
                    }
                    case "e":
                    case "elements": {
                        elements = elementsAdapter.read(jsonReader);
                        continue;
                    }
                    case "sd":
                    case "swipe_duration": {
                        swipeDuration = swipeDurationAdapter.read(jsonReader);
                        continue;
                    }
                    case "st":
                    case "slider_type": {
                        sliderType = sliderTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "cc":
                    case "counter_color": {
                        counterColor = counterColorAdapter.read(jsonReader);
                        continue;
                    }
                    case "d":
                    case "dimension": {
                        dimension = dimensionAdapter.read(jsonReader);
                        continue;
                    }
                    case "hs":
                    case "height_style": {
                        heightStyle = heightStyleAdapter.read(jsonReader);
                        continue;
                    }
                    case "cp":
                    case "current_position": {
                        currentPosition = currentPositionAdapter.read(jsonReader);
                        continue;
                    }
                    // An unknown name has its whole value skipped, nested objects included, so the
                    // reader lands on the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The result is always a SliderParcel, so a slider read from JSON can also be written
            // to a Parcel.
            return new SliderParcel(atom, id, target, flags, options, elements, swipeDuration, sliderType, counterColor, dimension, heightStyle, currentPosition);
        }
    }
}
