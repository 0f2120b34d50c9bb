/*
 * Serializes and parses a three-field response (status, message, target) to and from JSON with
 * Gson, using the keys "status", "message" and "target". The nested adapter writes every key,
 * emitting JSON null for absent fields. On read it fills a new ApiResponseValue, starting from
 * configurable defaults. Adapters for the field types are fetched from the supplied Gson on first
 * use and cached in volatile fields shared by write and read.
 */
package app.forecast;

import app.target.PageElement;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value type that the adapter's read builds; its constructor only passes the three fields
 * to the superclass.
 */
final class ApiResponseValue extends ResponseModelValue

{
    ApiResponseValue(Integer status, String message, PageElement target) {
        super(status, message, target);
    }

    /**
     * Writes any ResponseModel but always reads back an ApiResponseValue, so the concrete type of
     * a written subclass is not kept on a round trip.
     */
    public static final class ApiResponseTypeAdapter extends TypeAdapter<ResponseModel> {

        private final Gson gson;
        /**
         * Each cached adapter starts null and is filled on first use. Volatile makes a stored
         * adapter visible to other threads; if two threads race, each looks one up and the last
         * store is kept.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        /**
         * Values a parsed object gets for keys that are missing or null in the JSON; all start
         * null.
         */
        private Integer defaultStatus = null;
        private String defaultMessage = null;
        private PageElement defaultTarget = null;

        public ApiResponseTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ResponseModel object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("status");
            // A null field is written as an explicit "key": null rather than left out, so the
            // output always has all three keys.
            if (object.status() == null) {
                jsonWriter.nullValue();
            } else {
                // Copies the field to a local so the null check and the write use the same
                // reference.
                TypeAdapter<Integer> statusTypeAdapter = this.integerAdapter;
                if (statusTypeAdapter == null) {
                    statusTypeAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = statusTypeAdapter;
                }
                statusTypeAdapter.write(jsonWriter, object.status());
            }
            jsonWriter.name("message");
            if (object.message() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> messageTypeAdapter = this.stringAdapter;
                if (messageTypeAdapter == null) {
                    messageTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = messageTypeAdapter;
                }
                messageTypeAdapter.write(jsonWriter, object.message());
            }
            jsonWriter.name("target");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> existingTargetTypeAdapter = this.targetAdapter;
                if (existingTargetTypeAdapter == null) {
                    existingTargetTypeAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = existingTargetTypeAdapter;
                }
                existingTargetTypeAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.endObject();
        }

        @Override
        public ResponseModel read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null model, not an object filled with defaults.
            JsonToken notArrived = jsonReader.peek();
            if (notArrived == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Integer status = defaultStatus;
            String message = defaultMessage;
            PageElement target = defaultTarget;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // Null values are consumed and skipped, so the field keeps its default. For
                // example, {"status":null} after setDefaultStatus(200) reads status 200.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                switch (name) {
                    case "status": {
                        TypeAdapter<Integer> statusTypeAdapter = this.integerAdapter;
                        if (statusTypeAdapter == null) {
                            statusTypeAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = statusTypeAdapter;
                        }
                        status = statusTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "message": {
                        TypeAdapter<String> messageTypeAdapter = this.stringAdapter;
                        if (messageTypeAdapter == null) {
                            messageTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = messageTypeAdapter;
                        }
                        message = messageTypeAdapter.read(jsonReader);
                        continue;
                    }
                    case "target": {
                        TypeAdapter<PageElement> targetTypeAdapter = this.targetAdapter;
                        if (targetTypeAdapter == null) {
                            targetTypeAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = targetTypeAdapter;
                        }
                        target = targetTypeAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // Unknown keys are skipped whole, including nested objects or arrays.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new ApiResponseValue(status, message, target);
        }

        /**
         * Setters return the adapter for chaining. They affect only later reads, and the defaults
         * are plain fields shared by every caller of this adapter.
         */
        public ApiResponseTypeAdapter setDefaultStatus(Integer defaultStatus) {
            this.defaultStatus = defaultStatus;
            return this;
        }

        public ApiResponseTypeAdapter setDefaultMessage(String defaultMessage) {
            this.defaultMessage = defaultMessage;
            return this;
        }

        public ApiResponseTypeAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }
    }
}
