/*
 * Holds the fixed values behind one LottieAnimSet: ad loader, atom, id, target, flags, options, an
 * active and a deactive LottieSource, and an optional isActiveItem. The constructor and the
 * Builder reject null for atom, flags, activeAnim and deactiveAnim, while the other five values
 * may be null. Each accessor carries a SerializedName with a short primary JSON key. equals and
 * hashCode cover every field through the LottieAnimSet accessors. toBuilder copies the values into
 * a Builder whose newInstance produces a ParcelableAdItemValue.
 */
package app.ads3;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class BaseLottieAnimation

        extends LottieAnimSet {

    private final AdLoader adsConfig;
    private final Atom atomValue;
    private final String animId;
    private final PageElement navTarget;
    private final Flags animFlags;
    private final List<PageElement> optionList;
    private final LottieSource activeEntry;
    private final LottieSource deactiveEntry;
    /**
     * Boxed, so null is a legal, unset value and is stored as given.
     */
    private final Boolean activeItem;

    BaseLottieAnimation(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            LottieSource activeAnim,
            LottieSource deactiveAnim,
            Boolean isActiveItem
    ) {
        this.adsConfig = ads;
        // Required values are checked as they are assigned. A null atom therefore throws before
        // flags is examined, and the message names only the first missing value.
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atomValue = atom;
        this.animId = id;
        this.navTarget = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.animFlags = flags;
        this.optionList = options;
        if (activeAnim == null) {
            throw new NullPointerException("Null activeAnim");
        }
        this.activeEntry = activeAnim;
        if (deactiveAnim == null) {
            throw new NullPointerException("Null deactiveAnim");
        }
        this.deactiveEntry = deactiveAnim;
        this.activeItem = isActiveItem;
    }

    /**
     * Under SerializedName, value is the key written on output, and any alternate is also accepted
     * on input. ads has only its single key.
     */
    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return adsConfig;
    }

    /**
     * Written as e_a and read from either e_a or atom. The accessors below follow the same
     * short-key, long-alternate pattern.
     */
    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return atomValue;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return animId;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return navTarget;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return animFlags;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return optionList;
    }

    @Override
    @SerializedName(alternate = "active_anim", value = "aa")
    public LottieSource activeAnim() {
        return activeEntry;
    }

    @Override
    @SerializedName(alternate = "deactive_anim", value = "da")
    public LottieSource deactiveAnim() {
        return deactiveEntry;
    }

    @Override
    @SerializedName(alternate = "is_active_item", value = "iai")
    public Boolean isActiveItem() {
        return activeItem;
    }

    /**
     * The label reads LottieAnimation rather than the class name. Null fields print as "null".
     */
    @Override
    public String toString() {
        return "LottieAnimation{" +
                "ads=" + adsConfig + ", " +
                "atom=" + atomValue + ", " +
                "id=" + animId + ", " +
                "target=" + navTarget + ", " +
                "flags=" + animFlags + ", " +
                "options=" + optionList + ", " +
                "activeAnim=" + activeEntry + ", " +
                "deactiveAnim=" + deactiveEntry + ", " +
                "isActiveItem=" + activeItem +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LottieAnimSet and reads the other side through its accessors, so two
        // different implementations with equal values compare equal. Nullable fields use a
        // null-safe comparison. Required fields call equals directly because the constructor has
        // ruled out null for them.
        if (o instanceof LottieAnimSet) {
            LottieAnimSet that = (LottieAnimSet) o;
            return ((this.adsConfig == null) ? (that.ads() == null) : this.adsConfig.equals(that.ads()))
                    && this.atomValue.equals(that.atom())
                    && ((this.animId == null) ? (that.id() == null) : this.animId.equals(that.id()))
                    && ((this.navTarget == null) ? (that.target() == null) : this.navTarget.equals(that.target()))
                    && this.animFlags.equals(that.flags())
                    && ((this.optionList == null) ? (that.options() == null) : this.optionList.equals(that.options()))
                    && this.activeEntry.equals(that.activeAnim())
                    && this.deactiveEntry.equals(that.deactiveAnim())
                    && ((this.activeItem == null) ? (that.isActiveItem() == null) : this.activeItem.equals(that.isActiveItem()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1000003, then for each field XORs in its hash and multiplies by 1000003,
        // wrapping on int overflow. A null field contributes 0, so with ads null, h is still
        // 1000003 before the first multiply. The result is consistent with equals because both
        // cover the same nine values.
        int h = 1000003;
        h ^= (adsConfig == null) ? 0 : this.adsConfig.hashCode();
        h *= 1000003;
        h ^= this.atomValue.hashCode();
        h *= 1000003;
        h ^= (animId == null) ? 0 : this.animId.hashCode();
        h *= 1000003;
        h ^= (navTarget == null) ? 0 : this.navTarget.hashCode();
        h *= 1000003;
        h ^= this.animFlags.hashCode();
        h *= 1000003;
        h ^= (optionList == null) ? 0 : this.optionList.hashCode();
        h *= 1000003;
        h ^= this.activeEntry.hashCode();
        h *= 1000003;
        h ^= this.deactiveEntry.hashCode();
        h *= 1000003;
        h ^= (activeItem == null) ? 0 : this.activeItem.hashCode();
        return h;
    }

    /**
     * Copies this object's values into a new Builder. Setters on that builder never touch the
     * final fields here.
     */
    @Override
    public LottieAnimBuilder toBuilder() {
        return new BaseLottieAnimation.Builder(this);
    }

    /**
     * Collects values one at a time for a new LottieAnimSet. Required values are checked when they
     * are set and again in newInstance, because a builder can start with them still null.
     */
    static final class Builder extends LottieAnimBuilder {

        private AdLoader ads;
        private Atom atom;
        private String id;
        private PageElement target;
        private Flags flags;
        private List<PageElement> options;
        private LottieSource activeAnim;
        private LottieSource deactiveAnim;
        private Boolean isActiveItem;

        /**
         * Starts with every value null, so all four required setters must be called before
         * newInstance succeeds.
         */
        Builder() {
        }

        /**
         * Reads through accessors, so any LottieAnimSet can seed the builder, and its required
         * values arrive already set.
         */
        private Builder(LottieAnimSet source) {
            this.ads = source.ads();
            this.atom = source.atom();
            this.id = source.id();
            this.target = source.target();
            this.flags = source.flags();
            this.options = source.options();
            this.activeAnim = source.activeAnim();
            this.deactiveAnim = source.deactiveAnim();
            this.isActiveItem = source.isActiveItem();
        }

        @Override
        public LottieAnimBuilder ads(AdLoader ads) {
            this.ads = ads;
            return this;
        }

        @Override
        public LottieAnimBuilder atom(Atom atom) {
            // Fails at once on null, whereas ads, id, target, options and isActiveItem accept
            // null.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atom = atom;
            return this;
        }

        @Override
        public LottieAnimBuilder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public LottieAnimBuilder target(PageElement target) {
            this.target = target;
            return this;
        }

        @Override
        public LottieAnimBuilder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flags = flags;
            return this;
        }

        @Override
        public LottieAnimBuilder options(List<PageElement> options) {
            this.options = options;
            return this;
        }

        @Override
        public LottieAnimBuilder activeAnim(LottieSource activeAnim) {
            if (activeAnim == null) {
                throw new NullPointerException("Null activeAnim");
            }
            this.activeAnim = activeAnim;
            return this;
        }

        @Override
        public LottieAnimBuilder deactiveAnim(LottieSource deactiveAnim) {
            if (deactiveAnim == null) {
                throw new NullPointerException("Null deactiveAnim");
            }
            this.deactiveAnim = deactiveAnim;
            return this;
        }

        @Override
        public LottieAnimBuilder isActiveItem(Boolean isActiveItem) {
            this.isActiveItem = isActiveItem;
            return this;
        }

        @Override
        protected LottieAnimSet newInstance() {
            // Lists every missing name, not just the first. For example, with atom and
            // deactiveAnim unset the message is "Missing required properties: atom deactiveAnim".
            String missing = "";
            if (this.atom == null) {
                missing += " atom";
            }
            if (this.flags == null) {
                missing += " flags";
            }
            if (this.activeAnim == null) {
                missing += " activeAnim";
            }
            if (this.deactiveAnim == null) {
                missing += " deactiveAnim";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ParcelableAdItemValue(
                    this.ads,
                    this.atom,
                    this.id,
                    this.target,
                    this.flags,
                    this.options,
                    this.activeAnim,
                    this.deactiveAnim,
                    this.isActiveItem);
        }
    }
}
