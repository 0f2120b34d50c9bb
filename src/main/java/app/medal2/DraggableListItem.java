/*
 * Immutable DeletableTShirt value holding a tile's content, layout, images, logo id, dialog and
 * deletable flag, with a pair of serialized names on every accessor except deletable. The
 * constructor and the builder reject null for atom, flags and logoId, and every other object field
 * may be null. equals, hashCode and toString cover all nineteen fields in one order. toBuilder
 * copies an item into a DraggableListItemBuilder, whose newInstance checks the required values and
 * builds a MedalDialogCard.
 */
package app.medal2;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

import app.ads4.AdLoader;
import app.color2.Background;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.dialog2.BasicDialog;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

abstract class DraggableListItem extends DeletableTShirt {
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ImageSpec logo;
    private final TextEntity title;
    private final TextEntity subtitle;
    private final ImageSpec icon;
    private final TextEntity point;
    private final Rect2 padding;
    private final ColorValue background;
    private final Background backgroundColor;
    private final ImageSpec hanger;
    private final ImageSpec deleteIcon;
    /**
     * Never null, so equals and hashCode call its methods directly.
     */
    private final String logoId;
    private final BasicDialog dialog;
    /**
     * A primitive, so an item always has a definite delete state; the builder keeps the same value
     * as a Boolean so it can tell unset from false.
     */
    private final boolean deletable;

    /**
     * Checks only atom, flags and logoId for null, each with a NullPointerException naming the
     * field; all other arguments are stored as given, so options keeps the caller's list
     * reference.
     */
    DraggableListItem(AdLoader ads, Atom atom, String id, PageElement target, Flags flags,
            List<PageElement> options, ImageSpec logo, TextEntity title, TextEntity subtitle, ImageSpec icon,
            TextEntity point, Rect2 padding, ColorValue background, Background backgroundColor, ImageSpec hanger,
            ImageSpec deleteIcon, String logoId, BasicDialog dialog, boolean deletable) {
        this.ads = ads;
        // The null checks sit between assignments in parameter order, so a null atom fails before
        // flags or logoId are examined.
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
        this.hanger = hanger;
        this.deleteIcon = deleteIcon;
        if (logoId == null) {
            throw new NullPointerException("Null logoId");
        }
        this.logoId = logoId;
        this.dialog = dialog;
        this.deletable = deletable;
    }

    /**
     * ads is the only annotated accessor whose name has no alternate.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * value holds the short key and alternate the longer name, and the same pairing is used on
     * each accessor below.
     */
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
    @SerializedName(alternate = "logo", value = "l")
    public ImageSpec logo() {
        return logo;
    }

    @Override
    @SerializedName(alternate = "title", value = "tt")
    public TextEntity title() {
        return title;
    }

    @Override
    @SerializedName(alternate = "subtitle", value = "s")
    public TextEntity subtitle() {
        return subtitle;
    }

    @Override
    @SerializedName(alternate = "icon", value = "i")
    public ImageSpec icon() {
        return icon;
    }

    @Override
    @SerializedName(alternate = "point", value = "p")
    public TextEntity point() {
        return point;
    }

    @Override
    @SerializedName(alternate = "padding", value = "pd")
    public Rect2 padding() {
        return padding;
    }

    /**
     * Deprecated, but still stored, compared, hashed and copied beside backgroundColor.
     */
    @Override
    @SerializedName(alternate = "background", value = "b")
    @Deprecated
    public ColorValue background() {
        return background;
    }

    @Override
    @SerializedName(alternate = "back_color", value = "bc")
    public Background backgroundColor() {
        return backgroundColor;
    }

    @Override
    @SerializedName(alternate = "hanger", value = "h")
    public ImageSpec hanger() {
        return hanger;
    }

    @Override
    @SerializedName(alternate = "delete_icon", value = "di")
    public ImageSpec deleteIcon() {
        return deleteIcon;
    }

    @Override
    @SerializedName(alternate = "logo_id", value = "li")
    public String logoId() {
        return logoId;
    }

    @Override
    @SerializedName(alternate = "dialog", value = "dl")
    public BasicDialog dialog() {
        return dialog;
    }

    /**
     * Returns the primitive flag; toBuilder copies it, so a rebuilt item keeps it unless the
     * builder's deletable setter is called.
     */
    @Override
    public boolean deletable() {
        return deletable;
    }

    /**
     * Prints all nineteen fields in declaration order under the label MedalTShirt, and an unset
     * optional field appears as null.
     */
    @Override
    public String toString() {
        return "MedalTShirt{" +
                "ads=" + ads + ", " +
                "atom=" + atom + ", " +
                "id=" + id + ", " +
                "target=" + target + ", " +
                "flags=" + flags + ", " +
                "options=" + options + ", " +
                "logo=" + logo + ", " +
                "title=" + title + ", " +
                "subtitle=" + subtitle + ", " +
                "icon=" + icon + ", " +
                "point=" + point + ", " +
                "padding=" + padding + ", " +
                "background=" + background + ", " +
                "backgroundColor=" + backgroundColor + ", " +
                "hanger=" + hanger + ", " +
                "deleteIcon=" + deleteIcon + ", " +
                "logoId=" + logoId + ", " +
                "dialog=" + dialog + ", " +
                "deletable=" + deletable +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any DeletableTShirt and compares through its accessors, so an item can equal an
        // object of another implementing class that holds the same values.
        if (o instanceof DeletableTShirt) {
            DeletableTShirt that = (DeletableTShirt) o;
            // Optional fields use a null-safe comparison in which two nulls count as equal; atom,
            // flags and logoId are compared directly because the constructor forbids null for
            // them.
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.logo == null ? that.logo() == null : this.logo.equals(that.logo()))
                    && (this.title == null ? that.title() == null : this.title.equals(that.title()))
                    && (this.subtitle == null ? that.subtitle() == null : this.subtitle.equals(that.subtitle()))
                    && (this.icon == null ? that.icon() == null : this.icon.equals(that.icon()))
                    && (this.point == null ? that.point() == null : this.point.equals(that.point()))
                    && (this.padding == null ? that.padding() == null : this.padding.equals(that.padding()))
                    && (this.background == null ? that.background() == null : this.background.equals(that.background()))
                    && (this.backgroundColor == null ? that.backgroundColor() == null : this.backgroundColor.equals(that.backgroundColor()))
                    && (this.hanger == null ? that.hanger() == null : this.hanger.equals(that.hanger()))
                    && (this.deleteIcon == null ? that.deleteIcon() == null : this.deleteIcon.equals(that.deleteIcon()))
                    && (this.logoId.equals(that.logoId()))
                    && (this.dialog == null ? that.dialog() == null : this.dialog.equals(that.dialog()))
                    && (this.deletable == that.deletable());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Follows the field order of equals: start at 1, then for each field multiply by 1000003
        // and XOR in its hash, using 0 for a null optional field so that a missing value never
        // throws.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (ads == null) ? 0 : ads.hashCode();
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : target.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : options.hashCode();
        h$ *= 1000003;
        h$ ^= (logo == null) ? 0 : logo.hashCode();
        h$ *= 1000003;
        h$ ^= (title == null) ? 0 : title.hashCode();
        h$ *= 1000003;
        h$ ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h$ *= 1000003;
        h$ ^= (icon == null) ? 0 : icon.hashCode();
        h$ *= 1000003;
        h$ ^= (point == null) ? 0 : point.hashCode();
        h$ *= 1000003;
        h$ ^= (padding == null) ? 0 : padding.hashCode();
        h$ *= 1000003;
        h$ ^= (background == null) ? 0 : background.hashCode();
        h$ *= 1000003;
        h$ ^= (backgroundColor == null) ? 0 : backgroundColor.hashCode();
        h$ *= 1000003;
        h$ ^= (hanger == null) ? 0 : hanger.hashCode();
        h$ *= 1000003;
        h$ ^= (deleteIcon == null) ? 0 : deleteIcon.hashCode();
        h$ *= 1000003;
        h$ ^= logoId.hashCode();
        h$ *= 1000003;
        h$ ^= (dialog == null) ? 0 : dialog.hashCode();
        h$ *= 1000003;
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so the flag hashes
        // as a Boolean would.
        h$ ^= deletable ? 1231 : 1237;
        return h$;
    }

    /**
     * Returns a builder prefilled from this item, so setting only deletable leaves the other
     * eighteen copied values unchanged.
     */
    @Override
    public DeletableTShirt.Builder toBuilder() {
        return new DraggableListItemBuilder(this);
    }

    /**
     * Holds each value in a mutable field until newInstance; deletable is a Boolean here so that
     * an unset flag stays null and can be reported as missing.
     */
    static final class DraggableListItemBuilder extends Builder {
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
        private ImageSpec hanger;
        private ImageSpec deleteIcon;
        private String logoId;
        private BasicDialog dialog;
        private Boolean deletable;

        /**
         * Starts empty, so newInstance fails until atom, flags, logoId and deletable have all been
         * set.
         */
        DraggableListItemBuilder() {
        }

        /**
         * Copies through the source's accessors, so the source may be any DeletableTShirt; the
         * options list reference is shared, not duplicated.
         */
        private DraggableListItemBuilder(DeletableTShirt source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.logo = source.logo();
            this.title = source.title();
            this.subtitle = source.subtitle();
            this.icon = source.icon();
            this.point = source.point();
            this.padding = source.padding();
            this.background = source.background();
            this.backgroundColor = source.backgroundColor();
            this.hanger = source.hanger();
            this.deleteIcon = source.deleteIcon();
            this.logoId = source.logoId();
            this.dialog = source.dialog();
            // Autoboxes the primitive flag, so a builder made from an item never reports deletable
            // as missing.
            this.deletable = source.deletable();
        }

        @Override
        public Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Rejects null at once, as the constructor does, so the error points to the setter call
         * instead of showing up at build time.
         */
        @Override
        public Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * Optional setters such as this one accept null and simply overwrite the copied value.
         */
        @Override
        public Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public Builder logo(ImageSpec logo) {
            this.logo = logo;
            return this;
        }

        @Override
        public Builder title(TextEntity title) {
            this.title = title;
            return this;
        }

        @Override
        public Builder subtitle(TextEntity subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public Builder icon(ImageSpec icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public Builder point(TextEntity point) {
            this.point = point;
            return this;
        }

        @Override
        public Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        /**
         * Still settable, although the matching accessor is deprecated.
         */
        @Override
        public Builder background(ColorValue background) {
            this.background = background;
            return this;
        }

        @Override
        public Builder backgroundColor(Background backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @Override
        public Builder hanger(ImageSpec hanger) {
            this.hanger = hanger;
            return this;
        }

        @Override
        public Builder deleteIcon(ImageSpec deleteIcon) {
            this.deleteIcon = deleteIcon;
            return this;
        }

        /**
         * Rejects null at once, as the atom and flags setters do; these three are the only setters
         * that check.
         */
        @Override
        public Builder logoId(String logoId) {
            if (logoId == null) {
                throw new NullPointerException("Null logoId");
            }
            this.logoId = logoId;
            return this;
        }

        @Override
        public Builder dialog(BasicDialog dialog) {
            this.dialog = dialog;
            return this;
        }

        /**
         * Takes a primitive, so once this has been called the Boolean field is non-null.
         */
        @Override
        public Builder deletable(boolean deletable) {
            this.deletable = deletable;
            return this;
        }

        /**
         * Gathers every unset required value before throwing, e.g. a fresh builder given only atom
         * and flags fails with "Missing required properties: logoId deletable".
         */
        @Override
        protected DeletableTShirt newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.logoId == null) {
                missing += " logoId";
            }
            if (this.deletable == null) {
                missing += " deletable";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the nineteen values in the order this class's constructor takes them, so
            // rebuilding any item through this builder gives a MedalDialogCard.
            return new MedalDialogCard(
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
                    this.hanger,
                    this.deleteIcon,
                    this.logoId,
                    this.dialog,
                    this.deletable);
        }
    }

}
