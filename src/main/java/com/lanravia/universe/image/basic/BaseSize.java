/*
 * Turns an ImageSpec.Size into a JSON object with "width" and "height" keys through Gson, and
 * turns that JSON back into a size. It also gives the abstract base constructor that forwards both
 * values to AutoSize. write emits both keys even when a dimension is null. read returns null for a
 * JSON null and otherwise builds a SizeValue. A single Integer adapter, fetched lazily from Gson
 * and kept in a volatile field, serves both keys in both directions. Defaults set through the
 * setters fill in dimensions that are missing or null in the input.
 */
package com.lanravia.universe.image.basic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class BaseSize extends AutoSize {

    BaseSize(Integer width, Integer height) {
        super(width, height);
    }


    public static final class SizeTypeAdapter extends TypeAdapter<ImageSpec.Size> {

        private final Gson gson;
        /**
         * One cached adapter is shared by width and height, since both are Integer.
         */
        private volatile TypeAdapter<Integer> integerAdapter;

        private Integer defaultWidth = null;
        private Integer defaultHeight = null;

        public SizeTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, ImageSpec.Size object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("width");
            // A null dimension is written as JSON null; width 100 with height null gives
            // {"width":100,"height":null}.
            if (object.width() == null) {
                writer.nullValue();
            } else {
                // The field is copied to a local so the volatile field is read once, then stored
                // back if it had to be looked up.
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                }
                integerAdapter.write(writer, object.width());
            }
            writer.name("height");
            if (object.height() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                }
                integerAdapter.write(writer, object.height());
            }
            writer.endObject();
        }

        @Override
        public ImageSpec.Size read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Dimensions start at the defaults; after setDefaultHeight(50), reading
            // {"width":20,"height":null} yields width 20 and height 50, because the null value is
            // skipped below.
            Integer width = defaultWidth;
            Integer height = defaultHeight;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Keys must match exactly; a key such as "Width" falls to the default case and is
                // skipped.
                switch (_name) {
                    case "width": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        width = integerAdapter.read(reader);
                        continue;
                    }
                    case "height": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        height = integerAdapter.read(reader);
                        continue;
                    }
                    default: {
                        // Unrecognized keys have their entire value skipped so the reader stays
                        // positioned on the next name.
                        reader.skipValue();
                        continue;
                    }
                }
            }
            reader.endObject();
            // read always builds a SizeValue, whatever concrete size type was written.
            return new SizeValue(width, height);
        }

        /**
         * Returns the adapter for chaining; the default applies to all later reads by this
         * instance.
         */
        public SizeTypeAdapter setDefaultWidth(Integer defaultWidth) {
            this.defaultWidth = defaultWidth;
            return this;
        }

        public SizeTypeAdapter setDefaultHeight(Integer defaultHeight) {
            this.defaultHeight = defaultHeight;
            return this;
        }

    }
}
