/*
 * Maps a favorite-count record of five strings (league, team, player, match, news) to and from a
 * flat JSON object with Gson. The abstract base only forwards the five values to
 * FavoriteCountsBase. The nested adapter writes the five fields under fixed snake_case keys. It
 * reads them back into a new SportsCountsParcelable, starting each field from a per-adapter
 * default. Both directions share one String adapter, which is fetched from the supplied Gson on
 * first use and then cached.
 */
package app.userstate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no state of its own; the five count strings pass to FavoriteCountsBase in the order they
 * are received.
 */
abstract class CountsPropertiesBase extends FavoriteCountsBase {
    CountsPropertiesBase(String leagueCount, String teamCount, String playerCount, String matchCount, String newsCount) {
        super(leagueCount, teamCount, playerCount, matchCount, newsCount);
    }

    /**
     * Write accepts any FavoriteStats, but read always produces a SportsCountsParcelable, whatever
     * concrete type was written.
     */
    public static final class CountsJsonAdapter extends TypeAdapter<UserStats.FavoriteStats> {
        private final Gson gson;
        /**
         * Filled by whichever method first meets a non-null field. It is volatile so a reference
         * stored by one thread is seen by others. If two threads race, each calls getAdapter and
         * stores its result.
         */
        private volatile TypeAdapter<String> stringAdapter;


        /**
         * Starting values for read: a field keeps its default when its key is missing or its value
         * is JSON null. All five stay null unless a setter changes them.
         */
        private String defaultLeagueCount = null;
        private String defaultTeamCount = null;
        private String defaultPlayerCount = null;

        private String defaultMatchCount = null;
        private String defaultNewsCount = null;

        public CountsJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override 
        public void write(JsonWriter out, UserStats.FavoriteStats object) throws IOException {
            // A null record becomes a JSON null, not an empty object.
            if (object == null) {
                out.nullValue();
                return;
            }
            // Keys are emitted in the fixed order league, team, player, match, news; read accepts
            // them in any order.
            out.beginObject();
            out.name("league_count");
            // A null field goes through nullValue after its name, so whether the key appears as
            // null or is dropped depends on the writer's null-serialization setting.
            if (object.leagueCount() == null) {
                out.nullValue();
            } else {
                // Reads the volatile field once into a local so the null check and the write call
                // use the same reference.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, object.leagueCount());
            }
            out.name("team_count");
            if (object.teamCount() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(out, object.teamCount());
            }
            out.name("player_count");
            if (object.playerCount() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                if (stringAdapter3 == null) {
                    stringAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter3;
                }
                stringAdapter3.write(out, object.playerCount());
            }
            out.name("match_count");
            if (object.matchCount() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                if (stringAdapter4 == null) {
                    stringAdapter4 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter4;
                }
                stringAdapter4.write(out, object.matchCount());
            }
            out.name("news_count");
            if (object.newsCount() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter5 = this.stringAdapter;
                if (stringAdapter5 == null) {
                    stringAdapter5 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter5;
                }
                stringAdapter5.write(out, object.newsCount());
            }
            out.endObject();
        }

        @Override 
        public UserStats.FavoriteStats read(JsonReader in) throws IOException {
            // A top-level JSON null reads back as null, matching what write emits for a null
            // record.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Example: with setDefaultNewsCount("0") and input {"league_count":"2"}, the result
            // has league "2", news "0" and the other three null.
            String leagueCount = this.defaultLeagueCount;
            String teamCount = this.defaultTeamCount;
            String playerCount = this.defaultPlayerCount;
            String matchCount = this.defaultMatchCount;
            String newsCount = this.defaultNewsCount;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Skipping an explicit null leaves the default, or a value from an earlier
                // duplicate key, in place; among duplicate non-null keys the last one wins.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "team_count": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        teamCount = stringAdapter.read(in);
                        break;
                    }
                    case "player_count": {
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter2;
                        }
                        playerCount = stringAdapter2.read(in);
                        break;
                    }
                    case "news_count": {
                        TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                        if (stringAdapter3 == null) {
                            stringAdapter3 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter3;
                        }
                        newsCount = stringAdapter3.read(in);
                        break;
                    }
                    case "league_count": {
                        TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                        if (stringAdapter4 == null) {
                            stringAdapter4 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter4;
                        }
                        leagueCount = stringAdapter4.read(in);
                        break;
                    }
                    case "match_count": {
                        TypeAdapter<String> stringAdapter5 = this.stringAdapter;
                        if (stringAdapter5 == null) {
                            stringAdapter5 = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter5;
                        }
                        matchCount = stringAdapter5.read(in);
                        break;
                    }
                    // Unknown keys are consumed with skipValue so the reader moves on to the next
                    // name instead of failing.
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // Arguments go in constructor order league, team, player, match, news, which differs
            // from the order the switch lists its cases.
            return new SportsCountsParcelable(leagueCount, teamCount, playerCount, matchCount, newsCount);
        }

        /**
         * Each setter returns the adapter for chaining and changes only later reads; write never
         * uses the defaults.
         */
        public CountsJsonAdapter setDefaultLeagueCount(String leagueCount) {
            this.defaultLeagueCount = leagueCount;
            return this;
        }

        public CountsJsonAdapter setDefaultTeamCount(String teamCount) {
            this.defaultTeamCount = teamCount;
            return this;
        }

        public CountsJsonAdapter setDefaultPlayerCount(String playerCount) {
            this.defaultPlayerCount = playerCount;
            return this;
        }

        public CountsJsonAdapter setDefaultMatchCount(String matchCount) {
            this.defaultMatchCount = matchCount;
            return this;
        }

        public CountsJsonAdapter setDefaultNewsCount(String newsCount) {
            this.defaultNewsCount = newsCount;
            return this;
        }
    }
}
