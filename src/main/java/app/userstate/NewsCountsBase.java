/*
 * Gson TypeAdapter that maps UserStats.NewsStats to and from a JSON object keyed news_count,
 * comment_count, like_count and watch_count. write always emits all four keys and writes JSON null
 * for any absent count. read starts each field from a configurable default, overwrites it from
 * matching keys, skips unknown keys and builds a NewsStatsParcel. Both directions share one String
 * adapter, fetched from the owning Gson on first use and cached. The abstract class itself only
 * forwards its four counts to NewsStatsValue.
 */
package app.userstate;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class NewsCountsBase extends NewsStatsValue {
    NewsCountsBase(String newsCount, String commentCount,
                   String likeCount, String watchVideoCount) {
        super(newsCount, commentCount, likeCount, watchVideoCount);
    }

    public static final class NewsCountsTypeAdapter extends TypeAdapter<UserStats.NewsStats> {
        private final Gson gson;
        /**
         * Filled lazily from gson; it is volatile so an adapter stored by one thread is visible to
         * others, and a race only makes more than one thread fetch it.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * The defaults stay null until a setter is called, so a key missing from the JSON then
         * yields a null count in the result.
         */
        private String defaultNewsCount = null;
        private String defaultCommentCount = null;
        private String defaultLikeCount = null;
        private String defaultWatchVideoCount = null;

        public NewsCountsTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, UserStats.NewsStats object) throws IOException {
            // A null stats object is written as a JSON null, not as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("news_count");
            // The key is written before this check, so a null count still appears as an explicit
            // JSON null and the output always carries all four keys.
            if (object.newsCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.newsCount());
            }
            jsonWriter.name("comment_count");
            if (object.commentCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.commentCount());
            }
            jsonWriter.name("like_count");
            if (object.likeCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.likeCount());
            }
            // The watch-video count is stored under watch_count, which read maps back to the same
            // field.
            jsonWriter.name("watch_count");
            if (object.watchVideoCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(jsonWriter, object.watchVideoCount());
            }
            jsonWriter.endObject();
        }

        @Override
        public UserStats.NewsStats read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returns null without any object being built.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each field starts from its default, so a key absent from the JSON keeps the
            // configured value.
            String _newsCount = defaultNewsCount;
            String _commentCount = defaultCommentCount;
            String _likeCount = defaultLikeCount;
            String _watchVideoCount = defaultWatchVideoCount;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is null is consumed and ignored, which keeps the default
                // rather than setting null; with a default of "0", {"news_count": null} yields
                // "0".
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                switch (_name) {
                    case "news_count": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        _newsCount = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "comment_count": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        _commentCount = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "like_count": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        _likeCount = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "watch_count": {
                        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                        if (stringTypeAdapter == null) {
                            stringTypeAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringTypeAdapter;
                        }
                        _watchVideoCount = stringTypeAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown key has its whole value skipped, including any nested object
                        // or array, so the reader lands on the next name.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // The result is always a NewsStatsParcel, whatever concrete NewsStats type was
            // written.
            return new NewsStatsParcel(_newsCount, _commentCount, _likeCount, _watchVideoCount);
        }

        /**
         * The setters return the adapter so defaults can be chained; they affect only later read
         * calls, never write.
         */
        public NewsCountsTypeAdapter setDefaultNewsCount(String newsCount) {
            this.defaultNewsCount = newsCount;
            return this;
        }

        public NewsCountsTypeAdapter setDefaultCommentCount(String commentCount) {
            this.defaultCommentCount = commentCount;
            return this;
        }

        public NewsCountsTypeAdapter setDefaultLikeCount(String likeCount) {
            this.defaultLikeCount = likeCount;
            return this;
        }

        public NewsCountsTypeAdapter setDefaultWatchVideoCount(String watchVideoCount) {
            this.defaultWatchVideoCount = watchVideoCount;
            return this;
        }
    }
}
