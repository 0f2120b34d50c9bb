/*
 * Stores the eleven values of a CountDownBanner, including a ranking and an optional subtitle, as
 * final fields and returns them through accessors carrying the JSON key names. The constructor
 * throws NullPointerException for a null atom, flags, title, rank or background. It lets ads, id,
 * target, options and subtitle be null. equals compares against any CountDownBanner through its
 * accessors, and hashCode folds the same fields in the same order, giving 0 for each null.
 */
package app.banner;

import com.google.gson.annotations.SerializedName;
import app.ads4.AdLoader;
import app.target.PageElement;
import app.flag.Flags;

import com.lanravia.medal.universe.leagueforecast.Ranking;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.text.TextEntity;

import java.util.List;

abstract class RankBannerCountDownValue extends CountDownBanner {


    /**
     * Required values are checked in parameter order, so with several nulls the exception names
     * the first of atom, flags, title, rank and background. Unlike title, rank and background,
     * subtitle is optional, and endTime takes any long without checks. The options list is stored
     * as the reference passed in.
     */
    RankBannerCountDownValue(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,

            Flags flags,
            List<PageElement> options,

            TextEntity title,
            long endTime,
            TextEntity subtitle,
            Ranking rank,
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
        // No null check here, so subtitle is optional; equals and hashCode guard it the same way
        // as ads, id, target and options.
        this.subtitleValue = subtitle;
        if (rank == null) {
            throw new NullPointerException("Null rank");
        }
        this.rankValue = rank;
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
    private final long endTimeMillis;
    private final TextEntity subtitleValue;
    private final Ranking rankValue;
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
    @SerializedName(alternate = "subtitle", value = "s")
    public TextEntity subtitle() {
        return this.subtitleValue;
    }

    @Override
    @SerializedName(alternate = "rank", value = "r")
    public Ranking rank() {
        return this.rankValue;
    }

    @Override
    @SerializedName(alternate = "background_image", value = "b")
    public String background() {
        return this.backgroundValue;
    }

    @Override
    public String toString() {
        return "RankBannerCountDown{"
                + "ads=" + adsValue + ", "
                + "atom=" + atomValue + ", "
                + "id=" + bannerId + ", "
                + "target=" + targetValue + ", "
                + "flags=" + flagsValue + ", "
                + "options=" + optionList + ", "
                + "title=" + titleValue + ", "
                + "endTime=" + endTimeMillis + ", "
                + "subtitle=" + subtitleValue + ", "
                + "rank=" + rankValue + ", "
                + "background=" + backgroundValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any CountDownBanner qualifies, so a different implementation whose accessors return
        // equal values equals this one. subtitle matches when both are null. rank is never null
        // here and is compared with its own equals.
        if (o instanceof CountDownBanner) {
            CountDownBanner that = (CountDownBanner) o;
            return ((this.adsValue == null) ? (that.ads() == null) : this.adsValue.equals(that.ads()))
                    && (this.atomValue.equals(that.atom()))
                    && ((this.bannerId == null) ? (that.id() == null) : this.bannerId.equals(that.id()))
                    && ((this.targetValue == null) ? (that.target() == null) : this.targetValue.equals(that.target()))
                    && (this.flagsValue.equals(that.flags()))
                    && ((this.optionList == null) ? (that.options() == null) : this.optionList.equals(that.options()))
                    && (this.titleValue.equals(that.title()))
                    && (this.endTimeMillis == that.endTime())
                    && ((this.subtitleValue == null) ? (that.subtitle() == null) : this.subtitleValue.equals(that.subtitle()))
                    && (this.rankValue.equals(that.rank()))
                    && (this.backgroundValue.equals(that.background()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each of the eleven fields adds one round of multiply by 1000003 and XOR, in the same
        // order as equals, so equal objects hash alike; a field that is null contributes 0.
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
        // XORs the high and low 32-bit halves of endTime and keeps the low 32 bits through the
        // narrowing ^=. An endTime of 0 leaves h$ unchanged, and 4294967298 XORs in 3.
        h$ ^= (endTimeMillis >>> 32) ^ endTimeMillis;
        h$ *= 1000003;
        // A missing subtitle and one whose hashCode is 0 give the same result in this round, but
        // equals still tells them apart.
        h$ ^= (subtitleValue == null) ? 0 : subtitleValue.hashCode();
        h$ *= 1000003;
        h$ ^= rankValue.hashCode();
        h$ *= 1000003;
        h$ ^= backgroundValue.hashCode();
        return h$;
    }

}
