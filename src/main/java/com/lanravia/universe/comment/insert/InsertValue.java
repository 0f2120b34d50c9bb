/*
 * Immutable value holding every property of an insert element, with an ads loader attached after
 * construction. The constructor rejects null for atom, flags, username, avatar, input,
 * positiveText and negativeText, while id, target, options and backColor may be null; the nested
 * Builder enforces the same split, eagerly in its setters and again in newInstance before creating
 * an InsertParcel. equals, hashCode and toString cover the eleven constructor fields but not the
 * ads loader, and each accessor carries a Gson name so the short key is written and the longer one
 * is also accepted on reading.
 */
package com.lanravia.universe.comment.insert;

import app.ads4.AdLoader;
import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.text.TextEntity;

import app.color2.ColorValue;

import app.flag.Flags;

import app.target.PageElement;

import input.InputText;

import java.util.List;

abstract class InsertValue extends Insert {

    /**
     * Set only by Builder.build after construction, so it is not final; equals, hashCode and
     * toString ignore it, and two elements differing only in ads compare equal.
     */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }


    /**
     * Null checks run in field order, so with several required values null the exception names the
     * first of atom, flags, username, avatar, input, positiveText and negativeText that is
     * missing.
     */
    InsertValue(Atom atomValue, String idValue, PageElement targetValue, Flags flagsValue, List<PageElement> optionsValue, TextEntity usernameValue, ImageSpec avatarValue, InputText inputValue, TextEntity positiveTextValue, TextEntity negativeTextValue, ColorValue backColorValue) {
        if (atomValue == null) {
            throw new NullPointerException("Null atom");
        }
        this.atomValue = atomValue;
        // id, target, options and backColor are stored without checks and may be null; the
        // accessors, equals and hashCode all allow for that.
        this.idValue = idValue;
        this.targetValue = targetValue;
        if (flagsValue == null) {
            throw new NullPointerException("Null flags");
        }
        this.flagsValue = flagsValue;
        this.optionsValue = optionsValue;
        if (usernameValue == null) {
            throw new NullPointerException("Null username");
        }
        this.usernameValue = usernameValue;
        if (avatarValue == null) {
            throw new NullPointerException("Null avatar");
        }
        this.avatarValue = avatarValue;
        if (inputValue == null) {
            throw new NullPointerException("Null input");
        }
        this.inputValue = inputValue;
        if (positiveTextValue == null) {
            throw new NullPointerException("Null positiveText");
        }
        this.positiveTextValue = positiveTextValue;
        if (negativeTextValue == null) {
            throw new NullPointerException("Null negativeText");
        }
        this.negativeTextValue = negativeTextValue;
        this.backColorValue = backColorValue;
    }

    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;
    private final TextEntity usernameValue;
    private final ImageSpec avatarValue;
    private final InputText inputValue;
    private final TextEntity positiveTextValue;
    private final TextEntity negativeTextValue;
    private final ColorValue backColorValue;

    /**
     * Element-level properties use the e_ prefixed keys when written and accept the plain names
     * when read; the insert-specific accessors below repeat the keys declared in Insert.
     */
    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atomValue;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return idValue;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return targetValue;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return flagsValue;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return optionsValue;
    }

    @Override
    @SerializedName(alternate = "username", value = "u")
    public TextEntity username() {
        return usernameValue;
    }

    @Override
    @SerializedName(alternate = "avatar", value = "av")
    public ImageSpec avatar() {
        return avatarValue;
    }

    @Override
    @SerializedName(alternate = "input", value = "i")
    public InputText input() {
        return inputValue;
    }

    @Override
    @SerializedName(alternate = "positive_text", value = "pt")
    public TextEntity positiveText() {
        return positiveTextValue;
    }

    @Override
    @SerializedName(alternate = "negative_text", value = "nt")
    public TextEntity negativeText() {
        return negativeTextValue;
    }

    @Override
    @SerializedName(alternate = "back_color", value = "bc")
    public ColorValue backColor() {
        return backColorValue;
    }

    /**
     * Lists all eleven constructor fields in declaration order; ads is left out.
     */
    @Override
    public String toString() {
        return "Insert{"
                + "atom=" + atomValue + ", "
                + "id=" + idValue + ", "
                + "target=" + targetValue + ", "
                + "flags=" + flagsValue + ", "
                + "options=" + optionsValue + ", "
                + "username=" + usernameValue + ", "
                + "avatar=" + avatarValue + ", "
                + "input=" + inputValue + ", "
                + "positiveText=" + positiveTextValue + ", "
                + "negativeText=" + negativeTextValue + ", "
                + "backColor=" + backColorValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal without comparing any field.
        if (o == this) {
            return true;
        }
        // Any Insert is accepted, not just InsertValue, and its fields are read through accessors;
        // required fields call equals directly since they are never null here, while nullable ones
        // are compared null-safely.
        if (o instanceof Insert) {
            Insert that = (Insert) o;
            return this.atomValue.equals(that.atom())
                    && (this.idValue == null ? that.id() == null : this.idValue.equals(that.id()))
                    && (this.targetValue == null ? that.target() == null : this.targetValue.equals(that.target()))
                    && this.flagsValue.equals(that.flags())
                    && (this.optionsValue == null ? that.options() == null : this.optionsValue.equals(that.options()))
                    && this.usernameValue.equals(that.username())
                    && this.avatarValue.equals(that.avatar())
                    && this.inputValue.equals(that.input())
                    && this.positiveTextValue.equals(that.positiveText())
                    && this.negativeTextValue.equals(that.negativeText())
                    && (this.backColorValue == null ? that.backColor() == null : this.backColorValue.equals(that.backColor()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in declaration order by multiplying by 1000003 and XOR-ing its hash,
        // with null counted as 0; int overflow simply wraps. For example, an atom hash of 5 turns
        // 1000003 into 1000003 ^ 5 = 1000006 before the next multiply.
        int h = 1;
        h *= 1000003;
        h ^= this.atomValue.hashCode();
        h *= 1000003;
        // A null id contributes 0, matching equals, where two null ids are equal.
        h ^= (idValue == null) ? 0 : this.idValue.hashCode();
        h *= 1000003;
        h ^= (targetValue == null) ? 0 : this.targetValue.hashCode();
        h *= 1000003;
        h ^= this.flagsValue.hashCode();
        h *= 1000003;
        h ^= (optionsValue == null) ? 0 : this.optionsValue.hashCode();
        h *= 1000003;
        h ^= this.usernameValue.hashCode();
        h *= 1000003;
        h ^= this.avatarValue.hashCode();
        h *= 1000003;
        h ^= this.inputValue.hashCode();
        h *= 1000003;
        h ^= this.positiveTextValue.hashCode();
        h *= 1000003;
        h ^= this.negativeTextValue.hashCode();
        h *= 1000003;
        h ^= (backColorValue == null) ? 0 : this.backColorValue.hashCode();
        return h;
    }

    /**
     * Collects values through setters and builds through the base ElementBuilder; ads is kept here
     * and copied onto the element after the base build.
     */
    static final class Builder extends Insert.Builder {
        private AdLoader ads;

        @Override
        public Insert.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public Insert build() {
            // The cast requires the base build to return an InsertValue and throws
            // ClassCastException otherwise; ads is assigned afterwards because the constructor has
            // no parameter for it.
            InsertValue element = (InsertValue) super.build();
            element.ads = ads;
            return element;
        }

        private Atom atomValue;
        private String idValue;
        private PageElement targetValue;
        private Flags flagsValue;
        private List<PageElement> optionsValue;
        private TextEntity usernameValue;
        private ImageSpec avatarValue;
        private InputText inputValue;
        private TextEntity positiveTextValue;
        private TextEntity negativeTextValue;
        private ColorValue backColorValue;
        /**
         * Package-private, so code outside the package gets a builder only through
         * Insert.builder().
         */
        Builder() {
        }

        @Override
        public Insert.Builder atom(Atom atom) {
            // Required setters throw at once on null, so a bad value is reported where it is
            // passed rather than at build time.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atomValue = atom;
            return this;
        }

        @Override
        public Insert.Builder id(String id) {
            // Optional: null is stored as is and passes validation.
            this.idValue = id;
            return this;
        }

        @Override
        public Insert.Builder target(PageElement target) {
            this.targetValue = target;
            return this;
        }

        @Override
        public Insert.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flagsValue = flags;
            return this;
        }

        @Override
        public Insert.Builder options(List<PageElement> options) {
            this.optionsValue = options;
            return this;
        }

        @Override
        public Insert.Builder username(TextEntity username) {
            if (username == null) {
                throw new NullPointerException("Null username");
            }
            this.usernameValue = username;
            return this;
        }

        @Override
        public Insert.Builder avatar(ImageSpec avatar) {
            if (avatar == null) {
                throw new NullPointerException("Null avatar");
            }
            this.avatarValue = avatar;
            return this;
        }

        @Override
        public Insert.Builder input(InputText input) {
            if (input == null) {
                throw new NullPointerException("Null input");
            }
            this.inputValue = input;
            return this;
        }

        @Override
        public Insert.Builder positiveText(TextEntity positiveText) {
            if (positiveText == null) {
                throw new NullPointerException("Null positiveText");
            }
            this.positiveTextValue = positiveText;
            return this;
        }

        @Override
        public Insert.Builder negativeText(TextEntity negativeText) {
            if (negativeText == null) {
                throw new NullPointerException("Null negativeText");
            }
            this.negativeTextValue = negativeText;
            return this;
        }

        @Override
        public Insert.Builder backColor(ColorValue backColor) {
            // Optional like id, target and options; bind in InsertViewHolder falls back to the
            // theme background color when it is null.
            this.backColorValue = backColor;
            return this;
        }

        @Override
        protected Insert newInstance() {
            // Gathers every unset required property before failing, each name with a leading
            // space; with username and input unset the message reads "Missing required properties:
            // username input".
            String missing = "";
            if (this.atomValue == null) {
                missing += " atom";
            }
            if (this.flagsValue == null) {
                missing += " flags";
            }
            if (this.usernameValue == null) {
                missing += " username";
            }
            if (this.avatarValue == null) {
                missing += " avatar";
            }
            if (this.inputValue == null) {
                missing += " input";
            }
            if (this.positiveTextValue == null) {
                missing += " positiveText";
            }
            if (this.negativeTextValue == null) {
                missing += " negativeText";
            }
            // Throws only when at least one name was appended; an empty string means all required
            // values are set.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Optional properties are passed through even when null.
            return new com.lanravia.universe.comment.insert.InsertParcel(
                    this.atomValue,
                    this.idValue,
                    this.targetValue,
                    this.flagsValue,
                    this.optionsValue,
                    this.usernameValue,
                    this.avatarValue,
                    this.inputValue,
                    this.positiveTextValue,
                    this.negativeTextValue,
                    this.backColorValue);
        }
    }
}
