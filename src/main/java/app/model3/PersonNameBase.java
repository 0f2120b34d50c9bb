/*
 * Converts a NamedItem to and from a JSON object with the keys full_name and short_name. write
 * always emits both keys and writes JSON null for a null name. read fills each field from a
 * configurable default, overwrites it with any non-null value found, ignores other keys, and
 * returns a ParcelableName. A single String adapter is looked up lazily from the supplied Gson and
 * cached for both fields.
 */
package app.model3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class PersonNameBase extends PersonNameValue {
    PersonNameBase(String fullName, String shortName) {
        super(fullName, shortName);
    }

    /**
     * Used for both directions; a JSON null and a null NamedItem map to each other.
     */
    public static final class PersonNameTypeAdapter extends TypeAdapter<NamedItem> {

        private final Gson gson;
        /**
         * Shared by both name fields. It is looked up from gson on first use and kept in a
         * volatile field so later calls and other threads reuse it.
         */
        private volatile TypeAdapter<String> stringAdapter;

        /**
         * Used as the starting value for each field in read, so a missing or null key leaves the
         * default in place; both start as null.
         */
        private String defaultFullName = null;
        private String defaultShortName = null;

        public PersonNameTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter writer, NamedItem object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            // Both keys are always present in the output, even when their values are null.
            writer.name("full_name");
            if (object.fullName() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.fullName());
            }
            writer.name("short_name");
            if (object.shortName() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.shortName());
            }
            writer.endObject();
        }

        @SuppressWarnings("unchecked")
        @Override
        public NamedItem read(JsonReader reader) throws IOException {
            // A top-level JSON null is consumed and returned as a null NamedItem rather than
            // treated as an object.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            String fullName = this.defaultFullName;
            String shortName = this.defaultShortName;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value keeps the default or any value read earlier for the same key. For
                // example, {"full_name":null} with default "X" gives fullName "X".
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "full_name": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        fullName = stringAdapter.read(reader);
                        continue;
                    }
                    case "short_name": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        shortName = stringAdapter.read(reader);
                        continue;
                    }
                    // Unknown keys have their values skipped, so extra fields such as nested
                    // objects do not break parsing.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            // The result is always a ParcelableName, whatever NamedItem implementation was
            // serialized.
            return new ParcelableName(fullName, shortName);
        }

        /**
         * Sets the default value for fullName if it is missing or null.
         */
        @SuppressWarnings("all")
        public PersonNameTypeAdapter setDefaultFullName(String defaultFullName) {
            this.defaultFullName = defaultFullName;
            return this;
        }

        /**
         * Sets the default value for shortName if it is missing or null.
         */
        @SuppressWarnings("all")
        public PersonNameTypeAdapter setDefaultShortName(String defaultShortName) {
            this.defaultShortName = defaultShortName;
            return this;
        }
    }

}
