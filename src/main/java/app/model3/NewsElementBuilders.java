package app.model3;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Value base of NewsElement: the page element fields plus the news item, equality over all of them, and the builder NewsElement.builder() hands out. atom and flags are required.
 */
abstract class NewsElementBuilders extends NewsElement {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final NewsItem smNews;

    NewsElementBuilders(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, NewsItem smNews) {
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
        this.smNews = smNews;
    }

    @Override
    public AdLoader ads() {
        return ads;
    }

    @Override
    public Atom atom() {
        return atom;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public PageElement target() {
        return target;
    }

    @Override
    public Flags flags() {
        return flags;
    }

    @Override
    public List<PageElement> options() {
        return options;
    }

    @Override
    public NewsItem smNews() {
        return smNews;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NewsElement)) {
            return false;
        }
        NewsElement that = (NewsElement) o;
        return (ads == null ? that.ads() == null : ads.equals(that.ads()))
                && (atom == null ? that.atom() == null : atom.equals(that.atom()))
                && (id == null ? that.id() == null : id.equals(that.id()))
                && (target == null ? that.target() == null : target.equals(that.target()))
                && (flags == null ? that.flags() == null : flags.equals(that.flags()))
                && (options == null ? that.options() == null : options.equals(that.options()))
                && (smNews == null ? that.smNews() == null : smNews.equals(that.smNews()));
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (ads == null) ? 0 : ads.hashCode();
        h *= 1000003;
        h ^= (atom == null) ? 0 : atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= (flags == null) ? 0 : flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= (smNews == null) ? 0 : smNews.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "NewsElement{"
                + "ads=" + ads
                + ", atom=" + atom
                + ", id=" + id
                + ", target=" + target
                + ", flags=" + flags
                + ", options=" + options
                + ", smNews=" + smNews
                + "}";
    }

    @Override
    public NewsElement.Builder toBuilder() {
        return new NewsElementBuilder(this);
    }

    static final class NewsElementBuilder extends NewsElement.Builder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private NewsItem smNews;

        NewsElementBuilder() {
        }

        NewsElementBuilder(NewsElement source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.smNews = source.smNews();
        }

        @Override
        public NewsElement.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public NewsElement.Builder atom(Atom atom) {
            this.atom = atom;
            return this;
        }

        @Override
        public NewsElement.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public NewsElement.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public NewsElement.Builder flags(Flags flags) {
            this.flags = flags;
            return this;
        }

        @Override
        public NewsElement.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public NewsElement.Builder smNews(NewsItem smNews) {
            this.smNews = smNews;
            return this;
        }

        @Override
        protected NewsElement newInstance() {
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
            return new ParcelableCardItemWithNews(ads, atom, id, target, flags, options, smNews);
        }
    }
}
