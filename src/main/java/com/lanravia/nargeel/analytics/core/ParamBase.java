/*
 * Converts a Param to a JSON object with keys k, v and vn, and reads such an object back into a
 * ParamImpl. Reading starts from the adapter's configurable defaults and replaces a field only
 * when its short or long key appears with a non-null value. ParamBase itself only forwards its
 * constructor arguments to ParamValue.
 */
package com.lanravia.nargeel.analytics.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class ParamBase extends ParamValue {

    ParamBase(String key, String value, Number valueNumber) {
        super(key, value, valueNumber);
    }

    public static final class ParamTypeAdapter extends TypeAdapter<Param> {

        /**
         * Each field gets its own delegate from the given Gson, so the String and Number adapters
         * registered on that Gson decide how each field is read and written.
         */
        private final TypeAdapter<String> keyAdapter;
        private final TypeAdapter<String> valueAdapter;
        private final TypeAdapter<Number> valueNumberAdapter;
        /**
         * These defaults seed read. With none set, an object that has neither k nor key yields a
         * null key, and the ParamImpl constructor then throws NullPointerException.
         */
        private String defaultKey = null;
        private String defaultValue = null;
        private Number defaultValueNumber = null;

        public ParamTypeAdapter(Gson gson) {
            this.keyAdapter = gson.getAdapter(String.class);
            this.valueAdapter = gson.getAdapter(String.class);
            this.valueNumberAdapter = gson.getAdapter(Number.class);
        }


        /**
         * The setters return this so they can be chained after construction. They affect only read
         * calls made after they are set.
         */
        public ParamTypeAdapter setDefaultKey(String defaultKey) {
            this.defaultKey = defaultKey;
            return this;
        }

        public ParamTypeAdapter setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public ParamTypeAdapter setDefaultValueNumber(Number defaultValueNumber) {
            this.defaultValueNumber = defaultValueNumber;
            return this;
        }

        @Override
        public void write(JsonWriter out, Param object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            // Only the short names are written, while read accepts both the short and the long
            // names. Output in either form therefore reads back to an equal Param.
            out.beginObject();
            out.name("k");
            keyAdapter.write(out, object.key());
            out.name("v");
            valueAdapter.write(out, object.value());
            out.name("vn");
            valueNumberAdapter.write(out, object.valueNumber());
            out.endObject();
        }

        @Override
        public Param read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String key = defaultKey;
            String value = defaultValue;
            Number valueNumber = defaultValueNumber;
            while (in.hasNext()) {
                String name = in.nextName();
                // A null is consumed here rather than passed to an adapter, so {"k":"a","v":null}
                // leaves value at its default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // A repeated field overwrites the earlier one, so {"k":"a","key":"b"} reads with
                // key "b".
                switch (name) {
                    case "k":
                    case "key":
                        key = keyAdapter.read(in);
                        break;
                    case "v":
                    case "value":
                        value = valueAdapter.read(in);
                        break;
                    case "vn":
                    case "value_number":
                        valueNumber = valueNumberAdapter.read(in);
                        break;
                    // Unknown names are skipped along with their values, so extra fields do not
                    // stop parsing.
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return new ParamImpl(key, value, valueNumber);
        }
    }


}
