/*
 * Gson TypeAdapter for MatchScore that writes a JSON object with home and away string keys and
 * builds a ScorePair when reading. One String adapter is fetched lazily from Gson, cached in a
 * volatile field, and reused for both keys in both directions. Defaults set through the chained
 * setters fill in any key that is missing or JSON null in the input.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class MatchScore2 extends ScoreBase {

    /**
     * Passes both scores unchanged to ScoreBase.
     */
    MatchScore2(String homeScore, String awayScore) {
        super(homeScore, awayScore);
    }


    public static final class MatchScoreTypeAdapter extends TypeAdapter<MatchScore> {
        private final Gson gson;
        /**
         * Shared by both keys because both scores are strings; null until first needed.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private String defaultHomeScore = null;
        private String defaultAwayScore = null;

        public MatchScoreTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings({"for", "unchecked"})
        public void write(JsonWriter writer, MatchScore object) throws IOException {
            // A null score object becomes JSON null.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("home");
            // A null score is written as an explicit null, so both keys always appear; a score
            // with home "2" and away null gives {"home":"2","away":null}.
            if (object.homeScore() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.homeScore());
            }
            writer.name("away");
            if (object.awayScore() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.awayScore());
            }
            writer.endObject();
        }

        @Override
        @SuppressWarnings({"for", "unchecked"})
        public MatchScore read(JsonReader reader) throws IOException {
            // A top-level JSON null returns null without building a ScorePair.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String home = defaultHomeScore;
            String away = defaultAwayScore;

            while (reader.hasNext()) {
                String upperMember = reader.nextName();
                // Null members are skipped, so {"home":null,"away":"1"} with default home "0"
                // gives ScorePair("0","1").
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (upperMember) {
                    case "home":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        home = stringAdapter.read(reader);
                        break;
                    case "away":
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
                        }
                        away = stringAdapter2.read(reader);
                        break;
                    default:
                        // Unknown keys are skipped so extra fields do not break parsing.
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // Always a new ScorePair, even for {}, which yields the two defaults.
            return new ScorePair(home, away);
        }
        /**
         * Returns this for chaining; takes effect only for reads made after it.
         */
        public MatchScoreTypeAdapter setDefaultHomeScore(String defaultHomeScore) {
            this.defaultHomeScore = defaultHomeScore;
            return this;
        }
        public MatchScoreTypeAdapter setDefaultAwayScore(String defaultAwayScore) {
            this.defaultAwayScore = defaultAwayScore;
            return this;
        }

    }

}
