package app.model3;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

/**
 * Immutable SmNewsListElement value: the page element fields plus the news list. Only atom and
 * flags are required.
 */
abstract class SmNewsListElementBase extends SmNewsListElement {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final List<NewsItem> smNewsList;

    SmNewsListElementBase(AdLoader ads, Atom atom, String id, PageElement target, Flags flags,
                          List<PageElement> options, List<NewsItem> smNewsList) {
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
        this.smNewsList = smNewsList;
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
    public List<NewsItem> smNewsList() {
        return smNewsList;
    }

    @Override
    public String toString() {
        return "SmNewsListElement{ads=" + ads + ", atom=" + atom + ", id=" + id + ", target=" + target
                + ", flags=" + flags + ", options=" + options + ", smNewsList=" + smNewsList + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SmNewsListElement) {
            SmNewsListElement that = (SmNewsListElement) o;
            return (ads == null ? that.ads() == null : ads.equals(that.ads()))
                    && atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()))
                    && (smNewsList == null ? that.smNewsList() == null : smNewsList.equals(that.smNewsList()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (ads == null) ? 0 : ads.hashCode();
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : target.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : options.hashCode();
        h *= 1000003;
        h ^= (smNewsList == null) ? 0 : smNewsList.hashCode();
        return h;
    }
}
