/*
 * Converts a titled list of teams to and from a JSON object with "title" and "teams" keys. For a
 * non-null card, write emits both keys, using JSON null for a missing value. read starts from
 * configurable defaults, replaces them only with non-null values it finds, skips other keys, and
 * returns a TeamStandingParcel. The String and ArrayList<Team> adapters come from the shared Gson
 * on first use and are cached for both directions.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

abstract class TeamsCard extends TotalRankingValue {
    TeamsCard(String str, ArrayList<Team> arrayList) {
        super(str, arrayList);
    }

    public static final class TeamsCardTypeAdapter extends TypeAdapter<MultiRankParticipant> {
        private final Gson gson;
        /**
         * Starting values for read when a key is absent or null; both start null and change only
         * through the setters below.
         */
        private String defaultTitle = null;
        private ArrayList<Team> defaultTeamList = null;
        /**
         * Volatile lazy caches; concurrent first use may look an adapter up twice, but each thread
         * ends up with a usable one.
         */
        private volatile TypeAdapter<ArrayList<Team>> teamsAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        public TeamsCardTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        public void write(JsonWriter jsonWriter, MultiRankParticipant teamsCard) throws IOException {
            // A null card is written as JSON null, which read maps back to null.
            if (teamsCard == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            if (teamsCard.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, teamsCard.title());
            }
            jsonWriter.name("teams");
            if (teamsCard.teamList() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter typeAdapter2 = this.teamsAdapter;
                if (typeAdapter2 == null) {
                    // The parameterized ArrayList<Team> type makes Gson write each element with
                    // the adapter it has for Team.
                    typeAdapter2 = this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(ArrayList.class, Team.class));
                    this.teamsAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, teamsCard.teamList());
            }
            jsonWriter.endObject();
        }

        public MultiRankParticipant read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            String str = this.defaultTitle;
            ArrayList arrayList = this.defaultTeamList;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed and leaves the default in place; for example "title":
                // null with defaultTitle set to "Table" still yields "Table".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int i = -1;
                    // Cases match on the key's hash and are confirmed with equals, so a different
                    // key sharing a hash stays at -1 and is skipped.
                    switch (nextName.hashCode()) {
                        case 110234038:
                            if (nextName.equals("teams")) {
                                i = 1;
                                break;
                            }
                            break;
                        case 110371416:
                            if (nextName.equals("title")) {
                                i = 0;
                                break;
                            }
                            break;
                    }
                    TypeAdapter typeAdapter;
                    if (i == 0) {
                        typeAdapter = this.stringAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapter;
                        }
                        str = (String) typeAdapter.read(jsonReader);
                    } else if (i != 1) {
                        jsonReader.skipValue();
                    } else {
                        typeAdapter = this.teamsAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(ArrayList.class, Team.class));
                            this.teamsAdapter = typeAdapter;
                        }
                        arrayList = (ArrayList) typeAdapter.read(jsonReader);
                    }
                }
            }
            jsonReader.endObject();
            // Any key never seen keeps its default, so {} returns a card with the default title
            // and team list.
            return new TeamStandingParcel(str, arrayList);
        }

        /**
         * Chainable setters that change the starting values of every later read on this adapter;
         * write ignores them.
         */
        public TeamsCardTypeAdapter setDefaultTitle(String str) {
            this.defaultTitle = str;
            return this;
        }

        public TeamsCardTypeAdapter setDefaultTeamList(ArrayList<Team> arrayList) {
            this.defaultTeamList = arrayList;
            return this;
        }
    }
}
