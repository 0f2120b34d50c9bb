package app.model3;

import app.match.json.LatestMatch;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds the Gson adapter of TeamItem (keys order, team_basic, color, rank_team_info, latest_match).
 */
abstract class TeamItemGsonBase extends TeamValue {

    TeamItemGsonBase(double order, PlayerBasic team, String color, TeamRank rankTeamInfo, LatestMatch latestMatch) {
        super(order, team, color, rankTeamInfo, latestMatch);
    }

    /**
     * Writes every key (null as JSON null); read() skips unknown keys and leaves missing or null
     * ones at their default.
     */
    public static final class TeamItemTypeAdapter extends TypeAdapter<TeamItem> {
        private final Gson gson;

        public TeamItemTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, TeamItem object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("order");
            out.value(object.order());
            out.name("team_basic");
            gson.getAdapter(PlayerBasic.class).write(out, object.team());
            out.name("color");
            gson.getAdapter(String.class).write(out, object.color());
            out.name("rank_team_info");
            gson.getAdapter(TeamRank.class).write(out, object.rankTeamInfo());
            out.name("latest_match");
            gson.getAdapter(LatestMatch.class).write(out, object.latestMatch());
            out.endObject();
        }

        @Override
        public TeamItem read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            double order = 0d;
            PlayerBasic team = null;
            String color = null;
            TeamRank rankTeamInfo = null;
            LatestMatch latestMatch = null;
            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "order":
                        order = in.nextDouble();
                        break;
                    case "team_basic":
                        team = gson.getAdapter(PlayerBasic.class).read(in);
                        break;
                    case "color":
                        color = gson.getAdapter(String.class).read(in);
                        break;
                    case "rank_team_info":
                        rankTeamInfo = gson.getAdapter(TeamRank.class).read(in);
                        break;
                    case "latest_match":
                        latestMatch = gson.getAdapter(LatestMatch.class).read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new TeamImpl(order, team, color, rankTeamInfo, latestMatch);
        }
    }
}
