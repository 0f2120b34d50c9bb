/*
 * Provides a concrete league-and-matches group and a Gson adapter that turns any MatchGroup into a
 * JSON object with "league" and "matches" keys and back. On first use, the adapter looks up the
 * League and List<MatchItem> adapters from the shared Gson and caches them. Reading starts from
 * configurable defaults, overlays any non-null keys that arrive, and always builds a
 * LeagueMatchesValue, so a round trip turns any MatchGroup implementation into this class.
 */
package app.match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import app.model3.League;
import app.model3.MatchItem;
import com.google.gson.reflect.TypeToken;

final class LeagueMatchesValue extends CalendarMatchGroupImpl {

    LeagueMatchesValue(League league, List<MatchItem> matchList) {
        super(league, matchList);
    }

    public static final class LeagueMatchesAdapter extends TypeAdapter<MatchGroup> {
        /**
         * Cached on first use and volatile, so a thread sees an adapter stored by another thread;
         * if two threads race, each fetches from Gson and stores its own.
         */
        private volatile TypeAdapter<List<MatchItem>> list_corebetMatchItem_adapter;
        private volatile TypeAdapter<League> league_adapter;
        private final Gson gson;
        /**
         * Used by read when the JSON omits "league" or sends it as null; it stays null unless set
         * through setDefaultLeague.
         */
        private League defaultLeague = null;
        private List<MatchItem> defaultMatchList = null;

        public LeagueMatchesAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchGroup object) throws IOException {
            // A null group becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("league");
            // Both keys are always written, with JSON null for a missing part.
            if (object.league() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<League> league_adapter = this.league_adapter;
                if (league_adapter == null) {
                    league_adapter = gson.getAdapter(League.class);
                    this.league_adapter = league_adapter;
                }
                league_adapter.write(jsonWriter, object.league());
            }
            jsonWriter.name("matches");
            if (object.matchList() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<MatchItem>> list_corebetMatchItem_adapter = this.list_corebetMatchItem_adapter;
                if (list_corebetMatchItem_adapter == null) {
                    // The parameterized TypeToken makes Gson return an adapter for List<MatchItem>
                    // instead of one for a raw List; the cast is unchecked.
                    list_corebetMatchItem_adapter = (TypeAdapter<List<MatchItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchItem.class));
                    this.list_corebetMatchItem_adapter = list_corebetMatchItem_adapter;
                }
                list_corebetMatchItem_adapter.write(jsonWriter, object.matchList());
            }
            jsonWriter.endObject();
        }

        @Override
        public MatchGroup read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null group, not an empty one.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            League _league = defaultLeague;
            List<MatchItem> _matchList = defaultMatchList;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value for any key is consumed and ignored, so that field keeps its
                // default; for example {"league":null,"matches":[...]} gives defaultLeague plus
                // the parsed list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "league":
                        TypeAdapter<League> league_adapter = this.league_adapter;
                        if (league_adapter == null) {
                            league_adapter = gson.getAdapter(League.class);
                            this.league_adapter = league_adapter;
                        }
                        _league = league_adapter.read(jsonReader);
                        break;
                    case "matches":
                        TypeAdapter<List<MatchItem>> list_corebetMatchItem_adapter = this.list_corebetMatchItem_adapter;
                        if (list_corebetMatchItem_adapter == null) {
                            list_corebetMatchItem_adapter = (TypeAdapter<List<MatchItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchItem.class));
                            this.list_corebetMatchItem_adapter = list_corebetMatchItem_adapter;
                        }
                        _matchList = list_corebetMatchItem_adapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped whole, including any nested objects or arrays.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // If a key appears twice, the last non-null value wins.
            return new LeagueMatchesValue(_league, _matchList);
        }

        /**
         * Returns this so that defaults can be chained when building the adapter.
         */
        public LeagueMatchesAdapter setDefaultLeague(League defaultLeague) {
            this.defaultLeague = defaultLeague;
            return this;
        }

        public LeagueMatchesAdapter setDefaultMatchList(List<MatchItem> defaultMatchList) {
            this.defaultMatchList = defaultMatchList;
            return this;
        }
    }
}
