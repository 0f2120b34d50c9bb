/*
 * Gson TypeAdapter for season spending split into five positions: goal_keeper, defender,
 * midfielder, attacker and coach, each a PositionStats object. Writing emits every key, as null
 * when a position is missing, and passes each value to one PositionStats adapter taken from the
 * shared Gson. Reading maps each key to a slot index and reads known non-null values through that
 * same adapter. Absent or null keys keep the configured defaults, other keys are skipped, and the
 * result is a LineupParcel built from the five slots.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only forwards the five positions to TransferSeasonData's constructor. The nested adapter is what
 * builds LineupParcel instances.
 */
abstract class TeamLineupValue extends TransferSeasonData {
    TeamLineupValue(TransferSummary.PositionStats goalKeeper,
                    TransferSummary.PositionStats defender,
                    TransferSummary.PositionStats midfielder,
                    TransferSummary.PositionStats attacker,
                    TransferSummary.PositionStats coach) {
        super(goalKeeper, defender, midfielder, attacker, coach);
    }

    public static final class TeamLineupTypeAdapter extends TypeAdapter<TransferSummary.SeasonData> {
        private final Gson gson;
        /**
         * One adapter serves all five positions because they share the PositionStats type. It is
         * looked up lazily and cached, and the adapter returned depends on what the Gson instance
         * has registered for PositionStats.
         */
        private volatile TypeAdapter<TransferSummary.PositionStats> playerAdapter;
        /**
         * Fallback for each position when its key is absent or null in the JSON. Each stays null
         * unless set through the setters before reading.
         */
        private TransferSummary.PositionStats defaultGoalKeeper = null;
        private TransferSummary.PositionStats defaultDefender = null;
        private TransferSummary.PositionStats defaultMidfielder = null;
        private TransferSummary.PositionStats defaultAttacker = null;
        private TransferSummary.PositionStats defaultCoach = null;

        public TeamLineupTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * The output key order is fixed: goal_keeper, defender, midfielder, attacker, coach. The
         * configured defaults play no part in writing.
         */
        public void write(JsonWriter out, TransferSummary.SeasonData object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("goal_keeper");
            if (object.goalKeeper() == null) {
                out.nullValue();
            } else {
                // The volatile field is copied to a local, so the null check and the write see one
                // reference. A null field triggers one getAdapter call, and its result is stored
                // for the later positions and for read.
                TypeAdapter<TransferSummary.PositionStats> playerAdapter = this.playerAdapter;
                if (playerAdapter == null) {
                    playerAdapter = this.gson.getAdapter(TransferSummary.PositionStats.class);
                    this.playerAdapter = playerAdapter;
                }
                playerAdapter.write(out, object.goalKeeper());
            }
            out.name("defender");
            if (object.defender() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TransferSummary.PositionStats> playerAdapter2 = this.playerAdapter;
                if (playerAdapter2 == null) {
                    playerAdapter2 = this.gson.getAdapter(TransferSummary.PositionStats.class);
                    this.playerAdapter = playerAdapter2;
                }
                playerAdapter2.write(out, object.defender());
            }
            out.name("midfielder");
            if (object.midfielder() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TransferSummary.PositionStats> playerAdapter3 = this.playerAdapter;
                if (playerAdapter3 == null) {
                    playerAdapter3 = this.gson.getAdapter(TransferSummary.PositionStats.class);
                    this.playerAdapter = playerAdapter3;
                }
                playerAdapter3.write(out, object.midfielder());
            }
            out.name("attacker");
            // The attacker key is written from the attaker() accessor.
            if (object.attaker() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TransferSummary.PositionStats> playerAdapter4 = this.playerAdapter;
                if (playerAdapter4 == null) {
                    playerAdapter4 = this.gson.getAdapter(TransferSummary.PositionStats.class);
                    this.playerAdapter = playerAdapter4;
                }
                playerAdapter4.write(out, object.attaker());
            }
            out.name("coach");
            if (object.coach() == null) {
                out.nullValue();
            } else {
                TypeAdapter<TransferSummary.PositionStats> playerAdapter5 = this.playerAdapter;
                if (playerAdapter5 == null) {
                    playerAdapter5 = this.gson.getAdapter(TransferSummary.PositionStats.class);
                    this.playerAdapter = playerAdapter5;
                }
                playerAdapter5.write(out, object.coach());
            }
            out.endObject();
        }

        public TransferSummary.SeasonData read(JsonReader in) throws IOException {
            // A JSON null in place of the object returns null, not an empty lineup.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each slot starts at its default. JSON without "coach", for example, yields
            // defaultCoach, which is null unless setDefaultCoach was called.
            TransferSummary.PositionStats goal_keeper = this.defaultGoalKeeper;
            TransferSummary.PositionStats defender = this.defaultDefender;
            TransferSummary.PositionStats midfielder = this.defaultMidfielder;
            TransferSummary.PositionStats atacker = this.defaultAttacker;
            TransferSummary.PositionStats coach = this.defaultCoach;
            // Runs until the object's closing brace. Keys may arrive in any order, and a repeated
            // key overwrites the earlier value.
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit null is consumed and leaves the slot at its default rather than
                // overwriting it with null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    // The name switch only assigns an index. Any unrecognized key keeps -1 and is
                    // routed to the default branch below. Example: "attacker" gives 3, which reads
                    // into atacker.
                    int index1 = -1;
                    switch (_name) {
                        case "defender":
                            index1 = 1;
                            break;
                        case "attacker":
                            index1 = 3;
                            break;
                        case "coach":
                            index1 = 4;
                            break;
                        case "goal_keeper":
                            index1 = 0;
                            break;
                        case "midfielder":
                            index1 = 2;
                            break;
                    }
                    // The index maps to a slot as 0 goal_keeper, 1 defender, 2 midfielder, 3
                    // attacker, 4 coach. This mapping must agree with the name switch above, or
                    // values land in the wrong position.
                    switch (index1) {
                        case 0:
                            TypeAdapter<TransferSummary.PositionStats> playerAdapter = this.playerAdapter;
                            if (playerAdapter == null) {
                                playerAdapter = this.gson.getAdapter(TransferSummary.PositionStats.class);
                                this.playerAdapter = playerAdapter;
                            }
                            goal_keeper = playerAdapter.read(in);
                            break;
                        case 1:
                            TypeAdapter<TransferSummary.PositionStats> playerAdapter2 = this.playerAdapter;
                            if (playerAdapter2 == null) {
                                playerAdapter2 = this.gson.getAdapter(TransferSummary.PositionStats.class);
                                this.playerAdapter = playerAdapter2;
                            }
                            defender = playerAdapter2.read(in);
                            break;
                        case 2:
                            TypeAdapter<TransferSummary.PositionStats> playerAdapter3 = this.playerAdapter;
                            if (playerAdapter3 == null) {
                                playerAdapter3 = this.gson.getAdapter(TransferSummary.PositionStats.class);
                                this.playerAdapter = playerAdapter3;
                            }
                            midfielder = playerAdapter3.read(in);
                            break;
                        case 3:
                            TypeAdapter<TransferSummary.PositionStats> playerAdapter4 = this.playerAdapter;
                            if (playerAdapter4 == null) {
                                playerAdapter4 = this.gson.getAdapter(TransferSummary.PositionStats.class);
                                this.playerAdapter = playerAdapter4;
                            }
                            atacker = playerAdapter4.read(in);
                            break;
                        case 4:
                            TypeAdapter<TransferSummary.PositionStats> playerAdapter5 = this.playerAdapter;
                            if (playerAdapter5 == null) {
                                playerAdapter5 = this.gson.getAdapter(TransferSummary.PositionStats.class);
                                this.playerAdapter = playerAdapter5;
                            }
                            coach = playerAdapter5.read(in);
                            break;
                        default:
                            // Skipping the whole value keeps the reader aligned on the next name.
                            // Without it, the following nextName call would meet the unread value
                            // instead of a name.
                            in.skipValue();
                            break;
                    }
                }
            }
            in.endObject();
            // The slots are passed in the order goal keeper, defender, midfielder, attacker,
            // coach.
            return new LineupParcel(goal_keeper, defender, midfielder, atacker, coach);
        }

        /**
         * Each setter returns this for chaining and affects only later read calls.
         */
        public TeamLineupTypeAdapter setDefaultGoalKeeper(TransferSummary.PositionStats object) {
            this.defaultGoalKeeper = object;
            return this;
        }

        public TeamLineupTypeAdapter setDefaultDefender(TransferSummary.PositionStats object) {
            this.defaultDefender = object;
            return this;
        }

        public TeamLineupTypeAdapter setDefaultMidfielder(TransferSummary.PositionStats object) {
            this.defaultMidfielder = object;
            return this;
        }

        /**
         * Sets defaultAttacker, the fallback for the attacker key.
         */
        public TeamLineupTypeAdapter setDefaultAttaker(TransferSummary.PositionStats object) {
            this.defaultAttacker = object;
            return this;
        }

        public TeamLineupTypeAdapter setDefaultCoach(TransferSummary.PositionStats object) {
            this.defaultCoach = object;
            return this;
        }

    }
}
