/*
 * Immutable value holder for Text2Drawable. The constructor stores seven fields, rejecting a null
 * atom or null flags, and the getters return them unchanged. equals and hashCode cover all seven
 * fields, using null-safe comparison for the optional ones. The nested builder collects the same
 * fields and, once atom and flags are present, constructs a Text2DrawableParcel, so every instance
 * it builds is parcelable.
 */
package app.text2drawable;

import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;
import app.text.element.DrawableText;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class Text2DrawableValue extends Text2Drawable {

    /**
     * Only atom and flags are required; id, target, options, text and drawable text may be null.
     */
    Text2DrawableValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, TextEntity text, DrawableText drawableText) {
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atomValue = atom;
        this.idValue = id;
        this.targetValue = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flagsValue = flags;
        // options is stored as given, so later changes to the caller's list show through
        // options().
        this.optionsValue = options;
        this.textValue = text;
        this.drawableTextValue = drawableText;
    }

    private final com.lanravia.universe.core.atom.Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final java.util.List<PageElement> optionsValue;
    private final com.lanravia.universe.text.TextEntity textValue;
    private final DrawableText drawableTextValue;

    /**
     * The short key e_a is the primary serialized name, and atom is accepted as an alternate; the
     * other getters follow the same pattern with their own keys.
     */
    @Override
    @SerializedName(alternate = {"atom"}, value = "e_a")
    public com.lanravia.universe.core.atom.Atom atom() {
        return atomValue;
    }

    @Override
    @SerializedName(alternate = {"id"}, value = "e_i")
    public String id() {
        return idValue;
    }

    @Override
    @SerializedName(alternate = {"target"}, value = "e_t")
    public PageElement target() {
        return targetValue;
    }

    @Override
    @SerializedName(alternate = {"flags"}, value = "e_f")
    public Flags flags() {
        return flagsValue;
    }

    @Override
    @SerializedName(alternate = {"options"}, value = "e_o")
    public java.util.List<PageElement> options() {
        return optionsValue;
    }

    @Override
    @SerializedName(alternate = {"text"}, value = "t")
    public com.lanravia.universe.text.TextEntity text() {
        return textValue;
    }

    @Override
    @SerializedName(alternate = {"drawable_text"}, value = "dt")
    public DrawableText drawableText() {
        return drawableTextValue;
    }

    @Override
    public String toString() {
        // Lists every field by its property name, printing null for unset optional fields.
        return "Text2Drawable{" +
                "atom=" + atomValue + ", " +
                "id=" + idValue + ", " +
                "target=" + targetValue + ", " +
                "flags=" + flagsValue + ", " +
                "options=" + optionsValue + ", " +
                "text=" + textValue + ", " +
                "drawableText=" + drawableTextValue +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Text2Drawable is accepted and compared through its getters, so an instance of
        // another subclass with equal fields counts as equal.
        if (o instanceof Text2Drawable) {
            Text2Drawable that = (Text2Drawable) o;
            // atomValue and flagsValue are dereferenced directly because the constructor rejects
            // null for both; the other five fields use null-safe comparison.
            return this.atomValue.equals(that.atom())
                    && (this.idValue == null ? that.id() == null : this.idValue.equals(that.id()))
                    && (this.targetValue == null ? that.target() == null : this.targetValue.equals(that.target()))
                    && this.flagsValue.equals(that.flags())
                    && (this.optionsValue == null ? that.options() == null : this.optionsValue.equals(that.options()))
                    && (this.textValue == null ? that.text() == null : this.textValue.equals(that.text()))
                    && (this.drawableTextValue == null ? that.drawableText() == null : this.drawableTextValue.equals(that.drawableText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing in its hash, with
        // null contributing 0; overflow wraps as int arithmetic. For an atom hash of 5, the first
        // step gives 1000003 ^ 5 = 1000006.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= atomValue.hashCode();
        h$ *= 1000003;
        h$ ^= (idValue == null) ? 0 : idValue.hashCode();
        h$ *= 1000003;
        h$ ^= (targetValue == null) ? 0 : targetValue.hashCode();
        h$ *= 1000003;
        h$ ^= flagsValue.hashCode();
        h$ *= 1000003;
        h$ ^= (optionsValue == null) ? 0 : optionsValue.hashCode();
        h$ *= 1000003;
        h$ ^= (textValue == null) ? 0 : textValue.hashCode();
        h$ *= 1000003;
        h$ ^= (drawableTextValue == null) ? 0 : drawableTextValue.hashCode();
        return h$;
    }

    /**
     * Mutable builder whose setters return it for chaining; a setter may be called again, and the
     * last value wins.
     */
    static final class Text2DrawableImplBuilder extends Builder {
        private com.lanravia.universe.core.atom.Atom atomValue;
        private String idValue;
        private PageElement targetValue;
        private Flags flagsValue;
        private java.util.List<PageElement> optionsValue;
        private com.lanravia.universe.text.TextEntity textValue;
        private DrawableText drawableTextValue;

        @Override
        public Builder atom(com.lanravia.universe.core.atom.Atom atom) {
            // A null atom fails here at the setter rather than at build time; the flags setter
            // works the same way.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atomValue = atom;
            return this;
        }

        @Override
        public Builder id(String id) {
            this.idValue = id;
            return this;
        }

        @Override
        public Builder target(PageElement target) {
            this.targetValue = target;
            return this;
        }

        @Override
        public Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flagsValue = flags;
            return this;
        }

        @Override
        public Builder options(java.util.List<PageElement> options) {
            this.optionsValue = options;
            return this;
        }

        @Override
        public Builder text(com.lanravia.universe.text.TextEntity text) {
            this.textValue = text;
            return this;
        }

        @Override
        public Builder drawableText(DrawableText drawableText) {
            this.drawableTextValue = drawableText;
            return this;
        }

        @Override
        protected Text2Drawable newInstance() {
            // Collects the name of every missing required property before throwing, so with
            // neither set the message reads Missing required properties: atom flags.
            String missing = "";
            if (this.atomValue == null) {
                missing += " atom";
            }
            if (this.flagsValue == null) {
                missing += " flags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Passes the collected values on as they are, so optional fields may be null.
            return new Text2DrawableParcel(
                    this.atomValue,
                    this.idValue,
                    this.targetValue,
                    this.flagsValue,
                    this.optionsValue,
                    this.textValue,
                    this.drawableTextValue);
        }
    }

}
