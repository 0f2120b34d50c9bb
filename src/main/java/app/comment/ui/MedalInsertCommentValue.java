/*
 * Holds the seven properties of a comment-insert element in final fields and gives them value
 * semantics. equals compares against any MedalInsertComment through its accessors, and hashCode
 * combines the same fields. Atom, flags and insertUrl are required and rejected when null, both in
 * the constructor and in the builder setters; the other properties may be null. The nested builder
 * collects properties, or copies them from an existing instance for toBuilder. Its newInstance
 * reports every missing required property at once before creating the parcelable subclass.
 */
package app.comment.ui;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

abstract class MedalInsertCommentValue extends MedalInsertComment {

    private final AdLoader adsValue;
    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;
    private final String insertUrlValue;

    /**
     * Throws NullPointerException naming the first null among atom, flags and insertUrl, checked
     * in that order. ads, id, target and options may be null, and the options list reference is
     * stored as passed in.
     */
    MedalInsertCommentValue(AdLoader ads, Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, String insertUrl) {
        this.adsValue = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        } else {
            this.atomValue = atom;
            this.idValue = id;
            this.targetValue = target;
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flagsValue = flags;
                this.optionsValue = options;
                if (insertUrl == null) {
                    throw new NullPointerException("Null insertUrl");
                } else {
                    this.insertUrlValue = insertUrl;
                }
            }
        }
    }

    @SerializedName("ads")
    public AdLoader ads() {
        return this.adsValue;
    }

    /**
     * Each annotation names a primary key and an alternate, matching the pair of keys the type
     * adapter writes and accepts for this property.
     */
    @SerializedName(
            value = "e_a",
            alternate = {"atom"}
    )
    public Atom atom() {
        return this.atomValue;
    }

    @SerializedName(
            value = "e_i",
            alternate = {"id"}
    )
    public String id() {
        return this.idValue;
    }

    @SerializedName(
            value = "e_t",
            alternate = {"target"}
    )
    public PageElement target() {
        return this.targetValue;
    }

    @SerializedName(
            value = "e_f",
            alternate = {"flags"}
    )
    public Flags flags() {
        return this.flagsValue;
    }

    @SerializedName(
            value = "e_o",
            alternate = {"options"}
    )
    public List<PageElement> options() {
        return this.optionsValue;
    }

    /**
     * insertUrl has no annotation; its JSON key is the plain name the type adapter uses.
     */
    public String insertUrl() {
        return this.insertUrlValue;
    }

    public String toString() {
        return "MedalInsertComment{ads=" + this.adsValue + ", atom=" + this.atomValue + ", id=" + this.idValue + ", target=" + this.targetValue + ", flags=" + this.flagsValue + ", options=" + this.optionsValue + ", insertUrl=" + this.insertUrlValue + "}";
    }

    /**
     * Any MedalInsertComment can be equal, not only this class, because the other side is read
     * through its accessors. Nullable fields match only null to null; required fields call equals
     * directly, since they are never null here.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof MedalInsertComment) {
                MedalInsertComment that = (MedalInsertComment) o;
                return (this.adsValue == null ? that.ads() == null : this.adsValue.equals(that.ads())) && this.atomValue.equals(that.atom()) && (this.idValue == null ? that.id() == null : this.idValue.equals(that.id())) && (this.targetValue == null ? that.target() == null : this.targetValue.equals(that.target())) && this.flagsValue.equals(that.flags()) && (this.optionsValue == null ? that.options() == null : this.optionsValue.equals(that.options())) && this.insertUrlValue.equals(that.insertUrl());
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, with null counting as
        // 0. With ads null, the first step gives 1 * 1000003 ^ 0 = 1000003. Overflow simply wraps,
        // and equal instances hash equal.
        int h = 1;
        h = h * 1000003 ^ (this.adsValue == null ? 0 : this.adsValue.hashCode());
        h = h * 1000003 ^ this.atomValue.hashCode();
        h = h * 1000003 ^ (this.idValue == null ? 0 : this.idValue.hashCode());
        h = h * 1000003 ^ (this.targetValue == null ? 0 : this.targetValue.hashCode());
        h = h * 1000003 ^ this.flagsValue.hashCode();
        h = h * 1000003 ^ (this.optionsValue == null ? 0 : this.optionsValue.hashCode());
        h = h * 1000003 ^ this.insertUrlValue.hashCode();
        return h;
    }

    /**
     * Returns a builder pre-filled with this instance's values, so a copy can change one property
     * and keep the rest.
     */
    public MedalInsertComment.MedalInsertCommentBuilder toBuilder() {
        return new MedalInsertCommentValueBuilder(this);
    }

    /**
     * A mutable builder whose fields start null. The required properties are checked when their
     * setters run and again in newInstance.
     */
    static final class MedalInsertCommentValueBuilder extends MedalInsertCommentBuilder {

        private AdLoader adsValue;
        private Atom atomValue;
        private String idValue;
        private PageElement targetValue;
        private Flags flagsValue;
        private List<PageElement> optionsValue;
        private String insertUrlValue;

        /**
         * The empty builder that MedalInsertComment.builder starts from before setting the atom
         * and flags.
         */
        MedalInsertCommentValueBuilder() {}

        private MedalInsertCommentValueBuilder(MedalInsertComment source) {
            this.adsValue = source.ads();
            this.atomValue = source.atom();
            this.idValue = source.id();
            this.targetValue = source.target();
            this.flagsValue = source.flags();
            this.optionsValue = source.options();
            this.insertUrlValue = source.insertUrl();
        }

        public MedalInsertCommentBuilder ads(AdLoader ads) {
            this.adsValue = ads;
            return this;
        }

        /**
         * Required setters reject null right away, so the exception is thrown at the faulty call
         * rather than later.
         */
        public MedalInsertCommentBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            } else {
                this.atomValue = atom;
                return this;
            }
        }

        public MedalInsertCommentBuilder id(String id) {
            this.idValue = id;
            return this;
        }

        public MedalInsertCommentBuilder target(PageElement target) {
            this.targetValue = target;
            return this;
        }

        public MedalInsertCommentBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            } else {
                this.flagsValue = flags;
                return this;
            }
        }

        public MedalInsertCommentBuilder options(List<PageElement> options) {
            this.optionsValue = options;
            return this;
        }

        public MedalInsertCommentBuilder insertUrl(String insertUrl) {
            if (insertUrl == null) {
                throw new NullPointerException("Null insertUrl");
            } else {
                this.insertUrlValue = insertUrl;
                return this;
            }
        }

        /**
         * Collects every missing required property before failing, so one message lists them all.
         * For example, a builder from builder() with no insertUrl throws "Missing required
         * properties: insertUrl".
         */
        protected MedalInsertComment newInstance() {
            String missing = "";
            if (this.atomValue == null) {
                missing = missing + " atom";
            }

            if (this.flagsValue == null) {
                missing = missing + " flags";
            }

            if (this.insertUrlValue == null) {
                missing = missing + " insertUrl";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new ParcelableMedalInsertComment(this.adsValue, this.atomValue, this.idValue, this.targetValue, this.flagsValue, this.optionsValue, this.insertUrlValue);
            }
        }
    }
}
