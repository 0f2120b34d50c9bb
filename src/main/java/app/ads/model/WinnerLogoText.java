/*
 * Holds an immutable prize entry with a logo link, a rank, a title, a subtitle and a color, plus
 * optional ad, id, target and option values, and gives it value semantics. The constructor rejects
 * nulls in the required fields, and `equals`, `hashCode` and `toString` are built from all eleven
 * fields. The nested `Builder` gathers the same values through chained setters. `newInstance` then
 * checks that every required value is set and passes them all to the `LeaderBoardItem`
 * constructor.
 */
package app.ads.model;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

/**
 * Abstract with a package-private constructor, so instances come from subclasses in this package,
 * such as the one the builder creates.
 */
abstract class WinnerLogoText extends PrizeItem {
    /**
     * Assigns fields in parameter order and checks atom, flags, logoUrl, rank, title, subtitle and
     * color for null on the way. The first null met throws, naming that field. ads, id, target and
     * options may be null.
     */
    WinnerLogoText(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String logoUrl, String rank, TextEntity title, TextEntity subtitle, ColorValue color) {
        this.ads = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.target = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                if (logoUrl == null) {
                    throw new NullPointerException("Null logoUrl");
                } else {
                    this.logoUrl = logoUrl;
                    if (rank == null) {
                        throw new NullPointerException("Null rank");
                    } else {
                        this.rank = rank;
                        if (title == null) {
                            throw new NullPointerException("Null title");
                        } else {
                            this.title = title;
                            if (subtitle == null) {
                                throw new NullPointerException("Null subtitle");
                            } else {
                                this.subtitle = subtitle;
                                if (color == null) {
                                    throw new NullPointerException("Null color");
                                } else {
                                    this.color = color;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * ads is one of the four nullable values, so callers must handle a null return.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return this.ads;
    }


    /**
     * Each annotated accessor gives a short name as the primary serialized name and the long name
     * as an accepted alternate.
     */
    @Override
    @SerializedName(
            alternate = {"atom"},
            value = "e_a"
    )
    public Atom atom() {
        return this.atom;
    }

    @Override
    @SerializedName(
            alternate = {"id"},
            value = "e_i"
    )
    public String id() {
        return this.id;
    }

    @Override
    @SerializedName(
            alternate = {"target"},
            value = "e_t"
    )
    public PageElement target() {
        return this.target;
    }

    @Override
    @SerializedName(
            alternate = {"flags"},
            value = "e_f"
    )
    public Flags flags() {
        return this.flags;
    }

    /**
     * Returns the exact list reference given at construction, so changes made through it by any
     * holder are seen by all.
     */
    @Override
    @SerializedName(
            alternate = {"options"},
            value = "e_o"
    )
    public List<PageElement> options() {
        return this.options;
    }

    @Override
    @SerializedName(
            alternate = {"logo_url"},
            value = "lu"
    )
    public String logoUrl() {
        return this.logoUrl;
    }

    @Override
    @SerializedName(
            alternate = {"rank"},
            value = "r"
    )
    public String rank() {
        return this.rank;
    }

    @Override
    @SerializedName(
            alternate = {"title"},
            value = "ti"
    )
    public TextEntity title() {
        return this.title;
    }

    @Override
    @SerializedName(
            alternate = {"subtitle"},
            value = "su"
    )
    public TextEntity subtitle() {
        return this.subtitle;
    }

    @Override
    @SerializedName(
            alternate = {"color"},
            value = "c"
    )
    public ColorValue color() {
        return this.color;
    }

    /**
     * Prints every field, including nulls as "null", in declaration order.
     */
    @Override
    public String toString() {
        return "WinnerLogoText{ads=" + this.ads + ", atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", logoUrl=" + this.logoUrl + ", rank=" + this.rank + ", title=" + this.title + ", subtitle=" + this.subtitle + ", color=" + this.color + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The identity shortcut returns true before any field access.
        if (o == this) {
            return true;
        } else if (!(o instanceof PrizeItem)) {
            return false;
        } else {
            PrizeItem that = (PrizeItem)o;
            // The four nullable fields use a null-aware comparison. The seven required fields call
            // `equals` directly, which is safe because the constructor forbids nulls there.
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads())) && this.atom.equals(that.atom()) && (this.id == null ? that.id() == null : this.id.equals(that.id())) && (this.target == null ? that.target() == null : this.target.equals(that.target())) && this.flags.equals(that.flags()) && (this.options == null ? that.options() == null : this.options.equals(that.options())) && this.logoUrl.equals(that.logoUrl()) && this.rank.equals(that.rank()) && this.title.equals(that.title()) && this.subtitle.equals(that.subtitle()) && this.color.equals(that.color());
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in order, multiplies by 1000003 and then XORs in the
        // field's hash, with 0 for a null field. For example, with ads null the first step gives 1
        // × 1000003 = 1000003, then 1000003 ^ 0 = 1000003. Overflow wraps silently, as int
        // arithmetic does. The field order matches `equals`, so equal objects hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.ads == null ? 0 : this.ads.hashCode();
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= this.id == null ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= this.target == null ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= this.options == null ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.logoUrl.hashCode();
        h *= 1000003;
        h ^= this.rank.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.subtitle.hashCode();
        h *= 1000003;
        h ^= this.color.hashCode();
        return h;
    }

    /**
     * All fields are final and are set once in the constructor. Null is possible only for ads, id,
     * target and options.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String logoUrl;
    private final String rank;
    private final TextEntity title;
    private final TextEntity subtitle;
    private final ColorValue color;

    /**
     * Mutable collector for the same eleven values. Each setter returns the builder for chaining.
     */
    static final class Builder extends PrizeItem.PrizeItemBuilder {
        /**
         * The builder fields start as null. A required one stays null only if its setter is never
         * called, because those setters refuse null.
         */
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String logoUrl;
        private String rank;
        private TextEntity title;
        private TextEntity subtitle;
        private ColorValue color;

        /**
         * Empty constructor. Required values are validated later in `newInstance`, not here.
         */
        Builder() {
        }

        /**
         * Optional value: null is stored as given and overwrites any earlier value.
         */
        @Override
        public PrizeItem.PrizeItemBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Required setters throw at once on null, so the mistake surfaces at the call site rather
         * than at build time.
         */
        @Override
        public PrizeItem.PrizeItemBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        @Override
        public PrizeItem.PrizeItemBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public PrizeItem.PrizeItemBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public PrizeItem.PrizeItemBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        /**
         * Stores the caller's list reference, so later changes to that list show up in the built
         * item.
         */
        @Override
        public PrizeItem.PrizeItemBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public PrizeItem.PrizeItemBuilder logoUrl(String logoUrl) {
            if (logoUrl == null) {
                throw new NullPointerException("Null logoUrl");
            } else {
                this.logoUrl = logoUrl;
                return this;
            }
        }

        @Override
        public PrizeItem.PrizeItemBuilder rank(String rank) {
            if (rank == null) {
                throw new NullPointerException("Null rank");
            } else {
                this.rank = rank;
                return this;
            }
        }

        @Override
        public PrizeItem.PrizeItemBuilder title(TextEntity title) {
            if (title == null) {
                throw new NullPointerException("Null title");
            } else {
                this.title = title;
                return this;
            }
        }

        @Override
        public PrizeItem.PrizeItemBuilder subtitle(TextEntity subtitle) {
            if (subtitle == null) {
                throw new NullPointerException("Null subtitle");
            } else {
                this.subtitle = subtitle;
                return this;
            }
        }

        @Override
        public PrizeItem.PrizeItemBuilder color(ColorValue color) {
            if (color == null) {
                throw new NullPointerException("Null color");
            } else {
                this.color = color;
                return this;
            }
        }

        /**
         * Checks every required field before constructing, so all missing names are reported
         * together rather than only the first.
         */
        @Override
        protected PrizeItem newInstance() {
            // Each missing name is appended with a leading space. If atom and rank are unset, the
            // string becomes " atom rank" and the message reads "Missing required properties: atom
            // rank".
            String missing = "";
            if (this.atom == null) {
                missing = missing + " atom";
            }

            if (this.flags == null) {
                missing = missing + " flags";
            }

            if (this.logoUrl == null) {
                missing = missing + " logoUrl";
            }

            if (this.rank == null) {
                missing = missing + " rank";
            }

            if (this.title == null) {
                missing = missing + " title";
            }

            if (this.subtitle == null) {
                missing = missing + " subtitle";
            }

            if (this.color == null) {
                missing = missing + " color";
            }

            // The string stays empty only when every required field was set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // Passes the values in the same order as this class's constructor, which runs the
                // null checks again.
                return new LeaderBoardItem(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.logoUrl, this.rank, this.title, this.subtitle, this.color);
            }
        }
    }
}
