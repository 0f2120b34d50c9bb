/*
 * Gson adapter that turns a JSON object with "data" and "url" keys into a DataWithUrl and back.
 * Writing always emits both keys, using JSON null for an absent value. Reading starts from the
 * configurable defaults, replaces them with any non-null value found, and skips every other key.
 * The adapters for the page type and for strings are fetched from the shared Gson on first use and
 * kept in fields for later calls.
 */
package app.league;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.group.PageResponse;
import app.sports.ChannelItem;

import java.io.IOException;

abstract class DataWithUrlBase extends LeagueDetailPlayerTabContent {
    DataWithUrlBase(PageResponse<ChannelItem> data, String contentUrl) {
        super(data, contentUrl);

    }



    /**
     * Declared for ContentItem but read always builds a DataWithUrl; the default fields apply to
     * any key that is missing or explicitly null.
     */
    public static final class DataWithUrlAdapter extends TypeAdapter<ContentItem> {
        private final Gson gson;

        private PageResponse<ChannelItem> defaultData = null;
        private String defaultContentUrl = null;

        /**
         * Filled on first use and reused afterwards; volatile so an adapter stored by one thread
         * is visible to others, though two racing threads may each fetch it once.
         */
        private volatile TypeAdapter<PageResponse<ChannelItem>> dataAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        public DataWithUrlAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void write(JsonWriter out, ContentItem value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("data");
            if (value.data() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PageResponse<ChannelItem>> adapter = this.dataAdapter;
                if (adapter == null) {
                    // The parameterized token keeps ChannelItem as the type argument, so Gson
                    // builds an adapter for PageResponse<ChannelItem> rather than for a raw
                    // PageResponse.
                    adapter = (TypeAdapter<PageResponse<ChannelItem>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(PageResponse.class, ChannelItem.class));
                    this.dataAdapter = adapter;
                }
                adapter.write(out, value.data());
            }

            out.name("url");
            if (value.contentUrl() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(out, value.contentUrl());
            }

            out.endObject();
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public ContentItem read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            PageResponse<ChannelItem> data = defaultData;
            String contentUrl = defaultContentUrl;
            while (in.hasNext()) {
                String name = in.nextName();
                // An explicit null leaves the current value, which is the default, unchanged, so
                // {"url": null} reads the same as input with no url key.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // The hash picks a candidate key cheaply; the equals check inside each case
                // rejects other names with the same hash, which then drop out of the switch and
                // are skipped.
                switch (name.hashCode()) {
                    case 3076010:  // data
                        if ("data".equals(name)) {
                            TypeAdapter<PageResponse<ChannelItem>> adapter = this.dataAdapter;
                            if (adapter == null) {
                                adapter = (TypeAdapter<PageResponse<ChannelItem>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(PageResponse.class, ChannelItem.class));
                                this.dataAdapter = adapter;
                            }
                            data = adapter.read(in);
                            continue;
                        }
                        break;
                    case 116079:  // url
                        if ("url".equals(name)) {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            contentUrl = adapter.read(in);
                            continue;
                        }
                        break;

                    default:
                }
                // Unknown keys reach here; skipValue consumes the whole value, nested objects
                // included, so the reader is positioned at the next name.
                in.skipValue();
            }

            in.endObject();
            return new DataWithUrl(data, contentUrl);
        }

        /**
         * Setters return this so defaults can be chained when the adapter is built; they only
         * affect later read calls.
         */
        public DataWithUrlAdapter setDefaultData(PageResponse<ChannelItem> defaultData) {
            this.defaultData = defaultData;
            return this;
        }


        public DataWithUrlAdapter setDefaultContentUrl(String defaultContentUrl) {
            this.defaultContentUrl = defaultContentUrl;
            return this;
        }
    }
}
