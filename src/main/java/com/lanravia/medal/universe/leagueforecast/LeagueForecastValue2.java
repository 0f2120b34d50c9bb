/*
 * Holds the immutable state of a league forecast as fourteen values and gives them value semantics
 * through equals, hashCode and toString. Atom, flags, leagueLogo and leageTitle are required and
 * rejected when null; the other ten may be null. A nested builder gathers the same values,
 * starting either empty or from an existing forecast via toBuilder. Its newInstance checks the
 * four required values before it constructs a ParcelableLeagueForecast from them.
 */
package com.lanravia.medal.universe.leagueforecast;

import com.google.gson.annotations.SerializedName;

import app.ads4.AdLoader;
import app.flag.Flags;
import app.target.PageElement;
import com.lanravia.universe.core.atom.Atom;

import java.util.List;

abstract class LeagueForecastValue2
        extends LeagueForecast {

    /**
     * Only atomValue, flagsValue, leagueLogoValue and leagueTitleValue are guaranteed non-null;
     * every other field may hold null, and equals, hashCode and toString handle that case.
     */
    private final AdLoader adsValue;
    private final Atom atomValue;
    private final String idValue;
    private final PageElement targetValue;
    private final Flags flagsValue;
    private final List<PageElement> optionsValue;
    private final com.lanravia.universe.image.basic.ImageSpec leagueLogoValue;
    private final com.lanravia.universe.text.TextEntity leagueTitleValue;
    private final com.lanravia.universe.text.TextEntity scoreValue;
    private final com.lanravia.universe.text.TextEntity giftTitleValue;
    private final com.lanravia.universe.image.basic.ImageSpec giftLogoValue;
    private final com.lanravia.universe.text.TextEntity giftDescriptionValue;
    private final LeagueForecast.ForecastPanel swipeableForecastValue;
    private final LeagueForecast.ForecastPanel swipeableRoadMapValue;

    /**
     * The required arguments are checked in parameter order, so the exception names the first null
     * among atom, flags, leagueLogo and leageTitle. The leageTitle parameter is stored in
     * leagueTitleValue.
     */
    LeagueForecastValue2(
            AdLoader ads,
            Atom atom,
            String id,
            PageElement target,
            Flags flags,
            List<PageElement> options,
            com.lanravia.universe.image.basic.ImageSpec leagueLogo,
            com.lanravia.universe.text.TextEntity leageTitle,
            com.lanravia.universe.text.TextEntity score,
            com.lanravia.universe.text.TextEntity giftTitle,
            com.lanravia.universe.image.basic.ImageSpec giftLogo,
            com.lanravia.universe.text.TextEntity giftDescription,
            LeagueForecast.ForecastPanel swipeableForecast,
            LeagueForecast.ForecastPanel swipeableRoadMap) {
        // No null check is made here, and ads stays optional.
        this.adsValue = ads;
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
        if (leagueLogo == null) {
            throw new NullPointerException("Null leagueLogo");
        }
        this.leagueLogoValue = leagueLogo;
        if (leageTitle == null) {
            throw new NullPointerException("Null leageTitle");
        }
        this.leagueTitleValue = leageTitle;
        this.scoreValue = score;
        this.giftTitleValue = giftTitle;
        this.giftLogoValue = giftLogo;
        this.giftDescriptionValue = giftDescription;
        this.swipeableForecastValue = swipeableForecast;
        this.swipeableRoadMapValue = swipeableRoadMap;
    }

    /**
     * This is the only accessor with a single serialized name; the others pair a short primary
     * name with a long alternate.
     */
    @SerializedName("ads")
    @Override
    public AdLoader ads() {
        return adsValue;
    }

    /**
     * The values inherited from the common element shape use names prefixed with "e_"; the
     * forecast-specific values below use bare short names.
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

    @SerializedName(value = "ll", alternate = "league_logo")
    @Override
    public com.lanravia.universe.image.basic.ImageSpec leagueLogo() {
        return leagueLogoValue;
    }

    @SerializedName(value = "lt", alternate = "league_title")
    @Override
    public com.lanravia.universe.text.TextEntity leageTitle() {
        return leagueTitleValue;
    }

    @SerializedName(value = "s", alternate = "score")
    @Override
    public com.lanravia.universe.text.TextEntity score() {
        return scoreValue;
    }

    @SerializedName(value = "gt", alternate = "gift_title")
    @Override
    public com.lanravia.universe.text.TextEntity giftTitle() {
        return giftTitleValue;
    }

    @SerializedName(value = "gl", alternate = "gift_logo")
    @Override
    public com.lanravia.universe.image.basic.ImageSpec giftLogo() {
        return giftLogoValue;
    }

    @SerializedName(value = "gs", alternate = "gift_description")
    @Override
    public com.lanravia.universe.text.TextEntity giftDescription() {
        return giftDescriptionValue;
    }

    @SerializedName(value = "sf", alternate = "swipeable_forecast")
    @Override
    public LeagueForecast.ForecastPanel swipeableForecast() {
        return swipeableForecastValue;
    }

    @SerializedName(value = "srm", alternate = "swipeable_road_map")
    @Override
    public LeagueForecast.ForecastPanel swipeableRoadMap() {
        return swipeableRoadMapValue;
    }

    /**
     * String concatenation renders a null field as "null", so every one of the fourteen values
     * appears even when unset.
     */
    @Override
    public String toString() {
        return "LeagueForecast{"
                + "ads=" + adsValue + ", "
                + "atom=" + atomValue + ", "
                + "id=" + idValue + ", "
                + "target=" + targetValue + ", "
                + "flags=" + flagsValue + ", "
                + "options=" + optionsValue + ", "
                + "leagueLogo=" + leagueLogoValue + ", "
                + "leageTitle=" + leagueTitleValue + ", "
                + "score=" + scoreValue + ", "
                + "giftTitle=" + giftTitleValue + ", "
                + "giftLogo=" + giftLogoValue + ", "
                + "giftDescription=" + giftDescriptionValue + ", "
                + "swipeableForecast=" + swipeableForecastValue + ", "
                + "swipeableRoadMap=" + swipeableRoadMapValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The match is against any LeagueForecast through its accessors, not only this class. For
        // example, a builder-made instance with the same values is equal to this one.
        if (o instanceof LeagueForecast) {
            LeagueForecast that = (LeagueForecast) o;
            // Nullable values use the null-safe form: if this.scoreValue is null, the term is true
            // only when that.score() is also null. The required values call equals directly
            // because the constructor guarantees they are non-null.
            return (this.adsValue == null ? that.ads() == null : this.adsValue.equals(that.ads()))
                    && (this.atomValue.equals(that.atom()))
                    && (this.idValue == null ? that.id() == null : this.idValue.equals(that.id()))
                    && (this.targetValue == null ? that.target() == null : this.targetValue.equals(that.target()))
                    && (this.flagsValue.equals(that.flags()))
                    && (this.optionsValue == null ? that.options() == null : this.optionsValue.equals(that.options()))
                    && (this.leagueLogoValue.equals(that.leagueLogo()))
                    && (this.leagueTitleValue.equals(that.leageTitle()))
                    && (this.scoreValue == null ? that.score() == null : this.scoreValue.equals(that.score()))
                    && (this.giftTitleValue == null ? that.giftTitle() == null : this.giftTitleValue.equals(that.giftTitle()))
                    && (this.giftLogoValue == null ? that.giftLogo() == null : this.giftLogoValue.equals(that.giftLogo()))
                    && (this.giftDescriptionValue == null ? that.giftDescription() == null : this.giftDescriptionValue.equals(that.giftDescription()))
                    && (this.swipeableForecastValue == null ? that.swipeableForecast() == null : this.swipeableForecastValue.equals(that.swipeableForecast()))
                    && (this.swipeableRoadMapValue == null ? that.swipeableRoadMap() == null : this.swipeableRoadMapValue.equals(that.swipeableRoadMap()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, and for each value in declaration order it multiplies by 1000003
        // and XORs in that value's hash, with int overflow simply wrapping. For example, two
        // leading zero hashes would give 1000003 * 1000003 = 1000006000009, which wraps to
        // -721379959.
        int h$ = 1;
        h$ *= 1000003;
        // A null value contributes 0, but the multiply before it still runs, so a null in one
        // position does not hash the same as shifting the other values along.
        h$ ^= (adsValue == null) ? 0 : this.adsValue.hashCode();
        h$ *= 1000003;
        h$ ^= this.atomValue.hashCode();
        h$ *= 1000003;
        h$ ^= (idValue == null) ? 0 : this.idValue.hashCode();
        h$ *= 1000003;
        h$ ^= (targetValue == null) ? 0 : this.targetValue.hashCode();
        h$ *= 1000003;
        h$ ^= this.flagsValue.hashCode();
        h$ *= 1000003;
        h$ ^= (optionsValue == null) ? 0 : this.optionsValue.hashCode();
        h$ *= 1000003;
        h$ ^= this.leagueLogoValue.hashCode();
        h$ *= 1000003;
        h$ ^= this.leagueTitleValue.hashCode();
        h$ *= 1000003;
        h$ ^= (scoreValue == null) ? 0 : this.scoreValue.hashCode();
        h$ *= 1000003;
        h$ ^= (giftTitleValue == null) ? 0 : this.giftTitleValue.hashCode();
        h$ *= 1000003;
        h$ ^= (giftLogoValue == null) ? 0 : this.giftLogoValue.hashCode();
        h$ *= 1000003;
        h$ ^= (giftDescriptionValue == null) ? 0 : this.giftDescriptionValue.hashCode();
        h$ *= 1000003;
        h$ ^= (swipeableForecastValue == null) ? 0 : this.swipeableForecastValue.hashCode();
        h$ *= 1000003;
        h$ ^= (swipeableRoadMapValue == null) ? 0 : this.swipeableRoadMapValue.hashCode();
        return h$;
    }

    /**
     * The builder is seeded with every current value, so changing it and building again yields a
     * new forecast and leaves this one as it was.
     */
    @Override
    public LeagueForecast.Builder toBuilder() {
        return new LeagueForecastValueBuilder(this);
    }

    /**
     * The builder is mutable and each setter returns it for chaining. The required setters reject
     * null at once, and the optional setters accept null to clear a value.
     */
    static final class LeagueForecastValueBuilder
            extends LeagueForecast.Builder {

        private AdLoader adsValue;
        private Atom atomValue;
        private String idValue;
        private PageElement targetValue;
        private Flags flagsValue;
        private List<PageElement> optionsValue;
        private com.lanravia.universe.image.basic.ImageSpec leagueLogoValue;
        private com.lanravia.universe.text.TextEntity leagueTitleValue;
        private com.lanravia.universe.text.TextEntity scoreValue;
        private com.lanravia.universe.text.TextEntity giftTitleValue;
        private com.lanravia.universe.image.basic.ImageSpec giftLogoValue;
        private com.lanravia.universe.text.TextEntity giftDescriptionValue;
        private LeagueForecast.ForecastPanel swipeableForecastValue;
        private LeagueForecast.ForecastPanel swipeableRoadMapValue;

        /**
         * Every value starts as null, so newInstance fails until atom, flags, leagueLogo and
         * leageTitle have all been set.
         */
        LeagueForecastValueBuilder() {
        }

        /**
         * All fourteen values are read through the source's accessors. When the source is this
         * class, the four required values are non-null and a build with no changes passes the
         * checks.
         */
        private LeagueForecastValueBuilder(LeagueForecast source) {
            this.adsValue = source.ads();
            this.atomValue = source.atom();
            this.idValue = source.id();
            this.targetValue = source.target();
            this.flagsValue = source.flags();
            this.optionsValue = source.options();
            this.leagueLogoValue = source.leagueLogo();
            this.leagueTitleValue = source.leageTitle();
            this.scoreValue = source.score();
            this.giftTitleValue = source.giftTitle();
            this.giftLogoValue = source.giftLogo();
            this.giftDescriptionValue = source.giftDescription();
            this.swipeableForecastValue = source.swipeableForecast();
            this.swipeableRoadMapValue = source.swipeableRoadMap();
        }

        /**
         * Passing null here clears the ad loader, which newInstance allows.
         */
        @Override
        public LeagueForecast.Builder ads(AdLoader ads) {
            this.adsValue = ads;
            return this;
        }

        @Override
        public LeagueForecast.Builder atom(Atom atom) {
            // A null atom fails here with NullPointerException, unlike an atom that was never set,
            // which fails later in newInstance with IllegalStateException.
            if (atom == null) {
                throw new NullPointerException("Null atom");
            }
            this.atomValue = atom;
            return this;
        }

        @Override
        public LeagueForecast.Builder id(String id) {
            this.idValue = id;
            return this;
        }

        @Override
        public LeagueForecast.Builder target(PageElement target) {
            this.targetValue = target;
            return this;
        }

        @Override
        public LeagueForecast.Builder flags(Flags flags) {
            if (flags == null) {
                throw new NullPointerException("Null flags");
            }
            this.flagsValue = flags;
            return this;
        }

        @Override
        public LeagueForecast.Builder options(List<PageElement> options) {
            this.optionsValue = options;
            return this;
        }

        @Override
        public LeagueForecast.Builder leagueLogo(com.lanravia.universe.image.basic.ImageSpec leagueLogo) {
            if (leagueLogo == null) {
                throw new NullPointerException("Null leagueLogo");
            }
            this.leagueLogoValue = leagueLogo;
            return this;
        }

        @Override
        public LeagueForecast.Builder leageTitle(com.lanravia.universe.text.TextEntity leageTitle) {
            if (leageTitle == null) {
                throw new NullPointerException("Null leageTitle");
            }
            this.leagueTitleValue = leageTitle;
            return this;
        }

        @Override
        public LeagueForecast.Builder score(com.lanravia.universe.text.TextEntity score) {
            this.scoreValue = score;
            return this;
        }

        @Override
        public LeagueForecast.Builder giftTitle(com.lanravia.universe.text.TextEntity giftTitle) {
            this.giftTitleValue = giftTitle;
            return this;
        }

        @Override
        public LeagueForecast.Builder giftLogo(com.lanravia.universe.image.basic.ImageSpec giftLogo) {
            this.giftLogoValue = giftLogo;
            return this;
        }

        @Override
        public LeagueForecast.Builder giftDescription(com.lanravia.universe.text.TextEntity giftDescription) {
            this.giftDescriptionValue = giftDescription;
            return this;
        }

        @Override
        public LeagueForecast.Builder swipeableForecast(LeagueForecast.ForecastPanel swipeableForecast) {
            this.swipeableForecastValue = swipeableForecast;
            return this;
        }

        @Override
        public LeagueForecast.Builder swipeableRoadMap(LeagueForecast.ForecastPanel swipeableRoadMap) {
            this.swipeableRoadMapValue = swipeableRoadMap;
            return this;
        }

        /**
         * The method gathers the name of every unset required value before throwing. For example,
         * with atom and flags unset and the rest set, missing becomes " atom flags" and the
         * message reads "Missing required properties: atom flags".
         */
        @Override
        protected LeagueForecast newInstance() {
            String missing = "";
            if (this.atomValue == null) {
                missing += " atom";
            }
            if (this.flagsValue == null) {
                missing += " flags";
            }
            if (this.leagueLogoValue == null) {
                missing += " leagueLogo";
            }
            if (this.leagueTitleValue == null) {
                missing += " leageTitle";
            }
            // A single exception reports all missing values at once instead of stopping at the
            // first.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The arguments are positional and several share a type. For example, score, giftTitle
            // and giftDescription are all TextEntity, so this order must match the constructor's
            // parameter order; a swap would still compile but would silently mix up the values.
            return new ParcelableLeagueForecast(
                    this.adsValue,
                    this.atomValue,
                    this.idValue,
                    this.targetValue,
                    this.flagsValue,
                    this.optionsValue,
                    this.leagueLogoValue,
                    this.leagueTitleValue,
                    this.scoreValue,
                    this.giftTitleValue,
                    this.giftLogoValue,
                    this.giftDescriptionValue,
                    this.swipeableForecastValue,
                    this.swipeableRoadMapValue);
        }

    }

}
