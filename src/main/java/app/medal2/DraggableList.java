/*
 * Holds one immutable list description: seventeen values fixed at construction, read through
 * accessors, and compared, hashed and printed field by field. Of these, atom, flags, elements and
 * pagination must be non-null, while the rest may be null. The nested Builder gathers the same
 * values through chained setters and checks the required four in newInstance. It then produces a
 * ListParcelable. toBuilder seeds a Builder from an existing instance, so a copy can differ from
 * it in just a few values.
 */
package app.medal2;

import app.ads4.AdLoader;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;

import java.util.List;

/**
 * Abstract, so the instances that Builder.newInstance returns are ListParcelable objects.
 */
abstract class DraggableList extends ContentList {

    /**
     * Fields mirror the constructor parameters one to one and are final. The constructor
     * guarantees atom, flags, elements and pagination are non-null, which is why equals and
     * hashCode call methods on those four without null checks.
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
    private final String listName;

    /**
     * Parameter order matters because newInstance passes values by position. Reordering here
     * without changing that call would quietly swap values of the same type, such as padding and
     * spaceDecoration, or height, spanCount, columnWidth and startIndex.
     */
    DraggableList(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, List<PageElement> elements, ListSettings.Pagination pagination, ColorValue color, Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager, Integer spanCount, Integer columnWidth, Integer startIndex, String listName) {
        this.ads = ads;
        // Each required value fails fast with a NullPointerException naming it, so an instance
        // missing one can't exist even when it is built without the Builder.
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
        this.listName = listName;
    }

    /**
     * Accessors return the stored references directly; options and elements are the very lists
     * passed to the constructor, so later changes to those lists show through here.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * The annotation gives the short key e_a with atom as an alternate name. Every accessor below
     * follows the same pattern; ads is the only one that declares a single name.
     */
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
    @SerializedName(value = "e", alternate = {"elements"})
    public List<PageElement> elements() {
        return elements;
    }

    @Override
    @SerializedName(value = "p", alternate = {"pagination"})
    public ListSettings.Pagination pagination() {
        return pagination;
    }

    @Override
    @SerializedName(value = "c", alternate = {"color"})
    public ColorValue color() {
        return color;
    }

    @Override
    @SerializedName(value = "h", alternate = {"height"})
    public Integer height() {
        return height;
    }

    @Override
    @SerializedName(value = "pd", alternate = {"padding"})
    public Rect2 padding() {
        return padding;
    }

    @Override
    @SerializedName(value = "sd", alternate = {"space_decoration"})
    public Rect2 spaceDecoration() {
        return spaceDecoration;
    }

    @Override
    @SerializedName(value = "lm", alternate = {"layout_manager"})
    public String layoutManager() {
        return layoutManager;
    }

    @Override
    @SerializedName(value = "sc", alternate = {"span_count"})
    public Integer spanCount() {
        return spanCount;
    }

    @Override
    @SerializedName(value = "cw", alternate = {"column_width"})
    public Integer columnWidth() {
        return columnWidth;
    }

    @Override
    @SerializedName(value = "si", alternate = {"start_index"})
    public Integer startIndex() {
        return startIndex;
    }

    @Override
    @SerializedName(value = "ln", alternate = {"list_name"})
    public String listName() {
        return listName;
    }

    /**
     * Prints every value as name=value in constructor order. StringBuilder.append writes null
     * values as the text null, so optional values never cause an exception here.
     */
    @Override
    public String toString() {
        StringBuilder toStringBuilder = new StringBuilder("MedalDraggableList{");
        toStringBuilder.append("ads=").append(ads).append(", ");
        toStringBuilder.append("atom=").append(atom).append(", ");
        toStringBuilder.append("id=").append(id).append(", ");
        toStringBuilder.append("target=").append(target).append(", ");
        toStringBuilder.append("flags=").append(flags).append(", ");
        toStringBuilder.append("options=").append(options).append(", ");
        toStringBuilder.append("elements=").append(elements).append(", ");
        toStringBuilder.append("pagination=").append(pagination).append(", ");
        toStringBuilder.append("color=").append(color).append(", ");
        toStringBuilder.append("height=").append(height).append(", ");
        toStringBuilder.append("padding=").append(padding).append(", ");
        toStringBuilder.append("spaceDecoration=").append(spaceDecoration).append(", ");
        toStringBuilder.append("layoutManager=").append(layoutManager).append(", ");
        toStringBuilder.append("spanCount=").append(spanCount).append(", ");
        toStringBuilder.append("columnWidth=").append(columnWidth).append(", ");
        toStringBuilder.append("startIndex=").append(startIndex).append(", ");
        toStringBuilder.append("listName=").append(listName);
        return toStringBuilder.append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        // Identity check first skips comparing seventeen values when an object is compared with
        // itself.
        if (o == DraggableList.this) {
            return true;
        }
        // Accepts any ContentList, not just a DraggableList, and reads the other side only through
        // its accessors. Objects of different concrete classes are therefore equal whenever all
        // seventeen values match.
        if (o instanceof ContentList) {
            ContentList that = (ContentList) o;
            // Optional values use the null-safe form: both sides are null, or this value equals
            // the other. Required values are known non-null on this side and call equals directly.
            // The && chain stops at the first mismatch.
            return ((this.ads == null) ? (that.ads() == null) : this.ads.equals(that.ads())) &&
                    this.atom.equals(that.atom()) &&
                    ((this.id == null) ? (that.id() == null) : this.id.equals(that.id())) &&
                    ((this.target == null) ? (that.target() == null) : this.target.equals(that.target())) &&
                    this.flags.equals(that.flags()) &&
                    ((this.options == null) ? (that.options() == null) : this.options.equals(that.options())) &&
                    this.elements.equals(that.elements()) &&
                    this.pagination.equals(that.pagination()) &&
                    ((this.color == null) ? (that.color() == null) : this.color.equals(that.color())) &&
                    ((this.height == null) ? (that.height() == null) : this.height.equals(that.height())) &&
                    ((this.padding == null) ? (that.padding() == null) : this.padding.equals(that.padding())) &&
                    ((this.spaceDecoration == null) ? (that.spaceDecoration() == null) : this.spaceDecoration.equals(that.spaceDecoration())) &&
                    ((this.layoutManager == null) ? (that.layoutManager() == null) : this.layoutManager.equals(that.layoutManager())) &&
                    ((this.spanCount == null) ? (that.spanCount() == null) : this.spanCount.equals(that.spanCount())) &&
                    ((this.columnWidth == null) ? (that.columnWidth() == null) : this.columnWidth.equals(that.columnWidth())) &&
                    ((this.startIndex == null) ? (that.startIndex() == null) : this.startIndex.equals(that.startIndex())) &&
                    ((this.listName == null) ? (that.listName() == null) : this.listName.equals(that.listName()));
        }
        // Anything that is not a ContentList, including null, is never equal.
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same seventeen values that equals compares, so equal objects get equal
        // hashes. Each step multiplies by 1000003 and then XORs in the next value's hash, with
        // null counting as 0.
        int h = 1;
        h *= 1000003;
        h ^= (this.ads == null) ? 0 : this.ads.hashCode();
        // Int overflow wraps silently. For example, with ads null, h is 1000003 after the first
        // step, and this multiply gives -721379959 before atom's hash is XORed in.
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
        h ^= this.elements.hashCode();
        h *= 1000003;
        h ^= this.pagination.hashCode();
        h *= 1000003;
        h ^= (this.color == null) ? 0 : this.color.hashCode();
        h *= 1000003;
        h ^= (this.height == null) ? 0 : this.height.hashCode();
        h *= 1000003;
        h ^= (this.padding == null) ? 0 : this.padding.hashCode();
        h *= 1000003;
        h ^= (this.spaceDecoration == null) ? 0 : this.spaceDecoration.hashCode();
        h *= 1000003;
        h ^= (this.layoutManager == null) ? 0 : this.layoutManager.hashCode();
        h *= 1000003;
        h ^= (this.spanCount == null) ? 0 : this.spanCount.hashCode();
        h *= 1000003;
        h ^= (this.columnWidth == null) ? 0 : this.columnWidth.hashCode();
        h *= 1000003;
        h ^= (this.startIndex == null) ? 0 : this.startIndex.hashCode();
        h *= 1000003;
        h ^= (this.listName == null) ? 0 : this.listName.hashCode();
        return h;
    }

    /**
     * Returns a Builder preloaded with this instance's values. Building from it yields a new
     * object; this one stays unchanged because its fields are final.
     */
    @Override
    public ContentList.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable counterpart holding the same seventeen values. Setters return this so calls can
     * chain, and completeness is not checked until newInstance runs.
     */
    static final class Builder extends ContentList.Builder {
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
        private String listName;
        /**
         * Starts with every value null, so atom, flags, elements and pagination must all be set
         * before newInstance, or it throws.
         */
        Builder() {
        }

        /**
         * Reads any ContentList through its accessors and copies references, not contents, so the
         * builder and the source share the same list objects.
         */
        private Builder(ContentList source) {
            ads = source.ads();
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
            listName = source.listName();
        }

        @Override
        public ContentList.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public ContentList.Builder atom(Atom atom) {
            // Required setters reject null at once, so a required value that has been set can't be
            // cleared back to null. Only values that were never set reach the check in
            // newInstance.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public ContentList.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ContentList.Builder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public ContentList.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public ContentList.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ContentList.Builder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            }
            this.elements = elements;
            return this;
        }

        @Override
        public ContentList.Builder pagination(ListSettings.Pagination pagination) {
            if (pagination == null) {
                throw new NullPointerException("Null pagination");
            }
            this.pagination = pagination;
            return this;
        }

        @Override
        public ContentList.Builder color(ColorValue color) {
            this.color = color;
            return this;
        }

        @Override
        public ContentList.Builder height(Integer height) {
            this.height = height;
            return this;
        }

        @Override
        public ContentList.Builder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public ContentList.Builder spaceDecoration(Rect2 spaceDecoration) {
            this.spaceDecoration = spaceDecoration;
            return this;
        }

        @Override
        public ContentList.Builder layoutManager(String layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        @Override
        public ContentList.Builder spanCount(Integer spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        @Override
        public ContentList.Builder columnWidth(Integer columnWidth) {
            this.columnWidth = columnWidth;
            return this;
        }

        @Override
        public ContentList.Builder startIndex(Integer startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        @Override
        public ContentList.Builder listName(String listName) {
            this.listName = listName;
            return this;
        }

        /**
         * Validates and then constructs. The check is needed because setters guard only the values
         * they receive, not values that were never set.
         */
        @Override
        protected ContentList newInstance() {
            // collect the names of required properties that were never set
            String missing = "";
            // Each missing name is appended with a leading space. For example, with atom and
            // pagination unset, the message reads Missing required properties: atom pagination.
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
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes all seventeen values by position in constructor order. The check above has
            // already confirmed the four required values, so the constructor's own null checks
            // cannot trip here.
            return new ListParcelable(
                    this.ads,
                    this.atom,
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
                    this.listName);
        }
    }
}
