/*
 * Holds the immutable data for one page element: a logo, title, subtitle, icon, point text,
 * padding and background, read back through accessors that ElementItem declares. Both the
 * constructor and the nested Builder reject a null atom or flags. newInstance also names whichever
 * of the two is still unset, so every built instance has both. Each accessor carries a Gson
 * SerializedName that pairs a short JSON key with a longer alternate. equals and hashCode cover
 * all fifteen properties and compare against any ElementItem through its accessors, and
 * Builder.newInstance returns an ElementParcelable built from the collected values.
 */
package app.element;

import app.ads4.AdLoader;
import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * The class is abstract and its constructor is package-private, so every instance is some concrete
 * subclass created from within this package.
 */
abstract class MedalLogoTextElement extends ElementItem {

    /**
     * Optional and may be null. equals and hashCode handle null for this field and for every other
     * field except atom and flags.
     */
    private final AdLoader ads;
    /**
     * Required: the constructor throws NullPointerException for null, so equals and hashCode
     * dereference this field directly.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    /**
     * Required on the same terms as atom.
     */
    private final Flags flags;
    /**
     * Holds the caller's list reference as passed. Equality defers to List.equals, which compares
     * elements in order.
     */
    private final java.util.List<PageElement> options;
    private final ImageSpec logo;
    private final TextEntity title;
    private final TextEntity subtitle;
    private final ImageSpec icon;
    private final TextEntity point;
    private final Rect2 padding;
    /**
     * Older color field, still serialized under "b" with a deprecated accessor. backgroundColor
     * holds the Background form under "bc".
     */
    private final ColorValue background;
    private final Background backgroundColor;
    private final PageElement element;

    /**
     * Checks atom before flags, so a null atom fails first even when flags is also null. Every
     * other argument is kept as given, including null.
     */
    MedalLogoTextElement(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            ImageSpec logo,
            TextEntity title,
            TextEntity subtitle,
            ImageSpec icon,
            TextEntity point,
            Rect2 padding,
            ColorValue background,
            Background backgroundColor,
            PageElement element)
    {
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
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.point = point;
        this.padding = padding;
        this.background = background;
        this.backgroundColor = backgroundColor;
        this.element = element;

    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * Gson writes the value key "e_a" and also accepts the alternate "atom" when reading. The
     * other accessors follow the same pattern with their own keys.
     */
    @Override
    @SerializedName(value = "e_a", alternate = "atom")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(value = "e_i", alternate = "id")
    public String id() {
        return id;
    }

    @Override
    @SerializedName(value = "e_t", alternate = "target")
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(value = "e_f", alternate = "flags")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(value = "e_o", alternate = "options")
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(value = "l", alternate = "logo")
    public ImageSpec logo() {
        return logo;
    }

    @Override
    @SerializedName(value = "tt", alternate = "title")
    public TextEntity title() {
        return title;
    }

    @Override
    @SerializedName(value = "s", alternate = "subtitle")
    public TextEntity subtitle() {
        return subtitle;
    }

    @Override
    @SerializedName(value = "i", alternate = "icon")
    public ImageSpec icon() {
        return icon;
    }

    @Override
    @SerializedName(value = "p", alternate = "point")
    public TextEntity point() {
        return point;
    }

    @Override
    @SerializedName(value = "pd", alternate = "padding")
    public Rect2 padding() {
        return padding;
    }

    /**
     * Deprecated in favor of backgroundColor, but it is still stored, serialized and compared.
     */
    @Override
    @SerializedName(value = "b", alternate = "background")
    @Deprecated
    public ColorValue background() {
        return background;
    }

    /**
     * The alternate key is "back_color", not the property name "backgroundColor".
     */
    @Override
    @SerializedName(value = "bc", alternate = "back_color")
    public Background backgroundColor() {
        return backgroundColor;
    }

    @Override
    @SerializedName(value = "e", alternate = "element")
    public PageElement element() {
        return element;
    }

    /**
     * Lists all fifteen properties, and string concatenation prints null ones as "null".
     */
    @Override
    public String toString() {
        return "MedalLogoTextElement{" +
                "ads=" + ads +
                ", atom=" + atom +
                ", id=" + id +
                ", target=" + target +
                ", flags=" + flags +
                ", options=" + options +
                ", logo=" + logo +
                ", title=" + title +
                ", subtitle=" + subtitle +
                ", icon=" + icon +
                ", point=" + point +
                ", padding=" + padding +
                ", background=" + background +
                ", backgroundColor=" + backgroundColor +
                ", element=" + element +
                "}";
    }

    /**
     * Matches any ElementItem and compares all fifteen accessors, so an object of another
     * ElementItem type with the same values is equal. atom and flags are compared without null
     * checks because construction forbids null for them.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ElementItem) {
            ElementItem that = (ElementItem) o;
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && this.atom.equals(that.atom())
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && ((this.logo == null) ? (that.logo() == null) : this.logo.equals(that.logo()))
                    && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                    && ((this.subtitle == null) ? (that.subtitle() == null) : this.subtitle.equals(that.subtitle()))
                    && ((this.icon == null) ? (that.icon() == null) : this.icon.equals(that.icon()))
                    && ((this.point == null) ? (that.point() == null) : this.point.equals(that.point()))
                    && ((this.padding == null) ? (that.padding() == null) : this.padding.equals(that.padding()))
                    && ((this.background == null) ? (that.background() == null) : this.background.equals(that.background()))
                    && ((this.backgroundColor == null) ? (that.backgroundColor() == null) : this.backgroundColor.equals(that.backgroundColor()))
                    && ((this.element == null) ? (that.element() == null) : this.element.equals(that.element()));
        }
        return false;
    }

    /**
     * Same scheme as in equals' fields: for each property in field order, it multiplies by 1000003
     * and XORs in that property's hash, or 0 for a null optional one. For example, with ads null
     * the first step leaves 1 * 1000003 XOR 0 = 1000003, and then atom's hash is mixed in. The int
     * arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (this.ads == null) ? 0 : this.ads.hashCode();
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (this.target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (this.options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= (this.logo == null) ? 0 : this.logo.hashCode();
        h *= 1000003;
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
        h *= 1000003;
        h ^= (this.icon == null) ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= (this.point == null) ? 0 : this.point.hashCode();
        h *= 1000003;
        h ^= (this.padding == null) ? 0 : this.padding.hashCode();
        h *= 1000003;
        h ^= (this.background == null) ? 0 : this.background.hashCode();
        h *= 1000003;
        h ^= (this.backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
        h *= 1000003;
        h ^= (this.element == null) ? 0 : this.element.hashCode();
        return h;
    }

    /**
     * Mutable collector for the properties, returning this from each setter so calls can be
     * chained. Only atom and flags are checked, both in their setters and again in newInstance.
     * Setting a property twice keeps the last value.
     */
    static final class Builder extends ElementItem.ElementItemBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ImageSpec logo;
        private TextEntity title;
        private TextEntity subtitle;
        private ImageSpec icon;
        private TextEntity point;
        private Rect2 padding;
        private ColorValue background;
        private Background backgroundColor;
        private PageElement element;
        @Override
        public ElementItem.ElementItemBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder atom(Atom atom) {
            // Rejects null at the call site, so a bad atom is reported where it was passed, not at
            // build time.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder id(String id) {
            this.id = id;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder target(PageElement target) {
            this.target = target;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder flags(Flags flags) {
            // Same early null check as atom's setter.
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder logo(ImageSpec logo) {
            this.logo = logo;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder title(TextEntity title) {
            this.title = title;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder subtitle(TextEntity subtitle) {
            this.subtitle = subtitle;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder icon(ImageSpec icon) {
            this.icon = icon;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder point(TextEntity point) {
            this.point = point;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder background(ColorValue background) {
            this.background = background;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder backgroundColor(Background backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }
        @Override
        public ElementItem.ElementItemBuilder element(PageElement element) {
            this.element = element;
            return this;
        }
        /**
         * Builds one message naming every missing required property. With neither set, missing
         * becomes " atom flags" and the message reads "Missing required properties: atom flags".
         * With only flags missing, it reads "Missing required properties: flags".
         */
        @Override
        protected ElementItem newInstance() {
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
            // Passes every collected value, nulls included, in the same order as the fields above.
            return new ElementParcelable(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.logo,
                    this.title,
                    this.subtitle,
                    this.icon,
                    this.point,
                    this.padding,
                    this.background,
                    this.backgroundColor,
                    this.element);
        }
    }

}
