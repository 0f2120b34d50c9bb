/*
 * Provides a Gson type adapter that writes a Margins as a JSON object keyed l, t, r, b and reads
 * one back into a ParcelablePadding. Reading starts from per-adapter default edges, set through
 * chained setters, and replaces an edge only when its key appears with a non-null value. A JSON
 * null for the whole object reads and writes as null.
 */
package com.lanravia.universe.button;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class GeneratedPadding extends BasePadding {

    GeneratedPadding(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    /**
     * A {@link Margins} adapter which reads and writes padding as json objects
     */
    public static final class PaddingTypeAdapter extends TypeAdapter<Margins> {

        private final TypeAdapter<Integer> leftAdapter;
        private final TypeAdapter<Integer> topAdapter;
        private final TypeAdapter<Integer> rightAdapter;
        private final TypeAdapter<Integer> bottomAdapter;

        /**
         * Defaults start at 0 and fill any edge missing from the input; read takes them on each
         * call, so changing them affects only later reads.
         */
        private int defaultLeft = 0;
        private int defaultTop = 0;
        private int defaultRight = 0;
        private int defaultBottom = 0;

        public PaddingTypeAdapter(Gson gson) {
            this.leftAdapter = gson.getAdapter(Integer.class);
            this.topAdapter = gson.getAdapter(Integer.class);
            this.rightAdapter = gson.getAdapter(Integer.class);
            this.bottomAdapter = gson.getAdapter(Integer.class);
        }

        /**
         * Setters return this for chaining, as in new
         * PaddingTypeAdapter(gson).setDefaultLeft(8).setDefaultRight(8).
         */
        public PaddingTypeAdapter setDefaultLeft(int left) {
            this.defaultLeft = left;
            return this;
        }

        public PaddingTypeAdapter setDefaultTop(int top) {
            this.defaultTop = top;
            return this;
        }

        public PaddingTypeAdapter setDefaultRight(int right) {
            this.defaultRight = right;
            return this;
        }

        public PaddingTypeAdapter setDefaultBottom(int bottom) {
            this.defaultBottom = bottom;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Margins object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Writes only the short names, which read accepts alongside the long ones.
            jsonWriter.name("l");
            leftAdapter.write(jsonWriter, object.left());
            jsonWriter.name("t");
            topAdapter.write(jsonWriter, object.top());
            jsonWriter.name("r");
            rightAdapter.write(jsonWriter, object.right());
            jsonWriter.name("b");
            bottomAdapter.write(jsonWriter, object.bottom());
            jsonWriter.endObject();
        }

        @Override
        public Margins read(JsonReader jsonReader) throws IOException {
            // Example: with default top 4, input {"left": 10, "t": null, "x": 1} gives left 10,
            // top 4, right 0, bottom 0, because the null and the unknown key are both skipped.
            int left = this.defaultLeft;
            int top = this.defaultTop;
            int right = this.defaultRight;
            int bottom = this.defaultBottom;
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // The null is consumed to keep the reader in step, and the edge keeps its default
                // rather than being unboxed from null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "left":
                    case "l":
                        // If an edge appears twice, as both left and l, the later value wins.
                        left = leftAdapter.read(jsonReader);
                        break;
                    case "top":
                    case "t":
                        top = topAdapter.read(jsonReader);
                        break;
                    case "right":
                    case "r":
                        right = rightAdapter.read(jsonReader);
                        break;
                    case "bottom":
                    case "b":
                        bottom = bottomAdapter.read(jsonReader);
                        break;
                    default:
                        jsonReader.skipValue();
                }
            }

            jsonReader.endObject();
            return new ParcelablePadding(left, top, right, bottom);
        }
    }
}
