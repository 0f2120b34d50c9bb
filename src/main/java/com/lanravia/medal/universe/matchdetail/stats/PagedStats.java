/*
 * Converts MatchStats to and from a JSON object with the keys max_page, data and url, where data
 * is a list of MatchStats2. write always emits the three keys in that order, and read fills an int
 * page count, the list and a content url from matching keys before returning a PagedStatsParcel.
 * Delegate adapters are looked up from the shared Gson on first use and cached in volatile fields.
 * Defaults set through the chained setters stand in for keys that are absent or null, and the
 * outer abstract class passes its three values to its superclass constructor.
 */
package com.lanravia.medal.universe.matchdetail.stats;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class PagedStats extends MatchDetailStatListTab {

    PagedStats(int maxPage, List<MatchStats2> data, String contentUrl) {
        super(maxPage, data, contentUrl);
    }

    public static final class MatchStatsAdapter extends TypeAdapter<MatchStats> {

        private final Gson gson;
        private volatile TypeAdapter<Integer> maxPageAdapter;
        private volatile TypeAdapter<java.util.List<com.lanravia.medal.universe.matchdetail.stats.MatchStats2>> dataAdapter;
        private volatile TypeAdapter<String> contentUrlAdapter;

        /**
         * Primitive default, so a document without max_page, or with "max_page": null, reads as 0
         * unless setDefaultMaxPage changed it.
         */
        private int defaultMaxPage = 0;

        private java.util.List<com.lanravia.medal.universe.matchdetail.stats.MatchStats2> defaultData = null;

        private String defaultContentUrl = null;

        public MatchStatsAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MatchStats object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("max_page");
            // Unlike data and url there is no null branch here, so max_page is always written
            // through the Integer adapter with whatever maxPage() returns.
            TypeAdapter<Integer> maxPageAdapter = this.maxPageAdapter;
            if (maxPageAdapter == null) {
                this.maxPageAdapter = maxPageAdapter = gson.getAdapter(Integer.class);
            }
            maxPageAdapter.write(jsonWriter, object.maxPage());
            jsonWriter.name("data");
            if (object.data() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<MatchStats2>> dataAdapter = this.dataAdapter;
                if (dataAdapter == null) {
                    // Parameterized token so Gson resolves an element adapter for MatchStats2; the
                    // cast is unchecked because getAdapter returns a wildcard type.
                    this.dataAdapter = dataAdapter = (TypeAdapter<List<MatchStats2>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchStats2.class));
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

        @Override
        public MatchStats read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start at the defaults; for example {"data":[]} leaves maxPage at 0 and
            // contentUrl at its default while data becomes an empty list.
            int maxPage = defaultMaxPage;
            java.util.List<com.lanravia.medal.universe.matchdetail.stats.MatchStats2> data = defaultData;
            String contentUrl = defaultContentUrl;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON nulls are consumed and skipped before the switch, so the Integer read in
                // the max_page case is never given a null token and its unboxing to int does not
                // see null.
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
                        continue;
                    }
                    case "data": {
                        TypeAdapter<List<MatchStats2>> dataAdapter = this.dataAdapter;
                        if (dataAdapter == null) {
                            this.dataAdapter = dataAdapter = (TypeAdapter<List<MatchStats2>>) gson.getAdapter(TypeToken.getParameterized(List.class, MatchStats2.class));
                        }
                        data = dataAdapter.read(jsonReader);
                        continue;
                    }
                    case "url": {
                        TypeAdapter<String> contentUrlAdapter = this.contentUrlAdapter;
                        if (contentUrlAdapter == null) {
                            this.contentUrlAdapter = contentUrlAdapter = gson.getAdapter(String.class);
                        }
                        contentUrl = contentUrlAdapter.read(jsonReader);
                        continue;
                    }
                    // Unrecognised keys are skipped together with their whole value.
                    default: {
                        jsonReader.skipValue();
                        continue;
                    }
                }
            }
            jsonReader.endObject();
            // Values are passed in the constructor order maxPage, data, contentUrl.
            return new PagedStatsParcel(
                    maxPage,
                    data,
                    contentUrl
            );
        }


        /**
         * Affects only later read calls; write ignores every default.
         */
        public MatchStatsAdapter setDefaultMaxPage(int maxPage) {
            this.defaultMaxPage = maxPage;
            return this;
        }

        public MatchStatsAdapter setDefaultData(List<MatchStats2> data) {
            this.defaultData = data;
            return this;
        }

        public MatchStatsAdapter setDefaultContentUrl(String contentUrl) {
            this.defaultContentUrl = contentUrl;
            return this;
        }
    }
}
