/*
 * Converts a team-and-color value to and from a JSON object with team and color keys using Gson.
 * On first use the adapter fetches the Team and String adapters from the Gson instance and caches
 * them in volatile fields shared by write and read. Reading starts from configurable defaults,
 * replaces them with any non-null values it finds, and builds a TeamColorParcel for each non-null
 * object. Writing always emits both keys and uses JSON null for missing values.
 */
package app.sports;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import sports.model.Team;

import java.io.IOException;

/**
 * {@link TeamAdditionalInfoValue} with its Gson type adapter.
 */
abstract class TeamAdditionalInfoBase extends TeamAdditionalInfoValue {

    /**
     * Creates {@link ColoredTeam}.
     * @param team team
     * @param color color string
     */
    TeamAdditionalInfoBase(Team team, String color) {
        super(team, color);
    }

    public static final class TeamAdditionalInfoTypeAdapter extends TypeAdapter<ColoredTeam> {
        private final Gson gson;
        private volatile TypeAdapter<Team> teamAdapter;
        private volatile TypeAdapter<String> colorAdapter;
        /**
         * The defaults apply to keys that are absent or null in the JSON. Both start null until
         * the setters change them.
         */
        private Team defaultTeam = null;
        private String defaultColor = null;

        public TeamAdditionalInfoTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ColoredTeam object) throws IOException {
            // A null object is written as JSON null, and read turns a JSON null back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("team");
            if (object.team() == null) {
                jsonWriter.nullValue();
            } else {
                // The cached adapter is read once into a local so that the null check and the use
                // see the same reference. If two threads race here, both fetch an adapter from
                // gson and the later store remains.
                TypeAdapter<Team> adapter = teamAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(Team.class);
                    teamAdapter = adapter;
                }
                adapter.write(jsonWriter, object.team());
            }
            jsonWriter.name("color");
            if (object.color() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = colorAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    colorAdapter = adapter;
                }
                adapter.write(jsonWriter, object.color());
            }
            jsonWriter.endObject();
        }

        @Override
        public ColoredTeam read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Team team = this.defaultTeam;
            String color = this.defaultColor;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed and skipped, so the default stays in place. For
                // example, {"team":null,"color":"red"} with no defaults yields a null team and
                // color red.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                final int i;
                // Each case constant is matched against the name's hash and then confirmed with
                // equals, so a different name with an equal hash gets -1 and is treated as
                // unknown.
                switch (name.hashCode()) {
                    case 3555933: i = name.equals("team") ? 0 : -1; break;
                    case 94842723: i = name.equals("color") ? 1 : -1; break;
                    default: i = -1;
                }
                switch (i) {
                    case 0:
                        TypeAdapter<Team> teamAdapter = this.teamAdapter;
                        if (teamAdapter == null) {
                            teamAdapter = this.gson.getAdapter(Team.class);
                            this.teamAdapter = teamAdapter;
                        }
                        team = teamAdapter.read(jsonReader);
                        break;
                    case 1:
                        TypeAdapter<String> colorAdapter = this.colorAdapter;
                        if (colorAdapter == null) {
                            colorAdapter = this.gson.getAdapter(String.class);
                            this.colorAdapter = colorAdapter;
                        }
                        color = colorAdapter.read(jsonReader);
                        break;
                    default:
                        // An unknown key's value is skipped whole, including nested objects or
                        // arrays, so extra fields do not break parsing.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new TeamColorParcel(team, color);
        }

        /**
         * Returns the adapter itself, so defaults can be chained after construction and before the
         * first read.
         */
        public TeamAdditionalInfoTypeAdapter setDefaultTeam(Team defaultTeam) {
            this.defaultTeam = defaultTeam;
            return this;
        }

        public TeamAdditionalInfoTypeAdapter setDefaultColor(String defaultColor) {
            this.defaultColor = defaultColor;
            return this;
        }
    }
}
