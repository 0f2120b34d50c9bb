/*
 * Stores the eighteen properties of an input-text element plus an ad loader, and gives the element
 * value semantics over those properties. The constructor refuses a null atom, flags or text and
 * stores every other argument as given, null included. The nested builder gathers the same values
 * and applies the same three null checks on its setters. Its newInstance names every required
 * property still unset, and build then writes the ad loader into the finished object, because the
 * constructor has no parameter for it. Each getter carries a short Gson name with the long name as
 * an alternate, matching the keys used by the JSON adapter in this package.
 */
package com.lanravia.universe.inputtext;

import app.ads4.AdLoader;
import com.google.gson.annotations.SerializedName;
import app.color2.ColorValue;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.Rect2;

import java.util.List;

abstract class DropDownItemImpl extends InputText2 {

    /**
     * Not final and not a constructor argument: it is assigned only in the builder's build, after
     * construction, so an instance created any other way returns null from ads(). It takes no part
     * in equals, hashCode or toString, so two items that differ only in their loader are equal.
     */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }
    /**
     * The constructor guarantees that atom, flags and text are non-null. equals and hashCode
     * depend on this and call their methods with no null guard, while every other field may hold
     * null.
     */
    private final Atom atom;
    private final String id;
    private final PageElement target;
    private final Flags flags;
    private final List<PageElement> options;
    private final String text;
    private final Integer textSize;
    private final ColorValue color;
    private final ColorValue linkColor;
    private final ColorValue background;
    private final Float lineSpace;
    private final String gravity;
    private final Rect2 padding;
    private final String fontStyle;
    private final Integer maxLine;
    private final String ellipsize;
    private final Float height;
    private final Boolean visibility;

    /**
     * The checks run in the order atom, flags, text and stop at the first failure, so with both
     * atom and text null the message is "Null atom". The options list is stored as the caller's
     * reference, so later changes to that list show through options().
     */
    DropDownItemImpl(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String text, Integer textSize, ColorValue color, ColorValue linkColor, ColorValue background, Float lineSpace, String gravity, Rect2 padding, String fontStyle, Integer maxLine, String ellipsize, Float height, Boolean visibility) {
        if(atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atom = atom;
            this.id = id;
            this.target = target;
            if(flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                this.options = options;
                if(text == null) {
                    throw new NullPointerException("Null text");
                } else {
                    this.text = text;
                    this.textSize = textSize;
                    this.color = color;
                    this.linkColor = linkColor;
                    this.background = background;
                    this.lineSpace = lineSpace;
                    this.gravity = gravity;
                    this.padding = padding;
                    this.fontStyle = fontStyle;
                    this.maxLine = maxLine;
                    this.ellipsize = ellipsize;
                    this.height = height;
                    this.visibility = visibility;
                }
            }
        }
    }

    /**
     * The short name e_a is the key the JSON adapter in this package writes, and the alternate
     * atom is the long key its reader also accepts; every getter below pairs its short and long
     * key the same way.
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

    /**
     * Required like atom and text, so this never returns null on a constructed item.
     */
    @Override
    @SerializedName(
            alternate = {"flags"},
            value = "e_f"
    )
    public Flags flags() {
        return this.flags;
    }

    /**
     * Returns the stored reference itself, not a copy, so callers share the list with this item
     * and with its equality and hash computations.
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
            alternate = {"text"},
            value = "tx"
    )
    public String text() {
        return this.text;
    }

    @Override
    @SerializedName(
            alternate = {"text_size"},
            value = "ts"
    )
    public Integer textSize() {
        return this.textSize;
    }

    @Override
    @SerializedName(
            alternate = {"color"},
            value = "c"
    )
    public ColorValue color() {
        return this.color;
    }

    @Override
    @SerializedName(
            alternate = {"link_color"},
            value = "lc"
    )
    public ColorValue linkColor() {
        return this.linkColor;
    }

    @Override
    @SerializedName(
            alternate = {"background"},
            value = "b"
    )
    public ColorValue background() {
        return this.background;
    }

    @Override
    @SerializedName(
            alternate = {"line_space"},
            value = "ls"
    )
    public Float lineSpace() {
        return this.lineSpace;
    }

    @Override
    @SerializedName(
            alternate = {"gravity"},
            value = "tg"
    )
    public String gravity() {
        return this.gravity;
    }

    @Override
    @SerializedName(
            alternate = {"padding"},
            value = "p"
    )
    public Rect2 padding() {
        return this.padding;
    }

    @Override
    @SerializedName(
            alternate = {"font_style"},
            value = "fs"
    )
    public String fontStyle() {
        return this.fontStyle;
    }

    @Override
    @SerializedName(
            alternate = {"max_line"},
            value = "ml"
    )
    public Integer maxLine() {
        return this.maxLine;
    }

    @Override
    @SerializedName(
            alternate = {"ellipsize"},
            value = "es"
    )
    public String ellipsize() {
        return this.ellipsize;
    }

    @Override
    @SerializedName(
            alternate = {"height"},
            value = "h"
    )
    public Float height() {
        return this.height;
    }

    @Override
    @SerializedName(
            alternate = {"visibility"},
            value = "v"
    )
    public Boolean visibility() {
        return this.visibility;
    }

    /**
     * Concatenation prints null properties as the word null and calls toString on the others. The
     * ad loader is left out, and the prefix is DropDownItem whichever subclass is printed.
     */
    @Override
    public String toString() {
        return "DropDownItem{atom=" + this.atom + ", id=" + this.id + ", target=" + this.target + ", flags=" + this.flags + ", options=" + this.options + ", text=" + this.text + ", textSize=" + this.textSize + ", color=" + this.color + ", linkColor=" + this.linkColor + ", background=" + this.background + ", lineSpace=" + this.lineSpace + ", gravity=" + this.gravity + ", padding=" + this.padding + ", fontStyle=" + this.fontStyle + ", maxLine=" + this.maxLine + ", ellipsize=" + this.ellipsize + ", height=" + this.height + ", visibility=" + this.visibility + "}";
    }

    /**
     * Accepts any InputText2, not only this class, and reads the other object through its
     * accessors, so an item can equal a different implementation holding the same eighteen values.
     * Required properties are compared directly; an optional one matches when both sides are null
     * or equal. Float properties use Float.equals, so two NaN values count as equal while 0.0f and
     * -0.0f do not.
     */
    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof InputText2)) {
            return false;
        } else {
            InputText2 that = (InputText2)other;
            return this.atom.equals(that.atom()) && (this.id == null?that.id() == null:this.id.equals(that.id())) && (this.target == null?that.target() == null:this.target.equals(that.target())) && this.flags.equals(that.flags()) && (this.options == null?that.options() == null:this.options.equals(that.options())) && this.text.equals(that.text()) && (this.textSize == null?that.textSize() == null:this.textSize.equals(that.textSize())) && (this.color == null?that.color() == null:this.color.equals(that.color())) && (this.linkColor == null?that.linkColor() == null:this.linkColor.equals(that.linkColor())) && (this.background == null?that.background() == null:this.background.equals(that.background())) && (this.lineSpace == null?that.lineSpace() == null:this.lineSpace.equals(that.lineSpace())) && (this.gravity == null?that.gravity() == null:this.gravity.equals(that.gravity())) && (this.padding == null?that.padding() == null:this.padding.equals(that.padding())) && (this.fontStyle == null?that.fontStyle() == null:this.fontStyle.equals(that.fontStyle())) && (this.maxLine == null?that.maxLine() == null:this.maxLine.equals(that.maxLine())) && (this.ellipsize == null?that.ellipsize() == null:this.ellipsize.equals(that.ellipsize())) && (this.height == null?that.height() == null:this.height.equals(that.height())) && (this.visibility == null?that.visibility() == null:this.visibility.equals(that.visibility()));
        }
    }

    /**
     * Folds the properties in declaration order: each step multiplies the running value by 1000003
     * and XORs in the property's hash, using 0 for a null optional. Starting from 1, an atom hash
     * of 5 gives 1000003 ^ 5 = 1000006 after the first step; later multiplications wrap around on
     * int overflow. It uses the same fields as equals, so two equal instances of this class get
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int hash = 1;
        hash = hash * 1000003 ^ this.atom.hashCode();
        hash = hash * 1000003 ^ (this.id == null?0:this.id.hashCode());
        hash = hash * 1000003 ^ (this.target == null?0:this.target.hashCode());
        hash = hash * 1000003 ^ this.flags.hashCode();
        hash = hash * 1000003 ^ (this.options == null?0:this.options.hashCode());
        hash = hash * 1000003 ^ this.text.hashCode();
        hash = hash * 1000003 ^ (this.textSize == null?0:this.textSize.hashCode());
        hash = hash * 1000003 ^ (this.color == null?0:this.color.hashCode());
        hash = hash * 1000003 ^ (this.linkColor == null?0:this.linkColor.hashCode());
        hash = hash * 1000003 ^ (this.background == null?0:this.background.hashCode());
        hash = hash * 1000003 ^ (this.lineSpace == null?0:this.lineSpace.hashCode());
        hash = hash * 1000003 ^ (this.gravity == null?0:this.gravity.hashCode());
        hash = hash * 1000003 ^ (this.padding == null?0:this.padding.hashCode());
        hash = hash * 1000003 ^ (this.fontStyle == null?0:this.fontStyle.hashCode());
        hash = hash * 1000003 ^ (this.maxLine == null?0:this.maxLine.hashCode());
        hash = hash * 1000003 ^ (this.ellipsize == null?0:this.ellipsize.hashCode());
        hash = hash * 1000003 ^ (this.height == null?0:this.height.hashCode());
        hash = hash * 1000003 ^ (this.visibility == null?0:this.visibility.hashCode());
        return hash;
    }

    /**
     * Mutable counterpart of the element: every setter stores its argument and returns this for
     * chaining, and the required setters reject null at once rather than at build time.
     */
    static final class DropDownItemBuilderImpl extends InputText2.InputTextBuilder {
        /**
         * Held apart from the eighteen properties because newInstance does not pass it on; build
         * copies it in afterwards.
         */
        private AdLoader ads;

        @Override
        public InputText2.InputTextBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        /**
         * The cast succeeds only if super.build() returns a DropDownItemImpl; any other InputText2
         * causes a ClassCastException. The loader is copied even when null, so a builder whose ads
         * was never called produces an item with a null loader.
         */
        @Override
        public InputText2 build() {
            DropDownItemImpl element = (DropDownItemImpl) super.build();
            element.ads = ads;
            return element;
        }

        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private String text;
        private Integer textSize;
        private ColorValue color;
        private ColorValue linkColor;
        private ColorValue background;
        private Float lineSpace;
        private String gravity;
        private Rect2 padding;
        private String fontStyle;
        private Integer maxLine;
        private String ellipsize;
        private Float height;
        private Boolean visibility;

        /**
         * Package-private, so builders are created only from this package. All fields start null,
         * which newInstance reads as not set.
         */
        DropDownItemBuilderImpl() {
        }

        /**
         * Rejects null with the same message the constructor uses, so the error points at the
         * offending call. Once set, atom cannot be cleared back to null through this setter.
         */
        @Override
        public InputText2.InputTextBuilder atom(Atom atom) {
            if(atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atom = atom;
                return this;
            }
        }

        /**
         * Optional properties accept null, which also clears a value set earlier on the same
         * builder.
         */
        @Override
        public InputText2.InputTextBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder flags(Flags flags) {
            if(flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flags = flags;
                return this;
            }
        }

        /**
         * Stores the caller's list reference without copying it.
         */
        @Override
        public InputText2.InputTextBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder text(String text) {
            if(text == null) {
                throw new NullPointerException("Null text");
            } else {
                this.text = text;
                return this;
            }
        }

        @Override
        public InputText2.InputTextBuilder textSize(Integer textSize) {
            this.textSize = textSize;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder color(ColorValue color) {
            this.color = color;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder linkColor(ColorValue linkColor) {
            this.linkColor = linkColor;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder background(ColorValue background) {
            this.background = background;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder lineSpace(Float lineSpace) {
            this.lineSpace = lineSpace;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder gravity(String gravity) {
            this.gravity = gravity;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder padding(Rect2 padding) {
            this.padding = padding;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder fontStyle(String fontStyle) {
            this.fontStyle = fontStyle;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder maxLine(Integer maxLine) {
            this.maxLine = maxLine;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder ellipsize(String ellipsize) {
            this.ellipsize = ellipsize;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder height(Float height) {
            this.height = height;
            return this;
        }

        @Override
        public InputText2.InputTextBuilder visibility(Boolean visibility) {
            this.visibility = visibility;
            return this;
        }

        @Override
        protected InputText2 newInstance() {
            // Because the required setters refuse null, a required field is null here only when
            // its setter was never called. All three are checked before failing, so the message
            // names every missing one. With atom and text unset, missing becomes " atom text" and
            // the error reads "Missing required properties: atom text"; the leading space in each
            // fragment supplies the separator after the colon.
            String missing = "";
            if(this.atom == null) {
                missing = missing + " atom";
            }

            if(this.flags == null) {
                missing = missing + " flags";
            }

            if(this.text == null) {
                missing = missing + " text";
            }

            if(!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                // At this point atom, flags and text are non-null, and the optional values go
                // through exactly as set, null included.
                return new TextFieldData(this.atom, this.id, this.target, this.flags, this.options, this.text, this.textSize, this.color, this.linkColor, this.background, this.lineSpace, this.gravity, this.padding, this.fontStyle, this.maxLine, this.ellipsize, this.height, this.visibility);
            }
        }
    }


}
