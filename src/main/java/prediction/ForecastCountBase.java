/*
 * Reads and writes ForecastCount as a one-key JSON object, "forecast_count", through Gson's
 * streaming API. The Integer delegate adapter is fetched from Gson on first use and cached in a
 * volatile field shared by both directions. Reading returns a ParcelableForecastResult, or null
 * for a JSON null.
 */
package prediction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class ForecastCountBase extends AbstractForecastResult {

    ForecastCountBase(Integer forecastCount) {
        super(forecastCount);
    }

    public static final class ForecastCountTypeAdapter extends TypeAdapter<ForecastCount> {

        private final Gson gson;
        private volatile TypeAdapter<Integer> integerAdapter;
        private Integer defaultForecastCount = null;

        public ForecastCountTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter out, ForecastCount object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("forecast_count");
            Integer $fc = object.forecastCount();
            // A null count is written as an explicit JSON null, so the key is always present in
            // the output.
            if ($fc == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> $fcAdp = integerAdapter;
                if ($fcAdp == null) {
                    integerAdapter = $fcAdp = gson.getAdapter(Integer.class);
                }
                $fcAdp.write(out, object.forecastCount());
            }
            out.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public ForecastCount read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Starts from the configured default, which is null unless setDefaultForecastCount was
            // called. An absent or null key leaves it unchanged.
            Integer fc = defaultForecastCount;
            while (in.hasNext()) {
                String name = in.nextName();
                // Null values are consumed here before dispatch, so they never overwrite the
                // default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "forecast_count": {
                        TypeAdapter<Integer> $fcAdp = integerAdapter;
                        if ($fcAdp == null) {
                            integerAdapter = $fcAdp = gson.getAdapter(Integer.class);
                        }
                        fc = $fcAdp.read(in);
                        continue;
                    }
                    default: {
                        // Other keys are skipped with their full value, so
                        // {"forecast_count":3,"extra":[1,2]} reads as a count of 3.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new ParcelableForecastResult(fc);
        }

        /**
         * Returns the adapter for chaining and affects only later read calls.
         */
        public ForecastCountTypeAdapter setDefaultForecastCount(Integer forecastCount) {
            this.defaultForecastCount = forecastCount;
            return this;
        }
    }
}
