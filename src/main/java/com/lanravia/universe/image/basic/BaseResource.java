/*
 * Turns an ImageSpec.Placeholder into a JSON object with "url" and "res_id" keys through Gson, and
 * turns that JSON back into a placeholder. It also gives the abstract base constructor that passes
 * both values up to PlaceholderValue. write puts out both keys even when a value is null. read
 * returns null for a JSON null and otherwise builds a ParcelablePlaceholder. String and Integer
 * adapters are fetched from the Gson instance on first use and cached in volatile fields that
 * write and read share. Defaults set through the two setters fill in only keys that are missing or
 * null in the input, so they must be set before read runs.
 */
package com.lanravia.universe.image.basic;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class BaseResource extends PlaceholderValue {
    BaseResource(String url, Integer resId) {
        super(url, resId);
    }

    public static final class ResourceTypeAdapter extends TypeAdapter<ImageSpec.Placeholder> {

        private final Gson gson;
        /**
         * Both caches start null and are filled lazily by whichever of write or read needs them
         * first.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;

        /**
         * With no setter call, a missing key reads as null.
         */
        private String defaultUrl = null;
        private Integer defaultResId = null;

        public ResourceTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, ImageSpec.Placeholder object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("url");
            // The "url" key is written even when the value is null, so every non-null placeholder
            // serializes with both keys present.
            if (object.url() == null) {
                writer.nullValue();
            } else {
                // The volatile field is read once into a local, and the local is stored back after
                // a lookup, so the rest of the branch uses a non-null adapter.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.url());
            }
            writer.name("res_id");
            if (object.resId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                }
                integerAdapter.write(writer, object.resId());
            }
            writer.endObject();
        }

        @Override
        public ImageSpec.Placeholder read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Reading starts from the defaults and lets present keys override them; with
            // setDefaultResId(5) and input {"url":"a"} the result has url "a" and resId 5.
            String url = defaultUrl;
            Integer resId = defaultResId;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // An explicit JSON null is consumed and skipped, so it keeps the default instead
                // of overwriting it with null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "url": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        url = stringAdapter.read(reader);
                        continue;
                    }
                    case "res_id": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
                        }
                        resId = integerAdapter.read(reader);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped together with their whole value, nested objects
                        // included, so extra fields do not break parsing.
                        reader.skipValue();
                        continue;
                    }
                }
            }
            reader.endObject();
            // read always builds a ParcelablePlaceholder, whatever concrete placeholder type was
            // written.
            return new ParcelablePlaceholder(url, resId);
        }

        /**
         * Returns the adapter for chaining; the change affects every later read by this instance.
         */
        public ResourceTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

        public ResourceTypeAdapter setDefaultResId(Integer defaultResId) {
            this.defaultResId = defaultResId;
            return this;
        }

    }
}
