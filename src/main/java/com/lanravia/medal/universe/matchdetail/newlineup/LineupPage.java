/*
 * Converts lineup tab content to and from a JSON object with max_page, data and url keys through
 * Gson. LineupPage only hands its three values to LineUpTabContentValue; the nested adapter does
 * the work. Writing emits all three keys, with null for a missing data or url. Reading starts from
 * configurable defaults, overwrites them with each known non-null key, skips anything else and
 * builds a LineUpTabContentParcel. Each field's Gson adapter is fetched on first use and cached
 * for both directions.
 */
package com.lanravia.medal.universe.matchdetail.newlineup;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.lineup.MatchLineUps;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

abstract class LineupPage extends LineUpTabContentValue {

    LineupPage(int maxPage, List<MatchLineUps> data, String contentUrl) {
        super(maxPage, data, contentUrl);
    }

    /**
     * Needs a Gson that can supply adapters for Integer, String and List<MatchLineUps>. The
     * setters return this, so defaults can be chained at construction.
     */
    public static final class LineupPageTypeAdapter extends TypeAdapter<LineUpTabContent> {

        private final com.google.gson.Gson gson;

        public LineupPageTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        /**
         * These adapters are cached lazily. volatile publishes them across threads, and a race at
         * worst makes two threads each ask Gson for the same adapter.
         */
        private volatile TypeAdapter<Integer> maxPageAdapter;

        private volatile TypeAdapter<java.util.List<MatchLineUps>> dataAdapter;

        private volatile TypeAdapter<String> urlAdapter;

        /**
         * The defaults are what read returns for a key that is absent or explicitly null.
         */
        private int defaultMaxPage = 0;

        public LineupPageTypeAdapter setDefaultMaxPage(int defaultMaxPage) {
            this.defaultMaxPage = defaultMaxPage;
            return this;
        }

        private List<MatchLineUps> defaultData = null;

        public LineupPageTypeAdapter setDefaultData(List<MatchLineUps> defaultData) {
            this.defaultData = defaultData;
            return this;
        }

        private String defaultContentUrl = null;

        public LineupPageTypeAdapter setDefaultContentUrl(String defaultContentUrl) {
            this.defaultContentUrl = defaultContentUrl;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, LineUpTabContent object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("max_page");
            // The field is read once into a local, so the null check and the use see the same
            // adapter.
            TypeAdapter<Integer> maxPageAdapter = this.maxPageAdapter;
            if (maxPageAdapter == null) {
                this.maxPageAdapter = maxPageAdapter = gson.getAdapter(Integer.class);
            }
            // max_page is always written, even when data and url are null.
            maxPageAdapter.write(jsonWriter, object.maxPage());
            jsonWriter.name("data");
            if (object.data() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.util.List<MatchLineUps>> dataAdapter = this.dataAdapter;
                if (dataAdapter == null) {
                    // A parameterized type token lets Gson pick MatchLineUps as the element type
                    // instead of treating the list as raw.
                    this.dataAdapter = dataAdapter = (TypeAdapter<java.util.List<MatchLineUps>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchLineUps.class));
                }
                dataAdapter.write(jsonWriter, object.data());
            }
            jsonWriter.name("url");
            if (object.contentUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> urlAdapter = this.urlAdapter;
                if (urlAdapter == null) {
                    this.urlAdapter = urlAdapter = gson.getAdapter(String.class);
                }
                urlAdapter.write(jsonWriter, object.contentUrl());
            }
            jsonWriter.endObject();
        }

        @Override
        public LineUpTabContent read(JsonReader jsonReader) throws IOException {
            // A JSON null for the whole object yields null, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starting from the defaults means a key missing from the JSON keeps its default. For
            // example, after setDefaultMaxPage(3), an object without max_page reads back with 3.
            int maxPage = this.defaultMaxPage;
            java.util.List<MatchLineUps> data = this.defaultData;
            String contentUrl = this.defaultContentUrl;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored, so a url given as null keeps
                // defaultContentUrl instead of forcing null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "max_page": {
                        TypeAdapter<Integer> maxPageAdapter = this.maxPageAdapter;
                        if (maxPageAdapter == null) {
                            this.maxPageAdapter = maxPageAdapter = gson.getAdapter(Integer.class);
                        }
                        maxPage = maxPageAdapter.read(jsonReader);
                        break;
                    }
                    case "data": {
                        TypeAdapter<java.util.List<MatchLineUps>> dataAdapter = this.dataAdapter;
                        if (dataAdapter == null) {
                            this.dataAdapter = dataAdapter = (TypeAdapter<java.util.List<MatchLineUps>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchLineUps.class));
                        }
                        data = dataAdapter.read(jsonReader);
                        break;
                    }
                    case "url": {
                        TypeAdapter<String> urlAdapter = this.urlAdapter;
                        if (urlAdapter == null) {
                            this.urlAdapter = urlAdapter = gson.getAdapter(String.class);
                        }
                        contentUrl = urlAdapter.read(jsonReader);
                        break;
                    }
                    // An unknown key is skipped with its whole value, nested objects included, so
                    // extra fields do not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The result is always a LineUpTabContentParcel, whatever concrete LineUpTabContent
            // was written.
            return new LineUpTabContentParcel(maxPage, data, contentUrl);
        }

    }
}
