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
 * Immutable implementation of ContentViewEvent2 (atom ContentView) and its Gson adapter; parsed events are ParcelableContentEvent.
 */
abstract class ContentViewEventAdapters extends ContentViewEvent2 {
    private final Trigger trigger;
    private final String name;
    private final String type;
    private final List<Param> params;
    private final String contentType;
    private final String contentId;

    /**
     * Trigger, name and type are required and fail at once with NullPointerException; the
     * others may be null.
     */
    ContentViewEventAdapters(Trigger trigger, String name, String type, List<Param> params, String contentType, String contentId) {
        if (trigger == null) {
            throw new NullPointerException("Null trigger");
        }
        this.trigger = trigger;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.params = params;
        this.contentType = contentType;
        this.contentId = contentId;
    }

    @Override
    public Trigger trigger() {
        return trigger;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String type() {
        return type;
    }

    @Override
    public List<Param> params() {
        return params;
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public String contentId() {
        return contentId;
    }

    @Override
    public String toString() {
        return "ContentViewEvent2{"
                + "trigger=" + trigger
                + ", name=" + name
                + ", type=" + type
                + ", params=" + params
                + ", contentType=" + contentType
                + ", contentId=" + contentId
                + "}";
    }

    /**
     * Equal to any ContentViewEvent2 whose accessors match, not only this class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ContentViewEvent2) {
            ContentViewEvent2 that = (ContentViewEvent2) o;
            return this.trigger.equals(that.trigger())
                    && this.name.equals(that.name())
                    && this.type.equals(that.type())
                    && ((this.params == null) ? (that.params() == null) : this.params.equals(that.params()))
                    && ((this.contentType == null) ? (that.contentType() == null) : this.contentType.equals(that.contentType()))
                    && ((this.contentId == null) ? (that.contentId() == null) : this.contentId.equals(that.contentId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= trigger.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (params == null) ? 0 : params.hashCode();
        h *= 1000003;
        h ^= (contentType == null) ? 0 : contentType.hashCode();
        h *= 1000003;
        h ^= (contentId == null) ? 0 : contentId.hashCode();
        return h;
    }


    /**
     * TypeAdapter for consumer to use. You need to setup gson with this TypeAdapter before you can
     * de/serialize from/to json
     */
    public static final class ContentViewEventTypeAdapter extends TypeAdapter<ContentViewEvent2> {
        /**
         * Delegate adapters are fetched from gson on first use and cached. The fields are volatile
         * so other threads see a fully assigned reference. A race between threads only costs a
         * duplicate lookup.
         */
        private final com.google.gson.Gson gson;
        private volatile TypeAdapter<Trigger> triggerAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<List<Param>> listParamAdapter;
        /**
         * Defaults seed read() for keys that are absent or hold JSON null. They are plain fields,
         * so set them before the adapter is shared between threads.
         */
        private Trigger defaultTrigger = null;
        private String defaultName = null;
        private String defaultType = null;
        private List<Param> defaultParams = null;
        private String defaultContentType = null;
        private String defaultContentId = null;

        public ContentViewEventTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        /**
         * Always writes all six keys under their short names ("t", "n", "ty", "a", "ct", "ci"). A
         * null property is written as JSON null rather than left out, so the output never uses the
         * long names.
         */
        public void write(JsonWriter jsonWriter, ContentViewEvent2 object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("t");
            // The trigger adapter is fetched only when a non-null trigger must be written.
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
                    // The raw cast is needed because a parameterized TypeToken gives back a
                    // wildcard adapter.
                    listTypeAdapter = listParamAdapter = (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, Param.class));
                }
                listTypeAdapter.write(jsonWriter, object.params());
            }
            jsonWriter.name("ct");
            if (object.contentType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, object.contentType());
            }
            jsonWriter.name("ci");
            if (object.contentId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringTypeAdapter.write(jsonWriter, object.contentId());
            }
            jsonWriter.endObject();
        }

        /**
         * Each key is accepted under its short or long name, e.g. "ct" or "content_type". If both
         * appear, the one read later wins.
         */
        public ContentViewEvent2 read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Trigger trigger = defaultTrigger;
            String name = defaultName;
            String type = defaultType;
            List<Param> params = defaultParams;
            String contentType = defaultContentType;
            String contentId = defaultContentId;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null leaves the field at its default instead of setting it to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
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
                    case "ct":
                    case "content_type": {
                        TypeAdapter<String> stringTypeAdapter = stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        contentType = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "ci":
                    case "content_id": {
                        TypeAdapter<String> stringTypeAdapter = stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        contentId = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped, so extra fields in the input do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Any property that was never present still holds its default, which is null unless a
            // setter changed it.
            return new ParcelableContentEvent(trigger, name, type, params, contentType, contentId);
        }

        /**
         * Default setters return this so they can be chained when configuring the adapter.
         */
        public ContentViewEventTypeAdapter setDefaultTrigger(Trigger defaultTrigger) {
            this.defaultTrigger = defaultTrigger;
            return this;
        }

        public ContentViewEventTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public ContentViewEventTypeAdapter setDefaultType(String defaultType) {
            this.defaultType = defaultType;
            return this;
        }

        public ContentViewEventTypeAdapter setDefaultParams(List<Param> defaultParams) {
            this.defaultParams = defaultParams;
            return this;
        }

        public ContentViewEventTypeAdapter setDefaultContentType(String defaultContentType) {
            this.defaultContentType = defaultContentType;
            return this;
        }

        public ContentViewEventTypeAdapter setDefaultContentId(String defaultContentId) {
            this.defaultContentId = defaultContentId;
            return this;
        }
    }
}
