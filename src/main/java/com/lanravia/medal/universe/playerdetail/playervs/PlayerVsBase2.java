/*
 * Gson TypeAdapter that writes a PlayerVs as a JSON object with keys player1, player2 and stat and
 * reads it back. Nested adapters for PlayerInfo and the stat list are fetched from the Gson
 * instance on first use and cached in volatile fields. Reading starts from configurable defaults,
 * replaces each one whose key is present with a non-null value, skips unknown keys, and returns a
 * new PlayerVsImpl unless the whole value is JSON null.
 */
package com.lanravia.medal.universe.playerdetail.playervs;

import app.model3.KeyValueInfo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Sits between AbstractPlayerVs and PlayerVsImpl and only forwards its constructor.
 */
abstract class PlayerVsBase2 extends AbstractPlayerVs {
    PlayerVsBase2(PlayerInfo player1, PlayerInfo player2, List<KeyValueInfo> stats) {
        super(player1, player2, stats);
    }

    public static final class GsonAdapter extends TypeAdapter<PlayerVs> {
        private final Gson gson;
        /**
         * Fetched lazily; if two threads race, both look up an adapter and the later write
         * replaces the earlier, costing only a repeated lookup.
         */
        private volatile TypeAdapter<PlayerInfo> playerAdapter;
        private volatile TypeAdapter<List<KeyValueInfo>> statsAdapter;
        /**
         * Used when the JSON lacks a key or holds null for it; all start null and change only
         * through the setDefault methods.
         */
        private PlayerInfo defaultPlayer1 = null;
        private PlayerInfo defaultPlayer2 = null;
        private List<KeyValueInfo> defaultStats = null;

        public GsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, PlayerVs object) throws IOException {
            // A null PlayerVs is written as JSON null instead of an object.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("player1");
            // Null fields are written as explicit JSON null, so all three keys appear in every
            // written object.
            if (object.smPlayer1() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PlayerInfo> localAdapter = this.playerAdapter;
                if (localAdapter == null) {
                    this.playerAdapter = localAdapter = this.gson.getAdapter(PlayerInfo.class);
                }
                localAdapter.write(writer, object.smPlayer1());
            }
            writer.name("player2");
            if (object.smPlayer2() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<PlayerInfo> localAdapter = this.playerAdapter;
                if (localAdapter == null) {
                    this.playerAdapter = localAdapter = this.gson.getAdapter(PlayerInfo.class);
                }
                localAdapter.write(writer, object.smPlayer2());
            }
            writer.name("stat");
            if (object.keyValueInfos() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<KeyValueInfo>> localAdapter = this.statsAdapter;
                if (localAdapter == null) {
                    // The parameterized TypeToken keeps the List element type, so Gson supplies a
                    // list adapter for KeyValueInfo elements; the cast is unchecked.
                    this.statsAdapter = localAdapter = (TypeAdapter<List<KeyValueInfo>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, KeyValueInfo.class));
                }
                localAdapter.write(writer, object.keyValueInfos());
            }
            writer.endObject();
        }

        @Override
        public PlayerVs read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Copied into locals so each read starts from the configured defaults without altering
            // them.
            PlayerInfo defaultSMPlayer1 = this.defaultPlayer1;
            PlayerInfo defaultSMPlayer2 = this.defaultPlayer2;
            List<KeyValueInfo> defaultKeyValueInfos = this.defaultStats;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value is consumed and skipped, leaving that field at its default; for
                // example, {"player1":null,"stat":[]} yields defaultPlayer1, defaultPlayer2 and an
                // empty list.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "player1":
                        TypeAdapter<PlayerInfo> localAdapter = this.playerAdapter;
                        if (localAdapter == null) {
                            this.playerAdapter = localAdapter = this.gson.getAdapter(PlayerInfo.class);
                        }
                        defaultSMPlayer1 = localAdapter.read(reader);
                        break;
                    case "player2":
                        TypeAdapter<PlayerInfo> localAdapter0 = this.playerAdapter;
                        if (localAdapter0 == null) {
                            this.playerAdapter = localAdapter0 = this.gson.getAdapter(PlayerInfo.class);
                        }
                        defaultSMPlayer2 = localAdapter0.read(reader);
                        break;
                    case "stat":
                        TypeAdapter<List<KeyValueInfo>> localAdapter1 = this.statsAdapter;
                        if (localAdapter1 == null) {
                            this.statsAdapter = localAdapter1 = (TypeAdapter<List<KeyValueInfo>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, KeyValueInfo.class));
                        }
                        defaultKeyValueInfos = localAdapter1.read(reader);
                        break;
                    default:
                        // Unknown keys are skipped, so extra fields in the input do not stop
                        // parsing.
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new PlayerVsImpl(defaultSMPlayer1, defaultSMPlayer2, defaultKeyValueInfos);
        }

        /**
         * Setters return this for chaining and affect only later read calls.
         */
        public GsonAdapter setDefaultSmPlayer1(PlayerInfo defaultPlayer1) {
            this.defaultPlayer1 = defaultPlayer1;
            return this;
        }

        public GsonAdapter setDefaultSmPlayer2(PlayerInfo defaultPlayer2) {
            this.defaultPlayer2 = defaultPlayer2;
            return this;
        }

        public GsonAdapter setDefaultKeyValueInfos(List<KeyValueInfo> defaultStats) {
            this.defaultStats = defaultStats;
            return this;
        }
    }
}
