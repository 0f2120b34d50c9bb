/*
 * Holds an immutable element made of the shared element values plus a background color, a
 * MedalTShirt cover and a ListData list. It provides accessors, field-by-field equals and
 * hashCode, and a toString. Of its values, atom, flags, backColor, cover and list must be
 * non-null. The nested Builder gathers the same nine values, verifies the required five in
 * newInstance and creates a CoverListItem. FavoriteTeamBase.builder hands out an empty Builder,
 * while toBuilder hands out one prefilled from an existing instance.
 */
package app.medal2;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListData;

import java.util.List;

abstract class FavoriteTeam extends FavoriteTeamBase {
    /**
     * Five of the nine fields are checked non-null in the constructor, which lets equals and
     * hashCode use them without null guards.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final ColorValue backColor;
    private final MedalTShirt cover;
    private final ListData list;

    /**
     * Argument order must match the positional call in newInstance. A swap would go unnoticed by
     * the compiler only where neighbouring parameters share a type, as atom and flags do not.
     */
    FavoriteTeam(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, ColorValue backColor, MedalTShirt cover, ListData list) {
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
        // Unlike id, target and options, the three values specific to this class are all required,
        // each with its own NullPointerException message.
        if (backColor == null) {
            throw new NullPointerException("Null backColor");
        }
        this.backColor = backColor;
        if (cover == null) {
            throw new NullPointerException("Null cover");
        }
        this.cover = cover;
        if (list == null) {
            throw new NullPointerException("Null list");
        }
        this.list = list;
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
    @SerializedName(value = "bc", alternate = {"back_color"})
    public ColorValue backColor() {
        return backColor;
    }

    @Override
    @SerializedName(value = "tc", alternate = {"t_shirt_cover"})
    public MedalTShirt cover() {
        return cover;
    }

    /**
     * Repeats the key l and alternate all that FavoriteTeamBase declares on its abstract list
     * method.
     */
    @Override
    @SerializedName(value = "l", alternate = {"all"})
    public ListData list() {
        return list;
    }

    @Override
    public String toString() {
        // Uses the same name=value format as DraggableList, with nine entries in constructor
        // order.
        StringBuilder toStringBuilder = new StringBuilder("MedalFavoriteTeam{");
        toStringBuilder.append("ads=").append(ads).append(", ");
        toStringBuilder.append("atom=").append(atom).append(", ");
        toStringBuilder.append("id=").append(id).append(", ");
        toStringBuilder.append("target=").append(target).append(", ");
        toStringBuilder.append("flags=").append(flags).append(", ");
        toStringBuilder.append("options=").append(options).append(", ");
        toStringBuilder.append("backColor=").append(backColor).append(", ");
        toStringBuilder.append("cover=").append(cover).append(", ");
        toStringBuilder.append("list=").append(list);
        return toStringBuilder.append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut skips comparing nine values against itself.
        if (o == FavoriteTeam.this) {
            return true;
        }
        // Any FavoriteTeamBase holding the same nine values is equal, whatever its concrete class,
        // because the other side is read only through accessors.
        if (o instanceof FavoriteTeamBase) {
            FavoriteTeamBase that = (FavoriteTeamBase) o;
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads())) &&
                    this.atom.equals(that.atom()) &&
                    ((this.id == null) ? (that.id() == null) : this.id.equals(that.id())) &&
                    ((this.target == null) ? (that.target() == null) : this.target.equals(that.target())) &&
                    this.flags.equals(that.flags()) &&
                    ((this.options == null) ? (that.options() == null) : this.options.equals(that.options())) &&
                    this.backColor.equals(that.backColor()) &&
                    this.cover.equals(that.cover()) &&
                    this.list.equals(that.list());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Applies the same multiply-by-1000003-then-XOR scheme over the nine values that equals
        // compares, with null optional values contributing 0, so equal objects share a hash.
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
        h ^= this.backColor.hashCode();
        h *= 1000003;
        h ^= this.cover.hashCode();
        h *= 1000003;
        h ^= this.list.hashCode();
        return h;
    }

    /**
     * Returns a Builder holding this instance's values. Because the return type is the abstract
     * FavoriteTeamBase.Builder, callers see only its setters.
     */
    @Override
    public FavoriteTeamBase.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends FavoriteTeamBase.Builder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private ColorValue backColor;
        private MedalTShirt cover;
        private ListData list;

        /**
         * Empty builder handed out by FavoriteTeamBase.builder; all five required values start
         * null.
         */
        Builder() {
        }

        /**
         * Shares references with the source rather than copying contents, so the cover and list
         * objects are the same instances.
         */
        private Builder(FavoriteTeamBase source) {
            ads = source.ads();
            atom = source.atom();
            id = source.id();
            target = source.target();
            flags = source.flags();
            options = source.options();
            backColor = source.backColor();
            cover = source.cover();
            list = source.list();
        }

        /**
         * Optional setters such as ads, id, target and options accept null and overwrite any
         * earlier value.
         */
        @Override
        public FavoriteTeamBase.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public FavoriteTeamBase.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public FavoriteTeamBase.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public FavoriteTeamBase.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public FavoriteTeamBase.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public FavoriteTeamBase.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        /**
         * The three class-specific setters reject null at once, just as atom and flags do.
         */
        @Override
        public FavoriteTeamBase.Builder backColor(ColorValue backColor) {
            if (backColor == null) {
                throw new NullPointerException("Null backColor");
            }
            this.backColor = backColor;
            return this;
        }

        @Override
        public FavoriteTeamBase.Builder cover(MedalTShirt cover) {
            if (cover == null) {
                throw new NullPointerException("Null cover");
            }
            this.cover = cover;
            return this;
        }

        @Override
        public FavoriteTeamBase.Builder list(ListData list) {
            if (list == null) {
                throw new NullPointerException("Null list");
            }
            this.list = list;
            return this;
        }

        /**
         * Setters catch a null passed in, but not a required value that was never set. This check
         * reports every such value together instead of letting CoverListItem's constructor throw
         * on the first one.
         */
        @Override
        protected FavoriteTeamBase newInstance() {
            // collect the names of required properties that were never set
            String missing = "";
            // For example, with only cover unset the message is Missing required properties:
            // cover.
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.backColor == null) {
                missing += " backColor";
            }
            if (this.cover == null) {
                missing += " cover";
            }
            if (this.list == null) {
                missing += " list";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // CoverListItem receives the nine values by position in constructor order.
            return new CoverListItem(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.backColor,
                    this.cover,
                    this.list);
        }
    }
}
