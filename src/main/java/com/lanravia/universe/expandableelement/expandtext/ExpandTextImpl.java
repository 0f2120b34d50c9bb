/*
 * Holds the data of an ExpandTextModel: an atom, an optional id and target, flags, an optional
 * options list, a text, and optional more and less texts. Atom, flags and text are required, and
 * the constructor enforces this on every path: the Builder, the JSON adapter and the Parcel
 * creator. The @SerializedName annotations record the short JSON key and the long alternate for
 * each property, matching the keys ExpandTextAdapterBase reads. A separate AdLoader is attached
 * only by Builder.build and takes no part in equals, hashCode or toString.
 */
package com.lanravia.universe.expandableelement.expandtext;

import app.ads4.AdLoader;
import com.google.gson.annotations.SerializedName;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class ExpandTextImpl extends ExpandTextModel {

    /**
     * Not final and not a constructor argument; Builder.build sets it after construction. It is
     * never read by equals, hashCode or toString.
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
    private final TextEntity text;
    private final TextEntity moreText;
    private final TextEntity lessText;

    /**
     * The null checks here repeat the Builder's checks, so models created from JSON or a Parcel
     * also fail fast. The other five values are stored as given and may be null.
     */
    ExpandTextImpl(
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            TextEntity text,
            TextEntity moreText,
            TextEntity lessText) {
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
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.text = text;
        this.moreText = moreText;
        this.lessText = lessText;
    }

    /**
     * "e_a" is the name used for output, and "atom" is also accepted on input; each accessor below
     * follows the same pattern.
     */
    @SerializedName(value = "e_a", alternate = {"atom"})
    @Override
    public Atom atom() {
        return atom;
    }

    @SerializedName(value = "e_i", alternate = {"id"})
    @Override
    public String id() {
        return id;
    }

    @SerializedName(value = "e_t", alternate = {"target"})
    @Override
    public PageElement target() {
        return target;
    }

    @SerializedName(value = "e_f", alternate = {"flags"})
    @Override
    public Flags flags() {
        return flags;
    }

    @SerializedName(value = "e_o", alternate = {"options"})
    @Override
    public List<PageElement> options() {
        return options;
    }

    @SerializedName(value = "t", alternate = {"text"})
    @Override
    public TextEntity text() {
        return text;
    }

    @SerializedName(value = "mt", alternate = {"more_text"})
    @Override
    public TextEntity moreText() {
        return moreText;
    }

    @SerializedName(value = "lt", alternate = {"less_text"})
    @Override
    public TextEntity lessText() {
        return lessText;
    }

    @Override
    public String toString() {
        return "ExpandText{" +
                "atom=" + atom +
                ", id=" + id +
                ", target=" + target +
                ", flags=" + flags +
                ", options=" + options +
                ", text=" + text +
                ", moreText=" + moreText +
                ", lessText=" + lessText +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Works against any ExpandTextModel through its accessors; required fields are compared
        // directly, and nullable ones treat two nulls as equal.
        if (o instanceof ExpandTextModel) {
            ExpandTextModel that = (ExpandTextModel) o;
            return (this.atom.equals(that.atom()))
                    && (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && (this.target == null ? that.target() == null : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && (this.options == null ? that.options() == null : this.options.equals(that.options()))
                    && (this.text.equals(that.text()))
                    && (this.moreText == null ? that.moreText() == null : this.moreText.equals(that.moreText()))
                    && (this.lessText == null ? that.lessText() == null : this.lessText.equals(that.lessText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-then-xor scheme as equals' fields. A null optional field adds 0,
        // so a model with id null and one whose id hashes to 0 differ only through equals.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= atom.hashCode();
        h$ *= 1000003;
        h$ ^= (id == null) ? 0 : id.hashCode();
        h$ *= 1000003;
        h$ ^= (target == null) ? 0 : target.hashCode();
        h$ *= 1000003;
        h$ ^= flags.hashCode();
        h$ *= 1000003;
        h$ ^= (options == null) ? 0 : options.hashCode();
        h$ *= 1000003;
        h$ ^= text.hashCode();
        h$ *= 1000003;
        h$ ^= (moreText == null) ? 0 : moreText.hashCode();
        h$ *= 1000003;
        h$ ^= (lessText == null) ? 0 : lessText.hashCode();
        return h$;
    }

    /**
     * Records the ads value alongside the model properties, because ads is not a constructor
     * argument and has to be set on the finished object.
     */
    static final class Builder extends ExpandTextModel.Builder {
        private AdLoader ads;

        @Override
        public ExpandTextModel.Builder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public ExpandTextModel build() {
            // The cast relies on super.build() returning the object from newInstance, which is
            // always an ExpandTextParcel and therefore an ExpandTextImpl.
            ExpandTextImpl element = (ExpandTextImpl) super.build();
            element.ads = ads;
            return element;
        }

        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private TextEntity text;
        private TextEntity moreText;
        private TextEntity lessText;
        Builder() {
        }
        @Override
        public ExpandTextModel.Builder atom(Atom atom) {
            // Only atom, flags and text reject null in their setters; the other properties may be
            // cleared by passing null.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }
        @Override
        public ExpandTextModel.Builder id(String id) {
            this.id = id;
            return this;
        }
        @Override
        public ExpandTextModel.Builder target(PageElement target) {
            this.target = target;
            return this;
        }
        @Override
        public ExpandTextModel.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }
        @Override
        public ExpandTextModel.Builder options(List<PageElement> options) {
            this.options = options;
            return this;
        }
        @Override
        public ExpandTextModel.Builder text(TextEntity text) {
            if (text == null) {
                throw new NullPointerException("Null text");
            }
            this.text = text;
            return this;
        }
        @Override
        public ExpandTextModel.Builder moreText(TextEntity moreText) {
            this.moreText = moreText;
            return this;
        }
        @Override
        public ExpandTextModel.Builder lessText(TextEntity lessText) {
            this.lessText = lessText;
            return this;
        }
        @Override
        protected ExpandTextModel newInstance() {
            // Lists every required property that is unset. With only atom set, the message is
            // "Missing required properties: flags text".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.text == null) {
                missing += " text";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ExpandTextParcel(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.text,
                    this.moreText,
                    this.lessText);
        }
    }

}
