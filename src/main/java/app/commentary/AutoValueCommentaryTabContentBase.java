/*
 * Converts CommentaryTabContent to and from JSON of the form {"data": ..., "url": ...} through
 * Gson. The nested Commentary and String adapters are fetched from the given Gson the first time
 * they are needed and kept in volatile fields for later calls. Reading starts from configurable
 * default values, overwrites them with any non-null "data" or "url" it finds, skips every other
 * key, and wraps the result in a MediaContent.
 */
package app.commentary;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class AutoValueCommentaryTabContentBase extends CommentaryTabContentBase {

    /**
     * Passes both values to CommentaryTabContentBase, which stores them without null checks.
     */
    AutoValueCommentaryTabContentBase(Commentary data, String contentUrl) {
        super(data, contentUrl);
    }

    public static final class CommentaryTabContentTypeAdapter extends TypeAdapter<CommentaryTabContent> {

        private final Gson gson;
        /**
         * Both adapter caches are filled on first use; if two threads race, each fetches an
         * adapter from Gson and the later assignment wins, which changes nothing for callers.
         */
        private volatile TypeAdapter<String> contentUrlAdapter;
        private volatile TypeAdapter<Commentary> dataAdapter;
        /**
         * These defaults are used by read when a key is absent or its value is JSON null; both are
         * null until a setter changes them.
         */
        private Commentary defaultData = null;
        private String defaultContentUrl = null;

        public CommentaryTabContentTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("rawtypes")
        @Override
        public void write(JsonWriter jsonWriter, CommentaryTabContent object) throws IOException {
            // A null object becomes a bare JSON null instead of an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("data");
            // A null field is written as an explicit "data": null or "url": null instead of being
            // left out.
            if (object.data() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied into a local once, so the null check and the write
                // below use the same adapter.
                TypeAdapter<Commentary> dataAdapter = this.dataAdapter;
                if (dataAdapter == null) {
                    this.dataAdapter = dataAdapter = gson.getAdapter(Commentary.class);
                }
                dataAdapter.write(jsonWriter, object.data());
            }
            jsonWriter.name("url");
            if (object.contentUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> contentUrlAdapter = this.contentUrlAdapter;
                if (contentUrlAdapter == null) {
                    this.contentUrlAdapter = contentUrlAdapter = gson.getAdapter(String.class);
                }
                contentUrlAdapter.write(jsonWriter, object.contentUrl());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("rawtypes")
        @Override
        public CommentaryTabContent read(JsonReader jsonReader) throws IOException {
            // A JSON null at the top level is consumed and read returns null, matching what write
            // produces for a null object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Commentary data = defaultData;
            String contentUrl = defaultContentUrl;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value under any key is consumed and ignored, so for example {"url": null}
                // leaves contentUrl at defaultContentUrl.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        TypeAdapter<Commentary> dataAdapter = this.dataAdapter;
                        if (dataAdapter == null) {
                            this.dataAdapter = dataAdapter = gson.getAdapter(Commentary.class);
                        }
                        data = dataAdapter.read(jsonReader);
                        break;
                    }
                    case "url": {
                        TypeAdapter<String> contentUrlAdapter = this.contentUrlAdapter;
                        if (contentUrlAdapter == null) {
                            this.contentUrlAdapter = contentUrlAdapter = gson.getAdapter(String.class);
                        }
                        contentUrl = contentUrlAdapter.read(jsonReader);
                        break;
                    }
                    // Keys other than "data" and "url" are skipped, so extra fields in the JSON do
                    // not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Either value may still be null here if the key was missing and no default was set.
            return new MediaContent(data, contentUrl);
        }

        /**
         * Both setters return the adapter so they can be chained, and they only affect reads made
         * after the call.
         */
        public CommentaryTabContentTypeAdapter setDefaultData(Commentary defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        public CommentaryTabContentTypeAdapter setDefaultContentUrl(String defaultContentUrl) {
            this.defaultContentUrl = defaultContentUrl;
            return this;
        }

    }

}
