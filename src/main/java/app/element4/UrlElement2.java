/*
 * Immutable value type for URL page elements holding ads, atom, id, target, flags, options and
 * url. The constructor and the Builder both reject a null atom, flags or url, while the other four
 * may be null; equals, hashCode and toString cover all seven properties. Accessors carry
 * SerializedName annotations giving a short key and a long alternate for reflective Gson use, and
 * Builder.newInstance creates a UrlElementParcel once the required properties are set.
 */
package app.element4;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;
import com.google.gson.annotations.SerializedName;

abstract class UrlElement2 extends UrlElement {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String url;

    UrlElement2(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String url) {
        this.ads = ads;
        // Atom, flags and url are required and fail fast here with a NullPointerException naming
        // the property; ads, id, target and options accept null.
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
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * Gson writes this property as e_a and also reads it from atom; the other annotated accessors
     * follow the same short-value, long-alternate pattern.
     */
    @Override
    @SerializedName(
            alternate = "atom",
            value = "e_a"
    )
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(
            alternate = "id",
            value = "e_i"
    )
    public String id() {
        return id;
    }

    @Override
    @SerializedName(
            alternate = "target",
            value = "e_t"
    )
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(
            alternate = "flags",
            value = "e_f"
    )
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(
            alternate = "options",
            value = "e_o"
    )
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(
            alternate = "url",
            value = "u"
    )
    public String url() {
        return url;
    }

    @Override
    public String toString() {
        return "UrlElement{ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", url=" + this.url + "}";
    }

    /**
     * Equality is checked against any UrlElement through its accessors, so instances of different
     * subclasses with equal properties compare equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (o == this) {
            return true;
        } else if (!(o instanceof UrlElement)) {
            return false;
        } else {
            UrlElement that = (UrlElement)o;
            // ads may be null, so two null values match, and a null on only one side makes result
            // false.
            if (this.ads == null) {
                result = that.ads() == null;
            } else {
                result = this.ads.equals(that.ads());
            }

            // atom, flags and url are never null in this class, so equals can be called on them
            // directly; the && chain stops comparing once result turns false.
            result = result && this.atom.equals(that.atom());
            if (this.id == null) {
                result = result && that.id() == null;
            } else {
                result = result && this.id.equals(that.id());
            }

            if (this.target == null) {
                result = result && that.target() == null;
            } else {
                result = result && this.target.equals(that.target());
            }

            result = result && this.flags.equals(that.flags());
            if (this.options == null) {
                result = result && that.options() == null;
            } else {
                result = result && this.options.equals(that.options());
            }

            return result && this.url.equals(that.url());
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares: each step multiplies by 1000003 and
        // XORs in one field's hash, with null counted as 0, and int overflow simply wraps.
        // Starting from 1, a null ads leaves 1000003 before the next multiply. Changing the field
        // order changes every hash.
        int h1 = 1;
        h1 *= 1000003;
        h1 ^= this.ads == null ? 0 : this.ads.hashCode();
        h1 *= 1000003;
        h1 ^= this.atom.hashCode();
        h1 *= 1000003;
        h1 ^= this.id == null ? 0 : this.id.hashCode();
        h1 *= 1000003;
        h1 ^= this.target == null ? 0 : this.target.hashCode();
        h1 *= 1000003;
        h1 ^= this.flags.hashCode();
        h1 *= 1000003;
        h1 ^= this.options == null ? 0 : this.options.hashCode();
        h1 *= 1000003;
        h1 ^= this.url.hashCode();
        return h1;
    }

    /**
     * Collects properties one setter call at a time; each setter returns this for chaining, and a
     * later call for the same property replaces the earlier value.
     */
    static final class Builder extends UrlElement.UrlElementBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String url;

        Builder() {
        }

        @Override
        public UrlElement.UrlElementBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public UrlElement.UrlElementBuilder atom(Atom atom) {
            // Null is rejected at set time, so newInstance only has to report properties that were
            // never set.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public UrlElement.UrlElementBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public UrlElement.UrlElementBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public UrlElement.UrlElementBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        @Override
        public UrlElement.UrlElementBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public UrlElement.UrlElementBuilder url(String url) {
            if (url == null) {
                throw new NullPointerException("Null url");
            } else {
                this.url = url;
                return this;
            }
        }

        @Override
        protected UrlElement newInstance() {
            // Every required property left unset is appended to missing; with atom and url never
            // set, the message reads "Missing required properties: atom url".
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (this.url == null) {
                missing = missing + " url";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Only reached when atom, flags and url are all set.
                return new UrlElementParcel(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.url);
            }
        }
    }
}
