/*
 * Converts commentary events to and from JSON objects through a Gson TypeAdapter nested in an
 * abstract base whose constructor only forwards its seven fields to the superclass. write emits
 * id, hash_id, type, time, extraTime, message and players in that fixed order, and read accepts
 * the same keys in any order and builds a CommentaryEventImpl. The string and player-list delegate
 * adapters are fetched from the supplied Gson on first use and cached in volatile fields that both
 * directions share. Keys that are absent or null in the input take their values from defaults set
 * through the chained setters.
 */
package app.commentary;

import app.model3.PlayerItem;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class EventBase extends CommentaryEventBase {

    EventBase(String id, String hashId, String type, String time, String extraTime, String message, List<PlayerItem> players) {
        super(id, hashId, type, time, extraTime, message, players);
    }

    /**
     * Reads and writes the flat JSON form of a CommentaryEvent. One instance keeps its cached
     * delegate adapters and its defaults across every call, so set the defaults before the adapter
     * is used for reading.
     */
    public static final class EventTypeAdapter extends TypeAdapter<CommentaryEvent> {

        private final Gson gson;
        /**
         * Filled lazily by the first string field that is written or read. Because the field is
         * volatile, a thread that sees a non-null value sees a fully built adapter, and two
         * threads racing on first use both just ask Gson.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<List<PlayerItem>> listPlayersAdapter;

        /**
         * Starting values for read; each one stays in effect for any key that is missing or null
         * in the input. These are plain fields, not volatile, and every read call uses them.
         */
        private String defaultId = null;
        private String defaultHashId = null;
        private String defaultType = null;
        private String defaultTime = null;
        private String defaultExtraTime = null;
        private String defaultMessage = null;
        private List<PlayerItem> defaultPlayers = null;

        public EventTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, CommentaryEvent value) throws IOException {
            // A null event becomes a JSON null rather than an empty object, and read turns that
            // null back into a null event.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // The key names mix styles: hash_id is snake case while extraTime is camel case. read
            // matches exactly these strings, so renaming a key here without renaming the matching
            // case in read breaks round trips.
            out.name("id");
            if (value.id() == null) {
                out.nullValue();
            } else {
                // Copies the volatile field into a local so the field is read only once. If it is
                // still unset, Gson supplies the String adapter and the field caches it for the
                // remaining fields and for later calls. The same pattern repeats for each field
                // below.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.id());
            }
            out.name("hash_id");
            if (value.hashId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.hashId());
            }
            out.name("type");
            if (value.type() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.type());
            }
            out.name("time");
            if (value.time() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.time());
            }
            out.name("extraTime");
            if (value.extraTime() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.extraTime());
            }
            out.name("message");
            if (value.message() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.message());
            }
            out.name("players");
            if (value.players() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<PlayerItem>> listPlayersAdapter = this.listPlayersAdapter;
                if (listPlayersAdapter == null) {
                    // getAdapter with a TypeToken built by getParameterized returns a
                    // wildcard-typed adapter, so the adapter for List of PlayerItem needs this
                    // unchecked cast.
                    this.listPlayersAdapter = listPlayersAdapter = (TypeAdapter<List<PlayerItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PlayerItem.class));
                }
                listPlayersAdapter.write(out, value.players());
            }
            out.endObject();
        }

        @Override
        public CommentaryEvent read(JsonReader in) throws IOException {
            // A JSON null is consumed, which leaves the reader positioned after it, and yields a
            // null event instead of failing at beginObject.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each local starts at its default, so fields absent from the object keep that
            // default. For example, after setDefaultType("goal") an input of {"id":"7"} reads back
            // with id 7 and type goal.
            String id = this.defaultId;
            String hashId = this.defaultHashId;
            String type = this.defaultType;
            String time = this.defaultTime;
            String extraTime = this.defaultExtraTime;
            String message = this.defaultMessage;
            List<PlayerItem> players = this.defaultPlayers;
            while (in.hasNext()) {
                String name = in.nextName();
                // A null value is consumed and skipped rather than assigned, so {"message":null}
                // leaves message at its default instead of forcing it to null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Each case stores into its local and continues the loop; if a key appears twice,
                // the later value wins.
                switch (name) {
                    case "id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        id = stringAdapter.read(in);
                        continue;
                    }
                    case "hash_id": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        hashId = stringAdapter.read(in);
                        continue;
                    }
                    case "type": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        type = stringAdapter.read(in);
                        continue;
                    }
                    case "time": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        time = stringAdapter.read(in);
                        continue;
                    }
                    case "extraTime": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        extraTime = stringAdapter.read(in);
                        continue;
                    }
                    case "message": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        message = stringAdapter.read(in);
                        continue;
                    }
                    case "players": {
                        TypeAdapter<List<PlayerItem>> listPlayersAdapter = this.listPlayersAdapter;
                        if (listPlayersAdapter == null) {
                            this.listPlayersAdapter = listPlayersAdapter = (TypeAdapter<List<PlayerItem>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, PlayerItem.class));
                        }
                        players = listPlayersAdapter.read(in);
                        continue;
                    }
                    // An unrecognised key has its whole value skipped, including nested objects
                    // and arrays, so extra fields in the input are tolerated.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // The closing brace is consumed before construction, which leaves the reader on the
            // next token for the enclosing parser.
            return new CommentaryEventImpl(id, hashId, type, time, extraTime, message, players);
        }

        /**
         * Each setter returns this so defaults can be chained at construction. A default changed
         * after reading has begun affects only later reads.
         */
        public EventBase.EventTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public EventBase.EventTypeAdapter setDefaultHashId(String defaultHashId) {
            this.defaultHashId = defaultHashId;
            return this;
        }

        public EventBase.EventTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public EventBase.EventTypeAdapter setDefaultTime(String defaultTime) {
            this.defaultTime = defaultTime;
            return this;
        }

        public EventBase.EventTypeAdapter setDefaultExtraTime(String defaultExtraTime) {
            this.defaultExtraTime = defaultExtraTime;
            return this;
        }

        public EventBase.EventTypeAdapter setDefaultMessage(String defaultMessage) {
            this.defaultMessage = defaultMessage;
            return this;
        }

        /**
         * The list is stored by reference, so every event read without a players key shares this
         * same list instance.
         */
        public EventBase.EventTypeAdapter setDefaultPlayers(List<PlayerItem> defaultPlayers) {
            this.defaultPlayers = defaultPlayers;
            return this;
        }
    }
}
