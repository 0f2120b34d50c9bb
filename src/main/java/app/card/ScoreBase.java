/*
 * Converts RewardUserInfo, a score string plus a TextEntity title, to and from JSON with Gson.
 * write uses the short keys s and st. read also accepts score and score_title, starts each field
 * from a configurable default and builds a RewardUserInfoImpl. The String and TextEntity adapters
 * are fetched from Gson on first use and cached in volatile fields.
 */
package app.card;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import com.lanravia.universe.text.TextEntity;

import java.io.IOException;

abstract class ScoreBase extends RewardUserInfoBase {

    /**
     * Passes both values unchanged to RewardUserInfoBase.
     */
    ScoreBase(String score, TextEntity scoreTitle) {
        super(score, scoreTitle);
    }

    public static final class ScoreJsonAdapter extends TypeAdapter<RewardUserInfo> {

        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Holds the TextEntity adapter used for scoreTitle in both write and read.
         */
        private volatile TypeAdapter<TextEntity> choiceAdapter;
        /**
         * Unlike the card adapter, score here is a String, so its default is null rather than 0.
         */
        private String defaultScore = null;
        private TextEntity defaultScoreTitle = null;

        public ScoreJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Both keys are written on every call; a null field becomes JSON null, and a null object
         * becomes a bare null.
         */
        @Override
        public void write(JsonWriter jsonWriter, RewardUserInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("s");
            String score = object.score();
            if (score == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(jsonWriter, score);
            }
            jsonWriter.name("st");
            TextEntity scoreTitle = object.scoreTitle();
            if (scoreTitle == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<TextEntity> adapter = this.choiceAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(TextEntity.class);
                    this.choiceAdapter = adapter;
                }
                adapter.write(jsonWriter, scoreTitle);
            }
            jsonWriter.endObject();
        }

        @Override
        public RewardUserInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String score = this.defaultScore;
            TextEntity scoreTitle = this.defaultScoreTitle;
            // As in the other adapters, a null value keeps the current field value, and of two
            // keys for the same field the later one wins: {"score":"12","s":"15"} gives "15".
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // long and short key of a field map to neighbouring indices
                    int index = -1;
                    // Switches on the hash first, then confirms with equals, so a different key
                    // that happens to share a hash leaves index at -1.
                    switch (name.hashCode()) {
                        case 115:
                            if (name.equals("s")) {
                                index = 1;
                            }
                            break;
                        case 3681:
                            if (name.equals("st")) {
                                index = 3;
                            }
                            break;
                        case 109264530:
                            if (name.equals("score")) {
                                index = 0;
                            }
                            break;
                        case 1855655531:
                            if (name.equals("score_title")) {
                                index = 2;
                            }
                            break;
                    }
                    // Indices 0 and 1 select score, and 2 and 3 select scoreTitle; for example
                    // "score_title" gives 2 and reads a TextEntity.
                    switch (index) {
                        case 0:
                        case 1:
                            TypeAdapter<String> readScore = this.stringAdapter;
                            if (readScore == null) {
                                readScore = this.gson.getAdapter(String.class);
                                this.stringAdapter = readScore;
                            }
                            score = readScore.read(jsonReader);
                            break;
                        case 2:
                        case 3:
                            TypeAdapter<TextEntity> adapter = this.choiceAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(TextEntity.class);
                                this.choiceAdapter = adapter;
                            }
                            scoreTitle = adapter.read(jsonReader);
                            break;
                        // Covers index -1, so an unrecognised key such as "sc" has its value
                        // skipped whole.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Defaults survive into the result for any key that was missing or null.
            return new RewardUserInfoImpl(score, scoreTitle);
        }

        /**
         * Returns this so both defaults can be set in one chained expression before reading.
         */
        public ScoreJsonAdapter setDefaultScore(String defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        public ScoreJsonAdapter setDefaultScoreTitle(TextEntity defaultScoreTitle) {
            this.defaultScoreTitle = defaultScoreTitle;
            return this;
        }

    }
}
