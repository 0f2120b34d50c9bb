/*
 * Gson adapter that maps a JSON object with "max_page", "data" and "url" keys to a paged list of
 * stat categories and back. write always emits all three keys, writing null for an absent list or
 * URL. read starts each field from the defaults set through the chained setters, replaces them
 * with any non-null values present, skips unknown keys and builds a ParcelableTeamTabContent. The
 * child adapters come from the shared Gson on first use and are cached in volatile fields.
 */
package app.league;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.league2.StatCategory;

import java.io.IOException;
import java.util.List;

abstract class PagedListBase extends LeagueDetailPlayerStatTabContent {
    PagedListBase(int maxPage, List<StatCategory> data, String contentUrl) {
        super(maxPage, data, contentUrl);

    }



    /**
     * Declared for FeedPage, but read always returns a ParcelableTeamTabContent.
     */
    public static final class PagedListAdapter extends TypeAdapter<FeedPage> {
        private final Gson gson;

        /**
         * Used when max_page is missing or null; stays 0 unless setDefaultMaxPage changes it.
         */
        private int defaultMaxPage = 0;
        private List<StatCategory> defaultData = null;
        private String defaultContentUrl = null;

        private volatile TypeAdapter<Integer> maxPageAdapter;
        private volatile TypeAdapter<List<StatCategory>> listAdapter;
        private volatile TypeAdapter<String> contentUrlAdapter;

        public PagedListAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void write(JsonWriter out, FeedPage value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("max_page");
            TypeAdapter<Integer> maxPageTypeAdapter = maxPageAdapter;
            if (maxPageTypeAdapter == null) {
                maxPageTypeAdapter = gson.getAdapter(Integer.class);
                maxPageAdapter = maxPageTypeAdapter;
            }
            // Unlike data and url, max_page has no null check here; the value goes straight to the
            // Integer adapter.
            maxPageTypeAdapter.write(out, value.maxPage());
            out.name("data");
            if (value.data() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<StatCategory>> listTypeAdapter = listAdapter;
                if (listTypeAdapter == null) {
                    // The parameterized token keeps StatCategory as the element type, so each list
                    // entry is written and read through StatCategory's own adapter rather than as
                    // a raw object.
                    listTypeAdapter = (TypeAdapter<List<StatCategory>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, StatCategory.class));
                    listAdapter = listTypeAdapter;
                }
                listTypeAdapter.write(out, value.data());
            }

            out.name("url");
            if (value.contentUrl() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> contentUrlTypeAdapter = contentUrlAdapter;
                if (contentUrlTypeAdapter == null) {
                    contentUrlTypeAdapter = gson.getAdapter(String.class);
                    contentUrlAdapter = contentUrlTypeAdapter;
                }
                contentUrlTypeAdapter.write(out, value.contentUrl());
            }

            out.endObject();
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public FeedPage read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Locals start at the defaults so a missing key keeps the configured value; for
            // example, after setDefaultMaxPage(1), the input {"data": []} gives maxPage 1, an
            // empty list and the default URL.
            int maxPage = defaultMaxPage;
            List<StatCategory> data = defaultData;
            String contentUrl = defaultContentUrl;
            while (in.hasNext()) {
                String name = in.nextName();
                // Null values are consumed and skipped before the key check, so an explicit null
                // never overwrites a default and never reaches the Integer unboxing below.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // The hash picks the case; the equals test rejects other names with the same hash,
                // which drop out of the switch and are skipped.
                switch (name.hashCode()) {
                    case 407975050:  // max_page
                        if ("max_page".equals(name)) {
                            TypeAdapter<Integer> maxPageTypeAdapter = maxPageAdapter;
                            if (maxPageTypeAdapter == null) {
                                maxPageTypeAdapter = gson.getAdapter(Integer.class);
                                maxPageAdapter = maxPageTypeAdapter;
                            }
                            // The Integer result is unboxed into the int local; null tokens were
                            // already filtered out before the switch.
                            maxPage = maxPageTypeAdapter.read(in);
                            continue;
                        }
                        break;
                    case 3076010:  // data
                        if ("data".equals(name)) {
                            TypeAdapter<List<StatCategory>> listTypeAdapter = listAdapter;
                            if (listTypeAdapter == null) {
                                listTypeAdapter = (TypeAdapter<List<StatCategory>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, StatCategory.class));
                                listAdapter = listTypeAdapter;
                            }
                            data = listTypeAdapter.read(in);
                            continue;
                        }
                        break;
                    case 116079:  // url
                        if ("url".equals(name)) {
                            TypeAdapter<String> contentUrlTypeAdapter = contentUrlAdapter;
                            if (contentUrlTypeAdapter == null) {
                                contentUrlTypeAdapter = gson.getAdapter(String.class);
                                contentUrlAdapter = contentUrlTypeAdapter;
                            }
                            contentUrl = contentUrlTypeAdapter.read(in);
                            continue;
                        }
                        break;

                    default:
                }
                // Unknown keys reach here; skipValue consumes the whole value, nested arrays or
                // objects included, so the loop resumes at the next name.
                in.skipValue();
            }

            in.endObject();
            return new ParcelableTeamTabContent(maxPage, data, contentUrl);
        }

        /**
         * Setters return this for chaining and change only the defaults used by later read calls,
         * not values already read.
         */
        public PagedListAdapter setDefaultMaxPage(int defaultMaxPage) {
            this.defaultMaxPage = defaultMaxPage;
            return this;
        }

        public PagedListAdapter setDefaultData(List<StatCategory> defaultData) {
            this.defaultData = defaultData;
            return this;
        }


        public PagedListAdapter setDefaultContentUrl(String defaultContentUrl) {
            this.defaultContentUrl = defaultContentUrl;
            return this;
        }
    }
}
