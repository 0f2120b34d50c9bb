/*
 * An immutable value object describing one division: its atom, id, target, flags, options, cover,
 * tab list and tab-bar appearance settings. The abstract class holds the values, checks the
 * required ones in its constructor, and gives value-based equals, hashCode and toString. The
 * nested builder collects values in nullable fields, reports every required one still unset, then
 * creates a ParcelableDivision. The ad loader is separate state that the builder attaches after
 * construction, and it is not part of equality or the string form.
 */
package com.lanravia.universe.division.local;

import app.ads4.AdLoader;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.color2.ColorValue;

import app.flag.Flags;

import app.presenter.TabItem;

import app.target.PageElement;

import java.util.List;

abstract class AbstractDivision extends com.lanravia.universe.division.local.Division {

    /**
     * Not final and not a constructor argument, so it stays null until DivisionBuilderImpl.build()
     * assigns it. It is left out of equals, hashCode and toString, so two divisions with different
     * loaders still compare equal.
     */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final PageElement cover;
    private final List<TabItem> tabs;
    private final int defaultTab;
    private final boolean fixed;
    private final boolean noSwipe;
    private final ColorValue indicatorColor;
    private final boolean noIndicator;
    private final int tabsPadding;
    private final ColorValue backColor;

    /**
     * atom, flags and tabs must be non-null and throw NullPointerException otherwise; every other
     * reference may be null. The lists are stored as passed.
     */
    AbstractDivision(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
            PageElement cover, List<TabItem> tabs, int defaultTab, boolean fixed, boolean noSwipe,
            ColorValue indicatorColor, boolean noIndicator, int tabsPadding, ColorValue backColor) {
        if(atom==null) {
            throw new NullPointerException("Null atom");
        }
        this.atom = atom;
        this.id = id;
        this.target = target;
        if(flags==null) {
            throw new NullPointerException("Null flags");
        }
        this.flags = flags;
        this.options = options;
        this.cover = cover;
        if(tabs==null) {
            throw new NullPointerException("Null tabs");
        }
        this.tabs = tabs;
        this.defaultTab = defaultTab;
        this.fixed = fixed;
        this.noSwipe = noSwipe;
        this.indicatorColor = indicatorColor;
        this.noIndicator = noIndicator;
        this.tabsPadding = tabsPadding;
        this.backColor = backColor;
    }

    /**
     * Each accessor pairs a short serialized name with a longer alternate name. In Gson, value is
     * the name written out, and alternate is another name accepted when reading.
     */
    @Override
    @SerializedName(
            alternate = "atom",
            value = "e_a"
    )
    public com.lanravia.universe.core.atom.Atom atom() {
        return atom;
    }

    @Override
    @SerializedName(
            alternate = "id",
            value = "e_i"
    )
    public java.lang.String id() {
        return id;
    }

    @Override
    @SerializedName(
            alternate = "target",
            value = "e_t"
    )
    public app.target.PageElement target() {
        return target;
    }

    @Override
    @SerializedName(
            alternate = "flags",
            value = "e_f"
    )
    public app.flag.Flags flags() {
        return flags;
    }

    @Override
    @SerializedName(
            alternate = "options",
            value = "e_o"
    )
    public java.util.List<app.target.PageElement> options() {
        return options;
    }

    @Override
    @SerializedName(
            alternate = "cover",
            value = "c"
    )
    public app.target.PageElement cover() {
        return cover;
    }

    @Override
    @SerializedName(
            alternate = "tabs",
            value = "t"
    )
    public java.util.List<app.presenter.TabItem> tabs() {
        return tabs;
    }

    /**
     * Stored as given, with no check that it is a valid index into tabs.
     */
    @Override
    @SerializedName(
            alternate = "default",
            value = "d"
    )
    public int defaultTab() {
        return defaultTab;
    }

    @Override
    @SerializedName(
            alternate = "fixed",
            value = "f"
    )
    public boolean fixed() {
        return fixed;
    }

    @Override
    @SerializedName(
            alternate = "no_swiping",
            value = "s"
    )
    public boolean noSwipe() {
        return noSwipe;
    }

    @Override
    @SerializedName(
            alternate = "indicator_color",
            value = "ic"
    )
    public app.color2.ColorValue indicatorColor() {
        return indicatorColor;
    }

    @Override
    @SerializedName(
            alternate = "no_indicator",
            value = "ni"
    )
    public boolean noIndicator() {
        return noIndicator;
    }

    @Override
    @SerializedName(
            alternate = "tabs_padding",
            value = "tp"
    )
    public int tabsPadding() {
        return tabsPadding;
    }

    @Override
    @SerializedName(
            alternate = "back_color",
            value = "b"
    )
    public app.color2.ColorValue backColor() {
        return backColor;
    }

    /**
     * Reference fields start null, and the primitive-valued properties are boxed. This lets
     * newInstance() tell a property that was never set apart from one set to 0 or false.
     */
    static final class DivisionBuilderImpl extends com.lanravia.universe.division.local.Division.DivisionBuilder {
        private AdLoader ads;

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * Builds through the parent builder first and then adds the ad loader, because no
         * constructor parameter carries it.
         */
        @Override
        public com.lanravia.universe.division.local.Division build() {
            // The cast only succeeds when super.build() returns an AbstractDivision subclass, as
            // the ParcelableDivision made by newInstance() does.
            AbstractDivision element = (AbstractDivision) super.build();
            // Setting this after construction also keeps a loader carried over by toBuilder(),
            // since the copy constructor fills the builder's ads field too.
            element.ads = ads;
            return element;
        }

        private com.lanravia.universe.core.atom.Atom atom;
        private java.lang.String id;
        private app.target.PageElement target;
        private app.flag.Flags flags;
        private java.util.List<app.target.PageElement> options;
        private app.target.PageElement cover;
        private java.util.List<app.presenter.TabItem> tabs;
        /**
         * Null here means "not set yet". newInstance() treats that as missing, even though the
         * built division stores a plain int.
         */
        private java.lang.Integer defaultTab;
        private java.lang.Boolean fixed;
        private java.lang.Boolean noSwipe;
        private app.color2.ColorValue indicatorColor;
        private java.lang.Boolean noIndicator;
        private java.lang.Integer tabsPadding;
        private app.color2.ColorValue backColor;

        DivisionBuilderImpl() {
        }

        /**
         * Copies every property, including ads, from an existing division. Autoboxing the
         * primitive values makes them count as set, so a toBuilder() copy passes newInstance()
         * unchanged.
         */
        private DivisionBuilderImpl(com.lanravia.universe.division.local.Division source) {
            this.atom = source.atom();
            this.id = source.id();
            this.ads = source.ads();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.cover = source.cover();
            this.tabs = source.tabs();
            this.defaultTab = source.defaultTab();
            this.fixed = source.fixed();
            this.noSwipe = source.noSwipe();
            this.indicatorColor = source.indicatorColor();
            this.noIndicator = source.noIndicator();
            this.tabsPadding = source.tabsPadding();
            this.backColor = source.backColor();
        }

        /**
         * Rejects null at once, so the error points at the caller instead of at newInstance().
         */
        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder atom(com.lanravia.universe.core.atom.Atom atom) {
            if(atom==null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder id(java.lang.String id) {
            this.id = id;
            return this;
        }

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder target(app.target.PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder flags(app.flag.Flags flags) {
            if(flags==null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder options(java.util.List<app.target.PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder cover(app.target.PageElement cover) {
            this.cover = cover;
            return this;
        }

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder tabs(java.util.List<app.presenter.TabItem> tabs) {
            if(tabs==null) {
                throw new NullPointerException("Null tabs");
            }
            this.tabs = tabs;
            return this;
        }

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder defaultTab(int defaultTab) {
            this.defaultTab = defaultTab;
            return this;
        }

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder fixed(boolean fixed) {
            this.fixed = fixed;
            return this;
        }

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder noSwipe(boolean noSwipe) {
            this.noSwipe = noSwipe;
            return this;
        }

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder indicatorColor(app.color2.ColorValue indicatorColor) {
            this.indicatorColor = indicatorColor;
            return this;
        }

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder noIndicator(boolean noIndicator) {
            this.noIndicator = noIndicator;
            return this;
        }

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder tabsPadding(int tabsPadding) {
            this.tabsPadding = tabsPadding;
            return this;
        }

        @Override
        public com.lanravia.universe.division.local.Division.DivisionBuilder backColor(app.color2.ColorValue backColor) {
            this.backColor = backColor;
            return this;
        }

        /**
         * Checks every required property before failing, so one exception names all of them. id,
         * target, options, cover, indicatorColor and backColor are optional and may stay null.
         */
        @Override
        protected com.lanravia.universe.division.local.Division newInstance() {
            // For example, with atom and tabs unset, missing becomes " atom tabs" and the message
            // reads "Missing required properties: atom tabs".
            String missing = "";
            if(atom==null) {
                missing += " atom";
            }
            if(flags==null) {
                missing += " flags";
            }
            if(tabs==null) {
                missing += " tabs";
            }
            if(defaultTab==null) {
                missing += " defaultTab";
            }
            if(fixed==null) {
                missing += " fixed";
            }
            if(noSwipe==null) {
                missing += " noSwipe";
            }
            if(noIndicator==null) {
                missing += " noIndicator";
            }
            if(tabsPadding==null) {
                missing += " tabsPadding";
            }
            if(!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed defaultTab, fixed, noSwipe, noIndicator and tabsPadding are unboxed here.
            // The checks above ensure none of them is null at this point.
            return new ParcelableDivision(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.cover,
                    this.tabs,
                    this.defaultTab,
                    this.fixed,
                    this.noSwipe,
                    this.indicatorColor,
                    this.noIndicator,
                    this.tabsPadding,
                    this.backColor);
        }
    }

    @Override
    public java.lang.String toString() {
        // Reads values through the accessors, so an override in a subclass changes the output. ads
        // is not included.
        return "Division{" + "atom=" + atom() + ", " + "id=" + id() + ", " + "target=" + target() + ", " + "flags=" + flags() + ", " + "options=" + options() + ", " + "cover=" + cover() + ", " + "tabs=" + tabs() + ", " + "defaultTab=" + defaultTab() + ", " + "fixed=" + fixed() + ", " + "noSwipe=" + noSwipe() + ", " + "indicatorColor=" + indicatorColor() + ", " + "noIndicator=" + noIndicator() + ", " + "tabsPadding=" + tabsPadding() + ", " + "backColor=" + backColor() + "}";
    }

    @Override
    public boolean equals(Object o) {
        if(o==this) {
            return true;
        }
        // Accepts any Division, not just this class, and reads the other side only through its
        // accessors. An object of another Division subclass with the same values is therefore
        // equal.
        if(o instanceof com.lanravia.universe.division.local.Division) {
            com.lanravia.universe.division.local.Division that = (com.lanravia.universe.division.local.Division) o;
            // atom, flags and tabs are compared without null guards because the constructor
            // rejects null for them. Each nullable field counts as equal when both sides are null.
            return (this.atom.equals(that.atom()))
                    && ((this.id==null) ? (that.id()==null) : this.id.equals(that.id()))
                    && ((this.target==null) ? (that.target()==null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options==null) ? (that.options()==null) : this.options.equals(that.options()))
                    && ((this.cover==null) ? (that.cover()==null) : this.cover.equals(that.cover()))
                    && (this.tabs.equals(that.tabs()))
                    && (this.defaultTab==that.defaultTab())
                    && (this.fixed==that.fixed())
                    && (this.noSwipe==that.noSwipe())
                    && ((this.indicatorColor==null) ? (that.indicatorColor()==null) : this.indicatorColor.equals(that.indicatorColor()))
                    && (this.noIndicator==that.noIndicator())
                    && (this.tabsPadding==that.tabsPadding())
                    && ((this.backColor==null) ? (that.backColor()==null) : this.backColor.equals(that.backColor()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in turn, multiplies by 1000003 and then XORs in that field's hash, with
        // null fields adding 0. For example, after the first step h is 1000003 XOR
        // atom.hashCode(). The fields are exactly those used by equals, so equal divisions hash
        // alike.
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (id==null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (target==null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (options==null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= (cover==null) ? 0 : this.cover.hashCode();
        h *= 1000003;
        h ^= this.tabs.hashCode();
        h *= 1000003;
        h ^= this.defaultTab;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= this.fixed ? 1231 : 1237;
        h *= 1000003;
        h ^= this.noSwipe ? 1231 : 1237;
        h *= 1000003;
        h ^= (indicatorColor==null) ? 0 : this.indicatorColor.hashCode();
        h *= 1000003;
        h ^= this.noIndicator ? 1231 : 1237;
        h *= 1000003;
        h ^= this.tabsPadding;
        h *= 1000003;
        h ^= (backColor==null) ? 0 : this.backColor.hashCode();
        return h;
    }

    @Override
    public com.lanravia.universe.division.local.Division.DivisionBuilder toBuilder() {
        // Returns a builder seeded with all current values, including ads. Changing one property
        // and building again gives a modified copy and leaves this object unchanged.
        return new com.lanravia.universe.division.local.AbstractDivision.DivisionBuilderImpl(this);
    }
}
