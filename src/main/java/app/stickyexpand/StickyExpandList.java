/*
 * Holds the immutable values of an expandable list model and defines how they are compared,
 * hashed, printed and rebuilt. Four values (atom, flags, elements, pagination) are required. The
 * constructor and the matching Builder setters reject null for them, and the Builder checks that
 * all four are set before building. The others may be null, and equals and hashCode handle null
 * for each of them. A Builder can start empty or from an existing model through toBuilder. Either
 * way it produces a ParcelableStickyExpandList, so every built model can be written to a Parcel.
 */
package app.stickyexpand;

import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;

import app.ads3.LottieAnimSet;

import app.color2.ColorValue;
import app.color2.Rect2;

import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import java.util.List;

/**
 * Implements every accessor of ExpandableItemModel with a private final field and adds value-based
 * equality. It stays abstract, so concrete instances come from its subclasses, such as the one the
 * Builder creates.
 */
abstract class StickyExpandList extends ExpandableItemModel {
    /**
     * Eighteen fields set once in the constructor. atom, flags, elements and pagination are never
     * null afterwards, and equals and hashCode rely on that.
     */
    private final AdLoader ads;
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final List<PageElement> elements;
    private final ListSettings.Pagination pagination;
    private final ColorValue color;
    private final Integer height;
    private final Rect2 padding;
    private final Rect2 spaceDecoration;
    private final String layoutManager;
    private final Integer spanCount;
    private final Integer columnWidth;
    private final Integer startIndex;
    private final List<LottieAnimSet.LottieSource> lotties;
    private final Integer positionClicked ;
    /**
     * Assigns the fields in declaration order and throws NullPointerException naming the first
     * required value found null. The list references are stored as given, with no copy made here.
     */
    StickyExpandList(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            List<PageElement> elements,
            ListSettings.Pagination pagination,
            ColorValue color,
            Integer height,
            Rect2 padding,
            Rect2 spaceDecoration,
            String layoutManager,
            Integer spanCount,
            Integer columnWidth,
            Integer startIndex,
            List<LottieAnimSet.LottieSource> lotties,
            Integer positionClicked) {
        // Optional values such as ads are stored without a check and may be null.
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
        this.lotties = lotties;
        this.positionClicked = positionClicked ;

    }

    /**
     * Each accessor declares a short serialized name and, apart from ads, a longer alternate name.
     * Changing either name changes how the value is matched when serialized data is mapped to this
     * model.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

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
    @SerializedName(value = "e", alternate = "elements")
    public List<PageElement> elements() {
        return elements;
    }

    @Override
    @SerializedName(value = "p", alternate = "pagination")
    public ListSettings.Pagination pagination() {
        return pagination;
    }

    @Override
    @SerializedName(value = "c", alternate = "color")
    public ColorValue color() {
        return color;
    }

    @Override
    @SerializedName(value = "h", alternate = "height")
    public Integer height() {
        return height;
    }

    @Override
    @SerializedName(value = "pd", alternate = "padding")
    public Rect2 padding() {
        return padding;
    }

    @Override
    @SerializedName(value = "sd", alternate = "space_decoration")
    public Rect2 spaceDecoration() {
        return spaceDecoration;
    }

    @Override
    @SerializedName(value = "lm", alternate = "layout_manager")
    public String layoutManager() {
        return layoutManager;
    }

    @Override
    @SerializedName(value = "sc", alternate = "span_count")
    public Integer spanCount() {
        return spanCount;
    }

    @Override
    @SerializedName(value = "cw", alternate = "column_width")
    public Integer columnWidth() {
        return columnWidth;
    }

    @Override
    @SerializedName(value = "si", alternate = "start_index")
    public Integer startIndex() {
        return startIndex;
    }

    @Override
    @SerializedName(value = "l", alternate = "lotties")
    public List<LottieAnimSet.LottieSource> lotties() {
        return lotties;
    }

    /**
     * Unlike the other accessors, positionClicked declares no serialized name.
     */
    @Override
    public Integer positionClicked() {
        return positionClicked ;
    }

    /**
     * Prints all eighteen values in field order, with "null" shown for any unset optional value.
     */
    @Override
    public String toString() {
        return "StickyExpandList{"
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
                + "lotties=" + lotties + ", "
                + "positionClicked=" + positionClicked
                + "}";
    }

    /**
     * Two models are equal when all eighteen values match. Nullable values are compared
     * null-safely, and the four required ones call equals directly because the constructor
     * guarantees they are not null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ExpandableItemModel and reads the other side through its accessors, not its
        // fields, so a model of another subclass with the same values counts as equal.
        if (o instanceof ExpandableItemModel) {
            ExpandableItemModel that = (ExpandableItemModel) o;
            // The conjunction stops at the first mismatch, so later accessors of the other object
            // are not called once one value differs.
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
                    && ((this.lotties == null) ? (that.lotties() == null) : this.lotties.equals(that.lotties()))
                    && ((this.positionClicked == null) ? (that.positionClicked() == null) : this.positionClicked.equals(that.positionClicked()));
        }
        return false;
    }

    /**
     * Folds each value's hash into the result by multiplying by 1000003 and then XOR-ing. It uses
     * the same eighteen values and order as equals, so equal models get equal hashes. A null value
     * contributes 0.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        // Example: starting from 1 with ads null, the first step gives 1 × 1000003 XOR 0 =
        // 1000003. Later multiplications overflow and wrap as int arithmetic does, which is
        // expected here.
        h$ *= 1000003;
        h$ ^= (ads == null) ? 0 : this.ads.hashCode();
        h$ *= 1000003;
        h$ ^= this.atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : this.target.hashCode();
        h$ *= 1000003;
        h$ ^= this.flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : this.options.hashCode();
        h$ *= 1000003;
        h$ ^= this.elements.hashCode();
        h$ *= 1000003;
        h$ ^= this.pagination.hashCode();
        h$ *= 1000003;
        h$ ^= (color == null) ? 0 : this.color.hashCode();
        h$ *= 1000003;
        h$ ^= (height == null) ? 0 : this.height.hashCode();
        h$ *= 1000003;
        h$ ^= (padding == null) ? 0 : this.padding.hashCode();
        h$ *= 1000003;
        h$ ^= (spaceDecoration == null) ? 0 : this.spaceDecoration.hashCode();
        h$ *= 1000003;
        h$ ^= (layoutManager == null) ? 0 : this.layoutManager.hashCode();
        h$ *= 1000003;
        h$ ^= (spanCount == null) ? 0 : this.spanCount.hashCode();
        h$ *= 1000003;
        h$ ^= (columnWidth == null) ? 0 : this.columnWidth.hashCode();
        h$ *= 1000003;
        h$ ^= (startIndex == null) ? 0 : this.startIndex.hashCode();
        h$ *= 1000003;
        h$ ^= (lotties == null) ? 0 : this.lotties.hashCode();
        h$ *= 1000003;
        h$ ^= (positionClicked == null) ? 0 : this.positionClicked.hashCode();

        return h$;
    }

    /**
     * Returns a Builder preloaded with this model's values, so a caller can change a few of them
     * and build a new model without changing this one.
     */
    @Override
    public ExpandableItemModel.Builder toBuilder() {
        return new StickyExpandList.Builder(this);
    }

    /**
     * Mutable builder with one field per model value. Each setter returns the builder so calls can
     * be chained, and newInstance checks that the required values are present.
     */
    static final class Builder extends ExpandableItemModel.Builder {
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
        private List<LottieAnimSet.LottieSource> lotties;
        private Integer positionClicked ;

        /**
         * Starts with every value null, so atom, flags, elements and pagination must each be set
         * before newInstance succeeds.
         */
        Builder() {
        }

        /**
         * Copies all eighteen values straight from the source through its accessors, with no null
         * checks. The source's list references are shared, not copied.
         */
        private Builder(ExpandableItemModel source) {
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
            this.lotties = source.lotties();
            this.positionClicked = source.positionClicked();
        }

        @Override
        public ExpandableItemModel.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Required setters such as this one throw NullPointerException at once on null, so the
         * error points at the call that passed it rather than at build time.
         */
        @Override
        public ExpandableItemModel.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * Optional setters accept null and simply clear the value.
         */
        @Override
        public ExpandableItemModel.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            }
            this.elements = elements;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder pagination(ListSettings.Pagination pagination) {
            if (pagination == null) {
                throw new NullPointerException("Null pagination");
            }
            this.pagination = pagination;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder color(ColorValue color) {
            this.color = color;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder height(Integer height) {
            this.height = height;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder spaceDecoration(Rect2 spaceDecoration) {
            this.spaceDecoration = spaceDecoration;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder layoutManager(String layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder spanCount(Integer spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder columnWidth(Integer columnWidth) {
            this.columnWidth = columnWidth;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder startIndex(Integer startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder lotties(List<LottieAnimSet.LottieSource> lotties) {
            this.lotties = lotties;
            return this;
        }

        @Override
        public ExpandableItemModel.Builder positionClicked(Integer positionClicked ) {
            this.positionClicked = positionClicked ;
            return this;
        }

        /**
         * Validates the required values and creates the concrete ParcelableStickyExpandList.
         * Optional values pass through as they are, including null.
         */
        @Override
        protected ExpandableItemModel newInstance() {
            // Appends each unset required name with a leading space, so all missing names are
            // reported together instead of only the first.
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
            // Example: with atom and pagination unset, the message reads "Missing required
            // properties: atom pagination".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's parameter order, which is also the Parcel write
            // and read order used by ParcelableStickyExpandList.
            return new ParcelableStickyExpandList(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.elements,
                    this.pagination,
                    this.color, this.height,
                    this.padding,
                    this.spaceDecoration,
                    this.layoutManager,
                    this.spanCount,
                    this.columnWidth,
                    this.startIndex,
                    this.lotties,
                    this.positionClicked);
        }
    }
}
