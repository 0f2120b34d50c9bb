/*
 * Hand-written Gson TypeAdapter for GradientBackground. Writing always emits the short keys o, c
 * and cro, while reading accepts either the short or the long names, skips unknown keys and null
 * values, and starts from configurable defaults. Reading always yields an AutoGradientBackground,
 * so output from write can be read back by read.
 */
package app.color2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

abstract class GradientBackgroundBase extends GradientBase {

    GradientBackgroundBase(String orientation, ArrayList<ColorValue> colors, Float cornersRadius) {
        super(orientation, colors, cornersRadius);
    }

    public static final class GradientBackgroundAdapter extends TypeAdapter<GradientBackground> {

        /**
         * The defaults start null and are set through the chained setters; read copies them into
         * locals, so a key that is absent or explicitly null leaves the default in place.
         */
        private String defaultOrientation = null;
        private ArrayList<ColorValue> defaultColors = null;
        private Float defaultCornersRadius = null;
        private final TypeAdapter<String> orientationAdapter;
        private final TypeAdapter<ArrayList<ColorValue>> colorsAdapter;
        private final TypeAdapter<Float> cornersRadiusAdapter;

        public GradientBackgroundAdapter(Gson gson) {
            this.orientationAdapter = gson.getAdapter(String.class);
            // The list adapter is requested for the parameterised ArrayList<ColorValue> type so
            // that Gson resolves the element adapter for ColorValue; the cast is unchecked.
            this.colorsAdapter = (TypeAdapter<ArrayList<ColorValue>>) gson.getAdapter(
                    TypeToken.getParameterized(ArrayList.class, ColorValue.class)
            );
            this.cornersRadiusAdapter = gson.getAdapter(Float.class);
        }

        public GradientBackgroundAdapter setDefaultOrientation(String orientation) {
            this.defaultOrientation = orientation;
            return this;
        }

        public GradientBackgroundAdapter setDefaultColors(ArrayList<ColorValue> colors) {
            this.defaultColors = colors;
            return this;
        }

        public GradientBackgroundAdapter setDefaultCornersRadius(Float cornersRadius) {
            this.defaultCornersRadius = cornersRadius;
            return this;
        }

        @Override
        public void write(JsonWriter out, GradientBackground value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("o");
            this.orientationAdapter.write(out, value.orientation());
            out.name("c");
            this.colorsAdapter.write(out, value.colors());
            out.name("cro");
            this.cornersRadiusAdapter.write(out, value.cornersRadius());
            out.endObject();
        }

        @Override
        public GradientBackground read(JsonReader in) throws IOException {
            // A top-level JSON null returns null without creating an instance.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String orientation = this.defaultOrientation;
            ArrayList<ColorValue> colors = defaultColors;
            Float cornersRadius = this.defaultCornersRadius;

            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null is consumed and ignored, so {"o": null} keeps defaultOrientation
                // instead of setting null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Later duplicates win: {"o":"left_right","orientation":"bottom_top"} ends with
                // "bottom_top".
                switch (name) {
                    case "o":
                    case "orientation":
                        orientation = this.orientationAdapter.read(in);
                        break;
                    case "c":
                    case "colors":
                        colors = this.colorsAdapter.read(in);
                        break;
                    case "cro":
                    case "corners_radius":
                        cornersRadius = this.cornersRadiusAdapter.read(in);
                        break;
                    default:
                        // Unknown keys are skipped whole, including nested objects or arrays, so
                        // extra fields never break parsing.
                        in.skipValue();
                }
            }
            in.endObject();
            // colors may still be null here if neither the JSON nor the default supplied a value.
            return new AutoGradientBackground(orientation, colors, cornersRadius);
        }
    }
}
