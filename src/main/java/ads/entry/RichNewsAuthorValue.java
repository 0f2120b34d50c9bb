package ads.entry;

import com.lanravia.universe.core.atom.Atom;
import app.ads4.AdLoader;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

/**
 * Immutable value class. atom, flags, title, subtitle and logoUrl are never null once constructed;
 * ads, id, target and options may be null.
 */
abstract class RichNewsAuthorValue extends RichNewsAuthor {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String title;
    private final String subtitle;
    private final String logoUrl;

    /**
     * Each required argument is checked in turn, so a NullPointerException names the first null
     * one, and no half-built object is returned.
     */
    RichNewsAuthorValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
            String title, String subtitle, String logoUrl) {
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
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (subtitle == null) {
            throw new NullPointerException("Null subtitle");
        }
        this.subtitle = subtitle;
        if (logoUrl == null) {
            throw new NullPointerException("Null logoUrl");
        }
        this.logoUrl = logoUrl;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(alternate = "title", value = "t")
    public String title() {
        return title;
    }

    @Override
    @SerializedName(alternate = "subtitle", value = "st")
    public String subtitle() {
        return subtitle;
    }

    @Override
    @SerializedName(alternate = "logo_url", value = "lu")
    public String logoUrl() {
        return logoUrl;
    }

    @Override
    public String toString() {
        return "RichNewsAuthor{ads=" + ads + ", atom=" + atom + ", id=" + id + ", target=" + target + ", flags=" + flags
                + ", options=" + options + ", title=" + title + ", subtitle=" + subtitle + ", logoUrl=" + logoUrl + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality holds against any RichNewsAuthor and compares through its accessors, not only
        // against this class. Nullable fields are compared null-safely. Required fields are
        // dereferenced directly because the constructor rules out null.
        if (o instanceof RichNewsAuthor) {
            RichNewsAuthor that = (RichNewsAuthor) o;
            return (ads == null ? that.ads() == null : ads.equals(that.ads()))
                    && atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()))
                    && title.equals(that.title())
                    && subtitle.equals(that.subtitle())
                    && logoUrl.equals(that.logoUrl());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields as equals, so equal objects hash alike. Each step multiplies
        // by 1000003 and XORs in one field, with 0 for a null field. For example, a null ads
        // leaves h at 1 * 1000003 = 1000003 before atom is mixed in.
        int h = 1;
        h *= 1000003;
        h ^= ads == null ? 0 : ads.hashCode();
        h *= 1000003;
        h ^= atom.hashCode();
        h *= 1000003;
        h ^= id == null ? 0 : id.hashCode();
        h *= 1000003;
        h ^= target == null ? 0 : target.hashCode();
        h *= 1000003;
        h ^= flags.hashCode();
        h *= 1000003;
        h ^= options == null ? 0 : options.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= subtitle.hashCode();
        h *= 1000003;
        h ^= logoUrl.hashCode();
        return h;
    }

    @Override
    public RichNewsAuthor.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends RichNewsAuthor.Builder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String title;
        private String subtitle;
        private String logoUrl;

        Builder() {
        }

        /**
         * Used by toBuilder. It copies all nine values, so a builder made from a valid instance
         * can build again without setting anything.
         */
        private Builder(RichNewsAuthor instance) {
            this.ads = instance.ads();
            this.atom = instance.atom();
            this.id = instance.id();
            this.target = instance.target();
            this.flags = instance.flags();
            this.options = instance.options();
            this.title = instance.title();
            this.subtitle = instance.subtitle();
            this.logoUrl = instance.logoUrl();
        }

        @Override
        public RichNewsAuthor.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public RichNewsAuthor.Builder atom(Atom atom) {
            // Setters for required properties reject null at once. A property that is never set
            // stays null until newInstance reports it.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public RichNewsAuthor.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public RichNewsAuthor.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public RichNewsAuthor.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public RichNewsAuthor.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public RichNewsAuthor.Builder title(String title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public RichNewsAuthor.Builder subtitle(String subtitle) {
            if (subtitle == null) {
                throw new NullPointerException("Null subtitle");
            }
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public RichNewsAuthor.Builder logoUrl(String logoUrl) {
            if (logoUrl == null) {
                throw new NullPointerException("Null logoUrl");
            }
            this.logoUrl = logoUrl;
            return this;
        }

        @Override
        protected RichNewsAuthor newInstance() {
            // Collect the names of all required properties that were never set
            String missing = "";
            if (atom == null) {
                missing = missing + " atom";
            }
            if (flags == null) {
                missing = missing + " flags";
            }
            if (title == null) {
                missing = missing + " title";
            }
            if (subtitle == null) {
                missing = missing + " subtitle";
            }
            if (logoUrl == null) {
                missing = missing + " logoUrl";
            }
            // Every unset property is listed, each name after a space. For example, if title and
            // logoUrl are unset the message is "Missing required properties: title logoUrl".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new LogoSlider(ads, atom, id, target, flags, options, title, subtitle, logoUrl);
        }
    }
}
