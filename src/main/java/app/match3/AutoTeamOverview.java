/*
 * Converts TeamOverview to and from a JSON object with the keys next_match, top_player,
 * last_five_match and wiki, using a Gson TypeAdapter nested in an abstract base that forwards its
 * constructor to ValueTeamOverview. Each property has its own lazily fetched, cached delegate
 * adapter from the Gson instance; the last-five list hands each element to whatever adapter that
 * Gson resolves for LastMatch. Reading seeds every property from a settable default, skips null
 * and unknown keys, and builds a ParcelableTeamOverview whose properties may stay null.
 * OverviewItems later drops the section for each null property.
 */
package app.match3;

import app.league2.Player;

import app.match.MatchRow;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import com.google.gson.reflect.TypeToken;

abstract class AutoTeamOverview extends ValueTeamOverview {
    AutoTeamOverview(MatchRow nextMatch, Player topPlayer, List<LastMatch> lastMatches, String wiki) {
        super(nextMatch, topPlayer, lastMatches, wiki);
    }

    public static final class TeamOverviewTypeAdapter extends TypeAdapter<TeamOverview> {

        /**
         * Supplies every delegate adapter, including the one applied to each LastMatch inside the
         * list.
         */
        private final Gson gson;
        private volatile TypeAdapter<MatchRow> nextMatchAdapter;
        private volatile TypeAdapter<Player> topPlayerAdapter;
        /**
         * Adapter for the whole list, obtained through a parameterized type token so elements are
         * handled as LastMatch rather than as untyped objects.
         */
        private volatile TypeAdapter<List<LastMatch>> lastMatchesAdapter;
        private volatile TypeAdapter<String> wikiAdapter;
        /**
         * Read defaults; all are null unless set and none are volatile, so configure them before
         * sharing the adapter across threads.
         */
        private MatchRow defaultNextMatch = null;
        private Player defaultTopPlayer = null;
        private List<LastMatch> defaultLastMatches = null;
        private String defaultWiki = null;

        public TeamOverviewTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, TeamOverview object) throws IOException {
            // A null overview becomes JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("next_match");
            // The key is written even for a null property, followed by a JSON null value; whether
            // that pair is kept depends on the writer's serializeNulls setting.
            if (object.nextMatch() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MatchRow> nextMatchAdapter = this.nextMatchAdapter;
                if (nextMatchAdapter == null) {
                    nextMatchAdapter = this.nextMatchAdapter = this.gson.getAdapter(MatchRow.class);
                }
                nextMatchAdapter.write(jsonWriter, object.nextMatch());
            }
            jsonWriter.name("top_player");
            if (object.topPlayer() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Player> topPlayerAdapter = this.topPlayerAdapter;
                if (topPlayerAdapter == null) {
                    topPlayerAdapter = this.topPlayerAdapter = this.gson.getAdapter(Player.class);
                }
                topPlayerAdapter.write(jsonWriter, object.topPlayer());
            }
            jsonWriter.name("last_five_match");
            if (object.lastMatches() == null) {
                jsonWriter.nullValue();
            } else {
                // The cast is unchecked because getAdapter on a TypeToken built at runtime returns
                // a wildcard-typed adapter; this is why the method suppresses unchecked warnings.
                TypeAdapter<List<LastMatch>> lastMatchesAdapter = this.lastMatchesAdapter;
                if (lastMatchesAdapter == null) {
                    lastMatchesAdapter = this.lastMatchesAdapter = (TypeAdapter<List<LastMatch>>) this.gson
                            .getAdapter(TypeToken.getParameterized(List.class, LastMatch.class));
                }
                lastMatchesAdapter.write(jsonWriter, object.lastMatches());
            }
            jsonWriter.name("wiki");
            if (object.wiki() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> wikiAdapter = this.wikiAdapter;
                if (wikiAdapter == null) {
                    wikiAdapter = this.wikiAdapter = this.gson.getAdapter(String.class);
                }
                wikiAdapter.write(jsonWriter, object.wiki());
            }
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public TeamOverview read(JsonReader jsonReader) throws IOException {
            // JSON null yields a null overview rather than one with every property empty.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Absent keys keep these defaults; with no setters called, an object lacking wiki
            // gives wiki() == null.
            MatchRow nextMatch = defaultNextMatch;
            Player topPlayer = defaultTopPlayer;
            List<LastMatch> lastMatches = defaultLastMatches;
            String wiki = defaultWiki;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A null value is consumed without assignment, keeping the default or an earlier
                // value for the same key; a later non-null duplicate overwrites it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (name) {
                    case "next_match": {
                        TypeAdapter<MatchRow> nextMatchAdapter = this.nextMatchAdapter;
                        if (nextMatchAdapter == null) {
                            nextMatchAdapter = this.nextMatchAdapter = this.gson.getAdapter(MatchRow.class);
                        }
                        nextMatch = nextMatchAdapter.read(jsonReader);
                        continue;
                    }
                    case "top_player": {
                        TypeAdapter<Player> topPlayerAdapter = this.topPlayerAdapter;
                        if (topPlayerAdapter == null) {
                            topPlayerAdapter = this.topPlayerAdapter = this.gson.getAdapter(Player.class);
                        }
                        topPlayer = topPlayerAdapter.read(jsonReader);
                        continue;
                    }
                    // An empty JSON array gives an empty list, not null, so OverviewItems still
                    // shows the last-matches section.
                    case "last_five_match": {
                        TypeAdapter<List<LastMatch>> lastMatchesAdapter = this.lastMatchesAdapter;
                        if (lastMatchesAdapter == null) {
                            lastMatchesAdapter = this.lastMatchesAdapter = (TypeAdapter<List<LastMatch>>) this.gson
                                    .getAdapter(TypeToken.getParameterized(List.class, LastMatch.class));
                        }
                        lastMatches = lastMatchesAdapter.read(jsonReader);
                        continue;
                    }
                    case "wiki": {
                        TypeAdapter<String> wikiAdapter = this.wikiAdapter;
                        if (wikiAdapter == null) {
                            wikiAdapter = this.wikiAdapter = this.gson.getAdapter(String.class);
                        }
                        wiki = wikiAdapter.read(jsonReader);
                        continue;
                    }
                    // Unrecognized keys are skipped with their whole value, so new fields in the
                    // response are tolerated.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            // ParcelableTeamOverview accepts null for every property, so even an empty JSON object
            // produces an instance.
            return new ParcelableTeamOverview(nextMatch, topPlayer, lastMatches, wiki);
        }

        /**
         * Setters return the adapter for chaining after TeamOverview.adapter(gson).
         */
        public AutoTeamOverview.TeamOverviewTypeAdapter setDefaultNextMatch(MatchRow defaultNextMatch) {
            this.defaultNextMatch = defaultNextMatch;
            return this;
        }

        public AutoTeamOverview.TeamOverviewTypeAdapter setDefaultTopPlayer(Player defaultTopPlayer) {
            this.defaultTopPlayer = defaultTopPlayer;
            return this;
        }

        public AutoTeamOverview.TeamOverviewTypeAdapter setDefaultLastMatches(List<LastMatch> defaultLastMatches) {
            this.defaultLastMatches = defaultLastMatches;
            return this;
        }

        public AutoTeamOverview.TeamOverviewTypeAdapter setDefaultWiki(String defaultWiki) {
            this.defaultWiki = defaultWiki;
            return this;
        }

    }

}
