/*
 * Converts an InfoGroup2 to and from a JSON object that holds a "title" string and a list of
 * KeyValueInfo under "info", using a Gson streaming adapter nested in an abstract base. Writing
 * puts out both names, with JSON null for absent values. Reading also accepts "value" as the list
 * key, starts each field from its own configurable default and returns an InfoSection. List
 * elements are converted by whatever adapter the supplied Gson resolves for List<KeyValueInfo>.
 * Both delegate adapters are fetched on first use and cached in volatile fields.
 */
package app.model3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class InfoItemBase extends InfoGroup{
    public static final class GsonAdapter extends TypeAdapter<InfoGroup2> {

        private final Gson gson;
        /**
         * Resolved through a parameterized TypeToken, so Gson picks its adapter for List of
         * KeyValueInfo rather than for a raw List. The unchecked cast depends on that token.
         */
        private volatile TypeAdapter<List<KeyValueInfo>> listAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        
        private String defaultTitle = null;
        /**
         * When no list member is present, this same list reference is placed in the result, so all
         * such results hold one shared list instance.
         */
        private List<KeyValueInfo> defaultKeyValueInfos = null;

        public GsonAdapter(Gson gson) {
            this.gson = gson;
        }

        public GsonAdapter setDefaultTitle(String title) {
            this.defaultTitle = title;
            return this;
        }

        public GsonAdapter setDefaultKeyValueInfos(List<KeyValueInfo> keyValueInfos) {
            this.defaultKeyValueInfos = keyValueInfos;
            return this;
        }

        @Override
        public void write(JsonWriter out, InfoGroup2 object) throws IOException {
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
            // Only "info" is written, so output from this adapter never uses the "value" key that
            // reading also accepts.
            out.name("info");
            if (object.keyValueInfos() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<KeyValueInfo>> adapter = listAdapter;
                if (adapter == null) {
                    listAdapter = adapter = (TypeAdapter<List<KeyValueInfo>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, KeyValueInfo.class));
                }
                adapter.write(out, object.keyValueInfos());
            }
            out.endObject();
        }

        @Override
        public InfoGroup2 read(JsonReader in) throws IOException {
            JsonToken _jsonToken = in.peek();
            if (_jsonToken == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String title = defaultTitle;
            List<KeyValueInfo> keyValueInfos = defaultKeyValueInfos;
            while (in.hasNext()) {
                String _name = in.nextName();
                _jsonToken = in.peek();
                // Null members are consumed and ignored and the default stays, so a null "info"
                // does not clear a default list.
                if (_jsonToken == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "title": {
                        TypeAdapter<String> adapter = stringAdapter;
                        if (adapter == null) {
                            stringAdapter = adapter = gson.getAdapter(String.class);
                        }
                        title = adapter.read(in);
                        break;
                    }
                    // "value" is accepted as an alternative key for the info list
                    case "value":
                    // If both "value" and "info" appear, the later one in the object wins, because
                    // each simply overwrites keyValueInfos.
                    case "info": {
                        TypeAdapter<List<KeyValueInfo>> adapter = listAdapter;
                        if (adapter == null) {
                            listAdapter = adapter = (TypeAdapter<List<KeyValueInfo>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, KeyValueInfo.class));
                        }
                        keyValueInfos = adapter.read(in);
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
            return new InfoSection(title, keyValueInfos);
        }
    }

    InfoItemBase(String title, List<KeyValueInfo> keyValueInfos) {
        super(title, keyValueInfos);
    }
}
