/*
 * Gson adapter for Operator that uses the short JSON keys "i" for image and "c" for code. Writing
 * always emits both keys, using JSON null for missing values. Reading starts from the configurable
 * default image and code, overwrites them with any non-null "i" or "c" value, skips unknown keys
 * and builds a CoffinParcelable. Both fields share one String adapter, fetched lazily from the
 * given Gson.
 */
package com.lanravia.universe.register_sms.coffin;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class OperatorItem extends OperatorValue {

    OperatorItem(String image, String code) {
        super(image, code);
    }

    public static final class OperatorItemTypeAdapter extends TypeAdapter<Operator>  {
        private final com.google.gson.Gson gson;
        /**
         * Returns the adapter so defaults can be chained after construction; they affect only
         * later reads.
         */
        public OperatorItemTypeAdapter setDefaultImage(java.lang.String defaultImage) {
            this.defaultImage = defaultImage;
            return this;
        }
        private java.lang.String defaultImage = null;
        public OperatorItemTypeAdapter setDefaultCode(java.lang.String defaultCode) {
            this.defaultCode = defaultCode;
            return this;
        }
        private java.lang.String defaultCode = null;

        public OperatorItemTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, Operator object) throws
                IOException {
            // A null Operator becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("i");
            if (object.image() == null) {
                jsonWriter.nullValue();
            } else {
                // The String adapter is fetched from Gson on first use and cached; image and code
                // share it because both are strings.
                TypeAdapter<java.lang.String> imageAdapter = this.stringAdapter;
                if (imageAdapter == null) {
                    this.stringAdapter = imageAdapter = this.gson.getAdapter(java.lang.String.class);
                }
                imageAdapter.write(jsonWriter, object.image());
            }
            jsonWriter.name("c");
            if (object.code() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.String> codeAdapter = this.stringAdapter;
                if (codeAdapter == null) {
                    this.stringAdapter = codeAdapter = this.gson.getAdapter(java.lang.String.class);
                }
                codeAdapter.write(jsonWriter, object.code());
            }
            jsonWriter.endObject();
        }

        /**
         * Filled lazily by both write and read; volatile makes the cached adapter visible across
         * threads.
         */
        private volatile TypeAdapter<java.lang.String> stringAdapter;

        @Override
        @SuppressWarnings("unchecked")
        public Operator read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // A default survives when its key is absent or null. For example, {"c":"x"} with
            // default image d yields image d and code x.
            java.lang.String image = this.defaultImage;
            java.lang.String code = this.defaultCode;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Explicit nulls are consumed and ignored, so they never overwrite a default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "i": {
                        TypeAdapter<java.lang.String> imageAdapter = this.stringAdapter;
                        if (imageAdapter == null) {
                            this.stringAdapter = imageAdapter = this.gson.getAdapter(java.lang.String.class);
                        }
                        image = imageAdapter.read(jsonReader);
                        continue;
                    }
                    case "c": {
                        TypeAdapter<java.lang.String> codeAdapter = this.stringAdapter;
                        if (codeAdapter == null) {
                            this.stringAdapter = codeAdapter = this.gson.getAdapter(java.lang.String.class);
                        }
                        code = codeAdapter.read(jsonReader);
                        continue;
                    }
                    // Unknown keys are skipped so extra fields don't break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The result is always a CoffinParcelable holding whatever values remain after the
            // defaults and overrides.
            return new CoffinParcelable(image, code);
        }
    }
}
