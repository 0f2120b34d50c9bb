/*
 * Gson TypeAdapter that converts Incident2 objects to and from a JSON object with the keys id,
 * type, is_home, participant, sub_player, time, elapsed_time, team_id, score, timestamp and
 * number. Writing emits every key in that fixed order, passing null for absent values. Reading
 * starts each field from a configurable default, overwrites it with any non-null JSON value,
 * ignores unknown keys and builds an Incident. The per-type delegate adapters are fetched lazily
 * from the Gson instance and cached in volatile fields shared by write and read, while the
 * setDefault methods only affect later reads.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract incident model that passes all eleven fields straight to IncidentValue; the JSON
 * handling lives in the nested adapter.
 */
abstract class MatchEvent extends IncidentValue {


    MatchEvent(String id, String type, boolean isHome, Player player, Player subPlayer, String time, String elapsedTime, String teamId, MatchScore score, Long date, Integer number) {
        super(id, type, isHome, player, subPlayer, time, elapsedTime, teamId, score, date, number);
    }

    /**
     * Works through the Incident2 interface; one instance keeps both its adapter caches and its
     * defaults, so changing defaults on a registered instance changes parsing for every caller
     * that uses it.
     */
    public static final class MatchEventTypeAdapter extends TypeAdapter<Incident2> {

        /**
         * Source of the delegate adapters; each one is looked up at first use rather than in the
         * constructor.
         */
        private final Gson gson;

        /**
         * Each cache starts null and is filled on first use; a thread copies the field into a
         * local first, so two threads racing on an empty cache each look the adapter up and one
         * assignment wins, which only repeats the lookup.
         */
        private volatile TypeAdapter<String> stringAdapter;

        private volatile TypeAdapter<Boolean> isHomeAdapter;

        /**
         * Shared by participant and sub_player, which both hold a Player.
         */
        private volatile TypeAdapter<Player> playerAdapter;

        private volatile TypeAdapter<MatchScore> scoreAdapter;

        private volatile TypeAdapter<Long> timestampAdapter;

        private volatile TypeAdapter<Integer> numberAdapter;

        /**
         * Values used for any key that is missing or JSON null in the input; all start null, and
         * defaultIsHome starts false.
         */
        private String defaultId = null;

        private String defaultType = null;

        private boolean defaultIsHome = false;

        private Player defaultPlayer = null;

        private Player defaultSubPlayer = null;

        private String defaultTime = null;

        private String defaultElapsedTime = null;

        private String defaultTeamId = null;

        private MatchScore defaultScore = null;

        private Long defaultDate = null;

        private Integer defaultNumber = null;

        public MatchEventTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes the fields in fixed key order; the JSON names differ from the accessors for
         * player ("participant") and date ("timestamp").
         */
        @Override
        public void write(JsonWriter jsonWriter, Incident2 object) throws IOException {
            // A null Incident2 becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // Absent values go through nullValue, so the key appears with null when the JsonWriter
            // serializes nulls; with that setting off, the writer drops both the name and the
            // value.
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("type");
            if (object.type() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.type());
            }
            // isHome is a primitive boolean, so is_home is always written, boxed for the Boolean
            // adapter.
            jsonWriter.name("is_home");
            TypeAdapter<Boolean> isHomeAdapter = this.isHomeAdapter;
            if (isHomeAdapter == null) {
                isHomeAdapter = gson.getAdapter(Boolean.class);
                this.isHomeAdapter = isHomeAdapter;
            }
            isHomeAdapter.write(jsonWriter, object.isHome());
            jsonWriter.name("participant");
            if (object.player() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Player> playerAdapter = this.playerAdapter;
                if (playerAdapter == null) {
                    playerAdapter = gson.getAdapter(Player.class);
                    this.playerAdapter = playerAdapter;
                }
                playerAdapter.write(jsonWriter, object.player());
            }
            jsonWriter.name("sub_player");
            if (object.subPlayer() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Player> playerAdapter = this.playerAdapter;
                if (playerAdapter == null) {
                    playerAdapter = gson.getAdapter(Player.class);
                    this.playerAdapter = playerAdapter;
                }
                playerAdapter.write(jsonWriter, object.subPlayer());
            }
            jsonWriter.name("time");
            if (object.time() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.time());
            }
            jsonWriter.name("elapsed_time");
            if (object.elapsedTime() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.elapsedTime());
            }
            jsonWriter.name("team_id");
            if (object.teamId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.teamId());
            }
            // score is handed to whatever adapter Gson resolves for MatchScore, so its nested
            // shape is decided there.
            jsonWriter.name("score");
            if (object.score() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<MatchScore> scoreAdapter = this.scoreAdapter;
                if (scoreAdapter == null) {
                    scoreAdapter = gson.getAdapter(MatchScore.class);
                    this.scoreAdapter = scoreAdapter;
                }
                scoreAdapter.write(jsonWriter, object.score());
            }
            // date() is written under the key timestamp as the Long adapter renders it; no unit
            // conversion happens here.
            jsonWriter.name("timestamp");
            if (object.date() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> timestampAdapter = this.timestampAdapter;
                if (timestampAdapter == null) {
                    timestampAdapter = gson.getAdapter(Long.class);
                    this.timestampAdapter = timestampAdapter;
                }
                timestampAdapter.write(jsonWriter, object.date());
            }
            jsonWriter.name("number");
            if (object.number() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> numberAdapter = this.numberAdapter;
                if (numberAdapter == null) {
                    numberAdapter = gson.getAdapter(Integer.class);
                    this.numberAdapter = numberAdapter;
                }
                numberAdapter.write(jsonWriter, object.number());
            }
            jsonWriter.endObject();
        }

        /**
         * Builds an Incident from a JSON object; for example, {"id":"7","is_home":null,"x":1}
         * yields id "7", isHome from defaultIsHome (false unless set), the key x skipped, and
         * every other field from its default.
         */
        @Override
        public Incident2 read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null Incident2, and the token is consumed so the reader stays
            // positioned after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the next token is not an object, for example a bare string or
            // an array.
            jsonReader.beginObject();
            // Copies the defaults into locals so parsing this object never changes the adapter's
            // own defaults for later reads.
            String defaultId = this.defaultId;
            String defaultType = this.defaultType;
            boolean defaultIsHome = this.defaultIsHome;
            Player defaultPlayer = this.defaultPlayer;
            Player defaultSubPlayer = this.defaultSubPlayer;
            String defaultTime = this.defaultTime;
            String defaultElapsedTime = this.defaultElapsedTime;
            String defaultTeamId = this.defaultTeamId;
            MatchScore defaultScore = this.defaultScore;
            Long defaultDate = this.defaultDate;
            Integer defaultNumber = this.defaultNumber;
            // Handles names in input order, but each name is matched on its own, so key order in
            // the JSON does not affect the result.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null value is consumed and skipped, leaving the default in place instead
                // of setting the field to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key appears more than once, the last non-null value wins, because each case
                // just reassigns its local.
                switch (_name) {
                    case "id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        defaultId = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "type": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        defaultType = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "is_home": {
                        TypeAdapter<Boolean> isHomeAdapter = this.isHomeAdapter;
                        if (isHomeAdapter == null) {
                            isHomeAdapter = gson.getAdapter(Boolean.class);
                            this.isHomeAdapter = isHomeAdapter;
                        }
                        // Unboxes the Boolean read here; a JSON null never reaches this line
                        // because of the check before the switch.
                        defaultIsHome = isHomeAdapter.read(jsonReader);
                        break;
                    }
                    case "participant": {
                        TypeAdapter<Player> playerAdapter = this.playerAdapter;
                        if (playerAdapter == null) {
                            playerAdapter = gson.getAdapter(Player.class);
                            this.playerAdapter = playerAdapter;
                        }
                        defaultPlayer = playerAdapter.read(jsonReader);
                        break;
                    }
                    case "sub_player": {
                        TypeAdapter<Player> playerAdapter = this.playerAdapter;
                        if (playerAdapter == null) {
                            playerAdapter = gson.getAdapter(Player.class);
                            this.playerAdapter = playerAdapter;
                        }
                        defaultSubPlayer = playerAdapter.read(jsonReader);
                        break;
                    }
                    case "time": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        defaultTime = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "elapsed_time": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        defaultElapsedTime = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "team_id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        defaultTeamId = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "score": {
                        TypeAdapter<MatchScore> scoreAdapter = this.scoreAdapter;
                        if (scoreAdapter == null) {
                            scoreAdapter = gson.getAdapter(MatchScore.class);
                            this.scoreAdapter = scoreAdapter;
                        }
                        defaultScore = scoreAdapter.read(jsonReader);
                        break;
                    }
                    case "timestamp": {
                        TypeAdapter<Long> timestampAdapter = this.timestampAdapter;
                        if (timestampAdapter == null) {
                            timestampAdapter = gson.getAdapter(Long.class);
                            this.timestampAdapter = timestampAdapter;
                        }
                        defaultDate = timestampAdapter.read(jsonReader);
                        break;
                    }
                    case "number": {
                        TypeAdapter<Integer> numberAdapter = this.numberAdapter;
                        if (numberAdapter == null) {
                            numberAdapter = gson.getAdapter(Integer.class);
                            this.numberAdapter = numberAdapter;
                        }
                        defaultNumber = numberAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their whole value skipped, nested objects included, so
                    // extra fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the caller's reader continues after this incident.
            jsonReader.endObject();
            // Non-null results are Incident instances, so the subtype of a written Incident2 is
            // not preserved on a round trip.
            return new Incident(defaultId, defaultType, defaultIsHome, defaultPlayer, defaultSubPlayer, defaultTime, defaultElapsedTime, defaultTeamId, defaultScore, defaultDate, defaultNumber);
        }

        /**
         * Chainable setters; each returns this and changes the value that later read calls use for
         * a missing or null key, without affecting write.
         */
        public MatchEventTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public MatchEventTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        /**
         * Applies only when is_home is missing or null; an explicit true or false in the JSON
         * still overrides it.
         */
        public MatchEventTypeAdapter setDefaultIsHome(boolean defaultIsHome) {
            this.defaultIsHome = defaultIsHome;
            return this;
        }

        public MatchEventTypeAdapter setDefaultPlayer(Player defaultPlayer) {
            this.defaultPlayer = defaultPlayer;
            return this;
        }

        public MatchEventTypeAdapter setDefaultSubPlayer(Player defaultSubPlayer) {
            this.defaultSubPlayer = defaultSubPlayer;
            return this;
        }

        public MatchEventTypeAdapter setDefaultTime(String defaultTime) {
            this.defaultTime = defaultTime;
            return this;
        }

        public MatchEventTypeAdapter setDefaultElapsedTime(String defaultElapsedTime) {
            this.defaultElapsedTime = defaultElapsedTime;
            return this;
        }

        public MatchEventTypeAdapter setDefaultTeamId(String defaultTeamId) {
            this.defaultTeamId = defaultTeamId;
            return this;
        }

        public MatchEventTypeAdapter setDefaultScore(MatchScore defaultScore) {
            this.defaultScore = defaultScore;
            return this;
        }

        /**
         * Fills the date field when the timestamp key is absent or null.
         */
        public MatchEventTypeAdapter setDefaultDate(Long defaultDate) {
            this.defaultDate = defaultDate;
            return this;
        }

        public MatchEventTypeAdapter setDefaultNumber(Integer defaultNumber) {
            this.defaultNumber = defaultNumber;
            return this;
        }

    }
}
