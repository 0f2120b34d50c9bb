package app.model3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds the Gson adapter of LiveCoverage: one int under the key "value".
 */
abstract class NumberBase extends LiveCoverage2 {

    NumberBase(int value) {
        super(value);
    }

    /**
     * Writes {"value": n}. read() skips unknown keys; a missing or null value reads as 0.
     */
    public static final class LiveCoverageTypeAdapter extends TypeAdapter<LiveCoverage> {
        private final Gson gson;

        public LiveCoverageTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, LiveCoverage object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("value");
            out.value(object.value());
            out.endObject();
        }

        @Override
        public LiveCoverage read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            int value = 0;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                if ("value".equals(name)) {
                    value = in.nextInt();
                } else {
                    in.skipValue();
                }
            }
            in.endObject();
            return new IntegerValue(value);
        }
    }
}
