/*
 * Reads and writes a PullTrigger as a JSON object with the keys is_enable and interval, through
 * Gson's Boolean and Integer adapters, which are fetched once and cached. Every decoded value
 * comes back as an IntervalConfigParcel. Missing or null keys fall back to defaults that start as
 * false and 0 and can be changed through the fluent setters before reading.
 */
package app.match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class PullTriggerBase extends PullTriggerImpl {
    PullTriggerBase(boolean isEnable, int intervalSecond) {
        super(isEnable, intervalSecond);
    }

    static public final class PullTriggerTypeAdapter extends TypeAdapter<PullTrigger> {
        private final Gson gson;
        private volatile TypeAdapter<Boolean> isEnableAdapter;
        private volatile TypeAdapter<Integer> intervalAdapter;
        /**
         * These defaults are primitives, so an absent key yields false or 0 unless a setter
         * changed them.
         */
        private boolean defaultIsEnable = false;
        private int defaultInterval = 0;

        public PullTriggerTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PullTrigger object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Both values are primitives and so always present; the output never holds nulls, e.g.
            // {"is_enable":true,"interval":300}.
            jsonWriter.beginObject();
            jsonWriter.name("is_enable");
            TypeAdapter<Boolean> isEnableAdapter = this.isEnableAdapter;
            if (isEnableAdapter == null) {
                isEnableAdapter = this.gson.getAdapter(Boolean.class);
                this.isEnableAdapter = isEnableAdapter;
            }
            isEnableAdapter.write(jsonWriter, object.isEnable());
            jsonWriter.name("interval");
            TypeAdapter<Integer> intervalAdapter = this.intervalAdapter;
            if (intervalAdapter == null) {
                intervalAdapter = this.gson.getAdapter(Integer.class);
                this.intervalAdapter = intervalAdapter;
            }
            intervalAdapter.write(jsonWriter, object.intervalSecond());
            jsonWriter.endObject();
        }

        @Override
        public PullTrigger read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Local copies, so each call starts from the configured defaults; with
            // PullTrigger.adapter, {"is_enable":true} reads as enabled with interval 300.
            boolean defaultIsEnable = this.defaultIsEnable;
            int defaultInterval = this.defaultInterval;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is skipped, keeping the default instead of unboxing null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "is_enable": {
                            TypeAdapter<Boolean> isEnableAdapter = this.isEnableAdapter;
                            if (isEnableAdapter == null) {
                                isEnableAdapter = this.gson.getAdapter(Boolean.class);
                                this.isEnableAdapter = isEnableAdapter;
                            }
                            // The read Boolean is unboxed here; it cannot be null because the null
                            // token was handled above.
                            defaultIsEnable = isEnableAdapter.read(jsonReader);
                            break;
                        }
                        case "interval": {
                            TypeAdapter<Integer> intervalAdapter = this.intervalAdapter;
                            if (intervalAdapter == null) {
                                intervalAdapter = this.gson.getAdapter(Integer.class);
                                this.intervalAdapter = intervalAdapter;
                            }
                            defaultInterval = intervalAdapter.read(jsonReader);
                            break;
                        }
                        // Other keys are skipped together with their whole value.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // A trigger is returned even for an empty object {}, built purely from the defaults.
            return new IntervalConfigParcel(defaultIsEnable, defaultInterval);
        }

        public PullTriggerTypeAdapter setDefaultIsEnable(boolean defaultIsEnable) {
            this.defaultIsEnable = defaultIsEnable;
            return this;
        }

        public PullTriggerTypeAdapter setDefaultIntervalSecond(int defaultIntervalSecond) {
            this.defaultInterval = defaultIntervalSecond;
            return this;
        }
    }
}
