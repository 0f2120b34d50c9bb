/*
 * An immutable value holding the settings of a list-style item: ad loader, identity, flags, child
 * elements, pagination, layout values and a button. The constructor rejects null for atom, flags,
 * elements, pagination and button, and leaves the other twelve values optional. Each accessor
 * carries a Gson @SerializedName with a short primary key and a longer alternate. equals and
 * hashCode both read the same seventeen values. The nested builder either starts empty or copies
 * an existing item through toBuilder. Its newInstance checks the five required values before it
 * constructs a ListSectionModel.
 */
package app.bottomsheet;

import com.google.gson.annotations.SerializedName;
import app.logobutton.ButtonLogoTitle;
import app.color2.ColorValue;
import app.color2.Rect2;
import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.ListSettings;

import java.util.List;

/**
 * Abstract, so instances come from a subclass such as the ListSectionModel that the builder
 * creates. Each value is final and set once in the constructor.
 */
abstract class BottomSheetList extends ButtonItem {

    /**
     * Optional, so it may be null. equals, hashCode and toString each handle a null value here.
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
    /**
     * Boxed Integer rather than int, so null is a legal value. equals compares it with
     * Integer.equals rather than ==.
     */
    private final Integer height;
    private final Rect2 padding;
    private final Rect2 spaceDecoration;
    private final String layoutManager;
    private final Integer spanCount;
    private final Integer columnWidth;
    private final Integer startIndex;
    private final ButtonLogoTitle button;

    /**
     * Required arguments are checked in parameter order, so when several are null the first one
     * named (atom, then flags, elements, pagination, button) is the one reported. Optional
     * arguments are stored as given.
     */
    BottomSheetList(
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
            ButtonLogoTitle button) {
        // Stored without a null check, unlike atom just below.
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
        // Only null is rejected here. An empty list is accepted and stored as is.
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
        if (button == null) {
            throw new NullPointerException("Null button");
        }
        this.button = button;
    }

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return ads;
    }

    /**
     * The value attribute gives the short key "e_a", and alternate names "atom" as a second key
     * that Gson also accepts when reading JSON.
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

    /**
     * The short key here is the single letter "e", not "e_e" like the other e_-prefixed keys
     * above.
     */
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

    /**
     * Multi-word alternates use snake_case, such as "space_decoration", while the accessor names
     * are camelCase.
     */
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
    @SerializedName(value = "b", alternate = "button")
    public ButtonLogoTitle button() {
        return button;
    }

    /**
     * String concatenation prints a null value as the text "null", so optional values that are
     * unset still appear in the output.
     */
    @Override
    public String toString() {
        return "BottomSheetList{"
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
                + "button=" + button
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The test accepts any ButtonItem, not only this class, and reads the other side through
        // its accessors. Any ButtonItem whose seventeen values match is therefore equal, whatever
        // its concrete class.
        if (o instanceof ButtonItem) {
            ButtonItem that = (ButtonItem) o;
            // The five required values (atom, flags, elements, pagination, button) call equals
            // directly because the constructor guarantees they are non-null. Each optional value
            // first checks for null so that two nulls count as equal.
            return (this.ads == null ? that.ads() == null : this.ads.equals(that.ads()))
                    && this.atom.equals(that.atom())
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
                    && this.button.equals(that.button());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and then XORs in one value's hash,
        // using 0 for null. With ads null, the first step gives 1 × 1000003 = 1000003, and the XOR
        // with 0 leaves 1000003. Later products overflow int and wrap, which Java defines. The
        // order of the values matches equals, so equal items hash alike.
        int h$ = 1;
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
        h$ ^= this.button.hashCode();
        return h$;
    }

    /**
     * Returns a builder pre-filled from this item, so a copy with a few changed values can be
     * built without passing all seventeen again.
     */
    @Override
    public ButtonItemBuilder toBuilder() {
        return new BottomSheetListBuilderImpl(this);
    }

    /**
     * A mutable counterpart of the item. Its values stay null until set, and nothing is validated
     * as a whole until newInstance runs.
     */
    static final class BottomSheetListBuilderImpl extends ButtonItemBuilder {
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
        private ButtonLogoTitle button;

        /**
         * Leaves every value null, so calling newInstance without any setters reports all five
         * required names.
         */
        BottomSheetListBuilderImpl() {
        }

        /**
         * Each value is assigned by reference, so the lists in the builder are the same objects as
         * in the source item.
         */
        private BottomSheetListBuilderImpl(ButtonItem source) {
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
            this.button = source.button();
        }

        /**
         * Every setter returns this, so calls can be chained.
         */
        @Override
        public ButtonItemBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public ButtonItemBuilder atom(Atom atom) {
            // Required setters fail right away on null, which points to the caller that passed it.
            // newInstance catches values that were never set at all.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public ButtonItemBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public ButtonItemBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public ButtonItemBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public ButtonItemBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public ButtonItemBuilder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            }
            this.elements = elements;
            return this;
        }

        @Override
        public ButtonItemBuilder pagination(ListSettings.Pagination pagination) {
            if (pagination == null) {
                throw new NullPointerException("Null pagination");
            }
            this.pagination = pagination;
            return this;
        }

        @Override
        public ButtonItemBuilder color(ColorValue color) {
            this.color = color;
            return this;
        }

        @Override
        public ButtonItemBuilder height(Integer height) {
            this.height = height;
            return this;
        }

        @Override
        public ButtonItemBuilder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public ButtonItemBuilder spaceDecoration(Rect2 spaceDecoration) {
            this.spaceDecoration = spaceDecoration;
            return this;
        }

        @Override
        public ButtonItemBuilder layoutManager(String layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        @Override
        public ButtonItemBuilder spanCount(Integer spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        @Override
        public ButtonItemBuilder columnWidth(Integer columnWidth) {
            this.columnWidth = columnWidth;
            return this;
        }

        @Override
        public ButtonItemBuilder startIndex(Integer startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        @Override
        public ButtonItemBuilder button(ButtonLogoTitle button) {
            if (button == null) {
                throw new NullPointerException("Null button");
            }
            this.button = button;
            return this;
        }

        /**
         * The required values are checked here rather than left to the constructor, so a single
         * exception can list every gap at once.
         */
        @Override
        protected ButtonItem newInstance() {
            // Each missing name is appended with a leading space. If atom and button were never
            // set, the message reads "Missing required properties: atom button".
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
            if (this.button == null) {
                missing += " button";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments are passed in the same order as the parameters of this class's
            // constructor.
            return new ListSectionModel(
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
                    this.button
            );
        }
    }
}
