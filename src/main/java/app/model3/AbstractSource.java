/*
 * Converts channel records to and from JSON objects with the keys id, icon, name and is_verified,
 * using a Gson TypeAdapter nested in an abstract base that only forwards its four values to its
 * superclass. Writing emits every key in a fixed order, with explicit nulls. Reading starts from
 * per-adapter defaults and overwrites them with whatever non-null keys are present. Reading always
 * builds an SmSourceMediaValue. The String and Boolean adapters it delegates to are looked up from
 * Gson on first use and shared by both directions.
 */
package app.model3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds no state or behaviour of its own; the four values are passed unchanged to the superclass
 * constructor.
 */
abstract class AbstractSource extends AbstractSmSourceMedia {
    AbstractSource(String id, String icon, String name, Boolean isVerified) {
        super(id, icon, name, isVerified);
    }

    /**
     * Write accepts any ChannelInfo, but read always returns an SmSourceMediaValue, so the
     * concrete subtype is not kept across a round trip.
     */
    public static final class SourceTypeAdapter extends TypeAdapter<ChannelInfo> {
        private final Gson gson;

        /**
         * Filled lazily from the Gson instance on first use and shared by read and write; if two
         * threads race, both look the adapter up and the last store wins.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<Boolean> boolean__adapter;

        /**
         * Used by read when a key is missing or holds JSON null. The setters return this, so they
         * can be chained, and they only affect reads that start after the call.
         */
        private String defaultId = null;
        private String defaultIcon = null;
        private String defaultName = null;
        private Boolean defaultIsVerified = null;

        public SourceTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        public SourceTypeAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public SourceTypeAdapter setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        public SourceTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public SourceTypeAdapter setDefaultIsVerified(Boolean defaultIsVerified) {
            this.defaultIsVerified = defaultIsVerified;
            return this;
        }

        @Override
        public void write(JsonWriter writer, ChannelInfo value) throws IOException {
            if(value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("id");
            if(value.id() == null) {
                writer.nullValue();
            }else {
                // Reading the volatile field once into a local means the null check and the later
                // use see the same reference.
                TypeAdapter<String> adapter = string_adapter;
                if(adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    string_adapter = adapter;
                }
                adapter.write(writer, value.id());
            }
            writer.name("icon");
            if(value.icon() == null) {
                writer.nullValue();
            }else {
                TypeAdapter<String> adapter = string_adapter;
                if(adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    string_adapter = adapter;
                }
                adapter.write(writer, value.icon());
            }
            writer.name("name");
            if(value.name() == null) {
                writer.nullValue();
            }else {
                TypeAdapter<String> adapter = string_adapter;
                if(adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    string_adapter = adapter;
                }
                adapter.write(writer, value.name());
            }
            writer.name("is_verified");
            if(value.isVerified() == null) {
                writer.nullValue();
            }else {
                TypeAdapter<Boolean> adapter = boolean__adapter;
                if(adapter == null) {
                    adapter = gson.getAdapter(Boolean.class);
                    boolean__adapter = adapter;
                }
                adapter.write(writer, value.isVerified());
            }
            writer.endObject();
        }

        @Override
        public ChannelInfo read(JsonReader reader) throws IOException {
            // A JSON null in place of the object yields a null result instead of an exception from
            // beginObject.
            if(reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Each read starts from the current defaults, so keys absent from the object keep
            // those values.
            String tmpId = defaultId;
            String tmpIcon = defaultIcon;
            String tmpName = defaultName;
            Boolean tmpIsVerified = defaultIsVerified;
            while(reader.hasNext()) {
                String _name = reader.nextName();
                // An explicit null is treated like a missing key. With defaultName "x",
                // {"name":null} reads back as "x", not null.
                if(reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // If a key appears twice, the later value overwrites the earlier one.
                switch(_name) {
                    case "id": {
                        TypeAdapter<String> adapter = string_adapter;
                        if(adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            string_adapter = adapter;
                        }
                        tmpId = adapter.read(reader);
                        break;
                    }
                    case "icon": {
                        TypeAdapter<String> adapter = string_adapter;
                        if(adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            string_adapter = adapter;
                        }
                        tmpIcon = adapter.read(reader);
                        break;
                    }
                    case "name": {
                        TypeAdapter<String> adapter = string_adapter;
                        if(adapter == null) {
                            adapter = gson.getAdapter(String.class);
                            string_adapter = adapter;
                        }
                        tmpName = adapter.read(reader);
                        break;
                    }
                    case "is_verified": {
                        TypeAdapter<Boolean> adapter = boolean__adapter;
                        if(adapter == null) {
                            adapter = gson.getAdapter(Boolean.class);
                            boolean__adapter = adapter;
                        }
                        tmpIsVerified = adapter.read(reader);
                        break;
                    }
                    // Unknown keys are consumed and ignored, so extra fields in the input do not
                    // break parsing.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new SmSourceMediaValue(tmpId, tmpIcon, tmpName, tmpIsVerified);
        }

    }
}
