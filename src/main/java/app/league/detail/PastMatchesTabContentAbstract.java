/*
 * Gson type adapter for match-page tab content: write emits an object with "data" (a page response
 * of match sections) and "url", and read gathers those keys in any order into a
 * PastMatchesTabContentValue. The data and string delegate adapters are fetched from Gson on first
 * use and cached in volatile fields shared by both directions. Keys that are missing or carry JSON
 * null leave the value at the defaults set through the chained setters.
 */
package app.league.detail;

import app.group.PageResponse;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class PastMatchesTabContentAbstract extends PastMatchesTabContent {
    PastMatchesTabContentAbstract(PageResponse<MatchesSection> data, String contentUrl) {
        super(data, contentUrl);
    }

    public static final class PastMatchesTabContentAdapter extends TypeAdapter<MatchPage> {
        private final Gson gson;
        /**
         * Lazily filled caches; concurrent first use at worst repeats the Gson lookup.
         */
        private volatile TypeAdapter<PageResponse<MatchesSection>> dataAdapter;
        private volatile TypeAdapter<String> urlAdapter;
        /**
         * Starting values for each read; both begin as null, so a page read from {} has no data
         * and no url.
         */
        private PageResponse<MatchesSection> defaultData = null;
        private String defaultContentUrl = null;

        public PastMatchesTabContentAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchPage object) throws IOException {
            // Null input writes a JSON null; a present object always gets both keys, with null
            // written for a missing value.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("data");
            PageResponse<MatchesSection> data = object.data();
            if (data == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageResponse<MatchesSection>> typeAdapter = dataAdapter;
                if (typeAdapter == null) {
                    // The PageResponse<MatchesSection> type is built at runtime so Gson resolves
                    // an adapter that knows the element type; the cast is unchecked.
                    typeAdapter = (TypeAdapter<PageResponse<MatchesSection>>) gson.getAdapter(TypeToken.getParameterized(PageResponse.class, MatchesSection.class));
                    dataAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, data);
            }
            jsonWriter.name("url");
            String str = object.contentUrl();
            if (str == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter2 = urlAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = gson.getAdapter(String.class);
                    urlAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, str);
            }
            jsonWriter.endObject();
        }

        @Override
        public MatchPage read(JsonReader jsonReader) throws IOException {
            // JSON null reads back as a null page.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            PageResponse<MatchesSection> data = defaultData;
            String str = defaultContentUrl;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // JSON null values are consumed and dropped, keeping the default or a value from
                // an earlier duplicate key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // Map the field name to a property index; unknown names keep 65535 and are skipped
                    int hashCode = name.hashCode();
                    char c = 65535;
                    // A hash match is confirmed with equals, so only the exact names "data" and
                    // "url" get an index.
                    if (hashCode != 116079) {
                        if (hashCode == 3076010 && name.equals("data")) {
                            c = 0;
                        }
                    } else if (name.equals("url")) {
                        c = 1;
                    }
                    // Index 0 reads data, 1 reads url, anything else is skipped whole; e.g.
                    // {"url":"u","x":[1]} gives url "u" and the default data.
                    if (c == 0) {
                        TypeAdapter<PageResponse<MatchesSection>> typeAdapter = dataAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = (TypeAdapter<PageResponse<MatchesSection>>) gson.getAdapter(TypeToken.getParameterized(PageResponse.class, MatchesSection.class));
                            dataAdapter = typeAdapter;
                        }
                        data = typeAdapter.read(jsonReader);
                    } else if (c != 1) {
                        jsonReader.skipValue();
                    } else {
                        TypeAdapter<String> typeAdapter2 = urlAdapter;
                        if (typeAdapter2 == null) {
                            typeAdapter2 = gson.getAdapter(String.class);
                            urlAdapter = typeAdapter2;
                        }
                        str = typeAdapter2.read(jsonReader);
                    }
                }
            }
            jsonReader.endObject();
            // Reading always yields this concrete parcelable class, whatever MatchPage
            // implementation was written.
            return new PastMatchesTabContentValue(data, str);
        }

        public PastMatchesTabContentAdapter setDefaultData(PageResponse<MatchesSection> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        public PastMatchesTabContentAdapter setDefaultContentUrl(String defaultContentUrl) {
            this.defaultContentUrl = defaultContentUrl;
            return this;
        }
    }
}
