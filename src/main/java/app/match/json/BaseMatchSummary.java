/*
 * Maps the match-summary JSON object to and from MatchEvent through a Gson TypeAdapter covering
 * six keys: man_of_match, incidents, about_match, latest_matches, ranking and key_players. write
 * emits every key in that fixed order, with JSON null for absent values. read takes the keys in
 * any order, ignores unknown keys and JSON nulls, and returns a ParcelableMatchEvent. Each nested
 * adapter is fetched from the supplied Gson on first use and cached in a volatile field, so that
 * Gson instance decides how the nested types are encoded. Defaults set through chained setters
 * seed any key the input lacks.
 */
package app.match.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import sports.model.AboutItem2;
import sports.model.ChannelItem;
import sports.model.Incident2;
import sports.model.Team;

import java.io.IOException;
import java.util.List;

/**
 * Abstract base that passes the six summary parts straight to MatchEventBase; the conversion logic
 * lives in the nested adapter.
 */
abstract class BaseMatchSummary extends MatchEventBase {

    BaseMatchSummary(ChannelItem manOfTheMatch,
                     List<Incident2> incidents,
                     List<AboutItem2> aboutMatchItems,
                     LatestMatches latestMatches,
                     List<Team> ranking,
                     List<KeyPlayer> keyPlayers) {
        super(manOfTheMatch,
                incidents,
                aboutMatchItems,
                latestMatches,
                ranking,
                keyPlayers);
    }

    /**
     * Holds one Gson and the sub-adapters it resolves lazily, so reusing one instance avoids
     * repeated getAdapter lookups across reads and writes.
     */
    public static final class MatchSummaryTypeAdapter
            extends TypeAdapter<MatchEvent> {

        private final Gson gson;
        /**
         * Cached sub-adapters, each null until its key is first read or written; the list adapters
         * are built with TypeToken.getParameterized so Gson sees the element type.
         */
        private volatile TypeAdapter<ChannelItem> playerEdirItem_adapter;
        private volatile TypeAdapter<List<Incident2>> incidents_adapter;
        private volatile TypeAdapter<List<AboutItem2>> aboutItems_adapter;
        private volatile TypeAdapter<LatestMatches> latestMatches_adapter;
        private volatile TypeAdapter<List<Team>> ranking_adapter;
        private volatile TypeAdapter<List<KeyPlayer>> keyPlayer_adapter;
        /**
         * Seed values for read; all start as null, so without the setters a missing key yields a
         * null part in the result.
         */
        private ChannelItem defaultManOfTheMatch = null;
        private List<Incident2> defaultIncidents = null;
        private List<AboutItem2> defaultAboutMatchItems = null;
        private LatestMatches defaultLatestMatches = null;
        private List<Team> defaultRanking = null;
        private List<KeyPlayer> defaultKeyPlayers = null;


        public MatchSummaryTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes the keys in a fixed order whichever values are set; for example, an event with
         * only incidents produces man_of_match:null, then the serialized list, then four more
         * nulls.
         */
        @Override
        public void write(JsonWriter jsonWriter, MatchEvent object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("man_of_match");
            if (object.manOfTheMatch() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied to a local once, so the null check and the write
                // use the same reference even if another thread stores the field in between.
                TypeAdapter<ChannelItem> playerEdirItem_adapter = this.playerEdirItem_adapter;
                if (playerEdirItem_adapter == null) {
                    this.playerEdirItem_adapter = playerEdirItem_adapter = gson.getAdapter(ChannelItem.class);
                }
                playerEdirItem_adapter.write(jsonWriter, object.manOfTheMatch());
            }
            jsonWriter.name("incidents");
            if (object.incidents() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Incident2>> items_adapter = this.incidents_adapter;
                if (items_adapter == null) {
                    // The cast is unchecked; it holds because the token is built from List and
                    // Incident2, the same types the field declares.
                    this.incidents_adapter = items_adapter = (TypeAdapter<List<Incident2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Incident2.class));
                }
                items_adapter.write(jsonWriter, object.incidents());
            }
            jsonWriter.name("about_match");
            if (object.aboutMatchItems() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<AboutItem2>> aboutItems_adapter = this.aboutItems_adapter;
                if (aboutItems_adapter == null) {
                    this.aboutItems_adapter = aboutItems_adapter = (TypeAdapter<List<AboutItem2>>) gson.getAdapter(TypeToken.getParameterized(List.class, AboutItem2.class));
                }
                aboutItems_adapter.write(jsonWriter, object.aboutMatchItems());
            }
            // latest_matches is a single object rather than a list, so its adapter is requested by
            // class directly.
            jsonWriter.name("latest_matches");
            if (object.latestMatches() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<LatestMatches> latestMatches_adapter = this.latestMatches_adapter;
                if (latestMatches_adapter == null) {
                    this.latestMatches_adapter = latestMatches_adapter = gson.getAdapter(LatestMatches.class);
                }
                latestMatches_adapter.write(jsonWriter, object.latestMatches());
            }
            jsonWriter.name("ranking");
            if (object.ranking() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Team>> ranking_adapter = this.ranking_adapter;
                if (ranking_adapter == null) {
                    this.ranking_adapter = ranking_adapter = (TypeAdapter<List<Team>>) gson.getAdapter(TypeToken.getParameterized(List.class, Team.class));
                }
                ranking_adapter.write(jsonWriter, object.ranking());
            }
            // Each element goes through whatever adapter the Gson instance holds for KeyPlayer.
            jsonWriter.name("key_players");
            if (object.keyPlayers() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<KeyPlayer>> keyPlayer_adapter = this.keyPlayer_adapter;
                if (keyPlayer_adapter == null) {
                    this.keyPlayer_adapter = keyPlayer_adapter = (TypeAdapter<List<KeyPlayer>>) gson.getAdapter(TypeToken.getParameterized(List.class, KeyPlayer.class));
                }
                keyPlayer_adapter.write(jsonWriter, object.keyPlayers());
            }
            jsonWriter.endObject();
        }

        /**
         * Starts from the defaults and replaces a local each time its key appears. The six locals
         * reach the constructor only after endObject, so a malformed object throws before any
         * result is built.
         */
        @Override
        public MatchEvent read(JsonReader jsonReader) throws IOException {
            JsonToken peek = jsonReader.peek();
            if (peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            ChannelItem manOfTheMatch = defaultManOfTheMatch;
            List<Incident2> incidents = defaultIncidents;
            List<AboutItem2> aboutItems = defaultAboutMatchItems;
            LatestMatches latestMatches = defaultLatestMatches;
            List<Team> ranking = defaultRanking;
            List<KeyPlayer> keyPlayer = defaultKeyPlayers;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed before the switch, so {"ranking":null} keeps
                // defaultRanking instead of clearing it, and the sub-adapters never see a null
                // token here.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A key seen twice keeps its last value, because each case simply reassigns its
                // local.
                switch (_name) {
                    case "man_of_match": {
                        TypeAdapter<ChannelItem> playerEdirItem_adapter = this.playerEdirItem_adapter;
                        if (playerEdirItem_adapter == null) {
                            this.playerEdirItem_adapter = playerEdirItem_adapter = gson.getAdapter(ChannelItem.class);
                        }
                        manOfTheMatch = playerEdirItem_adapter.read(jsonReader);
                        continue;
                    }
                    case "incidents": {
                        TypeAdapter<List<Incident2>> incidents_adapter = this.incidents_adapter;
                        if (incidents_adapter == null) {
                            // Reads share this cache with write, so whichever path handles
                            // incidents first resolves the adapter for both.
                            this.incidents_adapter = incidents_adapter = (TypeAdapter<List<Incident2>>) gson.getAdapter(TypeToken.getParameterized(List.class, Incident2.class));
                        }
                        incidents = incidents_adapter.read(jsonReader);
                        continue;
                    }
                    case "about_match": {
                        TypeAdapter<List<AboutItem2>> aboutItems_adapter = this.aboutItems_adapter;
                        if (aboutItems_adapter == null) {
                            this.aboutItems_adapter = aboutItems_adapter = (TypeAdapter<List<AboutItem2>>) gson.getAdapter(TypeToken.getParameterized(List.class, AboutItem2.class));
                        }
                        aboutItems = aboutItems_adapter.read(jsonReader);
                        continue;
                    }
                    case "latest_matches": {
                        TypeAdapter<LatestMatches> latestMatches_adapter = this.latestMatches_adapter;
                        if (latestMatches_adapter == null) {
                            this.latestMatches_adapter = latestMatches_adapter = gson.getAdapter(LatestMatches.class);
                        }
                        latestMatches = latestMatches_adapter.read(jsonReader);
                        continue;
                    }
                    case "ranking": {
                        TypeAdapter<List<Team>> ranking_adapter = this.ranking_adapter;
                        if (ranking_adapter == null) {
                            this.ranking_adapter = ranking_adapter = (TypeAdapter<List<Team>>) gson.getAdapter(TypeToken.getParameterized(List.class, Team.class));
                        }
                        ranking = ranking_adapter.read(jsonReader);
                        continue;
                    }
                    case "key_players": {
                        TypeAdapter<List<KeyPlayer>> keyPlayer_adapter = this.keyPlayer_adapter;
                        if (keyPlayer_adapter == null) {
                            this.keyPlayer_adapter = keyPlayer_adapter = (TypeAdapter<List<KeyPlayer>>) gson.getAdapter(TypeToken.getParameterized(List.class, KeyPlayer.class));
                        }
                        keyPlayer = keyPlayer_adapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped along with their whole value, so the loop stays
                    // aligned on the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Worked case: {"incidents":[...],"extra":{}} with no defaults set yields an event
            // holding that incident list, with the other five parts null.
            return new ParcelableMatchEvent(
                    manOfTheMatch,
                    incidents,
                    aboutItems,
                    latestMatches,
                    ranking,
                    keyPlayer
            );
        }

        /**
         * Setters store a default for later reads and return this so they can be chained, as in
         * new MatchSummaryTypeAdapter(gson).setDefaultIncidents(list).setDefaultRanking(teams).
         */
        public MatchSummaryTypeAdapter setDefaultManOfTheMatch(ChannelItem defaultManOfTheMatch) {
            this.defaultManOfTheMatch = defaultManOfTheMatch;
            return this;
        }

        /**
         * The list is stored by reference and placed as it is into every result that lacks
         * incidents, so those results all share one list.
         */
        public MatchSummaryTypeAdapter setDefaultIncidents(List<Incident2> defaultIncidents) {
            this.defaultIncidents = defaultIncidents;
            return this;
        }

        public MatchSummaryTypeAdapter setDefaultAboutMatchItems(List<AboutItem2> defaultAboutMatchItems) {
            this.defaultAboutMatchItems = defaultAboutMatchItems;
            return this;
        }

        public MatchSummaryTypeAdapter setDefaultLatestMatches(LatestMatches defaultLatestMatches) {
            this.defaultLatestMatches = defaultLatestMatches;
            return this;
        }

        public MatchSummaryTypeAdapter setDefaultRanking(List<Team> defaultRanking) {
            this.defaultRanking = defaultRanking;
            return this;
        }

        public MatchSummaryTypeAdapter setDefaultKeyPlayers(List<KeyPlayer> defaultKeyPlayers) {
            this.defaultKeyPlayers = defaultKeyPlayers;
            return this;
        }
    }
}
