/*
 * Holds the immutable fields of a space element: an atom, id, target, flags, a list of option
 * elements, width and height space values and two match flags. The constructor rejects a null atom
 * or flags, and every other field may stay null. Equality works against any SpaceSpec through its
 * accessors, and hashCode mixes the same fields, so values built by different implementations can
 * still compare equal. The nested builder gathers the fields one setter at a time and hands them
 * to the concrete SpaceValue once both required ones are present.
 */
package app.space;

import app.ads4.AdLoader;

import com.google.gson.annotations.SerializedName;
import com.lanravia.universe.core.atom.Atom;

import app.flag.Flags;
import app.target.PageElement;

import java.util.List;

/**
 * Abstract so that the concrete SpaceValue, reached through SpaceModel, is the type actually
 * created, both by the builder and by the JSON adapter.
 */
@SuppressWarnings("WeakerAccess")
abstract
class SpaceBase extends SpaceSpec {

    /** Ad slot of the element; this element's JSON carries none, so it stays null. */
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
    private final Integer widthSpace;
    private final Integer heightSpace;
    private final Boolean isMatchHeight;
    private final Boolean isMatchWidth;

    /**
     * Atom and flags are checked before they are assigned, so an instance can never exist with
     * either one null. The later methods depend on this and call atom and flags without a null
     * check. The other values, including the options list reference, are stored exactly as passed.
     */
    SpaceBase(Atom atom, String id, PageElement target, Flags flags, List<PageElement> options, Integer widthSpace, Integer heightSpace, Boolean isMatchHeight, Boolean isMatchWidth) {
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
        this.widthSpace = widthSpace;
        this.heightSpace = heightSpace;
        this.isMatchHeight = isMatchHeight;
        this.isMatchWidth = isMatchWidth;
    }

    /**
     * Each accessor pairs a short key with a longer alternate, for example "e_a" and "atom". These
     * are the same key pairs that SpaceModel's adapter writes and accepts.
     */
    @SerializedName(value = "e_a", alternate = "atom")
    @Override
    public Atom atom() {
        return this.atom;
    }

    @SerializedName(value = "e_i", alternate = "id")
    @Override
    public String id() {
        return this.id;
    }

    @SerializedName(value = "e_t", alternate = "target")
    @Override
    public PageElement target() {
        return this.target;
    }

    @SerializedName(value = "e_f", alternate = "flags")
    @Override
    public Flags flags() {
        return this.flags;
    }

    @SerializedName(value = "e_o", alternate = "options")
    @Override
    public List<PageElement> options() {
        return this.options;
    }

    @SerializedName(value = "ws", alternate = "width_space")
    @Override
    public Integer widthSpace() {
        return widthSpace;
    }

    @SerializedName(value = "hs", alternate = "height_space")
    @Override
    public Integer heightSpace() {
        return heightSpace;
    }

    @SerializedName(value = "mh", alternate = "is_match_height")
    @Override
    public Boolean isMatchHeight() {
        return isMatchHeight;
    }

    @SerializedName(value = "mw", alternate = "is_match_width")
    @Override
    public Boolean isMatchWidth() {
        return isMatchWidth;
    }

    /**
     * The label is "Space{" and not the class name, so the text looks the same whichever subclass
     * produced it.
     */
    @Override
    public String toString() {
        return "Space{"
                + "atom=" + atom + ", "
                + "id=" + id + ", "
                + "target=" + target + ", "
                + "flags=" + flags + ", "
                + "options=" + options + ", "
                + "widthSpace=" + widthSpace + ", "
                + "heightSpace=" + heightSpace + ", "
                + "isMatchHeight=" + isMatchHeight + ", "
                + "isMatchWidth=" + isMatchWidth
                + "}";
    }

    /**
     * Any SpaceSpec is accepted, not only this class, and the other side is read through its
     * accessors. Atom and flags are compared directly because this side can never hold null for
     * them. Every other field counts as equal when both sides are null or when equals holds.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SpaceSpec) {
            SpaceSpec that = (SpaceSpec) o;
            return (this.atom.equals(that.atom()))
                    && ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                    && ((this.target == null) ? (that.target() == null) : this.target.equals(that.target()))
                    && (this.flags.equals(that.flags()))
                    && ((this.options == null) ? (that.options() == null) : this.options.equals(that.options()))
                    && ((this.widthSpace == null) ? (that.widthSpace() == null) : this.widthSpace.equals(that.widthSpace()))
                    && ((this.heightSpace == null) ? (that.heightSpace() == null) : this.heightSpace.equals(that.heightSpace()))
                    && ((this.isMatchHeight == null) ? (that.isMatchHeight() == null) : this.isMatchHeight.equals(that.isMatchHeight()))
                    && ((this.isMatchWidth == null) ? (that.isMatchWidth() == null) : this.isMatchWidth.equals(that.isMatchWidth()));
        }
        return false;
    }

    /**
     * Starts at 1, and for each field multiplies by 1000003 and then XORs in the field's hash,
     * using 0 for null. For example, the first step gives 1 * 1000003 = 1000003, which is then
     * XORed with the atom's hash. Field order changes the result, and the fields are the same ones
     * equals compares, so equal values hash alike. Int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.atom.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (target == null) ? 0 : this.target.hashCode();
        h *= 1000003;
        h ^= this.flags.hashCode();
        h *= 1000003;
        h ^= (options == null) ? 0 : this.options.hashCode();
        h *= 1000003;
        h ^= (widthSpace == null) ? 0 : this.widthSpace.hashCode();
        h *= 1000003;
        h ^= (heightSpace == null) ? 0 : this.heightSpace.hashCode();
        h *= 1000003;
        h ^= (isMatchHeight == null) ? 0 : this.isMatchHeight.hashCode();
        h *= 1000003;
        h ^= (isMatchWidth == null) ? 0 : this.isMatchWidth.hashCode();
        return h;
    }

    /**
     * All fields start null. The atom and flags setters throw at once on null, so a bad argument
     * fails at the call that passed it. newInstance catches the case where a setter was never
     * called at all.
     */
    static final class SpaceBuilder extends SpaceSpec.SpaceSpecBuilder {
        private AdLoader ads;

        /**
         * Kept on the builder only: this element's constructor has no ad slot, so ads() of the
         * built element stays null.
         */
        @Override
        public SpaceSpec.SpaceSpecBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private Integer widthSpace;
        private Integer heightSpace;
        private Boolean isMatchHeight;
        private Boolean isMatchWidth;

        @Override
        public SpaceSpec.SpaceSpecBuilder atom(Atom atom) {
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public SpaceSpec.SpaceSpecBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public SpaceSpec.SpaceSpecBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public SpaceSpec.SpaceSpecBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public SpaceSpec.SpaceSpecBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public SpaceSpec.SpaceSpecBuilder widthSpace(Integer widthSpace) {
            this.widthSpace = widthSpace;
            return this;
        }

        @Override
        public SpaceSpec.SpaceSpecBuilder heightSpace(Integer heightSpace) {
            this.heightSpace = heightSpace;
            return this;
        }

        @Override
        public SpaceSpec.SpaceSpecBuilder isMatchHeight(Boolean isMatchHeight) {
            this.isMatchHeight = isMatchHeight;
            return this;
        }

        @Override
        public SpaceSpec.SpaceSpecBuilder isMatchWidth(Boolean isMatchWidth) {
            this.isMatchWidth = isMatchWidth;
            return this;
        }

        /**
         * Every missing required name is collected before throwing. For example, if neither atom
         * nor flags was set, the message is "Missing required properties: atom flags". Because of
         * this check, the SpaceValue constructor never sees a null atom or flags from here.
         */
        @Override
        protected SpaceSpec newInstance() {
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new SpaceValue(
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.widthSpace,
                    this.heightSpace,
                    this.isMatchHeight,
                    this.isMatchWidth);
        }
    }
}
