/*
 * Holds one immutable list element value with sixteen properties and a builder for making changed
 * copies. The constructor rejects null for atom, flags, elements, pagination and element, and
 * stores every other property as given, null included. The accessors carry Gson SerializedName
 * annotations that pair a short key with a long alternate key. equals, hashCode and toString all
 * cover the same sixteen properties. To change a value, call toBuilder, set properties on the
 * Builder, and let newInstance check the required ones before it builds a new ParcelableElement2.
 */
package app.element5;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.target.PageElement;
import app.flag.Flags;

import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * The class is abstract, so it is never instantiated directly; the Builder builds
 * ParcelableElement2. Its equals accepts any WeightList, so instances compare by value with other
 * WeightList implementations that return the same accessor values.
 */
abstract class AbstractWeightListBottomElement extends WeightList {

    /**
     * One of five required properties, together with flags, elements, pagination and element. The
     * constructor and the Builder's setter both reject null, so equals and hashCode can call its
     * methods without a null check.
     */
    private final Atom atom;

    private final String id;

    private final PageElement target;

    private final Flags flags;

    /**
     * Optional and may be null. equals treats two nulls as equal, and hashCode counts null as 0.
     */
    private final List<PageElement> options;

    /**
     * Required. The constructor stores the caller's list reference itself, so the field holds that
     * same list object.
     */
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

    private final PageElement element;

    /**
     * The null checks run in parameter order, so the first null required argument sets the
     * exception message. For example, if both atom and element are null, the exception says "Null
     * atom".
     */
    AbstractWeightListBottomElement(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, ListSettings.Pagination pagination, ColorValue color, Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount, Integer columnWidth, Integer startIndex, PageElement element) {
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
        if (element == null) {
            throw new NullPointerException("Null element");
        }
        this.element = element;
    }

    /**
     * Serialized under the key "e_a", with "atom" as the alternate name. The other accessors
     * follow the same pattern, pairing a short key with the readable name.
     */
    @Override
    @SerializedName(alternate = {"atom"}, value = "e_a")
    public Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(alternate = {"id"}, value = "e_i")
    public String id() {
        return id;
    }

    @SerializedName(alternate = {"target"}, value = "e_t")
    @Override
    public PageElement target() {
        return target;
    }

    @Override
    @SerializedName(alternate = {"flags"}, value = "e_f")
    public Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(alternate = {"options"}, value = "e_o")
    public List<PageElement> options() {
        return options;
    }

    /**
     * The short key here is the single letter "e". Any new property must not reuse it, or "el",
     * which element uses.
     */
    @Override
    @SerializedName(alternate = {"elements"}, value = "e")
    public List<PageElement> elements() {
        return elements;
    }

    @SerializedName(alternate = {"pagination"}, value = "p")
    @Override
    public ListSettings.Pagination pagination() {
        return pagination;
    }

    @Override
    @SerializedName(alternate = {"color"}, value = "c")
    public ColorValue color() {
        return color;
    }

    @Override
    @SerializedName(alternate = {"height"}, value = "h")
    public Integer height() {
        return height;
    }

    @Override
    @SerializedName(alternate = {"padding"}, value = "pd")
    public Rect2 padding() {
        return padding;
    }

    /**
     * The long alternate name uses snake_case ("space_decoration"), while the accessor name is
     * camelCase. layout_manager, span_count, column_width and start_index follow the same rule.
     */
    @Override
    @SerializedName(alternate = {"space_decoration"}, value = "sd")
    public Rect2 spaceDecoration() {
        return spaceDecoration;
    }

    @Override
    @SerializedName(alternate = {"layout_manager"}, value = "lm")
    public String layoutManager() {
        return layoutManager;
    }

    @Override
    @SerializedName(alternate = {"span_count"}, value = "sc")
    public Integer spanCount() {
        return spanCount;
    }

    @Override
    @SerializedName(alternate = {"column_width"}, value = "cw")
    public Integer columnWidth() {
        return columnWidth;
    }

    @Override
    @SerializedName(alternate = {"start_index"}, value = "si")
    public Integer startIndex() {
        return startIndex;
    }

    @SerializedName(alternate = {"element"}, value = "el")
    @Override
    public PageElement element() {
        return element;
    }

    /**
     * The prefix "WeightListBottomElement{" is fixed text, not taken from the runtime class name.
     * String concatenation prints null properties as "null".
     */
    @Override
    public String toString() {
        return "WeightListBottomElement{" +
                "atom=" + atom + ", " +
                "id=" + id + ", " +
                "target=" + target + ", " +
                "flags=" + flags + ", " +
                "options=" + options + ", " +
                "elements=" + elements + ", " +
                "pagination=" + pagination + ", " +
                "color=" + color + ", " +
                "height=" + height + ", " +
                "padding=" + padding + ", " +
                "spaceDecoration=" + spaceDecoration + ", " +
                "layoutManager=" + layoutManager + ", " +
                "spanCount=" + spanCount + ", " +
                "columnWidth=" + columnWidth + ", " +
                "startIndex=" + startIndex + ", " +
                "element=" + element +
                "}";
    }

    /**
     * Equality covers all sixteen properties in declaration order. The other object's values are
     * read through its accessors, not its fields, so any WeightList implementation can be
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WeightList) {
            WeightList that = (WeightList) o;
            // Required properties call equals directly because they can never be null on this
            // side. Nullable properties first check for null, so null matches only null.
            return this.atom.equals(that.atom())
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && this.flags.equals(that.flags())
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && this.elements.equals(that.elements())
                    && this.pagination.equals(that.pagination())
                    && (this.color == null ? that.color() == null : this.color.equals(that.color()))
                    && (this.height == null ? that.height() == null : this.height.equals(that.height()))
                    && (this.padding == null ? that.padding() == null : this.padding.equals(that.padding()))
                    && (this.spaceDecoration == null ? that.spaceDecoration() == null : this.spaceDecoration.equals(that.spaceDecoration()))
                    && (this.layoutManager == null ? that.layoutManager() == null : this.layoutManager.equals(that.layoutManager()))
                    && (this.spanCount == null ? that.spanCount() == null : this.spanCount.equals(that.spanCount()))
                    && (this.columnWidth == null ? that.columnWidth() == null : this.columnWidth.equals(that.columnWidth()))
                    && (this.startIndex == null ? that.startIndex() == null : this.startIndex.equals(that.startIndex()))
                    && this.element.equals(that.element());
        }
        return false;
    }

    /**
     * The hash starts at 1. For each property in field order, it multiplies by 1000003 and then
     * XORs in that property's hash, with 0 used for null. Because the multiply happens even for
     * null fields, the order of the properties changes the result.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        // A worked start: after this step h$ is 1 × 1000003 = 1000003. That value is then XORed
        // with atom's hash. Later multiplications overflow int and wrap silently.
        h$ *= 1000003;
        h$ ^= this.atom.hashCode();
        h$ *= 1000003;
        // A null id XORs in 0, which leaves h$ unchanged. The next multiplication still shifts the
        // value, so {id=null, target=X} and {id=X, target=null} hash differently.
        h$ ^= (this.id == null) ? 0 : this.id.hashCode();
        h$ *= 1000003;
        h$ ^= (this.target == null) ? 0 : this.target.hashCode();
        h$ *= 1000003;
        h$ ^= this.flags.hashCode();
        h$ *= 1000003;
        h$ ^= (this.options == null) ? 0 : this.options.hashCode();
        h$ *= 1000003;
        h$ ^= this.elements.hashCode();
        h$ *= 1000003;
        h$ ^= this.pagination.hashCode();
        h$ *= 1000003;
        h$ ^= (this.color == null) ? 0 : this.color.hashCode();
        h$ *= 1000003;
        h$ ^= (this.height == null) ? 0 : this.height.hashCode();
        h$ *= 1000003;
        h$ ^= (this.padding == null) ? 0 : this.padding.hashCode();
        h$ *= 1000003;
        h$ ^= (this.spaceDecoration == null) ? 0 : this.spaceDecoration.hashCode();
        h$ *= 1000003;
        h$ ^= (this.layoutManager == null) ? 0 : this.layoutManager.hashCode();
        h$ *= 1000003;
        h$ ^= (this.spanCount == null) ? 0 : this.spanCount.hashCode();
        h$ *= 1000003;
        h$ ^= (this.columnWidth == null) ? 0 : this.columnWidth.hashCode();
        h$ *= 1000003;
        h$ ^= (this.startIndex == null) ? 0 : this.startIndex.hashCode();
        h$ *= 1000003;
        h$ ^= this.element.hashCode();
        return h$;
    }

    /**
     * Starts a Builder filled with this object's current values, so a caller can change a few
     * properties and build a new instance without touching this one.
     */
    @Override
    public WeightList.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Holds mutable copies of the sixteen properties until newInstance builds a value. Setters for
     * required properties throw on null right away. newInstance also checks for required
     * properties that were never set.
     */
    static final class Builder extends WeightList.Builder {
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
        private PageElement element;

        /**
         * The empty Builder leaves every field null. Before newInstance is called, atom, flags,
         * elements, pagination and element must all be set, or it throws.
         */
        Builder() {
        }

        /**
         * Copies each property through the source's accessors. The source can be any WeightList,
         * not just this class.
         */
        private Builder(WeightList source) {
            atom = source.atom();
            id = source.id();
            target = source.target();
            flags = source.flags();
            options = source.options();
            elements = source.elements();
            pagination = source.pagination();
            color = source.color();
            height = source.height();
            padding = source.padding();
            spaceDecoration = source.spaceDecoration();
            layoutManager = source.layoutManager();
            spanCount = source.spanCount();
            columnWidth = source.columnWidth();
            startIndex = source.startIndex();
            element = source.element();
        }

        /**
         * The setter throws as soon as it gets null, so a Builder field can be null only if it was
         * never set.
         */
        @Override
        public WeightList.Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * Optional property, so null is accepted. Passing null clears an id copied from a source.
         */
        @Override
        public WeightList.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public WeightList.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public WeightList.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public WeightList.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public WeightList.Builder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            }
            this.elements = elements;
            return this;
        }

        @Override
        public WeightList.Builder pagination(ListSettings.Pagination pagination) {
            if (pagination == null) {
                throw new NullPointerException("Null pagination");
            }
            this.pagination = pagination;
            return this;
        }

        @Override
        public WeightList.Builder color(ColorValue color) {
            this.color = color;
            return this;
        }

        @Override
        public WeightList.Builder height(Integer height) {
            this.height = height;
            return this;
        }

        @Override
        public WeightList.Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public WeightList.Builder spaceDecoration(Rect2 spaceDecoration) {
            this.spaceDecoration = spaceDecoration;
            return this;
        }

        @Override
        public WeightList.Builder layoutManager(String layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        @Override
        public WeightList.Builder spanCount(Integer spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        @Override
        public WeightList.Builder columnWidth(Integer columnWidth) {
            this.columnWidth = columnWidth;
            return this;
        }

        @Override
        public WeightList.Builder startIndex(Integer startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        @Override
        public WeightList.Builder element(PageElement element) {
            if (element == null) {
                throw new NullPointerException("Null element");
            }
            this.element = element;
            return this;
        }

        /**
         * Called to finish a build. It collects the names of all unset required properties before
         * it throws, so one error lists every missing property, not only the first.
         */
        @Override
        protected WeightList newInstance() {
            // An empty string means nothing is missing. Each missing name is appended with a
            // leading space. For example, unset atom and element give " atom element".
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
            if (this.element == null) {
                missing += " element";
            }
            // With the example above, the message reads "Missing required properties: atom
            // element".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments follow the constructor's parameter order exactly. Reordering fields
            // here would put values into the wrong properties, and several share a type
            // (PageElement, Integer, Rect2).
            return new ParcelableElement2(this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.elements,
                    this.pagination,
                    this.color,
                    this.height,
                    this.padding,
                    this.spaceDecoration,
                    this.layoutManager,
                    this.spanCount,
                    this.columnWidth,
                    this.startIndex,
                    this.element);
        }
    }

}
