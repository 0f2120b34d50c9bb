/*
 * Converts LastMatch values to and from JSON objects with the keys status, match_basic and
 * selected_team_id, using a Gson TypeAdapter nested in an abstract base whose constructor only
 * forwards to ValueLastMatch. The adapter asks its Gson instance for the String and MatchDetail
 * adapters the first time each is needed, then keeps them for later writes and reads. Defaults set
 * through the chained setters seed each field before reading, so they stand in for keys that are
 * absent or null.
 */
package app.match3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import app.sports.MatchDetail;

abstract class AutoLastMatch extends ValueLastMatch {
    AutoLastMatch(String status, MatchDetail matchInfo, String selectedTeam) {
        super(status, matchInfo, selectedTeam);
    }

    public static final class LastMatchTypeAdapter extends TypeAdapter<LastMatch> {

        private final Gson gson;
        /**
         * Delegate adapters are fetched lazily and cached in volatile fields; the one String
         * adapter serves both status and selected_team_id.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<MatchDetail> matchInfoAdapter;
        /**
         * Fallback values for read; they stay null unless a setter is called and are not volatile,
         * so set them before the adapter is shared.
         */
        private String defaultStatus = null;
        private MatchDetail defaultMatchInfo = null;
        private String defaultSelectedTeam = null;

        public LastMatchTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, LastMatch object) throws IOException {
            // A null LastMatch is written as JSON null rather than as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("status");
            // The key is always written, and a null property gets a JSON null value; whether that
            // pair survives depends on the writer's serializeNulls setting.
            if (object.status() == null) {
                jsonWriter.nullValue();
            } else {
                // Reading the volatile field once into a local keeps the null check and the use on
                // the same reference, even if another thread stores into the field meanwhile.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.status());
            }
            jsonWriter.name("match_basic");
            if (object.matchInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MatchDetail> matchInfoAdapter = this.matchInfoAdapter;
                if (matchInfoAdapter == null) {
                    matchInfoAdapter = this.matchInfoAdapter = this.gson.getAdapter(MatchDetail.class);
                }
                matchInfoAdapter.write(jsonWriter, object.matchInfo());
            }
            jsonWriter.name("selected_team_id");
            if (object.selectedTeam() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.selectedTeam());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public LastMatch read(JsonReader jsonReader) throws IOException {
            // JSON null stands for a missing LastMatch and yields null instead of an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starting from the defaults means a key missing from the object leaves its default in
            // place.
            String status = defaultStatus;
            MatchDetail matchInfo = defaultMatchInfo;
            String selectedTeam = defaultSelectedTeam;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed without assignment, so the default or an earlier value
                // stays; e.g. {"status":"x","status":null} leaves status as "x". Among duplicate
                // non-null keys the last one wins.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "status": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                        }
                        status = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "match_basic": {
                        TypeAdapter<MatchDetail> matchInfoAdapter = this.matchInfoAdapter;
                        if (matchInfoAdapter == null) {
                            matchInfoAdapter = this.matchInfoAdapter = this.gson.getAdapter(MatchDetail.class);
                        }
                        matchInfo = matchInfoAdapter.read(jsonReader);
                        continue;
                    }
                    case "selected_team_id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.stringAdapter = this.gson.getAdapter(String.class);
                        }
                        selectedTeam = stringAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped with their whole value, nested objects included, so
                    // extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            return new MatchParcel(status, matchInfo, selectedTeam);
        }

        /**
         * Each setter returns the adapter so defaults can be chained right after
         * LastMatch.adapter(gson).
         */
        public LastMatchTypeAdapter setDefaultStatus(String defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        public LastMatchTypeAdapter setDefaultMatchInfo(MatchDetail defaultMatchInfo) {
            this.defaultMatchInfo = defaultMatchInfo;
            return this;
        }

        public LastMatchTypeAdapter setDefaultSelectedTeam(String defaultSelectedTeam) {
            this.defaultSelectedTeam = defaultSelectedTeam;
            return this;
        }

    }

}
