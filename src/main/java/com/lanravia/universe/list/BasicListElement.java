/*
 * Holds one immutable set of list settings: an atom, an id, a target, flags, options, elements,
 * pagination and layout values such as color, height, padding, spacing, layout manager kind, span
 * count, column width and start index. Atom, flags, elements and pagination are required. The
 * constructor rejects a null in any of these four, and so do their builder setters. Each accessor
 * carries a Gson annotation that names a short key and a long alternate. The nested builder can
 * start empty or as a copy of an instance, checks the required fields in newInstance, and then
 * attaches the ad loader, which stays outside equality, hashing and toString.
 */
package com.lanravia.universe.list;

import app.ads4.AdLoader;
import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;
import app.color2.Rect2;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

abstract class BasicListElement extends ListData {

    /**
     * Not final and not a constructor argument: the builder's build sets it after the object
     * exists. equals, hashCode and toString ignore it, so two elements that differ only in loader
     * compare equal.
     */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }

    /**
     * Non-null, like flagsKey, elementsKey and paginationKey, because the constructor checks these
     * four; that lets equals and hashCode call their methods without null guards. Every other
     * field may be null.
     */
    private final Atom atomKey;
    private final String idKey;
    private final PageElement targetKey;
    private final Flags flagsKey;
    private final List<PageElement> optionsKey;
    private final List<PageElement> elementsKey;
    private final ListSettings.Pagination paginationKey;
    private final ColorValue colorKey;
    private final Integer heightKey;
    private final Rect2 paddingKey;
    private final Rect2 spaceDecorationKey;
    private final String layoutManagerKey;
    private final Integer spanCountKey;
    private final Integer columnWidthKey;
    private final Integer startIndexKey;

    BasicListElement(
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
            Integer startIndex

    ) {
        // A null required argument throws NullPointerException carrying its name, e.g. "Null
        // atom", and no instance is created.
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        atomKey = atom;
        idKey = id;
        targetKey = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        flagsKey = flags;
        optionsKey = options;
        if (elements == null) {
            throw new NullPointerException("Null elements");
        }
        elementsKey = elements;
        if (pagination == null) {
            throw new NullPointerException("Null pagination");
        }
        paginationKey = pagination;
        colorKey = color;
        heightKey = height;
        paddingKey = padding;
        spaceDecorationKey = spaceDecoration;
        layoutManagerKey = layoutManager;
        spanCountKey = spanCount;
        columnWidthKey = columnWidth;
        startIndexKey = startIndex;

    }


    /**
     * Names "e_a" as the serialized key and "atom" as an alternate Gson also accepts when reading;
     * the other accessors follow the same short-and-long pattern.
     */
    @Override
    @SerializedName(value = "e_a", alternate = {"atom"})
    public Atom atom() {
        return atomKey;
    }

    @Override
    @SerializedName(value = "e_i", alternate = {"id"})
    public String id() {
        return idKey;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return targetKey;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flagsKey;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return optionsKey;
    }

    @Override
    @SerializedName(alternate = "elements", value = "e")
    public List<PageElement> elements() {
        return elementsKey;
    }

    @Override
    @SerializedName(alternate = "pagination", value = "p")
    public ListSettings.Pagination pagination() {
        return paginationKey;
    }

    @Override
    @SerializedName(value = "c", alternate = {"color"})
    public ColorValue color() {
        return colorKey;
    }

    @Override
    @SerializedName(value = "h", alternate = {"height"})
    public Integer height() {
        return heightKey;
    }

    @Override
    @SerializedName(value = "pd", alternate = {"padding"})
    public Rect2 padding() {
        return paddingKey;
    }

    @Override
    @SerializedName(value = "sd", alternate = {"space_decoration"})
    public Rect2 spaceDecoration() {
        return spaceDecorationKey;
    }

    @Override
    @SerializedName(value = "lm", alternate = {"layout_manager"})
    public String layoutManager() {
        return layoutManagerKey;
    }

    @Override
    @SerializedName(value = "sc", alternate = {"span_count"})
    public Integer spanCount() {
        return spanCountKey;
    }

    @Override
    @SerializedName(value = "cw", alternate = {"column_width"})
    public Integer columnWidth() {
        return columnWidthKey;
    }

    @Override
    @SerializedName(value = "si", alternate = {"start_index"})
    public Integer startIndex() {
        return startIndexKey;
    }

    /**
     * Prints every field except the ad loader; string concatenation shows null fields as "null".
     */
    @Override
    public String toString() {
        return "BasicListElement{atom=" + atomKey + ", id=" + idKey + ", target=" + targetKey + ", flags=" + flagsKey
                + ", options=" + optionsKey + ", elements=" + elementsKey + ", pagination=" + paginationKey
                + ", color=" + colorKey + ", height=" + heightKey + ", padding=" + paddingKey
                + ", spaceDecoration=" + spaceDecorationKey + ", layoutManager=" + layoutManagerKey
                + ", spanCount=" + spanCountKey + ", columnWidth=" + columnWidthKey
                + ", startIndex=" + startIndexKey + "}";
    }

    /**
     * Accepts any ListData, not only this class, and reads the other object through its accessors,
     * so an instance can equal a different ListData type that holds the same values. Required
     * fields are compared directly because they are never null here. Optional fields match when
     * both are null or when they are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ListData) {
            ListData that = (ListData) o;
            return atomKey.equals(that.atom())
                    && (idKey == null ? that.id() == null : idKey.equals(that.id()))
                    && (targetKey == null ? that.target() == null : targetKey.equals(that.target()))
                    && flagsKey.equals(that.flags())
                    && (optionsKey == null ? that.options() == null : optionsKey.equals(that.options()))
                    && elementsKey.equals(that.elements())
                    && paginationKey.equals(that.pagination())
                    && (colorKey == null ? that.color() == null : colorKey.equals(that.color()))
                    && (heightKey == null ? that.height() == null : heightKey.equals(that.height()))
                    && (paddingKey == null ? that.padding() == null : paddingKey.equals(that.padding()))
                    && (spaceDecorationKey == null ? that.spaceDecoration() == null
                    : spaceDecorationKey.equals(that.spaceDecoration()))
                    && (layoutManagerKey == null ? that.layoutManager() == null
                    : layoutManagerKey.equals(that.layoutManager()))
                    && (spanCountKey == null ? that.spanCount() == null : spanCountKey.equals(that.spanCount()))
                    && (columnWidthKey == null ? that.columnWidth() == null
                    : columnWidthKey.equals(that.columnWidth()))
                    && (startIndexKey == null ? that.startIndex() == null
                    : startIndexKey.equals(that.startIndex()));
        }
        return false;
    }

    /**
     * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
     * that field's hash, with null counting as 0. Int overflow wraps silently. The field order and
     * the null-as-0 rule must stay in step with equals so that equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= atomKey.hashCode();
        h *= 1000003;
        h ^= (idKey == null) ? 0 : idKey.hashCode();
        h *= 1000003;
        h ^= (targetKey == null) ? 0 : targetKey.hashCode();
        h *= 1000003;
        h ^= flagsKey.hashCode();
        h *= 1000003;
        h ^= (optionsKey == null) ? 0 : optionsKey.hashCode();
        h *= 1000003;
        h ^= elementsKey.hashCode();
        h *= 1000003;
        h ^= paginationKey.hashCode();
        h *= 1000003;
        h ^= (colorKey == null) ? 0 : colorKey.hashCode();
        h *= 1000003;
        h ^= (heightKey == null) ? 0 : heightKey.hashCode();
        h *= 1000003;
        h ^= (paddingKey == null) ? 0 : paddingKey.hashCode();
        h *= 1000003;
        h ^= (spaceDecorationKey == null) ? 0 : spaceDecorationKey.hashCode();
        h *= 1000003;
        h ^= (layoutManagerKey == null) ? 0 : layoutManagerKey.hashCode();
        h *= 1000003;
        h ^= (spanCountKey == null) ? 0 : spanCountKey.hashCode();
        h *= 1000003;
        h ^= (columnWidthKey == null) ? 0 : columnWidthKey.hashCode();
        h *= 1000003;
        h ^= (startIndexKey == null) ? 0 : startIndexKey.hashCode();
        return h;
    }

    /**
     * The builder comes pre-filled with every field of this instance, including the ad loader, so
     * a copy with one change keeps everything else.
     */
    @Override
    public Builder toBuilder() {
        return new BasicListElement.BasicListElementBuilder(this);
    }


    /**
     * Setters chain by returning this; the four required setters throw NullPointerException on
     * null, the rest accept it.
     */
    static final class BasicListElementBuilder extends Builder {
        /**
         * Kept apart from the other builder fields because it is set on the built object rather
         * than passed to the constructor.
         */
        private AdLoader ads;

        @Override
        public Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Casts whatever the base Builder's build returns to BasicListElement and then sets its ad
         * loader. That object must be a BasicListElement, or the cast throws ClassCastException.
         */
        @Override
        public ListData build() {
            BasicListElement element = (BasicListElement) super.build();
            element.ads = ads;
            return element;
        }

        private Atom atomKey;
        private String idKey;
        private PageElement targetKey;
        private Flags flagsKey;
        private List<PageElement> optionsKey;
        private List<PageElement> elementsKey;
        private ListSettings.Pagination paginationKey;
        private ColorValue colorKey;
        private Integer heightKey;
        private Rect2 paddingKey;
        private Rect2 spaceDecorationKey;
        private String layoutManagerKey;
        private Integer spanCountKey;
        private Integer columnWidthKey;
        private Integer startIndexKey;

        /**
         * Starts empty, so atom, flags, elements and pagination must each be set before building,
         * or newInstance throws.
         */
        BasicListElementBuilder() {
        }

        /**
         * Reads every accessor of source, including ads, so a builder made by toBuilder starts as
         * a copy of it.
         */
        private BasicListElementBuilder(ListData source) {
            atomKey = source.atom();
            idKey = source.id();
            this.ads = source.ads();
            targetKey = source.target();
            flagsKey = source.flags();
            optionsKey = source.options();
            elementsKey = source.elements();
            paginationKey = source.pagination();
            colorKey = source.color();
            heightKey = source.height();
            paddingKey = source.padding();
            spaceDecorationKey = source.spaceDecoration();
            layoutManagerKey = source.layoutManager();
            spanCountKey = source.spanCount();
            columnWidthKey = source.columnWidth();
            startIndexKey = source.startIndex();

        }

        /**
         * Fails fast on null, as the constructor does, so a missing atom can only come from never
         * calling this setter.
         */
        @Override
        public Builder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atomKey = atom;
            return this;
        }

        @Override
        public Builder id(String id) {
            this.idKey = id;
            return this;
        }

        @Override
        public Builder target(PageElement target) {
            this.targetKey = target;
            return this;
        }

        @Override
        public Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flagsKey = flags;
            return this;
        }

        @Override
        public Builder options(List<PageElement> options) {
            this.optionsKey = options;
            return this;
        }

        @Override
        public Builder elements(List<PageElement> elements) {
            if (elements == null) {
                throw new NullPointerException("Null elements");
            }
            this.elementsKey = elements;
            return this;
        }

        @Override
        public Builder pagination(ListSettings.Pagination pagination) {
            if (pagination == null) {
                throw new NullPointerException("Null pagination");
            }
            this.paginationKey = pagination;
            return this;
        }

        @Override
        public Builder color(ColorValue color) {
            this.colorKey = color;
            return this;
        }

        @Override
        public Builder height(Integer height) {
            this.heightKey = height;
            return this;
        }

        @Override
        public Builder padding(Rect2 padding) {
            this.paddingKey = padding;
            return this;
        }

        @Override
        public Builder spaceDecoration(Rect2 spaceDecoration) {
            this.spaceDecorationKey = spaceDecoration;
            return this;
        }

        @Override
        public Builder layoutManager(String layoutManager) {
            this.layoutManagerKey = layoutManager;
            return this;
        }

        @Override
        public Builder spanCount(Integer spanCount) {
            this.spanCountKey = spanCount;
            return this;
        }

        @Override
        public Builder columnWidth(Integer columnWidth) {
            this.columnWidthKey = columnWidth;
            return this;
        }

        @Override
        public Builder startIndex(Integer startIndex) {
            this.startIndexKey = startIndex;
            return this;
        }

        /**
         * Gathers the names of all unset required fields before failing, so one exception reports
         * them together. For example, with atom and pagination unset the message is "Missing
         * required properties: atom pagination". Since the setters reject null, a name appears
         * only when its setter was never called on a fresh builder.
         */
        @Override
        protected ListData newInstance() {
            String missing = "";
            if (atomKey == null) {
                missing += " atom";
            }

            if (flagsKey == null) {
                missing += " flags";
            }

            if (elementsKey == null) {
                missing += " elements";
            }


            if (paginationKey == null) {
                missing += " pagination";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the collected values in the same order the constructor takes them; the ad
            // loader is added afterwards by build.
            return new ListModel(atomKey, idKey, targetKey, flagsKey, optionsKey, elementsKey, paginationKey, colorKey, heightKey, paddingKey, spaceDecorationKey, layoutManagerKey, spanCountKey, columnWidthKey, startIndexKey);
        }
    }


}
