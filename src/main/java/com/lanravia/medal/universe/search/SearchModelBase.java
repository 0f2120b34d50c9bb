/*
 * Gson TypeAdapter for SearchModel, nested in an abstract base that only forwards its constructor.
 * write emits one JSON object with the three keys in a fixed order. read accepts the keys in any
 * order, starts each field from the adapter's configured default, and builds a
 * ParcelableSearchModel. The String adapter is fetched lazily from the Gson instance and cached in
 * a volatile field that both directions share.
 */
package com.lanravia.medal.universe.search;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class SearchModelBase extends SearchModelImpl {

    SearchModelBase(String search, String favoriteSearch, String trendSearches) {
        super(search, favoriteSearch, trendSearches);
    }

    public static final class SearchModelAdapter extends TypeAdapter<SearchModel> {

        /**
         * Filled on first use by write or read and reused afterwards; volatile so that a value
         * cached by one thread is visible to others.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * These defaults seed read for keys that are absent or JSON null; they stay null unless
         * set through the setters below.
         */
        private String defaultSearch = null;
        private String defaultFavoriteSearch = null;
        private String defaultTrendSearches = null;
        private final Gson gson;

        public SearchModelAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, SearchModel object) throws IOException {
            // A null model becomes a JSON null rather than an empty object, which read turns back
            // into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("search");
            if (object.search() == null) {
                jsonWriter.nullValue();
            } else {
                // Fetch-and-cache block, repeated for every non-null field, so whichever field
                // runs first fills the cache for the rest.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.search());
            }
            jsonWriter.name("favorite_search");
            if (object.favoriteSearch() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.favoriteSearch());
            }
            jsonWriter.name("trend_searches");
            if (object.trendSearches() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.trendSearches());
            }
            jsonWriter.endObject();
        }

        @Override
        public SearchModel read(JsonReader jsonReader) throws IOException {
            // nextNull consumes the token so that the caller's reader stays positioned after this
            // value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Starting from the defaults means a missing key leaves its default in place; for
            // example, {} gives all three defaults.
            String search = this.defaultSearch;
            String favoriteSearch = this.defaultFavoriteSearch;
            String trendSearches = this.defaultTrendSearches;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and skipped rather than stored, so an explicit null
                // never overrides a default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Map the field name to its index; unknown names become -1
                int _hash = _name.hashCode();
                // Each case confirms the name with equals, and a mismatch falls through the later
                // cases into default, so a name that only shares a hash still ends as -1.
                switch (_hash) {
                    case -1088695893: {
                        if (_name.equals("favorite_search")) {
                            _hash = 1;
                            break;
                        }
                    }
                    case -906336856: {
                        if (_name.equals("search")) {
                            _hash = 0;
                            break;
                        }
                    }
                    case 960518328: {
                        if (_name.equals("trend_searches")) {
                            _hash = 2;
                            break;
                        }
                    }
                    default: {
                        _hash = -1;
                    }
                }
                // Dispatches on the index and reads the value with the cached String adapter;
                // continue moves straight on to the next key.
                switch (_hash) {
                    case 0: {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        search = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case 1: {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        favoriteSearch = stringAdapter.read(jsonReader);
                        continue;
                    }
                    case 2: {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = this.gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        trendSearches = stringAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        // An unknown key has its value skipped whole, nested objects or arrays
                        // included, so extra JSON fields are tolerated.
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new ParcelableSearchModel(search, favoriteSearch, trendSearches);
        }

        /**
         * These setters return the adapter for chaining and affect only later read calls, never
         * write.
         */
        public SearchModelAdapter setDefaultSearch(String defaultSearch) {
            this.defaultSearch = defaultSearch;
            return this;
        }

        public SearchModelAdapter setDefaultFavoriteSearch(String defaultFavoriteSearch) {
            this.defaultFavoriteSearch = defaultFavoriteSearch;
            return this;
        }

        public SearchModelAdapter setDefaultTrendSearches(String defaultTrendSearches) {
            this.defaultTrendSearches = defaultTrendSearches;
            return this;
        }
    }
}
