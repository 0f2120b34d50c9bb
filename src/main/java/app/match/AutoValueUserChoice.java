/*
 * Maps a FavoriteItem to and from a JSON object with the keys is_selected and url through Gson,
 * rebuilding each decoded value as a SelectableUrlParcel. The Boolean and String adapters are
 * fetched from Gson on first use and cached. Keys that are missing or null in the input take the
 * defaults set by setDefaultIsSelected and setDefaultUrl, which are null until set.
 */
package app.match;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Has no fields itself; the flag and url go to UserChoiceBase, which rejects a null url.
 */
abstract class AutoValueUserChoice extends UserChoiceBase {
    AutoValueUserChoice(Boolean isSelected, String url) {
        super(isSelected, url);
    }

    public static final class UserChoiceTypeAdapter extends TypeAdapter<FavoriteItem> {
        private final Gson gson;
        /**
         * Filled lazily from gson and reused by both write and read.
         */
        private volatile TypeAdapter<Boolean> isSelectedAdapter;
        private volatile TypeAdapter<String> urlAdapter;
        private Boolean defaultIsSelected = null;
        private String defaultUrl = null;

        public UserChoiceTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, FavoriteItem object) throws IOException {
            // A null item is written as JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("is_selected");
            // Null fields are written as explicit nulls, so both keys are always present in the
            // output.
            if (object.isSelected() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> isSelectedAdapter = this.isSelectedAdapter;
                if (isSelectedAdapter == null) {
                    isSelectedAdapter = this.gson.getAdapter(Boolean.class);
                    this.isSelectedAdapter = isSelectedAdapter;
                }
                isSelectedAdapter.write(jsonWriter, object.isSelected());
            }
            jsonWriter.name("url");
            if (object.url() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> urlAdapter = this.urlAdapter;
                if (urlAdapter == null) {
                    urlAdapter = this.gson.getAdapter(String.class);
                    this.urlAdapter = urlAdapter;
                }
                urlAdapter.write(jsonWriter, object.url());
            }
            jsonWriter.endObject();
        }

        @Override
        public FavoriteItem read(JsonReader jsonReader) throws IOException {
            // A JSON null reads back as a null FavoriteItem.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Per-call copies of the defaults; with none set, {"url":"u"} gives isSelected null
            // and url u.
            Boolean defaultIsSelected = this.defaultIsSelected;
            String defaultUrl = this.defaultUrl;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is skipped, leaving that field at its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {

                    switch (nextName) {
                        case "is_selected": {
                            TypeAdapter<Boolean> isSelectedAdapter = this.isSelectedAdapter;
                            if (isSelectedAdapter == null) {
                                isSelectedAdapter = this.gson.getAdapter(Boolean.class);
                                this.isSelectedAdapter = isSelectedAdapter;
                            }
                            defaultIsSelected = isSelectedAdapter.read(jsonReader);
                            break;
                        }
                        case "url": {
                            TypeAdapter<String> urlAdapter = this.urlAdapter;
                            if (urlAdapter == null) {
                                urlAdapter = this.gson.getAdapter(String.class);
                                this.urlAdapter = urlAdapter;
                            }
                            defaultUrl = urlAdapter.read(jsonReader);
                            break;
                        }
                        // The value of any other key is skipped whole.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // The result is built from whatever was read or defaulted for each field.
            return new SelectableUrlParcel(defaultIsSelected, defaultUrl);
        }

        /**
         * Fluent setter that affects later reads only.
         */
        public UserChoiceTypeAdapter setDefaultIsSelected(Boolean defaultIsSelected) {
            this.defaultIsSelected = defaultIsSelected;
            return this;
        }

        public UserChoiceTypeAdapter setDefaultUrl(String defaultUrl) {
            this.defaultUrl = defaultUrl;
            return this;
        }

    }
}
