/*
 * Holds the Gson streaming adapter for MatchStatusItem, which stores the status as a one-field
 * JSON object. Writing always uses the short key "s". Reading accepts "s" or "status", skips null
 * values and any other keys, and always yields a StatusItem, even when no status key appears. The
 * string adapter is fetched from Gson on first use and cached for later calls.
 */
package app.match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class StatusJsonAdapterBase extends PenaltyItemValue {

    StatusJsonAdapterBase(String status) {
        super(status);
    }

    public static final class StatusJsonAdapter extends TypeAdapter<MatchStatusItem> {

        private final Gson gson;
        /**
         * Cached lazily and marked volatile so other threads see the stored reference. A race can
         * only lead to fetching the adapter from Gson twice.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Status given to items read from an object with no non-null status key. It stays null
         * unless set through setDefaultStatus.
         */
        private String defaultStatus = null;

        public StatusJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchStatusItem object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("s");
            // A null status is still written under "s" as an explicit JSON null, producing
            // {"s":null}.
            if (object.status() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> local_stringAdapter = stringAdapter;
                if (local_stringAdapter == null) {
                    local_stringAdapter = gson.getAdapter(String.class);
                    stringAdapter = local_stringAdapter;
                }
                local_stringAdapter.write(jsonWriter, object.status());
            }
            jsonWriter.endObject();
        }

        @Override
        public MatchStatusItem read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starting from the default means {} or {"status":null} yields a StatusItem holding
            // defaultStatus. When both keys appear, the later one wins.
            String statusValue = defaultStatus;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Both the short and the long key carry the status.
                if ("s".equals(name) || "status".equals(name)) {
                    TypeAdapter<String> local_stringAdapter = stringAdapter;
                    if (local_stringAdapter == null) {
                        local_stringAdapter = gson.getAdapter(String.class);
                        stringAdapter = local_stringAdapter;
                    }
                    statusValue = local_stringAdapter.read(jsonReader);
                    continue;
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new StatusItem(statusValue);
        }

        /**
         * Returns this so it can be chained after the constructor; it only changes what read
         * produces.
         */
        public StatusJsonAdapter setDefaultStatus(String defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }
    }
}
