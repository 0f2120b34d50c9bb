package app.model3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds the Gson adapter of TeamRank (keys win_count, lose_count, draw_count, play_count, diff_goal_count, score).
 */
abstract class Forecast extends RankTeamInfoBase {

    Forecast(int winCount, int loseCount, int drawCount, int playCount, int diffGoalCount, int score) {
        super(winCount, loseCount, drawCount, playCount, diffGoalCount, score);
    }

    /**
     * Writes every key (null as JSON null); read() skips unknown keys and leaves missing or null
     * ones at their default.
     */
    public static final class MultiRankGroupAdapter extends TypeAdapter<TeamRank> {
        private final Gson gson;

        public MultiRankGroupAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, TeamRank object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("win_count");
            out.value(object.winCount());
            out.name("lose_count");
            out.value(object.loseCount());
            out.name("draw_count");
            out.value(object.drawCount());
            out.name("play_count");
            out.value(object.playCount());
            out.name("diff_goal_count");
            out.value(object.diffGoalCount());
            out.name("score");
            out.value(object.score());
            out.endObject();
        }

        @Override
        public TeamRank read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            int winCount = 0;
            int loseCount = 0;
            int drawCount = 0;
            int playCount = 0;
            int diffGoalCount = 0;
            int score = 0;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "win_count":
                        winCount = in.nextInt();
                        break;
                    case "lose_count":
                        loseCount = in.nextInt();
                        break;
                    case "draw_count":
                        drawCount = in.nextInt();
                        break;
                    case "play_count":
                        playCount = in.nextInt();
                        break;
                    case "diff_goal_count":
                        diffGoalCount = in.nextInt();
                        break;
                    case "score":
                        score = in.nextInt();
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new RankTeamInfoValue(winCount, loseCount, drawCount, playCount, diffGoalCount, score);
        }
    }
}
