/*
 * Stores the ten values of a CountDownBanner2 as final fields and returns them through accessors
 * carrying the same JSON key names. The constructor throws NullPointerException for a null atom,
 * flags, title, campaign image or background, and accepts null for ads, id, target and options.
 * equals and hashCode guard only the nullable fields. The primitive end time is compared by value
 * and folded into the hash from both of its 32-bit halves.
 */
package app.banner;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class CountDownBannerValue extends CountDownBanner2 {


    /**
     * Null checks follow parameter order, so the first missing required value is the one reported:
     * atom, flags, title, campaignUrl, then background. endTime has no check, so any long is
     * accepted, including zero or negative values. The options list is stored as the reference
     * passed in.
     */
    CountDownBannerValue(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,

            Flags flags,
            List<PageElement> options,

            TextEntity title,
            long endTime,
            String campaignUrl,
            String background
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
        this.optionList = options;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.titleValue = title;
        this.endTimeMillis = endTime;
        if (campaignUrl == null) {
            throw new NullPointerException("Null campaignUrl");
        }
        this.campaignUrlValue = campaignUrl;
        if (background == null) {
            throw new NullPointerException("Null background");
        }
        this.backgroundValue = background;
    }

    private final AdLoader adsValue;
    private final Atom atomValue;
    private final String bannerId;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionList;
    private final TextEntity titleValue;
    /**
     * Returned unchanged by endTime(); equals compares it with == and hashCode folds its two
     * halves, so two banners that differ only in this value are unequal.
     */
    private final long endTimeMillis;
    private final String campaignUrlValue;
    private final String backgroundValue;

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
    @SerializedName(alternate = "count_down_title", value = "t")
    public TextEntity title() {
        return this.titleValue;
    }

    @Override
    @SerializedName(alternate = "end_time", value = "e")
    public long endTime() {
        return this.endTimeMillis;
    }

    @Override
    @SerializedName(alternate = "campaign_image", value = "c")
    public String campaignUrl() {
        return this.campaignUrlValue;
    }

    @Override
    @SerializedName(alternate = "background_image", value = "b")
    public String background() {
        return this.backgroundValue;
    }

    @Override
    public String toString() {
        return "BannerCountDown{"
                + "ads=" + adsValue + ", "
                + "atom=" + atomValue + ", "
                + "id=" + bannerId + ", "
                + "target=" + targetValue + ", "
                + "flags=" + flagsValue + ", "
                + "options=" + optionList + ", "
                + "title=" + titleValue + ", "
                + "endTime=" + endTimeMillis + ", "
                + "campaignUrl=" + campaignUrlValue + ", "
                + "background=" + backgroundValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any CountDownBanner2 and reads its accessors; nullable fields match when both
        // are null, and endTime is compared with == since it is a primitive long.
        if (o instanceof CountDownBanner2) {
            CountDownBanner2 that = (CountDownBanner2) o;
            return ((this.adsValue == null) ? (that.ads() == null) : this.adsValue.equals(that.ads()))
                    && (this.atomValue.equals(that.atom()))
                    && ((this.bannerId == null) ? (that.id() == null) : this.bannerId.equals(that.id()))
                    && ((this.targetValue == null) ? (that.target() == null) : this.targetValue.equals(that.target()))
                    && (this.flagsValue.equals(that.flags()))
                    && ((this.optionList == null) ? (that.options() == null) : this.optionList.equals(that.options()))
                    && (this.titleValue.equals(that.title()))
                    && (this.endTimeMillis == that.endTime())
                    && (this.campaignUrlValue.equals(that.campaignUrl()))
                    && (this.backgroundValue.equals(that.background()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme over all ten fields in the order
        // equals uses, and a null field contributes 0.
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
        h$ ^= titleValue.hashCode();
        h$ *= 1000003;
        // Folds the long to an int by XORing its high 32 bits into its low 32 bits, and the
        // compound ^= narrows the result back to int. For endTime 4294967298 (2^32 + 2), the shift
        // gives 1, 1 ^ 4294967298 is 4294967299, and its low 32 bits contribute 3.
        h$ ^= (endTimeMillis >>> 32) ^ endTimeMillis;
        h$ *= 1000003;
        h$ ^= campaignUrlValue.hashCode();
        h$ *= 1000003;
        h$ ^= backgroundValue.hashCode();
        return h$;
    }


}
