/*
 * Converts a Rect2 to and from a JSON object of four integer sides using Gson. write always emits
 * the short keys "l", "t", "r" and "b". read accepts either the short or the long key for each
 * side, skips unknown keys and explicit nulls, and fills any side that is absent from a
 * per-adapter default set through the chained setters. Both directions share one lazily fetched
 * Integer adapter from the supplied Gson. read returns null for JSON null; any other result is a
 * ParcelableRect, whatever Rect2 type was written.
 */
package com.lanravia.universe.text;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class PaddingValueBase extends PaddingValue {
    PaddingValueBase(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    public static final class PaddingTypeAdapter extends TypeAdapter<Rect2> {
        private final Gson gson;
        /**
         * These are fallbacks for sides that are missing or null in the JSON; they start at 0 and
         * are copied into locals at the start of each read.
         */
        private int defaultLeft = 0;
        private int defaultTop = 0;
        private int defaultRight = 0;
        private int defaultBottom = 0;
        /**
         * It is fetched from gson on first use and reused after that. It is volatile so a value
         * stored by one thread is visible to others; two threads racing here only repeat the same
         * getAdapter lookup.
         */
        private volatile TypeAdapter<Integer> intAdapter;

        public PaddingTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Rect2 object) throws IOException {
            // A null Rect2 is written as JSON null, and read turns that back into null.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("l");
            // The field is read once into a local so that the null check and the write see the
            // same reference; the same check is repeated before each side.
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
            }
            // The int is autoboxed for the Integer adapter; for sides 4, 8, 4, 8 the output is
            // {"l":4,"t":8,"r":4,"b":8}.
            intAdapter.write(out, object.left());
            out.name("t");
            intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }
            intAdapter.write(out, object.top());
            out.name("r");
            intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }
            intAdapter.write(out, object.right());
            out.name("b");
            intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }
            intAdapter.write(out, object.bottom());
            out.endObject();
        }

        @Override
        public Rect2 read(JsonReader in) throws IOException {
            // A JSON null in place of the object yields null rather than a rect.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each side starts at its default; with all defaults at 0, the input {"left":5,"b":2}
            // gives left 5, top 0, right 0 and bottom 2.
            int left = this.defaultLeft;
            int top = this.defaultTop;
            int right = this.defaultRight;
            int bottom = this.defaultBottom;
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit null is consumed and ignored, so the side keeps its default instead
                // of unboxing a null Integer into an int, which would throw.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each side is accepted under its long and its short key.
                switch (_name) {
                    // If both "left" and "l" appear, the later value wins, because each match
                    // simply overwrites the local.
                    case "left":
                    case "l": {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            this.intAdapter = intAdapter = gson.getAdapter(Integer.class);
                        }
                        left = (intAdapter.read(in));
                        break;
                    }

                    case "top":
                    case "t": {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            intAdapter = gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter;
                        }
                        top = intAdapter.read(in);
                        break;
                    }

                    case "right":
                    case "r": {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            intAdapter = gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter;
                        }
                        right = intAdapter.read(in);
                        break;
                    }

                    case "bottom":
                    case "b": {
                        TypeAdapter<Integer> intAdapter = this.intAdapter;
                        if (intAdapter == null) {
                            intAdapter = gson.getAdapter(Integer.class);
                            this.intAdapter = intAdapter;
                        }
                        bottom = intAdapter.read(in);
                        break;
                    }

                    default: {
                        // The value of an unknown key is skipped so the reader is positioned at
                        // the next name.
                        in.skipValue();
                    }
                }
            }
            // The object must be closed before returning so that an enclosing reader continues
            // after it.
            in.endObject();
            return new ParcelableRect(left, top, right, bottom);
        }

        /**
         * Each setter returns this so defaults can be chained right after construction, before the
         * adapter is used.
         */
        public PaddingTypeAdapter setDefaultLeft(int defaultLeft) {
            this.defaultLeft = defaultLeft;
            return this;
        }

        public PaddingTypeAdapter setDefaultTop(int defaultTop) {
            this.defaultTop = defaultTop;
            return this;
        }

        public PaddingTypeAdapter setDefaultRight(int defaultRight) {
            this.defaultRight = defaultRight;
            return this;
        }

        public PaddingTypeAdapter setDefaultBottom(int defaultBottom) {
            this.defaultBottom = defaultBottom;
            return this;
        }
    }
}
