/*
 * Serializes a titled group of teams as a JSON object holding a "title" string and a "teams"
 * array, and parses it back into a TeamGroup. Writing a non-null section puts out both keys, with
 * JSON null when a value is missing. Reading begins from the stored defaults, takes only non-null
 * values for the two known keys, and skips everything else. Gson's String and ArrayList<Team>
 * adapters are looked up once and reused by both methods.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

abstract class TeamsSection extends HomeRankingValue {
    TeamsSection(String str, ArrayList<Team> arrayList) {
        super(str, arrayList);
    }

    public static final class TeamsSectionTypeAdapter extends TypeAdapter<MultiRankGroup> {
        private final Gson gson;
        /**
         * Values read falls back on when "title" or "teams" is missing or null; both are null
         * until a setter runs.
         */
        private String defaultTitle = null;
        private ArrayList<Team> defaultTeamList = null;
        /**
         * Cached on first use; the volatile fields make the stored adapter visible across threads,
         * and a simultaneous first lookup merely repeats the work.
         */
        private volatile TypeAdapter<ArrayList<Team>> teamsAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        public TeamsSectionTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        public void write(JsonWriter jsonWriter, MultiRankGroup teamsSection) throws IOException {
            // A null section is written as JSON null, and read returns null for it.
            if (teamsSection == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("title");
            if (teamsSection.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, teamsSection.title());
            }
            jsonWriter.name("teams");
            if (teamsSection.teamList() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter typeAdapter2 = this.teamsAdapter;
                if (typeAdapter2 == null) {
                    // Built at run time as ArrayList<Team> so the team elements go through Gson's
                    // Team adapter instead of being treated as raw objects.
                    typeAdapter2 = this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(ArrayList.class, Team.class));
                    this.teamsAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, teamsSection.teamList());
            }
            jsonWriter.endObject();
        }

        public MultiRankGroup read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            String str = this.defaultTitle;
            ArrayList arrayList = this.defaultTeamList;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Skips a JSON null without touching the current value, so a section with "teams":
                // null keeps defaultTeamList.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int i = -1;
                    // The hash picks a candidate key and equals confirms it; any name that fails
                    // both checks keeps the index at -1.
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
            // Keys may arrive in either order and the last occurrence wins; a missing key leaves
            // its default, so {"title":"East"} gives title "East" and the default team list.
            return new TeamGroup(str, arrayList);
        }

        /**
         * Both setters return the adapter for chaining and alter the starting values for all later
         * reads, not for writes.
         */
        public TeamsSectionTypeAdapter setDefaultTitle(String str) {
            this.defaultTitle = str;
            return this;
        }

        public TeamsSectionTypeAdapter setDefaultTeamList(ArrayList<Team> arrayList) {
            this.defaultTeamList = arrayList;
            return this;
        }
    }
}
