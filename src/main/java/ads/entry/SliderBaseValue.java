/*
 * Reads and writes NewsArticle.ArticleInfo values as JSON objects for Gson and creates
 * FeedItemParcel instances on read. The nested JsonAdapter writes eight keys in a fixed order and
 * takes each field's value adapter from Gson the first time it is needed, then caches it. Every
 * read starts from configurable defaults that values in the JSON overwrite. Reading accepts the
 * short keys that write produces and, for most fields, longer alternate names too, so each key
 * written here is recognised when read back.
 */
package ads.entry;

import app.target.PageElement;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class SliderBaseValue extends ArticleInfoValue2 {
    /**
     * Passes the eight article info values up to ArticleInfoValue2 in the order images, timeStamp,
     * title, shareTitle, subtitle, shareSubtitle, viewCount, shareDescription. The adapter's read
     * uses the same order.
     */
    SliderBaseValue(List<PageElement> images, Long timeStamp, String title, String shareTitle, String subtitle, String shareSubtitle, String viewCount, String shareDescription) {
        super(images, timeStamp, title, shareTitle, subtitle, shareSubtitle, viewCount, shareDescription);
    }

    /**
     * The adapter is bound to one Gson instance. The default fields hold its per-adapter
     * configuration, and the three cached adapters are filled lazily on first use.
     */
    public static final class JsonAdapter extends TypeAdapter<NewsArticle.ArticleInfo> {
        private final Gson gson;
        /**
         * Starting values for a read when a key is absent or its value is JSON null. All start as
         * null and change only through the fluent setters at the end of this class.
         */
        private List<PageElement> defaultImages = null;
        private Long defaultTimeStamp = null;
        private String defaultTitle = null;
        private String defaultShareTitle = null;
        private String defaultSubtitle = null;
        private String defaultShareSubtitle = null;
        private String defaultViewCount = null;
        private String defaultShareDescription = null;
        /**
         * Volatile, so a cached adapter written by one thread is seen by others. If two threads
         * race on an empty cache, each fetches one from Gson, which only repeats work.
         */
        private volatile TypeAdapter<List<PageElement>> imagesAdapter;
        private volatile TypeAdapter<Long> timeStampAdapter;
        /**
         * One String adapter serves all six string fields, on both write and read.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public JsonAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, NewsArticle.ArticleInfo info) throws IOException {
            // A null info becomes a JSON null rather than an empty object.
            if (info == null) {
                jsonWriter.nullValue();
            } else {
                jsonWriter.beginObject();
                // Keys are written in the order is, ts, ti, shareTitle, st, shareSubtitle, vc, sd.
                // shareTitle and shareSubtitle are written under their full names, which are also
                // the only names read accepts for them.
                jsonWriter.name("is");
                // Null fields call nullValue directly and never touch the cached adapter, so an
                // adapter is fetched only once a value exists.
                if (info.images() == null) {
                    jsonWriter.nullValue();
                } else {
                    // The volatile field is copied to a local so it is read once. The list adapter
                    // is requested with a parameterized List<PageElement> token so each element is
                    // handled by Gson's adapter for PageElement.
                    TypeAdapter adapter = this.imagesAdapter;
                    if (adapter == null) {
                        this.imagesAdapter = adapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                    }

                    adapter.write(jsonWriter, info.images());
                }

                jsonWriter.name("ts");
                if (info.timeStamp() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.timeStampAdapter;
                    if (adapter == null) {
                        this.timeStampAdapter = adapter = this.gson.getAdapter(Long.class);
                    }

                    adapter.write(jsonWriter, info.timeStamp());
                }

                jsonWriter.name("ti");
                if (info.title() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.stringAdapter;
                    if (adapter == null) {
                        this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                    }

                    adapter.write(jsonWriter, info.title());
                }

                jsonWriter.name("shareTitle");
                if (info.shareTitle() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.stringAdapter;
                    if (adapter == null) {
                        this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                    }

                    adapter.write(jsonWriter, info.shareTitle());
                }

                jsonWriter.name("st");
                if (info.subtitle() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.stringAdapter;
                    if (adapter == null) {
                        this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                    }

                    adapter.write(jsonWriter, info.subtitle());
                }

                jsonWriter.name("shareSubtitle");
                if (info.shareSubtitle() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.stringAdapter;
                    if (adapter == null) {
                        this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                    }

                    adapter.write(jsonWriter, info.shareSubtitle());
                }

                jsonWriter.name("vc");
                if (info.viewCount() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.stringAdapter;
                    if (adapter == null) {
                        this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                    }

                    adapter.write(jsonWriter, info.viewCount());
                }

                jsonWriter.name("sd");
                if (info.shareDescription() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter adapter = this.stringAdapter;
                    if (adapter == null) {
                        this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                    }

                    adapter.write(jsonWriter, info.shareDescription());
                }

                jsonWriter.endObject();
            }
        }

        @Override
        public NewsArticle.ArticleInfo read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and yields null, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else {
                jsonReader.beginObject();
                // Each local starts from its configured default. For example, after
                // setDefaultViewCount("0") an object without a viewCount key yields viewCount "0".
                // The images default is handed over as the same list reference on every such read.
                List images = this.defaultImages;
                Long timeStamp = this.defaultTimeStamp;
                String title = this.defaultTitle;
                String shareTitle = this.defaultShareTitle;
                String subtitle = this.defaultSubtitle;
                String shareSubtitle = this.defaultShareSubtitle;
                String viewCount = this.defaultViewCount;
                String shareDescription = this.defaultShareDescription;

                // Loops over each name in the object; each case must consume exactly one value so
                // the reader stays aligned with the next name.
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    // A key whose value is JSON null is consumed and ignored, so the field keeps
                    // its default instead of becoming null. For example, {"ti":null} with
                    // defaultTitle "A" still gives title "A".
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }

                    // Long and short names map to the same field, so for a duplicate such as
                    // {"title":"A","ti":"B"} the value read last, "B", wins.
                    switch (name) {
                        case "images":
                        case "is": {
                            TypeAdapter adapter = this.imagesAdapter;
                            if (adapter == null) {
                                this.imagesAdapter = adapter = this.gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(List.class, PageElement.class));
                            }

                            images = (List) adapter.read(jsonReader);
                            break;
                        }
                        case "timeStamp":
                        case "ts": {
                            // timeStamp is parsed by Gson's Long adapter, which accepts numbers
                            // and numeric strings and throws on other text.
                            TypeAdapter adapter = this.timeStampAdapter;
                            if (adapter == null) {
                                this.timeStampAdapter = adapter = this.gson.getAdapter(Long.class);
                            }

                            timeStamp = (Long) adapter.read(jsonReader);
                            break;
                        }
                        case "title":
                        case "ti": {
                            TypeAdapter adapter = this.stringAdapter;
                            if (adapter == null) {
                                this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                            }

                            title = (String) adapter.read(jsonReader);
                            break;
                        }
                        case "shareTitle": {
                            TypeAdapter adapter = this.stringAdapter;
                            if (adapter == null) {
                                this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                            }

                            shareTitle = (String) adapter.read(jsonReader);
                            break;
                        }
                        case "subtitle":
                        case "st": {
                            TypeAdapter adapter = this.stringAdapter;
                            if (adapter == null) {
                                this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                            }

                            subtitle = (String) adapter.read(jsonReader);
                            break;
                        }
                        case "shareSubtitle": {
                            TypeAdapter adapter = this.stringAdapter;
                            if (adapter == null) {
                                this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                            }

                            shareSubtitle = (String) adapter.read(jsonReader);
                            break;
                        }
                        case "viewCount":
                        case "vc": {
                            TypeAdapter adapter = this.stringAdapter;
                            if (adapter == null) {
                                this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                            }

                            viewCount = (String) adapter.read(jsonReader);
                            break;
                        }
                        case "share_description":
                        case "sd": {
                            TypeAdapter adapter = this.stringAdapter;
                            if (adapter == null) {
                                this.stringAdapter = adapter = this.gson.getAdapter(String.class);
                            }

                            shareDescription = (String) adapter.read(jsonReader);
                            break;
                        }
                        // Unknown keys have their whole value skipped, including nested objects or
                        // arrays, so extra keys do not break parsing.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }

                jsonReader.endObject();
                // Arguments follow the order images, timeStamp, title, shareTitle, subtitle,
                // shareSubtitle, viewCount, shareDescription. Swapping two String arguments would
                // still compile but silently swap those fields.
                return new FeedItemParcel(images, timeStamp, title, shareTitle, subtitle, shareSubtitle, viewCount, shareDescription);
            }
        }

        /**
         * Each setter changes a default for all later reads by this adapter and returns this so
         * calls can chain, the same style Slider.adapter uses with its own adapter's setters.
         */
        public JsonAdapter setDefaultImages(List<PageElement> images) {
            this.defaultImages = images;
            return this;
        }

        public JsonAdapter setDefaultShareDescription(String shareDescription) {
            this.defaultShareDescription = shareDescription;
            return this;
        }

        public JsonAdapter setDefaultShareSubtitle(String shareSubtitle) {
            this.defaultShareSubtitle = shareSubtitle;
            return this;
        }

        public JsonAdapter setDefaultShareTitle(String shareTitle) {
            this.defaultShareTitle = shareTitle;
            return this;
        }

        public JsonAdapter setDefaultSubtitle(String subtitle) {
            this.defaultSubtitle = subtitle;
            return this;
        }

        public JsonAdapter setDefaultTimeStamp(Long timeStamp) {
            this.defaultTimeStamp = timeStamp;
            return this;
        }

        public JsonAdapter setDefaultTitle(String title) {
            this.defaultTitle = title;
            return this;
        }

        public JsonAdapter setDefaultViewCount(String viewCount) {
            this.defaultViewCount = viewCount;
            return this;
        }
    }
}
