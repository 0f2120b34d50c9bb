package app.analytics6;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.nargeel.analytics.core.Param;
import com.lanravia.nargeel.analytics.core.Trigger;

import java.io.IOException;
import java.util.List;

/**
 * Holds the Gson adapter of ScreenViewEvent; parsed events are ParcelableVisitEvent.
 */
final class ScreenViewEventValue {

    private ScreenViewEventValue() {
    }

    /**
     * Always writes the short keys t, n, ty and a. On read it accepts those or the long keys
     * trigger, name, type and attributes.
     */
    public final static class ScreenViewEventTypeAdapter extends TypeAdapter<ScreenViewEvent> {

        private final Gson gson;
        /**
         * Sub-adapters are fetched from Gson lazily on first use. Concurrent first calls may each
         * fetch one, and the last store is kept.
         */
        private volatile TypeAdapter<Trigger> triggerAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<List<Param>> paramsAdapter;

        /**
         * These defaults fill any field whose key is absent or given as JSON null. All start as
         * null.
         */
        private Trigger defaultTrigger = null;

        private String defaultName = null;

        private String defaultType = null;

        private List<Param> defaultParams = null;

        public ScreenViewEventTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, ScreenViewEvent object) throws IOException {
            // A null event is written as JSON null, the counterpart of the null check in read.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("t");
            if (object.trigger() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Trigger> triggerAdapter = this.triggerAdapter;
                if (triggerAdapter == null) {
                    this.triggerAdapter = triggerAdapter = gson.getAdapter(Trigger.class);
                }
                triggerAdapter.write(writer, object.trigger());
            }
            writer.name("n");
            if (object.name() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.name());
            }
            writer.name("ty");
            if (object.type() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.type());
            }
            writer.name("a");
            if (object.params() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<Param>> paramsAdapter = this.paramsAdapter;
                if (paramsAdapter == null) {
                    // The parameterized token gives Gson the element type Param. A raw List would
                    // lose it. The cast is unchecked.
                    this.paramsAdapter = paramsAdapter = (TypeAdapter<List<Param>>) gson.getAdapter(TypeToken.getParameterized(List.class, Param.class));
                }
                paramsAdapter.write(writer, object.params());
            }
            writer.endObject();
        }

        @Override
        public ScreenViewEvent read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            Trigger _trigger = defaultTrigger;
            String _name = defaultName;
            String _type = defaultType;
            List<Param> _params = defaultParams;
            // Duplicate keys overwrite earlier ones, long or short alike: {"n":"buy","name":"pay"}
            // gives name "pay".
            while (reader.hasNext()) {
                final String _k = reader.nextName();
                // An explicit JSON null keeps the default rather than setting the field to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Each field accepts both its long and its short key
                switch (_k) {
                    case "trigger":
                    case "t":
                        TypeAdapter<Trigger> triggerAdapter = this.triggerAdapter;
                        if (triggerAdapter == null) {
                            this.triggerAdapter = triggerAdapter = gson.getAdapter(Trigger.class);
                        }
                        _trigger = triggerAdapter.read(reader);
                        continue;
                    case "name":
                    case "n":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        _name = stringAdapter.read(reader);
                        continue;
                    case "type":
                    case "ty":
                        // Name and type share one cached String adapter.
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
                        }
                        _type = stringAdapter2.read(reader);
                        continue;
                    case "attributes":
                    case "a":
                        TypeAdapter<List<Param>> paramsAdapter = this.paramsAdapter;
                        if (paramsAdapter == null) {
                            this.paramsAdapter = paramsAdapter = (TypeAdapter<List<Param>>) gson.getAdapter(TypeToken.getParameterized(List.class, Param.class));
                        }
                        _params = paramsAdapter.read(reader);
                        continue;
                    // Unknown keys are skipped so extra fields in the payload do not abort
                    // parsing.
                    default:
                        reader.skipValue();
                        continue;
                }
            }
            reader.endObject();
            // Every parsed event is a ParcelableVisitEvent, whatever the JSON holds.
            return new ParcelableVisitEvent(_trigger, _name, _type, _params);
        }

        /**
         * Setters chain and affect only reads that start after they are called.
         */
        public ScreenViewEventTypeAdapter setDefaultTrigger(Trigger defaultTrigger) {
            this.defaultTrigger = defaultTrigger;
            return this;
        }

        public ScreenViewEventTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public ScreenViewEventTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public ScreenViewEventTypeAdapter setDefaultParams(List<Param> defaultParams) {
            this.defaultParams = defaultParams;
            return this;
        }
    }
}
