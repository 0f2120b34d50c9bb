/*
 * Defines the value form of a cover with a logo: nine unchangeable fields, with atom, flags and
 * cover required and the rest allowed to be null. The constructor enforces the three required
 * fields. The accessors carry the JSON names the Gson adapter uses, with the short name first and
 * the long name as an alternate. equals and hashCode compare all nine fields by value. toBuilder
 * copies the fields into a builder whose setters and newInstance apply the same three requirements
 * and produce a ParcelableCoverLogo.
 */
package app.cover;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.image.ImageModel;
import app.target.PageElement;

import java.util.List;

abstract class CoverImage2Value extends CoverLogo {

    /**
     * Each required value is checked before it is stored, so a null atom, flags or cover throws
     * NullPointerException and no partly built object is returned. id, options, logo, title,
     * subtitle and target pass through unchecked.
     */
    CoverImage2Value(Atom atom, String id, Flags flags, List<PageElement> options, ImageSpec cover, ImageModel logo, TextEntity title, TextEntity subtitle, PageElement target) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
        if (cover == null) {
            throw new NullPointerException("Null cover");
        }
        this.cover = cover;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.target = target;
    }

    private final Atom atom;

    private final String id;

    private final Flags flags;

    private final List<PageElement> options;

    private final ImageSpec cover;

    private final ImageModel logo;

    private final TextEntity title;

    private final TextEntity subtitle;

    private final PageElement target;

    /**
     * These names match the keys CoverImage2GsonAdapter writes ("e_a") and accepts ("atom"), so
     * the two must be kept in step.
     */
    @SerializedName(value = "e_a", alternate = {"atom"})
    @Override
    public Atom atom() {
        return this.atom;
    }

    @SerializedName(value = "e_i", alternate = {"id"})
    @Override
    public String id() {
        return this.id;
    }

    @SerializedName(value = "e_f", alternate = {"flags"})
    @Override
    public Flags flags() {
        return this.flags;
    }

    @SerializedName(value = "e_o", alternate = {"options"})
    @Override
    public List<PageElement> options() {
        return this.options;
    }

    @SerializedName(value = "c", alternate = {"cover"})
    @Override
    public ImageSpec cover() {
        return this.cover;
    }

    @SerializedName(value = "l", alternate = {"logo"})
    @Override
    public ImageModel logo() {
        return this.logo;
    }

    @SerializedName(value = "tt", alternate = {"title"})
    @Override
    public TextEntity title() {
        return this.title;
    }

    @SerializedName(value = "s", alternate = {"subtitle"})
    @Override
    public TextEntity subtitle() {
        return this.subtitle;
    }

    @SerializedName(value = "t", alternate = {"target"})
    @Override
    public PageElement target() {
        return this.target;
    }

    @Override
    public String toString() {
        return "CoverImage2{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "cover=" + cover + ", "
                + "logo=" + logo + ", "
                + "title=" + title + ", "
                + "subtitle=" + subtitle + ", "
                + "target=" + target
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any CoverLogo through its accessors: the three required fields directly,
        // the six optional ones null-safely, so two null ids count as equal.
        if (o instanceof CoverLogo) {
            CoverLogo that = (CoverLogo) o;
            return this.atom.equals(that.atom())
                    && ((id == null) ? (that.id() == null) : id.equals(that.id()))
                    && this.flags.equals(that.flags())
                    && ((options == null) ? (that.options() == null) : options.equals(that.options()))
                    && this.cover.equals(that.cover())
                    && ((logo == null) ? (that.logo() == null) : logo.equals(that.logo()))
                    && ((title == null) ? (that.title() == null) : title.equals(that.title()))
                    && ((subtitle == null) ? (that.subtitle() == null) : subtitle.equals(that.subtitle()))
                    && ((target == null) ? (that.target() == null) : target.equals(that.target()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field's hash, using 0 for a null optional
        // field, so values that are equal under equals hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : options.hashCode();
        h$ *= 1000003;
        h$ ^= cover.hashCode();
        h$ *= 1000003;
        h$ ^= (logo == null) ? 0 : logo.hashCode();
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : target.hashCode();
        return h$;
    }

    @Override
    public CoverLogo.CoverLogoBuilder toBuilder() {
        return new CoverImage2ValueBuilder(this);
    }

    /**
     * Mutable, with no checks until newInstance except the setters' null checks. The
     * package-private constructor starts empty; the private one copies a source so that toBuilder
     * can change a few fields and rebuild.
     */
    static final class CoverImage2ValueBuilder extends CoverLogo.CoverLogoBuilder {
        private Atom atom;
        private String id;
        private Flags flags;
        private List<PageElement> options;
        private ImageSpec cover;
        private ImageModel logo;
        private TextEntity title;
        private TextEntity subtitle;
        private PageElement target;

        CoverImage2ValueBuilder() {
        }

        private CoverImage2ValueBuilder(CoverLogo source) {
            this.atom = source.atom();
            this.id = source.id();
            this.flags = source.flags();
            // The options list is copied by reference, so the builder and the source share one
            // list object.
            this.options = source.options();
            this.cover = source.cover();
            this.logo = source.logo();
            this.title = source.title();
            this.subtitle = source.subtitle();
            this.target = source.target();
        }

        @Override
        public CoverLogo.CoverLogoBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * Optional fields accept null, which clears a value copied in by toBuilder.
         */
        @Override
        public CoverLogo.CoverLogoBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public CoverLogo.CoverLogoBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public CoverLogo.CoverLogoBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public CoverLogo.CoverLogoBuilder cover(ImageSpec cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }

        @Override
        public CoverLogo.CoverLogoBuilder logo(ImageModel logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public CoverLogo.CoverLogoBuilder title(TextEntity title) {
            this.title = title;
            return this;
        }

        @Override
        public CoverLogo.CoverLogoBuilder subtitle(TextEntity subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public CoverLogo.CoverLogoBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        protected CoverLogo newInstance() {
            // Lists every missing required field in one message; an empty builder fails with
            // "Missing required properties: atom flags cover". After toBuilder this cannot
            // trigger, because the copy comes from an object whose constructor already required
            // those fields and the setters reject null.
            String missing = "";
            if (atom == null) {
                missing += " atom";
            }
            if (flags == null) {
                missing += " flags";
            }
            if (cover == null) {
                missing += " cover";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Produces the same ParcelableCoverLogo type that the Gson adapter's read builds, with
            // the nine values in constructor order.
            return new ParcelableCoverLogo(
                    this.atom,
                    this.id,
                    this.flags,
                    this.options,
                    this.cover,
                    this.logo,
                    this.title,
                    this.subtitle,
                    this.target);
        }
    }

}
