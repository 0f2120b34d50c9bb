/*
 * Converts a KeyValueInfo to and from a flat JSON object with four string members, "title",
 * "value", "type" and "extra_value", using a Gson streaming adapter nested in an abstract base.
 * Writing puts out the four names in that order, with JSON null for absent values. Reading starts
 * every field from its own configurable default, lets each non-null member override it and builds
 * a KeyValueInfoImpl. One String adapter, resolved from the supplied Gson on first use, serves all
 * four fields in both directions.
 */
package app.model3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class TitledKeyValue extends KeyValueInfoValue {
    public static final class GsonAdapter extends TypeAdapter<KeyValueInfo> {

        private final Gson gson;
        /**
         * Volatile and read into a local before use, so each access sees either null or a complete
         * adapter. If concurrent first calls both look it up, the lookup just runs twice.
         */
        private volatile TypeAdapter<String> stringAdapter;
        
        /**
         * Each default applies on its own. A payload that lacks only "type" gets defaultType,
         * while the other three fields come from the JSON.
         */
        private String defaultTitle = null;
        private String defaultValue = null;
        private String defaultType = null;
        private String defaultExtraValue = null;

        public GsonAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Each setter returns this so defaults can be chained, as in new
         * GsonAdapter(gson).setDefaultType("text").setDefaultTitle("Info").
         */
        public GsonAdapter setDefaultTitle(String title) {
            this.defaultTitle = title;
            return this;
        }

        public GsonAdapter setDefaultValue(String value) {
            this.defaultValue = value;
            return this;
        }

        public GsonAdapter setDefaultType(String type) {
            this.defaultType = type;
            return this;
        }

        public GsonAdapter setDefaultExtraValue(String extraValue) {
            this.defaultExtraValue = extraValue;
            return this;
        }

        @Override
        public void write(JsonWriter out, KeyValueInfo object) throws IOException {
            // The object's own null check comes first, so a null KeyValueInfo becomes a bare JSON
            // null rather than an object.
            if (object == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("title");
            if (object.title() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    stringAdapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(out, object.title());
            }
            out.name("value");
            if (object.value() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    stringAdapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(out, object.value());
            }
            // Each name is followed by JSON null when its value is absent. Whether that name and
            // null pair reaches the output depends on the writer's null-serialization setting.
            out.name("type");
            if (object.type() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    stringAdapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(out, object.type());
            }
            out.name("extra_value");
            if (object.extraValue() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    stringAdapter = adapter = gson.getAdapter(String.class);
                }
                adapter.write(out, object.extraValue());
            }
            out.endObject();
        }

        @Override
        public KeyValueInfo read(JsonReader in) throws IOException {
            JsonToken _jsonToken = in.peek();
            if (_jsonToken == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String title = defaultTitle;
            String value = defaultValue;
            String type = defaultType;
            String extraValue = defaultExtraValue;
            while (in.hasNext()) {
                String _name = in.nextName();
                _jsonToken = in.peek();
                // A JSON null is consumed and ignored, so it cannot reset a field to null. With
                // defaultType "text", {"type":null} still reads type as "text".
                if (_jsonToken == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    // Repeated keys are not rejected; the last non-null occurrence of a name wins.
                    case "title": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            stringAdapter = adapter = gson.getAdapter(String.class);
                        }
                        title = adapter.read(in);
                        break;
                    }
                    case "value": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            stringAdapter = adapter = gson.getAdapter(String.class);
                        }
                        value = adapter.read(in);
                        break;
                    }
                    case "type": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            stringAdapter = adapter = gson.getAdapter(String.class);
                        }
                        type = adapter.read(in);
                        break;
                    }
                    case "extra_value": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            stringAdapter = adapter = gson.getAdapter(String.class);
                        }
                        extraValue = adapter.read(in);
                        break;
                    }
                    // Unrecognized members are skipped along with their whole value, nested
                    // structures included.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // Any field that is neither present in the JSON nor given a default reaches the
            // constructor as null.
            return new KeyValueInfoImpl(title, value, type, extraValue);
        }
    }

    TitledKeyValue(String title, String value, String type, String extraValue) {
        super(title, value, type, extraValue);
    }
}
