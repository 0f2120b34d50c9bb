/*
 * Serializes PredictionInfo as a JSON object with the keys "match" and "predict_text". The match
 * goes to Gson's Match adapter and the text to its String adapter. Both delegates are resolved
 * lazily and cached in volatile fields that write and read share. Writing always emits both keys,
 * using JSON null for missing values. Reading accepts the keys in any order, skips unknown ones
 * and builds a ParcelablePredictionInfo from whatever it found, falling back to the configured
 * defaults.
 */
package prediction;

import app.match.Match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class MatchPredictionBase extends PredictionInfoValue {

    MatchPredictionBase(Match matchInfo, String predictionText) {
        super(matchInfo, predictionText);
    }
    /**
     * The adapter is typed to PredictionInfo rather than to this class, so it writes only the two
     * fields it reads through matchInfo() and predictionText().
     */
    public static final class MatchPredictionTypeAdapter extends TypeAdapter<PredictionInfo> {

        private final Gson gson;
        private volatile TypeAdapter<Match> matchAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Defaults for read, both null until set. They stand whenever a key is missing or null.
         */
        private Match defaultMatchInfo = null;
        private String defaultPredictionText = null;

        public MatchPredictionTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter out, PredictionInfo object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("match");
            Match $match = object.matchInfo();
            if ($match == null) {
                out.nullValue();
            } else {
                TypeAdapter<Match> $matchAdp = matchAdapter;
                if ($matchAdp == null) {
                    matchAdapter = $matchAdp = gson.getAdapter(Match.class);
                }
                $matchAdp.write(out, object.matchInfo());
            }
            out.name("predict_text");
            String $txt = object.predictionText();
            if ($txt == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> $txtAdp = stringAdapter;
                if ($txtAdp == null) {
                    stringAdapter = $txtAdp = gson.getAdapter(String.class);
                }
                $txtAdp.write(out, object.predictionText());
            }
            out.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public PredictionInfo read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Match match = defaultMatchInfo;
            String text = defaultPredictionText;
            while (in.hasNext()) {
                String name = in.nextName();
                // A null value is consumed and skipped, so {"match":null,"predict_text":"2-1"}
                // yields the default match and the text "2-1".
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "match": {
                        TypeAdapter<Match> $matchAdp = matchAdapter;
                        if ($matchAdp == null) {
                            matchAdapter = $matchAdp = gson.getAdapter(Match.class);
                        }
                        match = $matchAdp.read(in);
                        continue;
                    }
                    case "predict_text": {
                        TypeAdapter<String> $txtAdp = stringAdapter;
                        if ($txtAdp == null) {
                            stringAdapter = $txtAdp = gson.getAdapter(String.class);
                        }
                        text = $txtAdp.read(in);
                        continue;
                    }
                    default: {
                        // An unknown key is skipped whole, which keeps the reader aligned on the
                        // next name.
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // A non-null read always yields a ParcelablePredictionInfo, whatever PredictionInfo
            // subclass was written.
            return new ParcelablePredictionInfo(match, text);
        }

        /**
         * Chainable; it changes only the values used by later read calls.
         */
        public MatchPredictionTypeAdapter setDefaultMatchInfo(Match matchInfo) {
            this.defaultMatchInfo = matchInfo;
            return this;
        }

        public MatchPredictionTypeAdapter setDefaultPredictionText(String predictionText) {
            this.defaultPredictionText = predictionText;
            return this;
        }
    }
}
