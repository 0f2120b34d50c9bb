package ads.entry;

import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.model3.NewsItem;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Immutable value holder for a rich news article. Only atom and flags are required and non-null.
 * Every other field, including the Boolean and Integer ones, may be null and is stored as passed.
 */
abstract class RichNewsValue extends NewsArticle {

    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final Boolean hasPlan;
    private final ArticleInfo articleInfo;
    private final List<PageElement> articleBody;
    private final String commentUrl;
    private final String commentOperationUrl;
    private final Integer limitPaging;
    private final Boolean isSubscription;
    private final String richNewsPermalink;
    private final List<NewsItem> relatedNews;

    /**
     * Unlike ArticleInfoValue, only two null checks are made here. equals and hashCode rely on
     * them when they touch atom and flags without a guard.
     */
    RichNewsValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Boolean hasPlan, ArticleInfo articleInfo, List<PageElement> articleBody, String commentUrl, String commentOperationUrl, Integer limitPaging, Boolean isSubscription, String richNewsPermalink, List<NewsItem> relatedNews) {
        this.ads = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        this.target = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
        // hasPlan and isSubscription are boxed Booleans, so each can be true, false or null.
        // Callers reading them must handle null before unboxing.
        this.hasPlan = hasPlan;
        this.articleInfo = articleInfo;
        this.articleBody = articleBody;
        this.commentUrl = commentUrl;
        this.commentOperationUrl = commentOperationUrl;
        // limitPaging is a nullable Integer. Unboxing it unchecked throws on null.
        this.limitPaging = limitPaging;
        this.isSubscription = isSubscription;
        this.richNewsPermalink = richNewsPermalink;
        this.relatedNews = relatedNews;
    }

    @SerializedName("ads")
    @Override
    public AdLoader ads() {
        return ads;
    }

    @SerializedName(value = "e_a", alternate = {"atom"})
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(value = "e_i", alternate = {"id"})
    @Override
    public String id() {
        return id;
    }

    @SerializedName(value = "e_t", alternate = {"target"})
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(value = "e_f", alternate = {"flags"})
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(value = "e_o", alternate = "options")
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(value = "hp", alternate = "has_plan")
    @Override
    public Boolean hasPlan() {
        return hasPlan;
    }

    @SerializedName(value = "ai", alternate = "article_info")
    @Override
    public ArticleInfo articleInfo() {
        return articleInfo;
    }

    @SerializedName(value = "ab", alternate = "article_body")
    @Override
    public List<PageElement> articleBody() {
        return articleBody;
    }

    /**
     * The field is named commentUrl, but the alternate key is "comment_view_url", so a rename must
     * keep the serialized names unchanged.
     */
    @SerializedName(value = "cu", alternate = "comment_view_url")
    @Override
    public String commentUrl() {
        return commentUrl;
    }

    @SerializedName(value = "cou", alternate = "comment_operation_url")
    @Override
    public String commentOperationUrl() {
        return commentOperationUrl;
    }

    @SerializedName(value = "lp", alternate = "limit_paging")
    @Override
    public Integer limitPaging() {
        return limitPaging;
    }

    /**
     * The short key "is" means isSubscription here, while in ArticleInfoValue it means images.
     * Keys only have meaning within one class.
     */
    @SerializedName(value = "is", alternate = "is_subscription")
    @Override
    public Boolean isSubscription() {
        return isSubscription;
    }

    @SerializedName(value = "rnp", alternate = "rich_news_permalink")
    @Override
    public String richNewsPermalink() {
        return richNewsPermalink;
    }

    @SerializedName(value = "rn", alternate = "related_news")
    @Override
    public List<NewsItem> relatedNews() {
        return relatedNews;
    }

    @Override
    public String toString() {
        // The label is "SelriVel", not the class name. Nested articleInfo and list contents are
        // printed through their own toString.
        return "SelriVel{" +
                "ads=" + ads +
                ", atom=" + atom +
                ", id=" + id +
                ", target=" + target +
                ", flags=" + flags +
                ", options=" + options +
                ", hasPlan=" + hasPlan +
                ", articleInfo=" + articleInfo +
                ", articleBody=" + articleBody +
                ", commentUrl=" + commentUrl +
                ", commentOperationUrl=" + commentOperationUrl +
                ", limitPaging=" + limitPaging +
                ", isSubscription=" + isSubscription +
                ", richNewsPermalink=" + richNewsPermalink +
                ", relatedNews=" + relatedNews +
                "}";
    }

    /**
     * Equality holds against any NewsArticle with matching accessor values, not only this class.
     * Any field added here must also be added to hashCode so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NewsArticle) {
            NewsArticle that = (NewsArticle) o;
            // atom and flags call equals directly because the constructor forbids null for them.
            // For the rest, two nulls compare equal.
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && ((this.hasPlan == null) ? (that.hasPlan() == null) : this.hasPlan.equals(that.hasPlan()))
                    && ((this.articleInfo == null) ? (that.articleInfo() == null) : this.articleInfo.equals(that.articleInfo()))
                    && ((this.articleBody == null) ? (that.articleBody() == null) : this.articleBody.equals(that.articleBody()))
                    && ((this.commentUrl == null) ? (that.commentUrl() == null) : this.commentUrl.equals(that.commentUrl()))
                    && ((this.commentOperationUrl == null) ? (that.commentOperationUrl() == null) : this.commentOperationUrl.equals(that.commentOperationUrl()))
                    && ((this.limitPaging == null) ? (that.limitPaging() == null) : this.limitPaging.equals(that.limitPaging()))
                    && ((this.isSubscription == null) ? (that.isSubscription() == null) : this.isSubscription.equals(that.isSubscription()))
                    && ((this.richNewsPermalink == null) ? (that.richNewsPermalink() == null) : this.richNewsPermalink.equals(that.richNewsPermalink()))
                    && ((this.relatedNews == null) ? (that.relatedNews() == null) : this.relatedNews.equals(that.relatedNews()));
        }
        return false;
    }

    /**
     * Same scheme as ArticleInfoValue: start at 1, then for each field in declaration order
     * multiply by 1000003 and XOR its hash, with 0 for null. With ads null, the value is
     * -721379959 after the second multiply, because int overflow wraps. Reordering fields changes
     * every hash.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (ads == null) ? 0 : this.ads.hashCode();
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : this.target.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : this.options.hashCode();
        h$ *= 1000003;
        h$ ^= (hasPlan == null) ? 0 : this.hasPlan.hashCode();
        h$ *= 1000003;
        h$ ^= (articleInfo == null) ? 0 : this.articleInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (articleBody == null) ? 0 : this.articleBody.hashCode();
        h$ *= 1000003;
        h$ ^= (commentUrl == null) ? 0 : this.commentUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (commentOperationUrl == null) ? 0 : this.commentOperationUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (limitPaging == null) ? 0 : this.limitPaging.hashCode();
        h$ *= 1000003;
        h$ ^= (isSubscription == null) ? 0 : this.isSubscription.hashCode();
        h$ *= 1000003;
        h$ ^= (richNewsPermalink == null) ? 0 : this.richNewsPermalink.hashCode();
        h$ *= 1000003;
        h$ ^= (relatedNews == null) ? 0 : this.relatedNews.hashCode();
        return h$;
    }

    /**
     * The returned builder is seeded from this instance, so building it unchanged gives an equal
     * object.
     */
    @Override
    public ArticleBuilder toBuilder() {
        return new RichNewsValueBuilder(this);
    }

    /**
     * Mutable builder for the rich news value. A no-arg instance starts all null. atom and flags
     * are validated both by their setters and again in newInstance.
     */
    static final class RichNewsValueBuilder extends ArticleBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private Boolean hasPlan;
        private ArticleInfo articleInfo;
        private List<PageElement> articleBody;
        private String commentUrl;
        private String commentOperationUrl;
        private Integer limitPaging;
        private Boolean isSubscription;
        private String richNewsPermalink;
        private List<NewsItem> relatedNews;

        RichNewsValueBuilder() {
        }

        /**
         * Values are taken as the source's accessors return them. Lists and articleInfo are shared
         * by reference, not copied.
         */
        private RichNewsValueBuilder(NewsArticle source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.hasPlan = source.hasPlan();
            this.articleInfo = source.articleInfo();
            this.articleBody = source.articleBody();
            this.commentUrl = source.commentUrl();
            this.commentOperationUrl = source.commentOperationUrl();
            this.limitPaging = source.limitPaging();
            this.isSubscription = source.isSubscription();
            this.richNewsPermalink = source.richNewsPermalink();
            this.relatedNews = source.relatedNews();
        }

        @Override
        public ArticleBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public ArticleBuilder atom(Atom atom) {
            // Only the two required setters reject null. Every other setter accepts null, which
            // clears the field.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public ArticleBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ArticleBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public ArticleBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public ArticleBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ArticleBuilder hasPlan(Boolean hasPlan) {
            this.hasPlan = hasPlan;
            return this;
        }

        @Override
        public ArticleBuilder articleInfo(ArticleInfo articleInfo) {
            this.articleInfo = articleInfo;
            return this;
        }

        @Override
        public ArticleBuilder articleBody(List<PageElement> articleBody) {
            this.articleBody = articleBody;
            return this;
        }

        @Override
        public ArticleBuilder commentUrl(String commentUrl) {
            this.commentUrl = commentUrl;
            return this;
        }

        @Override
        public ArticleBuilder commentOperationUrl(String commentOperationUrl) {
            this.commentOperationUrl = commentOperationUrl;
            return this;
        }

        @Override
        public ArticleBuilder limitPaging(Integer limitPaging) {
            this.limitPaging = limitPaging;
            return this;
        }

        @Override
        public ArticleBuilder isSubscription(Boolean isSubscription) {
            this.isSubscription = isSubscription;
            return this;
        }

        @Override
        public ArticleBuilder richNewsPermalink(String richNewsPermalink) {
            this.richNewsPermalink = richNewsPermalink;
            return this;
        }

        @Override
        public ArticleBuilder relatedNews(List<NewsItem> relatedNews) {
            this.relatedNews = relatedNews;
            return this;
        }

        @Override
        protected NewsArticle newInstance() {
            // All unset required names are gathered before throwing. A fresh builder fails with
            // "Missing required properties: atom flags". The leading space on each name is the
            // separator after the colon.
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments are positional and several share a type, for example the three Strings
            // after articleBody. A swapped pair would compile but misplace values, so keep this
            // order matched to the constructor.
            return new ParcelableSliderItem(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.hasPlan,
                    this.articleInfo,
                    this.articleBody,
                    this.commentUrl,
                    this.commentOperationUrl,
                    this.limitPaging,
                    this.isSubscription,
                    this.richNewsPermalink,
                    this.relatedNews);
        }
    }
}
