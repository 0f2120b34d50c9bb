/*
 * Converts NewsArticle values to and from JSON through Gson with the nested ArticleBaseAdapter,
 * while ArticleBase itself only passes its fifteen constructor arguments on to RichNewsValue.
 * Writing emits fifteen properties, all but "ads" under abbreviated keys such as "e_i" or "hp".
 * Reading accepts either that key or a longer snake_case name, so whatever write produces reads
 * back into the same properties. Delegate adapters for each property type are fetched from the
 * Gson instance on first use and cached in volatile fields that both directions share. Setters
 * install fallback values that read keeps for any property that is absent or null in the input.
 */
package ads.entry;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lanravia.universe.core.atom.Atom;

import java.io.IOException;
import java.util.List;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.model3.NewsItem;
import app.target.PageElement;

/**
 * Package-private abstract base that adds no state or behaviour of its own; its only member is a
 * constructor that forwards every argument to RichNewsValue.
 */
abstract class ArticleBase extends RichNewsValue {

    ArticleBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Boolean hasPlan, NewsArticle.ArticleInfo articleInfo, List<PageElement> articleBody, String commentUrl, String commentOperationUrl, Integer limitPaging, Boolean isSubscription, String richNewsPermalink, List<NewsItem> relatedNews) {
        // Arguments are positional and several share a type, so their order must match the
        // RichNewsValue constructor exactly.
        super(ads, atom, id, target, flags, options, hasPlan, articleInfo, articleBody, commentUrl, commentOperationUrl, limitPaging, isSubscription, richNewsPermalink, relatedNews);
    }

    /**
     * Gson type adapter for NewsArticle.
     */
    public static final class ArticleBaseAdapter extends TypeAdapter<NewsArticle> {

        /**
         * Source of every delegate adapter, so any custom adapters registered on this Gson decide
         * how nested values such as Atom or PageElement are encoded.
         */
        private final Gson gson;
        /**
         * Delegate caches start null and are filled by whichever of write or read needs them
         * first. Volatile makes a stored adapter visible to other threads; two threads racing may
         * each look one up and store it, which only repeats the lookup.
         */
        private volatile TypeAdapter<AdLoader> adsAdapter;
        private volatile TypeAdapter<Atom> atomAdapter;
        /**
         * Shared by id, commentUrl, commentOperationUrl and richNewsPermalink, since all four are
         * plain strings.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<PageElement> targetAdapter;
        private volatile TypeAdapter<Flags> flagsAdapter;
        /**
         * Serves both options and articleBody because both are List<PageElement>; whichever of
         * them is handled first fills this cache for the other.
         */
        private volatile TypeAdapter<List<PageElement>> optionsAdapter;
        /**
         * Shared by hasPlan and isSubscription.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<NewsArticle.ArticleInfo> articleInfoAdapter;
        private volatile TypeAdapter<Integer> limitPagingAdapter;
        private volatile TypeAdapter<List<NewsItem>> relatedNewsAdapter;

        /**
         * Starting values for read, null until a setter replaces them. The same reference goes
         * into every article read without that property, so a mutable default such as a list ends
         * up shared among all of those articles.
         */
        private AdLoader defaultAds = null;
        private Atom defaultAtom = null;
        private String defaultId = null;
        private PageElement defaultTarget = null;
        private Flags defaultFlags = null;
        private List<PageElement> defaultOptions = null;
        private Boolean defaultHasPlan = null;
        private NewsArticle.ArticleInfo defaultArticleInfo = null;
        private List<PageElement> defaultArticleBody = null;
        private String defaultCommentUrl = null;
        private String defaultCommentOperationUrl = null;
        private Integer defaultLimitPaging = null;
        private Boolean defaultIsSubscription = null;
        private String defaultRichNewsPermalink = null;
        private List<NewsItem> defaultRelatedNews = null;

        /**
         * No lookups happen here; delegates are resolved lazily, so the Gson instance only has to
         * be ready by the first write or read.
         */
        public ArticleBaseAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes one JSON object with a fixed key order. Each property is null-checked first, so a
         * null property becomes a JSON null and no delegate is looked up for it. Whether those
         * null entries appear in the output depends on the writer's serializeNulls setting.
         */
        @Override
        public void write(JsonWriter jsonWriter, NewsArticle object) throws IOException {
            // A null article becomes a bare JSON null rather than an empty object, which read
            // turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Unlike every other property, "ads" is written and read under this one name only.
            jsonWriter.name("ads");
            if (object.ads() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local so that the null check and the write
                // use the same adapter. Gson is only consulted when nothing is cached yet.
                TypeAdapter<AdLoader> local_adsAdapter = this.adsAdapter;
                if (local_adsAdapter == null) {
                    local_adsAdapter = gson.getAdapter(AdLoader.class);
                    this.adsAdapter = local_adsAdapter;
                }
                local_adsAdapter.write(jsonWriter, object.ads());
            }
            // From here on, keys are the short forms; read lists each of them next to a longer
            // name, so a round trip keeps every property.
            jsonWriter.name("e_a");
            if (object.atom() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Atom> local_atomAdapter = this.atomAdapter;
                if (local_atomAdapter == null) {
                    local_atomAdapter = gson.getAdapter(Atom.class);
                    this.atomAdapter = local_atomAdapter;
                }
                local_atomAdapter.write(jsonWriter, object.atom());
            }
            jsonWriter.name("e_i");
            if (object.id() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> local_stringAdapter = this.stringAdapter;
                if (local_stringAdapter == null) {
                    local_stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = local_stringAdapter;
                }
                local_stringAdapter.write(jsonWriter, object.id());
            }
            jsonWriter.name("e_t");
            if (object.target() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<PageElement> local_targetAdapter = this.targetAdapter;
                if (local_targetAdapter == null) {
                    local_targetAdapter = gson.getAdapter(PageElement.class);
                    this.targetAdapter = local_targetAdapter;
                }
                local_targetAdapter.write(jsonWriter, object.target());
            }
            jsonWriter.name("e_f");
            if (object.flags() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Flags> local_flagsAdapter = this.flagsAdapter;
                if (local_flagsAdapter == null) {
                    local_flagsAdapter = gson.getAdapter(Flags.class);
                    this.flagsAdapter = local_flagsAdapter;
                }
                local_flagsAdapter.write(jsonWriter, object.flags());
            }
            jsonWriter.name("e_o");
            if (object.options() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> local_optionsAdapter = this.optionsAdapter;
                if (local_optionsAdapter == null) {
                    // TypeToken.getParameterized returns a wildcard token, so the adapter Gson
                    // returns needs an unchecked cast. Gson builds a list adapter whose elements
                    // go through the PageElement adapter.
                    local_optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = local_optionsAdapter;
                }
                local_optionsAdapter.write(jsonWriter, object.options());
            }
            jsonWriter.name("hp");
            if (object.hasPlan() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> local_booleanAdapter = this.booleanAdapter;
                if (local_booleanAdapter == null) {
                    local_booleanAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = local_booleanAdapter;
                }
                local_booleanAdapter.write(jsonWriter, object.hasPlan());
            }
            jsonWriter.name("ai");
            if (object.articleInfo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<NewsArticle.ArticleInfo> local_articleInfoAdapter = this.articleInfoAdapter;
                if (local_articleInfoAdapter == null) {
                    local_articleInfoAdapter = gson.getAdapter(NewsArticle.ArticleInfo.class);
                    this.articleInfoAdapter = local_articleInfoAdapter;
                }
                local_articleInfoAdapter.write(jsonWriter, object.articleInfo());
            }
            // articleBody goes through the same List<PageElement> adapter as options, and may fill
            // that cache if options was null.
            jsonWriter.name("ab");
            if (object.articleBody() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<PageElement>> local_optionsAdapter = this.optionsAdapter;
                if (local_optionsAdapter == null) {
                    local_optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                    this.optionsAdapter = local_optionsAdapter;
                }
                local_optionsAdapter.write(jsonWriter, object.articleBody());
            }
            // commentUrl, commentOperationUrl and richNewsPermalink all reuse the one String
            // adapter.
            jsonWriter.name("cu");
            if (object.commentUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> local_stringAdapter = this.stringAdapter;
                if (local_stringAdapter == null) {
                    local_stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = local_stringAdapter;
                }
                local_stringAdapter.write(jsonWriter, object.commentUrl());
            }
            jsonWriter.name("cou");
            if (object.commentOperationUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> local_stringAdapter = this.stringAdapter;
                if (local_stringAdapter == null) {
                    local_stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = local_stringAdapter;
                }
                local_stringAdapter.write(jsonWriter, object.commentOperationUrl());
            }
            // Gson's Integer adapter writes the number as a JSON number, not a string.
            jsonWriter.name("lp");
            if (object.limitPaging() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> local_limitPagingAdapter = this.limitPagingAdapter;
                if (local_limitPagingAdapter == null) {
                    local_limitPagingAdapter = gson.getAdapter(Integer.class);
                    this.limitPagingAdapter = local_limitPagingAdapter;
                }
                local_limitPagingAdapter.write(jsonWriter, object.limitPaging());
            }
            // isSubscription shares the Boolean adapter with hasPlan.
            jsonWriter.name("is");
            if (object.isSubscription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> local_booleanAdapter = this.booleanAdapter;
                if (local_booleanAdapter == null) {
                    local_booleanAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = local_booleanAdapter;
                }
                local_booleanAdapter.write(jsonWriter, object.isSubscription());
            }
            jsonWriter.name("rnp");
            if (object.richNewsPermalink() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> local_stringAdapter = this.stringAdapter;
                if (local_stringAdapter == null) {
                    local_stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = local_stringAdapter;
                }
                local_stringAdapter.write(jsonWriter, object.richNewsPermalink());
            }
            // The NewsItem list gets its own cache field because its element type differs from the
            // PageElement lists.
            jsonWriter.name("rn");
            if (object.relatedNews() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<NewsItem>> local_relatedNewsAdapter = this.relatedNewsAdapter;
                if (local_relatedNewsAdapter == null) {
                    local_relatedNewsAdapter = (TypeAdapter<List<NewsItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, NewsItem.class));
                    this.relatedNewsAdapter = local_relatedNewsAdapter;
                }
                local_relatedNewsAdapter.write(jsonWriter, object.relatedNews());
            }
            // Closes the object after the last property; nothing else is written, so the output
            // holds exactly these fifteen entries or fewer when nulls are dropped.
            jsonWriter.endObject();
        }

        /**
         * Builds an article from one JSON object. Each local starts at its configured default and
         * is overwritten when a recognised key appears. Keys may come in any order, and if a key
         * repeats, the later value replaces the earlier one.
         */
        @Override
        public NewsArticle read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null article, and nextNull consumes the token so the
            // caller's reader stays in step.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Seeding every local from the defaults is what makes a missing key keep the default
            // instead of becoming null.
            AdLoader ads = defaultAds;
            Atom atom = defaultAtom;
            String id = defaultId;
            PageElement target = defaultTarget;
            Flags flags = defaultFlags;
            List<PageElement> options = defaultOptions;
            Boolean hasPlan = defaultHasPlan;
            NewsArticle.ArticleInfo articleInfo = defaultArticleInfo;
            List<PageElement> articleBody = defaultArticleBody;
            String commentUrl = defaultCommentUrl;
            String commentOperationUrl = defaultCommentOperationUrl;
            Integer limitPaging = defaultLimitPaging;
            Boolean isSubscription = defaultIsSubscription;
            String richNewsPermalink = defaultRichNewsPermalink;

            List<NewsItem> relatedNews = defaultRelatedNews;

            // Loops over each name/value pair until the object's closing brace.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null leaves the local at its default rather than setting it to null. For
                // example, {"e_i":null} after setDefaultId("x") yields id "x". The name was
                // already consumed, so this peek looks at the value.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // String switch matching is case-sensitive, so "E_I" falls to the default case and
                // is skipped.
                switch (_name) {
                    // Only the exact name "ads" matches here; there is no second spelling.
                    case "ads": {
                        TypeAdapter<AdLoader> local_adsAdapter = this.adsAdapter;
                        if (local_adsAdapter == null) {
                            local_adsAdapter = gson.getAdapter(AdLoader.class);
                            this.adsAdapter = local_adsAdapter;
                        }
                        ads = local_adsAdapter.read(jsonReader);
                        // continue jumps straight to the next pair, so no case falls through into
                        // another.
                        continue;
                    }
                    // Either spelling fills atom; with both present, the one that appears later in
                    // the object wins.
                    case "atom":
                    case "e_a": {
                        TypeAdapter<Atom> local_atomAdapter = this.atomAdapter;
                        if (local_atomAdapter == null) {
                            local_atomAdapter = gson.getAdapter(Atom.class);
                            this.atomAdapter = local_atomAdapter;
                        }
                        atom = local_atomAdapter.read(jsonReader);
                        continue;
                    }
                    // For example, {"id":"a","e_i":"b"} produces id "b".
                    case "id":
                    case "e_i": {
                        TypeAdapter<String> local_stringAdapter = this.stringAdapter;
                        if (local_stringAdapter == null) {
                            local_stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = local_stringAdapter;
                        }
                        id = local_stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "target":
                    case "e_t": {
                        TypeAdapter<PageElement> local_targetAdapter = this.targetAdapter;
                        if (local_targetAdapter == null) {
                            local_targetAdapter = gson.getAdapter(PageElement.class);
                            this.targetAdapter = local_targetAdapter;
                        }
                        target = local_targetAdapter.read(jsonReader);
                        continue;
                    }
                    case "flags":
                    case "e_f": {
                        TypeAdapter<Flags> local_flagsAdapter = this.flagsAdapter;
                        if (local_flagsAdapter == null) {
                            local_flagsAdapter = gson.getAdapter(Flags.class);
                            this.flagsAdapter = local_flagsAdapter;
                        }
                        flags = local_flagsAdapter.read(jsonReader);
                        continue;
                    }
                    // options and articleBody share this adapter and its cache; only the local
                    // they assign to differs.
                    case "options":
                    case "e_o": {
                        TypeAdapter<List<PageElement>> local_optionsAdapter = this.optionsAdapter;
                        if (local_optionsAdapter == null) {
                            local_optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = local_optionsAdapter;
                        }
                        options = local_optionsAdapter.read(jsonReader);
                        continue;
                    }
                    // The Boolean delegate also handles is_subscription.
                    case "has_plan":
                    case "hp": {
                        TypeAdapter<Boolean> local_booleanAdapter = this.booleanAdapter;
                        if (local_booleanAdapter == null) {
                            local_booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = local_booleanAdapter;
                        }
                        hasPlan = local_booleanAdapter.read(jsonReader);
                        continue;
                    }
                    case "article_info":
                    case "ai": {
                        TypeAdapter<NewsArticle.ArticleInfo> local_articleInfoAdapter = this.articleInfoAdapter;
                        if (local_articleInfoAdapter == null) {
                            local_articleInfoAdapter = gson.getAdapter(NewsArticle.ArticleInfo.class);
                            this.articleInfoAdapter = local_articleInfoAdapter;
                        }
                        articleInfo = local_articleInfoAdapter.read(jsonReader);
                        continue;
                    }
                    // The long name "article_body" and the short "ab" both land in articleBody,
                    // not options.
                    case "article_body":
                    case "ab": {
                        TypeAdapter<List<PageElement>> local_optionsAdapter = this.optionsAdapter;
                        if (local_optionsAdapter == null) {
                            local_optionsAdapter = (TypeAdapter<List<PageElement>>) gson.getAdapter(TypeToken.getParameterized(List.class, PageElement.class));
                            this.optionsAdapter = local_optionsAdapter;
                        }
                        articleBody = local_optionsAdapter.read(jsonReader);
                        continue;
                    }
                    // The long spelling here is "comment_view_url", which does not match the
                    // property name commentUrl, so input must use that exact string or "cu".
                    case "comment_view_url":
                    case "cu": {
                        TypeAdapter<String> local_stringAdapter = this.stringAdapter;
                        if (local_stringAdapter == null) {
                            local_stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = local_stringAdapter;
                        }
                        commentUrl = local_stringAdapter.read(jsonReader);
                        continue;
                    }
                    case "comment_operation_url":
                    case "cou": {
                        TypeAdapter<String> local_stringAdapter = this.stringAdapter;
                        if (local_stringAdapter == null) {
                            local_stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = local_stringAdapter;
                        }
                        commentOperationUrl = local_stringAdapter.read(jsonReader);
                        continue;
                    }
                    // A number that is not a whole int, such as 2.5, makes Gson's Integer adapter
                    // throw instead of rounding, and the whole read fails.
                    case "limit_paging":
                    case "lp": {
                        TypeAdapter<Integer> local_limitPagingAdapter = this.limitPagingAdapter;
                        if (local_limitPagingAdapter == null) {
                            local_limitPagingAdapter = gson.getAdapter(Integer.class);
                            this.limitPagingAdapter = local_limitPagingAdapter;
                        }
                        limitPaging = local_limitPagingAdapter.read(jsonReader);
                        continue;
                    }
                    case "is_subscription":
                    case "is": {
                        TypeAdapter<Boolean> local_booleanAdapter = this.booleanAdapter;
                        if (local_booleanAdapter == null) {
                            local_booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = local_booleanAdapter;
                        }
                        isSubscription = local_booleanAdapter.read(jsonReader);
                        continue;
                    }
                    // Both spellings go through the shared String adapter into richNewsPermalink.
                    case "rich_news_permalink":
                    case "rnp": {
                        TypeAdapter<String> local_stringAdapter = this.stringAdapter;
                        if (local_stringAdapter == null) {
                            local_stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = local_stringAdapter;
                        }
                        richNewsPermalink = local_stringAdapter.read(jsonReader);
                        continue;
                    }
                    // Element conversion is left to whatever adapter Gson has for NewsItem.
                    case "related_news":
                    case "rn": {
                        TypeAdapter<List<NewsItem>> local_relatedNewsAdapter = this.relatedNewsAdapter;
                        if (local_relatedNewsAdapter == null) {
                            local_relatedNewsAdapter = (TypeAdapter<List<NewsItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, NewsItem.class));
                            this.relatedNewsAdapter = local_relatedNewsAdapter;
                        }
                        relatedNews = local_relatedNewsAdapter.read(jsonReader);
                        continue;
                    }
                    // Unrecognised keys have their whole value skipped, nested objects and arrays
                    // included. The break then returns to the loop just as continue would.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // Consumes the closing brace; the loop only stops once hasNext reports no more pairs.
            jsonReader.endObject();
            // Every successful read returns a ParcelableSliderItem built from the fifteen locals
            // in constructor order. The arguments are positional and several share a type, so
            // their order must match exactly.
            return new ParcelableSliderItem(ads, atom, id, target, flags, options, hasPlan, articleInfo, articleBody, commentUrl, commentOperationUrl, limitPaging, isSubscription, richNewsPermalink, relatedNews);
        }

        /**
         * Each setter stores a fallback for read and returns this for chaining, for example new
         * ArticleBaseAdapter(gson).setDefaultId("x").setDefaultHasPlan(false). write ignores these
         * values. The fields are not volatile, so set them before the adapter is shared with other
         * threads.
         */
        public ArticleBaseAdapter setDefaultAds(AdLoader defaultAds) {
            this.defaultAds = defaultAds;
            return this;
        }

        public ArticleBaseAdapter setDefaultAtom(Atom defaultAtom) {
            this.defaultAtom = defaultAtom;
            return this;
        }

        public ArticleBaseAdapter setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public ArticleBaseAdapter setDefaultTarget(PageElement defaultTarget) {
            this.defaultTarget = defaultTarget;
            return this;
        }

        public ArticleBaseAdapter setDefaultFlags(Flags defaultFlags) {
            this.defaultFlags = defaultFlags;
            return this;
        }

        /**
         * The list is kept by reference, not copied, so every article read without options
         * receives this same instance.
         */
        public ArticleBaseAdapter setDefaultOptions(List<PageElement> defaultOptions) {
            this.defaultOptions = defaultOptions;
            return this;
        }

        public ArticleBaseAdapter setDefaultHasPlan(Boolean defaultHasPlan) {
            this.defaultHasPlan = defaultHasPlan;
            return this;
        }

        public ArticleBaseAdapter setDefaultArticleInfo(NewsArticle.ArticleInfo defaultArticleInfo) {
            this.defaultArticleInfo = defaultArticleInfo;
            return this;
        }

        /**
         * As with options, the list instance is handed unchanged to every article that lacks a
         * body in its JSON.
         */
        public ArticleBaseAdapter setDefaultArticleBody(List<PageElement> defaultArticleBody) {
            this.defaultArticleBody = defaultArticleBody;
            return this;
        }

        public ArticleBaseAdapter setDefaultCommentUrl(String defaultCommentUrl) {
            this.defaultCommentUrl = defaultCommentUrl;
            return this;
        }

        public ArticleBaseAdapter setDefaultCommentOperationUrl(String defaultCommentOperationUrl) {
            this.defaultCommentOperationUrl = defaultCommentOperationUrl;
            return this;
        }

        /**
         * A null default here means an article without "lp" or "limit_paging" keeps limitPaging
         * null.
         */
        public ArticleBaseAdapter setDefaultLimitPaging(Integer defaultLimitPaging) {
            this.defaultLimitPaging = defaultLimitPaging;
            return this;
        }

        public ArticleBaseAdapter setDefaultIsSubscription(Boolean defaultIsSubscription) {
            this.defaultIsSubscription = defaultIsSubscription;
            return this;
        }

        public ArticleBaseAdapter setDefaultRichNewsPermalink(String defaultRichNewsPermalink) {
            this.defaultRichNewsPermalink = defaultRichNewsPermalink;
            return this;
        }

        /**
         * The list is stored by reference and shared by every article read without related news,
         * like the other list defaults.
         */
        public ArticleBaseAdapter setDefaultRelatedNews(List<NewsItem> defaultRelatedNews) {
            this.defaultRelatedNews = defaultRelatedNews;
            return this;
        }

    }
}
