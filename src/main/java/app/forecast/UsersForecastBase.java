/*
 * Gson TypeAdapter for MedalForecastItem.Prediction, nested in an abstract PredictionValue
 * subclass whose constructor forwards a ForecastSplit and a percent. Writing emits the short keys
 * usf and p. Reading also accepts users_forecast and percent, ignores JSON nulls and unknown keys,
 * and returns a ParcelablePrediction seeded from the configured defaults. Nested adapters are
 * fetched lazily from the shared Gson and cached.
 */
package app.forecast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * People forecast
 */
abstract class UsersForecastBase extends PredictionValue {

    /**
     * Forwards both values unchanged to PredictionValue.
     */
    UsersForecastBase(MedalForecastItem.ForecastSplit usersForecast, Integer percent) {
        super(usersForecast, percent);
    }

    public static final class UsersForecastTypeAdapter extends TypeAdapter<MedalForecastItem.Prediction> {

        private final Gson gson;
        /**
         * Cached on first use by write or read. It is volatile so other threads see the assigned
         * adapter, and a race costs only an extra getAdapter call.
         */
        private volatile TypeAdapter<MedalForecastItem.ForecastSplit> usersForecastAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Seed values for each read, null unless set through the chained setters and kept when a
         * key is missing or holds null.
         */
        private MedalForecastItem.ForecastSplit defaultUsersForecast = null;
        private Integer defaultPercent = null;

        public UsersForecastTypeAdapter(Gson gson) {
            this.gson = gson;
        }


        @Override
        public void write(JsonWriter jsonWriter, MedalForecastItem.Prediction object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Short keys are written on output; a null field goes through nullValue(), whose
            // effect depends on the writer's null-serialization setting.
            jsonWriter.name("usf");
            if (object.usersForecast() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, fetches the ForecastSplit adapter
                // only if it is still null, and stores it for later calls.
                TypeAdapter<MedalForecastItem.ForecastSplit> usersForecastAdapter = this.usersForecastAdapter;
                if (usersForecastAdapter == null) {
                    this.usersForecastAdapter = usersForecastAdapter = this.gson.getAdapter(MedalForecastItem.ForecastSplit.class);
                }
                usersForecastAdapter.write(jsonWriter, object.usersForecast());
            }
            jsonWriter.name("p");
            if (object.percent() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                }
                integerAdapter.write(jsonWriter, object.percent());
            }
            jsonWriter.endObject();
        }

        @Override
        public MedalForecastItem.Prediction read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields null rather than a ParcelablePrediction.
            JsonToken peek = jsonReader.peek();
            if (peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Local copies of the defaults that matching keys overwrite; if both "percent" and "p"
            // appear, the later one wins.
            MedalForecastItem.ForecastSplit defaultUsersForecast = this.defaultUsersForecast;
            Integer defaultPercent = this.defaultPercent;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Null values are consumed and skipped so the default stays; for example,
                // {"p":null} with defaultPercent 50 reads back percent 50.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "users_forecast":
                        case "usf":
                            TypeAdapter<MedalForecastItem.ForecastSplit> usersForecastAdapter = this.usersForecastAdapter;
                            if (usersForecastAdapter == null) {
                                this.usersForecastAdapter = usersForecastAdapter = this.gson.getAdapter(MedalForecastItem.ForecastSplit.class);
                            }
                            defaultUsersForecast = usersForecastAdapter.read(jsonReader);
                            break;
                        case "percent":
                        case "p":
                            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                            if (integerAdapter == null) {
                                this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                            }
                            defaultPercent = integerAdapter.read(jsonReader);
                            break;
                        // Unknown keys are skipped with skipValue so the reader stays positioned
                        // on the next name.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Both fields can be null here when no default was set and the keys were absent or
            // null.
            return new ParcelablePrediction(defaultUsersForecast, defaultPercent);
        }

        public UsersForecastTypeAdapter setDefaultUsersForecast(MedalForecastItem.ForecastSplit defaultUsersForecast) {
            this.defaultUsersForecast = defaultUsersForecast;
            return this;
        }

        /**
         * Chained setter that affects only later read calls on this adapter instance.
         */
        public UsersForecastTypeAdapter setDefaultPercent(Integer defaultPercent) {
            this.defaultPercent = defaultPercent;
            return this;
        }
    }
}
