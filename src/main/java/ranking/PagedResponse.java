/*
 * Maps ranking tab content to and from a JSON object with the keys max_page, data and url using
 * Gson. The adapter looks up the Integer, List<RankData> and String delegate adapters from the
 * shared Gson on first use and caches them. Reading starts each field from a configurable default
 * and overwrites it only for keys present with non-null values. It skips unknown keys and returns
 * a ParcelableRankingListTabContent. Writing always emits all three keys.
 */
package ranking;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class PagedResponse extends AutoRankingListTabContent {

    PagedResponse(int maxPage, List<RankData> data, String contentUrl) {
        super(maxPage, data, contentUrl);
    }

    public static final class PagedResponseTypeAdapter extends TypeAdapter<RankingListTabContent> {

        private final Gson gson;
        /**
         * Cached delegate adapters, filled lazily by both read and write. volatile publishes them
         * across threads, and a race at worst repeats the Gson lookup.
         */
        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<List<RankData>> listAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        /**
         * Fallbacks that read uses for keys that are absent or null. They start as 0, null and
         * null and change only through the setters below.
         */
        private int defaultMaxPage;
        private List<RankData> defaultData;
        private String defaultContentUrl;

        public PagedResponseTypeAdapter(Gson gson) {
            this.defaultMaxPage = 0;
            this.defaultData = null;
            this.defaultContentUrl = null;
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, RankingListTabContent object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("max_page");
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }
            // max_page has no null branch and is always written as a number. data and url are
            // written as explicit JSON null when absent rather than being omitted.
            intAdapter.write(jsonWriter, object.maxPage());
            jsonWriter.name("data");
            if (object.data() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<RankData>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    listAdapter = (TypeAdapter<List<RankData>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, RankData.class));
                    this.listAdapter = listAdapter;
                }
                listAdapter.write(jsonWriter, object.data());
            }
            jsonWriter.name("url");
            if (object.contentUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.contentUrl());
            }
            jsonWriter.endObject();
        }

        @SuppressWarnings("unchecked")
        public RankingListTabContent read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null maps to a null result rather than to an object of defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int maxPage = this.defaultMaxPage;
            List<RankData> data = this.defaultData;
            String contentUrl = this.defaultContentUrl;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so the field keeps its default. For
                // example, {"max_page":3,"url":null} yields maxPage 3 and the default content URL.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int _name_hash = -1;
                    // Maps the key to 0, 1 or 2 by switching on its hash and confirming with
                    // equals. A different key that shares a hash stays at -1 and falls through to
                    // skipValue.
                    switch (_name.hashCode()) {
                        case 116079:
                            if (_name.equals("url")) {
                                _name_hash = 2;
                                break;
                            }
                            break;
                        case 3076010:
                            if (_name.equals("data")) {
                                _name_hash = 1;
                                break;
                            }
                            break;
                        case 407975050:
                            if (_name.equals("max_page")) {
                                _name_hash = 0;
                                break;
                            }
                            break;
                    }
                    switch (_name_hash) {
                        case 0:
                            TypeAdapter<Integer> intAdapter = this.intAdapter;
                            if (intAdapter == null) {
                                intAdapter = this.gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter;
                            }
                            // The Integer is unboxed here; it cannot be null because a JSON null
                            // was already consumed above.
                            maxPage = intAdapter.read(jsonReader).intValue();
                            break;
                        case 1:
                            TypeAdapter<List<RankData>> listAdapter = this.listAdapter;
                            if (listAdapter == null) {
                                listAdapter = (TypeAdapter<List<RankData>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, RankData.class));
                                this.listAdapter = listAdapter;
                            }
                            data = listAdapter.read(jsonReader);
                            break;
                        case 2:
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            contentUrl = stringAdapter.read(jsonReader);
                            break;
                        default:
                            // Unknown keys have their whole value skipped, nested objects
                            // included, so extra fields in the input are tolerated.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            return new ParcelableRankingListTabContent(maxPage, data, contentUrl);
        }

        /**
         * These setters return the adapter for chaining and affect only later read calls, not
         * write.
         */
        public PagedResponseTypeAdapter setDefaultMaxPage(int defaultMaxPage) {
            this.defaultMaxPage = defaultMaxPage;
            return this;
        }

        public PagedResponseTypeAdapter setDefaultData(List<RankData> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        public PagedResponseTypeAdapter setDefaultContentUrl(String defaultContentUrl) {
            this.defaultContentUrl = defaultContentUrl;
            return this;
        }
    }
}
