/*
 * Gson TypeAdapter for MultiRankSeason that writes an object with title and teams keys and reads
 * such an object back into a TotalRankingParcel. The String and ArrayList<Team> adapters are
 * fetched from the Gson instance on first use and cached in volatile fields shared by write and
 * read. Defaults set through the chained setters seed the locals before reading, so a key that is
 * missing or JSON null keeps its default.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

abstract class AwayRankingBase extends AwayRanking {

    /**
     * Passes both values unchanged to AwayRanking.
     */
    AwayRankingBase(String title, ArrayList<Team> teamList) {
        super(title, teamList);
    }


    public static final class AwayRankingTypeAdapter extends TypeAdapter<MultiRankSeason> {
        private final Gson gson;
        /**
         * Null until the first write or read needs it, then reused for every later call.
         */
        private volatile TypeAdapter<String> titleAdapter;
        private volatile TypeAdapter<ArrayList<Team>> teamsAdapter;
        private String defaultTitle = null;
        private ArrayList<Team> defaultTeamList = null;

        public AwayRankingTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings({"for", "unchecked"})
        public void write(JsonWriter writer, MultiRankSeason object) throws IOException {
            // A null object becomes JSON null rather than an empty object.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("title");
            // A null field is written as an explicit null, so both keys always appear in the
            // output.
            if (object.title() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> titleAdapter = this.titleAdapter;
                if (titleAdapter == null) {
                    this.titleAdapter = titleAdapter = gson.getAdapter(String.class);
                }
                titleAdapter.write(writer, object.title());
            }
            writer.name("teams");
            if (object.teamList() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<ArrayList<Team>> teamsAdapter = this.teamsAdapter;
                if (teamsAdapter == null) {
                    // The unchecked cast is needed because getParameterized yields a wildcard
                    // TypeToken; the token still describes ArrayList<Team>, so Gson resolves the
                    // element adapter for Team.
                    this.teamsAdapter = teamsAdapter = (TypeAdapter<ArrayList<Team>>) gson.getAdapter(
                            com.google.gson.reflect.TypeToken.getParameterized(ArrayList.class, Team.class));
                }
                teamsAdapter.write(writer, object.teamList());
            }
            writer.endObject();
        }

        @Override
        @SuppressWarnings({"for", "unchecked"})
        public MultiRankSeason read(JsonReader reader) throws IOException {
            // A top-level JSON null returns null without building an object.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String title = defaultTitle;
            ArrayList<Team> teamList = defaultTeamList;

            while (reader.hasNext()) {
                String upperMember = reader.nextName();
                // A null member is consumed and skipped, so the field keeps its default instead of
                // being set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (upperMember) {
                    case "title":
                        TypeAdapter<String> titleAdapter = this.titleAdapter;
                        if (titleAdapter == null) {
                            this.titleAdapter = titleAdapter = gson.getAdapter(String.class);
                        }
                        title = titleAdapter.read(reader);
                        break;
                    case "teams":
                        TypeAdapter<ArrayList<Team>> teamsAdapter = this.teamsAdapter;
                        if (teamsAdapter == null) {
                            this.teamsAdapter = teamsAdapter = (TypeAdapter<ArrayList<Team>>) gson.getAdapter(com.google.gson.reflect.TypeToken
                                    .getParameterized(ArrayList.class, Team.class));
                        }
                        teamList = teamsAdapter.read(reader);
                        break;
                    default:
                        // Unknown keys are skipped so extra fields in the input do not break
                        // parsing.
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // Example: {"title":"Away","extra":1} with no default team list yields
            // TotalRankingParcel("Away", null).
            return new TotalRankingParcel(title, teamList);
        }
        /**
         * Returns this for chaining; must be called before read for the default to apply.
         */
        public AwayRankingTypeAdapter setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            return this;
        }
        public AwayRankingTypeAdapter setDefaultTeamList(ArrayList<Team> defaultTeamList) {
            this.defaultTeamList = defaultTeamList;
            return this;
        }

    }

}
