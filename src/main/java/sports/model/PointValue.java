/*
 * Converts points with float x and y to and from JSON objects such as {"x":1.5,"y":2.0} through a
 * Gson TypeAdapter for Point3. Writing emits both keys, x first and then y. Reading starts from
 * configurable defaults, overwrites them from the keys it finds and returns a Point2. The Float
 * adapter is looked up from Gson on first use and then reused.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class PointValue extends PointValue2 {

    PointValue(float x, float y) {
        super(x, y);
    }

    public static final class PointTypeAdapter extends TypeAdapter<Point3> {

        private final Gson gson;
        /**
         * Cached lazily. It is volatile so a value stored by one thread is seen by others. Two
         * threads racing on first use may both look it up, and either result is then used.
         */
        private volatile TypeAdapter<Float> floatAdapter;
        private float defaultX = 0.0f;
        private float defaultY = 0.0f;

        public PointTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Point3 object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("x");
            TypeAdapter<Float> tempAdapter = floatAdapter;
            if (tempAdapter == null) {
                tempAdapter = gson.getAdapter(Float.class);
                floatAdapter = tempAdapter;
            }
            tempAdapter.write(jsonWriter, object.x());
            jsonWriter.name("y");
            TypeAdapter<Float> tempAdapter2 = floatAdapter;
            if (tempAdapter2 == null) {
                tempAdapter2 = gson.getAdapter(Float.class);
                floatAdapter = tempAdapter2;
            }
            tempAdapter2.write(jsonWriter, object.y());
            jsonWriter.endObject();
        }

        @Override
        public Point3 read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null point. nextNull() consumes the token so the reader stays
            // in position.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Missing keys keep these defaults. For example, with the defaults untouched, {"x":3}
            // gives x = 3.0 and y = 0.0.
            float x = defaultX;
            float y = defaultY;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so {"x":null} leaves x at its default
                // instead of failing.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "x": {
                        TypeAdapter<Float> tempAdapter = floatAdapter;
                        if (tempAdapter == null) {
                            tempAdapter = gson.getAdapter(Float.class);
                            floatAdapter = tempAdapter;
                        }
                        x = tempAdapter.read(jsonReader);
                        continue;
                    }
                    case "y": {
                        TypeAdapter<Float> tempAdapter = floatAdapter;
                        if (tempAdapter == null) {
                            tempAdapter = gson.getAdapter(Float.class);
                            floatAdapter = tempAdapter;
                        }
                        y = tempAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped together with their whole value, nested objects
                        // included, so extra fields in the JSON don't break parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new Point2(x, y);
        }

        /**
         * Setters return this adapter so defaults can be chained at creation, as in new
         * PointTypeAdapter(gson).setDefaultX(1f). They affect only later read() calls.
         */
        public PointTypeAdapter setDefaultX(float defaultX) {
            this.defaultX = defaultX;
            return this;
        }

        public PointTypeAdapter setDefaultY(float defaultY) {
            this.defaultY = defaultY;
            return this;
        }
    }
}
