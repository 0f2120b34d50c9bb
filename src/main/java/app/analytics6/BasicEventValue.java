/*
 * Converts generic analytics events to and from compact JSON with Gson. BasicEventTypeAdapter
 * writes an event as an object with the short keys t, n, ty and a. It reads either those keys or
 * the long forms trigger, name, type and attributes, and builds a ParcelableFirebaseEvent from the
 * result. The Trigger, String and List<Param> delegate adapters are looked up from the supplied
 * Gson on first use and then cached. Defaults set through the chained setters seed each field
 * before a read, so they must be set before the adapter is used.
 */
package app.analytics6;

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
 * Used for generic events.
 */
abstract class BasicEventValue extends CustomEventValue {
    /**
     * Hands all four values to CustomEventValue, whose constructor rejects a null trigger, name or
     * type.
     */
    BasicEventValue(Trigger trigger, String name, String type, List<Param> params) {
        super(trigger, name, type, params);
    }

    /**
     * TypeAdapter for consumer to use. You need to setup Gson with this TypeAdapter before you can
     * de/serialize from/to json
     */
    public static final class BasicEventTypeAdapter extends TypeAdapter<FirebaseEvent> {
        private final com.google.gson.Gson gson;
        /**
         * These are cached delegates, filled lazily from gson. They are volatile so that an
         * adapter stored by one thread is seen by others; if two threads race, each may look one
         * up, and either result is kept.
         */
        private volatile TypeAdapter<Trigger> triggerAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<List<Param>> listParamAdapter;
        /**
         * These are fallback values for read(). Any key that is absent, or present with an
         * explicit JSON null, leaves the matching default in place.
         */
        private Trigger defaultTrigger = null;
        private String defaultName = null;
        private String defaultType = null;
        private List<Param> defaultParams = null;

        public BasicEventTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes keys in the fixed order t, n, ty, a. A null event becomes a JSON null, and a null
         * field is passed to nullValue() instead of to its delegate.
         */
        public void write(JsonWriter jsonWriter, FirebaseEvent object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("t");
            if (object.trigger() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Trigger> triggerTypeAdapter = triggerAdapter;
                if (triggerTypeAdapter == null) {
                    triggerTypeAdapter = triggerAdapter = gson.getAdapter(Trigger.class);
                }
                triggerTypeAdapter.write(jsonWriter, object.trigger());
            }
            jsonWriter.name("n");
            if (object.name() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, object.name());
            }
            jsonWriter.name("ty");
            if (object.type() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, object.type());
            }
            jsonWriter.name("a");
            if (object.params() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<Param>> listTypeAdapter = listParamAdapter;
                if (listTypeAdapter == null) {
                    // A parameterized token makes Gson resolve List<Param> element by element
                    // rather than as a raw List; the raw cast only bridges the generic type.
                    listTypeAdapter = listParamAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, Param.class));
                }
                listTypeAdapter.write(jsonWriter, object.params());
            }
            jsonWriter.endObject();
        }

        public FirebaseEvent read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Trigger trigger = defaultTrigger;
            String name = defaultName;
            String type = defaultType;
            List<Param> params = defaultParams;
            // Keys may repeat, and each later value overwrites the earlier one, so the last
            // occurrence of a field wins.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is consumed and ignored rather than assigned, so {"n":null}
                // with a default name of "home" still yields "home".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each field accepts both its short key and its long alternate, matching the
                // @SerializedName pairs on CustomEventValue.
                switch (_name) {
                    case "t":
                    case "trigger": {
                        TypeAdapter<Trigger> triggerTypeAdapter = triggerAdapter;
                        if (triggerTypeAdapter == null) {
                            triggerTypeAdapter = triggerAdapter = gson.getAdapter(Trigger.class);
                        }
                        trigger = triggerTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "n":
                    case "name": {
                        TypeAdapter<String> stringTypeAdapter = stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        name = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "ty":
                    case "type": {
                        TypeAdapter<String> stringTypeAdapter = stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        type = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "a":
                    case "attributes": {
                        TypeAdapter<List<Param>> listTypeAdapter = listParamAdapter;
                        if (listTypeAdapter == null) {
                            listTypeAdapter = listParamAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, Param.class));
                        }
                        params = listTypeAdapter.read(jsonReader);
                        break;
                    }

                    default: {
                        // Unknown keys have their whole value skipped, nested objects included, so
                        // extra fields do not stop parsing.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Builds the event from the collected values, with defaults filling any key that was
            // missing.
            return new ParcelableFirebaseEvent(trigger, name, type, params);
        }

        /**
         * Each setter stores one fallback and returns this so calls can be chained, e.g. new
         * BasicEventTypeAdapter(gson).setDefaultName("x").setDefaultType("y").
         */
        public BasicEventTypeAdapter setDefaultTrigger(Trigger defaultTrigger) {
            this.defaultTrigger = defaultTrigger;
            return this;
        }

        public BasicEventTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public BasicEventTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public BasicEventTypeAdapter setDefaultParams(List<Param> defaultParams) {
            this.defaultParams = defaultParams;
            return this;
        }
    }
}
