/*
 * Converts team standings to and from a JSON object holding a nested team and two integer counts,
 * wins and runner_up. Writing always emits all three keys. Team may be written as null, but the
 * counts never are, because they are primitive ints. Reading starts from configurable defaults (a
 * null team and zero counts), overwrites them from matching keys and returns a TeamRecord.
 */
package app.league2;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.model3.TeamItem;

import java.io.IOException;

abstract class TeamRecordBase extends LeagueTeamValue
{
    TeamRecordBase( TeamItem team, int wins, int runnerUps ){ super ( team, wins, runnerUps ); }

    public static final class TeamRecordAdapter extends TypeAdapter<TeamStandings>
    {
        private final com.google.gson.Gson gson;
        private volatile TypeAdapter<TeamItem> teamAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private TeamItem defaultTeam;
        private int defaultWins;
        private int defaultRunnerUps;
        public TeamRecordAdapter(final com.google.gson.Gson gson)
        {
            defaultTeam = null;
            defaultWins = 0;
            defaultRunnerUps = 0;
            this.gson = gson;
        }
        @Override
        public void write(final JsonWriter jsonWriter,
                          final TeamStandings object) throws IOException
        {
            if (object == null)
            {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("team");
            if (object.team() == null) jsonWriter.nullValue();
            else
            {
                TypeAdapter<TeamItem> team_adp = teamAdapter;
                if (team_adp == null) teamAdapter = (team_adp = gson.getAdapter(TeamItem.class));
                team_adp.write(jsonWriter, object.team());
            }
            jsonWriter.name("wins");
            // One Integer adapter serves both counts, and the int from wins() is boxed for the
            // call.
            TypeAdapter<Integer> integer_adp = integerAdapter;
            if (integer_adp == null) integerAdapter = (integer_adp = gson.getAdapter(Integer.class));
            integer_adp.write(jsonWriter, object.wins());
            jsonWriter.name("runner_up");
            // Reads the cached field again. If it is still unset, the adapter is fetched once
            // more; otherwise the cached one replaces the local. Either way integer_adp is
            // non-null before runner_up is written.
            final TypeAdapter<Integer> integer_adp1 = integerAdapter;
            if (integer_adp1 == null) integerAdapter = (integer_adp = gson.getAdapter(Integer.class));
            else integer_adp = integer_adp1;
            integer_adp.write(jsonWriter, object.runnerUps());
            jsonWriter.endObject();
        }
        @Override
        public TeamStandings read(final JsonReader jsonReader) throws IOException
        {
            if (jsonReader.peek() == JsonToken.NULL)
            {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // attributes missing from the JSON or set to null keep the configured defaults
            TeamItem team = defaultTeam;
            // Because these locals are primitives, a missing count comes out as its default, 0
            // unless a setter changed it. For example, {"wins": 3} yields 3 wins and 0 runner-ups.
            int intWins = defaultWins, intRunnerUps = defaultRunnerUps;
            while (jsonReader.hasNext())
            {
                final String name = jsonReader.nextName();
                // "wins": null is consumed and ignored, which also keeps a null Integer from being
                // unboxed into intWins.
                if (jsonReader.peek() == JsonToken.NULL)
                    jsonReader.nextNull();
                else
                {
                    switch (name){
                        case "team":
                            final TypeAdapter<TeamItem> team_adp = teamAdapter;
                            team = (team_adp == null ? (teamAdapter = gson.getAdapter(TeamItem.class)) : team_adp).read(jsonReader);
                            break;
                        case "wins":
                            final TypeAdapter<Integer> integer_adp=integerAdapter;
                            // The Integer returned by the adapter is unboxed into the int local.
                            intWins = (integer_adp==null?(integerAdapter=gson.getAdapter(Integer.class)):integer_adp).read(jsonReader);
                            break;
                        case "runner_up":
                            final TypeAdapter<Integer> integer_adp1 = integerAdapter;
                            intRunnerUps = ((integer_adp1 == null) ? (integerAdapter = gson.getAdapter(Integer.class))
                                    : integer_adp1).read(jsonReader);
                            break;
                        default:
                            jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The JSON key runner_up feeds the runnerUps argument.
            return new TeamRecord( team, intWins, intRunnerUps );
        }
        public TeamRecordBase.TeamRecordAdapter setDefaultTeam(final TeamItem team) {
            defaultTeam = team;
            return this;
        }
        public TeamRecordBase.TeamRecordAdapter setDefaultWins(final int intWins) {
            defaultWins = intWins;
            return this;
        }
        /**
         * Returns this so defaults can be chained; it affects only later read calls.
         */
        public TeamRecordBase.TeamRecordAdapter setDefaultRunnerUps(final int intRunnerUps) {
            defaultRunnerUps = intRunnerUps;
            return this;
        }
    }
}
