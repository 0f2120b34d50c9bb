/*
 * Converts TeamInfo to and from JSON through a hand-written Gson adapter. It writes the short keys
 * ti and lt and, on read, accepts either those or team_id and logo_text, building a TeamLogoItem
 * for each object read. The String and LogoTextModel adapters come from Gson on first use and are
 * cached in volatile fields. Defaults set through the two setters fill in members that are absent
 * or null, so they must be set before read.
 */
package app.match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.binder2.LogoTextModel;

abstract class TeamInfoBase extends Team {

    TeamInfoBase(String teamId, LogoTextModel logoText) {
        super(teamId, logoText);
    }

    public static final class TeamInfoTypeAdapter extends TypeAdapter<TeamInfo> {

        private final Gson gson;
        /**
         * Filled lazily by write or read. A race between first uses only repeats the getAdapter
         * lookup.
         */
        private volatile TypeAdapter<String> teamId_adapter;
        private volatile TypeAdapter<LogoTextModel> logoText_adapter;
        /**
         * Both are null unless set, so {} reads as a TeamLogoItem with a null id and null logo
         * text.
         */
        private String defaultTeamId = null;
        private LogoTextModel defaultLogoText = null;

        public TeamInfoTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, TeamInfo object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Writes only the short key, so the output is read back through the ti case below.
            // Both members are written whether or not they are null.
            jsonWriter.name("ti");
            if (object.teamId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> teamId_adapter = this.teamId_adapter;
                if (teamId_adapter == null) {
                    teamId_adapter = gson.getAdapter(String.class);
                    this.teamId_adapter = teamId_adapter;
                }
                teamId_adapter.write(jsonWriter, object.teamId());
            }
            jsonWriter.name("lt");
            if (object.logoText() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<LogoTextModel> logoText_adapter = this.logoText_adapter;
                if (logoText_adapter == null) {
                    logoText_adapter = gson.getAdapter(LogoTextModel.class);
                    this.logoText_adapter = logoText_adapter;
                }
                logoText_adapter.write(jsonWriter, object.logoText());
            }
            jsonWriter.endObject();
        }

        @Override
        public TeamInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null at the top level returns null instead of an empty team.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String teamId = this.defaultTeamId;
            LogoTextModel logoText = this.defaultLogoText;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null member is consumed and skipped, so {"ti":null} keeps defaultTeamId
                // instead of setting null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    // The long and short names share one branch. If both appear, as in
                    // {"team_id":"a","ti":"b"}, the later one wins and teamId is b.
                    case "team_id":
                    case "ti": {
                        TypeAdapter<String> teamId_adapter = this.teamId_adapter;
                        if (teamId_adapter == null) {
                            teamId_adapter = gson.getAdapter(String.class);
                            this.teamId_adapter = teamId_adapter;
                        }
                        teamId = teamId_adapter.read(jsonReader);
                        continue;
                    }
                    case "logo_text":
                    case "lt": {
                        TypeAdapter<LogoTextModel> logoText_adapter = this.logoText_adapter;
                        if (logoText_adapter == null) {
                            logoText_adapter = gson.getAdapter(LogoTextModel.class);
                            this.logoText_adapter = logoText_adapter;
                        }
                        logoText = logoText_adapter.read(jsonReader);
                        continue;
                    }
                    // Any other key has its value skipped, so reading resumes at the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new TeamLogoItem(teamId, logoText);
        }
        
        /**
         * Returns this so the default setters can be chained when the adapter is set up.
         */
        public TeamInfoTypeAdapter setDefaultTeamId(String defaultTeamId) {
            this.defaultTeamId = defaultTeamId;
            return this;
        }
        
        public TeamInfoTypeAdapter setDefaultLogoText(LogoTextModel defaultLogoText) {
            this.defaultLogoText = defaultLogoText;
            return this;
        }
    }
}
