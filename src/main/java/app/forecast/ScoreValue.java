/*
 * Converts a score pair between JSON and objects. The adapter writes an object with the keys h and
 * aw, reads either those or home and away, and builds a ParcelableScore from what it found. The
 * integer adapter from Gson is fetched on first use and then cached for both keys and both
 * directions.
 */
package app.forecast;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class ScoreValue extends UserForecastBase {

    ScoreValue(Integer home, Integer away) {
        super(home, away);
    }


    public static final class ScoreTypeAdapter extends TypeAdapter<MedalForecastItem.ForecastSplit> {
        /**
         * Volatile so that an adapter cached by one thread is seen by others; two threads racing
         * on first use may both fetch it.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private final Gson gson;
        /**
         * Values used for any key that is absent or null; both stay null unless the setters below
         * are called.
         */
        private Integer defaultHome = null;

        private Integer defaultAway = null;

        public ScoreTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MedalForecastItem.ForecastSplit object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("h");
            // A null score is written as an explicit JSON null, so both keys always appear in the
            // written object.
            if (object.home() == null)
                jsonWriter.nullValue();
            else {
                TypeAdapter<Integer> typeAdapter = this.integerAdapter;
                if (typeAdapter == null) {
                    this.integerAdapter = this.gson.getAdapter(Integer.class);
                    typeAdapter = this.integerAdapter;
                }
                typeAdapter.write(jsonWriter, object.home());
            }
            jsonWriter.name("aw");
            if (object.away() == null)
                jsonWriter.nullValue();
            else {
                TypeAdapter<Integer> typeAdapter = this.integerAdapter;
                if (typeAdapter == null) {
                    this.integerAdapter = this.gson.getAdapter(Integer.class);
                    typeAdapter = this.integerAdapter;
                }
                typeAdapter.write(jsonWriter, object.away());
            }
            jsonWriter.endObject();
        }

        @Override
        public MedalForecastItem.ForecastSplit read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Integer home = defaultHome;
            Integer away = defaultAway;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null keeps the default rather than overriding it; for example,
                // {"h":null,"aw":2} with no defaults gives home null and away 2.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "h":
                    // Short and long names share one branch; if both appear, the later one in the
                    // object wins.
                    case "home": {
                        TypeAdapter<Integer> typeAdapter = this.integerAdapter;
                        if (typeAdapter == null) {
                            this.integerAdapter = this.gson.getAdapter(Integer.class);
                            typeAdapter = this.integerAdapter;
                        }
                        home = typeAdapter.read(jsonReader);
                        continue;
                    }

                    case "aw":
                    case "away": {
                        TypeAdapter<Integer> typeAdapter = this.integerAdapter;
                        if (typeAdapter == null) {
                            this.integerAdapter = this.gson.getAdapter(Integer.class);
                            typeAdapter = this.integerAdapter;
                        }
                        away = typeAdapter.read(jsonReader);
                        continue;
                    }

                    default: {
                        // Unknown keys are skipped, so extra fields in the object do not fail the
                        // read.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new ParcelableScore(home, away);
        }

        /**
         * Returns this adapter so that default setters can be chained at construction.
         */
        public ScoreTypeAdapter setDefaultHome(Integer home) {
            this.defaultHome = home;
            return this;
        }

        public ScoreTypeAdapter setDefaultAway(Integer away) {
            this.defaultAway = away;
            return this;
        }
    }
}
