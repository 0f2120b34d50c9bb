/*
 * Gson TypeAdapter for paged tab content holding a maximum page number, a list of PageElement
 * items and a content URL, stored under max_page, data and url. Write emits the three keys in that
 * order through delegate adapters fetched lazily from Gson and cached. Read fills each field from
 * configurable defaults, overrides them with non-null JSON values and returns a
 * ParcelableElementListTab.
 */
package sports.model;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import com.google.gson.reflect.TypeToken;

/**
 * Abstract model passing maxPage, data and contentUrl to ElementListTabContent; the JSON handling
 * is done by the nested adapter.
 */
abstract class PagedResult extends ElementListTabContent {

    PagedResult(int maxPage, List<PageElement> data, String contentUrl) {
        super(maxPage, data, contentUrl);
    }


    public static final class PagedResultTypeAdapter extends TypeAdapter<TabContent> {

        private final Gson gson;

        /**
         * Lazy caches filled on first use by write or read and reused afterwards; read through a
         * local copy, so a race only repeats the Gson lookup.
         */
        private volatile TypeAdapter<Integer> maxPageAdapter;

        private volatile TypeAdapter<List<PageElement>> dataAdapter;

        private volatile TypeAdapter<String> urlAdapter;

        /**
         * Read defaults: 0 for max_page and null for data and url unless changed with the setters.
         */
        private int defaultMaxPage = 0;

        private List<PageElement> defaultData = null;

        private String defaultContentUrl = null;

        public PagedResultTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, TabContent object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("max_page");
            // maxPage is a primitive int, so max_page is always written and never null.
            TypeAdapter<Integer> maxPageAdapter = this.maxPageAdapter;
            if (maxPageAdapter == null) {
                maxPageAdapter = gson.getAdapter(Integer.class);
                this.maxPageAdapter = maxPageAdapter;
            }
            maxPageAdapter.write(jsonWriter, object.maxPage());
            jsonWriter.name("data");
            if (object.data() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> dataAdapter = this.dataAdapter;
                if (dataAdapter == null) {
                    // The list's element type is erased at runtime, so a parameterized TypeToken
                    // for List<PageElement> is needed to get an adapter that handles each element
                    // as a PageElement; the cast narrows Gson's wildcard return type.
                    dataAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.dataAdapter = dataAdapter;
                }
                dataAdapter.write(jsonWriter, object.data());
            }
            // The JSON key is url, although the accessor is contentUrl.
            jsonWriter.name("url");
            if (object.contentUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> urlAdapter = this.urlAdapter;
                if (urlAdapter == null) {
                    urlAdapter = gson.getAdapter(String.class);
                    this.urlAdapter = urlAdapter;
                }
                urlAdapter.write(jsonWriter, object.contentUrl());
            }
            jsonWriter.endObject();
        }

        @Override
        public TabContent read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null TabContent and consumes the token.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the adapter defaults so parsing never changes them; for example,
            // {"max_page":3,"data":null} gives maxPage 3, data from defaultData and contentUrl
            // from defaultContentUrl.
            int defaultMaxPage = this.defaultMaxPage;
            List<PageElement> defaultData = this.defaultData;
            String defaultContentUrl = this.defaultContentUrl;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is skipped, keeping the default instead of null; with duplicate
                // keys, the last non-null value is kept.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "max_page": {
                        TypeAdapter<Integer> maxPageAdapter = this.maxPageAdapter;
                        if (maxPageAdapter == null) {
                            maxPageAdapter = gson.getAdapter(Integer.class);
                            this.maxPageAdapter = maxPageAdapter;
                        }
                        // Unboxes the Integer; a JSON null was already filtered out above.
                        defaultMaxPage = maxPageAdapter.read(jsonReader);
                        break;
                    }
                    case "data": {
                        TypeAdapter<List<PageElement>> dataAdapter = this.dataAdapter;
                        if (dataAdapter == null) {
                            dataAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.dataAdapter = dataAdapter;
                        }
                        defaultData = dataAdapter.read(jsonReader);
                        break;
                    }
                    case "url": {
                        TypeAdapter<String> urlAdapter = this.urlAdapter;
                        if (urlAdapter == null) {
                            urlAdapter = gson.getAdapter(String.class);
                            this.urlAdapter = urlAdapter;
                        }
                        defaultContentUrl = urlAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped along with their whole value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Non-null results are ParcelableElementListTab instances, whatever TabContent type
            // was written.
            return new ParcelableElementListTab(defaultMaxPage, defaultData, defaultContentUrl);
        }

        /**
         * Chainable setters that change the defaults used by later reads only.
         */
        public PagedResultTypeAdapter setDefaultMaxPage(int defaultMaxPage) {
            this.defaultMaxPage = defaultMaxPage;
            return this;
        }

        public PagedResultTypeAdapter setDefaultData(List<PageElement> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        public PagedResultTypeAdapter setDefaultContentUrl(String defaultContentUrl) {
            this.defaultContentUrl = defaultContentUrl;
            return this;
        }

    }
}
