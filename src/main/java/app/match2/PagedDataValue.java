/*
 * Gson serialization for PagedData. PagedDataTypeAdapter writes an object with "max_page", "data"
 * and "url" keys and reads such an object back into a PagedDataImpl. Each nested adapter is
 * fetched from the shared Gson on first use and kept in a volatile field, so later calls skip the
 * lookup. Reading starts from the adapter's configurable defaults, and JSON null members and
 * missing keys leave those defaults in place.
 */
package app.match2;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.target.PageElement;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Adds no state; the constructor forwards the max page, list and URL to the superclass.
 */
abstract class PagedDataValue extends PreviousListTabContentValue {
    PagedDataValue(int maxPage, ArrayList<PageElement> data, String contentUrl) {
        super(maxPage, data, contentUrl);
    }

    /**
     * GSON type adapter for {@link PagedData}
     */
    public static final class PagedDataTypeAdapter extends TypeAdapter<PagedData> {
        private final com.google.gson.Gson gson;

        /**
         * Lazily filled caches. A concurrent first use may look an adapter up twice and store
         * either result.
         */
        private volatile TypeAdapter<Integer> maxPageAdapter;

        private volatile TypeAdapter<ArrayList<PageElement>> dataAdapter;

        private volatile TypeAdapter<String> urlAdapter;

        /**
         * These are the values read() starts from. They belong to this adapter instance and are
         * replaced through the chained setters below.
         */
        private int defaultMaxPage = 0;

        private ArrayList<PageElement> defaultData = null;

        private String defaultContentUrl = null;


        public PagedDataTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, PagedData object) throws IOException {
            // A null PagedData becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();

            jsonWriter.name("max_page");
            TypeAdapter<Integer> _adapter = maxPageAdapter;
            if (_adapter == null) {
                maxPageAdapter = _adapter = gson.getAdapter(Integer.class);
            }
            // maxPage has no null branch here, unlike data and url below.
            _adapter.write(jsonWriter, object.maxPage());

            jsonWriter.name("data");
            if (object.data() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ArrayList<PageElement>> _adapter2 = dataAdapter;
                if (_adapter2 == null) {
                    // A parameterized TypeToken lets Gson resolve the adapter for PageElement
                    // elements instead of for a raw list; the cast back is unchecked.
                    dataAdapter = _adapter2 = (TypeAdapter<ArrayList<PageElement>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, PageElement.class));
                }
                _adapter2.write(jsonWriter, object.data());
            }

            jsonWriter.name("url");
            if (object.contentUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> _adapter3 = urlAdapter;
                if (_adapter3 == null) {
                    urlAdapter = _adapter3 = gson.getAdapter(String.class);
                }
                _adapter3.write(jsonWriter, object.contentUrl());
            }

            jsonWriter.endObject();
        }

        @Override
        public PagedData read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields null without building an instance.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            int maxPage = defaultMaxPage;
            ArrayList<PageElement> data = defaultData;
            String contentUrl = defaultContentUrl;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();

                // A null member is consumed and skipped, so the local keeps its default. For
                // example, {"max_page":null,"url":"u"} gives maxPage equal to defaultMaxPage (0
                // unless set) and contentUrl "u".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                // If a key appears twice, the last value read wins.
                switch (_name) {
                    case "max_page":
                        TypeAdapter<Integer> _adapter = maxPageAdapter;
                        if (_adapter == null) {
                            maxPageAdapter = _adapter = gson.getAdapter(Integer.class);
                        }
                        // The Integer is unboxed into int; it cannot come from a JSON null because
                        // nulls were skipped above.
                        maxPage = _adapter.read(jsonReader);
                        break;
                    case "data":
                        TypeAdapter<ArrayList<PageElement>> _adapter2 = dataAdapter;
                        if (_adapter2 == null) {
                            dataAdapter = _adapter2 = (TypeAdapter<ArrayList<PageElement>>) gson.getAdapter(TypeToken.getParameterized(ArrayList.class, PageElement.class));
                        }
                        data = _adapter2.read(jsonReader);
                        break;
                    case "url":
                        TypeAdapter<String> _adapter3 = urlAdapter;
                        if (_adapter3 == null) {
                            urlAdapter = _adapter3 = gson.getAdapter(String.class);
                        }
                        contentUrl = _adapter3.read(jsonReader);
                        break;
                    default:
                        // Unknown keys are skipped whole, nested objects and arrays included, so
                        // the reader stays on the next name.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // Missing keys fall back to the defaults, so {} produces a PagedDataImpl with max page
            // 0, null data and a null URL when no setter was called.
            return new PagedDataImpl(maxPage, data, contentUrl);
        }

        /**
         * The setters return the adapter for chaining and affect only reads made after the call.
         */
        public PagedDataTypeAdapter setDefaultMaxPage(int defaultMaxPage) {
            this.defaultMaxPage = defaultMaxPage;
            return this;
        }

        public PagedDataTypeAdapter setDefaultData(ArrayList<PageElement> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        public PagedDataTypeAdapter setDefaultContentUrl(String defaultContentUrl) {
            this.defaultContentUrl = defaultContentUrl;
            return this;
        }
    }

}
