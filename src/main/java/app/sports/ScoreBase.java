/*
 * Gson adapter for TeamScore, an object with a "score" string and a "penalty_score" string. write
 * always emits both keys and writes JSON null for a missing value. read starts from the configured
 * defaults, overwrites them with any non-null values found in the object and builds a Comment from
 * the result. The String adapter is fetched from Gson on first use and cached for both fields.
 */
package app.sports;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class ScoreBase extends ScoreValue {
    ScoreBase(String str, String str2) {
        super(str, str2);
    }

    public static final class ScoreTypeAdapter extends TypeAdapter<TeamScore> {
        /**
         * Filled on first use; volatile makes the stored adapter visible to other threads, and a
         * race only costs an extra getAdapter call.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private final Gson gson;
        /**
         * Values that read uses for keys that are absent or null; both start as null until a
         * setter changes them.
         */
        private String defaultScore = null;
        private String defaultPenaltyScore = null;

        public ScoreTypeAdapter(Gson gson2) {
            this.gson = gson2;
        }

        @Override
        public void write(JsonWriter jsonWriter, TeamScore score) throws IOException {
            // A null score is written as JSON null rather than as an empty object.
            if (score == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("score");
            if (score.score() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, score.score());
            }
            jsonWriter.name("penalty_score");
            if (score.penaltyScore() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter2 = this.stringAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, score.penaltyScore());
            }
            jsonWriter.endObject();
        }

        @Override
        public TeamScore read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null TeamScore, not one filled with the default fields.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String str = this.defaultScore;
            String str2 = this.defaultPenaltyScore;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // An explicit null keeps the current value, so {"score":null} gives the default
                // score.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // c records which key matched: 0 for score, 1 for penalty_score, and 65535 for
                    // no match, which leads to skipValue.
                    char c = 65535;
                    int hashCode = nextName.hashCode();
                    // Each hash check is confirmed with equals before its branch runs, so a
                    // different name with the same hash still falls through to skipValue.
                    if (hashCode != 109264530) {
                        if (hashCode == 886738780 && nextName.equals("penalty_score")) {
                            c = 1;
                        }
                    } else if (nextName.equals("score")) {
                        c = 0;
                    }
                    if (c != 0) {
                        if (c != 1) {
                            // Unknown keys are consumed whole so that the reader stays positioned
                            // at the next name.
                            jsonReader.skipValue();
                        } else {
                            TypeAdapter<String> typeAdapter = this.stringAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter;
                            }
                            str2 = typeAdapter.read(jsonReader);
                        }
                    } else {
                        TypeAdapter<String> typeAdapter2 = this.stringAdapter;
                        if (typeAdapter2 == null) {
                            typeAdapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter2;
                        }
                        str = typeAdapter2.read(jsonReader);
                    }
                }
            }
            jsonReader.endObject();
            // A key seen twice keeps its last value; for example, {"score":"1","score":"2"} yields
            // the score "2".
            return new Comment(str, str2);
        }

        /**
         * Defaults only affect read calls made after they are set, and write ignores them; both
         * setters return this for chaining.
         */
        public ScoreTypeAdapter setDefaultScore(String str) {
            this.defaultScore = str;
            return this;
        }

        public ScoreTypeAdapter setDefaultPenaltyScore(String str) {
            this.defaultPenaltyScore = str;
            return this;
        }
    }
}
