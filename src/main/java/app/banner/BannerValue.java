/*
 * Stores the seven values of a Banner as final fields and returns them through accessors that
 * carry the same JSON key names as the abstract declarations. The constructor rejects a null atom,
 * flags or image address, while ads, id, target and options may be null. equals and hashCode
 * follow that split, guarding only the fields that can be null.
 */
package app.banner;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class BannerValue extends Banner {

    /**
     * Checks run in parameter order, so when several required values are null the exception names
     * the first: atom, then flags, then imageUrl. The options list is kept as the same reference
     * the caller passed, so later changes to that list show through options().
     */
    BannerValue(
            AdLoader ads,
            Atom atom,

            String id,
            PageElement target,
            Flags flags,
            List<PageElement> component,

            String imageUrl

    ) {
        this.adsValue = ads;
        if (atom == null) {
            throw new NullPointerException("Null atom");
        }
        this.atomValue = atom;
        this.bannerId = id;
        this.targetValue = target;
        if (flags == null) {
            throw new NullPointerException("Null flags");
        }
        this.flagsValue = flags;
        this.optionList = component;
        if (imageUrl == null) {
            throw new NullPointerException("Null imageUrl");
        }
        this.imageUrlValue = imageUrl;
    }

    private final AdLoader adsValue;
    private final Atom atomValue;
    private final String bannerId;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionList;
    private final String imageUrlValue;

    @Override
    @SerializedName("ads")
    public AdLoader ads() {
        return this.adsValue;
    }

    @Override
    @SerializedName(alternate = "atom", value = "e_a")
    public Atom atom() {
        return this.atomValue;
    }

    @Override
    @SerializedName(alternate = "id", value = "e_i")
    public String id() {
        return this.bannerId;
    }

    @Override
    @SerializedName(alternate = "target", value = "e_t")
    public PageElement target() {
        return this.targetValue;
    }

    @Override
    @SerializedName(alternate = "flags", value = "e_f")
    public Flags flags() {
        return this.flagsValue;
    }

    @Override
    @SerializedName(alternate = "options", value = "e_o")
    public List<PageElement> options() {
        return this.optionList;
    }

    @Override
    @SerializedName(alternate = "url", value = "u")
    public String imageUrl() {
        return this.imageUrlValue;
    }

    @Override
    public String toString() {
        return "Banner{"
                + "ads=" + adsValue + ", "
                + "atom=" + atomValue + ", "
                + "id=" + bannerId + ", "
                + "target=" + targetValue + ", "
                + "flags=" + flagsValue + ", "
                + "options=" + optionList + ", "
                + "imageUrl=" + imageUrlValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Banner and reads its accessors; for a nullable field two nulls count as
        // equal, while required fields are compared directly because the constructor has ruled out
        // null.
        if (o instanceof Banner) {
            Banner that = (Banner) o;
            return ((this.adsValue == null) ? (that.ads() == null) : this.adsValue.equals(that.ads()))
                    && (this.atomValue.equals(that.atom()))
                    && ((this.bannerId == null) ? (that.id() == null) : this.bannerId.equals(that.id()))
                    && ((this.targetValue == null) ? (that.target() == null) : this.targetValue.equals(that.target()))
                    && (this.flagsValue.equals(that.flags()))
                    && ((this.optionList == null) ? (that.options() == null) : this.optionList.equals(that.options()))
                    && (this.imageUrlValue.equals(that.imageUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the seven fields in the same order as equals, each round multiplying by 1000003
        // and XORing in the field's hash; a null field adds 0, so objects that equals treats as
        // equal hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (adsValue == null) ? 0 : adsValue.hashCode();
        h$ *= 1000003;
        h$ ^= atomValue.hashCode();
        h$ *= 1000003;
        h$ ^= (bannerId == null) ? 0 : bannerId.hashCode();
        h$ *= 1000003;
        h$ ^= (targetValue == null) ? 0 : targetValue.hashCode();
        h$ *= 1000003;
        h$ ^= flagsValue.hashCode();
        h$ *= 1000003;
        h$ ^= (optionList == null) ? 0 : optionList.hashCode();
        h$ *= 1000003;
        h$ ^= imageUrlValue.hashCode();
        return h$;
    }

}
