/*
 * Holds a fixed set of list display values: content elements, pagination, layout sizing, colour, a
 * floating element, a winner prize section and a scroll position. Each value is exposed through an
 * accessor tagged with a short Gson JSON key and a longer alternate name. The constructor and the
 * nested Builder reject null for atom, flags, elements, pagination and winnerPrizeCover; the other
 * references may be null. equals and hashCode cover all nineteen values in the same order.
 * toBuilder copies an instance into a Builder, whose newInstance checks the required values and
 * returns a ParcelablePrizeList.
 */
package app.ads.model;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

/**
 * Values are fixed once constructed and there are no setters, so a changed copy has to go through
 * toBuilder and the Builder.
 */
abstract class LeaderBoardList extends PrizeList
{

    /**
     * Optional: null is accepted here and in the Builder, and equals, hashCode and toString each
     * handle the null case.
     */
    private final AdLoader ads;
    /**
     * Required, like flags, elements, pagination and winnerPrizeCover: the constructor throws
     * NullPointerException on null, which is why equals and hashCode dereference these fields
     * without a null check.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final List<PageElement> elements;
    private final ListSettings.Pagination pagination;
    private final ColorValue color;
    /**
     * Boxed, like spanCount, columnWidth and startIndex, so the value can be absent (null); equals
     * compares these with Integer.equals rather than ==.
     */
    private final Integer height;
    private final Rect2 padding;
    private final Rect2 spaceDecoration;
    private final String layoutManager;
    private final Integer spanCount;
    private final Integer columnWidth;
    private final Integer startIndex;
    private final PageElement floatingElement;
    private final PrizeSection winnerPrizeCover;
    /**
     * Primitive int, so it has no null state here; the Builder keeps it as an Integer to tell an
     * unset value from 0.
     */
    private final int scrollToPosition;

    /**
     * Checks each required argument in declaration order and throws NullPointerException naming
     * the first null one; for example, null atom and null flags give "Null atom". List arguments
     * are kept by reference, not copied.
     */
    LeaderBoardList(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
                    List<PageElement> elements, ListSettings.Pagination pagination, ColorValue color,
                    Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount,
                    Integer columnWidth, Integer startIndex, PageElement floatingElement,
                    PrizeSection winnerPrizeCover, int scrollToPosition) {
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
        if (elements == null) {
            throw new NullPointerException("Null elements");
        }
        this.elements = elements;
        if (pagination == null) {
            throw new NullPointerException("Null pagination");
        }
        this.pagination = pagination;
        this.color = color;
        this.height = height;
        this.padding = padding;
        this.spaceDecoration = spaceDecoration;
        this.layoutManager = layoutManager;
        this.spanCount = spanCount;
        this.columnWidth = columnWidth;
        this.startIndex = startIndex;
        this.floatingElement = floatingElement;
        if (winnerPrizeCover == null) {
            throw new NullPointerException("Null winnerPrizeCover");
        }
        this.winnerPrizeCover = winnerPrizeCover;
        this.scrollToPosition = scrollToPosition;
    }

    /**
     * Uses a single key with no alternate, unlike the other accessors, which also accept a long
     * name.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * e_a is the primary JSON key; atom is accepted as an alternate name when reading.
     */
    @Override
    @SerializedName(value="e_a", alternate={"atom"})
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(value="e_i", alternate={"id"})
    public String id() {
        return id;
    }

    @Override
    @SerializedName(value="e_t", alternate={"target"})
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(value="e_f", alternate={"flags"})
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(value="e_o", alternate={"options"})
    public List<PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(value="e", alternate={"elements"})
    public List<PageElement> elements() {
        return elements;
    }

    @Override
    @SerializedName(value="p", alternate={"pagination"})
    public ListSettings.Pagination pagination() {
        return pagination;
    }

    @Override
    @SerializedName(value="c", alternate={"color"})
    public ColorValue color() {
        return color;
    }

    @Override
    @SerializedName(value="h", alternate={"height"})
    public Integer height() {
        return height;
    }

    @Override
    @SerializedName(value="pd", alternate={"padding"})
    public Rect2 padding() {
        return padding;
    }

    /**
     * The alternate is in snake_case (space_decoration) while the accessor is camelCase; the other
     * multiword values follow the same pattern.
     */
    @Override
    @SerializedName(value="sd", alternate={"space_decoration"})
    public Rect2 spaceDecoration() {
        return spaceDecoration;
    }

    @Override
    @SerializedName(value="lm", alternate={"layout_manager"})
    public String layoutManager() {
        return layoutManager;
    }

    @Override
    @SerializedName(value="sc", alternate={"span_count"})
    public Integer spanCount() {
        return spanCount;
    }

    @Override
    @SerializedName(value="cw", alternate={"column_width"})
    public Integer columnWidth() {
        return columnWidth;
    }

    @Override
    @SerializedName(value="si", alternate={"start_index"})
    public Integer startIndex() {
        return startIndex;
    }

    @Override
    @SerializedName(value="fe", alternate={"floating_element"})
    public PageElement floatingElement() {
        return floatingElement;
    }

    @Override
    @SerializedName(value="wpc", alternate={"winner_prize_cover"})
    public PrizeSection winnerPrizeCover() {
        return winnerPrizeCover;
    }

    /**
     * Returns a primitive, so an absent value cannot show up here; absence is caught earlier, in
     * the Builder's newInstance.
     */
    @Override
    @SerializedName(value="st", alternate={"scroll_to_position"})
    public int scrollToPosition() {
        return scrollToPosition;
    }

    /**
     * Prints all nineteen values in declaration order, with null optionals shown as the text null.
     */
    @Override
    public String toString() {
        return "LeaderBoardList{"
                + "ads=" + ads + ", "
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "elements=" + elements + ", "
                + "pagination=" + pagination + ", "
                + "color=" + color + ", "
                + "height=" + height + ", "
                + "padding=" + padding + ", "
                + "spaceDecoration=" + spaceDecoration + ", "
                + "layoutManager=" + layoutManager + ", "
                + "spanCount=" + spanCount + ", "
                + "columnWidth=" + columnWidth + ", "
                + "startIndex=" + startIndex + ", "
                + "floatingElement=" + floatingElement + ", "
                + "winnerPrizeCover=" + winnerPrizeCover + ", "
                + "scrollToPosition=" + scrollToPosition
                + "}";
    }

    /**
     * Accepts any PrizeList, not just this class, and reads the other object only through its
     * accessors, so another PrizeList implementation holding the same values compares equal.
     * Optional values match when both are null or both are equal; required ones are compared
     * directly because the constructor guarantees they are non-null; scrollToPosition is compared
     * with == as a primitive.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut that skips the nineteen comparisons when an object is compared with
        // itself.
        if (o == this) {
            return true;
        }
        if (o instanceof PrizeList) {
            PrizeList that = (PrizeList) o;
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads()))
                    && (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && (this.elements.equals(that.elements()))
                    && (this.pagination.equals(that.pagination()))
                    && ((this.color == null) ? (that.color() == null) : this.color.equals(that.color()))
                    && ((this.height == null) ? (that.height() == null) : this.height.equals(that.height()))
                    && ((this.padding == null) ? (that.padding() == null) : this.padding.equals(that.padding()))
                    && ((this.spaceDecoration == null) ? (that.spaceDecoration() == null) : this.spaceDecoration.equals(that.spaceDecoration()))
                    && ((this.layoutManager == null) ? (that.layoutManager() == null) : this.layoutManager.equals(that.layoutManager()))
                    && ((this.spanCount == null) ? (that.spanCount() == null) : this.spanCount.equals(that.spanCount()))
                    && ((this.columnWidth == null) ? (that.columnWidth() == null) : this.columnWidth.equals(that.columnWidth()))
                    && ((this.startIndex == null) ? (that.startIndex() == null) : this.startIndex.equals(that.startIndex()))
                    && ((this.floatingElement == null) ? (that.floatingElement() == null) : this.floatingElement.equals(that.floatingElement()))
                    && (this.winnerPrizeCover.equals(that.winnerPrizeCover()))
                    && (this.scrollToPosition == that.scrollToPosition());
        }
        // Anything that is not a PrizeList, including null, is unequal.
        return false;
    }

    /**
     * Folds in the same nineteen values as equals, in the same order: multiply the running value
     * by 1000003, then XOR in the next hash, using 0 for a null optional. Example: with ads null,
     * h goes from 1 to 1000003, and XOR with 0 leaves 1000003. The next multiply exceeds the int
     * range and wraps, as Java int arithmetic does, before atom's hash is mixed in. A field added
     * to equals needs the same step here.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (ads == null) ? 0 : this.ads.hashCode();
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= this.elements.hashCode();
        h *= 1000003;
        h ^= this.pagination.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : this.color.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : this.height.hashCode();
        h *= 1000003;
        h ^= (padding == null) ? 0 : this.padding.hashCode();
        h *= 1000003;
        h ^= (spaceDecoration == null) ? 0 : this.spaceDecoration.hashCode();
        h *= 1000003;
        h ^= (layoutManager == null) ? 0 : this.layoutManager.hashCode();
        h *= 1000003;
        h ^= (spanCount == null) ? 0 : this.spanCount.hashCode();
        h *= 1000003;
        h ^= (columnWidth == null) ? 0 : this.columnWidth.hashCode();
        h *= 1000003;
        h ^= (startIndex == null) ? 0 : this.startIndex.hashCode();
        h *= 1000003;
        h ^= (floatingElement == null) ? 0 : this.floatingElement.hashCode();
        h *= 1000003;
        h ^= this.winnerPrizeCover.hashCode();
        h *= 1000003;
        // The int is XORed in directly, which equals what Integer.hashCode gives for the same
        // value.
        h ^= this.scrollToPosition;
        return h;
    }

    /**
     * Returns a Builder seeded with every current value, so a caller can change a few values and
     * build a new instance while this one stays unchanged.
     */
    @Override
    public PrizeListBuilder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable holder. Required setters reject null at once, optional setters accept anything, and
     * newInstance reports every still-unset required value in one exception.
     */
    static final class Builder extends PrizeListBuilder {
        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private List<PageElement> elements;
        private ListSettings.Pagination pagination;
        private ColorValue color;
        private Integer height;
        private Rect2 padding;
        private Rect2 spaceDecoration;
        private String layoutManager;
        private Integer spanCount;
        private Integer columnWidth;
        private Integer startIndex;
        private PageElement floatingElement;
        private PrizeSection winnerPrizeCover;
        /**
         * Boxed, unlike the int in the built object, so newInstance can tell whether
         * scrollToPosition was ever set; a fresh Builder starts with null.
         */
        private Integer scrollToPosition;
        /**
         * Starts with every field null, so each required value must be set before newInstance or
         * it throws.
         */
        Builder() {
        }
        /**
         * Copies every value through the source's accessors, so any PrizeList can serve as a
         * source. scrollToPosition is autoboxed from an int and so is never null after this copy.
         */
        private Builder(PrizeList source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.elements = source.elements();
            this.pagination = source.pagination();
            this.color = source.color();
            this.height = source.height();
            this.padding = source.padding();
            this.spaceDecoration = source.spaceDecoration();
            this.layoutManager = source.layoutManager();
            this.spanCount = source.spanCount();
            this.columnWidth = source.columnWidth();
            this.startIndex = source.startIndex();
            this.floatingElement = source.floatingElement();
            this.winnerPrizeCover = source.winnerPrizeCover();
            this.scrollToPosition = source.scrollToPosition();
        }
        @Override
        public PrizeListBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }
        @Override
        public PrizeListBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }
        @Override
        public PrizeListBuilder id(String id) {
            this.id = id;
            return this;
        }
        @Override
        public PrizeListBuilder target(PageElement target) {
            this.target = target;
            return this;
        }
        @Override
        public PrizeListBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }
        @Override
        public PrizeListBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }
        @Override
        public PrizeListBuilder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            }
            this.elements = elements;
            return this;
        }
        @Override
        public PrizeListBuilder pagination(ListSettings.Pagination pagination) {
            if (pagination == null) {
                throw new NullPointerException("Null pagination");
            }
            this.pagination = pagination;
            return this;
        }
        @Override
        public PrizeListBuilder color(ColorValue color) {
            this.color = color;
            return this;
        }
        @Override
        public PrizeListBuilder height(Integer height) {
            this.height = height;
            return this;
        }
        @Override
        public PrizeListBuilder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }
        @Override
        public PrizeListBuilder spaceDecoration(Rect2 spaceDecoration) {
            this.spaceDecoration = spaceDecoration;
            return this;
        }
        @Override
        public PrizeListBuilder layoutManager(String layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }
        @Override
        public PrizeListBuilder spanCount(Integer spanCount) {
            this.spanCount = spanCount;
            return this;
        }
        @Override
        public PrizeListBuilder columnWidth(Integer columnWidth) {
            this.columnWidth = columnWidth;
            return this;
        }
        @Override
        public PrizeListBuilder startIndex(Integer startIndex) {
            this.startIndex = startIndex;
            return this;
        }
        @Override
        public PrizeListBuilder floatingElement(PageElement floatingElement) {
            this.floatingElement = floatingElement;
            return this;
        }
        @Override
        public PrizeListBuilder winnerPrizeCover(PrizeSection winnerPrizeCover) {
            if (winnerPrizeCover == null) {
                throw new NullPointerException("Null winnerPrizeCover");
            }
            this.winnerPrizeCover = winnerPrizeCover;
            return this;
        }
        /**
         * Takes a primitive and autoboxes it, so once this is called the stored value is non-null,
         * including for 0.
         */
        @Override
        public PrizeListBuilder scrollToPosition(int scrollToPosition) {
            this.scrollToPosition = scrollToPosition;
            return this;
        }
        /**
         * Appends a space and the name of each required value that is still null, then throws if
         * any were found. Example: with only atom and scrollToPosition unset, missing becomes "
         * atom scrollToPosition" and the message reads "Missing required properties: atom
         * scrollToPosition". Optional values may stay null. Fields are not reset afterwards, so
         * the Builder can build again.
         */
        @Override
        protected PrizeList newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.elements == null) {
                missing += " elements";
            }
            if (this.pagination == null) {
                missing += " pagination";
            }
            if (this.winnerPrizeCover == null) {
                missing += " winnerPrizeCover";
            }
            // Can only be null on a Builder made with the no-argument constructor whose
            // scrollToPosition setter was never called, because the copy constructor always boxes
            // an int.
            if (this.scrollToPosition == null) {
                missing += " scrollToPosition";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Unboxes scrollToPosition into the constructor's int parameter; the check above
            // ensures it is not null, which would otherwise throw NullPointerException here.
            return new ParcelablePrizeList(this.ads, this.atom, this.id, this.target, this.flags, this.options, this.elements, this.pagination, this.color, this.height, this.padding, this.spaceDecoration, this.layoutManager, this.spanCount, this.columnWidth, this.startIndex, this.floatingElement, this.winnerPrizeCover, this.scrollToPosition);
        }
    }
}
