/*
 * Holds the seven values of a Language in final fields, rejecting a null atom, flags or lang at
 * construction. It defines equality and hashing over all seven values. equals accepts any Language
 * and compares through its accessors, so instances of other subclasses also compare by value. The
 * nested builder enforces the same three required values both when each is set and when
 * newInstance creates the ParcelableLanguage.
 */
package language.model;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class LanguageImpl extends Language {

    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String lang;

    /**
     * ads, id, target and options may be null. The checks run in the order atom, flags, lang, so
     * with several nulls the message names the first: a null atom and a null lang give "Null
     * atom".
     */
    LanguageImpl(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            String lang) {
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
        if (lang == null) {
            throw new NullPointerException("Null lang");
        }
        this.lang = lang;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    @Override
    @SerializedName(value = "e_a", alternate = {"atom"})
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(value = "e_i", alternate = {"id"})
    public String id() {
        return id;
    }

    @Override
    @SerializedName(value = "e_t", alternate = {"target"})
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(value = "e_f", alternate = {"flags"})
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(value = "e_o", alternate = {"options"})
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(value = "l", alternate = {"lang"})
    public String lang() {
        return lang;
    }

    @Override
    public String toString() {
        return "Language{ads=" + ads + ", atom=" + atom + ", id=" + id + ", target=" + target + ", flags=" + flags
                + ", options=" + options + ", lang=" + lang + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Nullable fields are compared behind a null guard. Required fields are compared directly,
        // since the constructor ensures they are non-null. Another Language whose atom, flags or
        // lang is null therefore compares unequal.
        if (o instanceof Language) {
            Language that = (Language) o;
            return (ads == null ? that.ads() == null : ads.equals(that.ads()))
                    && atom.equals(that.atom())
                    && (id == null ? that.id() == null : id.equals(that.id()))
                    && (target == null ? that.target() == null : target.equals(that.target()))
                    && flags.equals(that.flags())
                    && (options == null ? that.options() == null : options.equals(that.options()))
                    && lang.equals(that.lang());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each field in the order shown multiplies by 1000003, then XORs in
        // that field's hash (0 for a null optional field); int overflow wraps. With ads null, the
        // first steps give 1000003 and then 1000003 XOR 0 = 1000003. It covers the same seven
        // fields as equals, so equal instances hash alike.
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
        h ^= lang.hashCode();
        return h;
    }

    /**
     * Fields start null. The atom, flags and lang setters throw NullPointerException at once on
     * null; the other setters accept null.
     */
    static final class LanguageImplBuilder extends Language.LanguageBuilder {
        private PageElement target;
        private Atom atom;
        private AdLoader ads;
        private String id;
        private String lang;
        private List<PageElement> options;
        private Flags flags;

        @Override
        public Language.LanguageBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public Language.LanguageBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public Language.LanguageBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Language.LanguageBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Language.LanguageBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public Language.LanguageBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Language.LanguageBuilder lang(String lang) {
            if (lang == null) {
                throw new NullPointerException("Null lang");
            }
            this.lang = lang;
            return this;
        }

        /**
         * Collects the name of each required value still unset and builds only when none is
         * missing. With only lang set, for example, it throws "Missing required properties: atom
         * flags".
         */
        @Override
        protected Language newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.lang == null) {
                missing += " lang";
            }
            if (missing.isEmpty()) {
                return new ParcelableLanguage(
                        this.ads,
                        this.atom,
                        this.id,
                        this.target,
                        this.flags,
                        this.options,
                        this.lang);
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }

    }

}
