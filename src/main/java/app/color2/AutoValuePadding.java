/*
 * Converts Rect2 padding values to and from JSON with Gson. write always emits all four sides
 * under the short keys "l", "t", "r" and "b". read accepts either those keys or the full side
 * names and skips unknown keys. A side that is absent or JSON null takes the per-side default held
 * on the adapter. That default is 0 unless the matching setter was called before reading. The
 * result is built as an AutoRect.
 */
package app.color2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Represents a rect with a left, top, right and bottom values
 */
 abstract class AutoValuePadding extends PaddingBase {
    AutoValuePadding(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }


    public static final class PaddingGsonAdapter extends TypeAdapter<Rect2> {
        /**
         * The defaults are primitive ints, so an omitted side can never come out null; it becomes
         * 0 unless a setter changes it.
         */
        private int defaultLeft = 0;
        private int defaultTop = 0;
        private int defaultRight = 0;
        private int defaultBottom = 0;
        private final TypeAdapter<Integer> leftAdapter;
        private final TypeAdapter<Integer> topAdapter;
        private final TypeAdapter<Integer> rightAdapter;
        private final TypeAdapter<Integer> bottomAdapter;

        public PaddingGsonAdapter(Gson gson) {
            // All four fields hold Gson's Integer adapter, one per side.
            this.leftAdapter = gson.getAdapter(Integer.class);
            this.topAdapter = gson.getAdapter(Integer.class);
            this.rightAdapter = gson.getAdapter(Integer.class);
            this.bottomAdapter = gson.getAdapter(Integer.class);
        }

        public PaddingGsonAdapter setDefaultLeft(int defaultLeft) {
            this.defaultLeft = defaultLeft;
            return this;
        }

        public PaddingGsonAdapter setDefaultTop(int defaultTop) {
            this.defaultTop = defaultTop;
            return this;
        }

        public PaddingGsonAdapter setDefaultRight(int defaultRight) {
            this.defaultRight = defaultRight;
            return this;
        }

        public PaddingGsonAdapter setDefaultBottom(int defaultBottom) {
            this.defaultBottom = defaultBottom;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, Rect2 object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("l");
            // The int sides are boxed to Integer for the adapter, so every written object has all
            // four keys with numbers.
            this.leftAdapter.write(jsonWriter, object.left());
            jsonWriter.name("t");
            this.topAdapter.write(jsonWriter, object.top());
            jsonWriter.name("r");
            this.rightAdapter.write(jsonWriter, object.right());
            jsonWriter.name("b");
            this.bottomAdapter.write(jsonWriter, object.bottom());
            jsonWriter.endObject();
        }

        @Override
        public Rect2 read(JsonReader jsonReader) throws IOException {
            // A JSON null for the whole value is consumed and read as a null Rect2.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each side starts at its default and is overwritten only by a present, non-null key;
            // {"l":4,"top":2} with no setters called gives left 4, top 2, right 0 and bottom 0.
            int left = this.defaultLeft;
            int top = this.defaultTop;
            int right = this.defaultRight;
            int bottom = this.defaultBottom;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null side value is consumed and ignored, so that side keeps its default
                // instead of failing to unbox a null Integer into an int.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // The full and short names set the same side, so if both appear the later one
                    // in the object wins.
                    switch (_name) {
                        case "left":
                        case "l":
                            // The Integer result is unboxed into the int local; a value Gson
                            // cannot read as an integer makes the read fail with Gson's exception.
                            left = this.leftAdapter.read(jsonReader);
                            break;
                        case "top":
                        case "t":
                            top = this.topAdapter.read(jsonReader);
                            break;
                        case "right":
                        case "r":
                            right = this.rightAdapter.read(jsonReader);
                            break;
                        case "bottom":
                        case "b":
                            bottom = this.bottomAdapter.read(jsonReader);
                            break;
                        default:
                            // Unrecognized keys are skipped together with their whole value, even
                            // when that value is a nested object.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            @SuppressWarnings("unchecked") Rect2 model = new AutoRect(left, top, right, bottom);
            return model;
        }
    }

}
