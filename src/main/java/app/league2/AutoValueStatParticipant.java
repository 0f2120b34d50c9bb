/*
 * Serializes a stat-participant value (two strings and a ChannelItem) to and from a flat JSON
 * object with the keys subtitle_type, stat_type and participant. The nested adapter asks the
 * supplied Gson for the String and ChannelItem adapters only when it first needs them and keeps
 * them in fields for later calls. Reading starts from per-adapter defaults, which the chained
 * setters supply and which should be set before the adapter is used. Any key missing from the
 * input or set to JSON null keeps its default.
 */
package app.league2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import sports.model.ChannelItem;

import java.io.IOException;

/**
 * Only passes the three values up to StatParticipantValue, which stores them and supplies the
 * accessors the adapter calls.
 */
abstract class AutoValueStatParticipant extends StatParticipantValue
{
    AutoValueStatParticipant(String subtitleType, String statType, ChannelItem participant)
    {
        super(subtitleType, statType, participant);
    }

    /**
     * The type parameter is Player, so this adapter reads and writes any Player, but read always
     * builds a PlayerValue.
     */
    public static final class StatParticipantTypeAdapter extends TypeAdapter<Player> {
        private final Gson gson;
        /**
         * Volatile so a cached adapter set on one thread is seen whole by another; if two threads
         * race, both only repeat the Gson lookup.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<ChannelItem> playerValue_adapter;

        /**
         * The three defaults start as null and are plain fields, so they belong to this adapter
         * instance and apply to every later read.
         */
        private String defaultSubtitleType = null;
        private String defaultStatType = null;
        private ChannelItem defaultParticipant = null;

        public StatParticipantTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Player object) throws IOException {
            // A null Player becomes a bare JSON null, not an object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("subtitle_type");
            // A null field is still written with its name and a JSON null, so the output always
            // has all three keys.
            if (object.subtitleType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.subtitleType());
            }
            jsonWriter.name("stat_type");
            if (object.statType() == null) {
                jsonWriter.nullValue();
            } else {
                // Re-reads the shared string_adapter field, so if the subtitle branch already
                // cached it, this lookup is skipped.
                TypeAdapter<String> string_adapter2 = this.string_adapter;
                if (string_adapter2 == null) {
                    string_adapter2 = gson.getAdapter(String.class);
                    this.string_adapter = string_adapter2;
                }
                string_adapter2.write(jsonWriter, object.statType());
            }
            jsonWriter.name("participant");
            if (object.participant() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ChannelItem> playerValue_adapter = this.playerValue_adapter;
                if (playerValue_adapter == null) {
                    playerValue_adapter = gson.getAdapter(ChannelItem.class);
                    this.playerValue_adapter = playerValue_adapter;
                }
                playerValue_adapter.write(jsonWriter, object.participant());
            }
            jsonWriter.endObject();
        }

        @Override
        public Player read(JsonReader jsonReader) throws IOException {
            // Mirrors write: a JSON null at the top level yields a null Player.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Seeded from the defaults, so a key left out of the input keeps its default. For
            // example, with the default stat type set to "goals", the input {"subtitle_type":"x"}
            // reads as subtitle "x", stat type "goals" and the default participant.
            String subtitleType = defaultSubtitleType;
            String statType = defaultStatType;
            ChannelItem participant = defaultParticipant;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored rather than assigned, so
                // {"stat_type":null} also keeps the default and never clears it.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (_name) {
                        case "subtitle_type": {
                            TypeAdapter<String> string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            subtitleType = string_adapter.read(jsonReader);
                            break;
                        }
                        case "stat_type": {
                            TypeAdapter<String> string_adapter2 = this.string_adapter;
                            if (string_adapter2 == null) {
                                string_adapter2 = gson.getAdapter(String.class);
                                this.string_adapter = string_adapter2;
                            }
                            statType = string_adapter2.read(jsonReader);
                            break;
                        }
                        case "participant": {
                            TypeAdapter<ChannelItem> playerValue_adapter = this.playerValue_adapter;
                            if (playerValue_adapter == null) {
                                playerValue_adapter = gson.getAdapter(ChannelItem.class);
                                this.playerValue_adapter = playerValue_adapter;
                            }
                            participant = playerValue_adapter.read(jsonReader);
                            break;
                        }
                        default: {
                            // Unknown keys are skipped, so extra fields in the input do not fail
                            // the read.
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            jsonReader.endObject();
            // Keys may arrive in any order; the value is built only after endObject has consumed
            // the closing brace.
            return new PlayerValue(subtitleType, statType, participant);
        }

        /**
         * Returns this so the three default setters can be chained when the adapter is built.
         */
        public StatParticipantTypeAdapter setDefaultSubtitleType(String defaultSubtitleType) {
            this.defaultSubtitleType = defaultSubtitleType;
            return this;
        }

        public StatParticipantTypeAdapter setDefaultStatType(String defaultStatType) {
            this.defaultStatType = defaultStatType;
            return this;
        }
        public StatParticipantTypeAdapter setDefaultParticipant(ChannelItem defaultParticipant) {
            this.defaultParticipant = defaultParticipant;
            return this;
        }
    }
}
