/*
 * Converts a titled home/away pair of doubles to and from a JSON object with "title", "home" and
 * "away" keys. For a non-null value, write emits all three keys, with the title as null when
 * missing and both numbers as they are. read starts from configurable defaults, overwrites them
 * with non-null values found, skips other keys, and returns a FixtureParcel. The String and Double
 * adapters come from the shared Gson on first use and are cached for both directions.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class TitledScore extends StatItem {
    TitledScore(String str, double d, double d2) {
        super(str, d, d2);
    }

    public static final class TitledScoreTypeAdapter extends TypeAdapter<MatchSummary> {
        private final Gson gson;
        /**
         * Starting values for read: title null and both numbers 0.0, used when a key is missing or
         * null.
         */
        private String defaultTitle = null;
        private double defaultHome = 0.0d;
        private double defaultAway = 0.0d;
        /**
         * Volatile lazy cache shared by home and away in both write and read.
         */
        private volatile TypeAdapter<Double> doubleAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        public TitledScoreTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        public void write(JsonWriter jsonWriter, MatchSummary titledScore) throws IOException {
            // A null value is written as JSON null, and read maps that back to null.
            if (titledScore == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            if (titledScore.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, titledScore.title());
            }
            jsonWriter.name("home");
            // home and away are primitives, so they have no null branch; each is boxed with
            // Double.valueOf to go through Gson's Double adapter.
            TypeAdapter typeAdapter2 = this.doubleAdapter;
            if (typeAdapter2 == null) {
                typeAdapter2 = this.gson.getAdapter(Double.class);
                this.doubleAdapter = typeAdapter2;
            }
            typeAdapter2.write(jsonWriter, Double.valueOf(titledScore.home()));
            jsonWriter.name("away");
            typeAdapter2 = this.doubleAdapter;
            if (typeAdapter2 == null) {
                typeAdapter2 = this.gson.getAdapter(Double.class);
                this.doubleAdapter = typeAdapter2;
            }
            typeAdapter2.write(jsonWriter, Double.valueOf(titledScore.away()));
            jsonWriter.endObject();
        }

        public MatchSummary read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Example: {"title":"Shots","home":7} with default settings gives title "Shots", home
            // 7.0 and away 0.0, since away never appears.
            String str = this.defaultTitle;
            double d = this.defaultHome;
            double d2 = this.defaultAway;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                TypeAdapter typeAdapter;
                // A null number such as "home": null is consumed and leaves the default, so the
                // unboxing below never sees a JSON null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int i = -1;
                    // Cases match the key's hash and are confirmed with equals, so an unrelated
                    // key sharing a hash stays at -1.
                    switch (nextName.hashCode()) {
                        case 3007214:
                            if (nextName.equals("away")) {
                                i = 2;
                                break;
                            }
                            break;
                        case 3208415:
                            if (nextName.equals("home")) {
                                i = 1;
                                break;
                            }
                            break;
                        case 110371416:
                            if (nextName.equals("title")) {
                                i = 0;
                                break;
                            }
                            break;
                    }
                    if (i == 0) {
                        typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        str = (String) typeAdapter.read(jsonReader);
                    } else if (i == 1) {
                        typeAdapter = this.doubleAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = typeAdapter;
                        }
                        d = ((Double) typeAdapter.read(jsonReader)).doubleValue();
                    } else if (i != 2) {
                        jsonReader.skipValue();
                    } else {
                        typeAdapter = this.doubleAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(Double.class);
                            this.doubleAdapter = typeAdapter;
                        }
                        d2 = ((Double) typeAdapter.read(jsonReader)).doubleValue();
                    }
                }
            }
            jsonReader.endObject();
            // Values reach the constructor as title, home, away.
            return new FixtureParcel(str, d, d2);
        }

        /**
         * Chainable setters that change the starting values of every later read; write ignores
         * them.
         */
        public TitledScoreTypeAdapter setDefaultTitle(String str) {
            this.defaultTitle = str;
            return this;
        }

        public TitledScoreTypeAdapter setDefaultHome(double d) {
            this.defaultHome = d;
            return this;
        }

        public TitledScoreTypeAdapter setDefaultAway(double d) {
            this.defaultAway = d;
            return this;
        }
    }
}
