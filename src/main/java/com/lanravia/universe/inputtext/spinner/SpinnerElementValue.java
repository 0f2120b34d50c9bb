/*
 * Holds the field values of a SpinnerElement and implements its accessors, equality, hashing,
 * string form and builder. Eight values are fixed at construction; atom and flags are required and
 * the rest may be null. The ads loader is kept apart: the constructor does not take it, the
 * builder's build sets it afterwards, and it plays no part in equals, hashCode or toString.
 * toBuilder copies every value, ads included, into a new builder so a changed copy can be made.
 * newInstance creates the SpinnerSavedState object that build returns.
 */
package com.lanravia.universe.inputtext.spinner;

import app.ads4.AdLoader;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.inputtext.InputText;
import app.flag.Flags;
import com.google.gson.annotations.SerializedName;
import app.target.PageElement;

import java.util.List;

abstract class SpinnerElementValue extends SpinnerElement {

    /**
     * Mutable and left out of equality, so two elements that differ only in ads still compare
     * equal and have the same hash.
     */
    private AdLoader ads;

    @Override
    public AdLoader ads() {
        return ads;
    }
    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;
    private final InputText dropDownTextValue;
    private final input.InputText relatedInputTextValue;
    private final Boolean relatedVisibilityValue;

    SpinnerElementValue(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options,
                        InputText dropDownText, input.InputText relatedInputText, Boolean relatedVisibility) {
        // atom and flags are checked here as well as in the builder, because
        // SpinnerElementTypeAdapter.read reaches this constructor without going through the
        // builder.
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
        this.optionsValue = options;
        this.dropDownTextValue = dropDownText;
        this.relatedInputTextValue = relatedInputText;
        this.relatedVisibilityValue = relatedVisibility;
    }

    /**
     * These annotations match the keys SpinnerElementTypeAdapter uses: the short name is written,
     * and the long name is accepted as an alternate.
     */
    @SerializedName(value = "e_a", alternate = "atom")
    @Override
    public Atom atom() {
        return atomValue;
    }

    @SerializedName(value = "e_i", alternate = "id")
    @Override
    public String id() {
        return idValue;
    }

    @SerializedName(value = "e_t", alternate = "target")
    @Override
    public PageElement target() {
        return targetValue;
    }

    @SerializedName(value = "e_f", alternate = "flags")
    @Override
    public Flags flags() {
        return flagsValue;
    }

    @SerializedName(value = "e_o", alternate = "options")
    @Override
    public List<PageElement> options() {
        return optionsValue;
    }

    @SerializedName(value = "dd", alternate = "drop_down")
    @Override
    public InputText dropDownText() {
        return dropDownTextValue;
    }

    @SerializedName(value = "r", alternate = "related_input")
    @Override
    public input.InputText relatedInputText() {
        return relatedInputTextValue;
    }

    @SerializedName(value = "rv" ,alternate = "related_visibility")
    @Override
    public Boolean relatedVisibility() {
        return relatedVisibilityValue;
    }

    @Override
    public String toString() {
        return "SpinnerElement{" +
                "atom=" + atomValue +
                ", id=" + idValue +
                ", target=" + targetValue +
                ", flags=" + flagsValue +
                ", options=" + optionsValue +
                ", dropDownText=" + dropDownTextValue +
                ", relatedInputText=" + relatedInputTextValue +
                ", relatedVisibility=" + relatedVisibilityValue +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SpinnerElement) {
            SpinnerElement that = (SpinnerElement) o;
            // Compares against any SpinnerElement through its accessors, not only this class. atom
            // and flags are compared directly because the constructor forbids null for them; every
            // other field gets a null-aware check.
            return this.atomValue.equals(that.atom())
                    && (this.idValue == null ? that.id() == null : this.idValue.equals(that.id()))
                    && (this.targetValue == null ? that.target() == null : this.targetValue.equals(that.target()))
                    && this.flagsValue.equals(that.flags())
                    && (this.optionsValue == null ? that.options() == null : this.optionsValue.equals(that.options()))
                    && (this.dropDownTextValue == null ? that.dropDownText() == null : this.dropDownTextValue.equals(that.dropDownText()))
                    && (this.relatedInputTextValue == null ? that.relatedInputText() == null : this.relatedInputTextValue.equals(that.relatedInputText()))
                    && (this.relatedVisibilityValue == null ? that.relatedVisibility() == null : this.relatedVisibilityValue.equals(that.relatedVisibility()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes fields in the same order as equals, multiplying by 1000003 and XOR-ing each hash,
        // with 0 for each null field. Equal elements therefore get equal hashes; int overflow
        // simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= atomValue.hashCode();
        h *= 1000003;
        h ^= (idValue == null) ? 0 : idValue.hashCode();
        h *= 1000003;
        h ^= (targetValue == null) ? 0 : targetValue.hashCode();
        h *= 1000003;
        h ^= flagsValue.hashCode();
        h *= 1000003;
        h ^= (optionsValue == null) ? 0 : optionsValue.hashCode();
        h *= 1000003;
        h ^= (dropDownTextValue == null) ? 0 : dropDownTextValue.hashCode();
        h *= 1000003;
        h ^= (relatedInputTextValue == null) ? 0 : relatedInputTextValue.hashCode();
        h *= 1000003;
        h ^= (relatedVisibilityValue == null) ? 0 : relatedVisibilityValue.hashCode();
        return h;
    }

    @Override
    public SpinnerElementBuilder toBuilder() {
        // Copies every value and ads, so building from an unchanged builder gives an equal element
        // that carries the same ads.
        return new SpinnerElementBuilderImpl(this);
    }

    static final class SpinnerElementBuilderImpl extends SpinnerElementBuilder {
        /**
         * Kept apart from the other values because no constructor takes it; build writes it into
         * the new element.
         */
        private AdLoader ads;

        @Override
        public SpinnerElementBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public SpinnerElement build() {
            // The cast gives access to the private ads field of the built element. newInstance
            // creates the object, and ads is applied afterwards.
            SpinnerElementValue element = (SpinnerElementValue) super.build();
            element.ads = ads;
            return element;
        }

        private Atom atomValue;
        private String idValue;
        private PageElement targetValue;
        private Flags flagsValue;
        private List<PageElement> optionsValue;
        private InputText dropDownTextValue;
        private input.InputText relatedInputTextValue;
        private Boolean relatedVisibilityValue;

        SpinnerElementBuilderImpl() {
        }

        /**
         * Reads through the accessors, so any SpinnerElement can be the source, and ads is copied
         * as well.
         */
        private SpinnerElementBuilderImpl(SpinnerElement source) {
            this.atomValue = source.atom();
            this.idValue = source.id();
            this.ads = source.ads();
            this.targetValue = source.target();
            this.flagsValue = source.flags();
            this.optionsValue = source.options();
            this.dropDownTextValue = source.dropDownText();
            this.relatedInputTextValue = source.relatedInputText();
            this.relatedVisibilityValue = source.relatedVisibility();
        }

        @Override
        public SpinnerElementBuilder atom(Atom atom) {
            // Null is rejected as soon as it is passed in; an atom that is never set is caught
            // later in newInstance.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atomValue = atom;
            return this;
        }

        @Override
        public SpinnerElementBuilder id(String id) {
            this.idValue = id;
            return this;
        }

        @Override
        public SpinnerElementBuilder target(PageElement target) {
            this.targetValue = target;
            return this;
        }

        @Override
        public SpinnerElementBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flagsValue = flags;
            return this;
        }

        @Override
        public SpinnerElementBuilder options(List<PageElement> options) {
            this.optionsValue = options;
            return this;
        }

        @Override
        public SpinnerElementBuilder dropDownText(InputText dropDownText) {
            this.dropDownTextValue = dropDownText;
            return this;
        }

        @Override
        public SpinnerElementBuilder relatedInputText(input.InputText relatedInputText) {
            this.relatedInputTextValue = relatedInputText;
            return this;
        }

        @Override
        public SpinnerElementBuilder relatedVisibility(Boolean relatedVisibility) {
            this.relatedVisibilityValue = relatedVisibility;
            return this;
        }

        @Override
        protected SpinnerElement newInstance() {
            // Lists every missing required value before failing; with neither atom nor flags set,
            // the message is "Missing required properties: atom flags".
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
            return new SpinnerSavedState(
                    this.atomValue,
                    this.idValue,
                    this.targetValue,
                    this.flagsValue,
                    this.optionsValue,
                    this.dropDownTextValue,
                    this.relatedInputTextValue,
                    this.relatedVisibilityValue);
        }
    }
}
