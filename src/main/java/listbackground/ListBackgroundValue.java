/*
 * Holds the final property set behind ListBackground and the builder that fills it. Four
 * properties are required (atom, flags, elements and pagination); the constructor and the builder
 * setters both reject null for them, and every other property may be null. equals, hashCode and
 * toString all cover the same sixteen properties through their accessors. toBuilder copies those
 * properties into a builder so that a changed copy can be built. The builder's newInstance reports
 * all missing required properties at once and produces a ParcelableListBackground.
 */
package listbackground;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.list.ListSettings;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class ListBackgroundValue extends ListBackground {
    /**
     * Required: the constructor throws NullPointerException when it is null, so equals and
     * hashCode call it without a null check.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    /**
     * Unlike elements, options may be null. Both lists are kept as the passed references, so later
     * changes to a passed list show through the accessors, equals and hashCode.
     */
    private final List<PageElement> options;
    private final List<PageElement> elements;
    /**
     * Required, although ListBackground.builder() already presets a default.
     */
    private final ListSettings.Pagination pagination;
    private final ColorValue color;
    /**
     * The four Integer sizes and counts may be null, and boxing keeps null distinct from zero. The
     * parcel form writes a presence marker for each of them.
     */
    private final Integer height;
    private final Rect2 padding;
    private final Rect2 spaceDecoration;
    /**
     * A nullable free-form String; nothing here checks its content.
     */
    private final String layoutManager;
    private final Integer spanCount;
    private final Integer columnWidth;
    private final Integer startIndex;
    /**
     * The one property added on top of ListSettings; it may be null.
     */
    private final ImageSpec background;

    /**
     * The argument order matches the ParcelableListBackground constructor and the order
     * newInstance passes values in. Swapping two arguments of the same type, such as padding and
     * spaceDecoration, would still compile but would mix up the values.
     */
    ListBackgroundValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
                        List<PageElement> elements, ListSettings.Pagination pagination, ColorValue color,
                        Integer height, Rect2 padding, Rect2 spaceDecoration, String layoutManager,
                        Integer spanCount, Integer columnWidth, Integer startIndex, ImageSpec background) {
        // The null checks run in argument order, so if atom and flags are both null the exception
        // names only atom.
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
        // An empty elements list is accepted; only null is rejected.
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
        this.background = background;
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
    @SerializedName(value = "b", alternate = "background")
    public ImageSpec background() {
        return background;
    }

    /**
     * Labels the string as ListBackground rather than with the runtime class name, and string
     * concatenation prints null for unset optional properties.
     */
    @Override
    public String toString() {
        return "ListBackground{" +
                "atom=" + atom() +
                ", id=" + id() +
                ", target=" + target() +
                ", flags=" + flags() +
                ", options=" + options() +
                ", elements=" + elements() +
                ", pagination=" + pagination() +
                ", color=" + color() +
                ", height=" + height() +
                ", padding=" + padding() +
                ", spaceDecoration=" + spaceDecoration() +
                ", layoutManager=" + layoutManager() +
                ", spanCount=" + spanCount() +
                ", columnWidth=" + columnWidth() +
                ", startIndex=" + startIndex() +
                ", background=" + background() +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ListBackground is accepted, not only this class, and is compared through its
        // accessors. Required properties call equals directly because this side never holds null
        // for them, and for optional ones two nulls count as equal.
        if (o instanceof ListBackground) {
            ListBackground that = (ListBackground) o;
            return this.atom().equals(that.atom())
                    && (this.id() == null ? that.id() == null : this.id().equals(that.id()))
                    && (this.target() == null ? that.target() == null : this.target().equals(that.target()))
                    && this.flags().equals(that.flags())
                    && (this.options() == null ? that.options() == null : this.options().equals(that.options()))
                    && this.elements().equals(that.elements())
                    && this.pagination().equals(that.pagination())
                    && (this.color() == null ? that.color() == null : this.color().equals(that.color()))
                    && (this.height() == null ? that.height() == null : this.height().equals(that.height()))
                    && (this.padding() == null ? that.padding() == null : this.padding().equals(that.padding()))
                    && (this.spaceDecoration() == null ? that.spaceDecoration() == null : this.spaceDecoration().equals(that.spaceDecoration()))
                    && (this.layoutManager() == null ? that.layoutManager() == null : this.layoutManager().equals(that.layoutManager()))
                    && (this.spanCount() == null ? that.spanCount() == null : this.spanCount().equals(that.spanCount()))
                    && (this.columnWidth() == null ? that.columnWidth() == null : this.columnWidth().equals(that.columnWidth()))
                    && (this.startIndex() == null ? that.startIndex() == null : this.startIndex().equals(that.startIndex()))
                    && (this.background() == null ? that.background() == null : this.background().equals(that.background()));
        }
        // Objects that are not a ListBackground, including null, are unequal.
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each property, in the same order as equals, multiplies by 1000003
        // and XORs in the property's hash (0 for null), so equal values hash alike. The
        // multiplication wraps on overflow: with an atom hash of 0, h$ is 1000003 after the first
        // property, and the next multiply wraps it to -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.atom().hashCode();
        h$ *= 1000003;
        h$ ^= (this.id() == null) ? 0 : this.id().hashCode();
        h$ *= 1000003;
        h$ ^= (this.target() == null) ? 0 : this.target().hashCode();
        h$ *= 1000003;
        h$ ^= this.flags().hashCode();
        h$ *= 1000003;
        h$ ^= (this.options() == null) ? 0 : this.options().hashCode();
        h$ *= 1000003;
        h$ ^= this.elements().hashCode();
        h$ *= 1000003;
        h$ ^= this.pagination().hashCode();
        h$ *= 1000003;
        h$ ^= (this.color() == null) ? 0 : this.color().hashCode();
        h$ *= 1000003;
        h$ ^= (this.height() == null) ? 0 : this.height().hashCode();
        h$ *= 1000003;
        h$ ^= (this.padding() == null) ? 0 : this.padding().hashCode();
        h$ *= 1000003;
        h$ ^= (this.spaceDecoration() == null) ? 0 : this.spaceDecoration().hashCode();
        h$ *= 1000003;
        h$ ^= (this.layoutManager() == null) ? 0 : this.layoutManager().hashCode();
        h$ *= 1000003;
        h$ ^= (this.spanCount() == null) ? 0 : this.spanCount().hashCode();
        h$ *= 1000003;
        h$ ^= (this.columnWidth() == null) ? 0 : this.columnWidth().hashCode();
        h$ *= 1000003;
        h$ ^= (this.startIndex() == null) ? 0 : this.startIndex().hashCode();
        h$ *= 1000003;
        h$ ^= (this.background() == null) ? 0 : this.background().hashCode();
        return h$;
    }

    @Override
    public ListBackground.ListBackgroundBuilder toBuilder() {
        // The new builder is preloaded with every property of this value, so the required ones are
        // already set. Because their setters reject null, the copy stays buildable.
        return new ListBackgroundValueBuilder(this);
    }

    /**
     * The mutable counterpart of the value fields. Every field starts null, and the required ones
     * are checked together only in newInstance.
     */
    static final class ListBackgroundValueBuilder extends ListBackground.ListBackgroundBuilder {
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
        private ImageSpec background;

        /**
         * Used by ListBackground.builder(), which sets pagination straight away.
         */
        ListBackgroundValueBuilder() {
        }

        /**
         * Copies through the accessors, so any ListBackground can serve as the source.
         */
        private ListBackgroundValueBuilder(ListBackground source) {
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            // The lists are copied by reference, so the builder and the source share the same list
            // objects.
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
            this.background = source.background();
        }

        @Override
        public ListBackground.ListBackgroundBuilder atom(Atom atom) {
            // Each required setter rejects null at once, so the error points at the caller's
            // setter instead of surfacing later in newInstance.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        /**
         * Optional setters accept null, which clears a value copied in by toBuilder.
         */
        @Override
        public ListBackground.ListBackgroundBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            }
            this.elements = elements;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder pagination(ListSettings.Pagination pagination) {
            if (pagination == null) {
                // Pagination can be replaced but never cleared, so the default from builder() or a
                // copied value stays valid.
                throw new NullPointerException("Null pagination");
            }
            this.pagination = pagination;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder color(ColorValue color) {
            this.color = color;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder height(Integer height) {
            this.height = height;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder spaceDecoration(Rect2 spaceDecoration) {
            this.spaceDecoration = spaceDecoration;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder layoutManager(String layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder spanCount(Integer spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder columnWidth(Integer columnWidth) {
            this.columnWidth = columnWidth;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder startIndex(Integer startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        @Override
        public ListBackground.ListBackgroundBuilder background(ImageSpec background) {
            // background is optional; a value built without it still passes newInstance.
            this.background = background;
            return this;
        }

        @Override
        protected ListBackground newInstance() {
            // Collects the names of all required properties that were never set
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
            // Each missing name is appended with a leading space. With atom and elements unset,
            // missing is " atom elements" and the message reads "Missing required properties: atom
            // elements".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The result is a ParcelableListBackground, so every built value can also be written
            // to a Parcel. The arguments follow the constructor's order.
            return new ParcelableListBackground(this.atom, this.id, this.target, this.flags, this.options,
                    this.elements, this.pagination, this.color, this.height, this.padding, this.spaceDecoration,
                    this.layoutManager, this.spanCount, this.columnWidth, this.startIndex, this.background);
        }
    }
}
