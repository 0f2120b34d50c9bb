/*
 * Converts JSON objects with the keys participant, reason and value to and from KeyPlayer
 * instances through a Gson TypeAdapter. write emits all three keys in a fixed order and writes
 * JSON null for absent values. read accepts the keys in any order, skips unknown keys and JSON
 * nulls, and builds a ParcelableKeyPlayer. Sub-adapters for ChannelItem and String come from the
 * supplied Gson on first use and are cached in fields. Optional defaults, set through chained
 * setters before reading, fill in any field the input omits.
 */
package app.match.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import sports.model.ChannelItem;

import java.io.IOException;

/**
 * Abstract base that only forwards its three values to KeyPlayerBase; its nested adapter does the
 * JSON work.
 */
abstract class BaseEventAdapters extends KeyPlayerBase {

    BaseEventAdapters(ChannelItem participant,
                      String reason,
                      String value) {
        super(participant,
                reason,
                value);
    }

    public static final class PlayerEventTypeAdapter
            extends TypeAdapter<KeyPlayer> {

        private final Gson gson;
        /**
         * Cached on first use; the field is volatile so a value stored by one thread is seen by
         * others, though two threads may both fetch it.
         */
        private volatile TypeAdapter<ChannelItem> playerEdirItem_adapter;
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Starting values for read; a key that is missing or null in the input leaves the matching
         * default in place.
         */
        private ChannelItem defaultParticipant = null;
        private String defaultReason = null;
        private String defaultValue = null;

        public PlayerEventTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null object becomes a bare JSON null; otherwise an object is written with the keys
         * participant, reason and value in that order.
         */
        @Override
        public void write(JsonWriter jsonWriter, KeyPlayer object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("participant");
            // A null field is still written under its key, so every non-null object produces all
            // three keys.
            if (object.player() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, so the null check and the write use
                // the same adapter.
                TypeAdapter<ChannelItem> playerEdirItem_adapter = this.playerEdirItem_adapter;
                if (playerEdirItem_adapter == null) {
                    this.playerEdirItem_adapter = playerEdirItem_adapter = gson.getAdapter(ChannelItem.class);
                }
                playerEdirItem_adapter.write(jsonWriter, object.player());
            }
            jsonWriter.name("reason");
            if (object.reason() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    this.string_adapter = string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.reason());
            }

            // Shares string_adapter with reason, so whichever string key is written first fetches
            // the adapter for both.
            jsonWriter.name("value");
            if (object.value() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    this.string_adapter = string_adapter = gson.getAdapter(String.class);
                }
                string_adapter.write(jsonWriter, object.value());
            }
            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null token; otherwise it walks the object's keys and assembles a
         * KeyPlayer from them.
         */
        @Override
        public KeyPlayer read(JsonReader jsonReader) throws IOException {
            JsonToken peek = jsonReader.peek();
            if (peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            ChannelItem participant = defaultParticipant;
            String reason = defaultReason;
            String value = defaultValue;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored rather than stored, so {"reason":null}
                // leaves reason equal to defaultReason.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "participant": {
                        TypeAdapter<ChannelItem> playerEdirItem_adapter = this.playerEdirItem_adapter;
                        if (playerEdirItem_adapter == null) {
                            this.playerEdirItem_adapter = playerEdirItem_adapter = gson.getAdapter(ChannelItem.class);
                        }
                        participant = playerEdirItem_adapter.read(jsonReader);
                        continue;
                    }
                    case "reason": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = gson.getAdapter(String.class);
                        }
                        reason = string_adapter.read(jsonReader);
                        continue;
                    }
                    case "value": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            this.string_adapter = string_adapter = gson.getAdapter(String.class);
                        }
                        value = string_adapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Worked case: {"reason":"goal","extra":1} takes participant and value from the
            // defaults (null unless set), sets reason to "goal" and drops extra. A key that
            // appears twice keeps its last value.
            return new ParcelableKeyPlayer(participant,
                    reason,
                    value);
        }

        /**
         * Each setter returns this for chaining and only affects reads that start after it runs.
         */
        public PlayerEventTypeAdapter setDefaultPlayer(ChannelItem defaultParticipant) {
            this.defaultParticipant = defaultParticipant;
            return this;
        }

        public PlayerEventTypeAdapter setDefaultReason(String defaultReason) {
            this.defaultReason = defaultReason;
            return this;
        }

        public PlayerEventTypeAdapter setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }
    }
}
