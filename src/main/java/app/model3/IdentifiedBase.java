/*
 * Converts a Stats value to and from a JSON object with one "id" member, using a Gson streaming
 * adapter nested in an abstract base. Writing puts out the "id" name followed by the id, or by
 * JSON null when there is no id. Reading starts from a configurable default id, replaces it with
 * any non-null "id" member, skips all other members and builds an IdItemImpl. The String adapter
 * comes from the supplied Gson on first use and is cached in a field that both directions share.
 */
package app.model3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class IdentifiedBase extends StatsValue {
    public static final class GsonAdapter extends TypeAdapter<Stats> {

        private final Gson gson;
        /**
         * Read into a local before use, so each path sees either null or a complete adapter. If
         * two threads race on the first call, both look it up, and the lookup simply runs twice.
         */
        private volatile TypeAdapter<String> stringAdapter;
        
        /**
         * Becomes the id when the object has no "id" member or when that member is JSON null.
         */
        private String defaultId = null;

        public GsonAdapter(Gson gson) {
            this.gson = gson;
        }

        public GsonAdapter setDefaultId(String id) {
            this.defaultId = id;
            return this;
        }

        @Override
        public void write(JsonWriter out, Stats object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("id");
            if (object.id() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    stringAdapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(out, object.id());
            }
            out.endObject();
        }

        @Override
        public Stats read(JsonReader in) throws IOException {
            JsonToken _jsonToken = in.peek();
            if (_jsonToken == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String id = defaultId;
            while (in.hasNext()) {
                String _name = in.nextName();
                _jsonToken = in.peek();
                // An explicit null keeps the default instead of clearing it. With defaultId "a",
                // {"id":null} reads as id "a".
                if (_jsonToken == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            stringAdapter = adapter = gson.getAdapter(String.class);
                        }
                        id = adapter.read(in);
                        break;
                    }
                    // Unknown members are skipped whole, including any nested objects or arrays,
                    // so extra fields in the payload do not stop the read.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new IdItemImpl(id);
        }
    }

    IdentifiedBase(String id) {
        super(id);
    }
}
