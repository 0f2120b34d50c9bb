/*
 * Converts slider sizes to and from JSON with Gson and turns each parsed size into a
 * ParcelableDimension. The nested DimensionTypeAdapter writes a size as an object with the short
 * keys w and h. It reads either the short or the long key for each side and falls back to
 * configurable defaults for sides that are absent or null. Set the defaults through the chained
 * setters before calling read, because read copies them at the start of every object.
 */
package com.lanravia.universe.slider;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only forwards width and height to Dimension; the accessors, equality and hashing all come from
 * there.
 */
abstract class BaseDimension extends Dimension {
    BaseDimension(int width, int height) {
        super(width, height);
    }

    public static final class DimensionTypeAdapter extends TypeAdapter<SliderSize> {
        private final TypeAdapter<Integer> widthAdapter;
        private final TypeAdapter<Integer> heightAdapter;
        /**
         * Values used for a side that the JSON leaves out or sets to null; both are 0 unless a
         * setter changes them.
         */
        private int defaultWidth = 0;
        private int defaultHeight = 0;

        public DimensionTypeAdapter(Gson gson) {
            this.widthAdapter = gson.getAdapter(Integer.class);
            this.heightAdapter = gson.getAdapter(Integer.class);
        }

        public BaseDimension.DimensionTypeAdapter setDefaultWidth(int defaultWidth) {
            this.defaultWidth = defaultWidth;
            return this;
        }

        public BaseDimension.DimensionTypeAdapter setDefaultHeight(int defaultHeight) {
            this.defaultHeight = defaultHeight;
            return this;
        }

        @Override
        public void write(JsonWriter writer, SliderSize object) throws IOException {
            // A null size is written as a JSON null, not an empty object, and read turns that null
            // back into null.
            if (object == null) {
                writer.nullValue();
            } else {
                writer.beginObject();
                writer.name("w");
                this.widthAdapter.write(writer, object.width());
                writer.name("h");
                this.heightAdapter.write(writer, object.height());
                writer.endObject();
            }
        }

        @Override
        public SliderSize read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            } else {
                reader.beginObject();
                // Starting from the defaults means a missing or null key keeps them: with defaults
                // of 0, the input {"width":320,"h":null} gives 320 by 0.
                int width = this.defaultWidth;

                int height;
                for (height = this.defaultHeight; reader.hasNext(); ) {
                    String name = reader.nextName();
                    // A null value is consumed and ignored, so the default or an earlier value for
                    // that side stays in place.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        byte index = -1;
                        // The hash switch only narrows the name; each case confirms it with
                        // equals, and a name that matches no case leaves index at -1.
                        switch (name.hashCode()) {
                            case 104:
                                if (name.equals("h")) {
                                    index = 3;
                                }
                                break;
                            case 119:
                                if (name.equals("w")) {
                                    index = 1;
                                }
                                break;
                            case 113126854:
                                if (name.equals("width")) {
                                    index = 0;
                                }
                                break;
                            case -1221029593:
                                if (name.equals("height")) {
                                    index = 2;
                                }
                        }

                        // Short and long names share a branch, so if both appear, the later one in
                        // the object wins; unknown keys are skipped so extra fields do not stop
                        // parsing.
                        switch (index) {
                            case 0:
                            case 1:
                                width = this.widthAdapter.read(reader);
                                break;
                            case 2:
                            case 3:
                                height = this.heightAdapter.read(reader);
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                }

                reader.endObject();
                // Every non-null read yields a ParcelableDimension, whichever SliderSize type was
                // written.
                return new ParcelableDimension(width, height);
            }
        }
    }
}
