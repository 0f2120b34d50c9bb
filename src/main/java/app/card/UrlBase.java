/*
 * Converts RewardImage, which holds a single URL string, to and from JSON with Gson. write emits
 * an object with the key ui, and read accepts either ui or url and returns a RewardImageImpl. The
 * String adapter is fetched from Gson on first use and cached in a volatile field.
 */
package app.card;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class UrlBase extends RewardImageBase {

    /**
     * Passes the URL unchanged to RewardImageBase.
     */
    UrlBase(String url) {
        super(url);
    }

    public static final class UrlJsonAdapter extends TypeAdapter<RewardImage> {

        private final Gson gson;
        /**
         * read uses this when neither key is present with a non-null value.
         */
        private String defaultUrl = null;
        private volatile TypeAdapter<String> stringAdapter;

        public UrlJsonAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * The ui key is written on every call; a null url becomes JSON null, and a null object
         * becomes a bare null.
         */
        @Override
        public void write(JsonWriter jsonWriter, RewardImage object) throws IOException {

            if (object == null) {

                jsonWriter.nullValue();

                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ui");
            String url = object.url();
            if (url == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> adapter = stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    stringAdapter = adapter;
                }
                adapter.write(jsonWriter, url);
            }
            jsonWriter.endObject();
        }


        @Override
        public RewardImage read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Of ui and url, the later key wins: {"url":"a","ui":"b"} gives "b". A null value
            // keeps the current value.
            String url = defaultUrl;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();

                } else {

                    switch (_name) {
                        case "ui":
                        case "url": {
                            TypeAdapter<String> newUrl = this.stringAdapter;
                            if (newUrl == null) {
                                newUrl = gson.getAdapter(String.class);
                                this.stringAdapter = newUrl;
                            }
                            url = newUrl.read(jsonReader);
                            break;
                        }
                        // Any other key's value is skipped whole, nested content included.
                        default: {
                            jsonReader.skipValue();
                            break;
                        }
                    }
                }
            }
            jsonReader.endObject();
            return new RewardImageImpl(url);
        }

        /**
         * Returns this for chaining; the value is read at the start of each later read call.
         */
        public UrlJsonAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }
    }
}
