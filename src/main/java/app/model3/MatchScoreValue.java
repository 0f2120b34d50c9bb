/*
 * Converts PlayInfo values to and from JSON objects with three keys, score, play_time and target,
 * through a Gson adapter nested in an abstract base that forwards its three values to
 * AbstractPlayInfo. The delegate adapter for each key is fetched from the shared Gson on first use
 * and cached in a volatile field. Reading starts from configurable defaults, overwrites them for
 * recognised non-null keys, skips the rest and returns a MatchScoreData.
 */
package app.model3;

import app.sports.GameScore;
import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class MatchScoreValue extends AbstractPlayInfo {

    MatchScoreValue(GameScore score, Integer playTime, PageElement target) {
        super(score, playTime, target);
    }

    public static final class MatchScoreTypeAdapter extends TypeAdapter<PlayInfo> {
        private final Gson gson;
        private volatile TypeAdapter<GameScore> scoreAdapter;
        private volatile TypeAdapter<Integer> playTimeAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private GameScore defaultScore = null;
        private Integer defaultPlayTime = null;
        private PageElement defaultTarget = null;

        public MatchScoreTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PlayInfo object) throws IOException {
            // Null writes a JSON null; otherwise all three names are written in a fixed order,
            // each followed by null or by the delegate's output.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("score");
            if (object.score() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<GameScore> adapter = scoreAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(GameScore.class);
                    scoreAdapter = adapter;
                }
                adapter.write(jsonWriter, object.score());
            }
            jsonWriter.name("play_time");
            if (object.playTime() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> adapter2 = playTimeAdapter;
                if (adapter2 == null) {
                    adapter2 = gson.getAdapter(Integer.class);
                    playTimeAdapter = adapter2;
                }
                adapter2.write(jsonWriter, object.playTime());
            }
            jsonWriter.name("target");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> adapter3 = targetAdapter;
                if (adapter3 == null) {
                    adapter3 = gson.getAdapter(PageElement.class);
                    targetAdapter = adapter3;
                }
                adapter3.write(jsonWriter, object.target());
            }
            jsonWriter.endObject();
        }

        @Override
        public PlayInfo read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            GameScore score = defaultScore;
            Integer playTime = defaultPlayTime;
            PageElement target = defaultTarget;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed and leaves that field's default; for example
                // {"play_time":null} yields the default play time, which is null unless
                // setDefaultPlayTime was called.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // c selects the field: 0 for score, 1 for play_time, 2 for target. Its
                    // starting value 65535 matches none of these, so a name that fails every check
                    // ends in skipValue.
                    char c = 65535;
                    // The hash comparison narrows the name to one candidate and equals then
                    // confirms it, so a different key that happens to share a hash still falls
                    // through to the skip.
                    int hashCode = nextName.hashCode();
                    if (hashCode != -1877516040) {
                        if (hashCode != -880905839) {
                            if (hashCode == 109264530 && nextName.equals("score")) {
                                c = 0;
                            }
                        } else if (nextName.equals("target")) {
                            c = 2;
                        }
                    } else if (nextName.equals("play_time")) {
                        c = 1;
                    }
                    if (c == 0) {
                        TypeAdapter<GameScore> adapter = scoreAdapter;
                        if (adapter == null) {
                            adapter = gson.getAdapter(GameScore.class);
                            scoreAdapter = adapter;
                        }
                        score = adapter.read(jsonReader);
                    } else if (c == 1) {
                        TypeAdapter<Integer> adapter2 = playTimeAdapter;
                        if (adapter2 == null) {
                            adapter2 = gson.getAdapter(Integer.class);
                            playTimeAdapter = adapter2;
                        }
                        playTime = adapter2.read(jsonReader);
                    } else if (c != 2) {
                        jsonReader.skipValue();
                    } else {
                        TypeAdapter<PageElement> adapter3 = targetAdapter;
                        if (adapter3 == null) {
                            adapter3 = gson.getAdapter(PageElement.class);
                            targetAdapter = adapter3;
                        }
                        target = adapter3.read(jsonReader);
                    }
                }
            }
            // Consumes the closing brace; a repeated key keeps its last value because each branch
            // simply reassigns its local.
            jsonReader.endObject();
            // Arguments go in the same order as the base constructor: score, play time, target.
            return new MatchScoreData(score, playTime, target);
        }

        /**
         * Fluent default setters that can be chained after construction; values set here are
         * copied at the start of each later read.
         */
        public MatchScoreTypeAdapter setDefaultScore(GameScore score) {
            this.defaultScore = score;
            return this;
        }

        public MatchScoreTypeAdapter setDefaultPlayTime(Integer num) {
            this.defaultPlayTime = num;
            return this;
        }

        public MatchScoreTypeAdapter setDefaultTarget(PageElement pageElement) {
            this.defaultTarget = pageElement;
            return this;
        }
    }
}
