/*
 * Reads and writes Player2 lineup entries as JSON objects through a Gson TypeAdapter, next to an
 * abstract value class that passes its five properties up to ParticipantPropertiesValue. The
 * adapter writes five fixed keys and emits an explicit null for each absent property. On reading,
 * it starts from configurable per-property defaults, overwrites them with each non-null value
 * found and returns a PlayerValue2. Nested values go to adapters fetched lazily from the supplied
 * Gson and cached in volatile fields shared by read and write. total_played_match and stat share
 * one cached Player2.Stat adapter.
 */
package sports.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AutoLineupMember extends ParticipantPropertiesValue {
    AutoLineupMember(Integer shirtNumber, Point3 position, StarRank2 participantRank,
            Player2.Stat totalPlayedMatch, Player2.Stat stat) {
        super(shirtNumber, position, participantRank, totalPlayedMatch, stat);
    }

    /**
     * Every nested value is handed to gson.getAdapter for its class, so the Gson passed in decides
     * how Point3, StarRank2 and Player2.Stat are encoded.
     */
    public static final class GsonAdapter extends TypeAdapter<Player2> {
        private final Gson gson;
        /**
         * Each adapter is looked up on first use and then cached. volatile makes a cached value
         * visible to other threads, and two threads racing on a null field each do their own
         * lookup.
         */
        private volatile TypeAdapter<Integer> shirtNumberAdapter;
        private volatile TypeAdapter<Point3> positionAdapter;
        private volatile TypeAdapter<StarRank2> participantRankAdapter;
        private volatile TypeAdapter<Player2.Stat> participantStatAdapter;
        /**
         * Starting values for read(); one stays in the result whenever its key is missing or holds
         * JSON null. write() never uses them.
         */
        private Integer defaultShirtNumber = null;
        private Point3 defaultPosition = null;
        private StarRank2 defaultParticipantRank = null;
        private Player2.Stat defaultTotalPlayedMatch = null;
        private Player2.Stat defaultStat = null;

        public GsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Player2 object) throws IOException {
            // A null Player2 becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Every key is written in this fixed order even when its value is null, so the output
            // always has all five names.
            jsonWriter.beginObject();
            jsonWriter.name("shirt_number");
            if (object.shirtNumber() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local so the null check and the write use
                // the same adapter.
                TypeAdapter<Integer> shirtNumberAdapter = this.shirtNumberAdapter;
                if (shirtNumberAdapter == null) {
                    shirtNumberAdapter = this.gson.getAdapter(Integer.class);
                    this.shirtNumberAdapter = shirtNumberAdapter;
                }
                shirtNumberAdapter.write(jsonWriter, object.shirtNumber());
            }
            jsonWriter.name("lineup_position");
            if (object.position() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Point3> positionAdapter = this.positionAdapter;
                if (positionAdapter == null) {
                    positionAdapter = this.gson.getAdapter(Point3.class);
                    this.positionAdapter = positionAdapter;
                }
                positionAdapter.write(jsonWriter, object.position());
            }
            jsonWriter.name("participant_ranking");
            if (object.participantRank() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<StarRank2> participantRankAdapter = this.participantRankAdapter;
                if (participantRankAdapter == null) {
                    participantRankAdapter = this.gson.getAdapter(StarRank2.class);
                    this.participantRankAdapter = participantRankAdapter;
                }
                participantRankAdapter.write(jsonWriter, object.participantRank());
            }
            jsonWriter.name("total_played_match");
            if (object.totalPlayedMatch() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Player2.Stat> participantStatAdapter = this.participantStatAdapter;
                if (participantStatAdapter == null) {
                    participantStatAdapter = this.gson.getAdapter(Player2.Stat.class);
                    this.participantStatAdapter = participantStatAdapter;
                }
                participantStatAdapter.write(jsonWriter, object.totalPlayedMatch());
            }
            jsonWriter.name("stat");
            if (object.stat() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Player2.Stat> participantStatAdapter = this.participantStatAdapter;
                if (participantStatAdapter == null) {
                    participantStatAdapter = this.gson.getAdapter(Player2.Stat.class);
                    this.participantStatAdapter = participantStatAdapter;
                }
                participantStatAdapter.write(jsonWriter, object.stat());
            }
            jsonWriter.endObject();
        }

        /**
         * Each default setter returns this, so several defaults can be set in one chained
         * expression. A new default applies to reads that begin after the call.
         */
        public GsonAdapter setDefaultShirtNumber(Integer defaultShirtNumber) {
            this.defaultShirtNumber = defaultShirtNumber;
            return this;
        }

        public GsonAdapter setDefaultPosition(Point3 defaultPosition) {
            this.defaultPosition = defaultPosition;
            return this;
        }

        public GsonAdapter setDefaultParticipantRank(StarRank2 defaultParticipantRank) {
            this.defaultParticipantRank = defaultParticipantRank;
            return this;
        }

        public GsonAdapter setDefaultTotalPlayedMatch(Player2.Stat defaultTotalPlayedMatch) {
            this.defaultTotalPlayedMatch = defaultTotalPlayedMatch;
            return this;
        }

        public GsonAdapter setDefaultStat(Player2.Stat defaultStat) {
            this.defaultStat = defaultStat;
            return this;
        }

        @Override
        public Player2 read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each local begins at its configured default, so a property whose key is absent keeps
            // that default.
            Integer shirtNumber = this.defaultShirtNumber;
            Point3 position = this.defaultPosition;
            StarRank2 participantRank = this.defaultParticipantRank;
            Player2.Stat totalPlayedMatch = this.defaultTotalPlayedMatch;
            Player2.Stat stat = this.defaultStat;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key holding JSON null is consumed and skipped, leaving the default in place
                // instead of null. Worked example: with setDefaultShirtNumber(10), both {} and
                // {"shirt_number":null} give shirtNumber 10, while {"shirt_number":7} gives 7.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // If a key repeats, the later value wins, because each case simply reassigns its
                // local.
                switch (_name) {
                    case "shirt_number": {
                        TypeAdapter<Integer> shirtNumberAdapter = this.shirtNumberAdapter;
                        if (shirtNumberAdapter == null) {
                            shirtNumberAdapter = this.gson.getAdapter(Integer.class);
                            this.shirtNumberAdapter = shirtNumberAdapter;
                        }
                        shirtNumber = shirtNumberAdapter.read(jsonReader);
                        break;
                    }
                    case "lineup_position": {
                        TypeAdapter<Point3> positionAdapter = this.positionAdapter;
                        if (positionAdapter == null) {
                            positionAdapter = this.gson.getAdapter(Point3.class);
                            this.positionAdapter = positionAdapter;
                        }
                        position = positionAdapter.read(jsonReader);
                        break;
                    }
                    case "participant_ranking": {
                        TypeAdapter<StarRank2> participantRankAdapter = this.participantRankAdapter;
                        if (participantRankAdapter == null) {
                            participantRankAdapter = this.gson.getAdapter(StarRank2.class);
                            this.participantRankAdapter = participantRankAdapter;
                        }
                        participantRank = participantRankAdapter.read(jsonReader);
                        break;
                    }
                    case "total_played_match": {
                        TypeAdapter<Player2.Stat> participantStatAdapter = this.participantStatAdapter;
                        if (participantStatAdapter == null) {
                            participantStatAdapter = this.gson.getAdapter(Player2.Stat.class);
                            this.participantStatAdapter = participantStatAdapter;
                        }
                        totalPlayedMatch = participantStatAdapter.read(jsonReader);
                        break;
                    }
                    case "stat": {
                        TypeAdapter<Player2.Stat> participantStatAdapter = this.participantStatAdapter;
                        if (participantStatAdapter == null) {
                            participantStatAdapter = this.gson.getAdapter(Player2.Stat.class);
                            this.participantStatAdapter = participantStatAdapter;
                        }
                        stat = participantStatAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // fields do not stop parsing.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Always builds a PlayerValue2, whichever concrete Player2 was written.
            return new PlayerValue2(shirtNumber, position, participantRank, totalPlayedMatch, stat);
        }
    }
}
